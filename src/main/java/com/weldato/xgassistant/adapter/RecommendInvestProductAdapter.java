/*
 * Binds one recommended-investment summary to a row built from layout_recommend_item. It sets the
 * recommend type, the product count with "个", the month term, and the annual rate as a two-digit
 * percent on a button. Four money fields are scaled by the same thresholds into 元, 万元 or 亿元 and
 * passed through doubleToDecimalStringWihtNoDigits. The first two money fields put the unit in a
 * separate view; the last two append it to the number text.
 */
package com.weldato.xgassistant.adapter;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.holder.ViewHolder;
import com.weldato.xgassistant.common.util.NumberUtil;
import com.weldato.xgassistant.model.response.RecommendInvestProductDto;

import java.math.BigDecimal;
import java.util.List;

public class RecommendInvestProductAdapter extends CommonAdapter<RecommendInvestProductDto> {

    public RecommendInvestProductAdapter(Context context, List<RecommendInvestProductDto> dataList) {
        super(context, dataList, R.layout.layout_recommend_item);
    }

    @Override
    public void convert(ViewHolder holder, RecommendInvestProductDto recommendInvestProductDto, int position) {
        // A null item sets nothing on the row.
        if (recommendInvestProductDto != null) {
            ((TextView)holder.getView(R.id.tvRecommendType)).setText(recommendInvestProductDto.getRecommendType());
            ((TextView)holder.getView(R.id.tvTotalInvestProduct)).setText(String.valueOf(recommendInvestProductDto.getTotalInvestProduct()) + "个");
            ((TextView)holder.getView(R.id.tvLoanLifeByMonth)).setText(String.valueOf(recommendInvestProductDto.getLoanLifeByMonth()));
            ((Button)holder.getView(R.id.btnTotalInvestProfit)).setText(NumberUtil.convertToTwoDigitsPersentStr(Double.valueOf(String.valueOf(recommendInvestProductDto.getAnnualRevenueRate()))));
            // Total profit is converted through its string form into a BigDecimal and scaled as
            // follows. At 100,000,000 or more it is divided by 100,000,000. At 100,000 or more it
            // is divided by 10,000, both to 2 places with half-up rounding. Below that it stays in
            // 元.
            BigDecimal bigDecimal = new BigDecimal(String.valueOf(recommendInvestProductDto.getTotalInvestProfit()));
            // For example, 350,000,000 becomes 3.50 with the unit "亿元".
            if (bigDecimal.compareTo(new BigDecimal(100000000)) >= 0) {
                bigDecimal = bigDecimal.divide(new BigDecimal(100000000), 2, BigDecimal.ROUND_HALF_UP);
                ((TextView)holder.getView(R.id.tvTotalInvestProfit)).setText(NumberUtil.doubleToDecimalStringWihtNoDigits(Double.valueOf(bigDecimal.toString())));
                ((TextView)holder.getView(R.id.tvTotalInvestProfitUnit)).setText("亿元");
            } else if (bigDecimal.compareTo(new BigDecimal(100000)) >= 0) {
                // The 万 branch starts at 100,000 yet divides by 10,000, so 123,456 becomes 12.35
                // with "万元", while 50,000 stays as 50000 元.
                bigDecimal = bigDecimal.divide(new BigDecimal(10000), 2, BigDecimal.ROUND_HALF_UP);
                ((TextView)holder.getView(R.id.tvTotalInvestProfit)).setText(NumberUtil.doubleToDecimalStringWihtNoDigits(Double.valueOf(bigDecimal.toString())));
                ((TextView)holder.getView(R.id.tvTotalInvestProfitUnit)).setText("万元");
            } else {
                ((TextView)holder.getView(R.id.tvTotalInvestProfit)).setText(NumberUtil.doubleToDecimalStringWihtNoDigits(Double.valueOf(bigDecimal.toString())));
                ((TextView)holder.getView(R.id.tvTotalInvestProfitUnit)).setText("元");
            }
            // Purchase capital follows the same three-way scaling, with its unit written to
            // tvInvestPurchaseCaptialUnit.
            BigDecimal bigDecimal1 = new BigDecimal(String.valueOf(recommendInvestProductDto.getInvestPurchaseCaptial()));
            if (bigDecimal1.compareTo(new BigDecimal(100000000)) >= 0) {
                // For example, 200,000,000 becomes 2.00 before formatting.
                bigDecimal1 = bigDecimal1.divide(new BigDecimal(100000000), 2, BigDecimal.ROUND_HALF_UP);
                ((TextView)holder.getView(R.id.tvInvestPurchaseCaptial)).setText(NumberUtil.doubleToDecimalStringWihtNoDigits(Double.valueOf(bigDecimal1.toString())));
                ((TextView)holder.getView(R.id.tvInvestPurchaseCaptialUnit)).setText("亿元");
            } else if (bigDecimal1.compareTo(new BigDecimal(100000)) >= 0) {
                // For example, 150,000 becomes 15.00 here.
                bigDecimal1 = bigDecimal1.divide(new BigDecimal(10000), 2, BigDecimal.ROUND_HALF_UP);
                ((TextView)holder.getView(R.id.tvInvestPurchaseCaptial)).setText(NumberUtil.doubleToDecimalStringWihtNoDigits(Double.valueOf(bigDecimal1.toString())));
                ((TextView)holder.getView(R.id.tvInvestPurchaseCaptialUnit)).setText("万元");
            } else {
                ((TextView)holder.getView(R.id.tvInvestPurchaseCaptial)).setText(NumberUtil.doubleToDecimalStringWihtNoDigits(Double.valueOf(bigDecimal1.toString())));
                ((TextView)holder.getView(R.id.tvInvestPurchaseCaptialUnit)).setText("元");
            }
            // This amount has no separate unit view, so the unit text is concatenated onto the
            // formatted number.
            BigDecimal bigDecimal2 = new BigDecimal(String.valueOf(recommendInvestProductDto.getAnayTimeAmount()));
            if (bigDecimal2.compareTo(new BigDecimal(100000000)) >= 0) {
                // The 亿 branch divides by 100,000,000 to 2 decimals, half-up.
                bigDecimal2 = bigDecimal2.divide(new BigDecimal(100000000), 2, BigDecimal.ROUND_HALF_UP);
                ((TextView)holder.getView(R.id.tvAnayTimeAmount)).setText(NumberUtil.doubleToDecimalStringWihtNoDigits(Double.valueOf(bigDecimal2.toString())) + "亿元");
            } else if (bigDecimal2.compareTo(new BigDecimal(100000)) >= 0) {
                // For example, 100,000 becomes 10.00 before "万元" is appended.
                bigDecimal2 = bigDecimal2.divide(new BigDecimal(10000), 2, BigDecimal.ROUND_HALF_UP);
                ((TextView)holder.getView(R.id.tvAnayTimeAmount)).setText(NumberUtil.doubleToDecimalStringWihtNoDigits(Double.valueOf(bigDecimal2.toString())) + "万元");
            } else {
                ((TextView)holder.getView(R.id.tvAnayTimeAmount)).setText(NumberUtil.doubleToDecimalStringWihtNoDigits(Double.valueOf(bigDecimal2.toString())) + "元");
            }
            // The monthly recover amount uses the same thresholds and also appends its unit to the
            // number text.
            BigDecimal bigDecimal3 = new BigDecimal(String.valueOf(recommendInvestProductDto.getEveryMonthRecoverAmount()));
            if (bigDecimal3.compareTo(new BigDecimal(100000000)) >= 0) {
                // For example, 120,000,000 becomes 1.20 here.
                bigDecimal3 = bigDecimal3.divide(new BigDecimal(100000000), 2, BigDecimal.ROUND_HALF_UP);
                ((TextView)holder.getView(R.id.tvEveryMonthRecoverAmount)).setText(NumberUtil.doubleToDecimalStringWihtNoDigits(Double.valueOf(bigDecimal3.toString())) + "亿元");
            } else if (bigDecimal3.compareTo(new BigDecimal(100000)) >= 0) {
                // For example, 260,000 becomes 26.00 before "万元" is appended.
                bigDecimal3 = bigDecimal3.divide(new BigDecimal(10000), 2, BigDecimal.ROUND_HALF_UP);
                ((TextView)holder.getView(R.id.tvEveryMonthRecoverAmount)).setText(NumberUtil.doubleToDecimalStringWihtNoDigits(Double.valueOf(bigDecimal3.toString())) + "万元");
            } else {
                ((TextView)holder.getView(R.id.tvEveryMonthRecoverAmount)).setText(NumberUtil.doubleToDecimalStringWihtNoDigits(Double.valueOf(bigDecimal3.toString())) + "元");
            }
        }
    }
}
