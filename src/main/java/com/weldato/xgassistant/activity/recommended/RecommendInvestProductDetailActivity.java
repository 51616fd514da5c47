/*
 * Shows one recommended investment combination passed in through the launching intent: four money
 * totals, the yearly rate, the product count, the loan term in months and a list of the included
 * products. The combination arrives in initIntentParam, initView sets the layout and builds the
 * list adapter over an empty list, and setViewStatus fills the views and hands the product list to
 * the adapter. Tapping a row opens the detail screen for that product's type, and a button opens
 * the group-making screen.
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
     * Created in initView over the empty list below and given to the ListView in setViewStatus;
     * rows appear only after its refresh call there.
     */
    private RecommendInvestProductDetailAdapter recommendInvestProductDetailAdapter;

    private List<RecommendInvestProductInfoVo> recommendInvestProductInfoVoList;
    /**
     * Null when the intent carried no serializable extra under this key; setViewStatus then fills
     * nothing but the title and the empty list.
     */
    private RecommendInvestProductDto recommendInvestProductDto;


    @Override
    public void initIntentParam(Intent intent) throws Exception{
        super.initIntentParam(intent);

        // Read from getIntent() under the key "RecommendFragment", so the caller has to use this
        // same key or the combination stays null.
        recommendInvestProductDto = (RecommendInvestProductDto) getIntent().getSerializableExtra("RecommendFragment");
    }

    @Override
    public void initView() {
        super.initView();

        setContentView(R.layout.activity_recommended_detail);
        recommendInvestProductInfoVoList = new ArrayList<>();

        // setViewStatus reads this adapter without a null check, so initView must have run before
        // it.
        recommendInvestProductDetailAdapter = new RecommendInvestProductDetailAdapter(context,recommendInvestProductInfoVoList);

    }

    @OnClick(R.id.btnReMakeGroup)
    void MakeGroup() {
        Intent intent = new Intent(context,MakeGroupActivity.class);
        startActivity(intent);
    }

    @OnItemClick(R.id.lvRecommendInvestProductDetail)
    void itemClickListView(AdapterView<?> parent, View view, int position, long id) {

        // The row id is cast to int and used as the adapter index, and the same item is fetched
        // again in each branch; any type other than Current counts as a credit product.
        if(recommendInvestProductDetailAdapter.getItem((int) id).getProductType() != ProductType.Current) {
            CreditProductNewestSummeryDto creditProductNewestSummeryDto = recommendInvestProductDetailAdapter.getItem((int) id).getCreditProduct();
            Intent intent = new Intent(context, ProductDetailActivity.class);
            // Both branches store their product under "CreditRecordActivity", so the two detail
            // screens share this key even though the payload types differ.
            intent.putExtra("CreditRecordActivity", creditProductNewestSummeryDto);
            startActivity(intent);
        } else {
            PdtCreditCurrentProduct pdtCreditCurrentProduct = recommendInvestProductDetailAdapter.getItem((int) id).getCurrentProduct();
            Intent intent = new Intent(context, CurrentProductDetailActivity.class);
            intent.putExtra("CreditRecordActivity", pdtCreditCurrentProduct);
            startActivity(intent);
        }

    }

    @Override
    public void setViewStatus() {
        super.setViewStatus();
        tvTitle.setText("推荐组合");

        // The adapter is set before the null check, so the list is attached even when no
        // combination was passed in.
        lvRecommendInvestProductDetail.setAdapter(recommendInvestProductDetailAdapter);

        if(recommendInvestProductDto != null)
        {
            // Building the BigDecimal from the value's string form keeps the digits as printed,
            // which the threshold compares and divisions below then act on.
            BigDecimal totalInvestProfitBigDecimal = new BigDecimal(String.valueOf(recommendInvestProductDto.getTotalInvestProfit()));
            // Three ranges: at or above 100000000 the value is divided by 100000000, for example
            // 150000000 shows as 1.50 with the 亿元 unit; at or above 100000 it is divided by 10000,
            // for example 250000 shows as 25.00 with 万元; anything smaller is shown unscaled with
            // 元.
            if (totalInvestProfitBigDecimal.compareTo(new BigDecimal(100000000)) >= 0) {
                totalInvestProfitBigDecimal = totalInvestProfitBigDecimal.divide(new BigDecimal(100000000), 2, BigDecimal
                        .ROUND_HALF_UP);
                tvTotalInvestProfit.setText(NumberUtil.doubleToDecimalStringWihtNoDigits(Double.valueOf(totalInvestProfitBigDecimal
                        .toString())));
                tvTotalInvestProfitUnit.setText("亿元");
            } else {
                // The cut-off is 100000 while the divisor is 10000, so a value such as 50000 stays
                // in the plain unit instead of showing as 5.00 in the 万元 unit.
                if (totalInvestProfitBigDecimal.compareTo(new BigDecimal(100000)) >= 0) {
                    totalInvestProfitBigDecimal = totalInvestProfitBigDecimal.divide(new BigDecimal(10000), 2, BigDecimal.ROUND_HALF_UP);
                    tvTotalInvestProfit.setText(NumberUtil.doubleToDecimalStringWihtNoDigits(Double.valueOf
                            (totalInvestProfitBigDecimal.toString())));
                    tvTotalInvestProfitUnit.setText("万元");
                } else {
                    tvTotalInvestProfit.setText(NumberUtil.doubleToDecimalStringWihtNoDigits(Double.valueOf(totalInvestProfitBigDecimal
                            .toString())));
                    tvTotalInvestProfitUnit.setText("元");
                }

            }


            // Same three-range scaling as the profit above, writing the number and its unit label
            // into separate views.
            BigDecimal investPurchaseCaptialBigDecimal = new BigDecimal(String.valueOf(recommendInvestProductDto.getInvestPurchaseCaptial()));
            if (investPurchaseCaptialBigDecimal.compareTo(new BigDecimal(100000000)) >= 0) {
                investPurchaseCaptialBigDecimal = investPurchaseCaptialBigDecimal.divide(new BigDecimal(100000000), 2, BigDecimal
                        .ROUND_HALF_UP);
                tvInvestPurchaseCaptial.setText(NumberUtil.doubleToDecimalStringWihtNoDigits(Double.valueOf(investPurchaseCaptialBigDecimal
                        .toString())));
                tvInvestPurchaseCaptialUnit.setText("亿元");
            } else {
                if (investPurchaseCaptialBigDecimal.compareTo(new BigDecimal(100000)) >= 0) {
                    investPurchaseCaptialBigDecimal = investPurchaseCaptialBigDecimal.divide(new BigDecimal(10000), 2, BigDecimal
                            .ROUND_HALF_UP);
                    tvInvestPurchaseCaptial.setText(NumberUtil.doubleToDecimalStringWihtNoDigits(Double.valueOf
                            (investPurchaseCaptialBigDecimal.toString())));
                    tvInvestPurchaseCaptialUnit.setText("万元");
                } else {
                    tvInvestPurchaseCaptial.setText(NumberUtil.doubleToDecimalStringWihtNoDigits(Double.valueOf(investPurchaseCaptialBigDecimal
                            .toString())));
                    tvInvestPurchaseCaptialUnit.setText("元");
                }
            }

            BigDecimal anayTimeAmountBigDecimal = new BigDecimal(String.valueOf(recommendInvestProductDto.getAnayTimeAmount()));
            // Same scaling again, but here the unit label is appended to the number in a single
            // text view instead of a separate unit view.
            if (anayTimeAmountBigDecimal.compareTo(new BigDecimal(100000000)) >= 0) {
                anayTimeAmountBigDecimal = anayTimeAmountBigDecimal.divide(new BigDecimal(100000000), 2, BigDecimal.ROUND_HALF_UP);
                tvAnayTimeAmount.setText(NumberUtil.doubleToDecimalStringWihtNoDigits(Double.valueOf(anayTimeAmountBigDecimal
                        .toString())) + "亿元");
            } else {
                if (anayTimeAmountBigDecimal.compareTo(new BigDecimal(100000)) >= 0) {
                    anayTimeAmountBigDecimal = anayTimeAmountBigDecimal.divide(new BigDecimal(10000), 2, BigDecimal.ROUND_HALF_UP);
                    tvAnayTimeAmount.setText(NumberUtil.doubleToDecimalStringWihtNoDigits(Double.valueOf
                            (anayTimeAmountBigDecimal.toString())) + "万元");
                } else {
                    tvAnayTimeAmount.setText(NumberUtil.doubleToDecimalStringWihtNoDigits(Double.valueOf(anayTimeAmountBigDecimal
                            .toString())) + "元");
                }
            }
            BigDecimal everyMonthRecoverAmountBigDecimal = new BigDecimal(String.valueOf(recommendInvestProductDto.getEveryMonthRecoverAmount()));
            // The monthly amount is scaled with the same ranges and its unit is appended in the
            // same view.
            if (everyMonthRecoverAmountBigDecimal.compareTo(new BigDecimal(100000000)) >= 0) {
                everyMonthRecoverAmountBigDecimal = everyMonthRecoverAmountBigDecimal.divide(new BigDecimal(100000000), 2, BigDecimal.ROUND_HALF_UP);
                tvEveryMonthRecoverAmount.setText(NumberUtil.doubleToDecimalStringWihtNoDigits(Double.valueOf(everyMonthRecoverAmountBigDecimal
                        .toString())) + "亿元");
            } else {
                if (everyMonthRecoverAmountBigDecimal.compareTo(new BigDecimal(100000)) >= 0) {
                    everyMonthRecoverAmountBigDecimal = everyMonthRecoverAmountBigDecimal.divide(new BigDecimal(10000), 2, BigDecimal.ROUND_HALF_UP);
                    tvEveryMonthRecoverAmount.setText(NumberUtil.doubleToDecimalStringWihtNoDigits(Double.valueOf
                            (everyMonthRecoverAmountBigDecimal.toString())) + "万元");
                } else {
                    tvEveryMonthRecoverAmount.setText(NumberUtil.doubleToDecimalStringWihtNoDigits(Double
                            .valueOf(everyMonthRecoverAmountBigDecimal
                                    .toString())) + "元");
                }
            }
            // The yearly rate goes through its string form into a Double and is shown on the
            // button as a two-digit percentage string.
            btnTotalInvestProfit.setText(NumberUtil.convertToTwoDigitsPersentStr(Double.valueOf(String.valueOf(recommendInvestProductDto.getAnnualRevenueRate()))));
            tvTotalInvestProduct.setText(String.format("%s个", String.valueOf(recommendInvestProductDto.getTotalInvestProduct())));
            tvLoanLifeByMonth.setText(String.valueOf(recommendInvestProductDto.getLoanLifeByMonth()));
            // Hands the combination's product list to the adapter; the list built in initView is
            // not refilled, so this refresh is what fills the rows.
            recommendInvestProductDetailAdapter.refresh(recommendInvestProductDto.getRecommendInvestProductInfoVolist());

            lvRecommendInvestProductDetail.invalidate();
            int height = ViewUtil.setListViewHeightBasedOnChildren1(lvRecommendInvestProductDetail);
            ViewGroup.LayoutParams params = lvRecommendInvestProductDetail.getLayoutParams();
            // The list height is set directly to the value returned by the ViewUtil helper plus
            // one y50 dimension per product, so three products add three times that dimension; the
            // item count is read from the combination's list, not from the adapter.
            params.height = (int) (height + recommendInvestProductDto.getRecommendInvestProductInfoVolist().size() * (getResources().getDimension(R.dimen.y50)));
            lvRecommendInvestProductDetail.setLayoutParams(params);
            lvRecommendInvestProductDetail.invalidate();
        }

    }
}
