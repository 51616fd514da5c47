/*
 * Caches a dialog list row's name text, check-state image and row layout. It also carries that
 * row's own selected flag, which starts out false.
 */
package com.weldato.xgassistant.adapter.holder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 用于Dialog里的ListView的适配
 */
public class DialogBidHolder {

    public TextView tvName;

    public ImageView ivCheckState;

    public LinearLayout llayoutItem;

    public boolean isCheck = false;// 用来标记是否是被选中的

}
