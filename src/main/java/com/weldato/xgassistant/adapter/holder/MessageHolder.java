/*
 * Caches the views of one message row: title, Fresco image, date, check icon and badge layout. It
 * also keeps a per-row checked flag beside them. The constructor only reads Hack.class.
 */
package com.weldato.xgassistant.adapter.holder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jiajixin.nuwa.Hack;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weldato.xgassistant.ui.badgeview.BGABadgeLinearLayout;

public class MessageHolder {
    public TextView tvTitle;
    public SimpleDraweeView ivMessage;
    public TextView tvDate;
    public ImageView ivCheck;
    public BGABadgeLinearLayout linearLayoutBadgeTarget;

    /**
     * Selection state stored beside the views rather than in them; it starts false in every new
     * holder.
     */
    public boolean isCheck = false;
    public LinearLayout check_img_layout;

    public MessageHolder() {
        // references the Nuwa hotfix hack class
        Class localClass = Hack.class;
    }
}
