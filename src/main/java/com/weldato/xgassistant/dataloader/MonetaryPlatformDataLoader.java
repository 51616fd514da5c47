/*
 * Fetches the list of monetary-fund platforms through MonetaryPlatformController and hands the
 * result or the error to an Android Handler as a Message. queryData has a single branch, so every
 * category value reaches GetAllMonetaryPlatform, and the category only sets the what code of
 * success messages. The four-argument constructor's context and flag are forwarded to the
 * controller; the two-argument constructor leaves them null and false.
 */
package com.weldato.xgassistant.dataloader;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.weldato.xgassistant.exception.WebServiceException;
import com.weldato.xgassistant.http.controller.MonetaryPlatformController;
import com.weldato.xgassistant.model.DataLoader;
import com.weldato.xgassistant.model.IDataLoaderListener;
import com.weldato.xgassistant.model.entity.ProgressReportEntity;
import com.weldato.xgassistant.model.entity.QueryErrorEntity;

import java.io.IOException;

/**
 * 货币基金平台DataLoader
 * 
 */
public class MonetaryPlatformDataLoader implements IDataLoaderListener {
    
    private Handler mHandler;
    private int mCategory;
    private Message msg;
    private Context context;
    private boolean flag;

    public static final int AllMonetaryPlatform=40;//货币基金平台名称列表         

    /**
     * 构造函数
     * 
     * @param handler 接收数据处理器，不能为空
     * @param category 数据种类，不能为空
     */
    public MonetaryPlatformDataLoader(Handler handler,int category){
        mHandler=handler;
        mCategory=category;
    }
    /**
     * 构造函数
     *
     * @param handler 接收数据处理器，不能为空
     * @param category 数据种类，不能为空
     */
    public MonetaryPlatformDataLoader(Handler handler,int category, Context context, boolean flag){
        mHandler=handler;
        mCategory=category;
        this.context = context;
        this.flag = flag;
    }

    @Override
    public Object queryData(DataLoader dl) throws IllegalArgumentException,
            IllegalStateException, IOException, WebServiceException {
        
        // A new controller is built on every query, receiving whatever context and flag the
        // constructor stored.
        MonetaryPlatformController controller = new MonetaryPlatformController(context, flag);
        Object obj = null;
        
        // The AllMonetaryPlatform case shares its body with default, so for example category 7
        // still loads all platforms.
        switch (mCategory) {
            case AllMonetaryPlatform:
            default:
                obj = controller.GetAllMonetaryPlatform();
                break;
        }        

        return obj;
    }

    @Override
    public Object processData(Object data, DataLoader dl) {
        return null;
    }

    /**
     * Success carries mCategory in what, for example 40, and the controller's result unchanged in
     * obj.
     */
    @Override
    public void doSuccess(Object obj) {
        msg = new Message();
        msg.what = mCategory;
        msg.obj = obj;
        this.mHandler.sendMessage(msg);
    }

    /**
     * A failure uses DataLoader.Faild as what and carries the error entity in obj, whatever the
     * category.
     */
    @Override
    public void doFaild(QueryErrorEntity error) {
        msg = new Message();
        msg.what = DataLoader.Faild;
        msg.obj = error;
        this.mHandler.sendMessage(msg);
    }

    @Override
    public void doProgress(ProgressReportEntity progress) {
        
    }
}
