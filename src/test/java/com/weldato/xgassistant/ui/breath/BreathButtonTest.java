/*
 * Pins the generated indices of the BreathButton styleable attributes to 0, 1 and 2, so a change
 * to the declared order fails here before the index-based reads go wrong.
 */
package com.weldato.xgassistant.ui.breath;

import static org.junit.Assert.assertEquals;

import com.weldato.xgassistant.R;

import org.junit.Test;

public class BreathButtonTest {

    /** BreathButton reads its attributes by index. */
    @Test
    public void styleableIndicesFollowTheDeclaredOrder() {
        assertEquals(0, R.styleable.BreathButton_breathLineWidth);
        assertEquals(1, R.styleable.BreathButton_breathDiscColor);
        assertEquals(2, R.styleable.BreathButton_breathChevronColor);
    }
}
