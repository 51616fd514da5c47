/*
 * Reads platform-monitor data for the user and delivers it to an Android Handler: the followed
 * credit or monetary platforms, the monitor content types of one platform, or the custom monitor
 * results for an id string. The category fixed at construction picks the MonitorController call in
 * queryData. The setters supply that call's parameters: monitorType with platformId for
 * PlatformMonitorContentType, and platformIds for the two custom categories. Success messages
 * carry the category code; failures carry DataLoader.Faild and are also logged with the category.
 */
package com.weldato.xgassistant.dataloader;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.weldato.xgassistant.exception.WebServiceException;
import com.weldato.xgassistant.http.controller.MonitorController;
import com.weldato.xgassistant.model.DataLoader;
import com.weldato.xgassistant.model.IDataLoaderListener;
import com.weldato.xgassistant.model.entity.ProgressReportEntity;
import com.weldato.xgassistant.model.entity.QueryErrorEntity;
import com.weldato.xgassistant.utils.LogUtil;

import java.io.IOException;

/**
 * 监控信息DataLoader
 * 
 */
public class MonitorDataLoader implements IDataLoaderListener {
    
	private static final String TAG = "MonitorDataLoader";
    private Handler mHandler;
    private int categoryType;
    private Message msg;
    //自选平台监控——获得我关注的互联网金融/货币基金平台
    public static final int MyCreditPlatformMonitorDto=0;
    //自选平台监控——获得我关注的基金公司
    public static final int MyFundCompanyMonitorDto=1;
    //平台消息种类
    public static final int PlatformMonitorContentType=2;
    //自定义信用平台监控
    public static final int CustorMonitorCreditPlatform=59;
    //自定义货币平台监控
    public static final int CustomMonitorMonetaryPlatform=60;
    /**
     * Used only by the PlatformMonitorContentType branch together with platformId; both stay 0 if
     * never set.
     */
    private int monitorType;
    private int platformId;
    /**
     * Passed as given to both custom-monitor calls, and still null there if setPlatformIds never
     * ran.
     */
    private String platformIds;
    private Context context;
    private boolean flag;

    public void setMonitorType(int monitorType) {
        this.monitorType = monitorType;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }
    
    public void setPlatformIds(String platformIds) {
        this.platformIds = platformIds;
    }

    /**
     * 构造函数
     * 
     * @param handler 接收数据处理器，不能为空
     * @param categoryType 数据种类，不能为空
     */
    public MonitorDataLoader(Handler handler,int categoryType){
        mHandler=handler;
        this.categoryType=categoryType;
    }
    /**
     * 构造函数
     *
     * @param handler 接收数据处理器，不能为空
     * @param categoryType 数据种类，不能为空
     */
    public MonitorDataLoader(Handler handler,int categoryType, Context context, boolean flag){
        mHandler=handler;
        this.categoryType=categoryType;
        this.context = context;
        this.flag = flag;
    }

    @Override
    public Object queryData(DataLoader dl) throws IllegalArgumentException,
            IllegalStateException, IOException, WebServiceException {
        
        // Built per query with the stored context and flag, which are null and false after the
        // two-argument constructor.
        MonitorController controller=new MonitorController(context, flag);
        Object obj = null;
        
        // MyFundCompanyMonitorDto calls GetMonitorMonetaryPlatform. An unknown category falls into
        // the CustomMonitorMonetaryPlatform branch, so for example 3 calls
        // GETCustomMonitorMonetaryPlatform(platformIds).
        switch (categoryType) {
            case MyCreditPlatformMonitorDto:
                obj = controller.GetMonitorCreditPlatform();
                break;
            case MyFundCompanyMonitorDto:
                obj = controller.GetMonitorMonetaryPlatform();
                break;
            case PlatformMonitorContentType:
                obj = controller.GetPlatformMonitorContentType(monitorType, platformId);
                break;
            case CustorMonitorCreditPlatform:
            	obj = controller.GETCustorMonitorCreditPlatform(platformIds);
                break;
            case CustomMonitorMonetaryPlatform:
            default:
            	obj = controller.GETCustomMonitorMonetaryPlatform(platformIds);
            break;
        }        

        return obj;
    }

    @Override
    public Object processData(Object data, DataLoader dl) {
        return null;
    }

    /**
     * Posts the result with what set to the category, for example 2 for content types.
     */
    @Override
    public void doSuccess(Object obj) {
        msg = new Message();
        msg.what = categoryType;
        msg.obj = obj;
        this.mHandler.sendMessage(msg);
    }

    /**
     * Logs categoryType before posting, because the Faild message itself does not say which
     * category failed.
     */
    @Override
    public void doFaild(QueryErrorEntity error) {
    	LogUtil.d(TAG, "categoryType:" + categoryType);
        msg = new Message();
        msg.what = DataLoader.Faild;
        msg.obj = error;
        this.mHandler.sendMessage(msg);
    }

    @Override
    public void doProgress(ProgressReportEntity progress) {
        
    }
}
