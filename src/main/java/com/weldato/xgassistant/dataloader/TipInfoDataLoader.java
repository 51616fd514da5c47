/*
 * Runs one tip-information request, chosen by categoryType, and reports the outcome to a Handler.
 * Code 18 posts the ReqTipInfoDto set through setReqTipInfo. Codes 19 and 20 send the id set
 * through setID to GetTipInfo or GetMessageRead. Success posts what = categoryType with the
 * result; failure posts DataLoader.Faild with the QueryErrorEntity.
 */
package com.weldato.xgassistant.dataloader;

import android.os.Handler;
import android.os.Message;

import com.weldato.xgassistant.dto.tipinfo.ReqTipInfoDto;
import com.weldato.xgassistant.exception.WebServiceException;
import com.weldato.xgassistant.http.controller.TipInfoController;
import com.weldato.xgassistant.model.DataLoader;
import com.weldato.xgassistant.model.IDataLoaderListener;
import com.weldato.xgassistant.model.entity.ProgressReportEntity;
import com.weldato.xgassistant.model.entity.QueryErrorEntity;

import java.io.IOException;

public class TipInfoDataLoader implements IDataLoaderListener {
	private Handler mHandler;
	private Message msg;

	public final static int PostTipInfos = 18;

	private ReqTipInfoDto reqTipInfo;
	private int categoryType;
	private int tipId;

	public final static int GetTipInfo = 19;
	public final static int GetMessageRead = 20;

	public int getCategoryType() {
		return categoryType;
	}

	/**
	 * The category can be changed after construction; queryData and doSuccess both read its
	 * current value.
	 */
	public void setCategoryType(int categoryType) {
		this.categoryType = categoryType;
	}

	public ReqTipInfoDto getReqTipInfo() {
		return reqTipInfo;
	}

	public void setReqTipInfo(ReqTipInfoDto reqTipInfo) {
		this.reqTipInfo = reqTipInfo;
	}

	/**
	 * Stored as tipId and sent for codes 19 and 20; it stays 0 if never set.
	 */
	public void setID(int iD) {
		this.tipId = iD;
	}

	public TipInfoDataLoader(Handler handler, int categoryType) {
		this.mHandler = handler;
		this.categoryType = categoryType;
	}

	@Override
	public Object queryData(DataLoader dataloader) throws IllegalArgumentException, IllegalStateException, IOException,
			WebServiceException {
		TipInfoController contoller = new TipInfoController();
		Object object = null;
		// There is no default case, so any other code leaves object null and that null is
		// returned.
		switch (categoryType) {
		case PostTipInfos:
			object = contoller.PostTipInfos(reqTipInfo);
			break;
		case GetTipInfo:
			object = contoller.GetTipInfo(tipId);
			break;
		case GetMessageRead:
			object = contoller.GetMessageRead(tipId);
			break;
		}
		return object;
	}

	@Override
	public Object processData(Object object, DataLoader dataloader) {
		return null;
	}

	@Override
	public void doSuccess(Object object) {
		msg = new Message();
		msg.what = categoryType;
		msg.obj = object;
		mHandler.sendMessage(msg);
	}

	@Override
	public void doFaild(QueryErrorEntity queryErrorEntity) {
		msg = new Message();
		msg.what = DataLoader.Faild;
		msg.obj = queryErrorEntity;
		mHandler.sendMessage(msg);
	}

	@Override
	public void doProgress(ProgressReportEntity progressReportEntity) {

	}
}
