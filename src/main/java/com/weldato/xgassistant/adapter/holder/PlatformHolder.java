/*
 * Caches a platform row's rounded image, index letter and name text for adapter reuse.
 */
package com.weldato.xgassistant.adapter.holder;

import android.widget.TextView;

import com.weldato.xgassistant.widget.RoundImageViewByXfermode;

public class PlatformHolder {
    public RoundImageViewByXfermode ivPlatform;
    public TextView tvLetter;
    public TextView tvPlatformName;
}
