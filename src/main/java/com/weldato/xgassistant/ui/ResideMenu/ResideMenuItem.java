package com.weldato.xgassistant.ui.ResideMenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.ui.badgeview.BGABadgeLinearLayout;

/**
 * One entry of the side menu: an icon and a title; the title carries a badge (lv_badge).
 */
public class ResideMenuItem extends LinearLayout {

    /** holds the title; shows the unread count or the update dot */
    public BGABadgeLinearLayout lv_badge;

    /**
     * Inflates the item layout into this view. Badges are set on lv_badge, so they appear at the
     * top right corner of that badge layout.
     */
    public ResideMenuItem(Context context, int icon, String title) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_reside_menu_item, this);
        ((ImageView) findViewById(R.id.reside_menu_item_icon)).setImageResource(icon);
        ((TextView) findViewById(R.id.reside_menu_item_title)).setText(title);
        lv_badge = (BGABadgeLinearLayout) findViewById(R.id.reside_menu_item_badge);
    }
}
