/*
 * Caches the four views of a platform monitor message row. PlatformMonitorMessageAdapter finds
 * them once per inflated row and rebinds them on reuse.
 */
package com.weldato.xgassistant.adapter.holder;

import android.widget.ImageView;
import android.widget.TextView;

public class PlatformMonitorMessageHolder {
    public TextView tvDateTime;
    public TextView tvTitle;
    public TextView tvSource;
    public ImageView ivMonitorContentType;
}
