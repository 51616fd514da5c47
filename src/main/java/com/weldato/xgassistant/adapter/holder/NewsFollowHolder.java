/*
 * Holds one news row's picture ImageView and its title, date and related TextViews; the
 * constructor only reads Hack.class and stores nothing.
 */
package com.weldato.xgassistant.adapter.holder;

import android.widget.ImageView;
import android.widget.TextView;

import cn.jiajixin.nuwa.Hack;

public class NewsFollowHolder {


    public ImageView ivTitlePicUrl;
    public TextView tvTitle;
    public TextView tvDate;
    public TextView tvRelated;

    public NewsFollowHolder() {
        // references the Nuwa hotfix hack class
        Class localClass = Hack.class;
    }
}
