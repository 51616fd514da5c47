/*
 * Shows one held current product and lets the user delete it. The intent supplies a product
 * summary, and setViewStatus fills the logo and requests detailed info. updateUI routes each
 * response by API type: updateData fills the text views and then either requests settlement points
 * with a count of 10 or builds them locally for customised products, and updateChartData feeds
 * those points to the chart and the settlement views. Chart selections come back through
 * onSelectedIndex, which indexes the accumulated settlement list. A confirmed delete notifies
 * every registered IProductOperation and then finishes.
 */
package com.weldato.xgassistant.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.CurrentOperationAdapter;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.APIConstant;
import com.weldato.xgassistant.common.APIType;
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
import com.weldato.xgassistant.utils.BitmapUtil;
import com.weldato.xgassistant.utils.DateUtil;
import com.weldato.xgassistant.utils.DialogTool;
import com.weldato.xgassistant.utils.HttpUtil;
import com.weldato.xgassistant.utils.ListUtils;
import com.weldato.xgassistant.utils.Netroid;
import com.weldato.xgassistant.utils.NumberUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.codehaus.jackson.type.TypeReference;

public class CurrentProductExitActivity extends BaseActivity implements ISelectedIndex, IDataLoader {
    /**
     * Static, so it outlives any one activity; each handler in it is told about every deletion
     * handled in updateUI.
     */
    public static List<IProductOperation> productOperations = new ArrayList<IProductOperation>();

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

    @Bind(R.id.tvTotalInvestProfit)
    TextView tvTotalInvestProfit;

    @Bind(R.id.tvExpireDate)
    TextView tvExpireDate;
    @Bind(R.id.tvIsCompoundRate)
    TextView tvIsCompoundRate;
    @Bind(R.id.tvMemo)
    TextView tvMemo;

    @Bind(R.id.list)
    CustomMeasureListView list;

    @Bind(R.id.msvLineChart)
    CurrentSettlementView msvLineChart;

    @Bind(R.id.lvBalance)
    LinearLayout lvBalance;

    @Bind(R.id.lvExit)
    LinearLayout lvExit;
    @Bind(R.id.ivExitType)
    ImageView ivExitType;

    @Bind(R.id.tvSettlementDate)
    TextView tvSettlementDate;

    @Bind(R.id.tvPerMillionProfit)
    TextView tvPerMillionProfit;

    @Bind(R.id.tvAnnualRevenueRate)
    TextView tvAnnualRevenueRate;

    @Bind(R.id.tvCountHoldingDay)
    TextView tvCountHoldingDay;
    /**
     * Settlement points in the order they reached the chart; onSelectedIndex uses positions in
     * this list.
     */
    private List<CurrentProductSettlementDto> currentProductSettlementDtoList;
    private CurrentOperationAdapter adapter;
    /**
     * Product summary from the intent; updateData reads it as this.bean because a parameter of the
     * same name shadows it.
     */
    private InvestProductInfoDto bean;
    private DataLoader dataLoader;

    @Override
    public void beforeInitView() {
        super.beforeInitView();
        // A missing extra leaves bean null, and setViewStatus then skips the logo and the info
        // request.
        bean = getIntent().getParcelableExtra("ExitActivity");
        currentProductSettlementDtoList = new ArrayList<CurrentProductSettlementDto>();
        // Both arguments are this activity, which serves as the context and as the IDataLoader
        // whose updateUI receives responses.
        dataLoader = new DataLoader(this, this);

        List<CurrentProductOperationVO> dataList = new ArrayList<CurrentProductOperationVO>();
        // The adapter starts empty and is filled later by updateOperation.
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

        // Both containers stay hidden; nothing in this class shows them again.
        lvBalance.setVisibility(View.GONE);
        lvExit.setVisibility(View.GONE);
        // Passes this activity, an ISelectedIndex, so chart selections can reach onSelectedIndex.
        msvLineChart.register(this);
        list.setAdapter(adapter);
        if (bean != null) {
            // Customised products get no logo image; the first character of the product name is
            // shown on a button instead, which needs a non-empty name.
            if (bean.isCustomize()) {
                ivLogo.setVisibility(View.GONE);
                btnLogo.setVisibility(View.VISIBLE);
                btnLogo.setText(bean.getProductName().subSequence(0, 1));
            } else {
                ivLogo.setVisibility(View.VISIBLE);
                btnLogo.setVisibility(View.GONE);
                Netroid.getInstance(context).displayImage(bean.getLogoUrl(), ivLogo);
            }


            // Fetches detailed info for the held product; the response arrives in updateUI under
            // getMemberInvestCurrentProductinfo.
            dataLoader.processStringRequst(
                    APIConstant.getMemberInvestCurrentProductinfo + bean.getInvestProductId(),
                    APIType.getMemberInvestCurrentProductinfo, true, "/0/invest/current/product/" + bean.getInvestProductId(),
                    null);
        }
    }

    /**
     * Asks for confirmation first; only the positive button sends the delete request, whose result
     * is handled in updateUI. Assumes bean is non-null.
     */
    public void btnDelete(View v) {
        DialogTool.createDeleteDialog(context, new IAlertDialogOperation() {
            @Override
            public void setPositiveButton(String str) {
                dataLoader.processDeleteJsonObjectRequest(APIConstant.deleteCurrentProduct + bean.getInvestProductId(),
                        null, APIType.deleteCurrentProduct, "/0/invest/current/product/" + bean.getInvestProductId());
            }
        });
    }

    @Override
    public void onSelectedIndex(int index) {
        // An index outside the list, as happens before any settlement data arrives, throws and is
        // only printed to standard error, leaving the views unchanged.
        try {
            updateCurrentCurrentProductSettlementData(currentProductSettlementDtoList.get(index));
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
    }

    @Override
    public void updateUI(String responseString, int requestApi, boolean useFullCache) throws Exception {
        // Dispatches on the API type passed back by the loader; unknown types are ignored.
        switch (requestApi) {
            case APIType.getMemberInvestCurrentProductinfo:
                InvestCurrentProductInfoDto investCurrentProductInfoDto = (InvestCurrentProductInfoDto) HttpUtil.JACKSON_MAPPER
                        .readValue(responseString, new TypeReference<InvestCurrentProductInfoDto>() {
                        });
                updateData(investCurrentProductInfoDto);
                break;
            case APIType.deleteCurrentProduct:
                // Registers this API name with ApiManagerUtil before the handlers are notified.
                ApiManagerUtil.getInstance().addApi("getInvestProductIncomeSpots");
                for (IProductOperation handler : productOperations) {
                    // Each handler runs in its own try, so one failing handler neither stops the
                    // rest nor prevents finish().
                    try {
                        handler.onDeleteProduct(bean);
                    } catch (Exception e) {
                    }
                }
                finish();
                break;
            case APIType.getCurrentSettlementByProductId:
                // This local list shadows the field; updateChartData appends its contents to the
                // field.
                List<CurrentProductSettlementDto> currentProductSettlementDtoList = (List<CurrentProductSettlementDto>) HttpUtil.JACKSON_MAPPER
                        .readValue(responseString, new TypeReference<List<CurrentProductSettlementDto>>() {
                        });
                updateChartData(currentProductSettlementDtoList);
                break;
            default:
                break;
        }
    }

    private void updateChartData(List<CurrentProductSettlementDto> dataList) throws Exception {
        if (!ListUtils.isEmpty(dataList)) {
            // Sorting comes first, so the appended list, the chart and the first entry shown below
            // all share the comparator's order.
            Collections.sort(dataList, new CurrentProductSettlementDtoComparator());
            currentProductSettlementDtoList.addAll(dataList);
            msvLineChart.updateData(dataList);
            // postInvalidate asks the chart to redraw on the UI thread once its data has been
            // replaced.
            msvLineChart.postInvalidate();
            // The first sorted point fills the settlement views until the user selects another.
            updateCurrentCurrentProductSettlementData(dataList.get(0));
        }
    }

    private void updateCurrentCurrentProductSettlementData(CurrentProductSettlementDto bean) throws Exception {
        if (bean != null) {
            tvSettlementDate.setText(DateUtil.dateToString(bean.getSettlementDate()));
            // Per-million profit gets four decimals; the rate goes through rateConvert before it
            // is shown with two decimals.
            tvPerMillionProfit.setText(NumberUtil.doubleToDecimalStringWithFourDigits_NoThousandChar(bean.getPerMillionProfit()));
            tvAnnualRevenueRate.setText(NumberUtil.doubleToDecimalStringWithTwoDigits_NoThousandChar(NumberUtil.rateConvert(bean.getAnnualRevenueRate())));
        }

    }

    private void updateData(InvestCurrentProductInfoDto bean) throws Exception {
        if (bean != null) {
            // Adds a day suffix to the holding-day count, e.g. 30 becomes "30天".
            tvCountHoldingDay.setText(String.format("%s天", String.valueOf(bean.getCountHoldingDay())));
            // Exit type and isCustomize come from the intent's summary (this.bean); the other
            // fields come from the fetched info.
            ivExitType.setBackgroundResource(BitmapUtil.getExitType_BaoBao(this.bean.getExitType()));
            tvInvestProductName.setText(bean.getCurrentSeriesName());
            tvProductName.setText(bean.getInvestProductName());
            btnAnnualRevenueRate.setText(NumberUtil.convertToTwoDigitsPersentStr(bean.getDisplayAnnualRevenueRate()));
            if (bean.getIsCompoundRate()) {
                tvIsCompoundRate.setText("利息复投");
            } else {
                tvIsCompoundRate.setText("不复投");
            }

            tvMemo.setText(bean.getMemo());
            tvExpireDate.setText(DateUtil.DisplayDate(bean.getExpireDate()));
            tvTotalInvestProfit.setText(NumberUtil.doubleToDecimalStringWithOneDigits_NoThousandChar(bean.getTotalInvestProfit()));
            updateOperation(bean.getOperationInfoList());

            // Regular products request their settlement history with count set to 10; the response
            // comes back as getCurrentSettlementByProductId.
            if (!this.bean.isCustomize()) {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("count", "10");
                dataLoader.processStringRequst(
                        HttpUtil.getCurrentSettlementAddress(bean.getCurrentProductId()),
                        APIType.getCurrentSettlementByProductId, true, "/0/platform/current/sereis/product/" + bean.getCurrentProductId() + "/settlement", map);
            } else {
                // custom products have no settlement history, so the chart repeats the current values
                CurrentProductSettlementDto currentProductSettlementDto = new CurrentProductSettlementDto();
                // The one DTO is given the same values and added on each pass, so all ten entries
                // are the same object.
                for (int index = 0; index < 10; index++) {
                    currentProductSettlementDto.setSettlementDate(DateUtil.getCurrDate_1());
                    currentProductSettlementDto.setAnnualRevenueRate(bean.getAnnualRevenueRate());
                    currentProductSettlementDto.setPerMillionProfit(bean.getPerMillionProfit());
                    currentProductSettlementDtoList.add(currentProductSettlementDto);
                }
                // The field itself is passed as the chart data.
                updateChartData(currentProductSettlementDtoList);
            }
        }
    }

    private void updateOperation(List<CurrentProductOperationVO> currentProductOperationVOList) throws Exception {
        // When ListUtils.isEmpty reports the list empty, the adapter keeps its current rows.
        if (!ListUtils.isEmpty(currentProductOperationVOList)) {
            adapter.refresh(currentProductOperationVOList);
        }
    }
}
