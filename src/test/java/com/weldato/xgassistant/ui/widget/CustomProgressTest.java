/*
 * Checks the per-activity progress dialog: the instance for an activity is shown with a message,
 * read back and dismissed through getInstance again, and the static show must return the same
 * instance getInstance gives.
 */
package com.weldato.xgassistant.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.weldato.xgassistant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomProgressTest {

    @Test
    public void aScreenDismissesTheDialogItShowed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomProgress.getInstance(activity).show("加载中", true, null);
        // A second getInstance call for the same activity is expected to return the dialog just
        // shown.
        CustomProgress shown = CustomProgress.getInstance(activity);
        assertTrue(shown.isShowing());
        assertEquals("加载中", ((TextView) shown.findViewById(R.id.custom_progress_message)).getText().toString());

        CustomProgress.getInstance(activity).dismiss();
        assertFalse(shown.isShowing());
        // show returns the dialog it displays, which must be the one getInstance holds for this
        // activity.
        assertSame(CustomProgress.show(activity, "", false, null), CustomProgress.getInstance(activity));
    }
}
