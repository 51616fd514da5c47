/*
 * Loads the user's investment combinations and posts the result to an Android Handler: either the
 * held or the exited list for a request DTO, or the detail of one product by id. categoryType has
 * a setter here, so one instance can be switched to another request between queries. doSuccess
 * reads the field's current value, so its what code follows the last category set. requestField is
 * read by the two list categories, and myProductId by the detail category, which also takes any
 * unknown code.
 */
package com.weldato.xgassistant.dataloader;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.weldato.xgassistant.dto.mycombine.ReqMyCombineProductDto;
import com.weldato.xgassistant.exception.WebServiceException;
import com.weldato.xgassistant.http.controller.MyCombineController;
import com.weldato.xgassistant.model.DataLoader;
import com.weldato.xgassistant.model.IDataLoaderListener;
import com.weldato.xgassistant.model.entity.ProgressReportEntity;
import com.weldato.xgassistant.model.entity.QueryErrorEntity;

import java.io.IOException;

/**
 * 自选组合类（我的投资组合）DataLoader
 * 
 */
public class MyCombineDataLoader implements IDataLoaderListener {


    /**
     * Id for GetMyCombineCreditProductDetail; 0 if setMyProductId never ran.
     */
    private int myProductId;
    /**
     * Shared by the holding and exited list calls. getRequestField returns this same reference, so
     * changes made through it show up in the next query.
     */
    private ReqMyCombineProductDto requestField;
    private Handler handler;
    private Message msg;
    private int categoryType;
    public static final int GetMyCombineCreditProductDetail = 29;//获取组合的详细内容

    public static final int PostLoadMyHoldingCombineProduct=27;//获取我的投资组合（持仓中）
    public static final int PostLoadMyExitCombineProduct=28;//获取我的投资组合（已清仓）
    private Context context;
    private boolean flag;

    public int getCategoryType() {
        return categoryType;
    }

    /**
     * Changing it affects both the next queryData branch and the what of later success messages.
     */
    public void setCategoryType(int categoryType) {
        this.categoryType = categoryType;
    }

    public void setRequestField(ReqMyCombineProductDto requestField) {
        this.requestField = requestField;
    }

    public ReqMyCombineProductDto getRequestField() {
        return requestField;
    }

    public void setMyProductId(int myProductId) {
        this.myProductId = myProductId;
    }

    /**
     * 构造函数
     *
     * @param handler  接收数据处理器
     * @param categoryType 数据种类
     */
    public MyCombineDataLoader(Handler handler, int categoryType){
        this.handler=handler;
        this.categoryType=categoryType;
    }


    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    /**
     * 构造函数
     *
     * @param handler  接收数据处理器
     * @param categoryType 数据种类
     */
    public MyCombineDataLoader(Handler handler, int categoryType, Context context, boolean flag){
        this.handler=handler;
        this.categoryType=categoryType;
        this.context = context;
        this.flag = flag;
    }

    @Override
    public Object queryData(DataLoader dl) throws IllegalArgumentException, IllegalStateException, IOException, WebServiceException {
        
        MyCombineController contoller = new MyCombineController(context, flag);
        Object object = null;
        // For example, 27 posts requestField for holdings, 28 posts it for exited combinations,
        // and 29 or any other code loads the detail for myProductId.
        switch (categoryType) {
            case PostLoadMyHoldingCombineProduct:
                object = contoller.PostLoadMyHoldingCombineProduct(requestField);
                break;
            case PostLoadMyExitCombineProduct:
                object = contoller.PostLoadMyExitCombineProduct(requestField);
                break;
            case GetMyCombineCreditProductDetail:
            default:
                object = contoller.GetMyCombineCreditProductDetail(myProductId);
                break;
        }
        return object;
    }

    @Override
    public Object processData(Object object, DataLoader dl) {
        return null;
    }

    /**
     * what is the current categoryType, read when this runs and not when the query started.
     */
    @Override
    public void doSuccess(Object obj) {
        msg = new Message();
        msg.what = categoryType;
        msg.obj = obj;
        this.handler.sendMessage(msg);
    }

    /**
     * Failures use DataLoader.Faild as what with the error entity in obj.
     */
    @Override
    public void doFaild(QueryErrorEntity error) {
        msg = new Message();
        msg.what = DataLoader.Faild;
        msg.obj = error;
        this.handler.sendMessage(msg);
    }

    @Override
    public void doProgress(ProgressReportEntity progress) {
        
    }
}
