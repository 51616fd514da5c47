/*
 * Loads either the monetary-fund products of one platform or the settlement records of one
 * product, and posts the result to an Android Handler. Callers set platformId, or productId and
 * maxCount, before queryData runs; these int fields default to 0. Settlement records come from the
 * MonetaryProductDataBuffer singleton when it already holds an entry for productId, and otherwise
 * from MonetaryProductController, so only a buffer miss reaches the controller. Success and
 * failure are both delivered as new Messages, keyed by the category or by DataLoader.Faild.
 */
package com.weldato.xgassistant.dataloader;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.weldato.xgassistant.databuffer.MonetaryProductDataBuffer;
import com.weldato.xgassistant.exception.WebServiceException;
import com.weldato.xgassistant.http.controller.MonetaryProductController;
import com.weldato.xgassistant.model.DataLoader;
import com.weldato.xgassistant.model.IDataLoaderListener;
import com.weldato.xgassistant.model.entity.ProgressReportEntity;
import com.weldato.xgassistant.model.entity.QueryErrorEntity;

import java.io.IOException;
import java.util.List;

/**
 * 货币基金产品DataLoader
 * 
 */
public class MonetaryProductDataLoader implements IDataLoaderListener {
    
    /**
     * Identifies whose settlement records to load, and is also the key for the buffer lookup.
     */
    private int productId;
    /**
     * Read only by the MonetaryProducs branch.
     */
    private int platformId;

    private Handler mHandler;
    private int mCategory;
    private Message msg;
    /**
     * Passed to GetMonetarySettlement only on a buffer miss; a buffered result ignores it.
     */
    private int maxCount;
    private Context context;
    private boolean flag;

    public int getPlatformId() {
        return platformId;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    //货币基金产品列表         
    public static final int MonetaryProducs=41; 
    //货币基金宝清盘记录
    public static final int MonetarySettlement=42;

    /**
     * 构造函数
     * 
     * @param handler 接收数据处理器，不能为空
     * @param category 数据种类，不能为空
     */
    public MonetaryProductDataLoader(Handler handler,int category){
        mHandler=handler;
        mCategory=category;
    }
    /**
     * 构造函数
     *
     * @param handler 接收数据处理器，不能为空
     * @param category 数据种类，不能为空
     */
    public MonetaryProductDataLoader(Handler handler,int category, Context context, boolean flag){
        mHandler=handler;
        mCategory=category;
        this.context = context;
        this.flag = flag;
    }

    @Override
    public Object queryData(DataLoader dl) throws IllegalArgumentException,
            IllegalStateException, IOException, WebServiceException {
        
        MonetaryProductController controller = new MonetaryProductController(context, flag);
        Object obj = null;
        
        // Every category other than MonetaryProducs takes the settlement path, not just
        // MonetarySettlement.
        switch (mCategory) {
            case MonetaryProducs:
                obj = controller.GetMonetaryProducs(platformId);
                break;
            default:
                // 已缓存的清盘记录直接取缓存，否则从服务器获取
                obj = MonetaryProductDataBuffer.getInstance().isExitMonetaryProductSettlements(productId)?
                        MonetaryProductDataBuffer.getInstance().getMonetaryProductSettlements(productId):
                        controller.GetMonetarySettlement(productId, maxCount);
                break;
        }        

        return obj;
    }

    @Override
    public Object processData(Object data, DataLoader dl) {
        return null;
    }

    /**
     * what is mCategory, for example 42 for settlements, whether they came from the buffer or from
     * the controller.
     */
    @Override
    public void doSuccess(Object obj) {
        msg = new Message();
        msg.what = mCategory;
        msg.obj = obj;
        this.mHandler.sendMessage(msg);
    }

    /**
     * Failures arrive as DataLoader.Faild with the error entity in obj.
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
