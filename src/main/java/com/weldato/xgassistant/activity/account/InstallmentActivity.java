/*
 * Reads a purchase price, an annual return rate, a number of months and an optional fee
 * percentage, then derives the repayment figures and hands them on to InstallmentResultActivity.
 * setViewStatus attaches watchers that cap the rate, month and fee entries while the user types. A
 * btnGo click runs validate, then initData, then starts the result screen with the figures as
 * string extras and finishes this screen. initData and btnGo share results through the str fields,
 * so initData must run before the extras are read.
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

public class InstallmentActivity extends BaseActivity{
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.edtPrice)
    EditText edtPrice;
    @Bind(R.id.edtAnnualRevenueRate)
    EditText edtAnnualRevenueRate;
    @Bind(R.id.edtMonth)
    EditText edtMonth;
    @Bind(R.id.edtFee)
    EditText edtFee;

    /**
     * These hold the parsed inputs and are filled only by initData; AnnualRevenueRate and Fee are
     * percentages, for example 12 for 12%.
     */
    private double AnnualRevenueRate;
    private double Amount;
    private double Fee;
    private int Month;

    /**
     * These hold the results as display text; initData fills them and btnGo copies them into the
     * intent under keys of the same names.
     */
    private String strProfitByMonth;
    private String strRefundByMonth;
    private String strSum;
    private String strRefundTotal;
    private String strTotalMoney;
    private String strSaveMoney;
    private String strRate;


    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_slidemenu_installment);
    }

    @Override
    public void setViewStatus() {
        super.setViewStatus();
        tvTitle.setText(getResources().getString(R.string.Installment));
        // The price field gets no watcher, so unlike the three fields below it has no upper cap.
        edtPrice.setOnFocusChangeListener(Utils.onFocusAutoClearHintListener);
        // Each field gets its own watcher, but every watcher checks all three fields by focus, so
        // only the field being edited is capped.
        edtAnnualRevenueRate.addTextChangedListener(new EditTextWatcher());
        edtMonth.addTextChangedListener(new EditTextWatcher());
        edtFee.addTextChangedListener(new EditTextWatcher());
    }

    /**
     * Nothing happens unless validate passes. Finishing afterwards takes the input screen off the
     * back stack.
     */
    public void btnGo(View v){
        if(validate()){
            initData();
            Intent intent =new Intent(InstallmentActivity.this, InstallmentResultActivity.class);
            intent.putExtra("strProfitByMonth",strProfitByMonth);
            intent.putExtra("strRefundByMonth",strRefundByMonth);
            intent.putExtra("strSum",strSum);
            intent.putExtra("strRefundTotal",strRefundTotal);
            intent.putExtra("strTotalMoney",strTotalMoney);
            intent.putExtra("strSaveMoney",strSaveMoney);
            intent.putExtra("strRate",strRate);
            startActivity(intent);
            this.finish();
        }
    }
    /**
     * 验证商品价格、年化收益率、分期月数
     */
    private boolean validate(){
        // The checks run in order and only the first failure shows a warning. Months is checked
        // only for a value above zero, not with isCorrectNumber. Fee is checked only when it is
        // non-empty.
        boolean isValidate = false;
        if(TextUtils.isEmpty(edtPrice.getText().toString())){
            ToastUtil.getInstance().showWarning(context, "请输入商品价格");
        }else if(!Utils.isCorrectNumber(edtPrice.getText().toString().trim())){
            ToastUtil.getInstance().showWarning(context, "请输入正确的商品价格");
        }
        else if(TextUtils.isEmpty(edtAnnualRevenueRate.getText().toString())){
            ToastUtil.getInstance().showWarning(context, "请输入年化收益率");
        }else if(!Utils.isCorrectNumber(edtAnnualRevenueRate.getText().toString().trim())){
            ToastUtil.getInstance().showWarning(context, "请输入正确的年化收益率");
        }
        else if(TextUtils.isEmpty(edtMonth.getText().toString())){
            ToastUtil.getInstance().showWarning(context, "请输入分期月数");
        }
        else if(NumberUtil.StringconvertToDouble(edtMonth.getText().toString()) <= 0){
            ToastUtil.getInstance().showWarning(context, "请输入正确的分期月数");
        }
        else if(!TextUtils.isEmpty(edtFee.getText().toString()) && !Utils.isCorrectNumber(edtFee.getText().toString().trim())){
            ToastUtil.getInstance().showWarning(context, "请输入正确的分期手续费");
        }
        else{
            isValidate = true;
        }
        return isValidate;
    }

    public void initData(){
        // An empty fee counts as 0.
        Fee = Double.valueOf((edtFee.getText().toString().equals("")?"0":edtFee.getText().toString()));//分期手续费
        Amount = Double.valueOf(edtPrice.getText().toString()); //商品价格
        Month = Integer.valueOf(edtMonth.getText().toString());  //分期月数
        AnnualRevenueRate = Double.valueOf(edtAnnualRevenueRate.getText().toString()); //投资年化收益率
        //还款总额=商品价格+（商品价格*手续费分期费用/100）
        double allAmount = Amount+Amount*Fee/100;

        //每月还款金额=还款总额 / 分期月数
        double amountMonth = allAmount / Month;

        double RateMonth = AnnualRevenueRate/100;  //年化收益率百分数转换成小数
        //投资额
        double amountInit = (amountMonth*(Math.pow(1+RateMonth/12,Month)-1))/(RateMonth*Math.pow(1+RateMonth/12,Month)/12);
        //折扣=投资额*10/商品价格，保留两位小数
        double disAmount = Math.round(amountInit/Amount*1000)/100.0;
        strRate = disAmount+"折";

        // Math.round(x*100)/100.0 rounds to cents. The per-month profit and refund both get this
        // same figure.
        strProfitByMonth = String.valueOf(Math.round(amountMonth*100)/100.0);
        strRefundByMonth = String.valueOf(Math.round(amountMonth*100)/100.0);
        // The totals multiply the rounded monthly amount by Month, so they can differ from
        // allAmount. For example, 1000 over 3 months gives 333.33 × 3 = 999.99.
        strSum = String.valueOf(NumberUtil.doubleToDecimalStringWithTwoDigits_NoThousandChar(Math.round(amountMonth*100)/100.0*Month));
        strRefundTotal = String.valueOf(NumberUtil.doubleToDecimalStringWithTwoDigits_NoThousandChar(Math.round(amountMonth*100)/100.0*Month));
        strTotalMoney = String.valueOf(Math.round(amountInit*100)/100.0);
        // Continuing the example, 1200 − 1193.04 = 6.96.
        strSaveMoney = String.valueOf(Math.round((Amount-amountInit)*100)/100.0);
    }

    class EditTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
        @Override
        public void afterTextChanged(Editable s) {
            // setText inside afterTextChanged fires the watcher again. That second pass sees
            // 99.99, which is below 100, so the loop stops. setSelection puts the cursor back at
            // the end.
            if(edtAnnualRevenueRate.hasFocus()){
                if(edtAnnualRevenueRate.getText().toString().length()>0 &&
                        NumberUtil.StringconvertToDouble(edtAnnualRevenueRate.getText().toString()) >=100){
                    edtAnnualRevenueRate.setText("99.99");
                    edtAnnualRevenueRate.setSelection(edtAnnualRevenueRate.getText().toString().length());
                }
            }
            if(edtFee.hasFocus()){
                if(edtFee.getText().toString().length()>0 &&
                        NumberUtil.StringconvertToDouble(edtFee.getText().toString()) >=100){
                    edtFee.setText("99.99");
                    edtFee.setSelection(edtFee.getText().toString().length());
                }
            }
            if(edtMonth.hasFocus()){
                if(edtMonth.getText().toString().length()>0 &&
                        NumberUtil.StringconvertToDouble(edtMonth.getText().toString()) >99){
                    edtMonth.setText("99");
                    edtMonth.setSelection(edtMonth.getText().toString().length());
                }
            }
        }
    }
}
