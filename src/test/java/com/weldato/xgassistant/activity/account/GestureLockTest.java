package com.weldato.xgassistant.activity.account;

import static com.weldato.xgassistant.activity.Launcher.click;
import static com.weldato.xgassistant.activity.Launcher.controller;
import static com.weldato.xgassistant.activity.Launcher.idle;
import static com.weldato.xgassistant.activity.Launcher.launch;
import static com.weldato.xgassistant.activity.Launcher.next;
import static com.weldato.xgassistant.activity.Launcher.waitFor;
import static com.weldato.xgassistant.activity.account.Screens.loggedIn;
import static com.weldato.xgassistant.activity.account.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.ui.gesturelock.widget.GestureContentViewTest;
import com.weldato.xgassistant.activity.MainActivity;
import com.weldato.xgassistant.common.XgGesturePreference;
import com.weldato.xgassistant.manager.XgLoginAccountManager;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class GestureLockTest {

    /**
     * Started in setUp and stopped in tearDown, so each test gets its own store and its own
     * request counts.
     */
    private StandInServer s;

    /** A logged-in member whose gesture is the top row then down the right side. */
    @Before
    public void setUp() {
        s = StandInServer.start();
        loggedIn(s, "13800002222", "secret1");
        // Stored as the digits of the points in drawing order, so only a drawing over 1, 2, 3, 6
        // in that order counts as right.
        XgGesturePreference.getInstance().saveCurrLoginGesture("1236");
    }

    @After
    public void tearDown() {
        s.stop();
    }

    /** Draws over the pad's points (1 to 9 row by row). */
    private static void draw(Activity screen, int... points) {
        // The drawable pad is the first child of the gesture container. The stroke over the given
        // points is simulated on that child.
        View pad = ((ViewGroup) screen.findViewById(R.id.gesture_container)).getChildAt(0);
        GestureContentViewTest.draw(pad, points);
        // Runs the main looper's pending work, so the screen has reacted to the drawing before the
        // caller asserts anything.
        idle();
    }

    private static ActivityController<? extends Activity> following(ActivityController<? extends Activity> from) throws Exception {
        // Robolectric's getNextStartedActivity takes the intent off the queue, so a second call
        // for the same activity returns the next intent or null.
        return controller(shadowOf(from.get()).getNextStartedActivity());
    }

    @Test
    public void startAndReturnAskForTheGestureWhichAccountManagementSwitchesOff() throws Exception {
        ActivityController<? extends Activity> launched = launch();
        // With a gesture saved, the launcher finishes at once and hands over to the gesture check.
        assertTrue(launched.get().isFinishing());
        ActivityController<? extends Activity> check = following(launched);
        assertTrue(check.get() instanceof GestureStartActivity);
        launched.pause().stop().destroy();

        // The right gesture on the first try goes straight to the main screen.
        draw(check.get(), 1, 2, 3, 6);
        ActivityController<? extends Activity> main = following(check);
        assertTrue(main.get() instanceof MainActivity);
        check.pause().stop().destroy();

        // turning the screen recreates it without asking again
        Configuration turned = new Configuration(main.get().getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        main.configurationChange(turned);
        // A null here means the recreated main screen queued no activity at all, so no gesture
        // screen was started.
        assertNull(shadowOf(main.get()).getNextStartedActivity());

        // back from the background
        main.pause().stop();
        // Stopping and then restarting the main screen counts as a return from the background,
        // which queues the re-check screen.
        main.restart().resume();
        GestureReStartActivity recheck = next(main.get(), GestureReStartActivity.class);
        draw(recheck, 1, 2, 3, 6);
        assertTrue(recheck.isFinishing());

        View window = main.get().getWindow().getDecorView();
        // Opens account management by clicking whatever view shows the same text as the side
        // menu's info title.
        click(window, ((TextView) window.findViewById(R.id.reside_menu_info_title)).getText().toString());
        AccountManagerActivity account = next(main.get(), AccountManagerActivity.class);
        // Switching the toggle off does not turn the lock off by itself. It first asks for the
        // gesture on a check screen.
        click(account.findViewById(R.id.toggleButton));
        GestureCheckActivity switchOff = next(account, GestureCheckActivity.class);
        // the right gesture on the last try switches it off without logging out
        fourWrong(switchOff);
        // This is the fifth try. Because it is right, the lock is turned off and the rows for
        // changing the gesture are hidden.
        draw(switchOff, 1, 2, 3, 6);
        assertTrue(switchOff.isFinishing());
        assertFalse(XgGesturePreference.getInstance().isGesture());
        assertEquals(View.GONE, account.findViewById(R.id.rvModifyGesture).getVisibility());
        Thread.sleep(500);
        idle();
        assertEquals(0, s.hits("/0/mbr/member/loginout"));
        assertTrue(XgLoginAccountManager.getInstance().isLogined());
    }

    /** The start screen after four wrong gestures. */
    private static GestureStartActivity fourWrong() throws Exception {
        ActivityController<? extends Activity> launched = launch();
        // A fresh launch always opens the start screen here because setUp saved a gesture.
        GestureStartActivity check = next(launched.get(), GestureStartActivity.class);
        launched.pause().stop().destroy();
        fourWrong(check);
        // Four wrong tries must not log the member out yet.
        assertTrue(XgLoginAccountManager.getInstance().isLogined());
        return check;
    }

    private static void fourWrong(Activity check) {
        for (int i = 0; i < 4; i++) {
            // This drawing differs from the saved gesture only in its last point, 5 instead of 6.
            draw(check, 1, 2, 3, 5);
            // the wrong drawing stays on the pad for a while
            ShadowLooper.idleMainLooper(1300, TimeUnit.MILLISECONDS);
        }
        // After four wrong drawings the tip reports that one try is left.
        assertEquals("密码错误 还可以输入1次", text(check, R.id.text_tip));
    }

    @Test
    public void fiveWrongGesturesLogOut() throws Exception {
        GestureStartActivity check = fourWrong();
        draw(check, 1, 2, 3, 5);
        waitFor(() -> shadowOf(check).peekNextStartedActivity() != null);
        next(check, LoginActivity.class);
        assertFalse(XgLoginAccountManager.getInstance().isLogined());
        assertFalse(XgGesturePreference.getInstance().isGesture());
    }

    @Test
    public void theRightGestureOnTheLastTryOpensTheMainScreenLoggedIn() throws Exception {
        GestureStartActivity check = fourWrong();
        // Counts the home summary loads before drawing, so the wait below needs a new load rather
        // than one made earlier.
        int homeLoads = s.hits("/0/ivt/investsummary/overall");
        draw(check, 1, 2, 3, 6);
        next(check, MainActivity.class);
        waitFor(() -> s.hits("/0/ivt/investsummary/overall") > homeLoads);
        assertEquals(0, s.hits("/0/mbr/member/loginout"));
        assertTrue(XgLoginAccountManager.getInstance().isLogined());
    }
}
