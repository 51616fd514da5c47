/*
 * Backs a list of platform monitor messages, one row per message, showing its formatted add time,
 * title, source and a content-type icon. The icon resource is chosen by BitmapUtil from the
 * message type. The adapter keeps the list it is given and swaps it in refresh. getView reuses
 * recycled rows through a PlatformMonitorMessageHolder kept in the row's tag, so each inflated row
 * runs its findViewById lookups only once.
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
import com.weldato.xgassistant.adapter.holder.PlatformMonitorMessageHolder;
import com.weldato.xgassistant.dto.market.PlatformMessageSumDto;
import com.weldato.xgassistant.utils.BitmapUtil;
import com.weldato.xgassistant.utils.DateUtil;

import java.util.List;

public class PlatformMonitorMessageAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference, not copied, and must not be null, because getCount and getItem read it
     * directly.
     */
    private List<PlatformMessageSumDto> platformMessageList;

    public PlatformMonitorMessageAdapter(Context context, List<PlatformMessageSumDto> dataList) {
        this.context = context;
        platformMessageList = dataList;
    }

    /**
     * Takes the new list as given, with no null check, and asks the attached list view to redraw.
     */
    public void refresh(List<PlatformMessageSumDto> dataList) {
        platformMessageList = dataList;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return platformMessageList.size();
    }

    @Override
    public Object getItem(int position) {
        return platformMessageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids are not stable across refresh.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PlatformMonitorMessageHolder holder;
        if (convertView == null) {
            // Inflated with a null parent, so layout attributes on the row's root view are not
            // applied against the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_platform_monitor_item, null);
            holder = new PlatformMonitorMessageHolder();
            holder.tvDateTime = (TextView) convertView.findViewById(R.id.category_head);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.platform_monitor_message_title);
            holder.tvSource = (TextView) convertView.findViewById(R.id.message_source);
            holder.ivMonitorContentType = (ImageView) convertView.findViewById(R.id.monitor_content_type);
            // The holder lives in the tag, so a recycled convertView returns here with its views
            // already found.
            convertView.setTag(holder);
        } else {
            holder = (PlatformMonitorMessageHolder) convertView.getTag();
        }
        PlatformMessageSumDto content = (PlatformMessageSumDto) getItem(position);
        // A null entry skips binding, so a recycled row keeps the text and icon of whatever item
        // it showed before.
        if (content != null) {
            holder.tvDateTime.setText(DateUtil.dateToString(content.getAddTime()));
            holder.tvTitle.setText(content.getTitle());
            holder.ivMonitorContentType.setImageResource(BitmapUtil.getPlatformMonitorMessageTypeImgSourceID(content.getMessageType()));
            holder.tvSource.setText(content.getMessageSource());
        }
        return convertView;
    }

}
