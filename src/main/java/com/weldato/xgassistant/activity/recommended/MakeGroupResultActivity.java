/*
 * Shows a recommended investment portfolio received through the intent: four money amounts scaled
 * into display units, the product count, loan term and annual rate, plus a list of the portfolio's
 * products. initIntentParam reads the portfolio object, beforeInitView creates an empty list
 * adapter and initView sets the layout. setViewStatus then fills every view and loads the adapter,
 * so it needs the bound views and the adapter to exist first. Tapping a row opens a detail screen
 * chosen by product type, and the remake button returns to MakeGroupActivity and closes this
 * screen.
 */
package com.weldato.xgassistant.activity.recommended;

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
import com.weldato.xgassistant.activity.market.CurrentProductDetailActivity;
import com.weldato.xgassistant.activity.market.ProductDetailActivity;
import com.weldato.xgassistant.adapter.RecommendInvestProductDetailAdapter;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.type.ProductType;
import com.weldato.xgassistant.common.util.NumberUtil;
import com.weldato.xgassistant.model.response.CreditProductNewestSummeryDto;
import com.weldato.xgassistant.model.response.PdtCreditCurrentProduct;
import com.weldato.xgassistant.model.response.RecommendInvestProductDto;
import com.weldato.xgassistant.model.response.RecommendInvestProductInfoVo;
import com.weldato.xgassistant.utils.ViewUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MakeGroupResultActivity extends BaseActivity {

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
     * Null when the intent carries no extra under the expected key. In that case setViewStatus
     * only sets the title and an empty list.
     */
    private RecommendInvestProductDto recommendInvestProductDto;
    /**
     * Created empty before any data is known so the list always has an adapter. Its rows are
     * replaced in setViewStatus.
     */
    private RecommendInvestProductDetailAdapter recommendInvestProductDetailAdapter;

    @Override
    public void initIntentParam(Intent intent) throws Exception {
        super.initIntentParam(intent);
        // The key must match the one the sending screen used. A missing extra yields null here
        // rather than an exception.
        recommendInvestProductDto = (RecommendInvestProductDto) intent.getSerializableExtra("RecommendFragment");
    }

    @Override
    public void beforeInitView() {
        super.beforeInitView();

        List<RecommendInvestProductInfoVo> recommendInvestProductInfoVoList = new ArrayList<>();
        recommendInvestProductDetailAdapter = new RecommendInvestProductDetailAdapter(context, recommendInvestProductInfoVoList);
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_recommended_makegroup_result);
    }

    @Override
    public void setViewStatus() {
        super.setViewStatus();

        tvTitle.setText("定制组合");
        // The adapter is attached before the null check, so the list renders, empty, even without
        // a portfolio.
        lvRecommendInvestProductDetail.setAdapter(recommendInvestProductDetailAdapter);
        if (null != recommendInvestProductDto) {
            // Building the BigDecimal from the value's string form avoids the long binary fraction
            // a double constructor would carry into the comparisons and division.
            BigDecimal totalInvestProfitValue = new BigDecimal(String.valueOf(recommendInvestProductDto.getTotalInvestProfit()));
            // Three ranges: at least 100000000 is divided by 100000000, at least 100000 is divided
            // by 10000, and anything smaller is shown unscaled. For example, 250000000 becomes
            // 2.50, 250000 becomes 25.00, and 99999 stays 99999. Each case gets its own unit
            // label.
            if (totalInvestProfitValue.compareTo(new BigDecimal(100000000)) >= 0) {
                // Division keeps two decimals with half-up rounding, e.g. 123456789 / 100000000
                // becomes 1.23.
                totalInvestProfitValue = totalInvestProfitValue.divide(new BigDecimal(100000000), 2, BigDecimal.ROUND_HALF_UP);
                tvTotalInvestProfit.setText(NumberUtil.doubleToDecimalStringWihtNoDigits(Double.valueOf(totalInvestProfitValue.toString())));
                tvTotalInvestProfitUnit.setText("亿元");
            } else if (totalInvestProfitValue.compareTo(new BigDecimal(100000)) >= 0) {
                totalInvestProfitValue = totalInvestProfitValue.divide(new BigDecimal(10000), 2, BigDecimal.ROUND_HALF_UP);
                tvTotalInvestProfit.setText(NumberUtil.doubleToDecimalStringWihtNoDigits(Double.valueOf(totalInvestProfitValue.toString())));
                tvTotalInvestProfitUnit.setText("万元");
            } else {
                tvTotalInvestProfit.setText(NumberUtil.doubleToDecimalStringWihtNoDigits(Double.valueOf(totalInvestProfitValue.toString())));
                tvTotalInvestProfitUnit.setText("元");
            }

            // Same three-way scaling for the purchase capital, with its unit written to a separate
            // label.
            BigDecimal investPurchaseCaptialValue = new BigDecimal(String.valueOf(recommendInvestProductDto.getInvestPurchaseCaptial()));
            if (investPurchaseCaptialValue.compareTo(new BigDecimal(100000000)) >= 0) {
                investPurchaseCaptialValue = investPurchaseCaptialValue.divide(new BigDecimal(100000000), 2, BigDecimal.ROUND_HALF_UP);
                tvInvestPurchaseCaptial.setText(NumberUtil.doubleToDecimalStringWihtNoDigits(Double.valueOf(investPurchaseCaptialValue.toString())));
                tvInvestPurchaseCaptialUnit.setText("亿元");
            } else if (investPurchaseCaptialValue.compareTo(new BigDecimal(100000)) >= 0) {
                investPurchaseCaptialValue = investPurchaseCaptialValue.divide(new BigDecimal(10000), 2, BigDecimal.ROUND_HALF_UP);
                tvInvestPurchaseCaptial.setText(NumberUtil.doubleToDecimalStringWihtNoDigits(Double.valueOf(investPurchaseCaptialValue.toString())));
                tvInvestPurchaseCaptialUnit.setText("万元");
            } else {
                tvInvestPurchaseCaptial.setText(NumberUtil.doubleToDecimalStringWihtNoDigits(Double.valueOf(investPurchaseCaptialValue.toString())));
                tvInvestPurchaseCaptialUnit.setText("元");
            }

            // These two amounts put the unit inside the same text through String.format instead of
            // using a separate unit view.
            BigDecimal anayTimeAmountValue = new BigDecimal(String.valueOf(recommendInvestProductDto.getAnayTimeAmount()));
            if (anayTimeAmountValue.compareTo(new BigDecimal(100000000)) >= 0) {
                anayTimeAmountValue = anayTimeAmountValue.divide(new BigDecimal(100000000), 2, BigDecimal.ROUND_HALF_UP);
                tvAnayTimeAmount.setText(String.format("%s亿元", NumberUtil.doubleToDecimalStringWihtNoDigits(Double.valueOf(anayTimeAmountValue.toString()))));
            } else if (anayTimeAmountValue.compareTo(new BigDecimal(100000)) >= 0) {
                anayTimeAmountValue = anayTimeAmountValue.divide(new BigDecimal(10000), 2, BigDecimal.ROUND_HALF_UP);
                tvAnayTimeAmount.setText(String.format("%s万元", NumberUtil.doubleToDecimalStringWihtNoDigits(Double.valueOf(anayTimeAmountValue.toString()))));
            } else {
                tvAnayTimeAmount.setText(String.format("%s元", NumberUtil.doubleToDecimalStringWihtNoDigits(Double.valueOf(anayTimeAmountValue.toString()))));
            }

            BigDecimal everyMonthRecoverAmountValue = new BigDecimal(String.valueOf(recommendInvestProductDto.getEveryMonthRecoverAmount()));
            if (everyMonthRecoverAmountValue.compareTo(new BigDecimal(100000000)) >= 0) {
                everyMonthRecoverAmountValue = everyMonthRecoverAmountValue.divide(new BigDecimal(100000000), 2, BigDecimal.ROUND_HALF_UP);
                tvEveryMonthRecoverAmount.setText(String.format("%s亿元", NumberUtil.doubleToDecimalStringWihtNoDigits(Double.valueOf(everyMonthRecoverAmountValue.toString()))));
            } else if (everyMonthRecoverAmountValue.compareTo(new BigDecimal(100000)) >= 0) {
                everyMonthRecoverAmountValue = everyMonthRecoverAmountValue.divide(new BigDecimal(10000), 2, BigDecimal.ROUND_HALF_UP);
                tvEveryMonthRecoverAmount.setText(String.format("%s万元", NumberUtil.doubleToDecimalStringWihtNoDigits(Double.valueOf(everyMonthRecoverAmountValue.toString()))));
            } else {
                tvEveryMonthRecoverAmount.setText(String.format("%s元", NumberUtil.doubleToDecimalStringWihtNoDigits(Double.valueOf(everyMonthRecoverAmountValue.toString()))));
            }

            tvTotalInvestProduct.setText(String.format("%s个", String.valueOf(recommendInvestProductDto.getTotalInvestProduct())));
            tvLoanLifeByMonth.setText(String.valueOf(recommendInvestProductDto.getLoanLifeByMonth()));
            // The annual rate goes through its string form to a Double and is then formatted by
            // NumberUtil for the button label.
            btnTotalInvestProfit.setText(NumberUtil.convertToTwoDigitsPersentStr(Double.valueOf(String.valueOf(recommendInvestProductDto.getAnnualRevenueRate()))));
            // Replaces the adapter's rows with the portfolio's product list. The same list's size
            // is used again below for the height.
            recommendInvestProductDetailAdapter.refresh(recommendInvestProductDto.getRecommendInvestProductInfoVolist());
            lvRecommendInvestProductDetail.invalidate();

            // Sets the list height explicitly: the height ViewUtil returns plus one y48 dimension
            // per item. For example, a returned 300 with three items and y48 of 48 px gives 300 +
            // 3 × 48 = 444 px. The float sum is truncated by the int cast.
            int listViewHeight = ViewUtil.setListViewHeightBasedOnChildren1(lvRecommendInvestProductDetail);
            ViewGroup.LayoutParams layoutParams = lvRecommendInvestProductDetail.getLayoutParams();
            layoutParams.height = (int) (listViewHeight + recommendInvestProductDto.getRecommendInvestProductInfoVolist().size() * getResources().getDimension(R.dimen.y48));
            lvRecommendInvestProductDetail.setLayoutParams(layoutParams);
            lvRecommendInvestProductDetail.invalidate();
        }
    }

    /**
     * Uses the row id, cast to int, as the adapter index. Every type other than Current opens
     * ProductDetailActivity with the credit product, and Current opens
     * CurrentProductDetailActivity with the current product. Both detail screens get the object
     * under the same extra key.
     */
    @OnItemClick(R.id.lvRecommendInvestProductDetail)
    void itemClickListView(AdapterView<?> parent, View view, int position, long id) {
        if (recommendInvestProductDetailAdapter.getItem((int) id).getProductType() != ProductType.Current) {
            CreditProductNewestSummeryDto creditProductNewestSummeryDto = recommendInvestProductDetailAdapter.getItem((int) id).getCreditProduct();
            Intent intent = new Intent(context, ProductDetailActivity.class);
            intent.putExtra("CreditRecordActivity", creditProductNewestSummeryDto);

            startActivity(intent);
        }else{
            PdtCreditCurrentProduct pdtCreditCurrentProduct = recommendInvestProductDetailAdapter.getItem((int) id).getCurrentProduct();
            Intent intent = new Intent(context, CurrentProductDetailActivity.class);
            intent.putExtra("CreditRecordActivity", pdtCreditCurrentProduct);

            startActivity(intent);
        }
    }

    /**
     * Starts the portfolio-building screen and finishes this one, so Back does not return to the
     * old result. The custom transition is applied right after these calls so it replaces the
     * default animation for this switch.
     */
    @OnClick(R.id.btnReMakeGroup)
    void MakeGroup() {
        Intent intent = new Intent(context, MakeGroupActivity.class);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.activity_in, R.anim.activity_close);
    }
}
