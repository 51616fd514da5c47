/*
 * Fetches credit platform data for one of four category codes through CreditPlatformController and
 * reports the result to a Handler. Both mCategory and platformID have setters, so one instance can
 * be pointed at another query before the next queryData call. For Serial, the
 * CreditSeriesDataBuffer singleton is checked first, and no request is made when it already holds
 * the platform's series. doSuccess posts the result with the category as `what`; doFaild posts the
 * error with DataLoader.Faild as `what`.
 */
package com.weldato.xgassistant.dataloader;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.weldato.xgassistant.databuffer.CreditSeriesDataBuffer;
import com.weldato.xgassistant.exception.WebServiceException;
import com.weldato.xgassistant.http.controller.CreditPlatformController;
import com.weldato.xgassistant.model.DataLoader;
import com.weldato.xgassistant.model.IDataLoaderListener;
import com.weldato.xgassistant.model.entity.ProgressReportEntity;
import com.weldato.xgassistant.model.entity.QueryErrorEntity;

import java.io.IOException;

public class CreditPlatformDataLoader implements IDataLoaderListener{
	private static final String TAG = "CreditPlatformDataLoader";
	private Handler mHandler;
	private int mCategory;
	private Message msg;
	private Context context;
	/** 查询所有融资类平台 */
	public static final int AllCreditPlatform = 39;
	/** 融资类产品的某个平台的详情 */
	public static final int Record = 11;
	/** 查询一起产品的各期 */
	public static final int Serial = 13;
	/** 查询一期详情（包含金额详情） */
	public static final int SerialDetail = 16;
	private int platformID;
	/**
	 * Changing the category also changes the `what` of the success Message, because doSuccess
	 * reads mCategory at send time.
	 */
	public void setmCategory(int mCategory) {
		this.mCategory = mCategory;
	}
	public void setPlatformID(int platformID) {
		this.platformID = platformID;
	}
	private boolean flag;
	/**
	 * Constructors without a platform ID leave platformID at 0 until setPlatformID is called.
	 * Constructors without a context leave context null and flag false.
	 */
	public CreditPlatformDataLoader(Handler handler,int category)
	{
		super();
		mHandler = handler;
		mCategory = category;
	}
	public CreditPlatformDataLoader(Handler handler,int category, Context context, boolean flag)
    {
        super();
        mHandler = handler;
        mCategory = category;
        this.context = context;
        this.flag = flag;
    }
	public CreditPlatformDataLoader(Handler handler,int category,int platformID)
	{
		super();
		mHandler = handler;
		mCategory = category;
		this.platformID = platformID;
	}
	public CreditPlatformDataLoader(Handler handler,int category,int platformID, Context context, boolean flag)
    {
        super();
        mHandler = handler;
        mCategory = category;
        this.platformID = platformID;
        this.context = context;
        this.flag = flag;
    }
	@Override
	public Object queryData(DataLoader dataLoader)
	throws IllegalArgumentException, IllegalStateException, IOException,
			WebServiceException {
		Object rtnObject = null;
		CreditPlatformController cpc = new CreditPlatformController(context, flag);
		switch (mCategory) {
		    case Record:
		        rtnObject = cpc.GetCreditPlatform(platformID);
		        break;
            case Serial:
                // If the buffer reports series for platformID, the buffered value is returned
                // without a request; otherwise the controller fetches all series for that
                // platform.
                if (CreditSeriesDataBuffer.getInstance().isExitCreditSeries(platformID)) {
                    rtnObject = CreditSeriesDataBuffer.getInstance().getCreditSeries(platformID);
                } else {
                    rtnObject = cpc.GetAllCreditSeries(platformID);
                }
                break;
            case AllCreditPlatform:
                // The platform list ignores platformID.
                rtnObject = cpc.GetAllCreditPlatform();
                break;
            // SerialDetail shares its branch with default, so any unmatched code, for example 99,
            // also fetches the series detail for platformID.
            case SerialDetail:
            default:
                rtnObject = cpc.GetCreditSeriesDetail(platformID);
                break;
		}
		return rtnObject;
	}

	@Override
	public Object processData(Object obj, DataLoader dataLoader)
	{
		return null;
	}
	@Override
	public void doProgress(ProgressReportEntity arg0) {
		
	}
	@Override
	public void doSuccess(Object obj) {
		// The result is posted unchanged as `obj`, with the current category as `what`.
		msg = new Message();
        msg.what = this.mCategory;
        msg.obj = obj;
        mHandler.sendMessage(msg);
		
	}
	@Override
	public void doFaild(QueryErrorEntity queryError) {
		// Failures always use DataLoader.Faild as `what`, whatever the category, so the receiver
		// identifies them by that code.
		msg = new Message();
        msg.what = DataLoader.Faild;
        msg.obj = queryError;
        mHandler.sendMessage(msg);
		
	}
	
	
}
