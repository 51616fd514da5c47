/*
 * Renders one expected-recovery entry in an inbox list whose kind (unconfirmed, recovered or
 * overdue) is fixed when the adapter is built. A customized product shows the first character of
 * its name on a button in place of the platform logo; other products load their logo through
 * Netroid. The recover amount is scaled into 元, 万元 or 亿元 through BigDecimal, and the date goes
 * through DateUtil.DisplayDate. The operate button's text is a string resource chosen by the inbox
 * kind.
 */
package com.weldato.xgassistant.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.holder.ViewHolder;
import com.weldato.xgassistant.common.util.NumberUtil;
import com.weldato.xgassistant.model.response.CreditProductRecoverInfoDto;
import com.weldato.xgassistant.utils.DateUtil;
import com.weldato.xgassistant.utils.Netroid;

import java.math.BigDecimal;
import java.util.List;

public class ProductInBoxAdapter extends CommonAdapter<CreditProductRecoverInfoDto> {

    /**
     * The inbox kinds accepted as inBoxType. convert tests only RECOVERED and UNCONFIRMED, so
     * OVERDUE and any other number get the overdue text.
     */
    public static final int INBOXOVERDUE = 3;
    public static final int INBOXRECOVERED = 2;
    public static final int INBOXUNCONFIRMED = 1;
    /**
     * Set once in the constructor. It applies to every row, so one adapter instance serves a
     * single inbox kind.
     */
    private int inBoxType;

    public ProductInBoxAdapter(Context context, List<CreditProductRecoverInfoDto> dataList, int inBoxType) {
        super(context, dataList, R.layout.layout_inbox_item);
        this.inBoxType = inBoxType;
    }

    @Override
    public void convert(ViewHolder holder, CreditProductRecoverInfoDto creditProductRecoverInfoDto, int position) throws Exception {
        if(creditProductRecoverInfoDto != null){
            // Both views are switched in each branch, so a reused row does not keep the logo or
            // the button from the other kind of product.
            if(creditProductRecoverInfoDto.isIsCustomize()) {
                holder.getView(R.id.platform_img).setVisibility(View.GONE);
                // The button shows the product name's first character, so an empty or null name
                // would throw here.
                holder.getView(R.id.btnUserDefine).setVisibility(View.VISIBLE);
                ((Button)holder.getView(R.id.btnUserDefine)).setText(creditProductRecoverInfoDto.getProductName().subSequence(0, 1));
            } else {
                holder.getView(R.id.platform_img).setVisibility(View.VISIBLE);
                holder.getView(R.id.btnUserDefine).setVisibility(View.GONE);
                Netroid.getInstance(mContext).displayDraweeView(creditProductRecoverInfoDto.getLogoUrl(), (SimpleDraweeView)holder.getView(R.id.platform_img));
            }
            ((TextView)holder.getView(R.id.product_name)).setText(creditProductRecoverInfoDto.getProductName());

            // The BigDecimal is built from the amount's string form, so the later comparisons and
            // division run on the printed digits.
            BigDecimal bigDecimal = new BigDecimal(String.valueOf(creditProductRecoverInfoDto.getRecoverAmount()));
            // Amounts of 100,000,000 or more are shown in 亿, divided with 2 decimals and half-up
            // rounding. For example, 250,000,000 becomes 2.50 before formatting.
            if (bigDecimal.compareTo(new BigDecimal(100000000)) >= 0) {
                bigDecimal = bigDecimal.divide(new BigDecimal(100000000), 2, BigDecimal.ROUND_HALF_UP);
                ((TextView)holder.getView(R.id.product_item_amount_content)).setText(NumberUtil.doubleToDecimalStringWihtNoDigits(Double.valueOf(bigDecimal.toString())));
                ((TextView)holder.getView(R.id.product_item_amount_content_unit)).setText("亿元");
            } else if (bigDecimal.compareTo(new BigDecimal(100000)) >= 0) {
                // The threshold is 100,000 but the divisor is 10,000, so 100,000 becomes 10.00 万元,
                // while 10,000 to 99,999 stay in 元. For example, 123,456 becomes 12.35.
                bigDecimal = bigDecimal.divide(new BigDecimal(10000), 2, BigDecimal.ROUND_HALF_UP);
                ((TextView)holder.getView(R.id.product_item_amount_content)).setText(NumberUtil.doubleToDecimalStringWihtNoDigits(Double.valueOf(bigDecimal.toString())));
                ((TextView)holder.getView(R.id.product_item_amount_content_unit)).setText("万元");
            } else {
                ((TextView)holder.getView(R.id.product_item_amount_content)).setText(NumberUtil.doubleToDecimalStringWihtNoDigits(Double.valueOf(bigDecimal.toString())));
                ((TextView)holder.getView(R.id.product_item_amount_content_unit)).setText("元");
            }

            ((TextView)holder.getView(R.id.product_recover_date_content)).setText(DateUtil.DisplayDate(creditProductRecoverInfoDto.getRecoverDate()));
            // The final else covers INBOXOVERDUE and any value that matches neither named
            // constant.
            if(inBoxType == INBOXRECOVERED){
                ((Button)holder.getView(R.id.btnInBoxOperate)).setText(mContext.getResources().getText(R.string.inbox_recovered));
            } else if(inBoxType == INBOXUNCONFIRMED){
                ((Button)holder.getView(R.id.btnInBoxOperate)).setText(mContext.getResources().getText(R.string.inbox_unconfirmed));
            } else {
                ((Button)holder.getView(R.id.btnInBoxOperate)).setText(mContext.getResources().getText(R.string.inbox_overdue));
            }
        }
    }
}
