/*
 * Shows one monetary product that the user has exited, with its details, its operation history and
 * a chart of settlement results, and lets the user delete it. The product arrives as an intent
 * extra; setViewStatus shows a loading state and requests the product details by its id. When the
 * details arrive, updateData fills the text views and the adapter, then requests the settlement
 * history, which updateChartData sorts, keeps in a list and hands to the chart. Chart taps come
 * back through onSelectedIndex as indexes into that same list. Deleting asks for confirmation,
 * calls the service, notifies the static productOperations listeners and closes the screen.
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
import com.weldato.xgassistant.adapter.OperationAdapter;
import com.weldato.xgassistant.api.ApiResponse;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.type.ResponseMessageType;
import com.weldato.xgassistant.common.util.NumberUtil;
import com.weldato.xgassistant.core.ActionCallbackListener;
import com.weldato.xgassistant.handle.MonetaryProductSettlementDtoComparator;
import com.weldato.xgassistant.interfacecallback.IAlertDialogOperation;
import com.weldato.xgassistant.interfacecallback.IProductOperation;
import com.weldato.xgassistant.interfacecallback.ISelectedIndex;
import com.weldato.xgassistant.model.response.InvestMonetaryProductInfoDto;
import com.weldato.xgassistant.model.response.InvestProductInfoDto;
import com.weldato.xgassistant.model.response.MonetaryProductSettlementDto;
import com.weldato.xgassistant.ui.widget.CustomMeasureListView;
import com.weldato.xgassistant.ui.widget.CustomProgress;
import com.weldato.xgassistant.ui.widget.LoadingLayout;
import com.weldato.xgassistant.ui.widget.MonetarySettlementView;
import com.weldato.xgassistant.utils.BitmapUtil;
import com.weldato.xgassistant.utils.DateUtil;
import com.weldato.xgassistant.utils.DialogTool;
import com.weldato.xgassistant.utils.ListUtils;
import com.weldato.xgassistant.utils.Netroid;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MonetaryProductExitActivity extends BaseActivity implements ISelectedIndex {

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
    @Bind(R.id.tvTotalInvestProfit)
    TextView tvTotalInvestProfit;
    @Bind(R.id.tvExpireDate)
    TextView tvExpireDate;
    @Bind(R.id.tvFundCode)
    TextView tvFundCode;
    @Bind(R.id.tvFundName)
    TextView tvFundName;
    @Bind(R.id.tvMemo)
    TextView tvMemo;
    @Bind(R.id.list)
    CustomMeasureListView list;

    @Bind(R.id.msvLineChart)
    MonetarySettlementView msvLineChart;

    /**
     * Created with an empty list before the views exist; it is only refilled when the details
     * response carries operations.
     */
    private OperationAdapter adapter;

    @Bind(R.id.ivExitType)
    ImageView ivExitType;//退出类型
    @Bind(R.id.tvSettlementDate)
    TextView tvSettlementDate;//日期
    @Bind(R.id.tvPerMillionProfit)
    TextView tvPerMillionProfit;//每万份收益
    @Bind(R.id.tvAnnualRevenueRate)
    TextView tvAnnualRevenueRate;//七日年化率
    @Bind(R.id.tvCountHoldingDay)
    TextView tvCountHoldingDay;//累计持有天数

    @Bind(R.id.loading_layout)
    LoadingLayout loading_layout;
    /**
     * Holds the settlement records in the same sorted order the chart received, so an index
     * reported by the chart maps straight to an entry here.
     */
    private List<MonetaryProductSettlementDto> monetaryProductSettlementList;
    /**
     * The product passed in under the extra key "ExitActivity". If it is null, no request is made
     * and the screen stays in its loading state.
     */
    private InvestProductInfoDto bean;

    @Override
    public void initIntentParam(Intent intent) throws Exception {
        super.initIntentParam(intent);
        bean = (InvestProductInfoDto) getIntent().getSerializableExtra("ExitActivity");
    }

    @Override
    public void beforeInitView() {
        super.beforeInitView();
        // Created here so onSelectedIndex and updateChartData always have a list to use, even
        // before any data has loaded.
        monetaryProductSettlementList = new ArrayList<>();
        List<InvestMonetaryProductInfoDto.OperationInfoListEntity> dataList = new ArrayList<>();
        adapter = new OperationAdapter(context, dataList);
    }

    /**
     * Static, so every listener registered anywhere is told when any product is deleted from this
     * screen.
     */
    public static List<IProductOperation> productOperations = new ArrayList<>();

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_home_exit_monetary);
    }

    @Override
    public void setViewStatus() {
        super.setViewStatus();

        tvTitle.setText("退出产品");
        btnAnnualRevenueRate.setTextColor(getResources().getColor(R.color.COLOR_TC2));
        btnAnnualRevenueRate.setBackgroundResource(R.drawable.gray_stroke_corners_circle_exit);
        // Registering this activity is what routes a chart selection to onSelectedIndex.
        msvLineChart.register(this);
        list.setAdapter(adapter);

        // Stays visible until the details request ends: success switches to the content and
        // failure to the error view.
        loading_layout.showLoading();

        //加载数据
        if (bean != null) {
            //基金图标
            Netroid.getInstance(context).displayDraweeView(bean.getLogoUrl(), ivLogo);


            //获取详细信息
            appAction.getMemberInvestMonetaryProductinfo(bean.getInvestProductId(), true, new ActionCallbackListener<ApiResponse<InvestMonetaryProductInfoDto>>() {
                @Override
                public void onSuccess(ApiResponse<InvestMonetaryProductInfoDto> data) throws Exception {
                    // updateData ignores a null body, but the content is still shown, just with
                    // empty fields.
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

    //点击删除
    public void btnDelete(View v) {
        // Only the dialog's positive button leads to deletion; any other choice leaves the product
        // untouched.
        DialogTool.createDeleteDialog(context, new IAlertDialogOperation() {
            @Override
            public void setPositiveButton(String str) {
                // The progress dialog is dismissed in both callbacks, so it never stays up once
                // the service answers.
                CustomProgress.getInstance(context).show(getResources().getString(R.string.loading_text), true, null);

                //退出产品
                appAction.deleteMonetaryProduct(bean.getInvestProductId(), new ActionCallbackListener<ApiResponse<Void>>() {
                    @Override
                    public void onSuccess(ApiResponse<Void> data) throws Exception {
                        //显示提示信息
                        if (ResponseMessageType.showMessage(context, data.getRetCode(), data.getInfo().getMessage())) {
                            for (IProductOperation handler : productOperations) {
                                // Each listener is called inside its own try, so one that throws
                                // does not stop the others or the finish call.
                                try {
                                    handler.onDeleteProduct(bean);
                                } catch (Exception ex) {

                                }
                            }
                            //退出界面
                            finish();
                        }
                        // This still runs after finish(), since finish only schedules the close,
                        // so the progress is closed on both outcomes.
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
            // An index outside the stored list, for example a tap before the history has loaded,
            // throws; the exception is caught and the display is left as it was.
            updateCurrentMonetaryProductSettlementData(monetaryProductSettlementList.get(index));
        } catch (Exception ex) {
            System.err.println(ex.getMessage());
        }
    }

    //更新图表统计数据
    private void updateChartData(List<MonetaryProductSettlementDto> dataList) throws Exception {
        if (!ListUtils.isEmpty(dataList)) {
            // The sort reorders the response list in place before it is stored and charted, so the
            // chart's points and the stored list share one order.
            Collections.sort(dataList, new MonetaryProductSettlementDtoComparator());
            // Records are appended rather than replacing the list, so indexes only match the chart
            // if this runs once.
            monetaryProductSettlementList.addAll(dataList);
            msvLineChart.updateData(dataList);
            // postInvalidate asks for a redraw without requiring the caller to be on the UI
            // thread.
            msvLineChart.postInvalidate();

            // The first record after sorting is shown until the user picks another point. With
            // three records, the one the comparator puts first fills the date, profit and rate
            // fields.
            updateCurrentMonetaryProductSettlementData(dataList.get(0));
        }
    }

    //更新选中的统计数据
    private void updateCurrentMonetaryProductSettlementData(MonetaryProductSettlementDto bean) throws Exception {
        //结算日期
        if (bean != null) {
            tvSettlementDate.setText(DateUtil.DisplayDate(bean.getSettlementDate()));
            //万份收益
            tvPerMillionProfit.setText(NumberUtil.doubleToDecimalStringWithFourDigits_NoThousandChar(bean.getPerMillionProfit()));
            //七日年华率
            tvAnnualRevenueRate.setText(NumberUtil.doubleToDecimalStringWithTwoDigits_NoThousandChar(NumberUtil.rateConvert(bean.getAnnualRevenueRate())));
        }
    }

    //更新数据
    private void updateData(InvestMonetaryProductInfoDto investMonetaryProductInfoDto) throws Exception {
        if (investMonetaryProductInfoDto != null) {
            // The holding days are printed with the day suffix; for example, 12 becomes "12天".
            tvCountHoldingDay.setText(String.format("%s天", String.valueOf(investMonetaryProductInfoDto.getCountHoldingDay())));
            // The exit type comes from the product passed in the intent, not from the details
            // response.
            ivExitType.setBackgroundResource(BitmapUtil.getExitType_BaoBao(bean.getExitType()));
            tvInvestProductName.setText(investMonetaryProductInfoDto.getInvestProductName());
            tvProductName.setText(investMonetaryProductInfoDto.getProductName());
            btnAnnualRevenueRate.setText(NumberUtil.convertToTwoDigitsPersentStr(investMonetaryProductInfoDto.getAnnualRevenueRate()));
            tvFundCode.setText(investMonetaryProductInfoDto.getFundCode());
            tvFundName.setText(investMonetaryProductInfoDto.getFundName());
            tvMemo.setText(investMonetaryProductInfoDto.getMemo());
            tvExpireDate.setText(DateUtil.DisplayDate(investMonetaryProductInfoDto.getExpireDate()));
            // Total profit is shown with one decimal, while the per-ten-thousand profit uses four.
            tvTotalInvestProfit.setText(NumberUtil.doubleToDecimalStringWithOneDigits_NoThousandChar(investMonetaryProductInfoDto.getTotalInvestProfit()));
            // An empty or null operation list leaves the adapter's current rows, which start out
            // empty, unchanged.
            updateOperation(investMonetaryProductInfoDto.getOperationInfoList());

            //加载收益走势数据
            appAction.getMonetaryProductSettlementByProductId(investMonetaryProductInfoDto.getMonetaryProductId(), true, new ActionCallbackListener<ApiResponse<List<MonetaryProductSettlementDto>>>() {
                @Override
                public void onSuccess(ApiResponse<List<MonetaryProductSettlementDto>> data) throws Exception {
                    updateChartData(data.getObj());
                }

                @Override
                public void onFailure(int errorCode) {
                    // A failed history request only shows the error; the content view is already
                    // visible and the chart stays empty.
                    ResponseMessageType.showError(context, errorCode);
                }
            });
        }
    }


    //更新交易历史记录
    private void updateOperation(List<InvestMonetaryProductInfoDto.OperationInfoListEntity> myMonetaryOperationDtoList) throws Exception {
        if (!ListUtils.isEmpty(myMonetaryOperationDtoList)) {
            adapter.refresh(myMonetaryOperationDtoList);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the progress dialog from a pending delete if the screen is destroyed before the
        // service answers.
        CustomProgress.getInstance(context).dismiss();
    }
}
