/*
 * Caches the name text and monitor icon of a series row, which ProductSerialAdapter fills.
 */
package com.weldato.xgassistant.adapter.holder;

import android.widget.ImageView;
import android.widget.TextView;

public class ProductSerialHolder {
    public TextView tvSerialName;
    public ImageView ivIsMonitor;
}
