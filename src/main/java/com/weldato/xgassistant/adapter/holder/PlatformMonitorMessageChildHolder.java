/*
 * Caches a message child row's content-type icon, title and source text views.
 */
package com.weldato.xgassistant.adapter.holder;

import android.widget.ImageView;
import android.widget.TextView;

public class PlatformMonitorMessageChildHolder {
    public ImageView ivMonitorContentType;
    public TextView tvTitle;
    public TextView tvSource;
}
