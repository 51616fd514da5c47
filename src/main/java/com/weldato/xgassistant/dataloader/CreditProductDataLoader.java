/*
 * Posts a credit product request through CreditProductController and passes the outcome to a
 * Handler. The caller must set the request DTO with setRequestField before the DataLoader runs
 * queryData. The outcome arrives as a Message from doSuccess, with the category as `what`, or from
 * doFaild, with DataLoader.Faild as `what`.
 */
package com.weldato.xgassistant.dataloader;

import android.os.Handler;
import android.os.Message;

import com.weldato.xgassistant.dto.mycombine.ReqCreditProductByObjectIdDto;
import com.weldato.xgassistant.exception.WebServiceException;
import com.weldato.xgassistant.http.controller.CreditProductController;
import com.weldato.xgassistant.model.DataLoader;
import com.weldato.xgassistant.model.IDataLoaderListener;
import com.weldato.xgassistant.model.entity.ProgressReportEntity;
import com.weldato.xgassistant.model.entity.QueryErrorEntity;

import java.io.IOException;

/**
 * 新建债权JAVA dataloader
 */
public class CreditProductDataLoader implements IDataLoaderListener {

    private Handler mHandler;
    private int mCategory;
    private Message msg;
    /**
     * Request body sent by queryData. It is read only when the query runs, so a value set after
     * construction but before the run is the one used.
     */
    private ReqCreditProductByObjectIdDto requestField;

    /** 债权详情 */
    public static final int LoadCreditProduct = 43;
    
    
    public ReqCreditProductByObjectIdDto getRequestField() {
        return requestField;
    }
    public void setRequestField(ReqCreditProductByObjectIdDto requestField) {
        this.requestField = requestField;
    }
    /**
     * This is the only constructor, and it leaves requestField null until the setter is called.
     */
    public CreditProductDataLoader(Handler handler, int category)
    {
        super();
        mHandler = handler;
        mCategory = category;
    }
   
    @Override
    public Object queryData(DataLoader dataLoader)
            throws IllegalArgumentException, IllegalStateException,
            IOException, WebServiceException
    {
        Object rtnObject = null;
        // The controller takes no context or flag, unlike the loaders that pass those through.
        CreditProductController cpc = new CreditProductController();
        switch (mCategory) {
            // LoadCreditProduct shares its branch with default, so every category code posts
            // requestField the same way.
            case LoadCreditProduct:
            default:
               rtnObject = cpc.POSTLoadCreditProduct(requestField);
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
    public void doProgress(ProgressReportEntity arg0)
    {
        
    }

    @Override
    public void doSuccess(Object obj)
    {
        // The controller's result is posted unchanged as `obj`, with the construction-time
        // category as `what`.
        msg = new Message();
        msg.what = this.mCategory;
        msg.obj = obj;
        mHandler.sendMessage(msg);
        
    }

    @Override
    public void doFaild(QueryErrorEntity queryError)
    {
        // The error entity travels as `obj` so the receiver can read the failure details.
        msg = new Message();
        msg.what = DataLoader.Faild;
        msg.obj = queryError;
        mHandler.sendMessage(msg);
        
    }

}
