/*
 * Binds each BaoBaoProductDto to the popup item layout handed to CommonAdapter, writing only its
 * product name into the text1 view; convert fills the row held by the given ViewHolder.
 */
package com.weldato.xgassistant.adapter;

import android.content.Context;
import android.widget.TextView;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.holder.ViewHolder;
import com.weldato.xgassistant.model.response.BaoBaoProductDto;

import java.util.List;

public class BaoBaoCreditSeriesAdapter extends CommonAdapter<BaoBaoProductDto> {
    public BaoBaoCreditSeriesAdapter(Context mContext, List<BaoBaoProductDto> dataList) {
        super(mContext, dataList, R.layout.layout_popup_item);
    }
    @Override
    public void convert(ViewHolder holder, BaoBaoProductDto baoBaoProductDto, int position) {
        // A null element leaves text1 as the view already had it.
        if( baoBaoProductDto != null){
            ((TextView) holder.getView(R.id.text1)).setText(baoBaoProductDto.getProductName());
        }
    }
}
