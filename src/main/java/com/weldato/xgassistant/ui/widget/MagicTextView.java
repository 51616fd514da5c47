package com.weldato.xgassistant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.math.BigDecimal;

/**
 * A TextView for amounts: setValue shows the number with two decimals, rounded half up.
 */
public class MagicTextView extends TextView {

    public MagicTextView(Context context) {
        super(context);
    }

    public MagicTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setValue(double value) {
        // String.valueOf gives the shortest decimal form, so 2.675 gives 2.68, where new
        // BigDecimal(double) would give 2.67; NaN or infinity throws NumberFormatException.
        setText(new BigDecimal(String.valueOf(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
    }
}
