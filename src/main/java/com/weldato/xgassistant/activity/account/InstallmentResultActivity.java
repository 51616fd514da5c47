/*
 * Shows the installment figures computed by InstallmentActivity. initIntentParam copies seven
 * string extras into fields, and setViewStatus writes those fields into the bound views, so it
 * shows the figures only if it runs after them. btnCalculator goes back to a fresh input screen.
 */
package com.weldato.xgassistant.activity.account;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.base.BaseActivity;

public class InstallmentResultActivity extends BaseActivity{
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvProfitByMonth)
    TextView tvProfitByMonth;
    @Bind(R.id.tvRefundByMonth)
    TextView tvRefundByMonth;
    @Bind(R.id.tvSum)
    TextView tvSum;
    @Bind(R.id.tvRefundTotal)
    TextView tvRefundTotal;
    @Bind(R.id.tvTotalMoney)
    TextView tvTotalMoney;
    @Bind(R.id.tvSaveMoney)
    TextView tvSaveMoney;
    @Bind(R.id.btnRate)
    Button btnRate;


    private String strProfitByMonth;
    private String strRefundByMonth;
    private String strSum;
    private String strRefundTotal;
    private String strTotalMoney;
    private String strSaveMoney;
    private String strRate;

    @Override
    public void initIntentParam(Intent intent) throws Exception {
        super.initIntentParam(intent);
        // Intent.getExtras returns null when the intent carries no extras, so each getString here
        // would then throw. The method declares throws Exception.
        strProfitByMonth = intent.getExtras().getString("strProfitByMonth");
        strRefundByMonth = intent.getExtras().getString("strRefundByMonth");
        strSum = intent.getExtras().getString("strSum");
        strRefundTotal = intent.getExtras().getString("strRefundTotal");
        strTotalMoney = intent.getExtras().getString("strTotalMoney");
        strSaveMoney = intent.getExtras().getString("strSaveMoney");
        strRate = intent.getExtras().getString("strRate");
    }
    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_slidemenu_installment_calresult);
    }

    @Override
    public void setViewStatus() {
        super.setViewStatus();
        tvTitle.setText(getResources().getString(R.string.calresult));
        tvProfitByMonth.setText(strProfitByMonth);
        tvRefundByMonth.setText(strRefundByMonth);
        tvRefundTotal.setText(strRefundTotal);
        tvSaveMoney.setText(strSaveMoney);
        tvSum.setText(strSum);
        // The button shows the discount text, for example 9.94折, rather than a label.
        btnRate.setText(strRate);
        tvTotalMoney.setText(strTotalMoney);
    }

    /**
     * This opens a new input screen with empty fields and finishes this one, so Back does not
     * return to these results.
     */
    public void btnCalculator(View v){
        Intent intent = new Intent(InstallmentResultActivity.this, InstallmentActivity.class);
        startActivity(intent);
        this.finish();
    }
}
