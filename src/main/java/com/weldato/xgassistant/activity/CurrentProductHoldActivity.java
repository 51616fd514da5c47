/*
 * Shows one held product passed in by intent, loads its details and settlement history, and lets
 * the user adjust its balance, exit it or delete it. Each request goes through a DataLoader with
 * an APIType key, and updateUI switches on that key to route the response. Loading is chained:
 * setViewStatus requests the product info, and updateData renders it. updateData then requests ten
 * settlements, or builds them for customized products, and updateChartData sorts them into both
 * the chart and the list that onSelectedIndex reads. After a successful adjust, exit or delete,
 * every listener in the static productOperations list is told and the activity closes.
 */
package com.weldato.xgassistant.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.CurrentOperationAdapter;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.APIConstant;
import com.weldato.xgassistant.common.APIType;
import com.weldato.xgassistant.dto.request.InvestAdjustCurrentProductDto;
import com.weldato.xgassistant.dto.response.CurrentProductOperationVO;
import com.weldato.xgassistant.dto.response.CurrentProductSettlementDto;
import com.weldato.xgassistant.dto.response.InvestCurrentProductInfoDto;
import com.weldato.xgassistant.dto.response.InvestProductInfoDto;
import com.weldato.xgassistant.handle.CurrentProductSettlementDtoComparator;
import com.weldato.xgassistant.interfacecallback.IAlertDialogOperation;
import com.weldato.xgassistant.interfacecallback.IProductOperation;
import com.weldato.xgassistant.interfacecallback.ISelectedIndex;
import com.weldato.xgassistant.service.api.IDataLoader;
import com.weldato.xgassistant.service.http.DataLoader;
import com.weldato.xgassistant.ui.widget.CurrentSettlementView;
import com.weldato.xgassistant.ui.widget.CustomMeasureListView;
import com.weldato.xgassistant.ui.widget.RoundImageViewByXfermode;
import com.weldato.xgassistant.utils.ApiManagerUtil;
import com.weldato.xgassistant.utils.DateUtil;
import com.weldato.xgassistant.utils.DialogTool;
import com.weldato.xgassistant.utils.HttpUtil;
import com.weldato.xgassistant.utils.ListUtils;
import com.weldato.xgassistant.utils.Netroid;
import com.weldato.xgassistant.utils.NumberUtil;
import com.weldato.xgassistant.utils.ToastUtil;
import com.weldato.xgassistant.utils.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.codehaus.jackson.type.TypeReference;

/**
 * ISelectedIndex lets the settlement chart report a chosen point; IDataLoader lets DataLoader
 * deliver responses to updateUI.
 */
public class CurrentProductHoldActivity extends BaseActivity implements
        ISelectedIndex, IDataLoader {

    @Bind(R.id.tvTitle)
    TextView tvTitle;

    @Bind(R.id.ivLogo)
    RoundImageViewByXfermode ivLogo;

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

    /**
     * Product handed over under the extra key "HomeFragment"; its id goes into every request URL,
     * so the adjust, exit and delete actions need it non-null.
     */
    private InvestProductInfoDto bean;

    private DataLoader dataLoader;

    private CurrentOperationAdapter adapter;

    // 数据源
    private List<CurrentProductSettlementDto> currentProductSettlementDtoList;

    /**
     * Static, so listeners are shared by every instance of this activity and stay registered after
     * finish(); nothing here removes them.
     */
    public static List<IProductOperation> productOperations = new ArrayList<IProductOperation>();


    @Override
    public void beforeInitView() {
        super.beforeInitView();

        // Null when the extra is absent; setViewStatus then skips the logo and the loading, so the
        // labels keep their layout text.
        bean = this.getIntent().getParcelableExtra("HomeFragment");
        // Created before any response can arrive, so updateChartData can append to it without a
        // null check.
        currentProductSettlementDtoList = new ArrayList<CurrentProductSettlementDto>();

        // Passing this twice makes the activity both the request context and the receiver of
        // updateUI calls.
        this.dataLoader = new DataLoader(this, this);

        List<CurrentProductOperationVO> dataList = new ArrayList<CurrentProductOperationVO>();
        // Starts empty so the list view has an adapter before the product info arrives.
        adapter = new CurrentOperationAdapter(this.context, dataList);

    }

    @Override
    public void initView() {
        super.initView();

        // setViewStatus reads bound views, so this layout must be in place and bound before it
        // runs.
        setContentView(R.layout.activity_home_hold_current);
    }

    @Override
    public void setViewStatus() {
        super.setViewStatus();
        tvTitle.setText("持有产品");

        // Chart point selections come back to this activity through onSelectedIndex.
        msvLineChart.register(this);
        list.setAdapter(adapter);

        if (bean != null) {

            // For a customized product the image is hidden and the button shows the first
            // character of the name, e.g. a name starting with "A" shows "A"; the name must
            // therefore be non-empty.
            if (bean.isCustomize()) {

                ivLogo.setVisibility(View.GONE);
                btnLogo.setVisibility(View.VISIBLE);
                btnLogo.setText(bean.getProductName().subSequence(0, 1));
            } else {
                ivLogo.setVisibility(View.VISIBLE);
                btnLogo.setVisibility(View.GONE);
                Netroid.getInstance(this.context).displayImage(bean.getLogoUrl(),
                        ivLogo);
            }

            // Starts the load chain; the reply comes back to updateUI under
            // APIType.getMemberInvestCurrentProductinfo and goes on to updateData.
            dataLoader
                    .processStringRequst(
                            APIConstant.getMemberInvestCurrentProductinfo
                                    + bean.getInvestProductId(),
                            APIType.getMemberInvestCurrentProductinfo,
                            true,
                            "/0/invest/current/product/"
                                    + bean.getInvestProductId(), null);
        }

    }

    public void btnBalance(View view) {

        // The dialog returns the typed text, and nothing is sent until that text passes both
        // checks below.
        DialogTool.createBalanceDialog(this.context,
                new IAlertDialogOperation() {
                    @Override
                    public void setPositiveButton(String value) {
                        // Empty input is rejected first, so Utils.isCorrectNumber only ever sees
                        // non-empty text.
                        if (TextUtils.isEmpty(value)) {
                            ToastUtil.getInstance().showWarning(
                                    CurrentProductHoldActivity.this.context,
                                    "请输入最新余额");
                        } else {
                            if (!Utils.isCorrectNumber(value)) {
                                ToastUtil.getInstance().showWarning(
                                        CurrentProductHoldActivity.this.context,
                                        "请输入正确的金额");
                            } else {
                                // The bean is changed before sending, so the bean handed to
                                // listeners after success already carries the new balance.
                                bean.setBalanceAmount(Double.valueOf(value));
                                InvestAdjustCurrentProductDto investAdjustCurrentProductDto = new InvestAdjustCurrentProductDto();
                                // BigDecimal.valueOf(double) goes through Double.toString, so an
                                // input of "1234.50" is sent as 1234.5 rather than a long binary
                                // expansion.
                                investAdjustCurrentProductDto.setAmount(BigDecimal.valueOf(Double.valueOf(value)));
                                // PUT whose body is the DTO turned into a map; success returns to
                                // updateUI as APIType.adjustCurrentProduct.
                                dataLoader
                                        .processPutJsonObjectRequest(
                                                APIConstant.adjustCurrentProduct
                                                        + bean
                                                        .getInvestProductId(),
                                                Utils.ConvertObjToMap(investAdjustCurrentProductDto),
                                                APIType.adjustCurrentProduct,
                                                "/0/invest/current/product/"
                                                        + bean.getInvestProductId(),
                                                null);
                            }
                        }
                    }
                });

    }

    public void btnExit(View view) {

        DialogTool.createExitDialog(this.context,
                new IAlertDialogOperation() {
                    @Override
                    public void setPositiveButton(String value) {
                        // PUT with no body to the exit address; the dialog value is not used, and
                        // success returns as APIType.exitCurrentProduct.
                        dataLoader
                                .processPutJsonObjectRequest(
                                        HttpUtil.exitCurrentProductAddress(bean
                                                .getInvestProductId()),
                                        null,
                                        APIType.exitCurrentProduct,
                                        "/0/invest/current/product/"
                                                + bean.getInvestProductId()
                                                + "/exit", null);
                    }
                });
    }

    public void btnDelete(View view) {

        DialogTool.createDeleteDialog(this.context,
                new IAlertDialogOperation() {
                    @Override
                    public void setPositiveButton(String value) {
                        // DELETE with no body; the dialog value is not used, and success returns
                        // as APIType.deleteCurrentProduct.
                        dataLoader.processDeleteJsonObjectRequest(
                                APIConstant.deleteCurrentProduct
                                        + bean.getInvestProductId(), null,
                                APIType.deleteCurrentProduct,
                                "/0/invest/current/product/"
                                        + bean.getInvestProductId());
                    }
                });
    }

    @Override
    public void updateUI(String response, int cookieKey, boolean checkNull)
            throws Exception {

        switch (cookieKey) {
            // product info
            case APIType.getMemberInvestCurrentProductinfo:
                // The anonymous TypeReference gives Jackson the exact target type for the product
                // info.
                InvestCurrentProductInfoDto investCurrentProductInfoDto = (InvestCurrentProductInfoDto) HttpUtil.JACKSON_MAPPER
                        .readValue(response,
                                new TypeReference<InvestCurrentProductInfoDto>() {
                                });
                updateData(investCurrentProductInfoDto);
                break;

            // settlement history
            case APIType.getCurrentSettlementByProductId:
                // The TypeReference keeps the element type, so Jackson builds
                // CurrentProductSettlementDto items rather than maps. This local shadows the
                // field, and updateChartData appends it to the field.
                List<CurrentProductSettlementDto> currentProductSettlementDtoList = (List<CurrentProductSettlementDto>) HttpUtil.JACKSON_MAPPER
                        .readValue(response,
                                new TypeReference<List<CurrentProductSettlementDto>>() {
                                });
                updateChartData(currentProductSettlementDtoList);
                break;

            // balance adjusted
            case APIType.adjustCurrentProduct:
                // Records four overview API names with ApiManagerUtil before closing; the exit and
                // delete cases record the same four.
                ApiManagerUtil.getInstance().addApi("getInvestProductOverview");
                ApiManagerUtil.getInstance().addApi("getInvestProductIncomeSpots");
                ApiManagerUtil.getInstance().addApi("getInvestProductMobility");
                ApiManagerUtil.getInstance().addApi("getInvestProductRecoverDateInfoList");

                // Each handler runs in its own try, so one that throws neither stops the others
                // nor prevents finish().
                for (IProductOperation handler : productOperations) {
                    try {
                        handler.onAdjustProduct(bean);
                    } catch (Exception ex) {
                    }
                }
                // Closes only after every listener has been told.
                finish();
                break;

            // product exited
            case APIType.exitCurrentProduct:
                ApiManagerUtil.getInstance().addApi("getInvestProductOverview");
                ApiManagerUtil.getInstance().addApi("getInvestProductIncomeSpots");
                ApiManagerUtil.getInstance().addApi("getInvestProductMobility");
                ApiManagerUtil.getInstance().addApi("getInvestProductRecoverDateInfoList");

                for (IProductOperation handler : productOperations) {
                    try {
                        handler.onExitProduct(bean);
                    } catch (Exception ex) {
                    }
                }
                finish();
                break;
            // product deleted
            case APIType.deleteCurrentProduct:
                ApiManagerUtil.getInstance().addApi("getInvestProductOverview");
                ApiManagerUtil.getInstance().addApi("getInvestProductIncomeSpots");
                ApiManagerUtil.getInstance().addApi("getInvestProductMobility");
                ApiManagerUtil.getInstance().addApi("getInvestProductRecoverDateInfoList");

                for (IProductOperation handler : productOperations) {
                    try {
                        handler.onDeleteProduct(bean);
                    } catch (Exception ex) {
                    }
                }

                finish();
                break;
        }
    }

    private void updateChartData(
            List<CurrentProductSettlementDto> currentProductSettlementDtoList)
            throws Exception {

        // A list that ListUtils reports empty changes nothing: the chart and the labels keep what
        // they showed.
        if (!ListUtils.isEmpty(currentProductSettlementDtoList)) {
            // Sorting comes before both the append and the chart update, so on a first load chart
            // point i and field entry i are the same settlement, which onSelectedIndex relies on.
            Collections.sort(currentProductSettlementDtoList, new CurrentProductSettlementDtoComparator());
            this.currentProductSettlementDtoList.addAll(currentProductSettlementDtoList);

            msvLineChart.updateData(currentProductSettlementDtoList);
            // postInvalidate requests a redraw with the new data.
            msvLineChart.postInvalidate();

            // Before any point is picked, the first entry in sorted order fills the three summary
            // labels.
            updateCurrentCurrentProductSettlementData(currentProductSettlementDtoList
                    .get(0));
        }
    }

    private void updateCurrentCurrentProductSettlementData(
            CurrentProductSettlementDto data) throws Exception {

        // A null entry leaves the three labels as they were.
        if (data != null) {
            tvSettlementDate
                    .setText(DateUtil.dateToString(data.getSettlementDate()));
            // Per-million profit shows four decimals and the annual rate two decimals after
            // NumberUtil.rateConvert, both without thousands separators.
            tvPerMillionProfit
                    .setText(NumberUtil
                            .doubleToDecimalStringWithFourDigits_NoThousandChar(data
                                    .getPerMillionProfit()));
            tvAnnualRevenueRate
                    .setText(NumberUtil
                            .doubleToDecimalStringWithTwoDigits_NoThousandChar(NumberUtil.rateConvert(data
                                    .getAnnualRevenueRate())));
        }

    }

    private void updateData(InvestCurrentProductInfoDto investCurrentProductInfoDto)
            throws Exception {

        // A null DTO does nothing, including sending no history request.
        if (investCurrentProductInfoDto != null) {
            // Holding days become digits followed by 天, e.g. 12 becomes "12天".
            tvCountHoldingDay.setText(String.format("%s天",
                    String.valueOf(investCurrentProductInfoDto
                            .getCountHoldingDay())));
            tvInvestProductName
                    .setText(investCurrentProductInfoDto.getCurrentSeriesName());
            tvProductName.setText(investCurrentProductInfoDto
                    .getInvestProductName());
            btnAnnualRevenueRate
                    .setText(NumberUtil.convertToTwoDigitsPersentStr(investCurrentProductInfoDto
                            .getDisplayAnnualRevenueRate()));

            // The compound-interest flag picks one of two fixed labels.
            if (investCurrentProductInfoDto.getIsCompoundRate()) {
                tvIsCompoundRate.setText("利息复投");
            } else {
                tvIsCompoundRate.setText("不复投");
            }

            tvMemo.setText(investCurrentProductInfoDto.getMemo());
            tvBalanceAmount.setText(NumberUtil
                    .doubleToDecimalStringWithTwoDigits_NoThousandChar(investCurrentProductInfoDto
                            .getBalanceAmount()));
            tvTotalInvestProfit.setText(NumberUtil
                    .doubleToDecimalStringWithTwoDigits_NoThousandChar(investCurrentProductInfoDto
                            .getTotalInvestProfit()));

            // An empty operation list leaves the earlier rows in place, because updateOperation
            // only refreshes on non-empty input.
            updateOperation(investCurrentProductInfoDto.getOperationInfoList());

            // The path is chosen from bean, not from the DTO. bean is non-null here because this
            // response only follows the request made inside setViewStatus's null check.
            if (!bean.isCustomize()) {
                HashMap<String, String> map = new HashMap<String, String>();
                // The count parameter is 10, the same as the number of entries built for
                // customized products.
                map.put("count", "10");
                dataLoader
                        .processStringRequst(
                                HttpUtil.getCurrentSettlementAddress(investCurrentProductInfoDto
                                        .getCurrentProductId()),
                                APIType.getCurrentSettlementByProductId,
                                true,
                                "/0/platform/current/sereis/product/"
                                        + investCurrentProductInfoDto
                                        .getCurrentProductId()
                                        + "/settlement", map);
            } else {
                // customized products: fill the chart with the product's own rate
                List<CurrentProductSettlementDto> dataList = new ArrayList<CurrentProductSettlementDto>();
                // One instance is created outside the loop and added ten times, so all ten slots
                // hold the same object with identical date, rate and profit, and any selected
                // index shows those same values.
                CurrentProductSettlementDto currentProductSettlementDto = new CurrentProductSettlementDto();
                for (int i = 0; i < 10; i++) {
                    currentProductSettlementDto.setSettlementDate(DateUtil.getCurrDate_1());
                    currentProductSettlementDto.setAnnualRevenueRate(investCurrentProductInfoDto.getAnnualRevenueRate());
                    currentProductSettlementDto.setPerMillionProfit(investCurrentProductInfoDto.getPerMillionProfit());
                    dataList.add(currentProductSettlementDto);
                }

                // Customized data goes through the same sort, chart and label path as fetched
                // history.
                updateChartData(dataList);
            }
        }

    }

    /**
     * 更新每日操作界面
     *
     * @param currentProductOperationVOList
     */
    private void updateOperation(
            List<CurrentProductOperationVO> currentProductOperationVOList)
            throws Exception {

        if (!ListUtils.isEmpty(currentProductOperationVOList)) {
            // The adapter contents are replaced through refresh only when the list is non-empty.
            adapter.refresh(currentProductOperationVOList);

        }
    }

    @Override
    public void onSelectedIndex(int index) {
        try {
            updateCurrentCurrentProductSettlementData(this.currentProductSettlementDtoList.get(index));
        } catch (Exception ex) {
            System.err.println(ex.getMessage());
        }
    }

}
