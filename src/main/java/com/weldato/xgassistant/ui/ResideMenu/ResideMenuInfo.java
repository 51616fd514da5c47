/*
 * Builds the side menu's header by inflating its layout into this vertical LinearLayout and
 * filling in the icon and the title once. After that, only the title can change, through setTitle.
 */
package com.weldato.xgassistant.ui.ResideMenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldato.xgassistant.R;

/**
 * The head of the side menu: the member's picture and name (or "not logged in").
 */
public class ResideMenuInfo extends LinearLayout {

    private final TextView tvTitle;

    public ResideMenuInfo(Context context, int icon, String title) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_reside_menu_info, this);
        ((ImageView) findViewById(R.id.reside_menu_info_icon)).setImageResource(icon);
        // Kept in a field so setTitle can change the text without another lookup.
        tvTitle = (TextView) findViewById(R.id.reside_menu_info_title);
        tvTitle.setText(title);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }
}
