/*
 * Tests the gesture setup screen and the about screen. A gesture is drawn twice through
 * GestureContentViewTest.draw on the pad in gesture_container, and only a matching second drawing
 * saves it and finishes the screen. The about test runs against a StandInServer to check the
 * update request, its toast and the agreement page.
 */
package com.weldato.xgassistant.activity.account;

import static com.weldato.xgassistant.activity.account.Screens.click;
import static com.weldato.xgassistant.activity.account.Screens.next;
import static com.weldato.xgassistant.activity.account.Screens.start;
import static com.weldato.xgassistant.activity.account.Screens.text;
import static com.weldato.xgassistant.activity.account.Screens.toast;
import static com.weldato.xgassistant.activity.account.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.ui.gesturelock.widget.GestureContentViewTest;
import com.weldato.xgassistant.activity.WebViewActivity;
import com.weldato.xgassistant.common.XgGesturePreference;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class GestureEditAndAboutUsTest {

    /** Draws over the pad's points (1 to 9 row by row) with one finger. */
    private static void draw(GestureEditActivity screen, int... points) {
        // The pad is taken as gesture_container's first child; idling afterwards runs what the
        // screen posts in reply to the drawing.
        View pad = ((ViewGroup) screen.findViewById(R.id.gesture_container)).getChildAt(0);
        GestureContentViewTest.draw(pad, points);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void gestureIsSavedOnlyWhenTheSecondDrawingMatchesTheFirst() {
        GestureEditActivity screen = start(GestureEditActivity.class);
        draw(screen, 1, 2, 3, 6);
        assertEquals("请再次绘制手势密码", text(screen, R.id.text_tip));

        // A different path on the second try is refused and nothing is stored.
        draw(screen, 7, 8, 9, 6);
        assertEquals("与上一次绘制不一致，请重新绘制", text(screen, R.id.text_tip));
        assertFalse(XgGesturePreference.getInstance().isGesture());
        assertFalse(screen.isFinishing());

        // The clock moves 1.3 seconds before the next drawing, so anything the screen delays after
        // the mismatch has run.
        ShadowLooper.idleMainLooper(1300, TimeUnit.MILLISECONDS);
        draw(screen, 1, 2, 3, 6);
        // The saved gesture is the point numbers joined in drawing order.
        assertEquals("1236", XgGesturePreference.getInstance().getCurrLoginGesture());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aboutUsShowsTheVersionChecksForUpdatesAtTheServerAndOpensTheAgreement() throws Exception {
        StandInServer s = StandInServer.start();
        try {
            AboutUsActivity screen = start(AboutUsActivity.class);
            assertEquals("版本号：1.0", text(screen, R.id.tvVersionName));
            click(screen, R.id.btnCheckUpdate);
            // The update check is answered on another thread; waitFor idles the looper until a
            // toast appears.
            waitFor(() -> toast() != null);
            // One hit on /config/ shows the check went to the server.
            assertEquals(1, s.hits("/config/"));
            assertEquals("当前已是最新版本", toast());

            click(screen, R.id.btnProtocol);
            WebViewActivity page = next(screen, WebViewActivity.class);
            assertEquals("服务协议", text(page, R.id.tvTitle));
            assertEquals("http://api.app.example/protocol/view",
                    shadowOf((WebView) page.findViewById(R.id.mWebView)).getLastLoadedUrl());
        } finally {
            s.stop();
        }
    }
}
