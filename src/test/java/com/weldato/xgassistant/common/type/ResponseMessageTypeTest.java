/*
 * Robolectric tests of how server result codes and failure codes become toasts. For SUCCESS,
 * showMessage returns true and shows nothing; for FAIL, it returns false and shows the server's
 * message. showError maps each failure code to a fixed message. Toasts use a custom layout, so
 * their text is read from the tvToastMessage view.
 */
package com.weldato.xgassistant.common.type;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import com.weldato.xgassistant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ResponseMessageTypeTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static String latestToast() {
        // getLatestToast is null when no toast was shown, so call this only after a toast is
        // expected.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvToastMessage)).getText().toString();
    }

    @Test
    public void successPassesSilentlyAndFailShowsTheServerMessage() {
        assertTrue(ResponseMessageType.showMessage(context, "SUCCESS", ""));
        // A null latest toast here means the SUCCESS call showed nothing at all.
        assertNull(ShadowToast.getLatestToast());

        assertFalse(ResponseMessageType.showMessage(context, "FAIL", "密码错误"));
        assertEquals("密码错误", latestToast());
    }

    @Test
    public void failureCodesEachHaveTheirMessage() {
        ResponseMessageType.showError(context, 100);
        assertEquals("网不好，好捉急...", latestToast());
        ResponseMessageType.showError(context, 403);
        assertEquals("您的登录已过期，请重新登录", latestToast());
        ResponseMessageType.showError(context, 500);
        assertEquals("服务器正在吃西瓜,请稍后再试~", latestToast());
        ResponseMessageType.showError(context, 404);
        // Codes 100, 403 and 500 produced three toasts; the count staying at 3 after 404 means
        // that code shows none.
        assertEquals(3, ShadowToast.shownToastCount());
    }
}
