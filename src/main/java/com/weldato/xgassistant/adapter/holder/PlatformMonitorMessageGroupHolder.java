/*
 * Caches the single date text view of a message group header row.
 */
package com.weldato.xgassistant.adapter.holder;

import android.widget.TextView;

public class PlatformMonitorMessageGroupHolder {
    public TextView tvDate;
}
