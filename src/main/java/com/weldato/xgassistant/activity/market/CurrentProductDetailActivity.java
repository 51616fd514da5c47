/*
 * Shows the details of a product object received in the launching Intent and opens that product's
 * web page on request. initIntentParam reads the product from the extra keyed
 * "CreditRecordActivity", and initView sets the layout. setViewStatus then fills the bound views
 * from the product and keeps its URL in productUrl, which WatchDetail passes to WebViewActivity.
 * setViewStatus needs both the product and the bound views, so it relies on running after the
 * other two.
 */
package com.weldato.xgassistant.activity.market;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.activity.WebViewActivity;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.type.OnlineStateType;
import com.weldato.xgassistant.common.util.NumberUtil;
import com.weldato.xgassistant.common.util.Utils;
import com.weldato.xgassistant.model.response.PdtCreditCurrentProduct;

public class CurrentProductDetailActivity extends BaseActivity {
    @Bind(R.id.tvTitle)
    TextView tvTitle;              //标题

    @Bind(R.id.tvAnnualRevenueRate)
    TextView tvAnnualRevenueRate;   //年化收益率

    @Bind(R.id.btnOnlineState)
    Button btnOnlineState;          //在售状态

    @Bind(R.id.tvProductName)
    TextView tvProductName;         //产品名称

    @Bind(R.id.tvInterestPayment)
    TextView tvInterestPayment;     //收益方式（收益复投，收益不复投）

    @Bind(R.id.tvWithdrawRules)
    TextView tvWithdrawRules;     //取现规则


    /**
     * Set only when a product came in with the Intent; otherwise it stays null and WatchDetail
     * passes null as the web address.
     */
    private String productUrl;
    private PdtCreditCurrentProduct pdtCreditCurrentProduct;

    @Override
    public void initIntentParam(Intent intent) throws Exception {
        super.initIntentParam(intent);
        pdtCreditCurrentProduct = (PdtCreditCurrentProduct) intent.getSerializableExtra("CreditRecordActivity");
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
        // With no product in the Intent only the title is set, and the other views keep the text
        // from the layout.
        if (pdtCreditCurrentProduct != null) {
            tvAnnualRevenueRate.setText(NumberUtil.convertToTwoDigitsPersentNum(pdtCreditCurrentProduct.getDisplayAnnualRevenueRate()));
            btnOnlineState.setText(OnlineStateType.toDescription(pdtCreditCurrentProduct.getOnlineState()));
            tvProductName.setText(Utils.toShortString(pdtCreditCurrentProduct.getProductName(), 20));
            tvWithdrawRules.setText(pdtCreditCurrentProduct.getWithdrawRules());
            if (pdtCreditCurrentProduct.isIsCompoundRate()) {                       //收益是否复投，默认为收益不复投
                tvInterestPayment.setText("收益复投");
            } else {
                tvInterestPayment.setText("收益不复投");
            }
            // The URL is stored rather than shown, so it is only used when the user taps the
            // detail button.
            productUrl = pdtCreditCurrentProduct.getProductUrl();
        }
    }

    @OnClick(R.id.btnWatchDetail)
    void WatchDetail() {
        // The page title is the product name as displayed, so it carries whatever
        // Utils.toShortString(..., 20) did to the name.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", tvProductName.getText().toString());
        intent.putExtra("Website", productUrl);
        startActivity(intent);
    }
}
