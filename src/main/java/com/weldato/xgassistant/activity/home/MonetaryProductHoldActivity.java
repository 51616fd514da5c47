/*
 * Shows one held money-market product and lets the user adjust its balance, exit it or delete it.
 * The product passed in the intent drives a first request for its details. Those details fill the
 * text views and operation rows, then trigger a second request for settlement records that feed
 * the line chart and the "current settlement" fields. The chart reports taps back through
 * onSelectedIndex, which reads the same sorted settlement list the chart was given, so indices
 * line up. Each successful adjust, exit or delete tells every registered IProductOperation
 * listener, then closes the screen.
 */
package com.weldato.xgassistant.activity.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.OperationAdapter;
import com.weldato.xgassistant.api.ApiResponse;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.type.ResponseMessageType;
import com.weldato.xgassistant.common.util.NumberUtil;
import com.weldato.xgassistant.common.util.Utils;
import com.weldato.xgassistant.core.ActionCallbackListener;
import com.weldato.xgassistant.handle.MonetaryProductSettlementDtoComparator;
import com.weldato.xgassistant.interfacecallback.IAlertDialogOperation;
import com.weldato.xgassistant.interfacecallback.IProductOperation;
import com.weldato.xgassistant.interfacecallback.ISelectedIndex;
import com.weldato.xgassistant.model.request.InvestAdjustMonetaryProductDto;
import com.weldato.xgassistant.model.response.InvestMonetaryProductInfoDto;
import com.weldato.xgassistant.model.response.InvestProductInfoDto;
import com.weldato.xgassistant.model.response.MonetaryProductSettlementDto;
import com.weldato.xgassistant.ui.widget.CustomMeasureListView;
import com.weldato.xgassistant.ui.widget.CustomProgress;
import com.weldato.xgassistant.ui.widget.LoadingLayout;
import com.weldato.xgassistant.ui.widget.MonetarySettlementView;
import com.weldato.xgassistant.utils.DateUtil;
import com.weldato.xgassistant.utils.DialogTool;
import com.weldato.xgassistant.utils.ListUtils;
import com.weldato.xgassistant.utils.Netroid;
import com.weldato.xgassistant.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements ISelectedIndex so the settlement chart can report which point the user picked.
 */
public class MonetaryProductHoldActivity extends BaseActivity implements ISelectedIndex {
    // Listeners notified after the product is adjusted, exited or deleted
    public static List<IProductOperation> productOperations = new ArrayList<>();
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.ivLogo)
    SimpleDraweeView ivLogo;
    @Bind(R.id.tvInvestProductName)
    TextView tvInvestProductName;
    @Bind(R.id.tvProductName)
    TextView tvProductName;
    @Bind(R.id.btnAnnualRevenueRate)
    Button btnAnnualRevenueRate;
    @Bind(R.id.tvBalanceAmount)
    TextView tvBalanceAmount;
    @Bind(R.id.tvTotalInvestProfit)
    TextView tvTotalInvestProfit;
    @Bind(R.id.tvFundCode)
    TextView tvFundCode;
    @Bind(R.id.tvJointFund)
    TextView tvJointFund;
    @Bind(R.id.tvMemo)
    TextView tvMemo;
    @Bind(R.id.list)
    CustomMeasureListView list;
    @Bind(R.id.tvSettlementDate)
    TextView tvSettlementDate;
    @Bind(R.id.tvPerMillionProfit)
    TextView tvPerMillionProfit;
    @Bind(R.id.tvAnnualRevenueRate)
    TextView tvAnnualRevenueRate;
    @Bind(R.id.msvLineChart)
    MonetarySettlementView msvLineChart;
    @Bind(R.id.tvCountHoldingDay)
    TextView tvCountHoldingDay;
    @Bind(R.id.loading_layout)
    LoadingLayout loading_layout;
    /**
     * Product summary from the launching intent; its investProductId keys every request this
     * screen makes.
     */
    private InvestProductInfoDto bean;
    /**
     * Backs the operation rows. It is created empty and refreshed once the product details arrive.
     */
    private OperationAdapter adapter;
    /**
     * Settlement records in the order given to the chart, so a chart index maps straight to an
     * entry here.
     */
    private List<MonetaryProductSettlementDto> monetaryProductSettlementList;

    @Override
    public void initIntentParam(Intent intent) throws Exception{
        super.initIntentParam(intent);
        // Reads the extra stored under the key "HomeFragment". If it is missing, bean stays null
        // and setViewStatus skips the first load.
        bean=(InvestProductInfoDto) getIntent().getSerializableExtra("HomeFragment");
    }

    @Override
    public void beforeInitView() {
        super.beforeInitView();

        monetaryProductSettlementList=new ArrayList<>();

        List<InvestMonetaryProductInfoDto.OperationInfoListEntity> dataList=new ArrayList<>();
        // The adapter starts with an empty list so it can be attached to the list view before any
        // data arrives.
        adapter=new OperationAdapter(context,dataList);
    }

    @Override
    public void initView() {
            super.initView();
            setContentView(R.layout.activity_home_hold_monetary);
    }

    /**
     * Needs the bound views and bean to be set already. It shows the loading state, wires the
     * chart callback and the adapter, then starts the detail request.
     */
    @Override
    public void setViewStatus() {
        super.setViewStatus();
        loading_layout.showLoading();
        tvTitle.setText("持有产品");
        msvLineChart.register(this);
        list.setAdapter(adapter);

        if(bean!=null){
            Netroid.getInstance(context).displayDraweeView(bean.getLogoUrl(), ivLogo);
            // The loading layout moves to content only after updateData returns. If updateData
            // throws, the content view is not shown by this callback.
            appAction.getMemberInvestMonetaryProductinfo(bean.getInvestProductId(), true, new ActionCallbackListener<ApiResponse<InvestMonetaryProductInfoDto>>() {
                @Override
                public void onSuccess(ApiResponse<InvestMonetaryProductInfoDto> data) throws Exception{
                    updateData(data.getObj());
                    loading_layout.showContent();
                }

                @Override
                public void onFailure(int errorCode) {
                    loading_layout.showError();
                    ResponseMessageType.showError(context,errorCode);
                }
            });
        }

        // Retry repeats the same detail request as the first load, using the same success and
        // failure handling.
        loading_layout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loading_layout.showLoading();
                appAction.getMemberInvestMonetaryProductinfo(bean.getInvestProductId(), true, new ActionCallbackListener<ApiResponse<InvestMonetaryProductInfoDto>>() {
                    @Override
                    public void onSuccess(ApiResponse<InvestMonetaryProductInfoDto> data) throws Exception{
                        updateData(data.getObj());
                        loading_layout.showContent();
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        loading_layout.showError();
                        ResponseMessageType.showError(context,errorCode);
                    }
                });
            }
        });
    }

    /**
     * Asks for the latest balance in a dialog. Empty input and input that Utils.isCorrectNumber
     * rejects each produce a warning, and no request is sent.
     */
    public void btnBalance(View v){
        DialogTool.createBalanceDialog(context,new IAlertDialogOperation() {
            @Override
            public void setPositiveButton(String str) {
                if(TextUtils.isEmpty(str))
                    ToastUtil.getInstance().showWarning(context,"请输入最新余额");
                else if(!Utils.isCorrectNumber(str))
                    ToastUtil.getInstance().showWarning(context,"请输入正确的金额");
                else{

                    CustomProgress.getInstance(context).show(getResources().getString(R.string.loading_text), true, null);
                        // The new balance is written to the local bean before the server answers,
                        // so the bean holds it even if the request then fails.
                        bean.setBalanceAmount(Double.valueOf(str));
                    InvestAdjustMonetaryProductDto investAdjustMonetaryProductDto=new InvestAdjustMonetaryProductDto();
                    // The text goes through a double into a BigDecimal, for example "100.5"
                    // becomes 100.5.
                    investAdjustMonetaryProductDto.setAmount(BigDecimal.valueOf(Double.valueOf(str)));
                    appAction.adjustMonetaryProduct(bean.getInvestProductId(), investAdjustMonetaryProductDto, new ActionCallbackListener<ApiResponse<InvestProductInfoDto>>() {
                        @Override
                        public void onSuccess(ApiResponse<InvestProductInfoDto> data) throws Exception{
                            // Listeners and finish run only when showMessage returns true for the
                            // return code. The progress dialog is dismissed in both cases.
                            if(ResponseMessageType.showMessage(context,data.getRetCode(),data.getInfo().getMessage())) {

                                // Each listener gets its own try block, so one that throws does
                                // not stop the rest from being told.
                                for(IProductOperation handler:productOperations){
                                    try {
                                        handler.onAdjustProduct(data.getObj());
                                    }catch (Exception ex){

                                    }
                                }

                                finish();
                            }
                            CustomProgress.getInstance(context).dismiss();
                        }

                        @Override
                        public void onFailure(int errorCode) {
                            CustomProgress.getInstance(context).dismiss();
                            ResponseMessageType.showError(context,errorCode);
                        }

                    });
                }
            }

        });
    }

    /**
     * The confirm dialog's text argument is not used here; confirming sends the exit request for
     * this product.
     */
    public void btnExit(View v){
        DialogTool.createExitDialog(context,new IAlertDialogOperation() {
            @Override
            public void setPositiveButton(String str) {
                CustomProgress.getInstance(context).show(getResources().getString(R.string.loading_text), true, null);
                appAction.exitMonetaryProduct(bean.getInvestProductId(), new ActionCallbackListener<ApiResponse<Void>>() {
                    @Override
                    public void onSuccess(ApiResponse<Void> data) throws Exception{
                        if(ResponseMessageType.showMessage(context,data.getRetCode(),data.getInfo().getMessage())) {


                            for(IProductOperation handler:productOperations){
                                try {
                                    // Passes the local bean, not a server copy, because this
                                    // request returns no product body.
                                    handler.onExitProduct(bean);
                                }catch (Exception ex){

                                }
                            }

                            finish();
                        }
                        CustomProgress.getInstance(context).dismiss();
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        CustomProgress.getInstance(context).dismiss();
                        ResponseMessageType.showError(context,errorCode);
                    }
                });
            }
        });

    }

    /**
     * The flow matches exit: confirm, send the request, then notify listeners with the local bean
     * and close the screen when showMessage succeeds.
     */
    public void btnDelete(View v){
        DialogTool.createDeleteDialog(context, new IAlertDialogOperation() {
            @Override
            public void setPositiveButton(String str) {
                CustomProgress.getInstance(context).show(getResources().getString(R.string.loading_text), true, null);
                appAction.deleteMonetaryProduct(bean.getInvestProductId(), new ActionCallbackListener<ApiResponse<Void>>() {
                    @Override
                    public void onSuccess(ApiResponse<Void> data) throws Exception{
                        if(ResponseMessageType.showMessage(context,data.getRetCode(),data.getInfo().getMessage()))
                        {


                            for(IProductOperation handler:productOperations){
                                try {
                                    handler.onDeleteProduct(bean);
                                }catch (Exception ex){

                                }
                            }

                            finish();}
                        CustomProgress.getInstance(context).dismiss();
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        CustomProgress.getInstance(context).dismiss();
                        ResponseMessageType.showError(context,errorCode);
                    }
                });
            }

        });
    }

    /**
     * Acts only when ListUtils reports the list as non-empty. The list is sorted in place with the
     * settlement comparator, so the chart, the stored list and entry 0 all use that order.
     */
    private void updateChartData(List<MonetaryProductSettlementDto> dataList) throws Exception{
        if (!ListUtils.isEmpty(dataList)) {
            Collections.sort(dataList, new MonetaryProductSettlementDtoComparator());


            // Entries are appended, not replacing earlier ones; onSelectedIndex depends on this
            // list matching what the chart shows.
            monetaryProductSettlementList.addAll(dataList);
            msvLineChart.updateData(dataList);
            // postInvalidate asks for a redraw so the chart draws the new data.
            msvLineChart.postInvalidate();

            // The first entry after sorting fills the current-settlement fields until the user
            // picks another chart point.
            updateCurrentMonetaryProductSettlementData(dataList.get(0));
        }
    }

    /**
     * The parameter named bean is a settlement record and hides the product field of the same
     * name. A null record leaves the fields unchanged.
     */
    private void updateCurrentMonetaryProductSettlementData(MonetaryProductSettlementDto bean) throws Exception{
        if (bean != null) {
            tvSettlementDate.setText(DateUtil.DisplayDate(bean.getSettlementDate()));
            tvPerMillionProfit.setText(NumberUtil.doubleToDecimalStringWithFourDigits_NoThousandChar(bean.getPerMillionProfit()));
            // The rate goes through rateConvert first, then is formatted to two decimals; the
            // per-million profit gets four decimals.
            tvAnnualRevenueRate.setText(NumberUtil.doubleToDecimalStringWithTwoDigits_NoThousandChar(NumberUtil.rateConvert(bean.getAnnualRevenueRate())));
        }
    }

    private void updateData(InvestMonetaryProductInfoDto investMonetaryProductInfoDto)  throws Exception{
        if(investMonetaryProductInfoDto!=null){
            // Holding days are shown with a 天 suffix, for example 12 becomes "12天".
            tvCountHoldingDay.setText(String.format("%s天", String.valueOf(investMonetaryProductInfoDto.getCountHoldingDay())));
            tvInvestProductName.setText(investMonetaryProductInfoDto.getInvestProductName());
            tvProductName.setText(investMonetaryProductInfoDto.getProductName());
            btnAnnualRevenueRate.setText(NumberUtil.convertToTwoDigitsPersentStr(investMonetaryProductInfoDto.getAnnualRevenueRate()));
            tvFundCode.setText(investMonetaryProductInfoDto.getFundCode());
            tvJointFund.setText(investMonetaryProductInfoDto.getFundName());
            tvMemo.setText(investMonetaryProductInfoDto.getMemo());
            tvBalanceAmount.setText(NumberUtil.doubleToDecimalStringWithTwoDigits_NoThousandChar(investMonetaryProductInfoDto.getBalanceAmount()));
            tvTotalInvestProfit.setText(NumberUtil.doubleToDecimalStringWithTwoDigits_NoThousandChar(investMonetaryProductInfoDto.getTotalInvestProfit()));

            // The operation rows are refreshed only for a non-empty list, so an empty list keeps
            // whatever rows were shown before.
            updateOperation(investMonetaryProductInfoDto.getOperationInfoList());

            // The settlement request is keyed by the product's monetaryProductId from the details,
            // not by the investProductId used for the details.
            appAction.getMonetaryProductSettlementByProductId(investMonetaryProductInfoDto.getMonetaryProductId(),true,new ActionCallbackListener<ApiResponse<List<MonetaryProductSettlementDto>>>() {
                @Override
                public void onSuccess(ApiResponse<List<MonetaryProductSettlementDto>> data)throws  Exception {
                    updateChartData(data.getObj());
                }

                @Override
                public void onFailure(int errorCode) {
                    ResponseMessageType.showError(context,errorCode);
                }
            });
        }
    }

    private void  updateOperation(List<InvestMonetaryProductInfoDto.OperationInfoListEntity > operationInfoListEntityList) throws Exception{
        if(!ListUtils.isEmpty(operationInfoListEntityList)){
            adapter.refresh(operationInfoListEntityList);
        }
    }

    @Override
    public void onSelectedIndex(int index) {
        try {
            updateCurrentMonetaryProductSettlementData(monetaryProductSettlementList.get(index));
        }catch (Exception ex){
            System.err.println(ex.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any progress dialog still showing, for example while a request is pending, so
        // it does not stay up after the screen is destroyed.
        CustomProgress.getInstance(context).dismiss();
    }
}
