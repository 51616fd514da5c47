/*
 * Covers the feedback form and the password change form against a StandInServer started fresh
 * before each test and stopped after it. Each test first checks that a bad form is refused with a
 * toast and sends no request, then submits a valid one and waits until the screen finishes before
 * reading the server's store and the toast.
 */
package com.weldato.xgassistant.activity.account;

import static com.weldato.xgassistant.activity.account.Screens.click;
import static com.weldato.xgassistant.activity.account.Screens.loggedIn;
import static com.weldato.xgassistant.activity.account.Screens.start;
import static com.weldato.xgassistant.activity.account.Screens.toast;
import static com.weldato.xgassistant.activity.account.Screens.type;
import static com.weldato.xgassistant.activity.account.Screens.waitFor;
import static org.junit.Assert.assertEquals;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.common.util.EncryptMD5Util;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;
import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class FeedBackAndPasswordTest {
    private StandInServer s;

    @Before
    public void setUp() {
        s = StandInServer.start();
    }

    @After
    public void tearDown() {
        s.stop();
    }

    @Test
    public void feedbackTextReachesTheServerAndEmptyTextIsRefused() throws Exception {
        FeedBackActivity feedBack = start(FeedBackActivity.class);
        // Empty feedback is refused on the device, so the server's hit count stays zero.
        click(feedBack, R.id.btnCommit);
        assertEquals("请吐槽", toast());
        assertEquals(0, s.hits("/0/mbr/member/complaint"));

        type(feedBack, R.id.edtGag, "收益日历希望能按周看");
        click(feedBack, R.id.btnCommit);
        // The request completes on another thread; the screen finishing marks that the answer was
        // handled, so the store and the toast are read only after it.
        waitFor(feedBack::isFinishing);
        assertEquals(Arrays.asList("收益日历希望能按周看"), s.store.complaints);
        assertEquals("提交成功", toast());
    }

    @Test
    public void memberChangesThePasswordOnlyWhenTheConfirmationMatches() throws Exception {
        // The returned member is the server's own record, so its password field shows the change
        // checked below.
        Store.Member member = loggedIn(s, "13800000002", "oldpass1");
        ModifyPwdActivity modify = start(ModifyPwdActivity.class);
        type(modify, R.id.edtOldPassword, "oldpass1");
        type(modify, R.id.edtNewPassword, "newpass2");
        type(modify, R.id.edtConfirmPassword, "newpass3");
        // A mismatched confirmation is rejected before any request is sent.
        click(modify, R.id.btnConfirm);
        assertEquals("两次密码必须一致", toast());
        assertEquals(0, s.hits("/0/mbr/member/password"));

        type(modify, R.id.edtConfirmPassword, "newpass2");
        click(modify, R.id.btnConfirm);
        waitFor(modify::isFinishing);
        assertEquals("密码修改成功", toast());
        // the stand-in's login compares with this: the new password now, not the old one
        assertEquals(EncryptMD5Util.encryptMD5("newpass2"), member.password);
    }
}
