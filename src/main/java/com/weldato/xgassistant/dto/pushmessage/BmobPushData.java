/*
 * Push message payload with an int message id and alert text, read-only here.
 */
package com.weldato.xgassistant.dto.pushmessage;

/**
 * 推送消息：消息号和提示文字
 */
public class BmobPushData {
	private int messageId;
	private String alert;

	public int getMessageId() {
		return messageId;
	}

	public String getAlert() {
		return alert;
	}
}
