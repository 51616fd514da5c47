package com.weldato.xgassistant.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.common.XgLoginAccountPreference;
import com.weldato.xgassistant.common.util.EncryptMD5Util;
import com.weldato.xgassistant.model.response.MemberLoginInfoDto;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import standin.Store;

/** What the account screen tests do as a user: type, click, follow to the next screen, read toasts. */
class Screens {

    /**
     * setup() takes the screen through create, start and resume until it is visible.
     */
    static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** The screen that the given one started, started in turn. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        // This takes the intent off the queue, so each started screen can be followed only once.
        // If nothing was started, there is no intent to check.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Built from the very intent, so the new screen gets its extras.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    static void click(Activity screen, int id) {
        // Idles before the click so pending posts have run, and after it so the click's own posted
        // work has run.
        ShadowLooper.idleMainLooper();
        assertTrue(screen.findViewById(id).performClick());
        ShadowLooper.idleMainLooper();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The message of the latest ToastUtil toast, or null. */
    static String toast() {
        return ShadowToast.getLatestToast() == null ? null : ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(R.id.tvToastMessage)).getText().toString();
    }

    /** Runs the main looper until the condition holds (answers of the stand-in come on other threads). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Tries for up to 10 seconds, running the main looper every 5 ms in between. After that
        // the assertion below fails.
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /** A member of the stand-in, logged in on the device as the login screen leaves it. */
    static Store.Member loggedIn(StandInServer s, String mobile, String password) {
        // The server stores the MD5 of the plain password.
        Store.Member member = s.store.addMember(mobile, EncryptMD5Util.encryptMD5(password));
        // newKeys gives the member the access and security keys that the saved login info copies.
        s.store.newKeys(member);
        MemberLoginInfoDto info = new MemberLoginInfoDto();
        info.setMemberId(member.memberId);
        info.setMobile(mobile);
        info.setUserName(member.userName);
        info.setAccessKey(member.accessKey);
        info.setSecurityKey(member.securityKey);
        // Saved directly, so tests start logged in without going through the login screen.
        XgLoginAccountPreference.getInstance().saveCurrLoginAccount(info);
        return member;
    }
}
