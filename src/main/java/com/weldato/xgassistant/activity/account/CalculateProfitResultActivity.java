/*
 * Shows a repayment schedule for one purchase amount. The caller supplies a
 * CaptialRecoveryRateInput and an amount string in the intent. CapitalFlowCalc turns the input
 * into per-period interest and capital rates, and each rate is multiplied by the amount to give a
 * monthly row of interest, principal and their sum; running totals fill the three summary views.
 * The intent parameters must be read before setViewStatus runs, because it uses both of them. The
 * rows go to ResultAdapter, and the list is then resized to the full height of its rows.
 */
package com.weldato.xgassistant.activity.account;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.holder.CalculateResultHolder;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.util.StringUtils;
import com.weldato.xgassistant.dto.CapitalFlowCalc;
import com.weldato.xgassistant.dto.CapitalResultDto;
import com.weldato.xgassistant.dto.CaptialRecoverDetail;
import com.weldato.xgassistant.dto.CaptialRecoveryRate;
import com.weldato.xgassistant.dto.CaptialRecoveryRateInput;
import com.weldato.xgassistant.utils.DensityUtil;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalculateProfitResultActivity extends BaseActivity{

	/**
	 * Parsed with new BigDecimal in setViewStatus, so a null or non-numeric value throws there.
	 */
	private String purchaseAmount;
	@Bind(R.id.tvTitle)
	TextView tvTitle;
	@Bind(R.id.tvCalProfitSumInterest)
	TextView tvCalProfitSumInterest;
	@Bind(R.id.tvCalProfitSumPrincipal)
	TextView tvCalProfitSumPrincipal;
	@Bind(R.id.tvCalProfitSumSum)
	TextView tvCalProfitSumSum;
	@Bind(R.id.btnReCalculate)
	Button btnReCalculate;
	@Bind(R.id.lvResult)
	ListView lvResult;
	
	private BigDecimal bigItemInterest;			// 每月回收的利息
	/**
	 * Running totals; setViewStatus resets them to zero before summing, so a second call does not
	 * double them.
	 */
	private BigDecimal bigFinalInterest;		
	private BigDecimal bigItemPrinciple;		// 每月回收的本金
	private BigDecimal bigFinalPrincipal;
	private BigDecimal bigItemSum;				// 每月回收的本息和
	private BigDecimal bigFinalSum;
	private BigDecimal bigPurchaseAmount;		// 本次输入的购买金额
	/**
	 * Formatted rows for the adapter; ResultAdapter keeps a reference to this same list.
	 */
	private List<CapitalResultDto> list;
	
	private ResultAdapter adapter;
	
	private CaptialRecoveryRateInput inputField;
	
	@Override
	public void initIntentParam(Intent intent) throws Exception {
		super.initIntentParam(intent);
		
		// These extra keys must match the ones the launching screen puts into the intent.
		inputField = (CaptialRecoveryRateInput) intent.getSerializableExtra("inputField");
		purchaseAmount = intent.getStringExtra("purchaseAmount");
	}

	/**
	 * The title bar's back action and the recalculate button both just finish this screen.
	 */
	@Override
	public void back(View view) {
		backToReCalculate();
	}
	
	@Override
	public void initView() {
		super.initView();
		
		setContentView(R.layout.activity_slidemenu_profit_calresult);
	}
	
	@Override
	public void setViewStatus() {
		super.setViewStatus();
		
		tvTitle.setText(getResources().getString(
				R.string.CalculateProfit));
		
		//初始化汇总记录
		bigFinalInterest = new BigDecimal(0);
		bigFinalPrincipal = new BigDecimal(0);
		bigFinalSum = new BigDecimal(0);
		
		Calendar calendar = Calendar.getInstance();
		
		// Example: an extra of "1000" gives 1000; the per-row amounts below scale linearly with
		// it.
		bigPurchaseAmount = new BigDecimal(purchaseAmount);
		
		
		list = new ArrayList<>();
		
		// 金额格式化器， 将4.5格式化为4.50， 100格式化为100.00
		NumberFormat numberFormat = NumberFormat.getCurrencyInstance();
		// The currency instance keeps at most two decimals and rounds with NumberFormat's default
		// HALF_EVEN mode, so 0.045 is shown as 0.04 and 0.055 as 0.06.
		numberFormat.setMaximumFractionDigits(2);
		
		// When this is null, no rows are built, the list gets no adapter and the summary views
		// keep their layout text.
		CaptialRecoveryRate resultDate = CapitalFlowCalc.calcCreditProductFlowOfCapital(inputField);
		
		if(resultDate != null) {
			List<CaptialRecoverDetail> resultList = resultDate.getCaptialRecoverDetailList();
			for(int i=0; i < resultList.size(); i++) {
				CaptialRecoverDetail captialRecoverDetail = resultList.get(i);
				// Only the month of the recover date is used, so rows in different years can show
				// the same month.
				calendar.setTime(captialRecoverDetail.getRecoverDate());
				// Example: amount 1000 with interest rate 0.005 and capital rate 0.1 gives
				// interest 5, principal 100 and a row sum of 105.
				bigItemInterest = new BigDecimal(
						bigPurchaseAmount.multiply(captialRecoverDetail.getInterestRate()).toString());
				bigItemPrinciple = new BigDecimal(
						bigPurchaseAmount.multiply(captialRecoverDetail.getCaptialRate()).toString());
				bigItemSum = new BigDecimal(bigItemInterest.add(bigItemPrinciple).toString());
				
				// Totals add the unrounded values, so a total can differ by a cent from the sum of
				// the rounded rows.
				bigFinalInterest = bigFinalInterest.add(bigItemInterest);
				bigFinalPrincipal = bigFinalPrincipal.add(bigItemPrinciple);
				
				CapitalResultDto dto = new CapitalResultDto();
				// Calendar.MONTH counts from 0, so adding 1 gives 1 to 12.
				dto.setResultMonth(calendar.get(Calendar.MONTH) +1);
				dto.setResultInterest(StringUtils.getStringAfterReplace(numberFormat.format(bigItemInterest)));
				dto.setResultPrincipal(StringUtils.getStringAfterReplace(numberFormat.format(bigItemPrinciple)));
				dto.setResultSum(StringUtils.getStringAfterReplace(numberFormat.format(bigItemSum)));
				
				list.add(dto);
			}
			
			// 数据转化完成，结果列表显示
			adapter = new ResultAdapter(this, list);
			lvResult.setAdapter(adapter);
			// Must follow setAdapter, because the resizing reads the adapter back from the list.
			setListViewHeightBasedOnChildren(lvResult);
			
			// 结果显示
			bigFinalSum = new BigDecimal(bigFinalInterest.add(bigFinalPrincipal).toString());
			
			// The "元" suffix is appended before DensityUtil styles the text, so the styling covers
			// the unit as well.
			SpannableString spannableStringInterest = new SpannableString(StringUtils.getStringAfterReplace(numberFormat.format(bigFinalInterest))+"元");
			SpannableString spannableStringPrincipal = new SpannableString(StringUtils.getStringAfterReplace(numberFormat.format(bigFinalPrincipal))+"元");
			SpannableString spannableStringSum = new SpannableString(StringUtils.getStringAfterReplace(numberFormat.format(bigFinalSum))+"元");
			tvCalProfitSumInterest.setText(DensityUtil.getSpannableStringForCalculator(this,spannableStringInterest));
			tvCalProfitSumPrincipal.setText(DensityUtil.getSpannableStringForCalculator(this,spannableStringPrincipal));
			tvCalProfitSumSum.setText(DensityUtil.getSpannableStringForCalculator(this,spannableStringSum));
		}
		
	}
	
	/**
	 * 点击重新测量，返回到计算界面
	 */
	@OnClick(R.id.btnReCalculate)
	void backToReCalculate() {
		// Returns to whichever activity started this one; nothing is passed back to it.
		finish();
	}

	
	/**
	 * {@link android.widget.ListView} 列表的显示。适配器
	 */
	class ResultAdapter extends BaseAdapter{

		private Context context;
		/**
		 * Same list instance as the activity's rows, not a copy; changes to it show after the
		 * adapter is notified.
		 */
		private List<CapitalResultDto> list;
		
		public ResultAdapter(Context context, List<CapitalResultDto> list) {
			this.context = context;
			this.list = list;
		}
		
		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public CapitalResultDto getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			CalculateResultHolder holder;
			// View holder pattern: the row is inflated and its four TextViews are looked up once,
			// then cached in the tag and reused for recycled rows.
			if(convertView == null) {
				holder = new CalculateResultHolder();
				// Inflating with a null parent means the root layout params from the item XML are
				// not applied.
				convertView = LayoutInflater.from(context).inflate(R.layout.activity_slidemenu_profit_calculator_item, null);
				holder.tvMonth = (TextView) convertView.findViewById(R.id.tvCalProfitItemMonth);
				holder.tvInterest = (TextView) convertView.findViewById(R.id.tvCalProfitItemInterest);
				holder.tvPrincipal = (TextView) convertView.findViewById(R.id.tvCalProfitItemPrincipal);
				holder.tvSum = (TextView) convertView.findViewById(R.id.tvCalProfitItemSum);
				convertView.setTag(holder);
			} else {
				holder = (CalculateResultHolder) convertView.getTag();
			}
			// Single-digit months get a trailing space so their labels line up with two-digit
			// ones, e.g. "3月 " beside "12月".
			holder.tvMonth.setText(list.get(position).getResultMonth() + ((list.get(position).getResultMonth() < 10) ? "月 " : "月"));
			
			SpannableString spannableStringInterest = new SpannableString(list.get(position).getResultInterest()+"元");
			holder.tvInterest.setText(DensityUtil.getSpannableStringForCalculator(context,spannableStringInterest));
			
			SpannableString spannableStringPrincipal = new SpannableString(list.get(position).getResultPrincipal()+"元");
			holder.tvPrincipal.setText(DensityUtil.getSpannableStringForCalculator(context,spannableStringPrincipal));
			
			SpannableString spannableStringSum = new SpannableString(list.get(position).getResultSum()+"元");
			holder.tvSum.setText(DensityUtil.getSpannableStringForCalculator(context,spannableStringSum));
			
			return convertView;
		}
		
	}
	
	/**
	 * 动态设置ListView的高度
	 *
	 * @param listView
	 */
	private void setListViewHeightBasedOnChildren(ListView listView) {
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			return;
		}
		int totalHeight = 0;
		// Each row is built fresh with a null convertView, purely so it can be measured.
		for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
			View listItem = listAdapter.getView(i, null, listView);
			// measure(0, 0) passes UNSPECIFIED specs for both axes, so each row reports its
			// natural height.
			listItem.measure(0, 0); // 计算子项View 的宽高
			totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Example: 12 rows of 40 px with a 1 px divider give 480 + 11 = 491 px.
		params.height = totalHeight
				+ (listView.getDividerHeight() * (listAdapter.getCount() - 1));
		// With its height set to the full content, the list lays out every row at once instead of
		// scrolling.
		listView.setLayoutParams(params);
		listView.invalidate();
	}
}
