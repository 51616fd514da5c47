/*
 * Screen for recording a new online-lending investment: the user enters an amount, annual rate,
 * start date, a term in months or days, a repayment method, optional fees and a memo, then submits
 * them to the server. It can prefill from a CreditProductTemplate passed in the intent, requests
 * the platform's repayment methods into the list behind a popup, and attaches text watchers that
 * clamp inputs, recompute the maturity date and estimate the amount returned through
 * CapitalFlowCalc. Requests go through DataLoader and their responses come back in updateUI, keyed
 * by APIType; a successful add notifies the static productOperations handlers and returns to
 * MainActivity. Percent fields are typed as percents and divided by 100 before being sent or
 * calculated.
 */
package com.weldato.xgassistant.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.weldato.xgassistant.dto.request.InvestAddCreditProductDto;
import com.weldato.xgassistant.dto.response.CreditProductTemplate;
import com.weldato.xgassistant.dto.response.CreditSeriesInterestPayment;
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
import com.zhuge.analysis.stat.ZhugeSDK;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class NewWangdaiProductActivity extends BaseActivity implements IDataLoader {
    /**
     * Static, so it is shared across every instance of this activity. Each handler added here
     * receives onAddProduct after a successful add; nothing in this class removes entries.
     */
    public static List<IProductOperation> productOperations = new ArrayList<>();
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Read from the intent extras and may be null; when it is set, beforeInitView and
     * setViewStatus prefill the form from it.
     */
    private CreditProductTemplate creditProductTemplate;
    /**
     * 投资平台Id
     */
    private int PlatformId;
    /**
     * Used in the product name only when strCreditSeriesName is null.
     */
    private String strPlatformName;
    private String strCreditSeriesName;
    /**
     * 是否使用模板
     */
    private Boolean isUseTemplate;
    /**
     * 使用的模板Id
     */
    private int templateId;
    @Bind(R.id.tvCreditSeries)
    TextView tvCreditSeries;
    @Bind(R.id.tvPurchaseAmount)
    EditText tvPurchaseAmount;
    @Bind(R.id.tvAnnualRevenueRate)
    EditText tvAnnualRevenueRate;
    @Bind(R.id.tvEstablishmentDate)
    TextView tvEstablishmentDate;
    @Bind(R.id.rvEstablishmentDate)
    LinearLayout rvEstablishmentDate;
    @Bind(R.id.tvLoanLifeByMonth)
    EditText tvLoanLifeByMonth;
    @Bind(R.id.tvMonth)
    TextView tvMonth;
    @Bind(R.id.tvLoanLifeByDay)
    EditText tvLoanLifeByDay;
    @Bind(R.id.tvInterestPaymentTypes)
    TextView tvInterestPaymentTypes;
    @Bind(R.id.rvInterestPaymentTypes)
    LinearLayout rvInterestPaymentTypes;
    @Bind(R.id.tvInterestManagementFee)
    EditText tvInterestManagementFee;
    @Bind(R.id.tvRewardAnnualRevenueRate)
    EditText tvRewardAnnualRevenueRate;
    @Bind(R.id.tvMemo)
    EditText tvMemo;
    @Bind(R.id.cbSave)
    CheckBox cbSave;
    @Bind(R.id.btnAddProduct)
    Button btnAddProduct; // 添加记录按钮
    /**
     * 期限 几月
     */
    @Bind(R.id.lvLoanMonth)
    LinearLayout lvLoanMonth;
    /**
     * 期限 几日
     */
    @Bind(R.id.lvLoanDay)
    LinearLayout lvLoanDay;
    @Bind(R.id.tvInvestAmountResult)
    TextView tvInvestAmountResult;
    /**
     * Created in initIntentParam with this activity as its IDataLoader, so every response it
     * receives is delivered to updateUI.
     */
    private DataLoader dataLoader;
    private CreditSeriesInterestPaymentAdapter creditSeriesInterestPaymentAdapter;
    /**
     * The list handed to the repayment-method adapter. It starts empty and is filled only when
     * updateUI handles the initData response, so the popup has nothing to offer before that
     * response arrives.
     */
    private List<CreditSeriesInterestPayment> creditSeriesInterestPaymentDtoList;
    private DatePickerTool datePickerTool;
    /**
     * Holds the most recently parsed term value passed to endDate; every term parse overwrites it.
     */
    private int count;
    /**
     * Type code fed through InterestPaymentType.transformEnum to choose the term layout and the
     * month multiplier. It is distinct from InterestPaymentTypeId below.
     */
    private int InterestPaymentTypeID;//还款方式类型
    /**
     * Rebuilt on each qualifying text change in EditTextWatcher and passed straight to
     * CapitalFlowCalc.
     */
    private CaptialRecoveryRateInput captialRecoveryRateInput;
    /**
     * Id of the chosen repayment record; it is sent as InterestPaymentId, and the estimate is
     * skipped while it is still 0.
     */
    private int InterestPaymentTypeId;//还款方式Id
    @Bind(R.id.tvExpireDate)
    TextView tvExpireDate;

    /**
     * The intent must carry extras: getExtras returns null for an intent without them, and every
     * read below would then throw.
     */
    @Override
    public void initIntentParam(Intent intent) {
        super.initIntentParam(intent);
        this.creditProductTemplate = (CreditProductTemplate) intent.getExtras().getSerializable("CreditProductTemplate");
        this.PlatformId = intent.getExtras().getInt("PlatformId");
        this.strPlatformName = intent.getExtras().getString("strPlatformName");
        strCreditSeriesName = intent.getExtras().getString("strCreditSeriesName");
        // DataLoader is created here because initData, which setViewStatus calls, depends on it.
        this.dataLoader = new DataLoader(this, this);
    }

    @Override
    public void beforeInitView() {
        super.beforeInitView();
        // The list is created before the adapter so the adapter is built with this instance;
        // updateUI later appends to the same list object.
        this.creditSeriesInterestPaymentDtoList = new ArrayList<>();
        this.creditSeriesInterestPaymentAdapter = new CreditSeriesInterestPaymentAdapter(context, creditSeriesInterestPaymentDtoList);
        if (this.creditProductTemplate != null) {
            // When a template is present, its platform id and name replace the values from the
            // extras. The series name is the first space-separated token of the template name, so
            // "Alpha Plus" gives "Alpha"; a name without spaces is kept whole.
            this.PlatformId = this.creditProductTemplate.getTemplate().getInvestPlatformId();
            this.strCreditSeriesName = this.creditProductTemplate.getTemplate().getTemplateName().split(" ")[0];
            // Without a repayment record on the template, InterestPaymentTypeID stays 0.
            if (this.creditProductTemplate.getInterestPayment() != null)
                //还款类型id
                this.InterestPaymentTypeID = this.creditProductTemplate.getInterestPayment().getInterestPaymentType();
            isUseTemplate = true;
            templateId = this.creditProductTemplate.getTemplate().getId();
        }
    }


    @Override
    public void initView() {
        super.initView();
        // Sets the layout whose ids the view binder looks up.
        this.setContentView(R.layout.activity_combine_add_credit);
    }

    @Override
    public void setViewStatus() {
        super.setViewStatus();
        if (this.creditProductTemplate != null) {
            // A day term of 0 marks a month-based template, so only one of the two term fields
            // gets filled. That matters because AddProduct and the estimate both choose the term
            // type by which field is non-empty.
            if (this.creditProductTemplate.getTemplate().getLoanLifeByDay() == 0)
                this.tvLoanLifeByMonth.setText(String.valueOf(this.creditProductTemplate.getTemplate().getLoanLifeByMonth()));
            else
                this.tvLoanLifeByDay.setText(String.valueOf(this.creditProductTemplate.getTemplate().getLoanLifeByDay()));
            if (this.creditProductTemplate.getInterestPayment() != null)
                this.tvInterestPaymentTypes.setText(this.creditProductTemplate.getInterestPayment().getAlias());
            // The template stores rates as fractions, which are shown as percents; for example
            // 0.25 displays as "25.0".
            this.tvInterestManagementFee.setText(String.valueOf(this.creditProductTemplate.getTemplate().getInterestManagementFee() * 100.0));
            this.tvRewardAnnualRevenueRate.setText(String.valueOf(this.creditProductTemplate.getTemplate().getRewardAnnualRevenueRate() * 100.0));
            if (this.creditProductTemplate.getInterestPayment() != null) {
                // Both the record id and the type code now come from the template, so the form can
                // be submitted without reopening the popup. showDisplayDateType switches the term
                // inputs to match.
                this.InterestPaymentTypeId = this.creditProductTemplate.getInterestPayment().getId();
                this.showDisplayDateType(this.InterestPaymentTypeID);
            }

        }
        this.tvTitle.setText("网贷记账");
        // The checkbox only shows a hint when it is ticked; AddProduct reads its state at submit
        // time.
        cbSave.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == true) {
                    ToastUtil.getInstance().showWarning(NewWangdaiProductActivity.this.context, "新增产品时可选择保存的模板");
                }
            }
        });
        // The product name defaults to the series name (or the platform name) followed by today's
        // date. The date dialog in EstablishmentDate rebuilds it with the picked date.
        if (this.strCreditSeriesName != null)
            this.tvCreditSeries.setText(String.format("%s %s", this.strCreditSeriesName, DateUtil.getCurrDate()));
        else
            this.tvCreditSeries.setText(String.format("%s %s", this.strPlatformName, DateUtil.getCurrDate()));
        this.tvEstablishmentDate.setText(DateUtil.getCurrDate());
        // Focusing the fee field clears it, so a fee prefilled from a template is discarded as
        // soon as the user taps the field.
        this.tvInterestManagementFee.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    tvInterestManagementFee.setText("");
                }
            }
        });


        // Each field gets its own watcher instance, but every instance runs the same logic over
        // all fields and acts on whichever field currently has focus.
        this.tvPurchaseAmount.addTextChangedListener(new EditTextWatcher());
        this.tvInterestManagementFee.addTextChangedListener(new EditTextWatcher());
        this.tvRewardAnnualRevenueRate.addTextChangedListener(new EditTextWatcher());
        this.tvAnnualRevenueRate.addTextChangedListener(new EditTextWatcher());
        this.tvLoanLifeByMonth.addTextChangedListener(new EditTextWatcher());
        this.tvLoanLifeByDay.addTextChangedListener(new EditTextWatcher());
        //获得焦点时清空另一种期限
        this.tvLoanLifeByDay.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    tvLoanLifeByMonth.setText("");
                }
            }
        });
        // This mirrors the day listener above, so only one of the two term fields holds text at a
        // time once the user moves between them.
        this.tvLoanLifeByMonth.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    tvLoanLifeByDay.setText("");
                }
            }
        });
        // Starts the repayment-method request; its result arrives later in updateUI, independent
        // of the expiry calculation below.
        this.initData();
        // Computes the maturity date for a term prefilled from a template, with the month term
        // checked first. Text that is not an integer is logged and the expiry label is left unset.
        if (!TextUtils.isEmpty(tvLoanLifeByMonth.getText().toString())) {
            try {
                count = Integer.valueOf(tvLoanLifeByMonth.getText().toString());
                this.endDate(count, "1");
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else if (!TextUtils.isEmpty(tvLoanLifeByDay.getText().toString())) {
            try {
                count = Integer.valueOf(tvLoanLifeByDay.getText().toString());
                this.endDate(count, "2");
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // EstablishmentDate uses this picker.
        datePickerTool = new DatePickerTool();
        // Moves focus to the amount field and forces the keyboard open so the user can type the
        // amount straight away. Focusing this field does not trigger the clearing listeners on the
        // fee and term fields.
        this.tvPurchaseAmount.setFocusable(true);
        this.tvPurchaseAmount.setFocusableInTouchMode(true);
        this.tvPurchaseAmount.clearFocus();
        this.tvPurchaseAmount.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(this.tvPurchaseAmount, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 成立日期
     */
    @OnClick(R.id.rvEstablishmentDate)
    void EstablishmentDate() {
        // Hides the keyboard before the dialog appears over the form.
        XGUtils.hideSoftInputFromWindow(this.context, rvEstablishmentDate);
        // The callback reads the date back from tvEstablishmentDate rather than from its date
        // parameter. The name is rebuilt before validation, so it changes even when validation
        // fails.
        datePickerTool.dateTimePicKDialog(context, this,
                tvEstablishmentDate, "成立日期", new IDatePickerOperation() {
                    @Override
                    public void setPositiveButton(String date) {
                        if (strCreditSeriesName != null)
                            tvCreditSeries.setText(String.format("%s %s", strCreditSeriesName, tvEstablishmentDate.getText().toString()));
                        else
                            tvCreditSeries.setText(String.format("%s %s", strPlatformName, tvEstablishmentDate.getText().toString()));
                        // If the start date lies in the future or the term exceeds its cap, the
                        // dialog stays open with a warning. Otherwise the dialog is dismissed and
                        // the expiry is recomputed from the new start date.
                        if (validate_1()) {
                            datePickerTool.dismiss();
                            if (!TextUtils.isEmpty(tvLoanLifeByMonth.getText().toString())) {
                                try {
                                    count = Integer.valueOf(tvLoanLifeByMonth.getText().toString());
                                    NewWangdaiProductActivity.this.endDate(count, "1");
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            } else if (!TextUtils.isEmpty(tvLoanLifeByDay.getText().toString())) {
                                try {
                                    count = Integer.valueOf(tvLoanLifeByDay.getText().toString());
                                    NewWangdaiProductActivity.this.endDate(count, "2");

                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                    }
                });

    }

    /**
     * btnAddProduct
     */
    @OnClick(R.id.btnAddProduct)
    void AddProduct() {
        // validate has already rejected an empty amount, rate, term or repayment method, so the
        // required fields below are non-empty.
        if (validate()) {
            InvestAddCreditProductDto investAddCreditProductDto = new InvestAddCreditProductDto();
            investAddCreditProductDto.setMemo(EmojiFilter.filterEmoji(this.tvMemo.getText().toString())); // 备注
            investAddCreditProductDto.setActualCaptial(BigDecimal.valueOf(Double.valueOf(tvPurchaseAmount.getText().toString()))); // 购买金额
            // The rate is sent as a fraction, so 8 becomes 0.08.
            investAddCreditProductDto.setBasicAnnualRevenueRate(BigDecimal.valueOf(Double.valueOf(tvAnnualRevenueRate.getText().toString()) / 100));//年化收益
            investAddCreditProductDto.setCreditProductName(tvCreditSeries.getText().toString());//名称
            investAddCreditProductDto.setPlatformId(this.PlatformId);//平台id
            // The optional reward and fee fields are sent as 0 when left empty.
            investAddCreditProductDto.setRewardAnnualRevenueRate(BigDecimal.valueOf(Double.valueOf(tvRewardAnnualRevenueRate.getText().toString().equals("") ? "0" : tvRewardAnnualRevenueRate.getText().toString()) / 100));//奖励年化
            investAddCreditProductDto.setInterestManagementFee(BigDecimal.valueOf(Double.valueOf(tvInterestManagementFee.getText().toString().equals("") ? "0" : tvInterestManagementFee.getText().toString()) / 100));//管理费
            investAddCreditProductDto.setInterestPaymentId(this.InterestPaymentTypeId);
            // The start date gets a midnight time appended, giving the form "yyyy-MM-ddT00:00:00".
            investAddCreditProductDto.setValueDate(tvEstablishmentDate.getText().toString() + "T00:00:00");
            if (!TextUtils.isEmpty(tvLoanLifeByMonth.getText().toString())) {
                investAddCreditProductDto.setLoanLifeType("MONTH");
                // The number typed in the month field is converted to months with
                // showDisplayDateNum; for example 2 in the quarterly layout becomes 6.
                investAddCreditProductDto.setLoanLife(Integer.valueOf(tvLoanLifeByMonth.getText().toString()) * showDisplayDateNum(InterestPaymentTypeID));
            }
            // This check runs after the month check, so if both fields hold text the DAY values
            // overwrite the MONTH ones.
            if (!TextUtils.isEmpty(tvLoanLifeByDay.getText().toString())) {
                investAddCreditProductDto.setLoanLifeType("DAY");
                investAddCreditProductDto.setLoanLife(Integer.valueOf(tvLoanLifeByDay.getText().toString()));
            }
            if (cbSave.isChecked()) {
                investAddCreditProductDto.setIsSaveTemplate(true);
            } else {
                investAddCreditProductDto.setIsSaveTemplate(false);
            }
            investAddCreditProductDto.setIsUseTemplate(isUseTemplate);
            investAddCreditProductDto.setTemplateId(templateId);
            // Posts the DTO as a map; the response is handled in updateUI under
            // APIType.addNewCreditProduct.
            this.dataLoader.processJsonObjectRequest(APIConstant.addNewCreditProduct,
                    Utils.ConvertObjToMap(investAddCreditProductDto), APIType.addNewCreditProduct, true, "/0/invest/credit/product",
                    null);
        }
    }

    /**
     * rvInterestPaymentTypes
     */
    @OnClick(R.id.rvInterestPaymentTypes)
    void rvInterestPaymentTypes() {
        // Any exception from building the popup is swallowed, so the tap then does nothing
        // visible.
        XGUtils.hideSoftInputFromWindow(context, rvInterestPaymentTypes);
        try {
            PopupWindowUtil.initPopuWindow(this.context, "付息方式", this, this.creditSeriesInterestPaymentAdapter, this.InterestPaymentTypesClickListener);
        } catch (Exception e) {
        }
    }

    /**
     * Handles a pick from the repayment-method popup.
     */
    AdapterView.OnItemClickListener InterestPaymentTypesClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Both term fields are cleared because the new method can change which term inputs are
            // shown and the month multiplier, and an old number would then be read under the new
            // unit.
            tvLoanLifeByMonth.setText("");
            tvLoanLifeByDay.setText("");
            // The chosen item is looked up in the adapter by its row id cast to int.
            CreditSeriesInterestPayment creditSeriesInterestPayment = (CreditSeriesInterestPayment) creditSeriesInterestPaymentAdapter.getItem((int) id);
            tvInterestPaymentTypes.setTextColor(getResources().getColor(R.color.COLOR_TC4));
            tvInterestPaymentTypes.setText(creditSeriesInterestPayment.getAlias());
            // Stores both the record id, which is sent with the product, and the type code, which
            // drives the layout and the multiplier.
            InterestPaymentTypeId = creditSeriesInterestPayment.getId();//id
            InterestPaymentTypeID = creditSeriesInterestPayment.getInterestPaymentType();
            showDisplayDateType(creditSeriesInterestPayment.getInterestPaymentType());
            PopupWindowUtil.dismiss();
        }
    };

    /**
     * Requests the repayment methods for PlatformId; the response is routed to updateUI under
     * QueryCreditPlatformDetailForNewProduct.
     */
    private void initData() {
        this.dataLoader.processStringRequst(HttpUtil.getCreditCustomizeSeriesInterestInfoByPlatformIdAddress(PlatformId), APIType.QueryCreditPlatformDetailForNewProduct, true,
                "/0/platform/" + PlatformId + "/credit/customizeSeries/interest", null);
    }

    /**
     * Runs the checks in a fixed order; the first one that fails shows its warning and the method
     * returns false. It returns true only when every check passes. The emptiness checks come
     * before the numeric parses that rely on them.
     */
    public boolean validate() {
        boolean valid = false;
        if (tvPurchaseAmount.getText().toString().equalsIgnoreCase("")) {
            ToastUtil.getInstance().showWarning(NewWangdaiProductActivity.this.context, "请输入投资金额");
        } else if (!TextUtils.isEmpty(tvPurchaseAmount.getText().toString()) && Double.valueOf(tvPurchaseAmount.getText().toString()) < 0.01) {
            ToastUtil.getInstance().showWarning(NewWangdaiProductActivity.this.context, "投资金额不能小于0.01");
        } else if (!Utils.isCorrectNumber((tvPurchaseAmount.getText().toString().trim()))) {
            ToastUtil.getInstance().showWarning(NewWangdaiProductActivity.this.context, "请输入正确的投资金额");
        } else if (tvAnnualRevenueRate.getText().toString().equalsIgnoreCase("")) {
            ToastUtil.getInstance().showWarning(NewWangdaiProductActivity.this.context, "请输入年化收益");
        } else if (!Utils.isCorrectNumber(tvAnnualRevenueRate.getText().toString().trim())) {
            ToastUtil.getInstance().showWarning(NewWangdaiProductActivity.this.context, "请输入正确的年化收益");
        } else if (!TextUtils.isEmpty(tvAnnualRevenueRate.getText().toString()) && Double.valueOf(tvAnnualRevenueRate.getText().toString()) < 0.01) {
            ToastUtil.getInstance().showWarning(NewWangdaiProductActivity.this.context, "年化收益不能小于0.01%");
        } else if (tvInterestPaymentTypes.getText().toString().equalsIgnoreCase("请选择还款方式")) {
            ToastUtil.getInstance().showWarning(NewWangdaiProductActivity.this.context, "请选择还款方式");
        } else if (tvLoanLifeByMonth.getText().toString().equalsIgnoreCase("") && tvLoanLifeByDay.getText().toString().equalsIgnoreCase("")) {
            ToastUtil.getInstance().showWarning(NewWangdaiProductActivity.this.context, "请选择产品期限");

        } else if (!TextUtils.isEmpty(tvInterestManagementFee.getText().toString().trim()) && !Utils.isCorrectNumber(tvInterestManagementFee.getText().toString().trim())) {
            ToastUtil.getInstance().showWarning(NewWangdaiProductActivity.this.context, "请输入正确的利息管理费");
        } else if (!TextUtils.isEmpty(tvInterestManagementFee.getText().toString()) && Double.valueOf(tvInterestManagementFee.getText().toString()) < 0) {
            ToastUtil.getInstance().showWarning(NewWangdaiProductActivity.this.context, "利息管理费不能小于0%");
        } else if (!TextUtils.isEmpty(tvRewardAnnualRevenueRate.getText().toString().trim()) && !Utils.isCorrectNumber(tvRewardAnnualRevenueRate.getText().toString().trim())) {
            ToastUtil.getInstance().showWarning(NewWangdaiProductActivity.this.context, "请输入正确的投标奖励");
        } else if (!TextUtils.isEmpty(tvRewardAnnualRevenueRate.getText().toString()) && Double.valueOf(tvRewardAnnualRevenueRate.getText().toString()) < 0) {
            ToastUtil.getInstance().showWarning(NewWangdaiProductActivity.this.context, "投标奖励不能小于0%");
        } else if (Double.valueOf(tvPurchaseAmount.getText().toString()) == 00.0) {
            ToastUtil.getInstance().showWarning(NewWangdaiProductActivity.this.context, "购买金额不能为0");
        } else if (this.compareDate_1()) {
            ToastUtil.getInstance().showWarning(NewWangdaiProductActivity.this.context, "成立日期不能在今天之后");
        } else if (!tvLoanLifeByMonth.getText().toString().equals("") && Integer.valueOf(tvLoanLifeByMonth.getText().toString()) > 48) {
            ToastUtil.getInstance().showWarning(NewWangdaiProductActivity.this.context, "期限不能大于48个月");
        } else if (!tvLoanLifeByDay.getText().toString().equals("") && Integer.valueOf(tvLoanLifeByDay.getText().toString()) > 1461) {
            ToastUtil.getInstance().showWarning(NewWangdaiProductActivity.this.context, "期限不能大于48个月");
        } else {
            valid = true;
        }
        return valid;
    }

    /**
     * 根据还款方式展示 还款时间类型
     *
     * @param InterestPaymentTypeID
     */
    private void showDisplayDateType(int InterestPaymentTypeID) {
        int DisplayDateType = InterestPaymentDateType.getPaymentDateType(InterestPaymentType.transformEnum(InterestPaymentTypeID));
        switch (DisplayDateType) {
            case InterestPaymentDateType.ONLY_MONTH:
                lvLoanMonth.setVisibility(View.VISIBLE);
                lvLoanDay.setVisibility(View.GONE);
                tvMonth.setText("月");
                tvLoanLifeByMonth.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                break;
            case InterestPaymentDateType.MONTH_AND_DAY:
                lvLoanMonth.setVisibility(View.VISIBLE);
                lvLoanDay.setVisibility(View.VISIBLE);
                tvMonth.setText("月/");
                tvLoanLifeByMonth.setGravity(Gravity.CENTER);
                break;
            case InterestPaymentDateType.THREE_MONTH:
                lvLoanMonth.setVisibility(View.VISIBLE);
                lvLoanDay.setVisibility(View.GONE);
                tvMonth.setText("季");
                tvLoanLifeByMonth.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                break;
            case InterestPaymentDateType.SIX_MONTH:
                lvLoanMonth.setVisibility(View.VISIBLE);
                lvLoanDay.setVisibility(View.GONE);
                tvMonth.setText("半年");
                tvLoanLifeByMonth.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                break;
            default:
                break;
        }
    }

    /**
     * Returns how many months one unit in the month field stands for: 3 for THREE_MONTH, 6 for
     * SIX_MONTH, otherwise 1. For example 2 half-years gives 12 months. AddProduct and the
     * estimate both use it, so the submitted term and the estimated term agree.
     */
    private int showDisplayDateNum(int InterestPaymentTypeID) {
        int number = 1;
        int DisplayDateType = InterestPaymentDateType.getPaymentDateType(InterestPaymentType.transformEnum(InterestPaymentTypeID));
        switch (DisplayDateType) {
            case InterestPaymentDateType.THREE_MONTH:
                number = 3;
                break;
            case InterestPaymentDateType.SIX_MONTH:
                number = 6;
                break;
            default:
                break;
        }
        return number;
    }

    @Override
    public void updateUI(String jsonString, int apiCode, boolean isLocal) throws Exception {
        switch (apiCode) {
            case APIType.addNewCreditProduct:
                // The response is parsed first, so a parse failure throws out of updateUI before
                // the toast, navigation or handler calls run.
                InvestProductInfoDto investProductInfoDto = HttpUtil.JACKSON_MAPPER.readValue(jsonString, new TypeReference<InvestProductInfoDto>() {
                });
                ZhugeSDK.getInstance().track(context, "1.10.2S网贷记账加入");
                ToastUtil.getInstance().showSuccess(context, "添加成功");
                // Opens MainActivity, and the finish call below then closes this screen.
                startActivity(new Intent(this, MainActivity.class));
                //标记需要刷新的界面
                ApiManagerUtil.getInstance().addApi("getInvestProductOverview");
                ApiManagerUtil.getInstance().addApi("getInvestProductIncomeSpots");
                ApiManagerUtil.getInstance().addApi("Get_My_Product_Profit_Month");
                ApiManagerUtil.getInstance().addApi("getInvestProductMobility");
                ApiManagerUtil.getInstance().addApi("getInvestProductRecoverDateInfoList");
                // Each handler's exception is swallowed, so a failing handler does not stop the
                // others or prevent finish.
                for (IProductOperation handler : productOperations) {
                    try {
                        handler.onAddProduct(investProductInfoDto);
                    } catch (Exception ex) {
                    }
                }
                finish();
                break;
            case APIType.QueryCreditPlatformDetailForNewProduct:
                List<CreditSeriesInterestPayment> creditSeriesInterestPaymentList = HttpUtil.JACKSON_MAPPER.readValue(jsonString,
                        new TypeReference<List<CreditSeriesInterestPayment>>() {
                        });
                // New entries are appended after any existing ones rather than replacing them.
                if (creditSeriesInterestPaymentList != null)
                    this.creditSeriesInterestPaymentDtoList.addAll(creditSeriesInterestPaymentList);
                break;
        }
    }

    /**
     * 校验成立日期和期限
     *
     * @return
     */
    public boolean validate_1() {
        boolean valid = false;
        if (this.compareDate_1()) {
            ToastUtil.getInstance().showWarning(NewWangdaiProductActivity.this.context, "成立日期不能在今天之后");
        } else if (!tvLoanLifeByMonth.getText().toString().equals("") && Integer.valueOf(tvLoanLifeByMonth.getText().toString()) > 48) {
            ToastUtil.getInstance().showWarning(NewWangdaiProductActivity.this.context, "期限不能大于48个月");
        } else if (!tvLoanLifeByDay.getText().toString().equals("") && Integer.valueOf(tvLoanLifeByDay.getText().toString()) > 1461) {
            ToastUtil.getInstance().showWarning(NewWangdaiProductActivity.this.context, "期限不能大于48个月");
        } else {
            valid = true;
        }
        return valid;
    }

    /**
     * Returns true only when the start date falls strictly after today. Both dates are parsed with
     * the same pattern, so both sit at midnight and the same day gives false. An unparseable date
     * is logged and also gives false.
     */
    public boolean compareDate_1() {
        boolean flag = false;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            Date d = sdf.parse(tvEstablishmentDate.getText().toString());
            Date s = sdf.parse(DateUtil.getCurrDate());
            flag = s.before(d);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        return flag;
    }

    /**
     * type "1" adds i months and any other value adds i days. If the date cannot be parsed,
     * nowDate stays null and setTime throws.
     */
    public void endDate(int i, String type) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date nowDate = null;
        try {
            nowDate = df.parse(tvEstablishmentDate.getText().toString());// 将给定的字符串中的日期提取出来
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar rightNow = Calendar.getInstance();
        rightNow.setTime(nowDate);
        if (type.equals("1")) {
            rightNow.add(Calendar.MONTH, i);// 日期加i月
        } else {
            rightNow.add(Calendar.DAY_OF_YEAR, i);//日期加i天
        }
        String reStr = df.format(rightNow.getTime());//返回日期
        tvExpireDate.setText("到期日: " + reStr);
        tvExpireDate.setFocusable(true);
        tvExpireDate.setFocusableInTouchMode(true);
    }

    /**
     * Shared change handler for the six numeric inputs: it clamps the focused field, recomputes
     * the expiry for a term edit, and refreshes the estimated amount returned.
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

        @Override
        public void afterTextChanged(Editable s) {
            double temp;
            // Moves the cursor to the end of all four amount and rate fields on every change,
            // including fields that are not being edited.
            NewWangdaiProductActivity.this.tvPurchaseAmount.setSelection(NewWangdaiProductActivity.this.tvPurchaseAmount.getText().toString().length());
            NewWangdaiProductActivity.this.tvAnnualRevenueRate.setSelection(NewWangdaiProductActivity.this.tvAnnualRevenueRate.getText().toString().length());
            NewWangdaiProductActivity.this.tvInterestManagementFee.setSelection(NewWangdaiProductActivity.this.tvInterestManagementFee.getText().toString().length());
            NewWangdaiProductActivity.this.tvRewardAnnualRevenueRate.setSelection(NewWangdaiProductActivity.this.tvRewardAnnualRevenueRate.getText().toString().length());
            // The caps are 99.99 for reward and fee, 9999.99 for rate, and 99999999.99 for amount.
            // setText calls this method again, but the replacement value is below its limit, so
            // the second pass leaves it unchanged.
            if (NewWangdaiProductActivity.this.tvRewardAnnualRevenueRate.hasFocus()
                    && NewWangdaiProductActivity.this.tvRewardAnnualRevenueRate.getText().toString().length() > 0) {
                // Text that starts with "." is counted as 0 and therefore never clamped.
                temp = NewWangdaiProductActivity.this.tvRewardAnnualRevenueRate.getText().toString().startsWith(".") ? 0 :
                        Double.valueOf(NewWangdaiProductActivity.this.tvRewardAnnualRevenueRate.getText().toString());
                if (temp >= 100) {
                    NewWangdaiProductActivity.this.tvRewardAnnualRevenueRate.setText("99.99");
                }
            }
            if (NewWangdaiProductActivity.this.tvPurchaseAmount.hasFocus()
                    && NewWangdaiProductActivity.this.tvPurchaseAmount.getText().toString().length() > 0) {
                temp = NewWangdaiProductActivity.this.tvPurchaseAmount.getText().toString().startsWith(".") ? 0 :
                        Double.valueOf(NewWangdaiProductActivity.this.tvPurchaseAmount.getText().toString());
                if (temp >= 100000000) {
                    NewWangdaiProductActivity.this.tvPurchaseAmount.setText("99999999.99");
                }
            }
            if (NewWangdaiProductActivity.this.tvAnnualRevenueRate.hasFocus()
                    && NewWangdaiProductActivity.this.tvAnnualRevenueRate.getText().toString().length() > 0) {
                temp = NewWangdaiProductActivity.this.tvAnnualRevenueRate.getText().toString().startsWith(".") ? 0 :
                        Double.valueOf(NewWangdaiProductActivity.this.tvAnnualRevenueRate.getText().toString());
                if (temp >= 10000) {
                    NewWangdaiProductActivity.this.tvAnnualRevenueRate.setText("9999.99");
                }
            }
            if (NewWangdaiProductActivity.this.tvInterestManagementFee.hasFocus()
                    && NewWangdaiProductActivity.this.tvInterestManagementFee.getText().toString().length() > 0) {
                temp = NewWangdaiProductActivity.this.tvInterestManagementFee.getText().toString().startsWith(".") ? 0 :
                        Double.valueOf(NewWangdaiProductActivity.this.tvInterestManagementFee.getText().toString());
                if (temp >= 100) {
                    NewWangdaiProductActivity.this.tvInterestManagementFee.setText("99.99");
                }

            }
            // Clamps the month term to 48 (and the day term below to 1461), then recomputes the
            // expiry from the clamped value.
            if (NewWangdaiProductActivity.this.tvLoanLifeByMonth.hasFocus()
                    && NewWangdaiProductActivity.this.tvLoanLifeByMonth.getText().toString().length() > 0) {
                if (Double.valueOf(NewWangdaiProductActivity.this.tvLoanLifeByMonth.getText().toString()) > 48) {
                    NewWangdaiProductActivity.this.tvLoanLifeByMonth.setText("48");
                }
                try {
                    count = Integer.valueOf(NewWangdaiProductActivity.this.tvLoanLifeByMonth.getText().toString());
                    NewWangdaiProductActivity.this.endDate(count, "1");
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            if (NewWangdaiProductActivity.this.tvLoanLifeByDay.hasFocus()
                    && NewWangdaiProductActivity.this.tvLoanLifeByDay.getText().toString().length() > 0) {
                if (Double.valueOf(NewWangdaiProductActivity.this.tvLoanLifeByDay.getText().toString()) > 1461) {
                    NewWangdaiProductActivity.this.tvLoanLifeByDay.setText("1461");
                }
                try {
                    count = Integer.valueOf(NewWangdaiProductActivity.this.tvLoanLifeByDay.getText().toString());
                    NewWangdaiProductActivity.this.endDate(count, "2");
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            }


            // Reset first, so the result stays "0" on every path that does not reach the final
            // setText: missing inputs, an empty recovery list or an exception.
            NewWangdaiProductActivity.this.tvInvestAmountResult.setText("0");
            // The estimate runs only when the start date, a term, the amount, a chosen method id
            // and the rate are all present.
            if (!TextUtils.isEmpty(NewWangdaiProductActivity.this.tvEstablishmentDate.getText().toString()) &&
                    (!TextUtils.isEmpty(NewWangdaiProductActivity.this.tvLoanLifeByDay.getText().toString()) || !TextUtils.isEmpty
                            (NewWangdaiProductActivity.this.tvLoanLifeByMonth.getText().toString())) &&
                    !TextUtils.isEmpty(NewWangdaiProductActivity.this.tvPurchaseAmount.getText().toString()) &&
                    NewWangdaiProductActivity.this.InterestPaymentTypeId != 0 &&
                    !TextUtils.isEmpty(NewWangdaiProductActivity.this.tvAnnualRevenueRate.getText().toString())) {
                try {
                    NewWangdaiProductActivity.this.captialRecoveryRateInput = new CaptialRecoveryRateInput();
                    if (TextUtils.isEmpty(NewWangdaiProductActivity.this.tvInterestManagementFee.getText().toString())) {
                        NewWangdaiProductActivity.this.captialRecoveryRateInput.setInterestManagementFee(new BigDecimal(0));
                    } else
                        NewWangdaiProductActivity.this.captialRecoveryRateInput.setInterestManagementFee(BigDecimal.valueOf(Double.valueOf(NewWangdaiProductActivity.this.tvInterestManagementFee
                                .getText().toString()) / 100));
                    NewWangdaiProductActivity.this.captialRecoveryRateInput.setInterestPayment(InterestPaymentType.transformEnum(NewWangdaiProductActivity.this.InterestPaymentTypeID));
                    // The reward is added to the base rate as fractions, so 8 and 1 give 0.09.
                    if (TextUtils.isEmpty(NewWangdaiProductActivity.this.tvRewardAnnualRevenueRate.getText().toString())) {
                        NewWangdaiProductActivity.this.captialRecoveryRateInput.setAnnualRevenueRate(BigDecimal.valueOf(Double.valueOf(NewWangdaiProductActivity.this.tvAnnualRevenueRate
                                .getText().toString()) / 100));
                    } else
                        NewWangdaiProductActivity.this.captialRecoveryRateInput.setAnnualRevenueRate(BigDecimal.valueOf(Double.valueOf(NewWangdaiProductActivity.this.tvAnnualRevenueRate
                                .getText().toString()) / 100 + Double.valueOf(NewWangdaiProductActivity.this.tvRewardAnnualRevenueRate
                                .getText().toString()) / 100));
                    NewWangdaiProductActivity.this.captialRecoveryRateInput.setValueDate(DateUtil.stringToDate(NewWangdaiProductActivity.this.tvEstablishmentDate
                            .getText().toString()));
                    // The day term takes precedence here, matching AddProduct, where DAY
                    // overwrites MONTH.
                    if (!TextUtils.isEmpty(NewWangdaiProductActivity.this.tvLoanLifeByDay.getText().toString()))
                        NewWangdaiProductActivity.this.captialRecoveryRateInput.setDurationDay(Integer.valueOf(NewWangdaiProductActivity.this.tvLoanLifeByDay.getText().toString()));
                    else if (!TextUtils.isEmpty(NewWangdaiProductActivity.this.tvLoanLifeByMonth.getText().toString())) {
                        NewWangdaiProductActivity.this.captialRecoveryRateInput.setDurationMonth(Integer.valueOf(NewWangdaiProductActivity.this.tvLoanLifeByMonth.
                                getText().toString()) * showDisplayDateNum(NewWangdaiProductActivity.this.InterestPaymentTypeID));
                    }
                    // d accumulates the rate of each recovery detail, giving the total return per
                    // unit of capital.
                    BigDecimal d = BigDecimal.valueOf(0);
                    CaptialRecoveryRate captialRecoveryRate = CapitalFlowCalc.calcCreditProductFlowOfCapital(NewWangdaiProductActivity.this.captialRecoveryRateInput);

                    if (captialRecoveryRate != null) {
                        // An empty recovery list returns early and leaves the result at "0".
                        if (ListUtils.isEmpty(captialRecoveryRate.getCaptialRecoverDetailList()))
                            return;
                        for (CaptialRecoverDetail captialRecoverDetail : captialRecoveryRate.getCaptialRecoverDetailList())
                            d = d.add(captialRecoverDetail.getRate());
                    }

                    if (TextUtils.isEmpty(NewWangdaiProductActivity.this.tvPurchaseAmount.getText().toString()))
                        NewWangdaiProductActivity.this.tvInvestAmountResult.setText("0");
                    else {
                        // b = amount × d − amount, which is the gain, and the display shows amount
                        // + b. For example, 1000 with d = 1.05 gives b = 50 and 1050 is passed to
                        // NumberUtil; the sum is taken in float.
                        BigDecimal b = BigDecimal.valueOf(Double.valueOf(NewWangdaiProductActivity.this.tvPurchaseAmount.getText().toString())).multiply(d).subtract(BigDecimal.valueOf(Double.valueOf(NewWangdaiProductActivity.this.tvPurchaseAmount.getText().toString())));
                        NewWangdaiProductActivity.this.tvInvestAmountResult.setText(NumberUtil.floatToDecimalStringWithTwoDigits_NoThousandChar(Float.valueOf(NewWangdaiProductActivity.this.tvPurchaseAmount.getText().toString()) + b.floatValue()));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
