/*
 * Shows the result of a consumption calculation. Four strings passed as intent extras are copied
 * into fields and later written into the bound views. setViewStatus reads the fields that
 * initIntentParam fills, so it depends on that method having run first. btnCalculator leaves the
 * result and goes back to the calculator screen.
 */
package com.weldato.xgassistant.activity.account;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.base.BaseActivity;

/**
 * 计算结果
 */
public class ConsumptionResultActivity extends BaseActivity {

    private String strTotalMoney;
    private String strPrice;
    private String strSaveMoney;
    private String strRate;

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvTotalMoney)
    TextView tvTotalMoney;
    @Bind(R.id.tvPrice)
    TextView tvPrice;
    @Bind(R.id.tvSaveMoney)
    TextView tvSaveMoney;
    @Bind(R.id.btnRate)
    Button btnRate;





    @Override
    public void initIntentParam(Intent intent) throws Exception {
        super.initIntentParam(intent);

        // getExtras() is used without a check, so the caller must start this screen with extras. A
        // missing key gives a null field.
        strTotalMoney=intent.getExtras().getString("strTotalMoney");
        strPrice=intent.getExtras().getString("strPrice");
        strSaveMoney=intent.getExtras().getString("strSaveMoney");
        strRate=intent.getExtras().getString("strRate");
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_slidemenu_consumption_calresult);
    }

    @Override
    public void setViewStatus() {
        super.setViewStatus();
        tvTitle.setText(getResources().getString(R.string.calresult));
        tvTotalMoney.setText(strTotalMoney);
        tvPrice.setText(strPrice);
        tvSaveMoney.setText(strSaveMoney);
        // The rate gets the 折 suffix, e.g. a strRate of "8.5" is shown as "8.5折".
        btnRate.setText(strRate+"折");
    }

    /**
     * Opens the calculator screen and finishes this one, so pressing back from the calculator does
     * not come back to this result.
     */
    public void btnCalculator(View view){
        Intent intent=new Intent(this, ConsumptionActivity.class);
        startActivity(intent);
        finish();
    }
}
