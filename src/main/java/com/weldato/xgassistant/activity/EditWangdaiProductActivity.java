/*
 * Lets the user edit an existing online-lending holding and save the change to the server. The
 * product to edit comes in the launching Intent and fills the form in setViewStatus, which also
 * starts a request for the platform's interest payment options. The reply lands in updateUI and
 * fills the list behind the payment-type popup. Each edit to a numeric field runs EditTextWatcher,
 * which clamps values, recomputes the expiry date through endDate and recomputes the estimated
 * return with CapitalFlowCalc. Saving goes through validate, builds an
 * InvestModifyCreditProductDto and sends it; the reply in updateUI notifies the static
 * productOperations handlers and closes the screen.
 */
package com.weldato.xgassistant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.CreditSeriesInterestPaymentAdapter;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.APIConstant;
import com.weldato.xgassistant.common.APIType;
import com.weldato.xgassistant.dto.capitalflowcalc.CapitalFlowCalc;
import com.weldato.xgassistant.dto.capitalflowcalc.CaptialRecoverDetail;
import com.weldato.xgassistant.dto.capitalflowcalc.CaptialRecoveryRate;
import com.weldato.xgassistant.dto.capitalflowcalc.CaptialRecoveryRateInput;
import com.weldato.xgassistant.dto.capitalflowcalc.InterestPaymentDateType;
import com.weldato.xgassistant.dto.capitalflowcalc.InterestPaymentType;
import com.weldato.xgassistant.dto.request.InvestModifyCreditProductDto;
import com.weldato.xgassistant.dto.response.CreditSeriesInterestPayment;
import com.weldato.xgassistant.dto.response.InvestCreditProductInfoDto;
import com.weldato.xgassistant.dto.response.InvestProductInfoDto;
import com.weldato.xgassistant.interfacecallback.IDatePickerOperation;
import com.weldato.xgassistant.interfacecallback.IProductOperation;
import com.weldato.xgassistant.service.api.IDataLoader;
import com.weldato.xgassistant.service.http.DataLoader;
import com.weldato.xgassistant.utils.ApiManagerUtil;
import com.weldato.xgassistant.utils.DatePickerTool;
import com.weldato.xgassistant.utils.DateUtil;
import com.weldato.xgassistant.utils.EmojiFilter;
import com.weldato.xgassistant.utils.HttpUtil;
import com.weldato.xgassistant.utils.ListUtils;
import com.weldato.xgassistant.utils.NumberUtil;
import com.weldato.xgassistant.utils.PopupWindowUtil;
import com.weldato.xgassistant.utils.ToastUtil;
import com.weldato.xgassistant.utils.Utils;
import com.weldato.xgassistant.utils.XGUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

/**
 * The activity is its own IDataLoader, so every reply to a request started through dataLoader
 * comes back to updateUI, keyed by its APIType task id.
 */
public class EditWangdaiProductActivity extends BaseActivity implements IDataLoader {

	@Bind(R.id.tvTitle)
	TextView tvTitle;
	@Bind(R.id.tvCreditSeries)
	TextView tvCreditSeries;
	@Bind(R.id.tvPurchaseAmount)
	EditText tvPurchaseAmount;
	@Bind(R.id.tvAnnualRevenueRate)
	EditText tvAnnualRevenueRate;
	@Bind(R.id.tvEstablishmentDate)
	TextView tvEstablishmentDate;
	@Bind(R.id.rvEstablishmentDate)
	RelativeLayout rvEstablishmentDate;
	@Bind(R.id.tvLoanLifeByMonth)
	EditText tvLoanLifeByMonth;
	@Bind(R.id.tvMonth)
	TextView tvMonth;
	@Bind(R.id.tvLoanLifeByDay)
	EditText tvLoanLifeByDay;
	@Bind(R.id.tvInterestPaymentTypes)
	TextView tvInterestPaymentTypes;
	@Bind(R.id.rvInterestPaymentTypes)
	RelativeLayout rvInterestPaymentTypes;
	@Bind(R.id.tvInterestManagementFee)
	EditText tvInterestManagementFee;
	@Bind(R.id.tvRewardAnnualRevenueRate)
	EditText tvRewardAnnualRevenueRate;
	@Bind(R.id.tvMemo)
	EditText tvMemo;
	@Bind(R.id.lvLoanMonth)
	LinearLayout lvLoanMonth;
	@Bind(R.id.lvLoanDay)
	LinearLayout lvLoanDay;
	@Bind(R.id.btnAddProduct)
	Button btnAddProduct;
	@Bind(R.id.tvInvestAmountResult)
	TextView tvInvestAmountResult;
	@Bind(R.id.tvExpireDate)
	TextView tvExpireDate;

	private DatePickerTool datePickerTool;
	private DataLoader dataLoader;
	/**
	 * The watcher reuses this object on every edit and changes it field by field, so values set by
	 * an earlier edit stay on it until they are overwritten. setViewStatus replaces it once before
	 * its first estimate.
	 */
	private CaptialRecoveryRateInput captialRecoveryRateInput;

	// dtos
	private List<CreditSeriesInterestPayment> creditSeriesInterestPaymentDtoList;
	/**
	 * Built on creditSeriesInterestPaymentDtoList; the payment-type popup and its click listener
	 * read their items from it.
	 */
	private CreditSeriesInterestPaymentAdapter creditSeriesInterestPaymentAdapter;

	private int PlatformId;// 平台ID
	/**
	 * Id of the chosen payment option record, sent as interestPaymentId on save. A value of 0
	 * means no option is chosen, and it blocks the estimate.
	 */
	private int InterestPaymentTypeId;
	/**
	 * Payment type code of that option. It goes to InterestPaymentType.transformEnum for the
	 * estimate and to showDisplayDateType for the duration layout.
	 */
	private int InterestPaymentTypeID;// 付息方式

	/**
	 * Last duration parsed for endDate; it holds months or days, depending on which field it came
	 * from.
	 */
	private int count;// 日期差值
	/**
	 * First space-separated token of the product name, used as the prefix when the name is rebuilt
	 * after a date pick. For the name "P X" it is "P".
	 */
	private String strPlatformName;
	private int investProductId;
	private InvestCreditProductInfoDto myCombineProductSumDto;// 产品详情
	/**
	 * Static and public, so registrations outlive any one activity instance. Each handler is told
	 * about a successful save in updateUI.
	 */
	public static List<IProductOperation> productOperations = new ArrayList<>();

	/**
	 * Reads the product stored under the extra key "WangDaiHoldActivity" and creates dataLoader.
	 * Both must exist before setViewStatus, which reads the product and calls initData.
	 */
	@Override
	public void initIntentParam(Intent it) {
		super.initIntentParam(it);
		captialRecoveryRateInput = new CaptialRecoveryRateInput();
		Bundle bundle = it.getExtras();
		myCombineProductSumDto = (InvestCreditProductInfoDto) bundle.getSerializable("WangDaiHoldActivity");
		dataLoader = new DataLoader(this, this);
	}

	/**
	 * Creates the list and the adapter before the views are set up; updateUI later appends into
	 * this same list instance.
	 */
	@Override
	public void beforeInitView() {
		super.beforeInitView();
		creditSeriesInterestPaymentDtoList = new ArrayList<>();
		creditSeriesInterestPaymentAdapter = new CreditSeriesInterestPaymentAdapter(context, creditSeriesInterestPaymentDtoList);
	}

	@Override
	public void setViewStatus() {
		super.setViewStatus();
		// The form is filled from the product only when XGUtils.isObjectEmpty returns true for it.
		// Otherwise every field starts blank and PlatformId stays 0.
		if (XGUtils.isObjectEmpty(myCombineProductSumDto)) {
			PlatformId = myCombineProductSumDto.getInvestPlatformId();
			strPlatformName = myCombineProductSumDto.getInvestProductName().split(" ")[0];
			investProductId = myCombineProductSumDto.getInvestProductId();
			tvCreditSeries.setText(myCombineProductSumDto.getInvestProductName());
			tvPurchaseAmount.setText(NumberUtil.doubleToDecimalStringWithTwoDigits_NoThousandChar(myCombineProductSumDto.getPurchaseCaptial()));
			tvAnnualRevenueRate.setText(NumberUtil.convertToTwoDigitsPersentNum(myCombineProductSumDto.getAnnualRevenueRate()));
			tvEstablishmentDate.setText(DateUtil.DisplayDate(myCombineProductSumDto.getPurchaseTime()));
			// A stored day count wins: months are shown only when the day count is 0, so the form
			// opens with at most one duration filled.
			if (myCombineProductSumDto.getLoanLifeByDay() != 0) {
				tvLoanLifeByDay.setText(String.valueOf(myCombineProductSumDto.getLoanLifeByDay()));
			} else {
				tvLoanLifeByMonth.setText(String.valueOf(myCombineProductSumDto.getLoanLifeByMonth()));
			}

			// Id 0 means no payment option is stored. The placeholder text set here is what
			// validate later compares against to detect an unchosen option.
			if (myCombineProductSumDto.getInterestPaymentM().getId() == 0) {// 未设置还款方式
				tvInterestPaymentTypes.setText("请选择还款方式");
			} else {
				tvInterestPaymentTypes.setText(myCombineProductSumDto.getInterestPaymentM().getAlias());
			}
			showDisplayDateType(myCombineProductSumDto.getInterestPaymentM().getInterestPaymentType());
			tvInterestManagementFee.setText(String.valueOf(NumberUtil.convertToTwoDigitsPersentNum(myCombineProductSumDto.getInterestManagementFee())));
			// The reward rate is turned from a fraction into a percentage directly, so 0.02 shows
			// as "2.0". The other rates go through NumberUtil.convertToTwoDigitsPersentNum
			// instead.
			tvRewardAnnualRevenueRate.setText(String.valueOf(myCombineProductSumDto.getRewardAnnualRevenueRate() * 100.0));
			tvMemo.setText(myCombineProductSumDto.getMemo());
			tvExpireDate.setText(String.format("到期日: %s", DateUtil.DisplayDate(myCombineProductSumDto.getExpireDate())));
			InterestPaymentTypeId = myCombineProductSumDto.getInterestPaymentM().getId();
			InterestPaymentTypeID = myCombineProductSumDto.getInterestPaymentM().getInterestPaymentType();
			showDisplayDateType(InterestPaymentTypeID);
		}

		tvTitle.setText("网贷记账");
		// Each rate field empties itself when it gains focus, so the user types a new value rather
		// than editing the formatted one.
		tvInterestManagementFee.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					tvInterestManagementFee.setText("");
				}
			}
		});

		tvRewardAnnualRevenueRate.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					tvRewardAnnualRevenueRate.setText("");
				}
			}
		});

		tvAnnualRevenueRate.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					tvAnnualRevenueRate.setText("");
				}
			}
		});

		// Each field gets its own watcher, but every instance checks which field has focus, so
		// clamping and recalculation follow the field being typed in. A setText call on a field
		// without focus also fires its watcher, and then only the estimate is refreshed.
		tvPurchaseAmount.addTextChangedListener(new EditTextWatcher());
		tvInterestManagementFee.addTextChangedListener(new EditTextWatcher());
		tvRewardAnnualRevenueRate.addTextChangedListener(new EditTextWatcher());
		tvAnnualRevenueRate.addTextChangedListener(new EditTextWatcher());
		tvLoanLifeByMonth.addTextChangedListener(new EditTextWatcher());
		tvLoanLifeByDay.addTextChangedListener(new EditTextWatcher());

		// Focusing one duration field clears the other, which keeps days and months from both
		// being set. Whichever field is filled decides whether endDate counts days or months.
		tvLoanLifeByDay.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					tvLoanLifeByMonth.setText("");
				}
			}
		});

		tvLoanLifeByMonth.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					tvLoanLifeByDay.setText("");
				}
			}
		});

		// Starts loading the payment options for PlatformId, which is set above only when the
		// product was read.
		initData();

		// Runs the same estimate as EditTextWatcher.afterTextChanged, once, for the prefilled
		// form. It needs a date, one duration, an amount, a chosen option and a base rate. Any
		// parse failure is printed and leaves the result text unchanged.
		if (!TextUtils.isEmpty(tvEstablishmentDate.getText().toString()) && (!TextUtils.isEmpty(tvLoanLifeByDay.getText().toString()) || !TextUtils.isEmpty(tvLoanLifeByMonth.getText().toString())) && !TextUtils.isEmpty(tvPurchaseAmount.getText().toString()) && InterestPaymentTypeId != 0 && !TextUtils.isEmpty(tvAnnualRevenueRate.getText().toString())) {

			try {
				captialRecoveryRateInput = new CaptialRecoveryRateInput();
				if (TextUtils.isEmpty(tvInterestManagementFee.getText().toString())) { // 利息管理费
					captialRecoveryRateInput.setInterestManagementFee(new BigDecimal(0));
				} else {
					captialRecoveryRateInput.setInterestManagementFee(new BigDecimal(String.valueOf(Double.valueOf(tvInterestManagementFee.getText().toString()) / 100)));
				}
				captialRecoveryRateInput.setInterestPayment(InterestPaymentType.transformEnum(InterestPaymentTypeID));

				if (TextUtils.isEmpty(tvRewardAnnualRevenueRate.getText().toString())) {
					captialRecoveryRateInput.setAnnualRevenueRate(new BigDecimal(String.valueOf(Double.valueOf(tvAnnualRevenueRate.getText().toString()) / 100)));
				} else {
					// Rates are typed as percentages and added before scaling: a base of 8 and a
					// reward of 2 give 0.08 + 0.02 = 0.1.
					captialRecoveryRateInput.setAnnualRevenueRate(new BigDecimal(String.valueOf(Double.valueOf(tvAnnualRevenueRate.getText().toString()) / 100 + Double.valueOf(tvRewardAnnualRevenueRate.getText().toString()) / 100)));
				}
				captialRecoveryRateInput.setValueDate(DateUtil.stringToDate(tvEstablishmentDate.getText().toString()));
				// Days take precedence over months when both fields are filled.
				if (!TextUtils.isEmpty(tvLoanLifeByDay.getText().toString())) {
					captialRecoveryRateInput.setDurationDay(Integer.valueOf(tvLoanLifeByDay.getText().toString()));
				} else if (!TextUtils.isEmpty(tvLoanLifeByMonth.getText().toString())) {
					captialRecoveryRateInput.setDurationMonth(Integer.valueOf(tvLoanLifeByMonth.getText().toString()));
				}
				BigDecimal d = BigDecimal.valueOf(0);
				// 投资基本产品原始预估收益（含奖励）
				CaptialRecoveryRate captialRecoveryRate = CapitalFlowCalc.calcCreditProductFlowOfCapital(captialRecoveryRateInput);
				// The detail rates are summed into d. If the calculation returns null, d stays 0
				// and the result shows 0. If the detail list is empty, setViewStatus returns at
				// once.
				if (captialRecoveryRate != null) {
					if (ListUtils.isEmpty(captialRecoveryRate.getCaptialRecoverDetailList())) {
						return;
					}
					for (CaptialRecoverDetail captialRecoverDetail : captialRecoveryRate.getCaptialRecoverDetailList())
						d = d.add(captialRecoverDetail.getRate());
				}
				if (TextUtils.isEmpty(tvPurchaseAmount.getText().toString())) {
					tvInvestAmountResult.setText("0");
				} else {
					// 投资基本产品原始预估收益（含奖励）- 投资金额
					BigDecimal b = BigDecimal.valueOf(Double.valueOf(tvPurchaseAmount.getText().toString())).multiply(d).subtract(BigDecimal.valueOf(Double.valueOf(tvPurchaseAmount.getText().toString())));
					// The amount is subtracted and then added back, so the shown value equals
					// amount × d. For example, 10000 with d = 1.05 gives b = 500 and shows 10500,
					// formatted by NumberUtil.
					tvInvestAmountResult.setText(NumberUtil.floatToDecimalStringWithTwoDigits_NoThousandChar(Float.valueOf(tvPurchaseAmount.getText().toString()) + b.floatValue()));
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// EstablishmentDate uses this tool, so picking a date depends on this line having run.
		datePickerTool = new DatePickerTool();
	}

	@Override
	public void initView() {
		super.initView();
		setContentView(R.layout.activity_home_edit_credit);
	}

	/**
	 * Closes the screen without sending anything.
	 */
	@OnClick(R.id.btnCancel)
	void btnCancel() {
		finish();
	}

	/**
	 * Hides the keyboard and opens the date picker, which is given tvEstablishmentDate to show the
	 * chosen date. On confirm, the callback rebuilds the product name as the platform prefix plus
	 * the date. Only when validate_1 passes does it close the picker and recompute the expiry,
	 * checking months before days.
	 */
	@OnClick(R.id.rvEstablishmentDate)
	void EstablishmentDate() {
		XGUtils.hideSoftInputFromWindow(context, rvEstablishmentDate);
		datePickerTool.dateTimePicKDialog(context, this, tvEstablishmentDate, "成立日期", new IDatePickerOperation() {

			@Override
			public void setPositiveButton(String dateString) {
				tvCreditSeries.setText(String.format("%s %s", strPlatformName, tvEstablishmentDate.getText().toString()));
				if (validate_1()) {

					datePickerTool.dismiss();
					// 有月份时
					if (!TextUtils.isEmpty(tvLoanLifeByMonth.getText().toString())) {
						// If the month field holds text that is not an integer, the exception is
						// printed and the expiry text is left as it was.
						try {
							count = (Integer.valueOf(tvLoanLifeByMonth.getText().toString()));
							endDate(count, "1");
						} catch (NumberFormatException e) {
							e.printStackTrace();
						}
					}
					// 有天数时
					else if (!TextUtils.isEmpty(tvLoanLifeByDay.getText().toString())) {
						try {
							count = (Integer.valueOf(tvLoanLifeByDay.getText().toString()));
							endDate(count, "2");
						} catch (NumberFormatException e) {
							e.printStackTrace();
						}
					}
				}
			}
		});
	}

	/**
	 * Sends the edited product only after validate passes. Percentages are divided by 100, so a
	 * fee of 5 becomes 0.05, and an empty reward or fee field is sent as 0.
	 */
	@OnClick(R.id.btnAddProduct)
	void AddProduct() {
		if (validate()) {
			btnAddProduct.setFocusable(true);
			InvestModifyCreditProductDto investModifyCreditProductDto = new InvestModifyCreditProductDto();
			// 备注
			investModifyCreditProductDto.setMemo(EmojiFilter.filterEmoji(tvMemo.getText().toString()));
			// 实际购买金额
			investModifyCreditProductDto.setActualCaptial(BigDecimal.valueOf(Double.valueOf(tvPurchaseAmount.getText().toString())));

			// 基本年化收益百分比
			investModifyCreditProductDto.setBasicAnnualRevenueRate(BigDecimal.valueOf(Double.valueOf(tvAnnualRevenueRate.getText().toString()) / 100));
			investModifyCreditProductDto.setCreditProductName(tvCreditSeries.getText().toString());
			// 投资产品ID
			investModifyCreditProductDto.setInvestProductId(investProductId);

			// 年化奖励百分比
			investModifyCreditProductDto.setRewardAnnualRevenueRate(BigDecimal.valueOf(Double.valueOf(tvRewardAnnualRevenueRate.getText().toString().equals("") ? "0" : tvRewardAnnualRevenueRate.getText().toString()) / 100));
			// 利息管理费百分比
			investModifyCreditProductDto.setInterestManagementFee(BigDecimal.valueOf(Double.valueOf(tvInterestManagementFee.getText().toString().equals("") ? "0" : tvInterestManagementFee.getText().toString()) / 100));
			investModifyCreditProductDto.setInterestPaymentId(InterestPaymentTypeId);
			// 本金成立时间
			investModifyCreditProductDto.setValueDate(tvEstablishmentDate.getText().toString() + "T00:00:00");
			// 平台ID
			investModifyCreditProductDto.setPlatformId(PlatformId);
			// If both duration fields are filled, the day block runs second, so its type and value
			// win. The strings MONTH and DAY mark which unit loanLife holds.
			if (!TextUtils.isEmpty(tvLoanLifeByMonth.getText().toString())) {
				investModifyCreditProductDto.setLoanLifeType("MONTH");
				investModifyCreditProductDto.setLoanLife(Integer.valueOf(tvLoanLifeByMonth.getText().toString()));
			}
			if (!TextUtils.isEmpty(tvLoanLifeByDay.getText().toString())) {
				investModifyCreditProductDto.setLoanLifeType("DAY");
				investModifyCreditProductDto.setLoanLife(Integer.valueOf(tvLoanLifeByDay.getText().toString()));
			}
			// The request path includes investProductId, and the reply comes back to updateUI
			// under ModifyCreditProduct.
			dataLoader.processPutJsonObjectRequest(APIConstant.modifyCreditProduct + investProductId, Utils.ConvertObjToMap(investModifyCreditProductDto), APIType.ModifyCreditProduct, "/0/invest/credit/product/" + investProductId, null);
		}
	}

	// 加载平台的付息方式列表
	private void initData() {
		// The reply arrives in updateUI as QueryCreditPlatformDetailForNewProduct. If PlatformId
		// was never set, the request is made for platform 0.
		dataLoader.processStringRequst(HttpUtil.getCreditCustomizeSeriesInterestInfoByPlatformIdAddress(PlatformId), APIType.QueryCreditPlatformDetailForNewProduct, true, "/0/platform/" + PlatformId + "/credit/customizeSeries/interest", null);
	}

	// 验证
	public boolean validate() {
		// Checks run in order, and the first failure shows its warning and returns false. Fee and
		// reward must lie in [0, 100), months may be at most 48, days at most 1461, and the
		// establishment date may not be after today.
		boolean flag = false;
		if (tvPurchaseAmount.getText().toString().equalsIgnoreCase("")) {
			ToastUtil.getInstance().showWarning(context, "请输入投资金额");
		} else if (!TextUtils.isEmpty(tvPurchaseAmount.getText().toString()) && Double.valueOf(tvPurchaseAmount.getText().toString()) < 0.01) {
			ToastUtil.getInstance().showWarning(context, "投资金额不能小于0.01");
		} else if (!Utils.isCorrectNumber(tvPurchaseAmount.getText().toString().trim())) {
			ToastUtil.getInstance().showWarning(context, "请输入正确的投资金额");
		} else if (tvAnnualRevenueRate.getText().toString().equalsIgnoreCase("")) {
			ToastUtil.getInstance().showWarning(context, "请输入年化收益");
		} else if (!Utils.isCorrectNumber(tvAnnualRevenueRate.getText().toString().trim())) {
			ToastUtil.getInstance().showWarning(context, "请输入正确的年化收益");
		} else if (!TextUtils.isEmpty(tvAnnualRevenueRate.getText().toString()) && Double.valueOf(tvAnnualRevenueRate.getText().toString()) < 0.01) {
			ToastUtil.getInstance().showWarning(context, "年化收益不能小于0.01%");
		} else if (tvInterestPaymentTypes.getText().toString().equalsIgnoreCase("请选择还款方式")) {
			ToastUtil.getInstance().showWarning(context, "请选择还款方式");
		} else if (tvLoanLifeByMonth.getText().toString().equalsIgnoreCase("") && tvLoanLifeByDay.getText().toString().equalsIgnoreCase("")) {
			ToastUtil.getInstance().showWarning(context, "请选择产品期限");
		} else if (!TextUtils.isEmpty(tvInterestManagementFee.getText().toString().trim()) && !Utils.isCorrectNumber(tvInterestManagementFee.getText().toString().trim())) {
			ToastUtil.getInstance().showWarning(context, "请输入正确的利息管理费");
		} else if (!TextUtils.isEmpty(tvInterestManagementFee.getText().toString()) && (Double.valueOf(tvInterestManagementFee.getText().toString()) >= 100 || Double.valueOf(tvInterestManagementFee.getText().toString()) < 0)) {
			ToastUtil.getInstance().showWarning(context, "请输入正确的利息管理费");
		} else if (!TextUtils.isEmpty(tvRewardAnnualRevenueRate.getText().toString().trim()) && !Utils.isCorrectNumber(tvRewardAnnualRevenueRate.getText().toString().trim())) {
			ToastUtil.getInstance().showWarning(context, "请输入正确的投标奖励");
		} else if (!TextUtils.isEmpty(tvRewardAnnualRevenueRate.getText().toString()) && (Double.valueOf(tvRewardAnnualRevenueRate.getText().toString()) >= 100 || Double.valueOf(tvRewardAnnualRevenueRate.getText().toString()) < 0)) {
			ToastUtil.getInstance().showWarning(context, "请输入正确的投标奖励");
		} else if (Double.valueOf(tvPurchaseAmount.getText().toString()) == 0) {
			ToastUtil.getInstance().showWarning(context, "购买金额不能为0");
		} else if (compareDate_1()) {
			ToastUtil.getInstance().showWarning(context, "成立日期不能在今天之后");
		} else if (!tvLoanLifeByMonth.getText().toString().equals("") && Integer.valueOf(tvLoanLifeByMonth.getText().toString()) > 48) {
			ToastUtil.getInstance().showWarning(context, "期限不能大于48个月");
		} else if (!tvLoanLifeByDay.getText().toString().equals("") && Integer.valueOf(tvLoanLifeByDay.getText().toString()) > 1461) {
			ToastUtil.getInstance().showWarning(context, "期限不能大于48个月");
		} else {
			flag = true;
		}
		return flag;
	}

	// 实现类点击事件
	AdapterView.OnItemClickListener InterestPaymentTypesClickListener = new AdapterView.OnItemClickListener() {
		// Clears both duration fields first, because the new option can change which of them is
		// shown. It then looks the item up by the row id cast to int, records the option's id and
		// type code, and lays out the duration row again.
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			tvLoanLifeByMonth.setText("");
			tvLoanLifeByDay.setText("");
			CreditSeriesInterestPayment creditSeriesInterestPayment = (CreditSeriesInterestPayment) creditSeriesInterestPaymentAdapter.getItem((int) id);
			tvInterestPaymentTypes.setTextColor(getResources().getColor(R.color.COLOR_TC4));
			tvInterestPaymentTypes.setText(creditSeriesInterestPayment.getAlias());
			InterestPaymentTypeId = creditSeriesInterestPayment.getId();
			InterestPaymentTypeID = creditSeriesInterestPayment.getInterestPaymentType();
			showDisplayDateType(creditSeriesInterestPayment.getInterestPaymentType());
			PopupWindowUtil.dismiss();
		}
	};

	/**
	 * Opens the payment-option popup over the adapter; any exception thrown while building it is
	 * ignored.
	 */
	@OnClick(R.id.rvInterestPaymentTypes)
	void rvInterestPaymentTypes() {
		XGUtils.hideSoftInputFromWindow(context, rvInterestPaymentTypes);
		try {
			PopupWindowUtil.initPopuWindow(context, "付息方式", this, creditSeriesInterestPaymentAdapter, InterestPaymentTypesClickListener);
		} catch (Exception ignored) {

		}
	}

	// 判断当期数据的显示
	private void showDisplayDateType(int id) {
		// Maps the type code to a duration layout. ONLY_MONTH, THREE_MONTH and SIX_MONTH show only
		// the month row, with a unit suffix. MONTH_AND_DAY shows both rows, with the month field
		// centred. Any other value leaves the layout as it is.
		int type = InterestPaymentDateType.getPaymentDateType(InterestPaymentType.transformEnum(id));

		switch (type) {
			case InterestPaymentDateType.ONLY_MONTH:
				//月
				lvLoanMonth.setVisibility(View.VISIBLE);
				lvLoanDay.setVisibility(View.GONE);
				tvMonth.setText("月");
				tvLoanLifeByMonth.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
				break;
			case InterestPaymentDateType.MONTH_AND_DAY:
				//天/月
				lvLoanMonth.setVisibility(View.VISIBLE);
				lvLoanDay.setVisibility(View.VISIBLE);
				tvMonth.setText("月/");
				tvLoanLifeByMonth.setGravity(Gravity.CENTER);
				break;
			case InterestPaymentDateType.THREE_MONTH:
				//季
				lvLoanMonth.setVisibility(View.VISIBLE);
				lvLoanDay.setVisibility(View.GONE);
				tvMonth.setText("季");
				tvLoanLifeByMonth.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
				break;
			case InterestPaymentDateType.SIX_MONTH:
				//半年
				lvLoanMonth.setVisibility(View.VISIBLE);
				lvLoanDay.setVisibility(View.GONE);
				tvMonth.setText("半年");
				tvLoanLifeByMonth.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
				break;
		}
	}

	@Override
	public void updateUI(String data, int taskId, boolean fromCacheData) throws IOException {
		// Dispatches on taskId. A Jackson parse failure propagates to the caller as an
		// IOException.
		switch (taskId) {
			case APIType.QueryCreditPlatformDetailForNewProduct:
				List<CreditSeriesInterestPayment> creditSeriesInterestPaymentList = HttpUtil.JACKSON_MAPPER.readValue(data, new TypeReference<List<CreditSeriesInterestPayment>>() {
				});
				if (creditSeriesInterestPaymentList != null) {
					// Appends to the list the adapter was built on; a second load would add the
					// same options again.
					creditSeriesInterestPaymentDtoList.addAll(creditSeriesInterestPaymentList);
				}
				break;
			case APIType.ModifyCreditProduct:

				InvestProductInfoDto myInvestProductDto = HttpUtil.JACKSON_MAPPER.readValue(data, new TypeReference<InvestProductInfoDto>() {
				});
				ToastUtil.getInstance().showSuccess(context, "修改成功");
				Intent it = new Intent(this, MainActivity.class);
				startActivity(it);
				// Registers four API names with ApiManagerUtil, then notifies each handler. A
				// handler that throws is skipped so the others still run, and finish closes this
				// screen last.
				ApiManagerUtil.getInstance().addApi("getInvestProductOverview");
				ApiManagerUtil.getInstance().addApi("getInvestProductIncomeSpots");
				ApiManagerUtil.getInstance().addApi("getInvestProductMobility");
				ApiManagerUtil.getInstance().addApi("getInvestProductRecoverDateInfoList");
				for (IProductOperation handler : productOperations) {
					try {
						handler.onAdjustProduct(myInvestProductDto);
					} catch (Exception ex) {

					}
				}
				finish();
				break;
		}
	}

	// 校验成立日期和期限
	public boolean validate_1() {
		// A subset of validate used after a date pick: the date may not be after today, months may
		// be at most 48 and days at most 1461.
		boolean flag = false;
		if (compareDate_1()) {
			ToastUtil.getInstance().showWarning(context, "成立日期不能在今天之后");
		} else if (!tvLoanLifeByMonth.getText().toString().equals("") && Integer.valueOf(tvLoanLifeByMonth.getText().toString()) > 48) {
			ToastUtil.getInstance().showWarning(context, "期限不能大于48个月");
		} else if (!tvLoanLifeByDay.getText().toString().equals("") && Integer.valueOf(tvLoanLifeByDay.getText().toString()) > 1461) {
			ToastUtil.getInstance().showWarning(context, "期限不能大于48个月");
		} else {
			flag = true;
		}
		return flag;
	}

	// 成立日期是否在今天之后
	public boolean compareDate_1() {
		// Both dates are parsed with the same day-only pattern, so a date equal to today gives
		// false. If either date fails to parse, the result is false.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		boolean flag = false;
		try {
			Date d = sdf.parse(tvEstablishmentDate.getText().toString());
			// 当前日期
			Date s = sdf.parse(DateUtil.getCurrDate());
			flag = s.before(d);
			return flag;
		} catch (ParseException e1) {
			e1.printStackTrace();
		}
		return flag;
	}

	//时间计算
	public void endDate(int X, String type) {
		// Adds X months when type is "1" and X days for any other type, then shows the result as
		// the expiry date. For example, X = 90 with "2" puts the expiry 90 days after the
		// establishment date. Calendar moves a month addition back to the last day of the target
		// month when that month is shorter.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		Date nowDate = null;
		String reStr = null;
		try {
			nowDate = df.parse(tvEstablishmentDate.getText().toString());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		Calendar rightNow = Calendar.getInstance();
		rightNow.setTime(nowDate);
		if (type.equals("1")) {
			rightNow.add(Calendar.MONTH, X);// 日期加X个月
		} else {
			rightNow.add(Calendar.DAY_OF_YEAR, X);// 加X天
		}
		reStr = df.format(rightNow.getTime());
		tvExpireDate.setText("到期日: " + reStr);
		tvExpireDate.setFocusable(true);
		tvExpireDate.setFocusableInTouchMode(true);
	}

	// 限制输入范围，并更新到期日和预估收益
	class EditTextWatcher implements TextWatcher {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// Clamps only the focused field: reward and fee at 99.99, amount at 99999999.99 and
			// base rate at 9999.99. Each replacement is below its threshold, so the setText call
			// re-enters this method without clamping again.
			if (tvRewardAnnualRevenueRate.hasFocus() && tvRewardAnnualRevenueRate.getText().toString().length() > 0) {
				if (Double.valueOf(tvRewardAnnualRevenueRate.getText().toString()) >= 100) {
					tvRewardAnnualRevenueRate.setText("99.99");
				}
			}
			if (tvPurchaseAmount.hasFocus() && tvPurchaseAmount.getText().toString().length() > 0) {
				double temp = 0;
				// An amount that starts with a decimal point counts as 0 here and is never
				// clamped.
				if (tvPurchaseAmount.getText().toString().startsWith(".")) {
					temp = 0;
				} else {
					temp = Double.valueOf(tvPurchaseAmount.getText().toString());
				}
				if (temp >= 100000000) {
					tvPurchaseAmount.setText("99999999.99");
				}
			}
			if (tvAnnualRevenueRate.hasFocus() && tvAnnualRevenueRate.getText().toString().length() > 0) {
				if (Double.valueOf(tvAnnualRevenueRate.getText().toString()) >= 10000) {
					tvAnnualRevenueRate.setText("9999.99");
				}
			}

			if (tvInterestManagementFee.hasFocus() && tvInterestManagementFee.getText().toString().length() > 0) {
				if (Double.valueOf(tvInterestManagementFee.getText().toString()) >= 100) {
					tvInterestManagementFee.setText("99.99");
				}
			}
			if (tvLoanLifeByMonth.hasFocus() && tvLoanLifeByMonth.getText().toString().length() > 0) {
				// Months above 99 are reset to 48, while values from 49 to 99 stay and are
				// rejected later by validate. Days above 1461 become 1461.
				if (Double.valueOf(tvLoanLifeByMonth.getText().toString()) > 99) {
					tvLoanLifeByMonth.setText("48");
				}
				try {
					count = (Integer.valueOf(tvLoanLifeByMonth.getText().toString()));
					endDate(count, "1");
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}

			}
			if (tvLoanLifeByDay.hasFocus() && tvLoanLifeByDay.getText().toString().length() > 0) {
				if (Double.valueOf(tvLoanLifeByDay.getText().toString()) > 1461) {
					tvLoanLifeByDay.setText("1461");
				}
				try {
					count = (Integer.valueOf(tvLoanLifeByDay.getText().toString()));
					endDate(count, "2");
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}

			}
			// The result is reset first, so it reads 0 whenever the inputs are incomplete, the
			// detail list is empty or the calculation throws.
			tvInvestAmountResult.setText("0");

			if (!TextUtils.isEmpty(tvEstablishmentDate.getText().toString()) && (!TextUtils.isEmpty(tvLoanLifeByDay.getText().toString()) || !TextUtils.isEmpty(tvLoanLifeByMonth.getText().toString())) && !TextUtils.isEmpty(tvPurchaseAmount.getText().toString()) && InterestPaymentTypeId != 0 && !TextUtils.isEmpty(tvAnnualRevenueRate.getText().toString())) {
				// Reuses the shared captialRecoveryRateInput rather than building a new one, so a
				// duration set by an earlier edit stays on it. The arithmetic matches the block in
				// setViewStatus.
				try {
					if (TextUtils.isEmpty(tvInterestManagementFee.getText().toString())) { // 利息管理费
						captialRecoveryRateInput.setInterestManagementFee(new BigDecimal(0));
					} else {
						captialRecoveryRateInput.setInterestManagementFee(new BigDecimal(String.valueOf(Double.valueOf(tvInterestManagementFee.getText().toString()) / 100)));
					}
					captialRecoveryRateInput.setInterestPayment(InterestPaymentType.transformEnum(InterestPaymentTypeID));

					if (TextUtils.isEmpty(tvRewardAnnualRevenueRate.getText().toString())) {
						captialRecoveryRateInput.setAnnualRevenueRate(new BigDecimal(String.valueOf(Double.valueOf(tvAnnualRevenueRate.getText().toString()) / 100)));
					} else {
						captialRecoveryRateInput.setAnnualRevenueRate(new BigDecimal(String.valueOf(Double.valueOf(tvAnnualRevenueRate.getText().toString()) / 100 + Double.valueOf(tvRewardAnnualRevenueRate.getText().toString()) / 100)));
					}
					captialRecoveryRateInput.setValueDate(DateUtil.stringToDate(tvEstablishmentDate.getText().toString()));
					if (!TextUtils.isEmpty(tvLoanLifeByDay.getText().toString())) {
						captialRecoveryRateInput.setDurationDay(Integer.valueOf(tvLoanLifeByDay.getText().toString()));
					} else if (!TextUtils.isEmpty(tvLoanLifeByMonth.getText().toString())) {
						captialRecoveryRateInput.setDurationMonth(Integer.valueOf(tvLoanLifeByMonth.getText().toString()));
					}
					BigDecimal d = BigDecimal.valueOf(0);
					// 投资基本产品原始预估收益（含奖励）
					CaptialRecoveryRate captialRecoveryRate = CapitalFlowCalc.calcCreditProductFlowOfCapital(captialRecoveryRateInput);
					if (captialRecoveryRate != null) {
						if (ListUtils.isEmpty(captialRecoveryRate.getCaptialRecoverDetailList())) {
							return;
						}
						for (CaptialRecoverDetail captialRecoverDetail : captialRecoveryRate.getCaptialRecoverDetailList())
							d = d.add(captialRecoverDetail.getRate());
					}
					if (TextUtils.isEmpty(tvPurchaseAmount.getText().toString())) {
						tvInvestAmountResult.setText("0");
					} else {
						// 投资基本产品原始预估收益（含奖励）- 投资金额

						BigDecimal b = BigDecimal.valueOf(Double.valueOf(tvPurchaseAmount.getText().toString())).multiply(d).subtract(BigDecimal.valueOf(Double.valueOf(tvPurchaseAmount.getText().toString())));
						tvInvestAmountResult.setText(NumberUtil.floatToDecimalStringWithTwoDigits_NoThousandChar(Float.valueOf(tvPurchaseAmount.getText().toString()) + b.floatValue()));
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
