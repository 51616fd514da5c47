package com.weldato.xgassistant.ui.badgeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * The tab buttons of the main screen: a RadioButton that is also a badge target.
 */
public class BGABadgeRadioButton extends RadioButton implements BGABadgeable {

    public BGABadgeRadioButton(Context context) {
        super(context);
    }

    /**
     * Takes attrs so the button can be declared in layout XML like any RadioButton.
     */
    public BGABadgeRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
