/*
 * Backs a list of credit series, one row per series, showing its name and an image chosen from the
 * series' isCheck flag. refresh swaps in a new list and redraws, but only when that list is
 * non-null. getView reuses recycled rows through a ProductSerialHolder stored in the row's tag.
 */
package com.weldato.xgassistant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.holder.ProductSerialHolder;
import com.weldato.xgassistant.dto.baseentity.CreditSeriesSumDto;
import com.weldato.xgassistant.utils.BitmapUtil;

import java.util.List;

public class ProductSerialAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The constructor stores whatever it receives; a null here makes getCount throw, and refresh
     * cannot later replace it with null.
     */
    private List<CreditSeriesSumDto> creditSeriesSumDtoDataList;

    public ProductSerialAdapter(Context context, List<CreditSeriesSumDto> listData) {
        mContext = context;
        creditSeriesSumDtoDataList = listData;
    }

    public void refresh(List<CreditSeriesSumDto> listData) {
        if (listData != null) {
            creditSeriesSumDtoDataList = listData;
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return creditSeriesSumDtoDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return creditSeriesSumDtoDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it changes when the list is refreshed with a different
        // order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductSerialHolder holder;
        if (convertView == null) {
            holder = new ProductSerialHolder();
            // With a null root and attachToRoot false, the inflated row gets no layout params from
            // the list.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_product_serial_item, null, false);
            holder.tvSerialName = (TextView) convertView.findViewById(R.id.name);
            holder.ivIsMonitor = (ImageView) convertView.findViewById(R.id.is_monitor);
            convertView.setTag(holder);
        } else {
            holder = (ProductSerialHolder) convertView.getTag();
        }
        CreditSeriesSumDto bean = (CreditSeriesSumDto) getItem(position);
        // A null bean leaves a recycled row showing the previous series' name and image.
        if (bean != null) {
            holder.tvSerialName.setText(bean.getSeriesName());
            // After a bean's check flag changes, calling refresh with the same list redraws this
            // image through notifyDataSetChanged.
            holder.ivIsMonitor.setImageResource(BitmapUtil.getProductSerialBidRemindMonitorImgSourceID(bean.isCheck()));
        }
        return convertView;
    }
}
