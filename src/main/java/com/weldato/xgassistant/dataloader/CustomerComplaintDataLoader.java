/*
 * Submits a customer complaint through CustomerComplaintController and reports back to a Handler.
 * The complaint DTO must be set with setReqCustomerComplaintDto before the DataLoader calls
 * queryData. Every category code takes the same submit branch. doSuccess posts whatever data it
 * receives with the category as `what`, and doFaild posts the error with DataLoader.Faild as
 * `what`.
 */
package com.weldato.xgassistant.dataloader;

import android.os.Handler;
import android.os.Message;

import com.weldato.xgassistant.dto.baseentity.ReqCustomerComplaintDto;
import com.weldato.xgassistant.exception.WebServiceException;
import com.weldato.xgassistant.http.controller.CustomerComplaintController;
import com.weldato.xgassistant.model.DataLoader;
import com.weldato.xgassistant.model.IDataLoaderListener;
import com.weldato.xgassistant.model.entity.ProgressReportEntity;
import com.weldato.xgassistant.model.entity.QueryErrorEntity;

import java.io.IOException;

/**
 * 客户投诉的提交反馈的dataloader
 */
public class CustomerComplaintDataLoader  implements IDataLoaderListener {
    
    private Handler mHandler;
    private int mCategory;
    private Message msg;
    
    /** 发布客户意见 */
    public static final int PostNewCustomerComplaint = 38;
    
    /**
     * Complaint body. It stays null until the setter is called, and queryData passes it to the
     * controller as it is.
     */
    private ReqCustomerComplaintDto reqCustomerComplaintDto;

    public void setReqCustomerComplaintDto(ReqCustomerComplaintDto reqCustomerComplaintDto) {
        this.reqCustomerComplaintDto = reqCustomerComplaintDto;
    }

    public CustomerComplaintDataLoader(Handler handler, int category)
    {
        super();
        mHandler = handler;
        mCategory = category;
    }
    @Override
    public Object queryData(DataLoader dataLoader)
            throws IllegalArgumentException, IllegalStateException, IOException,
            WebServiceException
    {
        Object rtnObject = null;
        // A new controller is built on each query, with no context or flag.
        CustomerComplaintController customerComplaintController = new CustomerComplaintController();
        switch (mCategory) {
        // PostNewCustomerComplaint shares its branch with default, so any category, for example 0,
        // submits the complaint.
        case PostNewCustomerComplaint:
        default:
            customerComplaintController.PostNewCustomerComplaint(reqCustomerComplaintDto);
            break;
    }

        return rtnObject;
    }

    @Override
    public Object processData(Object data, DataLoader dataloader)
    {
        return null;
    }
    @Override
    public void doSuccess(Object data)
    {
        // `data` is posted unchanged as `obj`, and the category given at construction becomes
        // `what`.
        msg = new Message();
        msg.what = this.mCategory;
        msg.obj = data;
        mHandler.sendMessage(msg);
        
    }

    @Override
    public void doFaild(QueryErrorEntity queryError)
    {
        // Failures are marked with DataLoader.Faild rather than the category.
        msg = new Message();
        msg.what = DataLoader.Faild;
        msg.obj = queryError;
        mHandler.sendMessage(msg);
        
    }

    @Override
    public void doProgress(ProgressReportEntity progressReport)
    {
        
    }
}
