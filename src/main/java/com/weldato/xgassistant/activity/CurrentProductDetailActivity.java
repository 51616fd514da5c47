/*
 * Shows one current product handed over by the caller. The product is read from the intent, and
 * its rate, online state, name, withdrawal rules and reinvestment flag are written into the bound
 * views. The product URL is kept from setViewStatus for the button handler, which opens it in
 * WebViewActivity.
 */
package com.weldato.xgassistant.activity;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.type.OnlineStateType;
import com.weldato.xgassistant.dto.response.PdtCreditCurrentProduct;
import com.weldato.xgassistant.utils.NumberUtil;
import com.weldato.xgassistant.utils.Utils;
import com.zhuge.analysis.stat.ZhugeSDK;

public class CurrentProductDetailActivity extends BaseActivity {

    @Bind(R.id.tvTitle) TextView tvTitle;
    @Bind(R.id.tvAnnualRevenueRate) TextView tvAnnualRevenueRate;
    @Bind(R.id.btnOnlineState)Button btnOnlineState;
    @Bind(R.id.tvProductName)TextView tvProductName;
    @Bind(R.id.tvInterestPayment)TextView tvInterestPayment;
    @Bind(R.id.tvWithdrawRules)TextView tvWithdrawRules;
    private String productUrl;
    private PdtCreditCurrentProduct pdtCreditCurrentProduct;

    @Override
    public void initIntentParam(Intent intent) {
        super.initIntentParam(intent);
        // Reads the extra through getIntent() rather than the intent argument; the key must match
        // the caller's, otherwise the product stays null.
        pdtCreditCurrentProduct = (PdtCreditCurrentProduct) getIntent().getSerializableExtra("CreditRecordActivity");
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_market_current_productdetail);
    }

    @Override
    public void setViewStatus() {
        super.setViewStatus();
        tvTitle.setText("产品详情");
        // With no product only the title is set, and productUrl stays null for WatchDetail.
        if(pdtCreditCurrentProduct!=null){
            // Keeps only the text before the first percent sign, e.g. a formatted "5.20%" becomes
            // "5.20".
            tvAnnualRevenueRate.setText(NumberUtil.convertToTwoDigitsPersentStr(pdtCreditCurrentProduct.getDisplayAnnualRevenueRate()).split("%")[0]);
            btnOnlineState.setText(OnlineStateType.toDescription(pdtCreditCurrentProduct.getOnlineState()));
            tvProductName.setText(Utils.toShortString(pdtCreditCurrentProduct.getProductName(),20));
            tvWithdrawRules.setText(pdtCreditCurrentProduct.getWithdrawRules());
            if(pdtCreditCurrentProduct.getIsCompoundRate()){
                tvInterestPayment.setText("收益复投");
            }else {
                tvInterestPayment.setText("收益不复投");
            }
            productUrl = pdtCreditCurrentProduct.getProductUrl();
        }
    }
    @OnClick(R.id.btnWatchDetail)
    void WatchDetail(){
        // Logs an analytics event, then passes the displayed, possibly shortened, name as the page
        // title and the stored URL as the address.
        ZhugeSDK.getInstance().track(this.context, "3.2.2B产品查看详情");
        Intent intent = new Intent(context,WebViewActivity.class);
        intent.putExtra("title", tvProductName.getText().toString());
        intent.putExtra("Website", productUrl);
        startActivity(intent);
    }
}
