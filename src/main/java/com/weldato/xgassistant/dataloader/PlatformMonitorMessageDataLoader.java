/*
 * Loads platform messages for a Handler, choosing the controller request by the category code
 * given at construction. Codes 12 and 14 both post reqPlatformMessageDto through
 * PostPlatformMessage, so they differ only in the what value of the success message. Codes 62 and
 * 63 send messageId, which must be set with setMessageId first or it stays 0. Success posts what =
 * category with the result; failure posts DataLoader.Faild with the QueryErrorEntity.
 */
package com.weldato.xgassistant.dataloader;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.weldato.xgassistant.dto.market.ReqPlatformMessageDto;
import com.weldato.xgassistant.exception.WebServiceException;
import com.weldato.xgassistant.http.controller.PlatformMessageController;
import com.weldato.xgassistant.model.DataLoader;
import com.weldato.xgassistant.model.IDataLoaderListener;
import com.weldato.xgassistant.model.entity.ProgressReportEntity;
import com.weldato.xgassistant.model.entity.QueryErrorEntity;

import java.io.IOException;

public class PlatformMonitorMessageDataLoader implements IDataLoaderListener {
	private Handler mHandler;
	private Context context;
	private Message msg;

	public final static int PlatformMonitorMessage = 12;
	public final static int OrganizationInformationMessage = 14;
	public final static int MessageRead = 62;
	public final static int PlatformMessageDetail = 63;

	private ReqPlatformMessageDto reqPlatformMessageDto;
	/**
	 * Fixed at construction with no setter, so one loader serves one category.
	 */
	private int mCategory;
	private int messageId;

	public void setReqPlatformMessageDto(ReqPlatformMessageDto reqPlatformMessageDto) {
		this.reqPlatformMessageDto = reqPlatformMessageDto;
	}

	/**
	 * This constructor suits codes 12 and 14, which need the request DTO.
	 */
	public PlatformMonitorMessageDataLoader(Handler handler, int category, ReqPlatformMessageDto reqPlatformMessageDto) {
		this.mHandler = handler;
		this.mCategory = category;
		this.reqPlatformMessageDto = reqPlatformMessageDto;
	}

	public PlatformMonitorMessageDataLoader(Handler handler, int category) {
		this.mHandler = handler;
		this.mCategory = category;
	}

	public void setMessageId(int messageId) {
		this.messageId = messageId;
	}

	@Override
	public Object queryData(DataLoader dataloader) throws IllegalArgumentException, IllegalStateException, IOException,
			WebServiceException {
		PlatformMessageController contoller = new PlatformMessageController();
		Object object;
		switch (mCategory) {
		case PlatformMonitorMessage:
			object = contoller.PostPlatformMessage(reqPlatformMessageDto);
			break;
		case OrganizationInformationMessage:
			object = contoller.PostPlatformMessage(reqPlatformMessageDto);
			break;
		// The default label sits with MessageRead, so any code other than 12, 14 and 63 (for
		// example 0) sends messageId through GetMessageRead.
		case MessageRead:
		default:
			object = contoller.GetMessageRead(messageId);
			break;
		case PlatformMessageDetail:
			object = contoller.GetPlatformMessage(messageId);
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
		// what repeats the category, for example 63 for a message detail, so the handler can route
		// the result.
		msg.what = mCategory;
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
