/*
 * Shows one held money-market investment, lets the user change its balance, exit it or delete it,
 * and charts its recent settlements. beforeInitView reads the product from the intent and builds
 * the loader and the empty adapter; setViewStatus then requests the product details, whose reply
 * fills the fields and requests the settlements, whose reply sorts them, feeds the chart and shows
 * the first one. Every reply arrives in updateUI keyed by request type; the adjust, exit and
 * delete replies mark four overview APIs in ApiManagerUtil, tell each listener in
 * productOperations and close the screen. onSelectedIndex reshows a stored settlement by its
 * index.
 */
package com.weldato.xgassistant.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.OperationAdapter;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.APIConstant;
import com.weldato.xgassistant.common.APIType;
import com.weldato.xgassistant.dto.request.InvestAdjustMonetaryProductDto;
import com.weldato.xgassistant.dto.response.InvestMonetaryProductInfoDto;
import com.weldato.xgassistant.dto.response.InvestProductInfoDto;
import com.weldato.xgassistant.dto.response.MonetaryProductSettlementDto;
import com.weldato.xgassistant.handle.MonetaryProductSettlementDtoComparator;
import com.weldato.xgassistant.interfacecallback.IAlertDialogOperation;
import com.weldato.xgassistant.interfacecallback.IProductOperation;
import com.weldato.xgassistant.interfacecallback.ISelectedIndex;
import com.weldato.xgassistant.service.api.IDataLoader;
import com.weldato.xgassistant.service.http.DataLoader;
import com.weldato.xgassistant.ui.widget.CustomMeasureListView;
import com.weldato.xgassistant.ui.widget.MonetarySettlementView;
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
 * 宝宝持有界面
 */
public class BaoBaoHoldActivity extends BaseActivity implements ISelectedIndex,IDataLoader {

    /**
     * Static, so it is shared by every instance; updateUI calls each entry after a delete, adjust
     * or exit succeeds and ignores any exception one of them throws so the rest still run.
     */
    public static List<IProductOperation> productOperations = new ArrayList<>();
    /**
     * Created over an empty list in beforeInitView and refilled by updateOperation once product
     * details arrive.
     */
    private OperationAdapter adapter;

    /**
     * These package-private fields are assigned by the generated ViewBinder, which is why none is
     * private.
     */
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    // 标题

    @Bind(R.id.ivLogo)
    RoundImageViewByXfermode ivLogo;
    // Logo

    @Bind(R.id.tvInvestProductName)
    TextView tvInvestProductName;
    // 理财产品名称

    @Bind(R.id.tvProductName)
    TextView tvProductName;
    // 产品名称

    @Bind(R.id.btnAnnualRevenueRate)
    Button btnAnnualRevenueRate;
    // 年化收益率

    @Bind(R.id.tvBalanceAmount)
    TextView tvBalanceAmount;
    // 余额

    @Bind(R.id.tvTotalInvestProfit)
    TextView tvTotalInvestProfit;
    // 累计收益

    @Bind(R.id.tvFundCode)
    TextView tvFundCode;
    // 基金编码

    @Bind(R.id.tvJointFund)
    TextView tvJointFund;
    // 联接基金名称

    @Bind(R.id.tvMemo)
    TextView tvMemo;
    // 基金介绍

    @Bind(R.id.list)
    CustomMeasureListView list;
    // 交易记录

    @Bind(R.id.tvSettlementDate)
    TextView tvSettlementDate;

    /**
     * Per-million profit of the settlement being shown, written with four decimals.
     */
    @Bind(R.id.tvPerMillionProfit)
    TextView tvPerMillionProfit;

    /**
     * Annual revenue rate of the settlement being shown, passed through NumberUtil.rateConvert
     * before two-decimal formatting.
     */
    @Bind(R.id.tvAnnualRevenueRate)
    TextView tvAnnualRevenueRate;

    /**
     * Chart of settlements; setViewStatus passes this activity to its register method.
     */
    @Bind(R.id.msvLineChart)
    MonetarySettlementView msvLineChart;

    /**
     * Days the product has been held, written as the count followed by 天, for example 15 gives
     * 15天.
     */
    @Bind(R.id.tvCountHoldingDay)
    TextView tvCountHoldingDay;

    /**
     * Sends every request in this class; each call carries the APIType constant that updateUI
     * switches on.
     */
    private DataLoader dataLoader;
    /**
     * Product passed in under the intent key HomeFragment; btnBalance overwrites its balance, and
     * the same object is handed to the listeners in updateUI.
     */
    private InvestProductInfoDto bean;
    /**
     * Sorted settlements in chart order, read by onSelectedIndex; the shown code appends to it and
     * never clears it.
     */
    private List<MonetaryProductSettlementDto> monetaryProductSettlementList;

    @Override
    public void beforeInitView() {
        super.beforeInitView();
        // May be null when the extra is missing, which setViewStatus checks before loading
        // anything.
        bean = getIntent().getParcelableExtra("HomeFragment");
        monetaryProductSettlementList = new ArrayList<>();
        dataLoader = new DataLoader(this,this);
        // An empty list lets the list view get a working adapter before any operation records are
        // loaded.
        List<InvestMonetaryProductInfoDto.OperationInfoListEntity> dataList = new ArrayList<>();
        adapter = new OperationAdapter(context,dataList);
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_home_hold_monetary);
    }

    /**
     * Needs bean, dataLoader and adapter from beforeInitView and the views from the layout set in
     * initView.
     */
    @Override
    public void setViewStatus() {
        super.setViewStatus();
        tvTitle.setText("持有产品");
        msvLineChart.register(this);
        list.setAdapter(adapter);
        if (bean != null) {
            Netroid.getInstance(context).displayImage(bean.getLogoUrl(), ivLogo);
            // The product's investProductId picks both the URL and the cache key; for id 42 the
            // key is /0/invest/monetary/product/42, the same key the balance and delete requests
            // pass.
            String remostUrl = HttpUtil.getMemberInvestMonetaryProductinfoAddress(bean.getInvestProductId());
            String cacheKey = "/0/invest/monetary/product/" + bean.getInvestProductId();
            // The reply comes back to updateUI as getMemberInvestMonetaryProductinfo and is
            // handled by updateData.
            dataLoader.processStringRequst(remostUrl, APIType.getMemberInvestMonetaryProductinfo,true,cacheKey,null);
        }
    }

    public void btnBalance(View view) {

        DialogTool.createBalanceDialog(context, new IAlertDialogOperation() {
            @Override
            public void setPositiveButton(final String value) {
                // Checks run empty first, then format, so Double.valueOf only ever parses a string
                // Utils.isCorrectNumber accepted.
                if (TextUtils.isEmpty(value)) {
                    ToastUtil.getInstance().showWarning(context, "请输入最新余额");
                } else if (!Utils.isCorrectNumber(value)) {
                    ToastUtil.getInstance().showWarning(context, "请输入正确的金额");
                } else {

                    // The local product takes the new balance before the request is sent, so
                    // listeners told in updateUI see the updated amount.
                    bean.setBalanceAmount(Double.valueOf(value));
                    InvestAdjustMonetaryProductDto investAdjustMonetaryProductDto = new InvestAdjustMonetaryProductDto();
                    // BigDecimal.valueOf goes through Double.toString, so an input of 1234.5 is
                    // sent as 1234.5 rather than the long exact binary expansion of the double.
                    investAdjustMonetaryProductDto.setAmount(BigDecimal.valueOf(Double.valueOf(value)));
                    // PUT to the adjust path plus the product id, with the request object turned
                    // into a map as the body; the reply arrives as adjustMonetaryProduct.
                    dataLoader.processPutJsonObjectRequest( APIConstant.adjustMonetaryProduct + bean.getInvestProductId(),
                            Utils.ConvertObjToMap(investAdjustMonetaryProductDto), APIType.adjustMonetaryProduct,
                            "/0/invest/monetary/product/" + bean.getInvestProductId(),null);
                }
            }
        });
    }

    /**
     * The dialog's text value is not used; confirming sends a PUT with no body and a cache key
     * ending in /exit.
     */
    public void btnExit(View view) {
        DialogTool.createExitDialog(context, new IAlertDialogOperation() {
            @Override
            public void setPositiveButton(final String value) {
                dataLoader.processPutJsonObjectRequest(HttpUtil.exitMonetaryProductAddress(bean.getInvestProductId()),
                        null,
                        APIType.exitMonetaryProduct,
                        "/0/invest/monetary/product/" + bean.getInvestProductId() + "/exit",
                        null);
            }
        });
    }

    /**
     * Confirming sends a DELETE for this product; the reply arrives as deleteMonetaryProduct and
     * closes the screen.
     */
    public void btnDelete(View view) {
        DialogTool.createDeleteDialog(context, new IAlertDialogOperation() {
            @Override
            public void setPositiveButton(final String value) {
                dataLoader.processDeleteJsonObjectRequest(APIConstant.deleteMonetaryProduct + bean.getInvestProductId(),
                        null,APIType.deleteMonetaryProduct,
                        "/0/invest/monetary/product/" + bean.getInvestProductId());
            }
        });
    }

    @Override
    public void updateUI(String json, int requestType, boolean isSuccess) throws Exception {
        switch (requestType) {
            // The three change cases share one pattern: mark the four overview APIs in
            // ApiManagerUtil, tell every listener about the product, then finish.
            case APIType.deleteMonetaryProduct:
                ApiManagerUtil.getInstance().addApi("getInvestProductOverview");
                ApiManagerUtil.getInstance().addApi("getInvestProductIncomeSpots");
                ApiManagerUtil.getInstance().addApi("getInvestProductMobility");
                ApiManagerUtil.getInstance().addApi("getInvestProductRecoverDateInfoList");

                for (IProductOperation handler : productOperations) {
                    try {
                        handler.onDeleteProduct(bean);
                    } catch (Exception e) {
                    }
                }
                // finish comes after the listener loop, so each listener gets the product before
                // the screen closes, even if one of them throws.
                finish();
                break;
            case APIType.adjustMonetaryProduct:
                ApiManagerUtil.getInstance().addApi("getInvestProductOverview");
                ApiManagerUtil.getInstance().addApi("getInvestProductIncomeSpots");
                ApiManagerUtil.getInstance().addApi("getInvestProductMobility");
                ApiManagerUtil.getInstance().addApi("getInvestProductRecoverDateInfoList");
                for (IProductOperation handler : productOperations) {
                    try {
                        handler.onAdjustProduct(bean);
                    } catch (Exception e) {
                    }
                }
                finish();
                break;
            case APIType.exitMonetaryProduct:
                ApiManagerUtil.getInstance().addApi("getInvestProductOverview");
                ApiManagerUtil.getInstance().addApi("getInvestProductIncomeSpots");
                ApiManagerUtil.getInstance().addApi("getInvestProductMobility");
                ApiManagerUtil.getInstance().addApi("getInvestProductRecoverDateInfoList");
                for (IProductOperation handler : productOperations) {
                    try {
                        handler.onExitProduct(bean);
                    } catch (Exception e) {
                    }
                }
                finish();
                break;
            case APIType.getMonetaryProductSettlementByProductId:
                // The TypeReference keeps the list's element type, so Jackson builds
                // MonetaryProductSettlementDto objects instead of maps.
                List<MonetaryProductSettlementDto> monetaryProductSettlementDtos =(List<MonetaryProductSettlementDto>) HttpUtil.JACKSON_MAPPER.readValue(json,
                        new TypeReference<List<MonetaryProductSettlementDto>>() {
                        });
                updateChartData(monetaryProductSettlementDtos);
                break;
            case APIType.getMemberInvestMonetaryProductinfo:

                InvestMonetaryProductInfoDto investMonetaryProductInfoDto =(InvestMonetaryProductInfoDto) HttpUtil.JACKSON_MAPPER.readValue(json,
                            new TypeReference<InvestMonetaryProductInfoDto>() {
                            });

                updateData(investMonetaryProductInfoDto);
                break;
        }
    }

    /**
     * A null or empty list changes nothing. Otherwise the chart and the stored list receive the
     * same sorted list, so an index chosen on the chart points at the same settlement in
     * monetaryProductSettlementList, and element 0 of that order is shown first.
     */
    private void updateChartData(final List<MonetaryProductSettlementDto> monetaryProductSettlementDtos) throws Exception{
        if (!ListUtils.isEmpty(monetaryProductSettlementDtos)) {
            Collections.sort(monetaryProductSettlementDtos, new MonetaryProductSettlementDtoComparator());
            monetaryProductSettlementList.addAll(monetaryProductSettlementDtos);
            msvLineChart.updateData(monetaryProductSettlementDtos);
            // postInvalidate asks for a redraw and may be called from any thread.
            msvLineChart.postInvalidate();
            updateCurrentMonetaryProductSettlementData(monetaryProductSettlementDtos.get(0));
        }
    }

    /**
     * Fills the date, per-million profit and rate for one settlement; a null settlement leaves the
     * views as they were.
     */
    private void updateCurrentMonetaryProductSettlementData(final MonetaryProductSettlementDto bean) throws Exception {
        if (bean != null) {
            tvSettlementDate.setText(DateUtil.dateToString(bean.getSettlementDate()));
            tvPerMillionProfit.setText(NumberUtil.doubleToDecimalStringWithFourDigits_NoThousandChar(bean.getPerMillionProfit()));
            tvAnnualRevenueRate.setText(NumberUtil.doubleToDecimalStringWithTwoDigits_NoThousandChar(
                    NumberUtil.rateConvert(bean.getAnnualRevenueRate())));
        }
    }

    /**
     * The parameter shadows the bean field, so within this method bean is the freshly loaded
     * details, not the product from the intent.
     */
    private void updateData(final InvestMonetaryProductInfoDto bean) throws Exception{
        if (bean != null) {
            tvCountHoldingDay.setText(String.format("%s天",String.valueOf(bean.getCountHoldingDay())));
            tvInvestProductName.setText(bean.getInvestProductName());
            tvProductName.setText(bean.getProductName());
            btnAnnualRevenueRate.setText(NumberUtil.convertToTwoDigitsPersentStr(bean.getAnnualRevenueRate()));
            tvFundCode.setText(bean.getFundCode());
            tvJointFund.setText(bean.getFundName());
            tvMemo.setText(bean.getMemo());
            tvBalanceAmount.setText(NumberUtil.doubleToDecimalStringWithTwoDigits_NoThousandChar(bean.getBalanceAmount()));
            tvTotalInvestProfit.setText(NumberUtil.doubleToDecimalStringWithTwoDigits_NoThousandChar(bean.getTotalInvestProfit()));
            // The settlement request below is sent only after the details arrive, because it needs
            // their monetaryProductId.
            updateOperation(bean.getOperationInfoList());

            HashMap<String,String> map = new HashMap<>();
            // Sent as the count parameter with value 10 on the settlement request.
            map.put("count","10");
            // The reply arrives in updateUI as getMonetaryProductSettlementByProductId and goes to
            // updateChartData.
            dataLoader.processStringRequst(HttpUtil.getMonetarySettlementAddress(bean.getMonetaryProductId()), APIType.getMonetaryProductSettlementByProductId,true,
                    "/0/platform/monetary/sereis/product/" + bean.getMonetaryProductId() + "/settlement",map);
        }
    }

    private void updateOperation(final List<InvestMonetaryProductInfoDto.OperationInfoListEntity> operationInfoListEntityList)
            throws Exception{
        // A null or empty list leaves the adapter's current rows in place.
        if (!ListUtils.isEmpty(operationInfoListEntityList)) {
            adapter.refresh(operationInfoListEntityList);
        }
    }

    /**
     * An index outside the stored list, for example 0 before any settlements have loaded, makes
     * get throw; the message is printed to standard error and the views stay unchanged.
     */
    @Override
    public void onSelectedIndex(final int selectedIndex) {
        try {
            updateCurrentMonetaryProductSettlementData(monetaryProductSettlementList.get(selectedIndex));
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
    }
}
