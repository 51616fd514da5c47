/*
 * Shows an investment product taken from the launching intent, loads its details from the server
 * and draws its settlement history in a line chart. setViewStatus shows either a logo image or a
 * button with the name's first character, then requests the product info. updateData fills the
 * text views and operation list, then either fetches settlement data or builds local entries.
 * updateChartData sorts those entries, keeps them in currentProductSettlementDtoList and draws
 * them; chart selections come back through onSelectedIndex, which reads that list by index.
 * Deleting asks for confirmation, notifies the static productOperations handlers and closes the
 * screen.
 */
package com.weldato.xgassistant.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.CurrentOperationAdapter;
import com.weldato.xgassistant.api.ApiResponse;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.type.ResponseMessageType;
import com.weldato.xgassistant.common.util.NumberUtil;
import com.weldato.xgassistant.core.ActionCallbackListener;
import com.weldato.xgassistant.handle.CurrentProductSettlementDtoComparator;
import com.weldato.xgassistant.interfacecallback.IAlertDialogOperation;
import com.weldato.xgassistant.interfacecallback.IProductOperation;
import com.weldato.xgassistant.interfacecallback.ISelectedIndex;
import com.weldato.xgassistant.model.response.CurrentProductOperationVO;
import com.weldato.xgassistant.model.response.CurrentProductSettlementDto;
import com.weldato.xgassistant.model.response.InvestCurrentProductInfoDto;
import com.weldato.xgassistant.model.response.InvestProductInfoDto;
import com.weldato.xgassistant.ui.widget.CurrentSettlementView;
import com.weldato.xgassistant.ui.widget.CustomMeasureListView;
import com.weldato.xgassistant.ui.widget.CustomProgress;
import com.weldato.xgassistant.ui.widget.LoadingLayout;
import com.weldato.xgassistant.utils.BitmapUtil;
import com.weldato.xgassistant.utils.DateUtil;
import com.weldato.xgassistant.utils.DialogTool;
import com.weldato.xgassistant.utils.ListUtils;
import com.weldato.xgassistant.utils.Netroid;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CurrentProductExitActivity extends BaseActivity implements ISelectedIndex {
    /**
     * Product passed in under the "ExitActivity" extra; null when that extra is absent. It
     * supplies the id, logo, customize flag and exit type, and is also the object handed to delete
     * handlers.
     */
    private InvestProductInfoDto bean;
    /**
     * Settlement entries in the order the chart received them, so an index reported by the chart
     * maps to the same entry here.
     */
    private List<CurrentProductSettlementDto> currentProductSettlementDtoList;
    private CurrentOperationAdapter adapter;
    @Bind(R.id.list)
    CustomMeasureListView list;

    @Bind(R.id.ivExitType)
    ImageView ivExitType;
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

    @Bind(R.id.tvInvestProductName)
    TextView tvInvestProductName;
    @Bind(R.id.tvProductName)
    TextView tvProductName;
    @Bind(R.id.btnAnnualRevenueRate)
    Button btnAnnualRevenueRate;
    @Bind(R.id.tvTotalInvestProfit)
    TextView tvTotalInvestProfit;
    @Bind(R.id.tvExpireDate)
    TextView tvExpireDate;
    @Bind(R.id.tvIsCompoundRate)
    TextView tvIsCompoundRate;
    @Bind(R.id.tvMemo)
    TextView tvMemo;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.ivLogo)
    SimpleDraweeView ivLogo;
    @Bind(R.id.btnLogo)
    Button btnLogo;
    @Bind(R.id.loading_layout)
    LoadingLayout loading_layout;

    /**
     * Static, so it is shared by every instance of this screen; each handler is told about a
     * successful delete. Nothing in this class adds or removes entries.
     */
    public static List<IProductOperation> productOperations = new ArrayList<IProductOperation>();

    @Override
    public void initIntentParam(Intent intent) throws Exception {
        super.initIntentParam(intent);
        bean = (InvestProductInfoDto) intent.getSerializableExtra("ExitActivity");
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
        setContentView(R.layout.activity_home_exit_current);
    }

    @Override
    public void setViewStatus() {
        super.setViewStatus();
        tvTitle.setText("退出产品");
        btnAnnualRevenueRate.setTextColor(getResources().getColor(R.color.COLOR_TC2));
        btnAnnualRevenueRate.setBackgroundResource(R.drawable.gray_stroke_corners_circle_exit);
        msvLineChart.register(this);
        list.setAdapter(adapter);
        loading_layout.showLoading();
        // With no product from the intent no request is made, and the loading state set just above
        // is left showing.
        if (bean != null) {
            if (bean.isCustomize()) {
                ivLogo.setVisibility(View.GONE);
                btnLogo.setVisibility(View.VISIBLE);
                // Customized products show a button with the first character of the product name
                // instead of a remote logo.
                btnLogo.setText(bean.getProductName().subSequence(0, 1));
            } else {
                ivLogo.setVisibility(View.VISIBLE);
                btnLogo.setVisibility(View.GONE);
                Netroid.getInstance(context).displayDraweeView(bean.getLogoUrl(), ivLogo);
            }
            appAction.getMemberInvestCurrentProductinfo(bean.getInvestProductId(), true, new ActionCallbackListener<ApiResponse<InvestCurrentProductInfoDto>>() {
                @Override
                public void onSuccess(ApiResponse<InvestCurrentProductInfoDto> data) throws Exception {
                    // Content is shown only after updateData returns; if it throws, the callback's
                    // handling of that exception applies and showContent is not reached.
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

    /**
     * Opens a confirmation dialog; only its positive button starts the delete request, with a
     * progress indicator shown while it runs.
     */
    public void btnDelete(View v) {
        DialogTool.createDeleteDialog(context, new IAlertDialogOperation() {


            @Override
            public void setPositiveButton(String str) {
                CustomProgress.getInstance(context).show(getResources().getString(R.string.loading_text), true, null);
                appAction.deleteCurrentProduct(bean.getInvestProductId(), new ActionCallbackListener<ApiResponse<Void>>() {
                    @Override
                    public void onSuccess(ApiResponse<Void> data) throws Exception {
                        // Handlers are notified and the screen finished only when showMessage
                        // returns true for the response code and message; the progress indicator
                        // is dismissed in either case.
                        if (ResponseMessageType.showMessage(context, data.getRetCode(), data.getInfo().getMessage())) {
                            for (IProductOperation handler : productOperations) {
                                // Each handler runs in its own try so one failing handler does not
                                // stop the rest or the finish.
                                try {
                                    handler.onDeleteProduct(bean);
                                } catch (Exception e) {
                                }
                            }
                            finish();
                        }
                        CustomProgress.getInstance(context).dismiss();
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        CustomProgress.getInstance(context).dismiss();
                        ResponseMessageType.showError(context, errorCode);
                    }
                });
            }
        });
    }

    @Override
    public void onSelectedIndex(int index) {
        try {
            updateCurrentCurrentProductSettlementData(currentProductSettlementDtoList.get(index));
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
    }


    private void updateChartData(List<CurrentProductSettlementDto> dataList) throws Exception {
        // Does nothing when ListUtils reports the list empty, leaving the chart and detail fields
        // unchanged.
        if (!ListUtils.isEmpty(dataList)) {
            Collections.sort(dataList, new CurrentProductSettlementDtoComparator());
            // Appended after sorting so the stored list keeps the chart's order for
            // onSelectedIndex lookups.
            currentProductSettlementDtoList.addAll(dataList);
            msvLineChart.updateData(dataList);
            msvLineChart.postInvalidate();
            // After sorting, the first entry is shown in the detail fields as the default
            // selection.
            updateCurrentCurrentProductSettlementData(dataList.get(0));
        }
    }

    private void updateCurrentCurrentProductSettlementData(CurrentProductSettlementDto bean) throws Exception {
        // A null entry leaves the date, per-million profit and rate fields as they were.
        if (bean != null) {
            tvSettlementDate.setText(DateUtil.DisplayDate(bean.getSettlementDate()));
            tvPerMillionProfit.setText(NumberUtil.doubleToDecimalStringWithFourDigits_NoThousandChar(bean.getPerMillionProfit()));
            // The rate goes through NumberUtil.rateConvert before being formatted to two decimals.
            tvAnnualRevenueRate.setText(NumberUtil.doubleToDecimalStringWithTwoDigits_NoThousandChar(NumberUtil.rateConvert(bean.getAnnualRevenueRate())));
        }
    }

    private void updateData(InvestCurrentProductInfoDto investCurrentProductInfoDto) throws Exception {
        if (investCurrentProductInfoDto != null) {
            // The holding-day count gets a "天" suffix, so 30 is shown as "30天".
            tvCountHoldingDay.setText(String.format("%s天", String.valueOf(investCurrentProductInfoDto.getCountHoldingDay())));
            // The exit type icon comes from the intent product, not from the fetched info.
            ivExitType.setBackgroundResource(BitmapUtil.getExitType_BaoBao(bean.getExitType()));
            tvInvestProductName.setText(investCurrentProductInfoDto.getCurrentSeriesName());
            tvProductName.setText(investCurrentProductInfoDto.getInvestProductName());
            btnAnnualRevenueRate.setText(NumberUtil.convertToTwoDigitsPersentStr(investCurrentProductInfoDto.getDisplayAnnualRevenueRate()));
            // The compound flag picks between the interest-reinvested label and the
            // no-reinvestment label.
            if (investCurrentProductInfoDto.getIsCompoundRate()) {
                tvIsCompoundRate.setText("利息复投");
            } else {
                tvIsCompoundRate.setText("不复投");
            }
            tvMemo.setText(investCurrentProductInfoDto.getMemo());
            tvExpireDate.setText(DateUtil.DisplayDate(investCurrentProductInfoDto.getExpireDate()));
            tvTotalInvestProfit.setText(NumberUtil.doubleToDecimalStringWithOneDigits_NoThousandChar(investCurrentProductInfoDto.getTotalInvestProfit()));

            //OperationList
            updateOperation(investCurrentProductInfoDto.getOperationInfoList());

            // Only non-customized products have settlement history fetched by their current
            // product id; a failure shows the error while the other fields stay filled.
            if (!bean.isCustomize()) {
                appAction.getCurrentSettlementByProductId(investCurrentProductInfoDto.getCurrentProductId(), true, new ActionCallbackListener<ApiResponse<List<CurrentProductSettlementDto>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<CurrentProductSettlementDto>> data) throws Exception {
                        updateChartData(data.getObj());
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        ResponseMessageType.showError(context, errorCode);
                    }
                });
            } else {
                // Customized products have no settlement history: fill the chart with the current values
                CurrentProductSettlementDto currentProductSettlementDto = new CurrentProductSettlementDto();
                // The same entry object is set and added on each of the ten passes, so every slot
                // refers to one entry dated today with the product's current rate and per-million
                // profit.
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
        // An empty operation list leaves the adapter with its initial empty data.
        if (!ListUtils.isEmpty(currentProductOperationVOList)) {
            adapter.refresh(currentProductOperationVOList);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the progress indicator in case the screen is destroyed while a delete request
        // is still showing it.
        CustomProgress.getInstance(context).dismiss();
    }

}
