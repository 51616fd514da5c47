/*
 * Robolectric tests of the stored login account and of a string resource. Constructing
 * XgLoginAccountPreference with the application is expected to set up the object that getInstance
 * returns, so one is built before the first getInstance call. A second instance built later must
 * read back what the first saved. After clear, the account is still returned but its access key is
 * empty.
 */
package com.weldato.xgassistant.common;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.model.response.MemberLoginInfoDto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class XgLoginAccountPreferenceTest {

    @Test
    public void loggedInMemberIsKeptUntilCleared() {
        Application app = RuntimeEnvironment.getApplication();
        // The object is discarded; it is built only so the getInstance calls below have an
        // instance to return.
        new XgLoginAccountPreference(app);
        MemberLoginInfoDto member = new MemberLoginInfoDto();
        member.setMemberId(7);
        member.setUserName("alice");
        member.setAccessKey("ak");
        member.setSecurityKey("sk");
        XgLoginAccountPreference.getInstance().saveCurrLoginAccount(member);

        // A fresh instance reads the saved member back, so the account must be stored outside the
        // object that saved it.
        MemberLoginInfoDto kept = new XgLoginAccountPreference(app).getCurrLoginAccount();
        assertEquals("alice", kept.getUserName());
        assertEquals("ak", kept.getAccessKey());
        assertEquals("sk", kept.getSecurityKey());

        XgLoginAccountPreference.getInstance().clear();
        // After clear, getCurrLoginAccount still returns an object, not null, and its access key
        // is an empty string.
        assertEquals("", XgLoginAccountPreference.getInstance().getCurrLoginAccount().getAccessKey());
    }

    @Test
    public void appNameComesFromTheResourcePackage() {
        // The test pins the generated id value as well as the text that the id resolves to.
        assertEquals(0x7f08001b, R.string.app_name);
        assertEquals("XgAssistant", RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }
}
