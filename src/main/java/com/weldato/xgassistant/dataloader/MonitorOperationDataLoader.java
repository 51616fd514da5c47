/*
 * Submits a request to add platform monitoring and posts the controller's answer to an Android
 * Handler. The request is built either from one ReqAddPlatformMonitorDto or from a list of
 * message-monitor DTOs. The category chosen at construction decides which of the two stored inputs
 * queryData sends, so the matching setter must be called first. A new MonitorOperationController
 * is built for each query; success is reported under the category code and failure under
 * DataLoader.Faild.
 */
package com.weldato.xgassistant.dataloader;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.weldato.xgassistant.dto.mymonitor.ReqAddPlatformMessageMonitorDto;
import com.weldato.xgassistant.dto.mymonitor.ReqAddPlatformMonitorDto;
import com.weldato.xgassistant.exception.WebServiceException;
import com.weldato.xgassistant.http.controller.MonitorOperationController;
import com.weldato.xgassistant.model.DataLoader;
import com.weldato.xgassistant.model.IDataLoaderListener;
import com.weldato.xgassistant.model.entity.ProgressReportEntity;
import com.weldato.xgassistant.model.entity.QueryErrorEntity;

import java.io.IOException;
import java.util.List;

/**
 * 自选监控操作DataLoader
 * 
 */
public class MonitorOperationDataLoader implements IDataLoaderListener {

    private Handler mHandler;
    private int categoryType;
    private Message msg;

    //添加平台监控
    public final static int AddPlatformMonitor=15;
    /**
     * Category for the list-based request, also taken by any unknown category.
     */
    public final static int AddPlatformMonitorOnlyMessage=61;
    /**
     * Sent only for AddPlatformMonitor; still null if its setter never ran.
     */
    private ReqAddPlatformMonitorDto reqAddPlatformMonitorDto;
    /**
     * List sent for AddPlatformMonitorOnlyMessage, still null unless setRequestField ran. An empty
     * list is passed through as it is.
     */
    private List<ReqAddPlatformMessageMonitorDto> requestField;
    private Context context;

    public void setReqAddPlatformMonitorDto(ReqAddPlatformMonitorDto reqAddPlatformMonitorDto) {
        this.reqAddPlatformMonitorDto = reqAddPlatformMonitorDto;
    }
    
    public void setRequestField(
			List<ReqAddPlatformMessageMonitorDto> requestField) {
		this.requestField = requestField;
	}

	/**
     * 构造函数
     *
     * @param handler 接收数据处理器，不能为空
     * @param categoryType 数据种类，不能为空
     */
    public MonitorOperationDataLoader(Handler handler, int categoryType){
        mHandler=handler;
        this.categoryType=categoryType;
    }
    /**
     * 构造函数
     *
     * @param handler 接收数据处理器，不能为空
     * @param categoryType 数据种类，不能为空
     */
    public MonitorOperationDataLoader(Handler handler, int categoryType, Context context){
        mHandler=handler;
        this.categoryType=categoryType;
        this.context = context;
    }

    @Override
    public Object queryData(DataLoader dl) throws IllegalArgumentException,
            IllegalStateException, IOException, WebServiceException {

        MonitorOperationController controller=new MonitorOperationController();
        Object obj = null;
        // For example, 15 posts reqAddPlatformMonitorDto, while 61 or any other value posts
        // requestField.
        switch (categoryType){
            case AddPlatformMonitor:
            	obj = controller.POSTAddPlatformMonitor(reqAddPlatformMonitorDto);
                break;
            case AddPlatformMonitorOnlyMessage:
            default:
            	obj = controller.POSTAddPlatformMonitorOnlyMessage(requestField);
                break;
        }

        return obj;
    }

    @Override
    public Object processData(Object data, DataLoader dl) {
        return null;
    }

    /**
     * what is categoryType, so a reply to 15 and a reply to 61 can be told apart.
     */
    @Override
    public void doSuccess(Object obj) {
        msg = new Message();
        msg.what = categoryType;
        msg.obj = obj;
        this.mHandler.sendMessage(msg);
    }

    /**
     * Every failure shares DataLoader.Faild as what, with the error entity in obj.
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
