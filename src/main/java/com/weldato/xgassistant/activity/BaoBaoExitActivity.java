/*
 * Shows one invested money-market product, lets the user delete it, and charts its recent
 * settlements. The product arrives as an intent extra, and setViewStatus requests the product's
 * detail. The detail response fills the text views and the operation list, then requests the
 * settlement series, which feeds the line chart and the settlement labels. Every server response
 * comes back through updateUI, switched on the request type, and chart selections come back
 * through onSelectedIndex. Deleting the product notifies each listener in the static
 * productOperations list and closes the screen.
 */
package com.weldato.xgassistant.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.OperationAdapter;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.APIConstant;
import com.weldato.xgassistant.common.APIType;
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

/**
 * ISelectedIndex lets the chart report a selected point, and IDataLoader lets DataLoader hand back
 * responses. Both callbacks are wired up in the setup methods below.
 */
public class BaoBaoExitActivity  extends BaseActivity implements ISelectedIndex,
        IDataLoader {


    /**
     * 产品删除后需要通知的监听者
     */
    public static List<IProductOperation> productOperations = new ArrayList<>();
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.ivLogo)
    RoundImageViewByXfermode ivLogo;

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
     * Created in beforeInitView with this activity as its IDataLoader, so each request made
     * through it ends in updateUI.
     */
    private DataLoader dataLoader;

    /**
     * The product passed in under the "ExitActivity" extra, or null when that extra is missing.
     * Its id drives both the detail request and the delete request, and its exit type picks the
     * exit icon.
     */
    private InvestProductInfoDto bean;

    private OperationAdapter adapter;

    /**
     * Holds the settlements received so far, in the comparator's order. Indexes passed to
     * onSelectedIndex are looked up here.
     */
    private List<MonetaryProductSettlementDto> monetaryProductSettlementList;



    /**
     * Runs before the layout is set, so it only prepares state. The adapter starts with an empty
     * list and is filled later by updateOperation.
     */
    @Override
    public void beforeInitView() {
        super.beforeInitView();

        bean = (InvestProductInfoDto) getIntent().getParcelableExtra("ExitActivity");
        monetaryProductSettlementList = new ArrayList<>();

        dataLoader =  new DataLoader(BaoBaoExitActivity.this, this);

        List<InvestMonetaryProductInfoDto.OperationInfoListEntity> dataList = new ArrayList<>();
        adapter = new OperationAdapter(context, dataList);
    }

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

        lvBalance.setVisibility(View.GONE);
        lvExit.setVisibility(View.GONE);

        // Registers this activity as the chart's selection listener, which is what leads to
        // onSelectedIndex.
        msvLineChart.register(this);

        list.setAdapter(adapter);


        if (bean==null)
            return;

        Netroid.getInstance(context).displayImage(
                bean.getLogoUrl(), ivLogo);

        // The detail response reaches updateUI as getMemberInvestMonetaryProductinfo. No parameter
        // map is passed here, unlike the settlement request.
        dataLoader.processStringRequst(
                HttpUtil.getMemberInvestMonetaryProductinfoAddress(bean.getInvestProductId()),
                APIType.getMemberInvestMonetaryProductinfo, true,
                "/0/invest/monetary/product/"+
                        bean.getInvestProductId(), null );

    }


    /**
     * Asks for confirmation first. Only the dialog's positive button sends the delete request, and
     * its success arrives in updateUI as deleteMonetaryProduct.
     */
    public void btnDelete(View view) {

        DialogTool.createDeleteDialog(context,
                new IAlertDialogOperation() {
                    @Override
                    public void setPositiveButton(String value) {

                        dataLoader.processDeleteJsonObjectRequest(
                                APIConstant.deleteMonetaryProduct +
                                        bean.getInvestProductId(), null,
                                APIType.deleteMonetaryProduct,
                                "/0/invest/monetary/product/"+bean.getInvestProductId());
                    }
                });
    }


    /**
     * Shows the settlement at the chart's selected index. An index outside the list throws inside
     * the try; the message is printed to standard error and the labels stay unchanged.
     */
    @Override
    public void onSelectedIndex(int index) {

        try {
            updateCurrentMonetaryProductSettlementData(monetaryProductSettlementList
                    .get(index));
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
    }


    /**
     * Parses and routes each response by the request type it was sent with, and ignores any type
     * not listed here. Parse errors propagate out as the declared exception.
     */
    @Override
    public void updateUI(String response, int type, boolean forceUpdate) throws Exception {


        switch (type) {
            case APIType.deleteMonetaryProduct: {

                //刷新投资组合
                ApiManagerUtil.getInstance().addApi("getInvestProductIncomeSpots");
                // Each listener is called inside its own try, so one that throws does not stop the
                // rest from being told. The screen closes only after all of them have run.
                for (IProductOperation handler: productOperations){
                    try{
                        handler.onDeleteProduct(bean);
                    } catch (Exception e){
                        continue;
                    }
                }

                //关闭窗口
                finish();
                break;
            }
            case APIType.getMemberInvestMonetaryProductinfo: {

                InvestMonetaryProductInfoDto investMonetaryProductInfoDto = (InvestMonetaryProductInfoDto) HttpUtil.JACKSON_MAPPER
                        .readValue(
                                response,
                                new TypeReference<InvestMonetaryProductInfoDto>() {
                                });
                updateData(investMonetaryProductInfoDto);
                break;
            }
            case APIType.getMonetaryProductSettlementByProductId: {

                // The TypeReference carries the element type, so Jackson builds
                // MonetaryProductSettlementDto items rather than generic maps.
                List<MonetaryProductSettlementDto> monetaryProductSettlementDtos = (List<MonetaryProductSettlementDto>) HttpUtil.JACKSON_MAPPER
                        .readValue(
                                response,
                                new TypeReference<List<MonetaryProductSettlementDto>>() {
                                });

                updateChartData(monetaryProductSettlementDtos);

                break;
            }
        }
    }

    /**
     * Does nothing on a null or empty list. Otherwise it sorts the list in place with the
     * comparator, so the chart, the stored list and the labels share that order. The labels then
     * show the first entry after sorting.
     */
    private void updateChartData(
            List<MonetaryProductSettlementDto> monetaryProductSettlementDtos)
            throws Exception {

        if (!ListUtils.isEmpty(monetaryProductSettlementDtos)) {

            Collections
                    .sort(monetaryProductSettlementDtos,
                            new MonetaryProductSettlementDtoComparator());

            // Appends rather than replaces, so chart indexes line up with this list only while it
            // holds a single response.
            monetaryProductSettlementList
                    .addAll(monetaryProductSettlementDtos);

            msvLineChart.updateData(monetaryProductSettlementDtos);
            msvLineChart.postInvalidate();
            updateCurrentMonetaryProductSettlementData(monetaryProductSettlementDtos
                    .get(0));
        }

    }

    /**
     * A null settlement leaves all three labels as they were. The rate passes through
     * NumberUtil.rateConvert before two-digit formatting, while the per-million profit is shown
     * with four digits.
     */
    private void updateCurrentMonetaryProductSettlementData(
            MonetaryProductSettlementDto bean) throws Exception {
        if (bean != null) {

            tvSettlementDate.setText(DateUtil.dateToString(bean
                    .getSettlementDate()));
            tvPerMillionProfit
                    .setText(NumberUtil
                            .doubleToDecimalStringWithFourDigits_NoThousandChar(bean
                                    .getPerMillionProfit()));
            tvAnnualRevenueRate.setText(NumberUtil
                    .doubleToDecimalStringWithTwoDigits_NoThousandChar(NumberUtil
                            .rateConvert(bean.getAnnualRevenueRate())));
        }
    }


    /**
     * Fills the detail fields from the response, then chains the settlement request, so the chart
     * loads only after a non-null detail response. For example, a holding-day count of 30 displays
     * as "30天".
     */
    private void updateData(
             InvestMonetaryProductInfoDto investMonetaryProductInfoDto)
            throws Exception {

        if (investMonetaryProductInfoDto != null) {

            tvCountHoldingDay.setText(String.format("%s天", String.valueOf(investMonetaryProductInfoDto.getCountHoldingDay())));
            // The exit icon comes from the intent's product, not from this response.
            ivExitType.setBackgroundResource(BitmapUtil.getExitType_BaoBao(bean.getExitType()));
            tvInvestProductName.setText(investMonetaryProductInfoDto.getInvestProductName());
            tvProductName.setText(investMonetaryProductInfoDto.getProductName());
            btnAnnualRevenueRate.setText(NumberUtil.convertToTwoDigitsPersentStr(investMonetaryProductInfoDto.getAnnualRevenueRate()));
            tvFundCode.setText(investMonetaryProductInfoDto.getFundCode());
            tvFundName.setText(investMonetaryProductInfoDto.getFundName());
            tvMemo.setText(investMonetaryProductInfoDto.getMemo());

            tvExpireDate.setText(DateUtil
                    .DisplayDate(investMonetaryProductInfoDto
                            .getExpireDate()));
            tvTotalInvestProfit
                    .setText(NumberUtil
                            .doubleToDecimalStringWithOneDigits_NoThousandChar(investMonetaryProductInfoDto
                                    .getTotalInvestProfit()));

            updateOperation(investMonetaryProductInfoDto.getOperationInfoList());
            HashMap<String, String> params = new HashMap<String, String>();
            // Sends count=10 with the settlement request, whose response arrives in updateUI as
            // getMonetaryProductSettlementByProductId.
            params.put("count", "10");

            dataLoader.processStringRequst(
                    HttpUtil.getMonetarySettlementAddress(investMonetaryProductInfoDto
                            .getMonetaryProductId()),
                    APIType.getMonetaryProductSettlementByProductId, true,
                    "/0/platform/monetary/sereis/product/"+investMonetaryProductInfoDto.getMonetaryProductId()+"/settlement", params);
        }
    }

    /**
     * A null or empty operation list leaves the adapter with whatever it held before. On first
     * load that is the empty list from beforeInitView.
     */
    private void updateOperation(
            List<InvestMonetaryProductInfoDto.OperationInfoListEntity> myMonetaryOperationDtoList)
            throws Exception {

        if (!ListUtils.isEmpty(myMonetaryOperationDtoList)) {

            adapter.refresh(myMonetaryOperationDtoList);

        }

    }
}
