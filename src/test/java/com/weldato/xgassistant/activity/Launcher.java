package com.weldato.xgassistant.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import com.weldato.xgassistant.common.XgLoginAccountPreference;
import com.weldato.xgassistant.model.response.MemberLoginInfoDto;

import standin.StandInServer;
import standin.Store;

/** What the shell tests do as a user: start the app from its launcher, follow screens, click, wait. */
public class Launcher {

    /** A new member of the stand-in, logged in as the app saves a login. */
    public static Store.Member logIn(StandInServer s, String mobile, String password) {
        // A new member with fresh keys, saved below as the app's current login so screens start
        // logged in.
        Store.Member member = s.store.addMember(mobile, password);
        s.store.newKeys(member);
        MemberLoginInfoDto account = new MemberLoginInfoDto();
        account.setMemberId(member.memberId);
        account.setMobile(member.mobile);
        account.setUserName(member.userName);
        account.setAccessKey(member.accessKey);
        account.setSecurityKey(member.securityKey);
        XgLoginAccountPreference.getInstance().saveCurrLoginAccount(account);
        return member;
    }

    /** The fragment, shown in a screen of its own. */
    public static <F extends Fragment> F host(F fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment at once, so its view exists when this returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** The app as the launcher starts it: the manifest's MAIN/LAUNCHER screen. */
    public static ActivityController<? extends Activity> launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Null when the manifest has no MAIN/LAUNCHER entry for the package.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher screen", intent);
        return controller(intent);
    }

    /** The screen that the given one started, started in turn. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        // The class name is checked first, so the cast below cannot fail.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return screen.cast(controller(intent).get());
    }

    /**
     * Starts the screen of the intent. Frames come only as the clock moves (the home tab's breathing
     * button animates for ever), so the screen is laid out by moving the clock a little.
     */
    @SuppressWarnings("unchecked")
    public static ActivityController<? extends Activity> controller(Intent intent) throws Exception {
        // The setting is static, so frames stay paused for screens started after this one too.
        ShadowChoreographer.setPaused(true);
        // The class comes from the intent's component; an intent without one throws a
        // NullPointerException here.
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
        idle();
        return controller;
    }

    /** Runs what is due on the main thread after moving the clock by one frame. */
    public static void idle() {
        // Moving the clock, not only running queued tasks, is what lets delayed posts and paused
        // frames run.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
    }

    public static void click(View view) {
        // Idling before the click finishes pending layout, and idling after lets its effects show.
        idle();
        view.performClick();
        idle();
    }

    /** Clicks the first view under root showing this text (or whose parent takes the click). */
    public static void click(View root, String text) {
        View view = find(root, text);
        assertNotNull("nothing shows " + text, view);
        // Climbs to the nearest ancestor with a click listener; if none has one, the topmost view
        // is clicked.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    public static View find(View root, String text) {
        // Only a whole-text match counts, searched depth first in child order.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps a row of a list by its position in the adapter. */
    public static void clickRow(AdapterView<?> list, int position) {
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        // No row view is passed, so an item listener gets null as its view.
        list.performItemClick(null, position, adapter.getItemId(position));
        idle();
    }

    /** Runs the main looper until the condition holds (the stand-in answers on other threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each step, so one that already holds returns at once;
        // the limit is 10 s.
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            idle();
            Thread.sleep(5);
        }
        // On timeout the condition is checked once more and fails the test.
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /** The texts the screen shows, one text view on screen a line. */
    public static String texts(View root) {
        StringBuilder out = new StringBuilder();
        // Views that are hidden or off screen are skipped, together with everything below them.
        if (!root.getGlobalVisibleRect(new Rect())) {
            return "";
        }
        // Empty texts are left out, so they add no blank lines.
        if (root instanceof TextView && ((TextView) root).getText().length() > 0) {
            out.append(((TextView) root).getText()).append('\n');
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.append(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
