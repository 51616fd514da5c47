/*
 * Caches a provider row's name text and the layout holding its arrow, for adapter reuse.
 */
package com.weldato.xgassistant.adapter.holder;

import android.widget.LinearLayout;
import android.widget.TextView;

public class AssuranceProviderHolder {
    public TextView tvAssuranceProviderName;
    public LinearLayout layoutArrowJiantou;
}
