/*
 * Exercises AppActionImpl against a local server started for each test, covering the account flow,
 * the mapping of error codes, requests that are still pending, and the disk cache for startup-page
 * requests. Each action reports through a Result listener; its await() idles the main looper until
 * the callback comes and fails the test if the callback ran off the main thread. setUp creates the
 * two preferences before the action, and the tests then reach them through getInstance(). The
 * server's store and hit counts are read directly to see what the client sent.
 */
package com.weldato.xgassistant.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import com.weldato.xgassistant.api.ApiResponse;
import com.weldato.xgassistant.api.utils.HttpEngine;
import com.weldato.xgassistant.common.XgGesturePreference;
import com.weldato.xgassistant.common.XgLoginAccountPreference;
import com.weldato.xgassistant.common.util.EncryptMD5Util;
import com.weldato.xgassistant.model.request.MemberLoginDto;
import com.weldato.xgassistant.model.request.MemberRegisterDto;
import com.weldato.xgassistant.model.request.ModifyPasswordDto;
import com.weldato.xgassistant.model.request.ModifyUserNameDto;
import com.weldato.xgassistant.model.response.BnfStartupAdPageDto;
import com.weldato.xgassistant.model.response.MemberLoginInfoDto;
import com.weldato.xgassistant.model.response.NoReadCount;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AppActionImplTest {

    /**
     * The same mobile is used for every request, so the code the server stores under it is the one
     * that register must send.
     */
    private static final String MOBILE = "13800000001";

    private StandInServer s;
    private Application app;
    private AppActionImpl action;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        new XgLoginAccountPreference(app);
        new XgGesturePreference(app);
        // A fresh server for each test keeps hit counts and stored codes from carrying over
        // between tests.
        s = StandInServer.start();
        action = new AppActionImpl(app);
    }

    @After
    public void tearDown() {
        s.stop();
    }

    @Test
    public void registerLoginRenameAndChangePassword() throws Exception {
        Result<ApiResponse<Void>> sent = new Result<>();
        action.sendMobileValidateCode("REGISTER", MOBILE, sent);
        assertEquals("SUCCESS", sent.await().data.getRetCode());
        // The issued code is read straight from the server's store.
        String code = s.store.codes.get(MOBILE);

        // Picks a code that surely differs from the real one: 000000, or 111111 when 000000 is the
        // real code.
        assertEquals("验证码错误", register("000000".equals(code) ? "111111" : "000000").getInfo().getMessage());
        assertEquals("SUCCESS", register(code).getRetCode());

        ApiResponse<MemberLoginInfoDto> login = login("secret1");
        assertEquals("SUCCESS", login.getRetCode());
        // Later calls run with this account saved as the current login.
        XgLoginAccountPreference.getInstance().saveCurrLoginAccount(login.getObj());

        ModifyUserNameDto name = new ModifyUserNameDto();
        name.setUserName("西瓜");
        Result<ApiResponse<Void>> renamed = new Result<>();
        action.modifyUserName(name, renamed);
        assertEquals("SUCCESS", renamed.await().data.getRetCode());

        ModifyPasswordDto password = new ModifyPasswordDto();
        // Passwords are sent as MD5 hashes, the same way register and login send them.
        password.setOldPassword(EncryptMD5Util.encryptMD5("secret1"));
        password.setResetPassword(EncryptMD5Util.encryptMD5("secret2"));
        Result<ApiResponse<Void>> changed = new Result<>();
        action.modifyPassword(password, changed);
        assertEquals("SUCCESS", changed.await().data.getRetCode());

        // The old password now fails with the login error, and the new one returns the new name,
        // so both changes reached the server.
        ApiResponse<MemberLoginInfoDto> wrong = login("secret1");
        assertEquals("FAIL", wrong.getRetCode());
        assertEquals("手机号或密码错误", wrong.getInfo().getMessage());
        ApiResponse<MemberLoginInfoDto> again = login("secret2");
        assertEquals("SUCCESS", again.getRetCode());
        assertEquals("西瓜", again.getObj().getUserName());
    }

    @Test
    public void unauthorisedReplyLogsOutAndNoReplyGives100() {
        MemberLoginInfoDto account = new MemberLoginInfoDto();
        account.setMemberId(7);
        account.setAccessKey("key");
        XgLoginAccountPreference.getInstance().saveCurrLoginAccount(account);
        XgGesturePreference.getInstance().saveCurrLoginGesture("0124");

        // The next request fails with 401; the action reports it as 403 and clears the saved
        // access key and gesture.
        s.failNext(401);
        Result<ApiResponse<NoReadCount>> unauthorised = new Result<>();
        action.getMemberNotReadMessageCount(true, unauthorised);
        assertEquals(Integer.valueOf(403), unauthorised.await().failure);
        assertEquals("", XgLoginAccountPreference.getInstance().getCurrLoginAccount().getAccessKey());
        assertEquals("", XgGesturePreference.getInstance().getCurrLoginGesture());

        // With the server stopped no connection can be made, and the action reports failure 100.
        s.stop();
        Result<ApiResponse<List<BnfStartupAdPageDto>>> down = new Result<>();
        action.getStartupAdPage(true, down);
        assertEquals(Integer.valueOf(100), down.await().failure);
    }

    @Test
    public void aFailedRequestLeavesTheOthersPendingToBeAnswered() throws Exception {
        s.failNext(500);
        Result<ApiResponse<List<BnfStartupAdPageDto>>> failed = new Result<>();
        action.getStartupAdPage(true, failed);
        // No looper is idled here, so the failure's callback stays queued while the second request
        // is sent; awaiting both shows that the failure does not drop the other request's answer.
        while (s.hits("/1/inf/startuppage") == 0) {
            Thread.sleep(5);
        }
        Thread.sleep(200);
        Result<ApiResponse<List<BnfStartupAdPageDto>>> pending = new Result<>();
        action.getStartupAdPage(true, pending);
        assertEquals(Integer.valueOf(500), failed.await().failure);
        assertEquals("SUCCESS", pending.await().data.getRetCode());
    }

    @Test
    public void getIsAnsweredFromDiskUntilForcedOrCleared() {
        // Two plain calls, then a forced one: the second plain call is answered from disk, so only
        // two requests reach the server.
        for (boolean force : new boolean[]{false, false, true}) {
            startupPage(force);
        }
        assertEquals(2, s.hits("/1/inf/startuppage"));
        // Clearing the disk cache sends the next unforced call to the server again, raising the
        // count to three.
        HttpEngine.getInstance(app).clearDiskCache();
        startupPage(false);
        assertEquals(3, s.hits("/1/inf/startuppage"));
    }

    private void startupPage(boolean force) {
        Result<ApiResponse<List<BnfStartupAdPageDto>>> result = new Result<>();
        action.getStartupAdPage(force, result);
        assertEquals("SUCCESS", result.await().data.getRetCode());
    }

    private ApiResponse<MemberLoginInfoDto> register(String code) {
        MemberRegisterDto dto = new MemberRegisterDto();
        dto.setMobile(MOBILE);
        dto.setPassword(EncryptMD5Util.encryptMD5("secret1"));
        dto.setValidateCode(code);
        Result<ApiResponse<MemberLoginInfoDto>> result = new Result<>();
        action.memberRegister(dto, result);
        return result.await().data;
    }

    private ApiResponse<MemberLoginInfoDto> login(String password) {
        MemberLoginDto dto = new MemberLoginDto();
        dto.setMobile(MOBILE);
        dto.setPassword(EncryptMD5Util.encryptMD5(password));
        Result<ApiResponse<MemberLoginInfoDto>> result = new Result<>();
        action.memberLog(dto, result);
        return result.await().data;
    }

    /** Collects one callback; await() runs the main looper until it came. */
    static class Result<T> implements ActionCallbackListener<T> {
        T data;
        Integer failure;
        boolean done;
        boolean onMainThread;

        @Override
        public void onSuccess(T data) {
            this.data = data;
            // Records whether the callback ran on the main looper, for the check in await().
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
            done = true;
        }

        @Override
        public void onFailure(int errorEvent) {
            failure = errorEvent;
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
            done = true;
        }

        Result<T> await() {
            // Allows ten seconds; each turn runs the queued main-thread tasks, where the callback
            // is expected, then sleeps 5 ms so background work can go on.
            long end = System.currentTimeMillis() + 10000;
            while (!done && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper();
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    // Rethrown unchecked so that await() needs no throws clause.
                    throw new RuntimeException(e);
                }
            }
            // When the deadline passes with no callback, the test fails here instead of returning
            // empty fields.
            assertTrue("no callback", done);
            assertTrue("callback off the main thread", onMainThread);
            return this;
        }
    }
}
