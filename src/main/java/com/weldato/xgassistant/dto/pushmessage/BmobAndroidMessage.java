/*
 * Pairs a target selector (where) with a payload (data) in one push message, and both stay null
 * until their setters are called.
 */
package com.weldato.xgassistant.dto.pushmessage;

/**
 * 推送信息协议
 */
public class BmobAndroidMessage {

	private BmobAndroidWhere where;

	private BmobPushData data;

	public BmobAndroidWhere getWhere() {
		return where;
	}

	public void setWhere(BmobAndroidWhere where) {
		this.where = where;
	}

	public BmobPushData getData() {
		return data;
	}

	public void setData(BmobPushData data) {
		this.data = data;
	}

}
