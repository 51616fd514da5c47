/*
 * Binds recommended investment products into rows of the combined-item layout, one row per item in
 * the list given to the base adapter. The single convert override splits on product type. Current
 * products show a fixed term label and compound-interest text, and hide the profit views. Every
 * other type shows a month or day term, the payment alias and a scaled total profit. Both paths
 * then set the platform name and rescale the purchase capital into yuan, ten-thousand or
 * hundred-million units, writing over the capital text each branch set first.
 */
package com.weldato.xgassistant.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.jiajixin.nuwa.Hack;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.holder.ViewHolder;
import com.weldato.xgassistant.common.type.ProductType;
import com.weldato.xgassistant.common.util.NumberUtil;
import com.weldato.xgassistant.common.util.Utils;
import com.weldato.xgassistant.model.response.RecommendInvestProductInfoVo;
import com.weldato.xgassistant.utils.Netroid;

import java.math.BigDecimal;
import java.util.List;

public class RecommendInvestProductDetailAdapter extends CommonAdapter<RecommendInvestProductInfoVo>{
	
	public RecommendInvestProductDetailAdapter(Context context, List<RecommendInvestProductInfoVo> dataList) {
		super(context, dataList, R.layout.layout_combine_item);
		// references the hotfix class so this class stays patchable
		Class<Hack> c = Hack.class;
	}

	/**
	 * Fills every view of one row from the item; a null item sets nothing at all.
	 */
	@Override
	public void convert(final ViewHolder holder,
			final RecommendInvestProductInfoVo recommendInvestProductInfoVo, final int position) {
		
		if (recommendInvestProductInfoVo != null) {
			// Any type other than Current takes this branch, so the term unit, payment alias and
			// the three profit views are all made visible and filled.
			if(recommendInvestProductInfoVo.getProductType()!=ProductType.Current) {
				((TextView)holder.getView(R.id.product_term_text)).setText("付息方式");
				Netroid.getInstance(mContext).displayDraweeView(recommendInvestProductInfoVo.getLogoUrl(), (SimpleDraweeView) holder.getView(R.id.ivLogoUrl));
				((TextView)holder.getView(R.id.tvProductNmae)).setText(Utils.toShortString(recommendInvestProductInfoVo.getProductName(), 12));
				((TextView)holder.getView(R.id.investment_funds_unit)).setVisibility(View.VISIBLE);
				((TextView)holder.getView(R.id.tvInvestPurchaseCaptial)).setText(String.valueOf(recommendInvestProductInfoVo.getInvestPurchaseCaptial()));
				// A nonzero month count wins; only when it is 0 is the day count shown, with the
				// unit label switched to match, e.g. 0 months and 90 days shows 90 with the day
				// unit.
				if(recommendInvestProductInfoVo.getLoanLifeByMonth() != 0) {
					((TextView)holder.getView(R.id.tvLoanLifeByMonth)).setText(String.valueOf(recommendInvestProductInfoVo.getLoanLifeByMonth()));
					((TextView)holder.getView(R.id.investment_funds_unit)).setText("个月");
				} else {
					((TextView)holder.getView(R.id.tvLoanLifeByMonth)).setText(String.valueOf(recommendInvestProductInfoVo.getLoanLifeByDay()));
					((TextView)holder.getView(R.id.investment_funds_unit)).setText("天");
				}
				((Button)holder.getView(R.id.btnAnnualRevenueRate)).setText(NumberUtil.convertToTwoDigitsPersentStr(Double.valueOf(String.valueOf(recommendInvestProductInfoVo.getAnnualRevenueRate()))));
				((TextView)holder.getView(R.id.tvInterestPaymentTypeAlias)).setText(String.valueOf(recommendInvestProductInfoVo.getInterestPaymentTypeAlias()));
				
				((TextView)holder.getView(R.id.tvTotalInvestProfit)).setVisibility(View.VISIBLE);
				((TextView)holder.getView(R.id.tvTotalInvestProfitUnit)).setVisibility(View.VISIBLE);
				((TextView)holder.getView(R.id.tvTotalInvestProfitLabel)).setVisibility(View.VISIBLE);
				
				// Profit is built from its string form and then scaled by the same thresholds used
				// for capital below.
				BigDecimal profit = new BigDecimal(String.valueOf(recommendInvestProductInfoVo.getInvestProfit()));
				// At 100,000,000 or more it is divided by 100,000,000 to two places, rounding half
				// up: 250,000,000 becomes 2.50 with the hundred-million unit.
				if(profit.compareTo(new BigDecimal(100000000))>=0) {
		    		profit = profit.divide(new BigDecimal(100000000), 2, BigDecimal.ROUND_HALF_UP);
					((TextView)holder.getView(R.id.tvTotalInvestProfit)).setText(NumberUtil.doubleToDecimalStringWihtNoDigits(Double.valueOf(profit.toString())));
					((TextView)holder.getView(R.id.tvTotalInvestProfitUnit)).setText("亿元");
		    	} else {
		    		// From 100,000 up the divisor is 10,000, so 250,000 becomes 25.00 with the
		    		// ten-thousand unit; anything under 100,000, such as 99,999, stays in plain
		    		// yuan.
		    		if(profit.compareTo(new BigDecimal(100000))>=0){
			    		profit = profit.divide(new BigDecimal(10000), 2, BigDecimal.ROUND_HALF_UP);
						((TextView)holder.getView(R.id.tvTotalInvestProfit)).setText(NumberUtil.doubleToDecimalStringWihtNoDigits(Double.valueOf(profit.toString())));
						((TextView)holder.getView(R.id.tvTotalInvestProfitUnit)).setText("万元");
			    	} else {
						((TextView)holder.getView(R.id.tvTotalInvestProfit)).setText(NumberUtil.doubleToDecimalStringWihtNoDigits(Double.valueOf(profit.toString())));
						((TextView)holder.getView(R.id.tvTotalInvestProfitUnit)).setText("元");
			    	}
		    	}
			} else {
				((TextView)holder.getView(R.id.product_term_text)).setText("收益方式");
				// Current products have no fixed term: the term field gets a fixed label, its unit
				// view is removed from layout, and the profit views are hidden below.
				Netroid.getInstance(mContext).displayDraweeView(recommendInvestProductInfoVo.getLogoUrl(), (SimpleDraweeView) holder.getView(R.id.ivLogoUrl));
				((TextView)holder.getView(R.id.tvProductNmae)).setText(Utils.toShortString(recommendInvestProductInfoVo.getProductName(), 12));
				((TextView)holder.getView(R.id.tvInvestPurchaseCaptial)).setText(String.valueOf(recommendInvestProductInfoVo.getInvestPurchaseCaptial()));
				((TextView)holder.getView(R.id.tvLoanLifeByMonth)).setText("活期");
				((TextView)holder.getView(R.id.investment_funds_unit)).setVisibility(View.GONE);
				((Button)holder.getView(R.id.btnAnnualRevenueRate)).setText(NumberUtil.convertToTwoDigitsPersentStr(Double.valueOf(String.valueOf(recommendInvestProductInfoVo.getAnnualRevenueRate()))));
				// The compound flag alone picks the yield-method text; the item's payment alias is
				// not used on this path.
				if(recommendInvestProductInfoVo.isCompoundRate()) {
					((TextView)holder.getView(R.id.tvInterestPaymentTypeAlias)).setText("收益复投");
				} else {
					((TextView)holder.getView(R.id.tvInterestPaymentTypeAlias)).setText("收益不复投");
				}
				((TextView)holder.getView(R.id.tvTotalInvestProfit)).setVisibility(View.GONE);
				((TextView)holder.getView(R.id.tvTotalInvestProfitUnit)).setVisibility(View.GONE);
				((TextView)holder.getView(R.id.tvTotalInvestProfitLabel)).setVisibility(View.GONE);
			}
			
			((TextView)holder.getView(R.id.tvPlatformName)).setText(recommendInvestProductInfoVo.getPlatformName());
			
			
			//投资金额
			BigDecimal capital = new BigDecimal(String.valueOf(recommendInvestProductInfoVo.getInvestPurchaseCaptial()));
			// Runs for both product types and replaces the raw capital text set above with a
			// scaled value and unit label, using the same thresholds and half-up rounding as
			// profit, e.g. 1,500,000 becomes 150.00 with the ten-thousand unit.
			if(capital.compareTo(new BigDecimal(100000000))>=0) {
	    		capital = capital.divide(new BigDecimal(100000000), 2, BigDecimal.ROUND_HALF_UP);
				((TextView)holder.getView(R.id.tvInvestPurchaseCaptial)).setText(NumberUtil.doubleToDecimalStringWihtNoDigits(Double.valueOf(capital.toString())));
				((TextView)holder.getView(R.id.tvInvestPurchaseCaptialUnit)).setText("亿元");
	    	} else {
	    		if(capital.compareTo(new BigDecimal(100000))>=0){
		    		capital = capital.divide(new BigDecimal(10000), 2, BigDecimal.ROUND_HALF_UP);
					((TextView)holder.getView(R.id.tvInvestPurchaseCaptial)).setText(NumberUtil.doubleToDecimalStringWihtNoDigits(Double.valueOf(capital.toString())));
					((TextView)holder.getView(R.id.tvInvestPurchaseCaptialUnit)).setText("万元");
		    	} else {
					((TextView)holder.getView(R.id.tvInvestPurchaseCaptial)).setText(NumberUtil.doubleToDecimalStringWihtNoDigits(Double.valueOf(capital.toString())));
					((TextView)holder.getView(R.id.tvInvestPurchaseCaptialUnit)).setText("元");
		    	}
	    	}
			
		}
		
	}

	

}
