/*
 * Loads market monitor data through MarketController, either as whole lists or as a single
 * platform item, for credit platforms or monetary platforms. The category picks one of four
 * controller calls. The two item categories read platformId, which must be set with setPlatformId
 * before queryData runs. Results are posted to a Handler with the category as `what`, and errors
 * with DataLoader.Faild.
 */
package com.weldato.xgassistant.dataloader;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.weldato.xgassistant.exception.WebServiceException;
import com.weldato.xgassistant.http.controller.MarketController;
import com.weldato.xgassistant.model.DataLoader;
import com.weldato.xgassistant.model.IDataLoaderListener;
import com.weldato.xgassistant.model.entity.ProgressReportEntity;
import com.weldato.xgassistant.model.entity.QueryErrorEntity;

import java.io.IOException;

public class MarketDataLoader implements IDataLoaderListener {
    /**
     * 网贷分分类查询
     */
    public static final int WangDaiCategory = 9;
    /**
     * 报宝分分类查询
     */
    public static final int BaoBaoCategory = 10;
    /**
     * 网贷分分类查询的某个分类的某个平台
     */
    public static final int WangDaiCategoryItem = 64;
    /**
     * 报宝分分类查询的某个平台
     */
    public static final int BaoBaoCategoryItem = 65;

    private Handler mHandler;
    private int mCategory;
    private Message msg;

    /**
     * Platform id read only by WangDaiCategoryItem and BaoBaoCategoryItem. It is 0 until set.
     */
    private int platformId;
    private Context context;
    private boolean flag;

    /**
     * This constructor leaves context null and flag false, and both are passed to the controller
     * as they are.
     */
    public MarketDataLoader(Handler handler, int mCategory)
    {
        super();
        this.mHandler = handler;
        this.mCategory = mCategory;
    }

    public MarketDataLoader(Handler handler, int mCategory, Context context,
            boolean flag)
    {
        super();
        this.mHandler = handler;
        this.mCategory = mCategory;
        this.context = context;
        this.flag = flag;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }
    
    public int getPlatformId() {
        return this.platformId;
    }

    @Override
    public Object queryData(DataLoader dataLoader)
            throws IllegalArgumentException, IllegalStateException,
            IOException, WebServiceException {
        Object object = null;
        // A new controller is built on each query from the stored context and flag.
        MarketController controller = new MarketController(context, flag);
        switch (mCategory) {
            // The two item branches send platformId, so with the setter never called they request
            // id 0.
            case WangDaiCategoryItem:
                object = controller.GetCreditPlatformMonitorItem(platformId);
                break;
            case BaoBaoCategoryItem:
                object = controller.GetMonetaryPlatformMonitorItem(platformId);
                break;
            // The credit-platform list takes no id.
            case WangDaiCategory:
                object = controller.GetCreditPlatformMonitor();
                break;
            // BaoBaoCategory shares its branch with default, so an unmatched code such as 99
            // fetches the monetary platform list instead of returning null.
            case BaoBaoCategory:
            default:
                object = controller.GetMonetaryPlatformMonitor();
                break;
        }
        return object;
    }

    @Override
    public Object processData(Object obj, DataLoader dataLoader) {
        return null;
    }

    @Override
    public void doSuccess(Object obj) {
        // The result goes unchanged into `obj`, tagged with the construction-time category.
        msg = new Message();
        msg.what = this.mCategory;
        msg.obj = obj;
        mHandler.sendMessage(msg);
    }

    @Override
    public void doFaild(QueryErrorEntity queryError) {
        // Every failure is tagged DataLoader.Faild, whatever the category.
        msg = new Message();
        msg.what = DataLoader.Faild;
        msg.obj = queryError;
        mHandler.sendMessage(msg);
    }

    @Override
    public void doProgress(ProgressReportEntity arg0) {

    }
}
