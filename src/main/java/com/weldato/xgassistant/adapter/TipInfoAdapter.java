/*
 * Fills tip rows with a logo, a catalog name and a title, coloured grey when the tip is marked
 * read and dark otherwise, and opens TipInfoDetailActivity when the row is tapped. CommonAdapter
 * supplies mContext, mDatas and the row layout, and calls convert for each position.
 */
package com.weldato.xgassistant.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.activity.TipInfoDetailActivity;
import com.weldato.xgassistant.adapter.holder.ViewHolder;
import com.weldato.xgassistant.dto.response.TipInfoDto;
import com.weldato.xgassistant.utils.Netroid;

import java.util.List;

public class TipInfoAdapter extends CommonAdapter<TipInfoDto> {
    public TipInfoAdapter(Context context, List<TipInfoDto> dataList) {
        super(context, dataList, R.layout.layout_slidemenu_tipinfo_item);
    }

    @Override
    public void convert(final ViewHolder holder, TipInfoDto tipInfoDto, final int position) {

        if (tipInfoDto != null) {
            Netroid.getInstance(mContext).displayImage(tipInfoDto.getLogoUrl(), (ImageView) holder.getView(R.id.icon));
            ((TextView) holder.getView(R.id.catalogname)).setText(tipInfoDto.getCatalogName());
            // Both text views are recoloured on every bind, in either branch, so a row never keeps
            // the read or unread colour left by an earlier binding.
            if(tipInfoDto.isIsRead()){
                ((TextView) holder.getView(R.id.catalogname)).setTextColor(Color.parseColor("#999999"));
                ((TextView) holder.getView(R.id.title)).setTextColor(Color.parseColor("#999999"));
            } else {
                ((TextView) holder.getView(R.id.catalogname)).setTextColor(Color.parseColor("#222222"));
                ((TextView) holder.getView(R.id.title)).setTextColor(Color.parseColor("#222222"));
            }

            ((TextView) holder.getView(R.id.title)).setText(tipInfoDto.getTitle());
        }

        // The listener is attached even when the item is null, and it reads the tip from mDatas at
        // the captured position rather than from the tipInfoDto argument.
        holder.getView(R.id.rvTipList).setOnClickListener(new View.OnClickListener() {

            // Tapping greys the row at once but does not change the item's isRead flag here, so a
            // later bind colours it from that flag again.
            @Override
            public void onClick(View v) {
                ((TextView) holder.getView(R.id.catalogname)).setTextColor(Color.parseColor("#999999"));
                ((TextView) holder.getView(R.id.title)).setTextColor(Color.parseColor("#999999"));
                Intent intent = new Intent(mContext, TipInfoDetailActivity.class);
                // The detail activity receives the tip's id under the key TipInfoId.
                intent.putExtra("TipInfoId", mDatas.get(position).getTipId());
                mContext.startActivity(intent);
            }
        });
    }
}
