package com.weldato.xgassistant.activity.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.weldato.xgassistant.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** What the market tests do as a user: wait for the stand-in, follow a started screen, read rows and toasts. */
public final class MarketScreens {

    private MarketScreens() {
    }

    /** Runs the main looper until the condition holds; the stand-in answers on other threads. */
    public static void await(Callable<Boolean> condition) {
        // A 10-second wall-clock deadline, as in InvestFixture.waitFor.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                assertTrue("timed out", System.currentTimeMillis() < end);
                // Unlike InvestFixture.waitFor this doesn't advance the clock; it only runs tasks
                // already due.
                ShadowLooper.idleMainLooper();
                Thread.sleep(5);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // One more turn so work posted by what met the condition runs before the caller goes on.
        ShadowLooper.idleMainLooper();
    }

    /** Taps a view, then lets the main looper run (ButterKnife takes one tap per turn of the looper). */
    public static void tap(View view) {
        // performClick returns true only when a click listener is set, so a dead view fails here.
        assertTrue(view.performClick());
        ShadowLooper.idleMainLooper();
    }

    /** The screen the given one started, created through the manifest with that intent. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Unlike InvestFixture.start, this doesn't check that the manifest declares the screen.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The text of one view in each data row of a list (header rows left out). */
    public static List<String> rows(ListView list, int textId) {
        ListAdapter adapter = list.getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Every data row must contain a TextView with this id.
            texts.add(((TextView) adapter.getView(i, null, list).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** Taps a data row. */
    public static void click(ListView list, int row) {
        // The caller counts data rows; performItemClick takes positions that include the headers.
        int position = row + list.getHeaderViewsCount();
        ListAdapter adapter = list.getAdapter();
        list.performItemClick(adapter.getView(position, null, list), position, adapter.getItemId(position));
    }

    /** The address a web view was last asked to load. */
    public static String loaded(WebView view) {
        return shadowOf(view).getLastLoadedUrl();
    }

    /** The page in a bridged web view sends a message to the app's "weldato" handler. */
    public static void pageSays(WebView view, String data) {
        try {
            // The bridge object registered under "WebViewJavascriptBridge"; its callHandler is
            // reached by reflection and made accessible.
            Object page = shadowOf(view).getJavascriptInterface("WebViewJavascriptBridge");
            Method call = page.getClass().getDeclaredMethod("callHandler", String.class, String.class, String.class);
            call.setAccessible(true);
            call.invoke(page, "weldato", data, "");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        ShadowLooper.idleMainLooper();
    }

    /** The message of the last toast, plain or with the app's icon. */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        View view = toast.getView();
        // A toast with a custom view shows its message in tvToastMessage; otherwise the plain text
        // is taken.
        if (view != null && view.findViewById(R.id.tvToastMessage) != null) {
            return ((TextView) view.findViewById(R.id.tvToastMessage)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }
}
