/*
 * Loads the asset-overview data of the user's products and forwards each result to an Android
 * Handler. That data covers the overview, profit, safety and mobility charts, upcoming recoveries,
 * their detail views and the recovery lists. One switch in queryData handles ten category codes,
 * and five of them need a parameter first: productType, riskType, recoverType, requestField or
 * recoverMonth, set through the matching setter. The context and flag reach MyAssetsController on
 * each query, and flag can be changed later with setFlag, which the next query then uses.
 */
package com.weldato.xgassistant.dataloader;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.weldato.xgassistant.dto.myproduct.ReqMyProductCreditProductRecoverDto;
import com.weldato.xgassistant.exception.WebServiceException;
import com.weldato.xgassistant.http.controller.MyAssetsController;
import com.weldato.xgassistant.model.DataLoader;
import com.weldato.xgassistant.model.IDataLoaderListener;
import com.weldato.xgassistant.model.entity.ProgressReportEntity;
import com.weldato.xgassistant.model.entity.QueryErrorEntity;

import java.io.IOException;
import java.util.List;

/**
 * 资产管家（组合）DataLoader
 * 
 */
public class MyAssetsDataLoader implements IDataLoaderListener{
    
    private Handler mHandler;
    private int categoryType;
    private Message msg;
    /**
     * Sent only for MyCreditProductRecoverList.
     */
    private ReqMyProductCreditProductRecoverDto requestField;
    /**
     * productType serves category 44, riskType 45 and recoverType 46; each one left unset is sent
     * as 0.
     */
    private int productType;
    private int riskType;
    private int recoverType;
    /**
     * Sent only for MyCreditProductRecoverDetailList, and null if never set.
     */
    private String recoverMonth;
    
    public static final int PandectPieChartData=4;//资产总览-饼状图数据        
    public static final int ProfitLineChartData=5;//资产总览-自选权益平台净收益走势图   
    public static final int SafetyPieChartData=6;//安全性评级分布（饼状图）
    public static final int StreamingPieChartData=7;//资金流动性分布（饼状图）
    public static final int ReclaimData=8;//接下来待收款总览   
    public static final int MyProductOverviewDetail=44;//资产总览详情
    public static final int MyProductSafetyDetail=45;//我的资产—安全性评级详情
    public static final int MyProductMobilityDetail=46;//我的资产—资金流动性详情
    public static final int MyCreditProductRecoverList=54;//我的互联网金融产品待回款列表
    public static final int MyCreditProductRecoverDetailList=55;//我的互联网金融产品某月某天待回款列表
    /**
     * Null and false after the two-argument constructor unless setFlag runs; both are passed to
     * the controller on each query.
     */
    private Context context;
    private boolean flag;

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public void setRiskType(int riskType) { this.riskType = riskType;}

    public void setRecoverType(int recoverType) {
        this.recoverType = recoverType;
    }

    public void setRequestField(ReqMyProductCreditProductRecoverDto requestField) {
        this.requestField = requestField;
    }

    public void setRecoverMonth(String recoverMonth) {
        this.recoverMonth = recoverMonth;
    }

    /**
     * 构造函数
     *
     * @param handler 接收数据处理器，不能为空
     * @param categoryType 数据种类，不能为空
     */
    public MyAssetsDataLoader(Handler handler,int categoryType){
        mHandler=handler;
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
     * @param handler 接收数据处理器，不能为空
     * @param categoryType 数据种类，不能为空
     */
    public MyAssetsDataLoader(Handler handler,int categoryType, Context context, boolean flag){
        mHandler=handler;
        this.categoryType=categoryType;
        this.context = context;
        this.flag = flag;
    }

    @Override
    public Object queryData(DataLoader dl) throws IllegalArgumentException,
            IllegalStateException, IOException, WebServiceException {

        // A new controller is created per query, so a flag changed through setFlag takes effect on
        // the next call.
        MyAssetsController controller=new MyAssetsController(context, flag);
        Object obj = null;
        
        // The first five cases take no input, and the rest read the fields set beforehand. The
        // default label sits with MyProductMobilityDetail, so an unknown code such as 9 calls
        // GetMyProductMobilityDetail(recoverType). The two cases after it are still matched by
        // value, because switch labels do not depend on their order.
        switch (categoryType) {
            case PandectPieChartData:
                obj = controller.getMyProductOverview();
                break;
            case ProfitLineChartData:
                obj = controller.getMyProductProfit();
                break;
            case SafetyPieChartData:
                obj = controller.getMyProductSafety();
                break;
            case StreamingPieChartData:
                obj = controller.getMyProductMobility();
                break;
            case ReclaimData:
                obj = controller.getMyProductRecover();
                break;              
            case MyProductOverviewDetail:
                obj = controller.GetMyProductOverviewDetail(productType);
                break;
            case MyProductSafetyDetail:
                obj = controller.GetMyProductSafetyDetail(riskType);
                break;
            case MyProductMobilityDetail:
            default:
                obj = controller.GetMyProductMobilityDetail(recoverType);
                break;
            case MyCreditProductRecoverList:
                obj = controller.POSTMyCreditProductRecoverList(requestField);
                break;
            case MyCreditProductRecoverDetailList:
                obj = controller.GetMyCreditProductRecoverDetailList(recoverMonth);
                break;
        }        

        return obj;
    }

    @Override
    public Object processData(Object data, DataLoader dl) {
        return null;
    }

    /**
     * Success carries categoryType in what, for example 54 for the recovery list, and the result
     * in obj.
     */
    @Override
    public void doSuccess(Object obj) {
        msg = new Message();
        msg.what = categoryType;
        msg.obj = obj;
        this.mHandler.sendMessage(msg);
    }

    /**
     * Failures of all ten categories share DataLoader.Faild as what.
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
