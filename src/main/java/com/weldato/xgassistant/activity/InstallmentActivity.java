/*
 * Runs an installment calculator. It reads the price, annual rate percent, fee percent and month
 * count from four fields, caps oversized entries while the user types, and checks the inputs. It
 * then computes monthly and total figures and hands them as string extras to
 * InstallmentResultActivity. Control flows from btnGo to validate, then initData, then the Intent.
 * This screen finishes after starting the results screen.
 */
package com.weldato.xgassistant.activity;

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
import com.weldato.xgassistant.utils.NumberUtil;
import com.weldato.xgassistant.utils.ToastUtil;
import com.weldato.xgassistant.utils.Utils;

/*************************************
 * 消费金融---分期计算器-->分期计算器页面
 *************************************/
public class InstallmentActivity extends BaseActivity {

    /**
     * Percent value: 2 means 2% is added on top of the price. Empty or unparsable text reads as 0.
     */
    private double Fee;//手续费率

    private double Amount;//分期金额

    /**
     * Always at least 1 after validate passes, so dividing by it in initData is safe.
     */
    private int Month;//分期月数

    private double AnnualRevenueRate;//年化收益率

    /**
     * strProfitByMonth and strRefundByMonth always receive the same rounded monthly amount.
     */
    private String strProfitByMonth;//月收益

    private String strRefundByMonth;//月还款

    /**
     * strSum and strRefundTotal always receive the same total: the rounded monthly amount times
     * Month.
     */
    private String strSum;//收益总和

    private String strRefundTotal;//还款总和

    /**
     * Present value of all monthly payments at the annual rate, rounded to cents.
     */
    private String strTotalMoney;//总收益资金

    /**
     * Price minus that present value.
     */
    private String strSaveMoney;//可省金额

    /**
     * Present value over price, expressed in tenths with the 折 suffix, for example 9.57折.
     */
    private String strRate;//折扣

    /**
     * 标题
     */
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    /**
     * 年化收益率
     */
    @Bind(R.id.edtAnnualRevenueRate)
    EditText edtAnnualRevenueRate;

    /**
     * 手续费率
     */
    @Bind(R.id.edtFee)
    EditText edtFee;
    /**
     * 分期月数
     */
    @Bind(R.id.edtMonth)
    EditText edtMonth;
    /**
     * 分期金额
     */
    @Bind(R.id.edtPrice)
    EditText edtPrice;



    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_slidemenu_installment);
    }

    @Override
    public void setViewStatus() {
        super.setViewStatus();
        // 标题
        tvTitle.setText(getResources().getString(R.string.Installment));
        // 如果获得焦点的时候，清除提示语
        edtPrice.setOnFocusChangeListener(Utils.onFocusAutoClearHintListener);
        // edtPrice gets no watcher, so the price is never capped while typing.
        edtAnnualRevenueRate.addTextChangedListener(new EditTextWatcher());
        edtMonth.addTextChangedListener(new EditTextWatcher());
        edtFee.addTextChangedListener(new EditTextWatcher());

    }

    /**
     * Every instance checks all three capped fields and only corrects the one that has focus, so
     * the same class can be attached to each of them.
     */
    class EditTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Calling setText fires afterTextChanged again, but the new value 99.99 is below 100,
            // so the correction does not loop. Text that does not parse, such as ".", counts as 0
            // and is left alone.
            if(edtAnnualRevenueRate.hasFocus()
                    && edtAnnualRevenueRate.getText().toString().length() > 0
                    && parseOrZero(edtAnnualRevenueRate.getText().toString()) >= 100){
                edtAnnualRevenueRate.setText("99.99");
            }
            if(edtFee.hasFocus()
                    && edtFee.getText().toString().length() > 0
                    && parseOrZero(edtFee.getText().toString()) >= 100){
                edtFee.setText("99.99");
            }
            // Month text is parsed as a double here, so "150" becomes "99", while "1.5" stays for
            // validate to reject.
            if(edtMonth.hasFocus() && edtMonth.getText().toString().length() > 0&&parseOrZero(edtMonth.getText().toString())>99){
                edtMonth.setText("99");
            }

        }
    }

    /**
     * 开始计算，跳转到计算详情页面
     */
    public void btnGo(View v){
        // initData parses the fields with no fallback, so it must only run after validate has
        // passed.
        if (validate()){
            initData();
            Intent intent = new Intent(InstallmentActivity.this, InstallmentResultActivity.class);
            intent.putExtra("strProfitByMonth", strProfitByMonth);
            intent.putExtra("strRefundByMonth",strRefundByMonth);
            intent.putExtra("strSum",strSum);
            intent.putExtra("strRefundTotal",strRefundTotal);
            intent.putExtra("strTotalMoney", strTotalMoney);
            intent.putExtra("strSaveMoney", strSaveMoney);
            intent.putExtra("strRate", strRate);
            startActivity(intent);
            // Finishing removes the calculator from the back stack, so going back from the results
            // does not return here.
            finish();
        }

    }


    /**
     * Checks the fields in order and reports only the first problem. The fee field is not checked
     * because initData reads an empty or unparsable fee as 0.
     */
    private boolean validate(){
        boolean isflag = false;
        if (TextUtils.isEmpty(edtPrice.getText().toString())) {
            ToastUtil.getInstance().showWarning(context, "请输入商品价格");
        } else if (!Utils.isCorrectNumber(edtPrice.getText().toString().trim())) {
            ToastUtil.getInstance().showWarning(context, "请输入正确的商品价格");
        } else if (TextUtils.isEmpty(edtAnnualRevenueRate.getText().toString())) {
            ToastUtil.getInstance().showWarning(context, "请输入年化收益率");
        } else if (!Utils.isCorrectNumber(edtAnnualRevenueRate.getText().toString().trim())) {
            ToastUtil.getInstance().showWarning(context, "请输入正确的年化收益率");
        } else if (TextUtils.isEmpty(edtMonth.getText().toString())) {
            ToastUtil.getInstance().showWarning(context, "请输入分期月数");
        } else if (!isPositiveInt(edtMonth.getText().toString())) {
            ToastUtil.getInstance().showWarning(context, "请输入正确的分期月数");
        } else {
            isflag = true;
        }
        return isflag;
    }

    /**
     * Returns 0 for any text that Double.parseDouble rejects, including the empty string.
     */
    private double parseOrZero(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private boolean isPositiveInt(String s) {
        try {
            return Integer.parseInt(s) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Worked example: price 1000, fee 2, 12 months and rate 12 give totleAmount 1020, a monthly
     * amount of 85.0, temp ≈ 956.68, a rate of 9.57折 and savings of 43.32.
     */
    public void initData(){
        Fee = parseOrZero(edtFee.getText().toString());
        // Throws NumberFormatException if called on unvalidated price, month or rate text.
        Amount = Double.valueOf(edtPrice.getText().toString());
        Month = Integer.valueOf(edtMonth.getText().toString());
        AnnualRevenueRate = Double.valueOf(edtAnnualRevenueRate.getText().toString());
        double totleAmount = Amount + Amount*Fee/100;
        double AmountByMonth = totleAmount/Month;
        double tempRate = AnnualRevenueRate/100;
        // Standard annuity present value: P·((1+r)^n−1)/(r·(1+r)^n) with P = AmountByMonth, r =
        // tempRate/12 and n = Month. A rate of 0 makes this 0/0, which gives NaN.
        double temp = AmountByMonth * (Math.pow(1 + tempRate/12, Month) - 1) / (tempRate * Math.pow(1 + tempRate/12, Month)/12);
        //四舍五入，换算成折扣
        double rate = Math.round(temp/Amount*1000)/100.00;
        strRate = rate + "折";
        //四舍五入,等额本息（月）
        Double MonnthRound = Math.round((AmountByMonth)* 100 )/100.00;
        strProfitByMonth = String.valueOf(MonnthRound);
        strRefundByMonth = String.valueOf(MonnthRound);
        // The total is built from the rounded monthly amount, so it can differ from totleAmount by
        // a few cents.
        strSum = String.valueOf(NumberUtil.doubleToDecimalStringWithTwoDigits_NoThousandChar(MonnthRound * Month));
        strRefundTotal = String.valueOf(NumberUtil.doubleToDecimalStringWithTwoDigits_NoThousandChar(MonnthRound * Month));
        Double Round = Math.round((temp) * 100) / 100.00;
        strTotalMoney = String.valueOf(Round);
        // Rounds the difference to cents, for example 1000 − 956.682 gives 43.32.
        Double CheckRound = Math.round((Amount - temp) * 100) / 100.00;
        strSaveMoney = String.valueOf(CheckRound);

    }
}
