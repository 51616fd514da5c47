/*
 * Shows one held current product: its details, its operation history and a chart of settlement
 * records, and lets the user change the balance, exit the product or delete it. The product passed
 * in the intent drives setViewStatus, which requests product details. updateData fills the views,
 * then either requests settlement records or builds placeholder ones for a customized product.
 * updateChartData sorts those records, appends them to currentProductSettlementDtoList and feeds
 * the chart, and a chart selection comes back through onSelectedIndex, which reads that same list
 * by index. Each button handler confirms through a dialog, calls the server, notifies the
 * listeners in the static productOperations list and closes the screen on success.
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
import com.weldato.xgassistant.adapter.CurrentOperationAdapter;
import com.weldato.xgassistant.api.ApiResponse;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.type.ResponseMessageType;
import com.weldato.xgassistant.common.util.NumberUtil;
import com.weldato.xgassistant.common.util.Utils;
import com.weldato.xgassistant.core.ActionCallbackListener;
import com.weldato.xgassistant.handle.CurrentProductSettlementDtoComparator;
import com.weldato.xgassistant.interfacecallback.IAlertDialogOperation;
import com.weldato.xgassistant.interfacecallback.IProductOperation;
import com.weldato.xgassistant.interfacecallback.ISelectedIndex;
import com.weldato.xgassistant.model.request.InvestAdjustCurrentProductDto;
import com.weldato.xgassistant.model.response.CurrentProductOperationVO;
import com.weldato.xgassistant.model.response.CurrentProductSettlementDto;
import com.weldato.xgassistant.model.response.InvestCurrentProductInfoDto;
import com.weldato.xgassistant.model.response.InvestProductInfoDto;
import com.weldato.xgassistant.ui.widget.CurrentSettlementView;
import com.weldato.xgassistant.ui.widget.CustomMeasureListView;
import com.weldato.xgassistant.ui.widget.CustomProgress;
import com.weldato.xgassistant.ui.widget.LoadingLayout;
import com.weldato.xgassistant.utils.DateUtil;
import com.weldato.xgassistant.utils.DialogTool;
import com.weldato.xgassistant.utils.ListUtils;
import com.weldato.xgassistant.utils.Netroid;
import com.weldato.xgassistant.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CurrentProductHoldActivity extends BaseActivity implements ISelectedIndex {

    @Bind(R.id.tvTitle)
    TextView tvTitle;

    @Bind(R.id.ivLogo)
    SimpleDraweeView ivLogo;

    @Bind(R.id.btnLogo)
    Button btnLogo;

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

    @Bind(R.id.tvIsCompoundRate)
    TextView tvIsCompoundRate;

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
    CurrentSettlementView msvLineChart;

    @Bind(R.id.tvCountHoldingDay)
    TextView tvCountHoldingDay;

    @Bind(R.id.loading_layout)
    LoadingLayout loading_layout;

    /**
     * Product passed in the intent under the key "HomeFragment". It supplies the id for every
     * server call and the isCustomize flag. It is null when the extra is missing, and then
     * setViewStatus sends no request.
     */
    private InvestProductInfoDto bean;

    /**
     * Settlement records in the order the chart received them. onSelectedIndex maps a chart index
     * to the entry at the same position here, so entries must be appended in the order they are
     * drawn.
     */
    private List<CurrentProductSettlementDto> currentProductSettlementDtoList;

    /**
     * Created in beforeInitView with an empty list and attached to the list view in setViewStatus.
     * beforeInitView must therefore run first, or setAdapter receives null.
     */
    private CurrentOperationAdapter adapter;

    /**
     * Static, so it is shared by every instance of this activity. Each entry is notified after a
     * successful adjust, exit or delete. Nothing in this class adds or removes entries.
     */
    public static List<IProductOperation> productOperations = new ArrayList<>();

    @Override
    public void initIntentParam(Intent intent) throws Exception {
        super.initIntentParam(intent);
        // getSerializableExtra returns null when the key is absent, which leaves bean null.
        bean = (InvestProductInfoDto) intent.getSerializableExtra("HomeFragment");
    }

    @Override
    public void beforeInitView() {
        super.beforeInitView();
        currentProductSettlementDtoList = new ArrayList<>();
        List<CurrentProductOperationVO> dataList = new ArrayList<>();
        adapter = new CurrentOperationAdapter(context, dataList);
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_home_hold_current);
    }

    @Override
    public void setViewStatus() {
        super.setViewStatus();
        tvTitle.setText("持有产品");

        // Registers this activity as the chart's ISelectedIndex, so a selection made on the chart
        // is delivered to onSelectedIndex.
        msvLineChart.register(this);

        list.setAdapter(adapter);

        // The loading state stays until the request answers: showContent on success, showError on
        // failure. When bean is null no request runs, so the loading state remains.
        loading_layout.showLoading();

        if (bean != null) {
            // A customized product shows a text badge instead of a remote logo. The badge is the
            // first character of the product name, so "Alpha" gives "A". An empty name makes
            // subSequence throw.
            if (bean.isCustomize()) {
                ivLogo.setVisibility(View.GONE);
                btnLogo.setVisibility(View.VISIBLE);
                btnLogo.setText(bean.getProductName().subSequence(0, 1));
            } else {
                ivLogo.setVisibility(View.VISIBLE);
                btnLogo.setVisibility(View.GONE);
                Netroid.getInstance(context).displayDraweeView(bean.getLogoUrl(), ivLogo);
            }
            //获取产品信息
            appAction.getMemberInvestCurrentProductinfo(bean.getInvestProductId(), true, new ActionCallbackListener<ApiResponse<InvestCurrentProductInfoDto>>() {
                @Override
                public void onSuccess(ApiResponse<InvestCurrentProductInfoDto> data) throws Exception {
                    // updateData runs before showContent, so if updateData throws, the content
                    // view is not shown.
                    updateData(data.getObj());
                    loading_layout.showContent();
                }

                @Override
                public void onFailure(int errorCode) {
                    loading_layout.showError();
                    ResponseMessageType.showError(context, errorCode);
                }
            });
        }
    }

    public void btnBalance(View v) {
        //显示输入金额的对话框
        DialogTool.createBalanceDialog(context, new IAlertDialogOperation() {
            @Override
            public void setPositiveButton(String str) {
                // Input is checked in two steps. Empty text and text that Utils.isCorrectNumber
                // rejects each get their own warning, and no request is sent.
                if (!TextUtils.isEmpty(str)) {
                    if (Utils.isCorrectNumber(str)) {
                        //显示加载对话框
                        CustomProgress.getInstance(context).show(getResources().getString(R.string.loading_text), true, null);
                        // The local bean's balance is set before the server answers, so it keeps
                        // the typed value even if the request fails.
                        bean.setBalanceAmount(Double.valueOf(str));

                        InvestAdjustCurrentProductDto investAdjustCurrentProductDto = new InvestAdjustCurrentProductDto();
                        // The text is parsed to a double and then passed to BigDecimal.valueOf,
                        // which works from the double's shortest string form. For example, "0.1"
                        // becomes 0.1 rather than a long binary expansion.
                        investAdjustCurrentProductDto.setAmount(BigDecimal.valueOf(Double.valueOf(str)));

                        appAction.adjustCurrentProduct(bean.getInvestProductId(), investAdjustCurrentProductDto, new ActionCallbackListener<ApiResponse<InvestProductInfoDto>>() {
                            @Override
                            public void onSuccess(ApiResponse<InvestProductInfoDto> data) throws Exception {
                                // The boolean from showMessage decides success: only then are the
                                // listeners told and the screen closed. The progress dialog is
                                // dismissed after this block in both cases.
                                if (ResponseMessageType.showMessage(context, data.getRetCode(), data.getInfo().getMessage())) {
                                    for (IProductOperation handler : productOperations) {
                                        // Each listener's exception is caught and skipped, so one
                                        // failing listener does not stop the rest or prevent
                                        // finish.
                                        try {
                                            handler.onAdjustProduct(data.getObj());
                                        } catch (Exception e) {
                                            continue;
                                        }
                                    }
                                    finish();
                                }
                                //销毁加载对话框
                                CustomProgress.getInstance(context).dismiss();
                            }

                            @Override
                            public void onFailure(int errorCode) {
                                //销毁加载对话框
                                CustomProgress.getInstance(context).dismiss();
                                ResponseMessageType.showError(context, errorCode);
                            }
                        });
                    } else {
                        ToastUtil.getInstance().showWarning(context, "请输入正确的金额");
                    }
                } else {
                    ToastUtil.getInstance().showWarning(context, "请输入最新余额");
                }
            }
        });
    }

    public void btnExit(View v) {
        //显示确定的对话框
        DialogTool.createExitDialog(context, new IAlertDialogOperation() {
            @Override
            public void setPositiveButton(String str) {
                //显示加载对话框
                CustomProgress.getInstance(context).show(getResources().getString(R.string.loading_text), true, null);
                //退出产品
                appAction.exitCurrentProduct(bean.getInvestProductId(), new ActionCallbackListener<ApiResponse<Void>>() {
                    @Override
                    public void onSuccess(ApiResponse<Void> data) throws Exception {
                        if (ResponseMessageType.showMessage(context, data.getRetCode(), data.getInfo().getMessage())) {
                            for (IProductOperation handler : productOperations) {
                                try {
                                    // Listeners receive the bean from the intent, because the exit
                                    // response carries no body.
                                    handler.onExitProduct(bean);
                                } catch (Exception e) {
                                    continue;
                                }
                            }
                            finish();
                        }
                        //销毁加载对话框
                        CustomProgress.getInstance(context).dismiss();
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        //销毁加载对话框
                        CustomProgress.getInstance(context).dismiss();
                        ResponseMessageType.showError(context, errorCode);
                    }
                });
            }
        });
    }

    public void btnDelete(View v) {
        //显示确定的对话框
        DialogTool.createDeleteDialog(context, new IAlertDialogOperation() {
            @Override
            public void setPositiveButton(String str) {
                //显示加载对话框
                CustomProgress.getInstance(context).show(getResources().getString(R.string.loading_text), true, null);

                //删除产品
                appAction.deleteCurrentProduct(bean.getInvestProductId(), new ActionCallbackListener<ApiResponse<Void>>() {
                    @Override
                    public void onSuccess(ApiResponse<Void> data) throws Exception {
                        if (ResponseMessageType.showMessage(context, data.getRetCode(), data.getInfo().getMessage())) {
                            for (IProductOperation handler : productOperations) {
                                try {
                                    // As with exit, the delete response has no body, so listeners
                                    // are given the intent's bean.
                                    handler.onDeleteProduct(bean);
                                } catch (Exception e) {
                                    continue;
                                }
                            }
                            finish();
                        }
                        //销毁加载对话框
                        CustomProgress.getInstance(context).dismiss();
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        //销毁加载对话框
                        CustomProgress.getInstance(context).dismiss();
                        ResponseMessageType.showError(context, errorCode);
                    }
                });

            }
        });
    }

    private void updateChartData(List<CurrentProductSettlementDto> dataList) throws Exception {
        // A null or empty list changes nothing: the chart and the settlement text keep their
        // previous state.
        if (!ListUtils.isEmpty(dataList)) {

            //对数据进行排序
            Collections.sort(dataList, new CurrentProductSettlementDtoComparator());
            // Chart index i matches entry i of the field list only while that list was empty
            // before this append.
            currentProductSettlementDtoList.addAll(dataList);
            msvLineChart.updateData(dataList);
            // postInvalidate asks the chart to redraw and may be called from any thread.
            msvLineChart.postInvalidate();
            //更新当前显示数据
            updateCurrentCurrentProductSettlementData(dataList.get(0));
        }
    }

    private void updateCurrentCurrentProductSettlementData(CurrentProductSettlementDto bean) throws Exception {
        if (bean != null) {
            // Shows the record's date, its per-million profit to four decimals, and its annual
            // rate passed through NumberUtil.rateConvert and then shown to two decimals.
            tvSettlementDate.setText(DateUtil.DisplayDate(bean.getSettlementDate()));
            tvPerMillionProfit.setText(NumberUtil.doubleToDecimalStringWithFourDigits_NoThousandChar(bean.getPerMillionProfit()));
            tvAnnualRevenueRate.setText(NumberUtil.doubleToDecimalStringWithTwoDigits_NoThousandChar(NumberUtil.rateConvert(bean.getAnnualRevenueRate())));
        }
    }

    private void updateData(InvestCurrentProductInfoDto investCurrentProductInfoDto) throws Exception {
        if (investCurrentProductInfoDto != null) {
            // The day count is turned into text and placed before a fixed day suffix, so 12 gives
            // "12" followed by that suffix.
            tvCountHoldingDay.setText(String.format("%s天", String.valueOf(investCurrentProductInfoDto.getCountHoldingDay())));
            tvInvestProductName.setText(investCurrentProductInfoDto.getCurrentSeriesName());
            tvProductName.setText(investCurrentProductInfoDto.getInvestProductName());
            btnAnnualRevenueRate.setText(NumberUtil.convertToTwoDigitsPersentStr(investCurrentProductInfoDto.getDisplayAnnualRevenueRate()));
            // The compound flag chooses between the two fixed labels, one for reinvested interest
            // and one for no reinvestment.
            if (investCurrentProductInfoDto.getIsCompoundRate()) {
                tvIsCompoundRate.setText("利息复投");
            } else {
                tvIsCompoundRate.setText("不复投");
            }
            tvMemo.setText(investCurrentProductInfoDto.getMemo());
            tvBalanceAmount.setText(NumberUtil.doubleToDecimalStringWithTwoDigits_NoThousandChar(investCurrentProductInfoDto.getBalanceAmount()));
            tvTotalInvestProfit.setText(NumberUtil.doubleToDecimalStringWithTwoDigits_NoThousandChar(investCurrentProductInfoDto.getTotalInvestProfit()));
            // An empty or null operation list leaves the adapter's earlier rows in place.
            updateOperation(investCurrentProductInfoDto.getOperationInfoList());

            // The decision uses the activity's bean field, not the parameter. Non-customized
            // products fetch settlement records by getCurrentProductId, while customized ones get
            // records built here.
            if (!bean.isCustomize()) {
                //根据产品ID查询用户收益数据
                appAction.getCurrentSettlementByProductId(investCurrentProductInfoDto.getCurrentProductId(), true,
                        new ActionCallbackListener<ApiResponse<List<CurrentProductSettlementDto>>>() {
                            @Override
                            public void onSuccess(ApiResponse<List<CurrentProductSettlementDto>> data) throws Exception {
                                //图表展示
                                updateChartData(data.getObj());
                            }

                            @Override
                            public void onFailure(int errorCode) {
                                // On failure only the error is shown. The chart and the settlement
                                // text are not updated here.
                                ResponseMessageType.showError(context, errorCode);
                            }
                        }
                );
            } else {
                //对自定义的虚假数据进行赋值
                CurrentProductSettlementDto currentProductSettlementDto = new CurrentProductSettlementDto();
                // Fills the field list with entries dated today that carry the product's own rate
                // and per-million profit, giving the chart data without a server request.
                for (int i = 0; i < 10; i++) {
                    currentProductSettlementDto.setSettlementDate(DateUtil.getCurrDate());
                    currentProductSettlementDto.setAnnualRevenueRate(investCurrentProductInfoDto.getAnnualRevenueRate());
                    currentProductSettlementDto.setPerMillionProfit(investCurrentProductInfoDto.getPerMillionProfit());
                    currentProductSettlementDtoList.add(currentProductSettlementDto);
                }
                updateChartData(currentProductSettlementDtoList);
            }
        }
    }

    private void updateOperation(List<CurrentProductOperationVO> currentProductOperationVOList) throws Exception {
        if (!ListUtils.isEmpty(currentProductOperationVOList)) {
            // The adapter is refreshed only for a non-empty list.
            adapter.refresh(currentProductOperationVOList);
        }
    }

    @Override
    public void onSelectedIndex(int index) {
        try {
            // An out-of-range index, or any exception while formatting, is caught and printed to
            // stderr, and the displayed values stay as they were.
            updateCurrentCurrentProductSettlementData(currentProductSettlementDtoList.get(index));
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the shared progress dialog in case the activity is destroyed while a request
        // started from a button is still showing it.
        CustomProgress.getInstance(context).dismiss();
    }
}
