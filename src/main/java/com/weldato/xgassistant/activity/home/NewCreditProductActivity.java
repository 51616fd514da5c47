/*
 * Screen for recording a new credit investment product: the user enters amount, rates, start date,
 * term and interest-payment type, watches the projected return and maturity date update while
 * typing, and submits the product to the server. Intent extras, optionally carrying a saved
 * template, seed the platform, series name and default terms before the layout is filled, and
 * initData loads the platform's payment options into the list behind the popup adapter. Choosing a
 * payment type stores two ids and switches the term input between month-only, quarter, half-year
 * or month-and-day, and that choice drives both the expiry date from endDate and the multiplier
 * from showDisplayDateNum. EditTextWatcher clamps input and recomputes on each edit, while
 * AddProduct validates, posts the DTO and on success notifies the static productOperations
 * listeners before returning to MainActivity.
 */
package com.weldato.xgassistant.activity.home;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.activity.MainActivity;
import com.weldato.xgassistant.adapter.CreditSeriesInterestPaymentAdapter;
import com.weldato.xgassistant.api.ApiResponse;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.type.ResponseMessageType;
import com.weldato.xgassistant.common.util.NumberUtil;
import com.weldato.xgassistant.common.util.Utils;
import com.weldato.xgassistant.common.util.XGUtils;
import com.weldato.xgassistant.core.ActionCallbackListener;
import com.weldato.xgassistant.dto.CapitalFlowCalc;
import com.weldato.xgassistant.dto.CaptialRecoverDetail;
import com.weldato.xgassistant.dto.CaptialRecoveryRate;
import com.weldato.xgassistant.dto.CaptialRecoveryRateInput;
import com.weldato.xgassistant.dto.InterestPaymentDateType;
import com.weldato.xgassistant.dto.InterestPaymentType;
import com.weldato.xgassistant.interfacecallback.IDatePickerOperation;
import com.weldato.xgassistant.interfacecallback.IProductOperation;
import com.weldato.xgassistant.model.request.InvestAddCreditProductDto;
import com.weldato.xgassistant.model.response.CreditProductTemplate;
import com.weldato.xgassistant.model.response.CreditSeriesInterestPayment;
import com.weldato.xgassistant.model.response.InvestProductInfoDto;
import com.weldato.xgassistant.ui.smoothcheckbox.SmoothCheckBox;
import com.weldato.xgassistant.ui.widget.CustomProgress;
import com.weldato.xgassistant.utils.DatePickerTool;
import com.weldato.xgassistant.utils.DateUtil;
import com.weldato.xgassistant.utils.EmojiFilter;
import com.weldato.xgassistant.utils.ListUtils;
import com.weldato.xgassistant.utils.PopupWindowUtil;
import com.weldato.xgassistant.utils.ToastUtil;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NewCreditProductActivity extends BaseActivity {

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvCreditSeries)
    TextView tvCreditSeries;
    @Bind(R.id.etPurchaseAmount)
    EditText etPurchaseAmount;
    @Bind(R.id.etAnnualRevenueRate)
    EditText etAnnualRevenueRate;
    @Bind(R.id.tvEstablishmentDate)
    TextView tvEstablishmentDate;
    @Bind(R.id.rvEstablishmentDate)
    LinearLayout rvEstablishmentDate;
    @Bind(R.id.etLoanLifeByMonth)
    EditText etLoanLifeByMonth;
    @Bind(R.id.tvMonth)
    TextView tvMonth;
    @Bind(R.id.etLoanLifeByDay)
    EditText etLoanLifeByDay;
    @Bind(R.id.tvInterestPaymentTypes)
    TextView tvInterestPaymentTypes;
    @Bind(R.id.rvInterestPaymentTypes)
    LinearLayout rvInterestPaymentTypes;
    @Bind(R.id.etInterestManagementFee)
    EditText etInterestManagementFee;
    @Bind(R.id.etRewardAnnualRevenueRate)
    EditText etRewardAnnualRevenueRate;
    @Bind(R.id.etMemo)
    EditText etMemo;
    @Bind(R.id.lvLoanMonth)
    LinearLayout lvLoanMonth;
    @Bind(R.id.lvLoanDay)
    LinearLayout lvLoanDay;
    @Bind(R.id.tvInvestAmountResult)
    TextView tvInvestAmountResult;
    @Bind(R.id.tvExpireDate)
    TextView tvExpireDate;
    @Bind(R.id.smoothCheckBox)
    SmoothCheckBox smoothCheckBox;

    /**
     * Term count last parsed from the month or day field. It is shared scratch state written right
     * before each endDate call by initEditText, the date-picker callback and the watcher.
     */
    private int count;
    /**
     * Handles a pick from the payment-type popup. Both term fields are cleared first because the
     * new type can change the term's unit. The adapter item is fetched by the row id cast to int,
     * and both the option's record id and its payment-type code are stored before the layout is
     * switched.
     */
    AdapterView.OnItemClickListener InterestPaymentTypesClickListener = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            etLoanLifeByMonth.setText("");
            etLoanLifeByDay.setText("");
            CreditSeriesInterestPayment creditSeriesInterestPayment = creditSeriesInterestPaymentAdapter.getItem((int) id);
            tvInterestPaymentTypes.setTextColor(getResources().getColor(R.color.COLOR_TC4));
            tvInterestPaymentTypes.setText(creditSeriesInterestPayment.getAlias());
            InterestPaymentTypeId = creditSeriesInterestPayment.getId();
            InterestPaymentTypeID = creditSeriesInterestPayment.getInterestPaymentType();
            try {
                // If mapping the type code throws, the exception is only logged and the previous
                // term layout stays; the popup is still dismissed below.
                showDisplayDateType(creditSeriesInterestPayment.getInterestPaymentType());
            } catch (Exception e) {
                e.printStackTrace();
            }
            PopupWindowUtil.dismiss();
        }
    };
    /**
     * Payment-type code passed to InterestPaymentType.transformEnum for the term layout, the month
     * multiplier and the projection. It is a different value from InterestPaymentTypeId below.
     */
    private int InterestPaymentTypeID;
    /**
     * Record id of the chosen payment option, sent as interestPaymentId. Zero means nothing is
     * chosen yet, which the watcher treats as not ready to project.
     */
    private int InterestPaymentTypeId;
    private CreditProductTemplate creditProductTemplate;
    private int PlatformId;
    private int templateId;
    private String strPlatformName;
    private String strCreditSeriesName;
    /**
     * Set to true only when a template is supplied; otherwise it stays null and is passed to the
     * DTO as null.
     */
    private Boolean isUseTemplate;
    /**
     * Backing list handed to the payment-type adapter; created empty in beforeInitView and
     * appended to by initData.
     */
    private List<CreditSeriesInterestPayment> creditSeriesInterestPaymentDtoList;
    private CreditSeriesInterestPaymentAdapter creditSeriesInterestPaymentAdapter;
    private DatePickerTool datePickerTool;
    /**
     * Static, so it is shared by every instance of this activity and its listeners stay registered
     * beyond one screen's life; each is told about every successfully added product.
     */
    public static List<IProductOperation> productOperations = new ArrayList<>();

    @Override
    public void initIntentParam(Intent intent) throws Exception {
        super.initIntentParam(intent);
        // The template extra is optional. Without it the PlatformId extra is used as given,
        // defaulting to 0 when absent.
        creditProductTemplate = (CreditProductTemplate) intent.getSerializableExtra("CreditProductTemplate");
        PlatformId = intent.getIntExtra("PlatformId", 0);
        strPlatformName = intent.getStringExtra("strPlatformName");
        strCreditSeriesName = intent.getStringExtra("strCreditSeriesName");
    }

    @Override
    public void beforeInitView() {
        super.beforeInitView();
        // The list has to exist before initData runs, because the network callback appends to it.
        creditSeriesInterestPaymentDtoList = new ArrayList<CreditSeriesInterestPayment>();
        creditSeriesInterestPaymentAdapter = new CreditSeriesInterestPaymentAdapter(context, creditSeriesInterestPaymentDtoList);
        // Template values replace the intent's PlatformId and series name. The series name is the
        // first space-separated word of the template name, so a template named "Alpha 12" yields
        // "Alpha".
        if (creditProductTemplate != null) {
            PlatformId = creditProductTemplate.getTemplate().getInvestPlatformId();
            strCreditSeriesName = creditProductTemplate.getTemplate().getTemplateName().split(" ")[0];
            if (creditProductTemplate.getInterestPayment() != null) {
                // Only the payment-type code is read here; the option's record id is picked up
                // later in setViewStatus.
                InterestPaymentTypeID = creditProductTemplate.getInterestPayment().getInterestPaymentType();
            }
            isUseTemplate = true;
            templateId = creditProductTemplate.getTemplate().getId();
        }
    }

    @Override
    public void initView() {
        super.initView();
        // The @Bind fields exist only once this layout is set and bound, and setViewStatus relies
        // on them.
        setContentView(R.layout.activity_combine_add_credit);
    }

    @Override
    public void setViewStatus() {
        super.setViewStatus();
        // Template prefill: a day term of zero marks a month-based template, so only one of the
        // two term fields is filled.
        if (creditProductTemplate != null) {
            if (creditProductTemplate.getTemplate().getLoanLifeByDay() == 0) {
                etLoanLifeByMonth.setText(String.valueOf(creditProductTemplate.getTemplate()
                        .getLoanLifeByMonth()));
            } else {
                etLoanLifeByDay.setText(String.valueOf(creditProductTemplate.getTemplate()
                        .getLoanLifeByDay()));
            }
            if (creditProductTemplate.getInterestPayment() != null) {
                tvInterestPaymentTypes.setText(creditProductTemplate.getInterestPayment().getAlias());
            }
            etInterestManagementFee.setText(NumberUtil.convertToTwoDigitsPersentNum(creditProductTemplate.getTemplate()
                    .getInterestManagementFee()));
            etRewardAnnualRevenueRate.setText(NumberUtil
                    .convertToTwoDigitsPersentNum(creditProductTemplate.getTemplate()
                            .getRewardAnnualRevenueRate()));
            // The layout switch uses the code read in beforeInitView; a mapping failure is only
            // logged.
            if (creditProductTemplate.getInterestPayment() != null) {
                InterestPaymentTypeId = creditProductTemplate.getInterestPayment().getId();
                try {
                    showDisplayDateType(InterestPaymentTypeID);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


        tvTitle.setText("网贷记账");
        // Checking the box only shows a hint toast. Its checked state is read in AddProduct to set
        // isSaveTemplate.
        smoothCheckBox.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                if (isChecked) {
                    ToastUtil.getInstance().showWarning(context, "新增产品时可选择保存的模板");
                }
            }
        });

        // The default product name is the series name, or the platform name when there is none,
        // followed by today's date. EstablishmentDate rebuilds it from a newly picked date.
        if (strCreditSeriesName != null) {
            tvCreditSeries.setText(String.format("%s %s", strCreditSeriesName, DateUtil
                    .getCurrDate()));
        } else {
            tvCreditSeries.setText(String.format("%s %s", strPlatformName, DateUtil
                    .getCurrDate()));
        }
        // The start date defaults to today and is the base that endDate adds the term to.
        tvEstablishmentDate.setText(DateUtil.getCurrDate());
        // Watchers are attached inside initEditText, after the template prefill above, so the
        // prefill does not fire them; the expiry date is computed directly in initEditText
        // instead.
        initEditText();
        initData();
        // The picker tool is created only here, so EstablishmentDate depends on setViewStatus
        // having run.
        datePickerTool = new DatePickerTool();
    }

    public void initEditText() {
        // Each field gets its own watcher instance. Every instance checks all fields by focus, so
        // only the field being edited is clamped.
        etPurchaseAmount.addTextChangedListener(new EditTextWatcher());
        etInterestManagementFee.addTextChangedListener(new EditTextWatcher());
        etRewardAnnualRevenueRate.addTextChangedListener(new EditTextWatcher());
        etAnnualRevenueRate.addTextChangedListener(new EditTextWatcher());
        etLoanLifeByMonth.addTextChangedListener(new EditTextWatcher());
        etLoanLifeByDay.addTextChangedListener(new EditTextWatcher());

        // Gaining focus empties each of these four amount and rate fields, so a prefilled value is
        // replaced rather than appended to.
        etPurchaseAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View view, boolean bool) {
                if (bool) {
                    etPurchaseAmount.setText("");
                }
            }
        });
        etAnnualRevenueRate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View view, boolean bool) {
                if (bool) {
                    etAnnualRevenueRate.setText("");
                }
            }
        });
        etRewardAnnualRevenueRate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View view, boolean bool) {
                if (bool) {
                    etRewardAnnualRevenueRate.setText("");
                }
            }
        });
        etInterestManagementFee.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View view, boolean bool) {
                if (bool) {
                    etInterestManagementFee.setText("");
                }
            }
        });
        // Focusing one term field empties the other, so at most one of the month and day terms
        // stays filled. AddProduct and the projection use whichever is filled to pick the term
        // type.
        etLoanLifeByDay.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View view, boolean bool) {
                if (bool) {
                    etLoanLifeByMonth.setText("");
                }
            }
        });
        etLoanLifeByMonth.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View view, boolean bool) {
                if (bool) {
                    etLoanLifeByDay.setText("");
                }
            }
        });

        // Computes the first expiry date when the template filled a term. The unit label set by
        // showDisplayDateType chooses the mode: the quarter label adds count×3 months, the
        // half-year label passes count×6 as months, and anything else adds count months. For
        // example, 2 under the half-year label becomes endDate(12, "1").
        if (!TextUtils.isEmpty(etLoanLifeByMonth.getText().toString())) {
            try {
                count = NumberUtil.StringconvertToInt(etLoanLifeByMonth.getText().toString());
                if (tvMonth.getText().toString().equals("季")) {
                    endDate(count, "3");
                } else if (tvMonth.getText().toString().equals("半年")) {
                    endDate(count * 6, "1");
                } else {
                    endDate(count, "1");
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else if (!TextUtils.isEmpty(etLoanLifeByDay.getText().toString())) {
            // A day term is added as calendar days.
            try {
                count = NumberUtil.StringconvertToInt(etLoanLifeByDay.getText().toString());
                endDate(count, "2");
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // Moves focus to the amount field and forces the soft keyboard. Gaining focus also runs
        // that field's focus listener, which empties it.
        etPurchaseAmount.setFocusable(true);
        etPurchaseAmount.setFocusableInTouchMode(true);
        etPurchaseAmount.clearFocus();
        etPurchaseAmount.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(etPurchaseAmount, InputMethodManager.SHOW_FORCED);
    }

    @OnClick(R.id.rvEstablishmentDate)
    void EstablishmentDate() {
        // The keyboard is hidden before the dialog opens. The picker is given tvEstablishmentDate,
        // and the callback below reads the date back from that view rather than from str.
        XGUtils.hideSoftInputFromWindow(context, rvEstablishmentDate);
        datePickerTool.dateTimePicKDialog(context, this, tvEstablishmentDate, "成立日期", new IDatePickerOperation() {
            @Override
            public void setPositiveButton(String str) {
                // validate_1 checks only the start date and the term caps. The picker is
                // dismissed, and the name and expiry date refreshed from the new date, only when
                // that check passes.
                if (validate_1()) {
                    if (strCreditSeriesName != null) {
                        tvCreditSeries.setText(String.format("%s %s", strCreditSeriesName, tvEstablishmentDate
                                .getText().toString()));
                    } else {
                        tvCreditSeries.setText(String.format("%s %s", strPlatformName, tvEstablishmentDate
                                .getText().toString()));
                    }
                    datePickerTool.dismiss();
                    // Same expiry recalculation as in initEditText, now based on the newly chosen
                    // start date.
                    if (!TextUtils.isEmpty(etLoanLifeByMonth.getText().toString())) {
                        try {
                            count = NumberUtil
                                    .StringconvertToInt(etLoanLifeByMonth.getText().toString());
                            if (tvMonth.getText().toString().equals("季")) {
                                endDate(count, "3");
                            } else if (tvMonth.getText().toString().equals("半年")) {
                                endDate(count * 6, "1");
                            } else {
                                endDate(count, "1");
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    } else if (!TextUtils.isEmpty(etLoanLifeByDay.getText().toString())) {
                        try {
                            count = NumberUtil
                                    .StringconvertToInt(etLoanLifeByDay.getText().toString());
                            endDate(count, "2");
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    @OnClick(R.id.btnAddProduct)
    void AddProduct() {
        // validate shows its own warning and returns false at the first failed check, so in that
        // case no progress dialog appears and nothing is sent.
        if (validate()) {
            CustomProgress.getInstance(context).show(getResources().getString(R.string.loading_text), true, null);
            InvestAddCreditProductDto investAddCreditProductDto = new InvestAddCreditProductDto();
            // Emoji are stripped from the memo. The three rate fields go through
            // StringconvertToPersentNum, while the amount is converted as a plain BigDecimal.
            investAddCreditProductDto.setMemo(EmojiFilter.filterEmoji(etMemo.getText()
                    .toString()));
            investAddCreditProductDto.setActualCaptial(NumberUtil
                    .StringconvertToBigDecimal(etPurchaseAmount.getText().toString()));
            investAddCreditProductDto.setBasicAnnualRevenueRate(NumberUtil
                    .StringconvertToPersentNum(etAnnualRevenueRate.getText().toString()));
            investAddCreditProductDto.setCreditProductName(tvCreditSeries.getText().toString());
            investAddCreditProductDto.setPlatformId(PlatformId);
            investAddCreditProductDto.setRewardAnnualRevenueRate(NumberUtil
                    .StringconvertToPersentNum(etRewardAnnualRevenueRate.getText().toString()));
            investAddCreditProductDto.setInterestManagementFee(NumberUtil
                    .StringconvertToPersentNum(etInterestManagementFee.getText().toString()));
            investAddCreditProductDto.setInterestPaymentId(InterestPaymentTypeId);
            // The date text gets a midnight time suffix to form the value date sent to the server.
            investAddCreditProductDto.setValueDate(tvEstablishmentDate.getText().toString() + "T00:00:00");
            // A month term is sent as months: the entered count times showDisplayDateNum, so 3
            // with a quarter-based type gives 9. If the day field is also filled, the block below
            // overwrites type and length, though the focus listeners normally leave only one
            // filled.
            if (!TextUtils.isEmpty(etLoanLifeByMonth.getText().toString())) {
                investAddCreditProductDto.setLoanLifeType("MONTH");
                try {
                    investAddCreditProductDto.setLoanLife(NumberUtil
                            .StringconvertToInt(etLoanLifeByMonth.getText()
                                    .toString())
                            * showDisplayDateNum(InterestPaymentTypeID));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (!TextUtils.isEmpty(etLoanLifeByDay.getText().toString())) {
                investAddCreditProductDto.setLoanLifeType("DAY");
                investAddCreditProductDto.setLoanLife(NumberUtil
                        .StringconvertToInt(etLoanLifeByDay.getText().toString()));
            }
            if (smoothCheckBox.isChecked()) {
                investAddCreditProductDto.setIsSaveTemplate(true);
            } else {
                investAddCreditProductDto.setIsSaveTemplate(false);
            }
            // Without a template, isUseTemplate is null and templateId is 0 here.
            investAddCreditProductDto.setIsUseTemplate(isUseTemplate);
            investAddCreditProductDto.setTemplateId(templateId);

            appAction.addNewCreditProduct(investAddCreditProductDto,
                    new ActionCallbackListener<ApiResponse<InvestProductInfoDto>>() {
                        @Override
                        public void onSuccess(ApiResponse<InvestProductInfoDto> data)
                                throws Exception {
                            // showMessage decides from the return code whether the call counts as
                            // a success. Only then are MainActivity started, each listener given
                            // the returned product, and this screen finished.
                            if (ResponseMessageType.showMessage(context,
                                    data.getRetCode(), data.getInfo().getMessage())) {
                                ToastUtil.getInstance()
                                        .showSuccess(context, "添加成功");
                                startActivity(new Intent(context, MainActivity.class));
                                // A listener that throws is ignored, so the remaining listeners
                                // still run and finish is still reached.
                                for (IProductOperation handler : productOperations) {
                                    try {
                                        handler.onAddProduct(data.getObj());
                                    } catch (Exception e) {
                                    }
                                }

                                finish();
                            }
                            // The progress dialog is dismissed whether or not the response counted
                            // as a success.
                            CustomProgress.getInstance(context).dismiss();
                        }

                        @Override
                        public void onFailure(int errorCode) {
                            // On failure the form stays open with its input, so the user can
                            // submit again.
                            CustomProgress.getInstance(context).dismiss();
                            ResponseMessageType.showError(context, errorCode);
                        }
                    });
        }

    }

    @OnClick(R.id.rvInterestPaymentTypes)
    void rvInterestPaymentTypes() {
        // The popup opens only when the network check passes. Otherwise, or if building the popup
        // throws, the tap does nothing.
        XGUtils.hideSoftInputFromWindow(context, rvInterestPaymentTypes);
        try {
            if (XGUtils.checkNetworkStatus(context))
                PopupWindowUtil.initPopuWindow(context, "付息方式", this,
                        creditSeriesInterestPaymentAdapter, InterestPaymentTypesClickListener);
        } catch (Exception e) {
        }
    }

    private void initData() {
        // Appends the platform's payment options to the list given to the adapter. A null result
        // leaves the list as it was, and a failure only shows an error.
        appAction
                .getCreditCustomizeSeriesInterestInfoByPlatformId(
                        PlatformId,
                        true,
                        new ActionCallbackListener<ApiResponse<List<CreditSeriesInterestPayment>>>() {
                            @Override
                            public void onSuccess(
                                    ApiResponse<List<CreditSeriesInterestPayment>> data)
                                    throws Exception {
                                if (data.getObj() != null) {
                                    creditSeriesInterestPaymentDtoList.addAll(data.getObj());
                                }
                            }

                            @Override
                            public void onFailure(int errorCode) {
                                ResponseMessageType.showError(context, errorCode);
                            }
                        });
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure, showing its warning.
     * Amount: present, at least 0.01, well-formed. Annual rate: present, well-formed, at least
     * 0.01. Then a payment type other than the placeholder, some term, and the optional fee and
     * reward (well-formed and not negative when given). Last come a nonzero amount, a start date
     * not after today, the term caps, and nonzero terms.
     */
    public boolean validate() {
        boolean valid = false;

        if (TextUtils.isEmpty(etPurchaseAmount.getText().toString())) {
            ToastUtil.getInstance().showWarning(context, "请输入投资金额");
        } else if (!TextUtils.isEmpty(etPurchaseAmount.getText().toString())
                && NumberUtil.StringconvertToDouble(etPurchaseAmount.getText().toString()) < 0.01) {
            ToastUtil.getInstance().showWarning(context, "投资金额不能小于0.01");
        } else if (!Utils.isCorrectNumber(etPurchaseAmount.getText()
                .toString().trim())) {
            ToastUtil.getInstance().showWarning(context, "请输入正确的投资金额");
        } else if (TextUtils.isEmpty(etAnnualRevenueRate.getText().toString())) {
            ToastUtil.getInstance().showWarning(context, "请输入年化收益");
        } else if (!Utils.isCorrectNumber(etAnnualRevenueRate.getText()
                .toString().trim())) {
            ToastUtil.getInstance().showWarning(context, "请输入正确的年化收益");
        } else if (!TextUtils.isEmpty(etAnnualRevenueRate.getText().toString())
                && NumberUtil.StringconvertToDouble(etAnnualRevenueRate.getText().toString()) < 0.01) {
            ToastUtil.getInstance().showWarning(context, "年化收益不能小于0.01%");
        } else if (tvInterestPaymentTypes.getText().toString().equalsIgnoreCase("请选择还款方式")) {
            ToastUtil.getInstance().showWarning(context, "请选择还款方式");
        } else if (TextUtils.isEmpty(etLoanLifeByMonth.getText().toString())
                && TextUtils.isEmpty(etLoanLifeByDay.getText().toString())) {
            ToastUtil.getInstance().showWarning(context, "请选择产品期限");
        } else if (!TextUtils.isEmpty(etInterestManagementFee.getText().toString().trim())
                && !Utils.isCorrectNumber(etInterestManagementFee.getText().toString().trim())) {
            ToastUtil.getInstance().showWarning(context, "请输入正确的利息管理费");
        } else if (!TextUtils.isEmpty(etInterestManagementFee.getText().toString())
                && NumberUtil.StringconvertToDouble(etInterestManagementFee.getText().toString()) < 0) {
            ToastUtil.getInstance().showWarning(context, "利息管理费不能小于0%");
        } else if (!TextUtils.isEmpty(etRewardAnnualRevenueRate.getText().toString().trim())
                && !Utils.isCorrectNumber(etRewardAnnualRevenueRate.getText().toString().trim())) {
            ToastUtil.getInstance().showWarning(context, "请输入正确的投标奖励");
        } else if (!TextUtils.isEmpty(etRewardAnnualRevenueRate.getText().toString())
                && NumberUtil.StringconvertToDouble(etRewardAnnualRevenueRate.getText().toString()) < 0) {
            ToastUtil.getInstance().showWarning(context, "投标奖励不能小于0%");
        } else if (NumberUtil.StringconvertToDouble(etPurchaseAmount.getText().toString()) == 0) {
            ToastUtil.getInstance().showWarning(context, "购买金额不能为0");
        } else if (DateUtil.isAfterToday(tvEstablishmentDate.getText().toString())) {
            ToastUtil.getInstance().showWarning(context, "成立日期不能在今天之后");
        } else if (NumberUtil
                .StringconvertToInt(etLoanLifeByMonth.getText().toString()) > 48) {
            ToastUtil.getInstance().showWarning(context, "期限不能大于48个月");
        } else if (!TextUtils.isEmpty(etLoanLifeByMonth.getText().toString()) && NumberUtil
                .StringconvertToInt(etLoanLifeByMonth.getText().toString()) == 0) {
            ToastUtil.getInstance().showWarning(context, "期限不能为0");
        } else if (!TextUtils.isEmpty(etLoanLifeByDay.getText().toString()) && NumberUtil.StringconvertToInt(etLoanLifeByDay.getText().toString()) == 0) {
            ToastUtil.getInstance().showWarning(context, "期限不能为0");
        } else if (NumberUtil.StringconvertToInt(etLoanLifeByDay.getText().toString()) > 1461) {
            ToastUtil.getInstance().showWarning(context, "期限不能大于48个月");
        } else {
            valid = true;
        }
        return valid;
    }

    /**
     * Switches the term inputs to the payment type's date kind. Month-only, quarter and half-year
     * show just the month row with their own right-aligned unit label; month-and-day shows both
     * rows with the month input centred. Any other kind changes nothing. The label text set here
     * is what the expiry-date code compares against.
     */
    private void showDisplayDateType(int id) throws Exception {
        switch (InterestPaymentDateType
                .getPaymentDateType(InterestPaymentType.transformEnum(id))) {
            case InterestPaymentDateType.ONLY_MONTH:
                lvLoanMonth.setVisibility(View.VISIBLE);
                lvLoanDay.setVisibility(View.GONE);
                tvMonth.setText("月");
                etLoanLifeByMonth.setGravity(Gravity.RIGHT
                        | Gravity.CENTER_VERTICAL);
                break;
            case InterestPaymentDateType.MONTH_AND_DAY:
                lvLoanMonth.setVisibility(View.VISIBLE);
                lvLoanDay.setVisibility(View.VISIBLE);
                tvMonth.setText("月/");
                etLoanLifeByMonth.setGravity(Gravity.CENTER_HORIZONTAL
                        | Gravity.CENTER_VERTICAL);
                break;
            case InterestPaymentDateType.THREE_MONTH:
                lvLoanMonth.setVisibility(View.VISIBLE);
                lvLoanDay.setVisibility(View.GONE);
                tvMonth.setText("季");
                etLoanLifeByMonth.setGravity(Gravity.RIGHT
                        | Gravity.CENTER_VERTICAL);
                break;
            case InterestPaymentDateType.SIX_MONTH:
                lvLoanMonth.setVisibility(View.VISIBLE);
                lvLoanDay.setVisibility(View.GONE);
                tvMonth.setText("半年");
                etLoanLifeByMonth.setGravity(Gravity.RIGHT
                        | Gravity.CENTER_VERTICAL);
                break;
        }
    }

    /**
     * Months per entered term unit: 3 for quarter types, 6 for half-year types, 1 for every other
     * kind. It turns the month field into a month count for submission and for the projection.
     */
    private int showDisplayDateNum(int id) throws Exception {
        int number = 1;
        switch (InterestPaymentDateType.getPaymentDateType(InterestPaymentType.transformEnum(id))) {
            case InterestPaymentDateType.THREE_MONTH:
                number = 3;
                break;
            case InterestPaymentDateType.SIX_MONTH:
                number = 6;
                break;

        }
        return number;
    }


    /**
     * Reduced check run from the date picker: start date not after today and both term caps.
     * Unlike validate, it does not require any field to be filled.
     */
    public boolean validate_1() {
        boolean valid = false;
        if (DateUtil.isAfterToday(tvEstablishmentDate.getText().toString())) {
            ToastUtil.getInstance().showWarning(context, "成立日期不能在今天之后");
        } else if (NumberUtil
                .StringconvertToInt(etLoanLifeByMonth.getText().toString()) > 48) {
            ToastUtil.getInstance().showWarning(context, "期限不能大于48个月");
        } else if (NumberUtil.StringconvertToInt(etLoanLifeByDay.getText().toString()) > 1461) {
            ToastUtil.getInstance().showWarning(context, "期限不能大于48个月");
        } else {
            valid = true;
        }
        return valid;
    }

    // type: "1" = months, "3" = quarters, anything else = days
    public void endDate(int count, String type) {
        // Parses the start date from tvEstablishmentDate as yyyy-MM-dd; a parse failure is only
        // logged.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date nowDate = null;
        try {
            nowDate = df.parse(tvEstablishmentDate.getText().toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar rightNow = Calendar.getInstance();
        rightNow.setTime(nowDate);
        if (type.equals("1")) {
            // Calendar.add clamps to the month's length, so a start on the 31st plus one month
            // lands on the last day of a 30-day month.
            rightNow.add(Calendar.MONTH, count);
        } else if (type.equals("3")) {
            rightNow.add(Calendar.MONTH, count * 3);
        } else {
            // Adding to DAY_OF_YEAR carries into the next year when needed, so a count of 10
            // simply moves the date ten days forward.
            rightNow.add(Calendar.DAY_OF_YEAR, count);
        }
        String reStr = df.format(rightNow.getTime());
        tvExpireDate.setText(String.format("到期日: %s", reStr));
        tvExpireDate.setFocusable(true);
        tvExpireDate.setFocusableInTouchMode(true);
    }


    /**
     * One instance per numeric field. Only afterTextChanged does work, and it acts on whichever
     * field currently has focus.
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

            // keep at most two decimal places
            int posDot = s.toString().indexOf(".");
            // A leading dot is skipped because posDot must be above 0. For "1.234" the dot is at 1
            // and three digits follow, so index 4 is deleted, giving "1.23". Only one character
            // goes per pass, and changing s runs the watcher again.
            if (posDot > 0) {
                if (s.toString().length() - posDot - 1 > 2) {
                    s.delete(posDot + 3, posDot + 4);
                }
            }
            // Each clamp applies only to the focused field. It replaces an over-limit value with
            // the largest allowed one and moves the cursor to the end, and setText runs this
            // method again with the new value.
            if (etRewardAnnualRevenueRate.hasFocus()) {
                if (etRewardAnnualRevenueRate.getText().toString().length() > 0) {
                    if (NumberUtil.StringconvertToDouble(etRewardAnnualRevenueRate.getText().toString()) >= 100) {
                        etRewardAnnualRevenueRate.setText("99.99");
                        etRewardAnnualRevenueRate.setSelection(etRewardAnnualRevenueRate.getText().toString().length());
                    }
                }
            }

            if (etPurchaseAmount.hasFocus()) {
                if (etPurchaseAmount.getText().toString().length() > 0) {
                    if (NumberUtil.StringconvertToDouble(etPurchaseAmount.getText().toString()) >= 100000000.00) {
                        etPurchaseAmount.setText("99999999.99");
                        etPurchaseAmount.setSelection(etPurchaseAmount.getText().toString().length());
                    }
                }
            }
            if (etAnnualRevenueRate.hasFocus()) {
                if (etAnnualRevenueRate.getText().toString().length() > 0) {
                    if (NumberUtil.StringconvertToDouble(etAnnualRevenueRate.getText().toString()) >= 10000) {
                        etAnnualRevenueRate.setText("9999.99");
                        etAnnualRevenueRate.setSelection(etAnnualRevenueRate.getText().toString().length());
                    }
                }
            }

            if (etInterestManagementFee.hasFocus()) {
                if (etInterestManagementFee.getText().toString().length() > 0) {
                    if (NumberUtil.StringconvertToDouble(etInterestManagementFee.getText().toString()) >= 100) {
                        etInterestManagementFee.setText("99.99");
                        etInterestManagementFee.setSelection(etInterestManagementFee.getText().toString().length());
                    }
                }
            }

            // A month term above 48 is cut to 48. The expiry date is then recomputed with the same
            // unit-label rules as in initEditText.
            if (etLoanLifeByMonth.hasFocus()) {
                if (etLoanLifeByMonth.getText().toString().length() > 0) {
                    if (NumberUtil.StringconvertToDouble(etLoanLifeByMonth.getText()
                            .toString()) > 48) {
                        etLoanLifeByMonth.setText("48");
                        etLoanLifeByMonth.setSelection(etLoanLifeByMonth.getText().toString().length());
                    }
                    try {
                        count = NumberUtil.StringconvertToInt(etLoanLifeByMonth.getText()
                                .toString());
                        if (tvMonth.getText().toString().equals("季")) {
                            endDate(count, "3");
                        } else if (tvMonth.getText().toString().equals("半年")) {
                            endDate(count * 6, "1");
                        } else {
                            endDate(count, "1");
                        }

                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                }
            }
            // A day term above 1461 is cut to 1461, and the expiry date is recomputed as a day
            // count.
            if (etLoanLifeByDay.hasFocus()) {
                if (etLoanLifeByDay.getText().toString().length() > 0) {
                    if (NumberUtil.StringconvertToDouble(etLoanLifeByDay.getText()
                            .toString()) > 1461) {
                        etLoanLifeByDay.setText("1461");
                        etLoanLifeByDay.setSelection(etLoanLifeByDay.getText().toString().length());
                    }
                    try {
                        count = NumberUtil.StringconvertToInt(etLoanLifeByDay.getText()
                                .toString());
                        endDate(count, "2");
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                }
            }


            // The projection resets to 0 on every edit. It stays 0 until the start date, a term,
            // the amount, a chosen payment option and the annual rate are all present.
            tvInvestAmountResult.setText("0");
            if (TextUtils.isEmpty(tvEstablishmentDate.getText().toString())) {
                return;
            }
            if (TextUtils.isEmpty(etLoanLifeByDay.getText().toString())
                    && TextUtils.isEmpty(etLoanLifeByMonth.getText().toString())) {
                return;
            }
            if (TextUtils.isEmpty(etPurchaseAmount.getText().toString())) {
                return;
            }
            if (InterestPaymentTypeId == 0) {
                return;
            }
            if (TextUtils.isEmpty(etAnnualRevenueRate.getText().toString())) {
                return;
            }

            try {
                CaptialRecoveryRateInput captialRecoveryRateInput = new CaptialRecoveryRateInput();
                // An empty fee counts as zero. When a reward is entered, it is passed with the
                // base rate to the two-argument StringconvertToPersentNum to form the annual rate
                // used.
                if (TextUtils.isEmpty(etInterestManagementFee.getText().toString())) {
                    captialRecoveryRateInput.setInterestManagementFee(new BigDecimal(0));
                } else {
                    captialRecoveryRateInput.setInterestManagementFee(NumberUtil
                            .StringconvertToPersentNum(etInterestManagementFee.getText()
                                    .toString()));
                }
                captialRecoveryRateInput.setInterestPayment(InterestPaymentType
                        .transformEnum(InterestPaymentTypeID));
                if (TextUtils.isEmpty(etRewardAnnualRevenueRate.getText().toString())) {
                    captialRecoveryRateInput
                            .setAnnualRevenueRate(NumberUtil.StringconvertToPersentNum(etAnnualRevenueRate
                                    .getText().toString()));
                } else {
                    captialRecoveryRateInput
                            .setAnnualRevenueRate(NumberUtil
                                    .StringconvertToPersentNum(etAnnualRevenueRate
                                                    .getText().toString(),
                                            etRewardAnnualRevenueRate.getText()
                                                    .toString()));
                }
                captialRecoveryRateInput.setValueDate(DateUtil.stringToDate(tvEstablishmentDate
                        .getText().toString()));
                // A day term takes precedence. A month term is turned into months with
                // showDisplayDateNum before the calculation.
                if (!TextUtils.isEmpty(etLoanLifeByDay.getText().toString())) {
                    captialRecoveryRateInput.setDurationDay(NumberUtil
                            .StringconvertToInt(etLoanLifeByDay.getText().toString()));
                } else if (!TextUtils.isEmpty(etLoanLifeByMonth.getText().toString())) {
                    captialRecoveryRateInput.setDurationMonth(NumberUtil
                            .StringconvertToInt(etLoanLifeByMonth.getText()
                                    .toString())
                            * showDisplayDateNum(InterestPaymentTypeID));
                }
                // Sums the rate of every recovery detail into d. A null result leaves d at 0, and
                // an empty detail list returns early with the 0 still shown.
                BigDecimal d = BigDecimal.valueOf(0);
                CaptialRecoveryRate captialRecoveryRate = CapitalFlowCalc
                        .calcCreditProductFlowOfCapital(captialRecoveryRateInput);
                if (captialRecoveryRate != null) {
                    if (ListUtils.isEmpty(captialRecoveryRate.getCaptialRecoverDetailList())) {
                        return;
                    }

                    for (CaptialRecoverDetail captialRecoverDetail : captialRecoveryRate.getCaptialRecoverDetailList()) {
                        d = d.add(captialRecoverDetail.getRate());
                    }
                }
                if (TextUtils.isEmpty(etPurchaseAmount.getText().toString())) {
                    tvInvestAmountResult.setText("0");
                } else {
                    // b is amount×d minus amount, and the shown figure is amount plus b, i.e.
                    // amount×d, formatted by floatToDecimalStringWithTwoDigits_NoThousandChar. For
                    // example, 1000 with d = 1.05 gives b = 50 and shows 1050.00, while d = 0
                    // shows 0.
                    BigDecimal b = NumberUtil.StringconvertToBigDecimal(etPurchaseAmount
                            .getText().toString()).multiply(d).subtract(NumberUtil.StringconvertToBigDecimal(etPurchaseAmount.getText().toString()));
                    tvInvestAmountResult.setText(NumberUtil
                            .floatToDecimalStringWithTwoDigits_NoThousandChar(NumberUtil
                                    .StringconvertToFloat(etPurchaseAmount.getText()
                                            .toString()) + b.floatValue()));
                }
            } catch (Exception e) {
                // Any failure in the projection is only logged, and the 0 set above stays shown.
                e.printStackTrace();
            }
        }
    }

}
