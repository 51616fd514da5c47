/*
 * Works out the present value of a purchase price under simple interest. The price is divided by
 * one plus the annual rate, pro-rated over the entered months, and the result is shown as an
 * amount paid, an amount saved and a discount in tenths. btnGo validates the inputs, computes the
 * strings, passes them to ConsumptionResultActivity and finishes this screen. While a field is
 * being edited, text watchers cap the rate below 100 and the months at 99.
 */
package com.weldato.xgassistant.activity.account;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.util.NumberUtil;
import com.weldato.xgassistant.common.util.Utils;
import com.weldato.xgassistant.utils.ToastUtil;

public class ConsumptionActivity extends BaseActivity {
	@Bind(R.id.tvTitle)
	TextView tvTitle;
	@Bind(R.id.edtAnnualRevenueRate)
	EditText edtAnnualRevenueRate;
	@Bind(R.id.edtMonth)
	EditText edtMonth;
	@Bind(R.id.edtPrice)
	EditText edtPrice;
	/**
	 * Parsed from the inputs in initData; the string fields below are the results sent to the next
	 * screen.
	 */
	private double Amount;// 输入购买的商品费用
	private int Month;// 输入的购买商品的月份
	private double AnnualRevenueRate;// 输入的预期年化收益率
	private String strRate;// 平台优惠的折扣，单位为折
	private String strTotalMoney;// 平台的作用下最终付出的钱
	private String strPrice;// 商品的原价格
	private String strSaveMoney;// 节省的钱

	@Override
	public void initView() {
		super.initView();

		setContentView(R.layout.activity_slidemenu_consumption);
	}

	@Override
	public void setViewStatus() {
		super.setViewStatus();

		tvTitle.setText(getResources().getString(R.string.Consumption));
		edtPrice.setOnFocusChangeListener(Utils.onFocusAutoClearHintListener);
		edtAnnualRevenueRate.addTextChangedListener(new EditTextWatcher());
		edtMonth.addTextChangedListener(new EditTextWatcher());
	}

	/**
	 * Order matters: validate, then initData fills the strings that the intent extras carry;
	 * finishing means Back from the result screen skips this form.
	 */
	public void btnGo(View v) {
		if (validate()) {
			initData();
			Intent intent = new Intent(this, ConsumptionResultActivity.class);
			intent.putExtra("strTotalMoney", strTotalMoney);
			intent.putExtra("strPrice", strPrice);
			intent.putExtra("strSaveMoney", strSaveMoney);
			intent.putExtra("strRate", strRate);
			startActivity(intent);
			finish();
		}
	}

	/**
	 * Checks stop at the first failure, show one warning and return false; the month field is only
	 * checked for being empty.
	 */
	private boolean validate() {
		boolean bl = false;
		if (TextUtils.isEmpty(edtAnnualRevenueRate.getText().toString())) {
			ToastUtil.getInstance().showWarning(context, "请输入年化收益率");
		} else if (!Utils.isCorrectNumber((edtAnnualRevenueRate.getText()
				.toString().trim()))) {
			ToastUtil.getInstance().showWarning(context, "请输入正确的年化收益率");
		} else if (TextUtils.isEmpty(edtMonth.getText().toString())) {
			ToastUtil.getInstance().showWarning(context, "请输入月数");
		} else if (TextUtils.isEmpty(edtPrice.getText().toString())) {
			ToastUtil.getInstance().showWarning(context, "请输入商品价格");
		} else if (!Utils.isCorrectNumber((edtPrice.getText().toString().trim()))) {
			ToastUtil.getInstance().showWarning(context, "请输入正确的商品价格");
		} else {
			bl = true;
		}
		return bl;
	}

	public void initData() {
		Amount = Double.valueOf(edtPrice.getText().toString());
		Month = Integer.valueOf(edtMonth.getText().toString());
		AnnualRevenueRate = Double.valueOf(edtAnnualRevenueRate.getText()
				.toString());
		// Example: price 1000, 12 months at 6% gives 1 + 12 × 0.06 / 12 = 1.06, so zk = 943.396…
		// and zkzk = 0.943396….
		double zk = (Amount / (1 + Month * (AnnualRevenueRate / 100) / 12));
		double zkzk = zk / Amount;

		// Continuing the example: round(943.396) = 943, then 943 / 100 = 9.43 tenths; with 0
		// months zk equals the price and the result is 10.
		zkzk = Math.round(zkzk * 1000);
		zkzk = zkzk / 100;// 单位为折，不优惠便是10
		strPrice = edtPrice.getText().toString();
		// Rounded to cents first (943.40 in the example) and then formatted with two decimals and
		// no thousands separator.
		strTotalMoney = String.valueOf(NumberUtil.doubleToDecimalStringWithTwoDigits_NoThousandChar((Math.round((zk * 100)) / 100.0)));
		// Uses plain String.valueOf, so trailing zeros are dropped: 1000 − 943.396 rounds to 56.6,
		// not 56.60.
		strSaveMoney = String.valueOf((((Math.round((Amount - zk)*100))/100.0)));
		strRate = String.valueOf(zkzk);

	}

	/**
	 * 用来监听所有EditText输入改变后数字的大小
	 */
	class EditTextWatcher implements TextWatcher {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			// Nothing
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// Nothing
		}

		@Override
		public void afterTextChanged(Editable s) {
			// One watcher instance is added to each field, but both check by focus, so only the
			// field being edited gets clamped.
			if (edtAnnualRevenueRate.hasFocus()) {
				if (edtAnnualRevenueRate.getText().toString().length() > 0
						&& NumberUtil.StringconvertToDouble(edtAnnualRevenueRate
								.getText().toString()) >= 100) {

					// setText fires afterTextChanged again; 99.99 is below 100, so the second pass
					// changes nothing and the recursion stops.
					edtAnnualRevenueRate.setText("99.99");
					// setText puts the cursor back at the start, so it is moved to the end for
					// further typing.
					edtAnnualRevenueRate.setSelection(edtAnnualRevenueRate
							.getText().toString().length());
				}
			}

			if (edtMonth.hasFocus()) {
				if (edtMonth.getText().toString().length() > 0
						&& NumberUtil.StringconvertToDouble(edtMonth.getText()
								.toString()) > 99) {
					// Likewise 99 is not greater than 99, so the nested callback leaves the text
					// alone.
					edtMonth.setText("99");

					edtMonth.setSelection(edtMonth.getText().toString()
							.length());
				}
			}
		}
	}

}
