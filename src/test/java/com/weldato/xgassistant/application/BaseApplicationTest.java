/*
 * Checks that the application the manifest declares is BaseApplication, that getInstance returns
 * that same object, and that its app action sends the startup-ad-page request to the server from
 * StandInServer.start and reports back through the callback. The callback is delivered on the main
 * looper, so the test pumps that looper until a result arrives or ten seconds pass. It then
 * expects retCode SUCCESS and exactly one hit on the startup page path.
 */
package com.weldato.xgassistant.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.weldato.xgassistant.api.ApiResponse;
import com.weldato.xgassistant.core.ActionCallbackListener;
import com.weldato.xgassistant.model.response.BnfStartupAdPageDto;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {

    @Test
    public void manifestStartsBaseApplicationWhoseAppActionReachesTheServer() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        BaseApplication app = BaseApplication.getInstance();
        assertSame(RuntimeEnvironment.getApplication(), app);

        StandInServer s = StandInServer.start();
        try {
            // A one-element array lets the anonymous callback write into a local that the loop
            // below reads; null means no answer yet.
            final String[] retCode = new String[1];
            app.getAppAction().getStartupAdPage(true, new ActionCallbackListener<ApiResponse<List<BnfStartupAdPageDto>>>() {
                @Override
                public void onSuccess(ApiResponse<List<BnfStartupAdPageDto>> data) {
                    retCode[0] = data.getRetCode();
                }

                @Override
                public void onFailure(int errorEvent) {
                    retCode[0] = "failure " + errorEvent;
                }
            });
            // Runs until the callback has stored something or the 10000 ms deadline passes. Idling
            // the main looper runs posted callbacks, and the short sleep gives the request time to
            // complete. On timeout retCode stays null and the assertion below fails.
            for (long end = System.currentTimeMillis() + 10000; retCode[0] == null && System.currentTimeMillis() < end; ) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(5);
            }
            assertEquals("SUCCESS", retCode[0]);
            // hits counts requests to the path, so expecting 1 also catches a repeated request.
            assertEquals(1, s.hits("/1/inf/startuppage"));
        } finally {
            // Stopping in finally frees the server even when an assertion fails.
            s.stop();
        }
    }
}
