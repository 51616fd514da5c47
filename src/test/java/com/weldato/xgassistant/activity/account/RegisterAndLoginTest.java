package com.weldato.xgassistant.activity.account;

import static com.weldato.xgassistant.activity.Launcher.click;
import static com.weldato.xgassistant.activity.Launcher.find;
import static com.weldato.xgassistant.activity.Launcher.launch;
import static com.weldato.xgassistant.activity.Launcher.next;
import static com.weldato.xgassistant.activity.Launcher.waitFor;
import static com.weldato.xgassistant.activity.account.Screens.toast;
import static com.weldato.xgassistant.activity.account.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.activity.MainActivity;
import com.weldato.xgassistant.common.XgLoginAccountPreference;
import com.weldato.xgassistant.common.util.EncryptMD5Util;
import com.weldato.xgassistant.manager.XgLoginAccountManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class RegisterAndLoginTest {

    /**
     * The same mobile is used to register, to receive codes and to log in, so the store's lookups
     * by mobile find the one member.
     */
    private static final String MOBILE = "13800001111";

    private StandInServer s;

    @Before
    public void setUp() {
        s = StandInServer.start();
    }

    @After
    public void tearDown() {
        s.stop();
    }

    private static View window(Activity screen) {
        return screen.getWindow().getDecorView();
    }

    /** Waits for the screen's next screen (it comes with the stand-in's answer). */
    private static <T extends Activity> T after(Activity from, Class<T> screen) throws Exception {
        // Peeking leaves the intent queued, so next can still consume it and build the screen from
        // it.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, screen);
    }

    @Test
    public void newUserRegistersLandsLoggedInLogsOutAndInAgain() throws Exception {
        ActivityController<? extends Activity> main = launch();
        // With no account saved, the main screen shows a "not logged in" entry, and clicking it
        // opens the login screen.
        click(window(main.get()), "未登录");
        LoginActivity login = next(main.get(), LoginActivity.class);
        // The main screen is only stopped, not destroyed, so it can be brought back with the new
        // intent after registration.
        main.pause().stop();

        click(login.findViewById(R.id.tvRegister));
        RegisterActivity register = next(login, RegisterActivity.class);
        type(register, R.id.edtPhone, MOBILE);
        click(window(register), "下一步");
        RegisterNextActivity registerNext = after(register, RegisterNextActivity.class);
        // The store keeps the code it sent for each mobile, so the test types the one the
        // registration just asked for.
        type(registerNext, R.id.edtValidate, s.store.codes.get(MOBILE));
        type(registerNext, R.id.edtPassword, "secret1");
        click(window(registerNext), "注册");
        waitFor(() -> shadowOf(registerNext).peekNextStartedActivity() != null);
        assertTrue(XgLoginAccountManager.getInstance().isLogined());

        // the main screen comes to the front again and asks for a nickname
        main.newIntent(shadowOf(registerNext).getNextStartedActivity()).restart().resume();
        AlertDialog nickname = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) nickname.findViewById(R.id.edtDialogInput)).setText("小西瓜");
        click(nickname.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> find(window(main.get()), "小西瓜") != null);
        assertEquals("小西瓜", s.store.memberByMobile(MOBILE).userName);

        click(window(main.get()), "小西瓜");
        AccountManagerActivity account = next(main.get(), AccountManagerActivity.class);
        // The exit button logs out and opens the login screen.
        click(account.findViewById(R.id.exit));
        LoginActivity again = after(account, LoginActivity.class);
        assertFalse(XgLoginAccountManager.getInstance().isLogined());

        type(again, R.id.edtPhone, MOBILE);
        type(again, R.id.edtPassword, "secret2");
        click(again.findViewById(R.id.btnLogin));
        waitFor(() -> "手机号或密码错误".equals(toast()));
        assertFalse(XgLoginAccountManager.getInstance().isLogined());
        // This call takes rather than peeks, and its null shows that a failed login queued no
        // screen.
        assertNull(shadowOf(again).getNextStartedActivity());

        type(again, R.id.edtPassword, "secret1");
        click(again.findViewById(R.id.btnLogin));
        assertNotNull(after(again, MainActivity.class));
        assertTrue(XgLoginAccountManager.getInstance().isLogined());
        // The account saved by the good login keeps the nickname set earlier.
        assertEquals("小西瓜", XgLoginAccountPreference.getInstance().getCurrLoginAccount().getUserName());
    }

    @Test
    public void forgottenPasswordIsResetWithTheCodeSent() throws Exception {
        // The member is stored with the MD5 of the password, the form loggedIn also uses, so the
        // store compares hashes.
        s.store.addMember(MOBILE, EncryptMD5Util.encryptMD5("secret1"));
        Activity main = launch().get();
        click(window(main), "未登录");
        LoginActivity login = next(main, LoginActivity.class);

        click(login.findViewById(R.id.tvForgetPwd));
        FindPwdActivity findPwd = next(login, FindPwdActivity.class);
        type(findPwd, R.id.edtPhone, MOBILE);
        click(window(findPwd), "获取验证码");
        FindPwdNextActivity findPwdNext = after(findPwd, FindPwdNextActivity.class);
        type(findPwdNext, R.id.edtCaptcha, s.store.codes.get(MOBILE));
        type(findPwdNext, R.id.edtPassword, "secret9");
        click(window(findPwdNext), "确定");
        LoginActivity again = after(findPwdNext, LoginActivity.class);
        // The reset must replace the stored hash with the MD5 of the new password.
        assertEquals(EncryptMD5Util.encryptMD5("secret9"), s.store.memberByMobile(MOBILE).password);

        type(again, R.id.edtPhone, MOBILE);
        type(again, R.id.edtPassword, "secret9");
        click(again.findViewById(R.id.btnLogin));
        assertNotNull(after(again, MainActivity.class));
        assertTrue(XgLoginAccountManager.getInstance().isLogined());
    }
}
