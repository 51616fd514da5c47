/*
 * Checks the loading layout's state views. Content is added under the loading, empty and error
 * views, and each show call must leave only its own state visible. showContent must hide all three
 * states and leave the content visible, and the retry button in the error state must reach the
 * listener.
 */
package com.weldato.xgassistant.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.weldato.xgassistant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoadingLayoutTest {

    private boolean retried;

    /**
     * Builds a space-separated list of the visible state views: one state gives its name, none
     * gives an empty string, and two at once would give both names and fail the checks.
     */
    private static String visibleStates(LoadingLayout layout) {
        String shown = "";
        if (layout.findViewById(R.id.loading_state_loading).getVisibility() == View.VISIBLE) shown += "loading ";
        if (layout.findViewById(R.id.loading_state_empty).getVisibility() == View.VISIBLE) shown += "empty ";
        if (layout.findViewById(R.id.loading_state_error).getVisibility() == View.VISIBLE) shown += "error ";
        return shown.trim();
    }

    @Test
    public void showsEachStateOverItsContentAndRetries() {
        LoadingLayout layout = new LoadingLayout(RuntimeEnvironment.getApplication());
        TextView content = new TextView(layout.getContext());
        // The content is added after construction, yet the next check expects its index below the
        // loading view's, so it sits under the state views.
        layout.addView(content);
        // the content lies under the state views
        assertTrue(layout.indexOfChild(content) < layout.indexOfChild(layout.findViewById(R.id.loading_state_loading)));

        layout.showLoading();
        assertEquals("loading", visibleStates(layout));
        layout.showEmpty();
        assertEquals("empty", visibleStates(layout));
        layout.showError();
        assertEquals("error", visibleStates(layout));
        layout.showContent();
        assertEquals("", visibleStates(layout));
        assertEquals(View.VISIBLE, content.getVisibility());

        layout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retried = true;
            }
        });
        layout.showError();
        // performClick runs the retry view's click handling directly, which must call the listener
        // set above.
        layout.findViewById(R.id.loading_retry).performClick();
        assertTrue(retried);
    }
}
