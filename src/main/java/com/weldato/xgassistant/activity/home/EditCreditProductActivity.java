/*
 * Shows an existing credit product record for editing, recomputes its expected return and expire
 * date as the user types, and sends the edited record to the server. The record arrives in the
 * starting Intent. setViewStatus copies it into the fields, then adds watchers, loads the
 * platform's payment options and computes earnings once. EditTextWatcher reacts to each edit by
 * limiting decimals and maxima, refreshing the expire date through endDate and recomputing the
 * return. AddProduct runs validate and builds the modify request. On success it opens the main
 * screen, notifies each registered IProductOperation and closes.
 */
package com.weldato.xgassistant.activity.home;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.weldato.xgassistant.model.request.InvestModifyCreditProductDto;
import com.weldato.xgassistant.model.response.CreditSeriesInterestPayment;
import com.weldato.xgassistant.model.response.InvestCreditProductInfoDto;
import com.weldato.xgassistant.model.response.InvestProductInfoDto;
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

public class EditCreditProductActivity extends BaseActivity {

    @Bind(R.id.tvTitle)
    TextView tvTitle;

    @Bind(R.id.tvCreditSeries)
    TextView tvCreditSeries;                   //产品名称

    @Bind(R.id.etPurchaseAmount)
    EditText etPurchaseAmount;                    //投资金额

    @Bind(R.id.etAnnualRevenueRate)
    EditText etAnnualRevenueRate;                     //年化收益

    @Bind(R.id.tvEstablishmentDate)
    TextView tvEstablishmentDate;

    @Bind(R.id.rvEstablishmentDate)
    RelativeLayout rvEstablishmentDate;                       //成立日期

    @Bind(R.id.etLoanLifeByMonth)
    EditText etLoanLifeByMonth;                      //借款期限(月)

    @Bind(R.id.tvMonth)
    TextView tvMonth;

    @Bind(R.id.etLoanLifeByDay)
    EditText etLoanLifeByDay;                      //借款期限(日)

    @Bind(R.id.tvInterestPaymentTypes)
    TextView tvInterestPaymentTypes;                      //付息方式显示

    @Bind(R.id.rvInterestPaymentTypes)
    RelativeLayout rvInterestPaymentTypes;                    //付息方式

    @Bind(R.id.etInterestManagementFee)
    EditText etInterestManagementFee;                       //利息管理费

    @Bind(R.id.etRewardAnnualRevenueRate)
    EditText etRewardAnnualRevenueRate;                   //投标奖励

    @Bind(R.id.etMemo)
    EditText etMemo;                    //备注

    @Bind(R.id.lvLoanMonth)
    LinearLayout lvLoanMonth;                    //借款期限月

    @Bind(R.id.lvLoanDay)
    LinearLayout lvLoanDay;                     //借款期限日



    @Bind(R.id.btnAddProduct)
    Button btnAddProduct;

    @Bind(R.id.tvInvestAmountResult)
    TextView tvInvestAmountResult;                  //投资回报

    @Bind(R.id.tvExpireDate)
    TextView tvExpireDate;          //到期日期

    /**
     * First space-separated word of the loaded product name. The date dialog prefixes it to the
     * chosen date to rebuild the name shown in tvCreditSeries.
     */
    private  String strPlatformName;

    private DatePickerTool datePickerTool;

    /**
     * Replaced by a new object at the start of every return calculation, so the instance made in
     * beforeInitView is only a placeholder.
     */
    private CaptialRecoveryRateInput captialRecoveryRateInput;

    /**
     * The record being edited, read from the Intent extra. It supplies every initial field value,
     * plus the platform and product ids kept below.
     */
    private InvestCreditProductInfoDto myCombineProductSumDto;

    /**
     * Id of the chosen payment option. It is sent as the interest payment id, and a value of 0
     * blocks the return calculation.
     */
    private  int InterestPaymentTypeId;

    private  int PlatformId;

    private  int investProductId;

    /**
     * Payment type code of the chosen option, kept apart from InterestPaymentTypeId. It selects
     * the term layout in showDisplayDateType and the enum given to the calculator.
     */
    private  int InterestPaymentTypeID;

    /**
     * Last parsed term length, overwritten by every expire-date refresh.
     */
    private int count;


    /**
     * Backing list of creditSeriesInterestPaymentAdapter; both are created together in
     * beforeInitView, and initData appends the server's options to this list.
     */
    private List<CreditSeriesInterestPayment> creditSeriesInterestPaymentDtoList;

    private CreditSeriesInterestPaymentAdapter creditSeriesInterestPaymentAdapter;

    //回调接口操作
    public static List<IProductOperation> productOperations = new ArrayList<>();


    @Override
    public void initIntentParam(Intent intent) throws Exception {
        super.initIntentParam(intent);
        // getSerializableExtra returns null when the extra is absent, which leaves the record
        // null.
        myCombineProductSumDto = (InvestCreditProductInfoDto) intent.getSerializableExtra("CreditProductHoldActivity");
    }

    @Override
    public void beforeInitView() {
        super.beforeInitView();
        // Created before setViewStatus runs, because initData fills the list and the payment
        // picker uses the adapter.
        captialRecoveryRateInput = new CaptialRecoveryRateInput();
        creditSeriesInterestPaymentDtoList = new ArrayList<>();
        creditSeriesInterestPaymentAdapter = new CreditSeriesInterestPaymentAdapter(context,creditSeriesInterestPaymentDtoList);
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_home_edit_credit);
    }

    @Override
    public void setViewStatus() {
        super.setViewStatus();

        // Copies the record into the form. This happens before initEditText adds the watchers, so
        // these setText calls neither clamp nor recalculate.
        if(XGUtils.isObjectEmpty(myCombineProductSumDto)) {
            PlatformId=myCombineProductSumDto.getInvestPlatformId();
            // Only the first word is kept: a name "Alpha Beta" yields "Alpha".
            strPlatformName = myCombineProductSumDto.getInvestProductName().split(" ")[0];
            investProductId=myCombineProductSumDto.getInvestProductId();
            tvCreditSeries.setText(myCombineProductSumDto.getInvestProductName());
            etPurchaseAmount.setText(NumberUtil.doubleToDecimalStringWithTwoDigits_NoThousandChar(myCombineProductSumDto.getPurchaseCaptial()));
            etAnnualRevenueRate.setText(NumberUtil.convertToTwoDigitsPersentNum(myCombineProductSumDto.getAnnualRevenueRate()));
            tvEstablishmentDate.setText(DateUtil.DisplayDate(myCombineProductSumDto.getPurchaseTime()));
            // A nonzero day term fills only the day field; otherwise the month term fills the
            // month field. Either way the form starts with one term field set.
            if (myCombineProductSumDto.getLoanLifeByDay() != 0)
            {
                etLoanLifeByDay.setText(String.valueOf(myCombineProductSumDto.getLoanLifeByDay()));
            }
            else
            {
                etLoanLifeByMonth.setText(String.valueOf(myCombineProductSumDto.getLoanLifeByMonth()));
            }
            // An option id of 0 shows the placeholder text. validate compares against that text to
            // reject a form with no payment method chosen.
            if (myCombineProductSumDto.getInterestPaymentM().getId() == 0) {
                tvInterestPaymentTypes.setText("请选择还款方式");
            } else {
                tvInterestPaymentTypes.setText(myCombineProductSumDto.getInterestPaymentM().getAlias());       //显示付息方式
            }
            showDisplayDateType(myCombineProductSumDto.getInterestPaymentM().getInterestPaymentType());        //显示日期
            etInterestManagementFee.setText(String.valueOf(NumberUtil.convertToTwoDigitsPersentNum(myCombineProductSumDto.getInterestManagementFee())));            //利息管理费
            etRewardAnnualRevenueRate.setText(NumberUtil.convertToTwoDigitsPersentNum(myCombineProductSumDto.getRewardAnnualRevenueRate()));   //投标奖励

            etMemo.setText(myCombineProductSumDto.getMemo());

            tvExpireDate.setText(String.format("到期日: %s", DateUtil.DisplayDate(myCombineProductSumDto.getExpireDate())));

            //显示付息方式
            InterestPaymentTypeId = myCombineProductSumDto.getInterestPaymentM().getId();
            // Takes both ids from the record, so calculation and saving reuse the stored option
            // until the user picks another in the popup.
            InterestPaymentTypeID = myCombineProductSumDto.getInterestPaymentM().getInterestPaymentType();
            showDisplayDateType(InterestPaymentTypeID);
        }

        tvTitle.setText("网贷记账");

        // Must follow the value filling above. It also computes the expire date from the loaded
        // term, using the unit set by showDisplayDateType.
        initEditText();

        // initData needs PlatformId, which is set only in the record block above.
        initData();

        //投资回报,投资金额回报计算
        calculateEarnings();

        // The date picker is created last; only EstablishmentDate uses it, after a tap.
        datePickerTool = new DatePickerTool();

    }

    /**
     * Registers a watcher on the six numeric fields, adds focus handlers that clear fields, then
     * shows the expire date for the term already in the form.
     */
    public void initEditText() {


        etPurchaseAmount.addTextChangedListener(new EditTextWatcher());
        etInterestManagementFee.addTextChangedListener(new EditTextWatcher());
        etRewardAnnualRevenueRate.addTextChangedListener(new EditTextWatcher());
        etAnnualRevenueRate.addTextChangedListener(new EditTextWatcher());
        etLoanLifeByMonth.addTextChangedListener(new EditTextWatcher());
        etLoanLifeByDay.addTextChangedListener(new EditTextWatcher());

        // Focusing an amount, rate or fee field empties it so a new value is typed from scratch.
        // The empty text fires the watcher, which leaves the return label at 0 because the amount
        // or rate is missing.
        etPurchaseAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    etPurchaseAmount.setText("");
                }
            }
        });
        etAnnualRevenueRate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    etAnnualRevenueRate.setText("");
                }
            }
        });
        etRewardAnnualRevenueRate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    etRewardAnnualRevenueRate.setText("");
                }
            }
        });
        etInterestManagementFee.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    etInterestManagementFee.setText("");
                }
            }
        });

        // Focusing one term field clears the other, keeping at most one of months or days filled.
        // That clear fires the watcher, which recomputes without the cleared term.
        etLoanLifeByDay.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    etLoanLifeByMonth.setText("");
                }
            }
        });

        etLoanLifeByMonth.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    etLoanLifeByDay.setText("");
                }
            }
        });
        // The month unit comes from tvMonth's text, set by showDisplayDateType. With "季", count
        // goes to type "3" and adds count*3 months. With "半年", count*2 goes to type "3" and adds
        // count*6 months. Any other text adds count months. Example: 4 half-years becomes
        // endDate(8, "3"), which adds 24 months.
        if(!TextUtils.isEmpty(etLoanLifeByMonth.getText().toString())){
            try {
                count=Integer.valueOf(etLoanLifeByMonth.getText().toString());
                if(tvMonth.getText().toString().equals("季"))
                {
                    endDate(count, "3");
                }else if(tvMonth.getText().toString().equals("半年")) {
                    endDate(count*2, "3");
                }else {
                    endDate(count, "1");
                }

            } catch (NumberFormatException e) {
                // Non-numeric text leaves the expire date as it was.
                e.printStackTrace();
            }
        }else if(!TextUtils.isEmpty(etLoanLifeByDay.getText().toString()))
        {
            try {
                count=Integer.valueOf(etLoanLifeByDay.getText().toString());
                // Type "2" falls to the day branch of endDate.
                endDate(count,"2");

            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

    }
    //按平台加载可选的付息方式
    private void initData() {
        // Fetches the payment options for PlatformId. The options are delivered through the
        // callback, and a failure shows the error for its code.
        appAction.getCreditCustomizeSeriesInterestInfoByPlatformId(PlatformId,true,new ActionCallbackListener<ApiResponse<List<CreditSeriesInterestPayment>>>(){

            @Override
            public void onSuccess(ApiResponse<List<CreditSeriesInterestPayment>> data) throws Exception {
                // A null payload leaves the list unchanged; options are appended, never replacing
                // earlier entries.
                if(data.getObj()!=null)

                    creditSeriesInterestPaymentDtoList.addAll(data.getObj());
            }

            @Override
            public void onFailure(int errorCode) {
                ResponseMessageType.showError(context,errorCode);

            }
        });

    }
    /**
     * 结束取消
     */
    @OnClick(R.id.btnCancel)
    void btnCancel() {
        this.finish();
    }

    /**
     * 成立日期
     */
    @OnClick(R.id.rvEstablishmentDate)
    void EstablishmentDate() {


        XGUtils.hideSoftInputFromWindow(context, rvEstablishmentDate);


        // tvEstablishmentDate is handed to the picker, and the callback reads the date back from
        // that view rather than from dateString.
        datePickerTool.dateTimePicKDialog(context, this, tvEstablishmentDate, "成立日期",new IDatePickerOperation() {
            @Override
            public void setPositiveButton(String dateString) {

                // The dialog closes, and the product name ("<platform word> <date>") and the
                // expire date are rebuilt, only when the date is not after today and the term is
                // within range; otherwise the dialog stays open.
                if (validate_1()) {

                    tvCreditSeries.setText(String.format("%s %s",strPlatformName,tvEstablishmentDate.getText().toString()));

                    datePickerTool.dismiss();

                    // Recomputes the expire date from the new establishment date with the same
                    // unit rules as initEditText. The return label is not recomputed here.
                    if(!TextUtils.isEmpty(etLoanLifeByMonth.getText().toString())){
                        try {
                            count=Integer.valueOf(etLoanLifeByMonth.getText().toString());
                            if(tvMonth.getText().toString().equals("季"))
                            {
                                endDate(count,"3");
                            }else if(tvMonth.getText().toString().equals("半年")) {
                                endDate(count*2,"3");
                            }else {
                                endDate(count,"1");
                            }

                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }else if(!TextUtils.isEmpty(etLoanLifeByDay.getText().toString()))
                    {
                        try {
                            count=Integer.valueOf(etLoanLifeByDay.getText().toString());
                            endDate(count,"2");

                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }

                }

            }
        });



    }

    /**
     * 完成增加产品  -----完成修改
     */
    @OnClick(R.id.btnAddProduct)
    void AddProduct(){
         //手动校验
        if (validate()) {
            // The progress dialog is dismissed in both callbacks, and on success whether or not
            // the server reports success.
            CustomProgress.getInstance(context).show(getResources().getString(R.string.loading_text), true, null);
            btnAddProduct.setFocusable(true);
            InvestModifyCreditProductDto  investModifyCreditProductDto=new InvestModifyCreditProductDto();
            // Emoji are filtered out of the memo before it is sent.
            investModifyCreditProductDto.setMemo(EmojiFilter.filterEmoji(etMemo.getText().toString()));
            investModifyCreditProductDto.setActualCaptial(NumberUtil.StringconvertToBigDecimal(etPurchaseAmount.getText().toString()));
            investModifyCreditProductDto.setBasicAnnualRevenueRate(NumberUtil.StringconvertToPersentNum(etAnnualRevenueRate.getText().toString()));
            investModifyCreditProductDto.setCreditProductName(tvCreditSeries.getText().toString());
            investModifyCreditProductDto.setInvestProductId(investProductId);
            investModifyCreditProductDto.setRewardAnnualRevenueRate(NumberUtil.StringconvertToPersentNum(etRewardAnnualRevenueRate.getText().toString()));
            investModifyCreditProductDto.setInterestManagementFee(NumberUtil.StringconvertToPersentNum(etInterestManagementFee.getText().toString()));
            investModifyCreditProductDto.setInterestPaymentId(InterestPaymentTypeId);
            // Appends a midnight time to the yyyy-MM-dd text from the date view, forming a
            // date-time value.
            investModifyCreditProductDto.setValueDate(tvEstablishmentDate.getText().toString() + "T00:00:00");
            investModifyCreditProductDto.setPlatformId(PlatformId);
            // The day block runs after the month block. If both fields held text, DAY and the day
            // count would be what is sent; the focus handlers normally leave only one filled.
            if(!TextUtils.isEmpty(etLoanLifeByMonth.getText().toString()))
            {
                investModifyCreditProductDto.setLoanLifeType("MONTH");
                investModifyCreditProductDto.setLoanLife(NumberUtil.StringconvertToInt(etLoanLifeByMonth.getText().toString()));
            }
            if(!TextUtils.isEmpty(etLoanLifeByDay.getText().toString()))
            {
                investModifyCreditProductDto.setLoanLifeType("DAY");
                investModifyCreditProductDto.setLoanLife(NumberUtil.StringconvertToInt(etLoanLifeByDay.getText().toString()));
            }

            appAction.modifyCreditProduct(investProductId,investModifyCreditProductDto,
                    new ActionCallbackListener<ApiResponse<InvestProductInfoDto>>() {
                        @Override
                        public void onSuccess(ApiResponse<InvestProductInfoDto> data) throws Exception {
                            // showMessage judges success from the return code. Only then is the
                            // main screen opened, the listeners told and this screen finished.
                            if (ResponseMessageType.showMessage(context, data.getRetCode(), data.getInfo().getMessage())) {

                                ToastUtil.getInstance().showSuccess(context, "修改成功");

                                Intent intent = new Intent(EditCreditProductActivity.this.context, MainActivity.class);
                                EditCreditProductActivity.this.startActivity(intent);

                                // Each registered IProductOperation receives the updated product.
                                // An exception from one handler is swallowed, so the rest still
                                // run.
                                for (IProductOperation handler : productOperations) {
                                    try {
                                        handler.onAdjustProduct(data.getObj());
                                    } catch (Exception e) {

                                    }
                                }


                                finish();


                            }
                            // Reached both after the success steps and when showMessage reports a
                            // failure.
                            CustomProgress.getInstance(context).dismiss();
                        }

                        @Override
                        public void onFailure(int errorCode) {
                            // A transport or server error only hides the progress and shows the
                            // message; the form stays open for another try.
                            CustomProgress.getInstance(context).dismiss();
                            ResponseMessageType.showError(context, errorCode);
                        }
                    }
            );
        }
    }

    //======================================校验===================================================
    public boolean validate() {

        // Checks run in a fixed order and stop at the first failure, which shows one warning and
        // leaves isValid false. Reordering them changes which message appears when several fields
        // are wrong.
        boolean isValid = false;

        // The purchase amount must be present and at least 0.01, and it must pass
        // Utils.isCorrectNumber. The numeric comparison runs before the format check.
        if (TextUtils.isEmpty(etPurchaseAmount.getText().toString())) {           //投资金额
            ToastUtil.getInstance().showWarning(context, "请输入投资金额");

        } else if ((!TextUtils.isEmpty(etPurchaseAmount.getText().toString())) && (NumberUtil.StringconvertToDouble(etPurchaseAmount.getText().toString()) < 0.01)) {
            ToastUtil.getInstance().showWarning(context, "投资金额不能小于0.01");
        } else if (!Utils.isCorrectNumber(etPurchaseAmount.getText().toString().trim())) {
            ToastUtil.getInstance().showWarning(context, "请输入正确的投资金额");
        } else if (TextUtils.isEmpty(etAnnualRevenueRate.getText().toString())) {   //年化收益
            ToastUtil.getInstance().showWarning(context, "请输入年化收益");
        } else if (!Utils.isCorrectNumber(etAnnualRevenueRate.getText().toString().trim())) {
            ToastUtil.getInstance().showWarning(context, "请输入正确的年化收益");
        } else if ((!TextUtils.isEmpty(etAnnualRevenueRate.getText().toString())) && NumberUtil.StringconvertToDouble(etAnnualRevenueRate.getText().toString()) < 0.01) {
            ToastUtil.getInstance().showWarning(context, "年化收益不能小于0.01%");
        } else if (tvInterestPaymentTypes.getText().toString().equalsIgnoreCase("请选择还款方式")) {
            // Reached when the payment text still equals the placeholder set for an unchosen
            // option, so the wording must match in both places.
            ToastUtil.getInstance().showWarning(context, "请选择还款方式");
        } else if (TextUtils.isEmpty(etLoanLifeByMonth.getText().toString())&& TextUtils.isEmpty(etLoanLifeByDay.getText().toString())) {
            // Reached only when both term fields are empty; one filled term field is enough.
            ToastUtil.getInstance().showWarning(context, "请选择产品期限");
        } else if ((!TextUtils.isEmpty(etInterestManagementFee.getText().toString().trim())) && (!Utils.isCorrectNumber(etInterestManagementFee.getText().toString().trim()))) {

            ToastUtil.getInstance().showWarning(context, "请输入正确的利息管理费");

        } else if ((!TextUtils.isEmpty(etInterestManagementFee.getText().toString())) && (NumberUtil.StringconvertToDouble(etInterestManagementFee.getText().toString()) < 0)) {
            ToastUtil.getInstance().showWarning(context, "利息管理费不能小于0%");

        }
        else if ((!TextUtils.isEmpty(etRewardAnnualRevenueRate.getText().toString().trim())) && (!Utils.isCorrectNumber(etRewardAnnualRevenueRate.getText().toString().trim()))) {

            ToastUtil.getInstance().showWarning(context, "请输入正确的投标奖励");

        } else if ((!TextUtils.isEmpty(etRewardAnnualRevenueRate.getText().toString())) && (NumberUtil.StringconvertToDouble(etRewardAnnualRevenueRate.getText().toString()) < 0)) {
            ToastUtil.getInstance().showWarning(context, "投标奖励不能小于0%");

        }  else if ((NumberUtil.StringconvertToDouble(etPurchaseAmount.getText().toString())==0)) {     //购买金额不等于0
            ToastUtil.getInstance().showWarning(context, "购买金额不能为0");

        } else if (DateUtil.isAfterToday(tvEstablishmentDate.getText().toString())) ///验证成立日期
        {
            ToastUtil.getInstance().showWarning(context, "成立日期不能在今天之后");
        }
        else if (NumberUtil.StringconvertToInt(etLoanLifeByMonth.getText().toString())>48) {      //期限判断(月)
            // The month limit is 48 and the day limit below is 1461. The watcher also caps typing
            // at these same values.
            ToastUtil.getInstance().showWarning(context, "期限不能大于48个月");
        }
        else if ((!TextUtils.isEmpty(etLoanLifeByMonth.getText().toString())) &&(NumberUtil.StringconvertToInt(etLoanLifeByMonth.getText().toString())==0) ) {
            ToastUtil.getInstance().showWarning(context, "期限不能为0");

        }

        else if ((!TextUtils.isEmpty(etLoanLifeByDay.getText().toString())) &&(NumberUtil.StringconvertToInt(etLoanLifeByDay.getText().toString())==0) ) {
            ToastUtil.getInstance().showWarning(context, "期限不能为0");

        }
        else if (NumberUtil.StringconvertToInt(etLoanLifeByDay.getText().toString())>1461) {      //期限判断(日)
            ToastUtil.getInstance().showWarning(context, "期限不能大于48个月");
        }

        else {

            isValid = true;

        }
        return isValid;
    }


    /**
     * 付息方式
     */
    @OnClick(R.id.rvInterestPaymentTypes)
    void rvInterestPaymentTypes() {

        XGUtils.hideSoftInputFromWindow(context, rvInterestPaymentTypes);
        try {

            // Shows the payment options in a popup, with InterestPaymentTypesClickListener
            // handling a pick. Any exception while building it is ignored.
            PopupWindowUtil.initPopuWindow(context, "付息方式",
                    this, creditSeriesInterestPaymentAdapter, InterestPaymentTypesClickListener);
        } catch (Exception e) {

        }

    }
    /**
     * Handles a pick from the payment popup. Both term fields are emptied because the new type can
     * show a different term layout. Then the option's alias, id and type code are stored, the
     * layout is switched and the popup is closed.
     */
    AdapterView.OnItemClickListener InterestPaymentTypesClickListener = new android.widget.AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
            etLoanLifeByMonth.setText("");
            etLoanLifeByDay.setText("");
            CreditSeriesInterestPayment creditSeriesInterestPayment = creditSeriesInterestPaymentAdapter.getItem((int) id);
            tvInterestPaymentTypes.setTextColor(getResources().getColor(R.color.COLOR_TC4));
            tvInterestPaymentTypes.setText(creditSeriesInterestPayment.getAlias());
            InterestPaymentTypeId = creditSeriesInterestPayment.getId();
            InterestPaymentTypeID = creditSeriesInterestPayment.getInterestPaymentType();
            showDisplayDateType(creditSeriesInterestPayment.getInterestPaymentType());
            PopupWindowUtil.dismiss();

        }
    };

    /**
     * Maps a payment type code to one of four term layouts through InterestPaymentType and
     * InterestPaymentDateType. Any other layout value leaves the current visibility and unit text
     * as they are. The unit text set on tvMonth is what the expire-date code compares against, so
     * changing it here changes how months are counted.
     */
    private void showDisplayDateType(int id) {

        int type= InterestPaymentDateType.getPaymentDateType(InterestPaymentType.transformEnum(id));
        switch (type) {
            case InterestPaymentDateType.ONLY_MONTH:

                lvLoanMonth.setVisibility(View.VISIBLE);
                lvLoanDay.setVisibility(View.GONE);
                tvMonth.setText("月");
                etLoanLifeByMonth.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                break;

            case InterestPaymentDateType.MONTH_AND_DAY:

                lvLoanMonth.setVisibility(View.VISIBLE);
                lvLoanDay.setVisibility(View.VISIBLE);
                // Only this layout shows both term fields; the month text is centered beside the
                // "月/" unit.
                tvMonth.setText("月/");
                etLoanLifeByMonth.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                break;

            case InterestPaymentDateType.THREE_MONTH:

                lvLoanMonth.setVisibility(View.VISIBLE);
                lvLoanDay.setVisibility(View.GONE);
                tvMonth.setText("季");
                etLoanLifeByMonth.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                break;

            case InterestPaymentDateType.SIX_MONTH:

                lvLoanMonth.setVisibility(View.VISIBLE);
                lvLoanDay.setVisibility(View.GONE);
                tvMonth.setText("半年");
                etLoanLifeByMonth.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                break;

            default:
                break;
        }

    }

    /**
     * A shorter check for the date dialog: the date must not be after today, and the same term
     * limits as validate apply. The first failure warns and returns false.
     */
    public boolean validate_1() {
        boolean isValid = false;

        if (DateUtil.isAfterToday(tvEstablishmentDate.getText().toString())) ///验证成立日期
        {
            ToastUtil.getInstance().showWarning(context, "成立日期不能在今天之后");
        }
        else if (NumberUtil.StringconvertToInt(etLoanLifeByMonth.getText().toString())>48) {      //期限判断(月)
            ToastUtil.getInstance().showWarning(context, "期限不能大于48个月");
        }
        else if (NumberUtil.StringconvertToInt(etLoanLifeByDay.getText().toString())>1461) {      //期限判断(日)
            ToastUtil.getInstance().showWarning(context, "期限不能大于48个月");
        }
        else {

            isValid = true;

        }
        return isValid;
    }
    //根据成立日期和期限计算到期日
    public void endDate(int loanLength,String type)
    {
        // Adds the term to the establishment date and shows the result as the expire date. Type
        // "1" adds months, "3" adds loanLength*3 months, and any other type adds days. For
        // example, loanLength 90 with "2" adds 90 days, rolling over month and year ends.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        Date nowDate = null;
        try {
            // The date view's text must be in yyyy-MM-dd form, the same pattern used to format the
            // result.
            nowDate = df.parse(tvEstablishmentDate.getText().toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar rightNow = Calendar.getInstance();
        rightNow.setTime(nowDate);
        if(type.equals("1")) {
            // Calendar.add clamps to the month's last day, so adding one month to a 31st lands on
            // the last day of a shorter month.
            rightNow.add(Calendar.MONTH, loanLength);//日期加月
        }else if(type.equals("3")){
            rightNow.add(Calendar.MONTH, loanLength*3);//日期加季度
        }else{
            rightNow.add(Calendar.DAY_OF_YEAR,loanLength);//日期加天
        }
        // Formatted with the same pattern the date was parsed with, so the label matches the
        // establishment date's style.
        String reStr =df.format(rightNow.getTime());

        tvExpireDate.setText(String.format("到期日: %s", reStr));
        tvExpireDate.setFocusable(true);
        tvExpireDate.setFocusableInTouchMode(true);

    }
/**
 * =====================================投资回报,投资金额回报计算==================================
 *
 */
    private void calculateEarnings() {

        // Computes the return only when the date, a term, the amount, a chosen payment option and
        // the base rate are all present. Otherwise the result label keeps its previous text.
        if (!(TextUtils.isEmpty(tvEstablishmentDate.getText().toString())) &&//判断输入是否合法，避免数字越界
                (!(TextUtils.isEmpty(etLoanLifeByDay.getText().toString())) || !(TextUtils.isEmpty(etLoanLifeByMonth.getText().toString())))
                && !(TextUtils.isEmpty(etPurchaseAmount.getText().toString())) && InterestPaymentTypeId!=0 &&
                !(TextUtils.isEmpty(etAnnualRevenueRate.getText().toString()))
                ) {
            try {
                captialRecoveryRateInput =new CaptialRecoveryRateInput();//每次开始算的时候new一个，最后一次new的才是对的
                // Percent inputs are divided by 100 before becoming a BigDecimal, so fee "1.5"
                // becomes 0.015. An empty fee means 0.
                if (TextUtils.isEmpty(etInterestManagementFee.getText().toString())) {
                    captialRecoveryRateInput.setInterestManagementFee(new BigDecimal(0));
                } else {
                    captialRecoveryRateInput.setInterestManagementFee(new BigDecimal(String.valueOf((Double.valueOf(etInterestManagementFee.getText().toString()) / 100.00))));
                }

                captialRecoveryRateInput.setInterestPayment(InterestPaymentType.transformEnum(InterestPaymentTypeID));
                if (TextUtils.isEmpty(etRewardAnnualRevenueRate.getText().toString())) {
                    // With a reward, it is added to the base rate: 8 and 1.5 give about 0.08 +
                    // 0.015 = 0.095 as the annual rate.
                    captialRecoveryRateInput.setAnnualRevenueRate(new BigDecimal(String.valueOf((Double.valueOf(etAnnualRevenueRate.getText().toString())) / 100.00)));
                } else {
                    captialRecoveryRateInput.setAnnualRevenueRate(new BigDecimal(String.valueOf((Double.valueOf(etAnnualRevenueRate.getText().toString()) / 100.00) + (Double.valueOf(etRewardAnnualRevenueRate.getText().toString()) / 100.00))));
                }
                captialRecoveryRateInput.setValueDate(DateUtil.stringToDate(tvEstablishmentDate.getText().toString()));
                // A day term takes precedence over a month term when both are filled.
                if (!TextUtils.isEmpty(etLoanLifeByDay.getText().toString())) {
                    captialRecoveryRateInput.setDurationDay(Integer.valueOf(etLoanLifeByDay.getText().toString()));
                }
                else {
                    if(!TextUtils.isEmpty(etLoanLifeByMonth.getText().toString()))
                        captialRecoveryRateInput.setDurationMonth(Integer.valueOf(etLoanLifeByMonth.getText().toString()));
                }
                // d is the sum of the Rate of every recovery detail. It stays 0 when the
                // calculator returns null or no details.
                BigDecimal d = BigDecimal.valueOf(0);
                CaptialRecoveryRate captialRecoveryRate = CapitalFlowCalc.calcCreditProductFlowOfCapital(captialRecoveryRateInput);
                if (captialRecoveryRate != null && !ListUtils.isEmpty(captialRecoveryRate.getCaptialRecoverDetailList())) {
                    for (CaptialRecoverDetail captialRecoverDetail : captialRecoveryRate.getCaptialRecoverDetailList()) {
                        d = d.add(captialRecoverDetail.getRate());
                    }
                }
                if(TextUtils.isEmpty(etPurchaseAmount.getText().toString()))
                {
                    tvInvestAmountResult.setText("0");
                }else
                {
                    // b = amount*d - amount, and the label shows amount + b, which is amount*d in
                    // float arithmetic. For example, amount 1000 with d 1.05 gives b 50 and shows
                    // 1050 with two decimals. With d 0 it shows 0.
                    BigDecimal b = BigDecimal.valueOf(Double.valueOf(etPurchaseAmount.getText().toString())).multiply(d).subtract(BigDecimal.valueOf(Double.valueOf(etPurchaseAmount.getText().toString())));
                    tvInvestAmountResult.setText(NumberUtil.floatToDecimalStringWithTwoDigits_NoThousandChar(Float.valueOf(etPurchaseAmount.getText().toString()) + b.floatValue()));
                }

            } catch (Exception e) {

                // Any parse or calculation error leaves the label as it was.
                e.printStackTrace();
            }

        }

    }


    /**
     * One instance is attached to each of six fields, but afterTextChanged tests every field by
     * focus, so its limits apply to whichever field the user is typing in.
     */
    class EditTextWatcher implements TextWatcher {


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Keeps at most two digits after a dot that is not the first character, removing one
            // extra digit per pass. For "12.345" the dot is at 2 and there are 3 decimals, so the
            // character at index 5 goes, giving "12.34".
            int posDot = s.toString().indexOf(".");
            if (posDot > 0 && s.toString().length() - posDot - 1 > 2) {
                s.delete(posDot + 3, posDot + 4);
            }

            // Each cap applies only to the focused field, so text set by code on another field is
            // not clamped. Replacing the text calls this watcher again with a value under the
            // limit, which then passes through unchanged.
            if (etRewardAnnualRevenueRate.hasFocus() && etRewardAnnualRevenueRate.getText().toString().length() > 0 && (NumberUtil.StringconvertToDouble(etRewardAnnualRevenueRate.getText().toString())) >= 100.0) {

                etRewardAnnualRevenueRate.setText("99.99");
                etRewardAnnualRevenueRate.setSelection(etRewardAnnualRevenueRate.getText().toString().length());
            }

            if (etPurchaseAmount.hasFocus() && etPurchaseAmount.getText().toString().length() > 0
                    && NumberUtil.StringconvertToDouble(etPurchaseAmount.getText().toString()) >= 1E08) {
                etPurchaseAmount.setText("99999999.99");
                etPurchaseAmount.setSelection(etPurchaseAmount.getText().toString().length());//可输入金额上限为99999999.99，超出自动变成99999999.99

            }
            if (etAnnualRevenueRate.hasFocus() && etAnnualRevenueRate.getText().toString().length() > 0 && (NumberUtil.StringconvertToDouble(etAnnualRevenueRate.getText().toString())) >= 10000.0) {

                etAnnualRevenueRate.setText("9999.99");
                etAnnualRevenueRate.setSelection(etAnnualRevenueRate.getText().toString().length());
            }
            if (etInterestManagementFee.hasFocus() && etInterestManagementFee.getText().toString().length() > 0 && (NumberUtil.StringconvertToDouble(etInterestManagementFee.getText().toString())) >= 100.0) {

                etInterestManagementFee.setText("99.99");
                etInterestManagementFee.setSelection(etInterestManagementFee.getText().toString().length());
            }


            // Typing a month term caps it at 48, then refreshes the expire date using the same
            // unit rules as initEditText.
            if (etLoanLifeByMonth.hasFocus() && etLoanLifeByMonth.getText().toString().length() > 0) {
                if (NumberUtil.StringconvertToDouble(etLoanLifeByMonth.getText().toString()) > 48) {      //期限判断(月)
                    etLoanLifeByMonth.setText("48");
                    etLoanLifeByMonth.setSelection(etLoanLifeByMonth.getText().toString().length());
                }

                try {
                    count=NumberUtil.StringconvertToInt(etLoanLifeByMonth.getText().toString());
                    if(tvMonth.getText().toString().equals("季"))
                    {
                        endDate(count,"3");
                    }else if(tvMonth.getText().toString().equals("半年")) {
                        endDate(count*2,"3");
                    }else {
                        endDate(count,"1");
                    }

                    } catch (NumberFormatException e) {
                    e.printStackTrace();
                    }
            }

            // Typing a day term caps it at 1461, then adds that many days to get the expire date.
            if (etLoanLifeByDay.hasFocus() && etLoanLifeByDay.getText().toString().length() > 0) {
                if (NumberUtil.StringconvertToDouble(etLoanLifeByDay.getText().toString()) > 1461) {      //期限判断(日)
                    etLoanLifeByDay.setText("1461");
                    etLoanLifeByDay.setSelection(etLoanLifeByDay.getText().toString().length());
                }
                try {
                    count=NumberUtil.StringconvertToInt(etLoanLifeByDay.getText().toString());
                    endDate(count,"2");

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            //投资回报,投资金额回报计算
            tvInvestAmountResult.setText("0");
            // The label was just reset to 0, so it shows 0 whenever a required input is missing.
            // The condition matches the one in calculateEarnings.
            if (!(TextUtils.isEmpty(tvEstablishmentDate.getText().toString())) &&//判断输入是否合法，避免数字越界
                    (!(TextUtils.isEmpty(etLoanLifeByDay.getText().toString())) || !(TextUtils.isEmpty(etLoanLifeByMonth.getText().toString())))
                    && !(TextUtils.isEmpty(etPurchaseAmount.getText().toString())) && InterestPaymentTypeId!=0 &&
                    !(TextUtils.isEmpty(etAnnualRevenueRate.getText().toString()))
                    ) {
                // Like calculateEarnings, this starts from a new input object, so a duration
                // set earlier does not remain set alongside the new one.
                try {
                    captialRecoveryRateInput = new CaptialRecoveryRateInput();
                    if (TextUtils.isEmpty(etInterestManagementFee.getText().toString())) {
                        captialRecoveryRateInput.setInterestManagementFee(new BigDecimal(0));
                    } else {
                        // Here the percent conversion goes through NumberUtil helpers rather than
                        // dividing in place. The two-argument form receives base rate and reward
                        // together.
                        captialRecoveryRateInput.setInterestManagementFee(NumberUtil.StringconvertToPersentNum(etInterestManagementFee.getText().toString()));
                    }

                    captialRecoveryRateInput.setInterestPayment(InterestPaymentType.transformEnum(InterestPaymentTypeID));
                    if (TextUtils.isEmpty(etRewardAnnualRevenueRate.getText().toString())) {
                        captialRecoveryRateInput.setAnnualRevenueRate(NumberUtil.StringconvertToPersentNum(etAnnualRevenueRate.getText().toString()));
                    } else {
                        captialRecoveryRateInput.setAnnualRevenueRate(NumberUtil.StringconvertToPersentNum(etAnnualRevenueRate.getText().toString(), etRewardAnnualRevenueRate.getText().toString()));
                    }
                    captialRecoveryRateInput.setValueDate(DateUtil.stringToDate(tvEstablishmentDate.getText().toString()));
                    if (!TextUtils.isEmpty(etLoanLifeByDay.getText().toString())) {
                        captialRecoveryRateInput.setDurationDay(NumberUtil.StringconvertToInt(etLoanLifeByDay.getText().toString()));
                    }
                    else {
                        if(!TextUtils.isEmpty(etLoanLifeByMonth.getText().toString()))
                            captialRecoveryRateInput.setDurationMonth(NumberUtil.StringconvertToInt(etLoanLifeByMonth.getText().toString()));
                    }
                    BigDecimal d = BigDecimal.valueOf(0);
                    CaptialRecoveryRate captialRecoveryRate = CapitalFlowCalc.calcCreditProductFlowOfCapital(captialRecoveryRateInput);
                    if (captialRecoveryRate != null) {
                        // Returns with the label still at 0 when the calculator gives no details;
                        // a null result instead continues with d at 0.
                        if (ListUtils.isEmpty(captialRecoveryRate.getCaptialRecoverDetailList()))
                            return;
                        for (CaptialRecoverDetail captialRecoverDetail : captialRecoveryRate.getCaptialRecoverDetailList()) {
                            d = d.add(captialRecoverDetail.getRate());
                        }
                    }
                    if(TextUtils.isEmpty(etPurchaseAmount.getText().toString()))
                    {
                        tvInvestAmountResult.setText("0");
                    }else
                    {
                        // Same result formula as in calculateEarnings: the label shows amount*d.
                        BigDecimal b = BigDecimal.valueOf(Double.valueOf(etPurchaseAmount.getText().toString())).multiply(d).subtract(BigDecimal.valueOf(Double.valueOf(etPurchaseAmount.getText().toString())));
                        tvInvestAmountResult.setText(NumberUtil.floatToDecimalStringWithTwoDigits_NoThousandChar(Float.valueOf(etPurchaseAmount.getText().toString()) + b.floatValue()));
                    }

                } catch (Exception e) {

                    e.printStackTrace();
                }

            }


        }
    }
}
