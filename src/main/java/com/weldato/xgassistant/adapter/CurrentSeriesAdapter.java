/*
 * Binds each CreditCurrentPorductDto to the shared popup item layout, showing its current product
 * name in text1.
 */
package com.weldato.xgassistant.adapter;

import android.content.Context;
import android.widget.TextView;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.holder.ViewHolder;
import com.weldato.xgassistant.model.response.CreditCurrentPorductDto;

import java.util.List;

public class CurrentSeriesAdapter extends CommonAdapter<CreditCurrentPorductDto> {
    public CurrentSeriesAdapter(Context mContext, List<CreditCurrentPorductDto> dataList) {
        super(mContext, dataList, R.layout.layout_popup_item);
    }

    @Override
    public void convert(ViewHolder holder, CreditCurrentPorductDto creditCurrentPorductDto, int position) {
        // A null element leaves text1 as the view already had it.
        if( creditCurrentPorductDto != null){
            ((TextView) holder.getView(R.id.text1)).setText(creditCurrentPorductDto.getCreditCurrentProductName());
        }
    }
}
