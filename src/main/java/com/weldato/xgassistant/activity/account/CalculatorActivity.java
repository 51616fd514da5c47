/*
 * Menu screen for the calculators. It sets its title, and each of the three View-taking handlers
 * opens the installment, consumption or profit calculator. This screen stays on the back stack, so
 * each calculator returns here.
 */
package com.weldato.xgassistant.activity.account;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.base.BaseActivity;

public class CalculatorActivity extends BaseActivity{
	@Bind(R.id.tvTitle)
	TextView tvTitle;
	@Override
	public void initView() {
		super.initView();	
		setContentView(R.layout.activity_slidemenu_calculator);
	}
	@Override
	public void setViewStatus() {
		super.setViewStatus();
		
		tvTitle.setText(getResources().getString(
				R.string.calculator));
	}
	/**
	 * Shared by all three handlers and overwritten on every click; it only ever holds the most
	 * recent intent.
	 */
	private Intent intent = null;
	public void btnInstallment(View v){
		intent = new Intent(this, InstallmentActivity.class);
		startActivity(intent);
	}
	public void btnConsumption(View v){
		intent = new Intent(this, ConsumptionActivity.class);
		startActivity(intent);
	}
	public void btnCalculator(View v){
		intent = new Intent(this, CalculateProfitActivity.class);
		startActivity(intent);
	}
}
