/*
 * Restyles the QZone web share screen: dialog theme and no title bar are set before the superclass
 * runs, then the title text is replaced.
 */
package com.weldato.xgassistant.adapter;

import android.view.Window;

import cn.sharesdk.tencent.qzone.QZoneWebShareAdapter;

import com.weldato.xgassistant.R;

public class MyQZoneWebShareAdapter extends QZoneWebShareAdapter {
	
	@Override
	public void onCreate() {
		getActivity().setTheme(android.R.style.Theme_Dialog);
		getActivity().requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate();
		getTitleLayout().getTvTitle().setText(R.string.qzone_customer_share_style);
	}
}
