/*
 * Fetches product data for one category code through MonetaryProductController and reports the
 * outcome to an Android Handler. A DataLoader calls queryData to fetch, then calls doSuccess or
 * doFaild. Each of these posts a Message to the Handler: on success `what` is the category and
 * `obj` is the result; on failure `what` is DataLoader.Faild and `obj` is the error. Only the
 * Record category makes a request.
 */
package com.weldato.xgassistant.dataloader;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.weldato.xgassistant.exception.WebServiceException;
import com.weldato.xgassistant.http.controller.MonetaryProductController;
import com.weldato.xgassistant.model.DataLoader;
import com.weldato.xgassistant.model.IDataLoaderListener;
import com.weldato.xgassistant.model.entity.ProgressReportEntity;
import com.weldato.xgassistant.model.entity.QueryErrorEntity;

import java.io.IOException;

public class BaobaoOrganizationDataLoader implements IDataLoaderListener {
	private Handler mHandler;
	private int mCategory;
	private Message msg;
	
	private int ID;
	
	private Context context;
	
	/**
	 * Category code that makes queryData fetch the products for ID.
	 */
	public static final int Record = 66;
	
	private boolean flag;
	/**
	 * The new ID is read by the next queryData call, so set it before the load runs.
	 */
	public void setID(int ID) {
		this.ID = ID;
	}

	/**
	 * With this constructor, context stays null and flag stays false, and both are handed to the
	 * controller as they are.
	 */
	public BaobaoOrganizationDataLoader(Handler handler,int category,int ID)
    {
        mHandler = handler;
        mCategory = category;
        this.ID = ID;
    }
	public BaobaoOrganizationDataLoader(Handler handler,int category,int ID, Context context, boolean flag)
	{
	    mHandler = handler;
	    mCategory = category;
	    this.ID = ID;
	    this.context = context;
	    this.flag = flag;
	}
	@Override
	public Object queryData(DataLoader dataloader)
			throws IllegalArgumentException, IllegalStateException, IOException,
			WebServiceException {
		Object rtnObject = null;
		// A new controller is built on every call from the context and flag given at construction.
		MonetaryProductController controller = new MonetaryProductController(context, flag);
		switch (this.mCategory)
		{
			case Record:
				rtnObject = controller.GetMonetaryProducs(ID);
				break;
			// Any other category makes no request and returns null, which is then what doSuccess
			// posts.
			default:
				break;
		        
		}
		return rtnObject;
	}

	@Override
	public Object processData(Object data, DataLoader arg1) {
		return null;
	}

	@Override
	public void doSuccess(Object data) {
		// A fresh Message is built on each call and kept in msg; the Handler processes it on its
		// own looper thread.
		msg = new Message();
        msg.what = this.mCategory;
        msg.obj = data;
        mHandler.sendMessage(msg);
	}

	@Override
	public void doFaild(QueryErrorEntity queryError) {
		msg = new Message();
        msg.what = DataLoader.Faild;
        msg.obj = queryError;
        mHandler.sendMessage(msg);
	}

	@Override
	public void doProgress(ProgressReportEntity arg0) {
		
	}

}
