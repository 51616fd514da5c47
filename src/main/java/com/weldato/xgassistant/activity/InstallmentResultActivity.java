/*
 * Shows the outcome of an installment calculation that an earlier screen passed in as seven string
 * extras. beforeInitView copies the extras into fields, initView sets the layout, and
 * setViewStatus writes the copied strings into the bound views, so the extras must be read and the
 * views bound before setViewStatus runs. The values are displayed exactly as received, with no
 * formatting or arithmetic here.
 */
package com.weldato.xgassistant.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.base.BaseActivity;

/**
 * 分期计算结果
 */
public class InstallmentResultActivity extends BaseActivity {
    @Bind(R.id.tvTitle)
    TextView tvTitle;

    @Bind(R.id.tvProfitByMonth)
    TextView tvProfitByMonth;//每月可支配余额
    @Bind(R.id.tvRefundByMonth)
    TextView tvRefundByMonth;//每月还款金额
    @Bind(R.id.tvSum)
    TextView tvSum;//合计
    @Bind(R.id.tvRefundTotal)
    TextView tvRefundTotal;//利息总额
    @Bind(R.id.tvTotalMoney)
    TextView tvTotalMoney;//分期金额
    @Bind(R.id.tvSaveMoney)
    TextView tvSaveMoney;//节省金额
    @Bind(R.id.btnRate)
    Button btnRate;//贷款利率
    private String strProfitByMonth;//每月可支配余额
    private String strRefundByMonth;//每月还款金额
    private String strSum;//合计
    private String strRefundTotal;//利息总额
    private String strTotalMoney;//分期金额
    private String strSaveMoney;//节省金额
    private String strRate;//贷款利率

    @Override
    public void beforeInitView() {
        super.beforeInitView();
        // getExtras returns null when the intent carries no extras, and this call would then
        // throw; a missing key instead yields a null string.
        strProfitByMonth = getIntent().getExtras().getString("strProfitByMonth");
        strRefundByMonth = getIntent().getExtras().getString("strRefundByMonth");
        strSum = getIntent().getExtras().getString("strSum");
        strRefundTotal = getIntent().getExtras().getString("strRefundTotal");
        strTotalMoney = getIntent().getExtras().getString("strTotalMoney");
        strSaveMoney = getIntent().getExtras().getString("strSaveMoney");
        strRate = getIntent().getExtras().getString("strRate");
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_slidemenu_installment_calresult);
    }

    @Override
    public void setViewStatus() {
        super.setViewStatus();
        // Every bound field is dereferenced here, so an unbound view would throw
        // NullPointerException.
        tvTitle.setText(getResources().getString(R.string.calresult));
        tvProfitByMonth.setText(strProfitByMonth);
        tvRefundByMonth.setText(strRefundByMonth);
        tvRefundTotal.setText(strRefundTotal);
        tvSaveMoney.setText(strSaveMoney);
        tvSum.setText(strSum);
        btnRate.setText(strRate);
        tvTotalMoney.setText(strTotalMoney);

    }

    /**
     * 再算一次
     */
    public void btnCalculator(View v) {
        // Opens the calculator again and finishes this screen, so pressing back does not return to
        // the old result.
        Intent intent = new Intent(this, InstallmentActivity.class);
        startActivity(intent);
        finish();
    }
}
