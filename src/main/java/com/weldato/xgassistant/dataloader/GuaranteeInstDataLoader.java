/*
 * Fetches one guarantee institution by id through GuaranteeInstController and posts the outcome to
 * a Handler. Set the id with setGuarnInstId before the DataLoader calls queryData. Only the
 * GuaranteeInstitut category makes a request; any other code returns null.
 */
package com.weldato.xgassistant.dataloader;

import android.os.Handler;
import android.os.Message;

import com.weldato.xgassistant.exception.WebServiceException;
import com.weldato.xgassistant.http.controller.GuaranteeInstController;
import com.weldato.xgassistant.model.DataLoader;
import com.weldato.xgassistant.model.IDataLoaderListener;
import com.weldato.xgassistant.model.entity.ProgressReportEntity;
import com.weldato.xgassistant.model.entity.QueryErrorEntity;

import java.io.IOException;

public class GuaranteeInstDataLoader implements IDataLoaderListener  {

    private Handler mHandler;
    private int mCategory;
    private Message msg;

	/** 担保机构详情 */
	public static final int GuaranteeInstitut = 57;
	
	/**
	 * Institution id sent with the request. It is 0 until setGuarnInstId is called.
	 */
	private int guarnInstId;
	
	public void setGuarnInstId(int guarnInstId) {
		this.guarnInstId = guarnInstId;
	}
	public GuaranteeInstDataLoader(Handler handler, int category)
	{
		super();
		mHandler = handler;
		mCategory = category;
	}
	@Override
	public Object queryData(DataLoader dataLoader)
			throws IllegalArgumentException, IllegalStateException, IOException,
			WebServiceException {
		Object rtnObject = null;
		// The controller is built without context or flag.
		GuaranteeInstController gi = new GuaranteeInstController();
		switch (mCategory)
		{
		    case GuaranteeInstitut:
                rtnObject = gi.GetGuaranteeInstitut(guarnInstId);
                break;
           // Unmatched categories make no request, so doSuccess would post null as `obj`.
           default:
               break;
		}
		return rtnObject;
	}

	@Override
	public Object processData(Object obj, DataLoader dataLoader) {
		return null;
	}

	@Override
	public void doProgress(ProgressReportEntity arg0) {
		
	}

	@Override
	public void doSuccess(Object obj) {
		// The category becomes `what` so the receiver can match this reply to its request.
		msg = new Message();
		msg.what = this.mCategory;
		msg.obj = obj;
		mHandler.sendMessage(msg);
		
	}

	@Override
	public void doFaild(QueryErrorEntity queryError) {
		msg = new Message();
		msg.what = DataLoader.Faild;
		msg.obj = queryError;
		mHandler.sendMessage(msg);
	}
}
