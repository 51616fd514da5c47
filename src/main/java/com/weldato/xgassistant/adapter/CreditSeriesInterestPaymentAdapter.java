/*
 * Binds each CreditSeriesInterestPayment to the shared popup item layout, showing its alias in
 * text1.
 */
package com.weldato.xgassistant.adapter;

import android.content.Context;
import android.widget.TextView;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.holder.ViewHolder;
import com.weldato.xgassistant.model.response.CreditSeriesInterestPayment;

import java.util.List;

public class CreditSeriesInterestPaymentAdapter extends CommonAdapter<CreditSeriesInterestPayment> {
    public CreditSeriesInterestPaymentAdapter(Context mContext, List<CreditSeriesInterestPayment> dataList) {
        super(mContext, dataList, R.layout.layout_popup_item);
    }
    @Override
    public void convert(ViewHolder holder, CreditSeriesInterestPayment creditSeriesInterestPayment, int position) {
        // A null element leaves text1 as the view already had it.
        if( creditSeriesInterestPayment != null){
            ((TextView) holder.getView(R.id.text1)).setText(creditSeriesInterestPayment.getAlias());
        }
    }
}
