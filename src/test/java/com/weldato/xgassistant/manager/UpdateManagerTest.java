/*
 * Tests the update check against a local server whose store sets the latest version. A newer
 * version must show an alert titled with the display version and mark the manager as updating. An
 * equal version must show a toast and no dialog. setUp starts a fresh server and activity for each
 * test and tearDown stops the server, while waitFor runs the main looper because the check answers
 * asynchronously.
 */
package com.weldato.xgassistant.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.TextView;

import com.weldato.xgassistant.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateManagerTest {
    private StandInServer s;
    private Activity activity;

    @Before
    public void setUp() {
        s = StandInServer.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        s.stop();
    }

    @Test
    public void newerVersionOnTheServerIsOffered() throws Exception {
        // The second test shows the default store matches the app, so setting version 2 here makes
        // the server offer a newer one; 1.1 is the text the dialog title carries.
        s.store.lastVersion = 2;
        s.store.lastAndroidDisplayVersion = "1.1";
        UpdateManager manager = new UpdateManager(activity);
        manager.checkUpdate();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("发现新版本 1.1", shadowOf(dialog).getTitle().toString());
        assertTrue(manager.isUpdate());
        // The check must make exactly one request to /config/.
        assertEquals(1, s.hits("/config/"));
    }

    @Test
    public void sameVersionOnTheServerIsNoUpdate() throws Exception {
        // No version is set here, so the store's defaults apply and must match the running app.
        UpdateManager manager = new UpdateManager(activity);
        manager.checkUpdate();
        waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals("当前已是最新版本", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(R.id.tvToastMessage)).getText().toString());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(manager.isUpdate());
    }

    private static ShadowAlertDialog shadowOf(AlertDialog dialog) {
        return org.robolectric.Shadows.shadowOf(dialog);
    }

    /**
     * Polls the condition for up to 10 seconds, running pending main-looper work and sleeping 5 ms
     * each round, so replies posted back to the main thread get delivered.
     */
    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
        // The condition is checked once more after the loop, so a timeout fails with this message
        // instead of passing silently.
        assertTrue("nothing shown", condition.getAsBoolean());
    }
}
