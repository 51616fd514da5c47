/*
 * Shows a product received in the launching Intent and offers an earnings calculator for it.
 * setViewStatus fills the bound views and, in the same pass, builds captialRecoveryRateInput from
 * the rate, term, publish date and interest payment type. Calculator opens a dialog whose amount
 * field is watched by mTextWatcher. On every edit the watcher runs CapitalFlowCalc on that input,
 * sums the returned rates and writes the earnings for the typed amount to tvResult. The watcher
 * therefore depends on setViewStatus having built the input and on Calculator having set tvResult.
 */
package com.weldato.xgassistant.activity.market;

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

import com.belrovia.api_trc_apptrace.UmsAgent;
import com.weldato.xgassistant.R;
import com.weldato.xgassistant.activity.WebViewActivity;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.type.OnlineStateType;
import com.weldato.xgassistant.common.util.NumberUtil;
import com.weldato.xgassistant.common.util.Utils;
import com.weldato.xgassistant.dto.CapitalFlowCalc;
import com.weldato.xgassistant.dto.CaptialRecoverDetail;
import com.weldato.xgassistant.dto.CaptialRecoveryRate;
import com.weldato.xgassistant.dto.CaptialRecoveryRateInput;
import com.weldato.xgassistant.dto.InterestPaymentType;
import com.weldato.xgassistant.model.response.CreditProductNewestSummeryDto;
import com.weldato.xgassistant.utils.DateUtil;
import com.weldato.xgassistant.utils.ListUtils;

import java.math.BigDecimal;
import java.text.ParseException;

public class ProductDetailActivity extends BaseActivity {
    @Bind(R.id.tvTitle)
    TextView tvTitle;

    @Bind(R.id.tvAnnualRevenueRate)
    TextView tvAnnualRevenueRate;          //基准年化收益率

    @Bind(R.id.btnOnlineState)
    Button btnOnlineState;          //在售状态

    @Bind(R.id.tvLoanLife)
    TextView tvLoanLife;         //期限

    @Bind(R.id.tvLoanLifeUnit)
    TextView tvLoanLifeUnit;         //期限单位

    @Bind(R.id.tvTotalInvestment)
    TextView tvTotalInvestment;     //可投资金额

    @Bind(R.id.tvProductName)
    TextView tvProductName;         //产品名称

    @Bind(R.id.tvInterestPayment)
    TextView tvInterestPayment;     //收益方式

    @Bind(R.id.tvPublishDate)
    TextView tvPublishDate;         //发售时间

    @Bind(R.id.btnWatchDetail)
    Button btnWatchDetail;          //查看详情

    private String productUrl;
    /**
     * Read from the Intent in initIntentParam. When it is null, setViewStatus builds no calculator
     * input and shows only the title.
     */
    private CreditProductNewestSummeryDto creditProductNewestSummeryDto;

    /**
     * Replaced on each calculator tap. The close button dismisses whichever dialog this field
     * holds at the moment of the click.
     */
    private AlertDialog dialog;
    /**
     * Built once in setViewStatus and reused by every text change in the calculator. Only one of
     * the month or day durations is ever set on it.
     */
    private CaptialRecoveryRateInput captialRecoveryRateInput;
    /**
     * Points to the result view of the most recently opened calculator dialog.
     */
    private TextView tvResult;

    @Override
    public void initIntentParam(Intent intent) throws Exception {
        super.initIntentParam(intent);
        // Uses the same extra key as CurrentProductDetailActivity, but the value is cast to
        // CreditProductNewestSummeryDto here.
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
        if (creditProductNewestSummeryDto != null) {
            captialRecoveryRateInput = new CaptialRecoveryRateInput();

            captialRecoveryRateInput.setAnnualRevenueRate(new BigDecimal(creditProductNewestSummeryDto.getAnnualRevenueRate()));
            // Keeps the text before the first "%". If the formatter returns "8.50%", the label
            // shows "8.50".
            tvAnnualRevenueRate.setText(NumberUtil.convertToTwoDigitsPersentStr(creditProductNewestSummeryDto.getAnnualRevenueRate()).split("%")[0]);

            btnOnlineState.setText(OnlineStateType.toDescription(creditProductNewestSummeryDto.getOnlineState()));
            // A non-zero month term takes priority; otherwise the day term is used. For example, 0
            // months and 90 days shows "90" with "天" and sets only the day duration on the input.
            if (creditProductNewestSummeryDto.getLoanLifeByMonth() != 0) {
                tvLoanLife.setText(String.valueOf(creditProductNewestSummeryDto.getLoanLifeByMonth()));
                tvLoanLifeUnit.setText("个月");
                captialRecoveryRateInput.setDurationMonth(creditProductNewestSummeryDto.getLoanLifeByMonth());
            } else {
                tvLoanLife.setText(String.valueOf(creditProductNewestSummeryDto.getLoanLifeByDay()));
                tvLoanLifeUnit.setText("天");
                captialRecoveryRateInput.setDurationDay(creditProductNewestSummeryDto.getLoanLifeByDay());
            }
            tvTotalInvestment.setText(String.valueOf(creditProductNewestSummeryDto.getTotalInvestment()));
            tvProductName.setText(Utils.toShortString(creditProductNewestSummeryDto.getProductName(), 25));
            tvInterestPayment.setText(creditProductNewestSummeryDto.getAlias());
            tvPublishDate.setText(DateUtil.DisplayDate(creditProductNewestSummeryDto.getPublishDate()));
            productUrl = creditProductNewestSummeryDto.getProductUrl();
            // If the publish date does not parse, the value date stays unset, while the displayed
            // date above and the fields below are still filled.
            try {
                captialRecoveryRateInput.setValueDate(DateUtil.stringToDate(creditProductNewestSummeryDto.getPublishDate()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Earnings are calculated with no interest management fee.
            captialRecoveryRateInput.setInterestManagementFee(BigDecimal.valueOf(0));
            captialRecoveryRateInput.setInterestPayment(InterestPaymentType.transformEnum(creditProductNewestSummeryDto.getInterestPaymentType()));
        }
    }

    @OnClick(R.id.btnWatchDetail)
    void WatchDetail() {
        Intent intent = new Intent(context, WebViewActivity.class);
        // The page title is the name as displayed, so it carries whatever Utils.toShortString(...,
        // 25) did to the name.
        intent.putExtra("title", tvProductName.getText().toString());
        intent.putExtra("Website", productUrl);
        startActivity(intent);
    }

    @OnClick(R.id.lvCalculator)
    void Calculator() {
        // Records the calculator tap as an analytics event before the dialog opens.
        UmsAgent.onEvent(context, "tj_cpxq_jisuanqi");
        dialog = new AlertDialog.Builder(context).create();
        dialog.setView(LayoutInflater.from(context).inflate(R.layout.layout_market_productdetail, null));
        // 弹出自定义对话框
        dialog.show();
        Window windowDialog = dialog.getWindow();
        //注意，此处一定要在show()后，否则dialog的大小是不灵活的
        windowDialog.setContentView(R.layout.layout_market_productdetail);
        // Clears the dialog window's default background so only the layout's own views are drawn.
        windowDialog.setBackgroundDrawableResource(R.color.transparent);
        // These lookups search the content just set on the window, so they find the views of this
        // dialog's own layout.
        final ImageButton ivClose = (ImageButton) windowDialog.findViewById(R.id.ivClose);
        final EditText edtAmount = (EditText) windowDialog.findViewById(R.id.edtAmount);
        tvResult = (TextView) windowDialog.findViewById(R.id.tvResult);
        // Every edit, including the clear done when the field gains focus, recomputes the result
        // through mTextWatcher.
        edtAmount.addTextChangedListener(mTextWatcher);
        edtAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus empties the field, which makes the watcher show "0".
                if (hasFocus) {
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

    TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Starts at zero, so a null result from CapitalFlowCalc leaves the total at zero.
            BigDecimal proportion = BigDecimal.valueOf(0);

            CaptialRecoveryRate captialRecoveryRate = CapitalFlowCalc.calcCreditProductFlowOfCapital(captialRecoveryRateInput);
            if (captialRecoveryRate != null) {
                // An empty recovery list returns before tvResult is touched, so the result keeps
                // its previous text.
                if (ListUtils.isEmpty(captialRecoveryRate.getCaptialRecoverDetailList())) {
                    return;
                }
                // Adds every detail rate into one total multiple; for example, rates 0.5 and 0.53
                // give 1.03.
                for (CaptialRecoverDetail captialRecoverDetail : captialRecoveryRate.getCaptialRecoverDetailList()) {
                    proportion = proportion.add(captialRecoverDetail.getRate());
                }
            }
            // Empty text shows "0" without any parsing.
            if (TextUtils.isEmpty(s.toString())) {
                tvResult.setText("0");
            } else {
                // Earnings equal amount × total multiple − amount; for example 10000 × 1.03 −
                // 10000 = 300.00. Text that is not yet a number shows "0".
                try {
                    // The typed amount is parsed through Double before becoming a BigDecimal, and
                    // the difference is formatted by NumberUtil.convertToTwoDigits.
                    tvResult.setText(NumberUtil.convertToTwoDigits(BigDecimal.valueOf(Double.valueOf(s.toString())).multiply(proportion).subtract(BigDecimal.valueOf(Double.valueOf(s.toString())))));
                } catch (NumberFormatException e) {
                    tvResult.setText("0");
                }
            }

        }
    };

}
