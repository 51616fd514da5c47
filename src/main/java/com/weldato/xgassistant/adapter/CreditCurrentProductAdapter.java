/*
 * Binds each PdtCreditCurrentProduct to a product row: a status button whose label and background
 * depend on the online state, an alias label chosen by whether the rate compounds, the product
 * name cut by Utils.toShortString to 15, and the displayed annual rate formatted by NumberUtil as
 * a two-digit percent.
 */
package com.weldato.xgassistant.adapter;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.holder.ViewHolder;
import com.weldato.xgassistant.common.type.OnlineStateType;
import com.weldato.xgassistant.common.util.NumberUtil;
import com.weldato.xgassistant.common.util.Utils;
import com.weldato.xgassistant.model.response.PdtCreditCurrentProduct;

import java.util.List;

public class CreditCurrentProductAdapter extends CommonAdapter<PdtCreditCurrentProduct> {
    public CreditCurrentProductAdapter(Context mContext, List<PdtCreditCurrentProduct> dataList) {
        super(mContext, dataList, R.layout.layout_creditcurrentproduct_item);
    }

    @Override
    public void convert(ViewHolder holder, PdtCreditCurrentProduct pdtCreditCurrentProduct, int position) {
        if( pdtCreditCurrentProduct != null ){
            // Only _INVESTING gets the red background and first label; every other state gets the
            // gray one. Both branches set text and background, so a view bound earlier keeps no
            // stale status.
            if(pdtCreditCurrentProduct.getOnlineState() == OnlineStateType._INVESTING){
                ((Button)holder.getView(R.id.btnStatus)).setText("\u62a2\u8d2d\u4e2d");
                ((Button)holder.getView(R.id.btnStatus)).setBackgroundResource(R.drawable.red_solid_corners_rectangle);
            }else{
                ((Button)holder.getView(R.id.btnStatus)).setText("\u5df2\u7ed3\u675f");
                ((Button)holder.getView(R.id.btnStatus)).setBackgroundResource(R.drawable.gray_solid_corners_rectangle);
            }
            // Both branches write tvAlias, so the label always matches the current element.
            if(pdtCreditCurrentProduct.isIsCompoundRate()){
                ((TextView)holder.getView(R.id.tvAlias)).setText("\u6536\u76ca\u590d\u6295");
            }else{
                ((TextView)holder.getView(R.id.tvAlias)).setText("\u6536\u76ca\u4e0d\u590d\u6295");
            }
            ((TextView)holder.getView(R.id.tvProductName)).setText(Utils.toShortString(pdtCreditCurrentProduct.getProductName(),15));
            ((TextView) holder.getView(R.id.tvAnnualRevenueRate)).setText(NumberUtil.convertToTwoDigitsPersentNum(pdtCreditCurrentProduct.getDisplayAnnualRevenueRate()));
        }
    }
}
