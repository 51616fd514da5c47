/*
 * Sends login, third-party login or sign-out requests through MemberController and posts the reply
 * to a Handler. Before queryData runs, the caller sets the DTO that matches the category:
 * setXgLoginDto for Login and setXgThirdLoginDto for ThirdMobileLogin. SignOut needs no DTO.
 * doSuccess posts the reply with categoryType as `what`, and doFaild posts the error with
 * DataLoader.Faild.
 */
package com.weldato.xgassistant.dataloader;

import android.os.Handler;
import android.os.Message;

import com.weldato.xgassistant.dto.baseentity.XGLoginDto;
import com.weldato.xgassistant.dto.baseentity.XGThirdLoginDto;
import com.weldato.xgassistant.exception.WebServiceException;
import com.weldato.xgassistant.http.controller.MemberController;
import com.weldato.xgassistant.model.DataLoader;
import com.weldato.xgassistant.model.IDataLoaderListener;
import com.weldato.xgassistant.model.entity.ProgressReportEntity;
import com.weldato.xgassistant.model.entity.QueryErrorEntity;

import java.io.IOException;

/**
 * 账户信息dataloader
 */
public class MemberDataLoader implements IDataLoaderListener
{
    
    private Handler mHandler;
    /**
     * Chooses the request in queryData and becomes `what` on success. There is no setter, so it is
     * fixed at construction.
     */
    private int categoryType;
    private Message msg;
    
    public static final int Login = 17;
    public static final int SignOut = 56;
    public static final int ThirdMobileLogin = 53;
    
    /**
     * Each request body is read only by its own category and stays null until its setter is
     * called.
     */
    private XGLoginDto xgLoginDto;
    private XGThirdLoginDto xgThirdLoginDto;
    
    public void setXgLoginDto(XGLoginDto xgLoginDto)
    {
        this.xgLoginDto = xgLoginDto;
    }

    public void setXgThirdLoginDto(XGThirdLoginDto dto)
    {
        this.xgThirdLoginDto = dto;
    }
    public MemberDataLoader(Handler handler, int categoryType)
    {
        super();
        this.mHandler = handler;
        this.categoryType = categoryType;
    }

    @Override
    public Object queryData(DataLoader arg0)
            throws IllegalArgumentException, IllegalStateException, IOException, WebServiceException
    {
        Object object = null;
        // A new controller is built on every query, with no context or flag.
        MemberController mc = new MemberController();
        switch (categoryType) {
            case Login:
                // Login sends xgLoginDto as set; if the setter was never called, null is passed to
                // the controller.
                object = mc.PostMobileLogin(xgLoginDto);
                break;

            case ThirdMobileLogin:
                // Third-party login reads only xgThirdLoginDto and ignores xgLoginDto.
                object = mc.PostThirdMobileLogin(xgThirdLoginDto);
                break;

            // SignOut shares its branch with default, so any unmatched code, for example 0, takes
            // the sign-out request.
            case SignOut:
            default:
                object = mc.GetSignOut();
                break;
        }

        return object;
    }

    @Override
    public Object processData(Object data, DataLoader arg1)
    {
        return null;
    }

    @Override
    public void doSuccess(Object obj)
    {
        // The controller's reply is posted unchanged as `obj`.
        msg = new Message();
        msg.what = this.categoryType;
        msg.obj = obj;
        mHandler.sendMessage(msg);
    }

    @Override
    public void doFaild(QueryErrorEntity error)
    {
        // Failures use DataLoader.Faild as `what`, so Login and SignOut errors look the same apart
        // from `obj`.
        msg = new Message();
        msg.what = DataLoader.Faild;
        msg.obj = error;
        mHandler.sendMessage(msg);
    }

    @Override
    public void doProgress(ProgressReportEntity arg0)
    {
        
    }

}
