/*
 * Screen for entering a customised current product. It reads the main product name from the intent
 * and shows it, with today's date, as the product's name. It also validates the rate and amount
 * fields and sends a request through appAction. On success, every handler in the static
 * productOperations list is told about the new product and the screen returns to MainActivity.
 * setViewStatus needs the layout from initView and the name from initIntentParam.
 */
package com.weldato.xgassistant.activity.home;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.activity.MainActivity;
import com.weldato.xgassistant.api.ApiResponse;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.type.ResponseMessageType;
import com.weldato.xgassistant.common.util.NumberUtil;
import com.weldato.xgassistant.common.util.Utils;
import com.weldato.xgassistant.core.ActionCallbackListener;
import com.weldato.xgassistant.interfacecallback.IProductOperation;
import com.weldato.xgassistant.model.request.InvestAddCustomizeCurrentProductDto;
import com.weldato.xgassistant.model.response.InvestProductInfoDto;
import com.weldato.xgassistant.ui.widget.CustomProgress;
import com.weldato.xgassistant.utils.DateUtil;
import com.weldato.xgassistant.utils.EmojiFilter;
import com.weldato.xgassistant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class NewCustomizeCurrentProductActivity extends BaseActivity {

	private String strCurrentProductName;// 主产品名称
	/**
	 * Static, so handlers added here stay registered across instances of this screen; they are
	 * notified only from submit's onSuccess.
	 */
	public static List<IProductOperation> productOperations = new ArrayList<IProductOperation>();

	@Bind(R.id.tvTitle)
	TextView tvTitle;
	@Bind(R.id.tvCreditSeries)
	TextView tvCreditSeries;
	@Bind(R.id.tvAnnualRevenueRate)
	EditText tvAnnualRevenueRate;
	@Bind(R.id.tvPurchaseAmount)
	EditText tvPurchaseAmount;
	@Bind(R.id.rb01)
	RadioButton rb01;
	@Bind(R.id.tvMemo)
	EditText tvMemo;

	/**
	 * 获取界面数据
	 * 
	 * @param intent
	 * @throws Exception
	 */
	@Override
	public void initIntentParam(Intent intent) throws Exception {
		super.initIntentParam(intent);
		// Null when the extra is absent; String.format would then show "null" before the date.
		strCurrentProductName = intent.getStringExtra("strCurrentProductName");
	}

	@Override
	public void initView() {
		super.initView();
		setContentView(R.layout.activity_combine_add_customizecurrent);
	}

	/**
	 * 设置界面数据
	 */
	@Override
	public void setViewStatus() {
		super.setViewStatus();

		tvTitle.setText("网贷活期");

		// submit sends this displayed text as the product name, so the name carries the date.
		tvCreditSeries.setText(String.format("%s %s", strCurrentProductName,
				DateUtil.getCurrDate()));

		// Each field gets its own watcher instance, but afterTextChanged decides by focus which
		// field to cap.
		tvPurchaseAmount.addTextChangedListener(new EditTextWatcher());
		tvAnnualRevenueRate.addTextChangedListener(new EditTextWatcher());

		tvAnnualRevenueRate.clearFocus();
		tvAnnualRevenueRate.requestFocus();

		// Compound rate is the default calculation method.
		rb01.setChecked(true);
	}

	/**
	 * 设置点击事件
	 */
	@OnClick(R.id.btnAddProduct)
	public void submit() {
		// On failure validate has already shown a warning, and nothing is sent.
		if (validate()) {

			// Dismissed in both onSuccess and onFailure, so any new exit path must dismiss it too.
			CustomProgress.getInstance(context).show(
					getResources().getString(R.string.loading_text), true,
					null);

			InvestAddCustomizeCurrentProductDto investAddCustomizeCurrentProduct = new InvestAddCustomizeCurrentProductDto();
			// 活期产品名称
			investAddCustomizeCurrentProduct.setCurrentProductName(tvCreditSeries
					.getText().toString());
			// 计算方法
			if (rb01.isChecked()) {
				investAddCustomizeCurrentProduct.setIsCompoundRate(true);
			} else {
				investAddCustomizeCurrentProduct.setIsCompoundRate(false);
			}

			investAddCustomizeCurrentProduct.setDisplayAnnualRevenueRate(NumberUtil
					.StringconvertToPersentNum(tvAnnualRevenueRate.getText()
							.toString()));
			
			String memo = tvMemo.getText().toString();
			//过滤掉特殊字符
			memo = EmojiFilter.filterEmoji(memo);	
			investAddCustomizeCurrentProduct.setMemo(memo);
			investAddCustomizeCurrentProduct.setPurchaseCaptial(NumberUtil
					.StringconvertToBigDecimal(tvPurchaseAmount.getText()
							.toString()));

			appAction.addNewCustomizeCurrentProduct(investAddCustomizeCurrentProduct,
					new ActionCallbackListener<ApiResponse<InvestProductInfoDto>>() {

						@Override
						public void onSuccess(ApiResponse<InvestProductInfoDto> data) throws Exception {

							// Only when showMessage returns true are handlers notified and the
							// screen closed; otherwise only the progress is dismissed.
							if (ResponseMessageType.showMessage(
								context, data.getRetCode(), data.getInfo().getMessage())) {
								ToastUtil.getInstance().showSuccess(context, "添加成功");
								for (IProductOperation handler : productOperations) {
						        	// Each handler's exception is swallowed so one failing handler
						        	// does not stop the rest.
						        	try {
						        		handler.onAddProduct(data.getObj());
									} catch (Exception e) {
									
									}
						        }
								Intent intent = new Intent(context, MainActivity.class);
								startActivity(intent);
								finish();
							}
							CustomProgress.getInstance(context).dismiss();
						}

						@Override
						public void onFailure(int errorCode) {
							CustomProgress.getInstance(context).dismiss();
							ResponseMessageType.showError(context, errorCode);
						}
					});
		
		}
	}

	/**
	 * 验证数据
	 * 
	 * @return
	 */
	public boolean validate() {
		// Checks run in order and stop at the first failure, so at most one warning is shown and
		// result becomes true only if all pass. A rate that passes the format check but parses to
		// 0.005 gets the minimum warning.
		boolean result = false;
		// 年化率
		if (TextUtils.isEmpty(tvAnnualRevenueRate.getText().toString())) {
			ToastUtil.getInstance().showWarning(context, "请输入年化收益");

		} else if (!Utils.isCorrectNumber(tvAnnualRevenueRate.getText()
				.toString().trim())) {
			ToastUtil.getInstance().showWarning(context, "请输入正确的年化收益");
		}
		// 年化收益不能小于0.01%
		else if (!TextUtils.isEmpty(tvAnnualRevenueRate.getText().toString())
				&& NumberUtil.StringconvertToDouble(tvAnnualRevenueRate
						.getText().toString()) < 0.01) {
			ToastUtil.getInstance().showWarning(context, "年化收益不能小于0.01%");
		}
		// 存续金额
		else if (TextUtils.isEmpty(tvPurchaseAmount.getText().toString())) {
			ToastUtil.getInstance().showWarning(context, "请输入存续金额");

		} else if (!Utils.isCorrectNumber(tvPurchaseAmount.getText()
				.toString().trim())) {
			ToastUtil.getInstance().showWarning(context, "请输入正确的存续金额");
		}
		// 存续金额不能小于0.01
		else if (!TextUtils.isEmpty(tvPurchaseAmount.getText().toString())
				&& NumberUtil.StringconvertToDouble(tvPurchaseAmount.getText()
						.toString()) < 0.01) {
			ToastUtil.getInstance().showWarning(context, "存续金额不能小于0.01");
		}
		else {
			result = true;
		}

		return result;
	}

	/**
	 * EditText 监听事件
	 */
	class EditTextWatcher implements TextWatcher {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

		/**
		 * Trims input to two decimals. For "12.345", posDot is 2 and 6-2-1=3 > 2, so delete(5,6)
		 * removes the last digit, leaving "12.34". A leading dot gives posDot 0, so ".123" is not
		 * trimmed.
		 */
		@Override
		public void afterTextChanged(Editable s) {
			// 保留两位小数
			int posDot = s.toString().indexOf(".");
			if (posDot > 0) {
				if (s.toString().length() - posDot - 1 > 2) {
					s.delete(posDot + 3, posDot + 4);
				}
			}
			// Only the focused field is capped. Typing 100000000 replaces the text with
			// "99999999.99" and moves the cursor to the end; the re-triggered watcher then sees a
			// value under the cap and stops.
			if (tvPurchaseAmount.hasFocus()) {
				if (tvPurchaseAmount.getText().toString().length() > 0) {
					if (NumberUtil.StringconvertToDouble(tvPurchaseAmount.getText()
							.toString()) >= 100000000) {
						tvPurchaseAmount.setText("99999999.99");
						tvPurchaseAmount.setSelection(tvPurchaseAmount.getText()
								.toString().length());
					}
				}
			}

			if (tvAnnualRevenueRate.hasFocus()) {
				if(tvAnnualRevenueRate.getText().toString().length() > 0) {
					// Rates of 100 or more become "99.99", the same way.
					if (NumberUtil.StringconvertToDouble(tvAnnualRevenueRate.getText().toString()) >= 100.00) {
						tvAnnualRevenueRate.setText("99.99");
						tvAnnualRevenueRate.setSelection(tvAnnualRevenueRate.getText().toString().length());
					}
				}
			}
		}
	}

}
