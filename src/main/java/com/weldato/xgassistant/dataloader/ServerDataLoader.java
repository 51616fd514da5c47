/*
 * Supplies the server date and time to a Handler. It prefers the value cached in the
 * ServerDateTimeDataBuffer singleton and asks ServerController only when that cache holds null. If
 * the request throws a NullPointerException or ParseException, the exception is printed and
 * queryData returns null. Success posts what = categoryType with the date; failure posts
 * DataLoader.Faild with the QueryErrorEntity.
 */
package com.weldato.xgassistant.dataloader;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.weldato.xgassistant.databuffer.ServerDateTimeDataBuffer;
import com.weldato.xgassistant.exception.WebServiceException;
import com.weldato.xgassistant.http.controller.ServerController;
import com.weldato.xgassistant.model.DataLoader;
import com.weldato.xgassistant.model.IDataLoaderListener;
import com.weldato.xgassistant.model.entity.ProgressReportEntity;
import com.weldato.xgassistant.model.entity.QueryErrorEntity;

import java.io.IOException;
import java.text.ParseException;

public class ServerDataLoader implements IDataLoaderListener {
	private static final String TAG = "ServerDataLoader";

	public final static int ServerTime = 51;

	private Handler mHandler;
	private Context context;
	private Message msg;
	private int categoryType;

	public ServerDataLoader(Handler handler, int categoryType) {
		this.mHandler = handler;
		this.categoryType = categoryType;
	}

	@Override
	public Object queryData(DataLoader dataloader) throws IllegalArgumentException, IllegalStateException, IOException,
			WebServiceException {
		ServerController contoller = new ServerController();
		// Stays null when GetServerTime throws either caught exception, so queryData returns null
		// instead of passing the error on.
		Object object = null;
		// the buffered server date is used when present
		if (ServerDateTimeDataBuffer.getInstance().getServerDate() != null) {
			object = ServerDateTimeDataBuffer.getInstance().getServerDate();
		} else {
			try {
				object = contoller.GetServerTime();
			} catch (NullPointerException e) {
				e.printStackTrace();
			} catch (ParseException e) {
				e.printStackTrace();
			}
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
		// categoryType is whatever the constructor received; queryData ignores it, so it only
		// labels the success message.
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
