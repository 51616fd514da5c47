/*
 * Shows platforms, each with its name and icon, in rows grouped by first letter.
 * getPositionForSection finds the first row for a letter, and getView shows the letter header only
 * on that row. Each letter's rows must sit together for the grouping to look right.
 */
package com.weldato.xgassistant.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weldato.xgassistant.R;
import com.weldato.xgassistant.model.response.PlatformModel;
import com.weldato.xgassistant.utils.Netroid;

import java.util.List;

/**
 * 按首字母排好的平台列表：每组第一行显示字母，右侧字母栏用 getPositionForSection 跳到该组。
 */
public class PlatformAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<PlatformModel> list;

    public PlatformAdapter(Context mContext, List<PlatformModel> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.layout_platform_item, parent, false);
        }
        PlatformModel model = list.get(position);
        TextView tvLetter = (TextView) view.findViewById(R.id.tvLetter);
        // 该行是本组的第一行时显示字母
        if (position == getPositionForSection(model.getSortLetters().charAt(0))) {
            tvLetter.setVisibility(View.VISIBLE);
            tvLetter.setText(model.getSortLetters());
        } else {
            // Hidden explicitly because a recycled row may still show a letter from its last use.
            tvLetter.setVisibility(View.GONE);
        }
        ((TextView) view.findViewById(R.id.tvPlatformName)).setText(model.getPlatformName());
        // platformSourceID 里放的是平台图标的地址
        if (model.getPlatformSourceID() != null) {
            Netroid.getInstance(mContext).displayDraweeView(model.getPlatformSourceID(), (SimpleDraweeView) view.findViewById(R.id.ivPlatform));
        } else {
            ((SimpleDraweeView) view.findViewById(R.id.ivPlatform)).setImageURI((Uri) null);
        }
        return view;
    }

    /**
     * 首字母为 section 的第一行的位置，没有则为 -1
     */
    public int getPositionForSection(char section) {
        // A linear scan from the top, so the first match wins and each call costs up to one pass
        // over the list.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSortLetters().toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }
}
