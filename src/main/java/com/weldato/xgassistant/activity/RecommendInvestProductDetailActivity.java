/*
 * Shows one recommended investment combination passed in through the launching Intent: its totals,
 * rate and term in text views, and its member products in a list that opens each product's detail
 * screen on tap. setViewStatus relies on the combination read in beforeInitView and the empty
 * adapter built in initView; it attaches the adapter, formats each money amount into 元, 万元 or 亿元,
 * and loads the product rows, resizing the list to fit them. A button leads to the screen for
 * building a custom combination, and both the page view and that button are tracked as analytics
 * events.
 */
package com.weldato.xgassistant.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.RecommendInvestProductDetailAdapter;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.type.ProductType;
import com.weldato.xgassistant.dto.response.CreditProductNewestSummeryDto;
import com.weldato.xgassistant.dto.response.PdtCreditCurrentProduct;
import com.weldato.xgassistant.dto.response.RecommendInvestProductDto;
import com.weldato.xgassistant.dto.response.RecommendInvestProductInfoVo;
import com.weldato.xgassistant.utils.NumberUtil;
import com.weldato.xgassistant.utils.ViewUtil;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 推荐组合详情
 */
public class RecommendInvestProductDetailActivity extends BaseActivity {

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.lvRecommendInvestProductDetail)
    ListView lvRecommendInvestProductDetail;
    @Bind(R.id.tvAnayTimeAmount)
    TextView tvAnayTimeAmount;
    @Bind(R.id.tvEveryMonthRecoverAmount)
    TextView tvEveryMonthRecoverAmount;
    @Bind(R.id.tvTotalInvestProduct)
    TextView tvTotalInvestProduct;
    @Bind(R.id.tvInvestPurchaseCaptial)
    TextView tvInvestPurchaseCaptial;
    @Bind(R.id.tvLoanLifeByMonth)
    TextView tvLoanLifeByMonth;
    @Bind(R.id.tvTotalInvestProfit)
    TextView tvTotalInvestProfit;
    @Bind(R.id.tvInvestPurchaseCaptialUnit)
    TextView tvInvestPurchaseCaptialUnit;
    @Bind(R.id.tvTotalInvestProfitUnit)
    TextView tvTotalInvestProfitUnit;
    @Bind(R.id.btnTotalInvestProfit)
    Button btnTotalInvestProfit;

    /**
     * Both are created empty in initView so the list can be given an adapter before any data
     * arrives; refresh later loads the combination's rows through the adapter.
     */
    private RecommendInvestProductDetailAdapter recommendInvestProductDetailAdapter;
    private List<RecommendInvestProductInfoVo> recommendInvestProductInfoVoList;

    /**
     * Combination to display, read from the Intent extra keyed "RecommendFragment"; null when the
     * extra is missing, in which case setViewStatus leaves the summary and list empty.
     */
    private RecommendInvestProductDto recommendInvestProductDto;

    @Override
    public void beforeInitView() {
        super.beforeInitView();
        recommendInvestProductDto = (RecommendInvestProductDto) this.getIntent().getSerializableExtra("RecommendFragment");
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_recommended_detail);


        recommendInvestProductInfoVoList = new ArrayList<>();
        recommendInvestProductDetailAdapter = new RecommendInvestProductDetailAdapter(context, recommendInvestProductInfoVoList);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sent on every resume, not only the first creation, so returning from a product screen
        // counts as another view of this page.
        ZhugeSDK.getInstance().track(context, "5.4P组合详情");
    }

    @OnItemClick(R.id.lvRecommendInvestProductDetail)
    void itemClickListView(AdapterView<?> parent, View view, int position, long id) {

        // Looks up the tapped row's item by its row id, cast to int, and routes on product type:
        // anything other than a current product opens the general product detail screen with its
        // credit product, while a current product opens the current-product screen with its
        // current product. Both extras use CreditRecordActivity's simple name as key.
        if (recommendInvestProductDetailAdapter.getItem((int) id).getProductType() != ProductType.Current) {
            CreditProductNewestSummeryDto creditProductNewestSummeryDto = recommendInvestProductDetailAdapter
                    .getItem((int) id).getCreditProduct();

            Intent intent = new Intent(context, ProductDetailActivity.class);
            intent.putExtra(CreditRecordActivity.class.getSimpleName(), creditProductNewestSummeryDto);
            startActivity(intent);
        } else {
            PdtCreditCurrentProduct pdtCreditCurrentProduct = recommendInvestProductDetailAdapter
                    .getItem((int) id).getCurrentProduct();

            Intent intent = new Intent(context, CurrentProductDetailActivity.class);
            intent.putExtra(CreditRecordActivity.class.getSimpleName(), pdtCreditCurrentProduct);
            startActivity(intent);
        }
    }


    @Override
    public void setViewStatus() {
        super.setViewStatus();
        tvTitle.setText("推荐组合");
        // The adapter is attached even when no combination was passed, so the list then simply
        // shows no rows.
        lvRecommendInvestProductDetail.setAdapter(recommendInvestProductDetailAdapter);

        if (recommendInvestProductDto != null) {

            // Each amount is turned into a BigDecimal through its printed string and then scaled:
            // at or above 100,000,000 it is divided by 100,000,000 and labelled 亿元, at or above
            // 100,000 it is divided by 10,000 and labelled 万元, otherwise kept as is in 元, with
            // division rounded half up to two places. For example 2,345,678 becomes 234.57 万元,
            // while 56,000 is below the 万元 threshold and stays in 元.
            BigDecimal totalInvestProfit = new BigDecimal(String.valueOf(recommendInvestProductDto.getTotalInvestProfit()));
            if (totalInvestProfit.compareTo(new BigDecimal(100000000)) >= 0) {
                totalInvestProfit = totalInvestProfit.divide(new BigDecimal(100000000), 2, BigDecimal.ROUND_HALF_UP);
                tvTotalInvestProfit.setText(NumberUtil.doubleToDecimalStringWihtNoDigits(Double.valueOf(totalInvestProfit.toString())));
                tvTotalInvestProfitUnit.setText("亿元");
            } else if (totalInvestProfit.compareTo(new BigDecimal(100000)) >= 0) {
                totalInvestProfit = totalInvestProfit.divide(new BigDecimal(10000), 2, BigDecimal.ROUND_HALF_UP);
                tvTotalInvestProfit.setText(NumberUtil.doubleToDecimalStringWihtNoDigits(Double.valueOf(totalInvestProfit.toString())));
                tvTotalInvestProfitUnit.setText("万元");
            } else {
                tvTotalInvestProfit.setText(NumberUtil.doubleToDecimalStringWihtNoDigits(Double.valueOf(totalInvestProfit.toString())));
                tvTotalInvestProfitUnit.setText("元");
            }

            // Same scaling as the profit above, with the number and its unit written to separate
            // views.
            BigDecimal investPurchaseCaptial = new BigDecimal(String.valueOf(recommendInvestProductDto.getInvestPurchaseCaptial()));
            if (investPurchaseCaptial.compareTo(new BigDecimal(100000000)) >= 0) {
                investPurchaseCaptial = investPurchaseCaptial.divide(new BigDecimal(100000000), 2, BigDecimal.ROUND_HALF_UP);
                tvInvestPurchaseCaptial.setText(NumberUtil.doubleToDecimalStringWihtNoDigits(Double.valueOf(investPurchaseCaptial.toString())));
                tvInvestPurchaseCaptialUnit.setText("亿元");
            } else if (investPurchaseCaptial.compareTo(new BigDecimal(100000)) >= 0) {
                investPurchaseCaptial = investPurchaseCaptial.divide(new BigDecimal(10000), 2, BigDecimal.ROUND_HALF_UP);
                tvInvestPurchaseCaptial.setText(NumberUtil.doubleToDecimalStringWihtNoDigits(Double.valueOf(investPurchaseCaptial.toString())));
                tvInvestPurchaseCaptialUnit.setText("万元");
            } else {
                tvInvestPurchaseCaptial.setText(NumberUtil.doubleToDecimalStringWihtNoDigits(Double.valueOf(investPurchaseCaptial.toString())));
                tvInvestPurchaseCaptialUnit.setText("元");
            }

            // Unlike the two amounts above, this one and the monthly recovery amount carry their
            // unit appended to the number in a single view.
            BigDecimal anayTimeAmount = new BigDecimal(String.valueOf(recommendInvestProductDto.getAnayTimeAmount()));
            if (anayTimeAmount.compareTo(new BigDecimal(100000000)) >= 0) {
                anayTimeAmount = anayTimeAmount.divide(new BigDecimal(100000000), 2, BigDecimal.ROUND_HALF_UP);
                tvAnayTimeAmount.setText(NumberUtil.doubleToDecimalStringWihtNoDigits(Double.valueOf(anayTimeAmount.toString())) + "亿元");
            } else if (anayTimeAmount.compareTo(new BigDecimal(100000)) >= 0) {
                anayTimeAmount = anayTimeAmount.divide(new BigDecimal(10000), 2, BigDecimal.ROUND_HALF_UP);
                tvAnayTimeAmount.setText(NumberUtil.doubleToDecimalStringWihtNoDigits(Double.valueOf(anayTimeAmount.toString())) + "万元");
            } else {
                tvAnayTimeAmount.setText(NumberUtil.doubleToDecimalStringWihtNoDigits(Double.valueOf(anayTimeAmount.toString())) + "元");
            }

            BigDecimal everyMonthRecoverAmount = new BigDecimal(String.valueOf(recommendInvestProductDto.getEveryMonthRecoverAmount()));
            if (everyMonthRecoverAmount.compareTo(new BigDecimal(100000000)) >= 0) {
                everyMonthRecoverAmount = everyMonthRecoverAmount.divide(new BigDecimal(100000000), 2, BigDecimal.ROUND_HALF_UP);
                tvEveryMonthRecoverAmount.setText(NumberUtil.doubleToDecimalStringWihtNoDigits(Double.valueOf(everyMonthRecoverAmount.toString())) + "亿元");

            } else if (everyMonthRecoverAmount.compareTo(new BigDecimal(100000)) >= 0) {
                everyMonthRecoverAmount = everyMonthRecoverAmount.divide(new BigDecimal(10000), 2, BigDecimal.ROUND_HALF_UP);
                tvEveryMonthRecoverAmount.setText(NumberUtil.doubleToDecimalStringWihtNoDigits(Double.valueOf(everyMonthRecoverAmount.toString())) + "万元");

            } else {
                tvEveryMonthRecoverAmount.setText(NumberUtil.doubleToDecimalStringWihtNoDigits(Double.valueOf(everyMonthRecoverAmount.toString())) + "元");
            }

            // The annual revenue rate goes through its string form into a Double before NumberUtil
            // turns it into the button's percentage text.
            btnTotalInvestProfit.setText(NumberUtil.convertToTwoDigitsPersentStr(Double.valueOf(String.valueOf(recommendInvestProductDto.getAnnualRevenueRate()))));

            // Count of products in the combination, suffixed with 个 as the counting word.
            tvTotalInvestProduct.setText(String.format("%s个", String.valueOf(recommendInvestProductDto.getTotalInvestProduct())));
            tvLoanLifeByMonth.setText(String.valueOf(recommendInvestProductDto.getLoanLifeByMonth()));

            // Loads the product rows, then sizes the list to show every row at once: the height
            // ViewUtil measures from the children plus one y50 dimension per row, truncated to
            // whole pixels by the cast. With three rows and y50 at 50 pixels, 150 pixels are added
            // to the measured height.
            recommendInvestProductDetailAdapter.refresh(recommendInvestProductDto.getRecommendInvestProductInfoVolist());
            lvRecommendInvestProductDetail.invalidate();
            int listViewIntatialHeight = ViewUtil.setListViewHeightBasedOnChildren1(lvRecommendInvestProductDetail);
            ViewGroup.LayoutParams params = lvRecommendInvestProductDetail.getLayoutParams();
            params.height = (int) (listViewIntatialHeight + (recommendInvestProductDto.getRecommendInvestProductInfoVolist().size() * getResources().getDimension(R.dimen.y50)));
            lvRecommendInvestProductDetail.setLayoutParams(params);
            lvRecommendInvestProductDetail.invalidate();
        }
    }

    @OnClick(R.id.btnReMakeGroup)
    void MakeGroup() {

        // The event is recorded before the custom-combination screen is started; this screen is
        // not finished, so it stays on the back stack.
        ZhugeSDK.getInstance().track(context, "5.4B定制我的组合");
        startActivity(new Intent(context, MakeGroupActivity.class));
    }
}
