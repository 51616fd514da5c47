/*
 * Shows one credit product passed in by the launching intent and offers a pop-up calculator of the
 * return on an amount the user types. initIntentParam reads the product, initView sets the layout,
 * and setViewStatus fills the views and builds a CaptialRecoveryRateInput from the same product,
 * so it depends on both steps before it. WatchDetail opens the product page in WebViewActivity
 * using productUrl. Calculator opens a dialog whose text watcher runs that input through
 * CapitalFlowCalc on every edit and writes the profit into the shared tvResult field.
 */
package com.weldato.xgassistant.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.type.OnlineStateType;
import com.weldato.xgassistant.dto.capitalflowcalc.CapitalFlowCalc;
import com.weldato.xgassistant.dto.capitalflowcalc.CaptialRecoverDetail;
import com.weldato.xgassistant.dto.capitalflowcalc.CaptialRecoveryRate;
import com.weldato.xgassistant.dto.capitalflowcalc.CaptialRecoveryRateInput;
import com.weldato.xgassistant.dto.capitalflowcalc.InterestPaymentType;
import com.weldato.xgassistant.dto.response.CreditProductNewestSummeryDto;
import com.weldato.xgassistant.utils.DateUtil;
import com.weldato.xgassistant.utils.ListUtils;
import com.weldato.xgassistant.utils.NumberUtil;
import com.weldato.xgassistant.utils.Utils;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.math.BigDecimal;
import java.text.ParseException;

public class ProductDetailActivity extends BaseActivity {
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvAnnualRevenueRate)
    TextView tvAnnualRevenueRate;
    @Bind(R.id.btnOnlineState)
    Button btnOnlineState;
    @Bind(R.id.tvLoanLife)
    TextView tvLoanLife;
    @Bind(R.id.tvLoanLifeUnit)
    TextView tvLoanLifeUnit;
    @Bind(R.id.tvTotalInvestment)
    TextView tvTotalInvestment;
    @Bind(R.id.tvProductName)
    TextView tvProductName;
    @Bind(R.id.tvInterestPayment)
    TextView tvInterestPayment;
    @Bind(R.id.tvPublishDate)
    TextView tvPublishDate;

    /**
     * Read from the intent extra keyed "CreditRecordActivity". When that extra is absent this
     * stays null, and setViewStatus then fills none of the product views and builds no calculator
     * input.
     */
    private CreditProductNewestSummeryDto creditProductNewestSummeryDto;

    /**
     * Built only in setViewStatus, and only when a product is present. Otherwise it stays null and
     * the text watcher passes null to CapitalFlowCalc.
     */
    private CaptialRecoveryRateInput captialRecoveryRateInput;

    /**
     * Reassigned every time Calculator opens a dialog, so the shared text watcher always writes
     * into the most recently opened dialog.
     */
    private TextView tvResult;
    private AlertDialog dialog;
    /**
     * Passed to WebViewActivity under "Website". It stays null when there is no product.
     */
    private String productUrl;

    @Override
    public void initIntentParam(Intent intent) {
        super.initIntentParam(intent);
        // Reads from getIntent() rather than from the intent parameter.
        creditProductNewestSummeryDto = (CreditProductNewestSummeryDto) getIntent().getSerializableExtra("CreditRecordActivity");
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_market_productdetail);
    }

    @Override
    public void setViewStatus() {
        super.setViewStatus();
        tvTitle.setText("产品详情");
        if(creditProductNewestSummeryDto!=null){
            captialRecoveryRateInput = new CaptialRecoveryRateInput();
            captialRecoveryRateInput.setAnnualRevenueRate(new BigDecimal(creditProductNewestSummeryDto.getAnnualRevenueRate()));
            // Splitting on '%' and taking element 0 keeps only the text before the first percent
            // sign. If the formatted string has no '%', the whole string is shown.
            tvAnnualRevenueRate.setText(NumberUtil.convertToTwoDigitsPersentStr(creditProductNewestSummeryDto.getAnnualRevenueRate()).split("%")[0]);
            btnOnlineState.setText(OnlineStateType.toDescription(creditProductNewestSummeryDto.getOnlineState()));

            // A nonzero month term wins. Only when months is 0 is the term shown in days, and in
            // each case only one of durationMonth and durationDay is set on the calculator input.
            if(creditProductNewestSummeryDto.getLoanLifeByMonth()!=0){
                tvLoanLife.setText(String.valueOf(creditProductNewestSummeryDto.getLoanLifeByMonth()));
                tvLoanLifeUnit.setText("个月");
                captialRecoveryRateInput.setDurationMonth(creditProductNewestSummeryDto.getLoanLifeByMonth());
            }else{
                tvLoanLife.setText(String.valueOf(creditProductNewestSummeryDto.getLoanLifeByDay()));
                tvLoanLifeUnit.setText("天");
                captialRecoveryRateInput.setDurationDay(creditProductNewestSummeryDto.getLoanLifeByDay());
            }

            tvTotalInvestment.setText(String.valueOf(creditProductNewestSummeryDto.getTotalInvestment()));
            // The shown name is cut by Utils.toShortString with a limit of 20. WatchDetail later
            // reuses this possibly shortened text as the page title.
            tvProductName.setText(Utils.toShortString(creditProductNewestSummeryDto.getProductName(), 20));
            tvInterestPayment.setText(creditProductNewestSummeryDto.getAlias());
            tvPublishDate.setText(DateUtil.DisplayDate(creditProductNewestSummeryDto.getPublishDate()));
            productUrl = creditProductNewestSummeryDto.getProductUrl();
            // The publish date is both displayed and parsed as the calculation's value date. On a
            // ParseException only the stack trace is printed, the value date stays unset, and the
            // remaining setup still runs.
            try {
                captialRecoveryRateInput.setValueDate(DateUtil.stringToDate(creditProductNewestSummeryDto.getPublishDate()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The calculator always assumes a zero interest management fee.
            captialRecoveryRateInput.setInterestManagementFee(BigDecimal.valueOf(0));
            captialRecoveryRateInput.setInterestPayment(InterestPaymentType.transformEnum(creditProductNewestSummeryDto.getInterestPaymentType()));
        }
    }

    @OnClick(R.id.btnWatchDetail)
    void WatchDetail() {
        ZhugeSDK.getInstance().track(context, "3.2.2B产品查看详情");
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", tvProductName.getText().toString());
        intent.putExtra("Website", productUrl);
        startActivity(intent);
    }

    @OnClick(R.id.lvCalculator)
    void Calculator() {
        ZhugeSDK.getInstance().track(context, "3.2.2B产品计算器");
        dialog = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(R.layout.layout_market_productdetail, null);
        dialog.setView(view);
        dialog.show();
        // Setting the window content after show() replaces the inflated view with a fresh copy of
        // the same layout. That is why the views below are looked up through the window, not
        // through view.
        Window window = dialog.getWindow();//display a view on the dialog
        window.setContentView(R.layout.layout_market_productdetail);
        window.setBackgroundDrawableResource(R.color.transparent);
        ImageButton ivClose = (ImageButton) window.findViewById(R.id.ivClose);
        final EditText edtAmount = (EditText) window.findViewById(R.id.edtAmount);
        tvResult = (TextView) window.findViewById(R.id.tvResult);
        edtAmount.addTextChangedListener(mTextWatcher);
        // Gaining focus clears the field. That fires the watcher with empty text, so the result
        // resets to "0".
        edtAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange (View v,boolean hasFocus){
                if(hasFocus){
                    edtAmount.setText("");
                }
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    /**
     * One watcher shared by every dialog, and only afterTextChanged does any work. It writes into
     * whichever tvResult was set last.
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The full capital flow is recomputed on every edit, and proportion becomes the sum of
            // every detail rate. If the calculation returns null, proportion stays 0 and the
            // result shown is the negated amount.
            BigDecimal proportion = BigDecimal.valueOf(0);

            CaptialRecoveryRate captialRecoveryRate = CapitalFlowCalc.calcCreditProductFlowOfCapital(captialRecoveryRateInput);
            if (captialRecoveryRate != null) {
                // When there are no recovery details the method returns without touching tvResult,
                // so the previous result stays on screen.
                if (ListUtils.isEmpty(captialRecoveryRate.getCaptialRecoverDetailList()))
                    return;

                for (CaptialRecoverDetail captialRecoverDetail : captialRecoveryRate.getCaptialRecoverDetailList()) {
                    proportion = proportion.add(captialRecoverDetail.getRate());
                }
            }
            // The result is amount × proportion − amount, formatted by convertToTwoDigits. For
            // example, an amount of 10000 with rates summing to 1.05 gives 10500 − 10000 = 500.
            // Empty text shows "0".
            if (TextUtils.isEmpty(s.toString())){
                tvResult.setText("0");
            } else {
                try {
                    tvResult.setText(NumberUtil.convertToTwoDigits(BigDecimal.valueOf(Double.valueOf(s.toString())).multiply(proportion).subtract(BigDecimal.valueOf(Double.valueOf(s.toString())))));
                } catch (NumberFormatException e) {
                    // Text that Double.valueOf cannot parse also shows "0" instead of failing.
                    tvResult.setText("0");
                }
            }
        }
    };
}
