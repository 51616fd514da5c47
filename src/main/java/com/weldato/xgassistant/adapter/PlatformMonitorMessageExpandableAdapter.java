/*
 * Backs an expandable list. groupList gives the order and labels of the groups, and childMap maps
 * each label to that group's messages. Each child row shows an icon chosen by BitmapUtil from the
 * message type, along with the title and the source. Group rows and child rows are recycled
 * through holder objects kept as view tags.
 */
package com.weldato.xgassistant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.holder.PlatformMonitorMessageChildHolder;
import com.weldato.xgassistant.adapter.holder.PlatformMonitorMessageGroupHolder;
import com.weldato.xgassistant.dto.market.PlatformMessageSumDto;
import com.weldato.xgassistant.utils.BitmapUtil;

import java.util.List;
import java.util.Map;

/**
 * Platform messages grouped by day: the groups are the day labels in groupList, the children of a
 * group are childMap's messages under that label. Both are the caller's collections, so the caller
 * fills them and calls notifyDataSetChanged.
 */
public class PlatformMonitorMessageExpandableAdapter extends BaseExpandableListAdapter {
    private final Context context;
    private final List<String> groupList;
    private final Map<String, List<PlatformMessageSumDto>> childMap;

    public PlatformMonitorMessageExpandableAdapter(Context context, List<String> groupList,
            Map<String, List<PlatformMessageSumDto>> childMap) {
        this.context = context;
        this.groupList = groupList;
        this.childMap = childMap;
    }

    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A label missing from childMap counts as a group with no children.
        List<PlatformMessageSumDto> children = childMap.get(groupList.get(groupPosition));
        return children == null ? 0 : children.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The list view calls this only for positions below getChildrenCount, so it never reaches
        // a label that has no list in childMap.
        return childMap.get(groupList.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so they change whenever groups are inserted or reordered, which
        // matches hasStableIds returning false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups; for example, the first child of every group has id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        PlatformMonitorMessageGroupHolder holder;
        // Only a new row looks up its TextView. A recycled group row gets it from the holder
        // stored in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_platform_monitor_message_group, parent, false);
            holder = new PlatformMonitorMessageGroupHolder();
            holder.tvDate = (TextView) convertView.findViewById(R.id.tvDate);
            convertView.setTag(holder);
        } else {
            holder = (PlatformMonitorMessageGroupHolder) convertView.getTag();
        }
        // The row shows the label itself, the same string used as the key into childMap.
        holder.tvDate.setText(groupList.get(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        PlatformMonitorMessageChildHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_platform_monitor_message_child, parent, false);
            holder = new PlatformMonitorMessageChildHolder();
            holder.ivMonitorContentType = (ImageView) convertView.findViewById(R.id.ivMonitorContentType);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
            holder.tvSource = (TextView) convertView.findViewById(R.id.tvSource);
            convertView.setTag(holder);
        } else {
            holder = (PlatformMonitorMessageChildHolder) convertView.getTag();
        }
        PlatformMessageSumDto message = (PlatformMessageSumDto) getChild(groupPosition, childPosition);
        // Icon, title and source are set on every bind, so a recycled row keeps nothing of its old
        // message.
        holder.ivMonitorContentType.setImageResource(BitmapUtil.getMonitorContentTypeImgSourceID(message.getMessageType()));
        holder.tvTitle.setText(message.getTitle());
        holder.tvSource.setText(message.getMessageSource());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets clicks on message rows reach the list's child click listener.
        return true;
    }
}
