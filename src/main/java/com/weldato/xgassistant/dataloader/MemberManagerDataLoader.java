/*
 * Reads the member's fund figures or investment catalog profit through MemberManagerController and
 * posts the result to a Handler. The category is fixed at construction and picks one of two
 * controller calls. Neither call takes request parameters; only the context and flag reach the
 * controller. doSuccess posts with the category as `what`, and doFaild posts with
 * DataLoader.Faild.
 */
package com.weldato.xgassistant.dataloader;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.weldato.xgassistant.exception.WebServiceException;
import com.weldato.xgassistant.http.controller.MemberManagerController;
import com.weldato.xgassistant.model.DataLoader;
import com.weldato.xgassistant.model.IDataLoaderListener;
import com.weldato.xgassistant.model.entity.ProgressReportEntity;
import com.weldato.xgassistant.model.entity.QueryErrorEntity;

import java.io.IOException;

/**
 * 账户信息查询dataloader
 */
public class MemberManagerDataLoader implements IDataLoaderListener
{

    private Handler mHandler;
    private int categoryType;
    private Message msg;

    /**
     * MemberFund selects the fund query; any other value ends up in the profit query.
     */
    public static final int MemberFund = 3;
    public static final int InvestmentCatalogProfit = 16;
    private Context context;
    private boolean flag;
    /**
     * This constructor supplies the context and flag that the controller receives.
     */
    public MemberManagerDataLoader(Handler handler, int categoryType, Context context, boolean flag)
    {
        super();
        this.mHandler = handler;
        this.categoryType = categoryType;
        this.context = context;
        this.flag = flag;
    }
    /**
     * This constructor leaves context null and flag false, and both are still passed to the
     * controller on each query.
     */
    public MemberManagerDataLoader(Handler handler, int categoryType)
    {
        super();
        this.mHandler = handler;
        this.categoryType = categoryType;
    }

    @Override
    public Object queryData(DataLoader arg0)
            throws IllegalArgumentException, IllegalStateException,
            IOException, WebServiceException
    {
        Object object = null;
        // The controller is rebuilt on every call from the stored context and flag.
        MemberManagerController mc = new MemberManagerController( context, flag);
        switch (categoryType) {
            case MemberFund:
                object = mc.getMemberFund();
                break;
            // InvestmentCatalogProfit shares its branch with default, so a code like 99 also
            // fetches the profit data.
            case InvestmentCatalogProfit:
            default:
                object = mc.getInvestmentCatalogProfit();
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
        // The category chosen at construction is `what`; the controller's result is `obj`.
        msg = new Message();
        msg.what = this.categoryType;
        msg.obj = obj;
        mHandler.sendMessage(msg);
    }

    @Override
    public void doFaild(QueryErrorEntity error)
    {
        // The error entity is posted as `obj`, tagged with DataLoader.Faild.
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
