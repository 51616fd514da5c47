/*
 * Caches a market list row's views for adapter reuse: a rounded platform image, a letter and a
 * title. It also holds the monitor type and state icons, a group checkbox, and the message and
 * risk layouts.
 */
package com.weldato.xgassistant.adapter.holder;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldato.xgassistant.widget.RoundImageViewByXfermode;

public class MarketHolder {
    public RoundImageViewByXfermode ivPlatform;
    public TextView tvLetter;
    public TextView tvTitle;
    public ImageView ivMonitorContentType;
    public ImageView ivMonitorMessageState;
    public LinearLayout monitorMessageLayout;
    public CheckBox cbAddGroup;
    public LinearLayout riskMonitorLayout;
    
}
