/*
 * Checks the JavaScript bridge from the page's side. A named handler and a default handler are
 * registered, and the object exposed under BRIDGE_NAME is then called as the page would call it. A
 * registered name must run its handler and evaluate the given callback with the reply, and an
 * unknown name must fall to the default handler.
 */
package com.weldato.xgassistant.ui.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BridgeWebViewTest {

    private final List<String> calls = new ArrayList<>();

    @Test
    public void pageCallsHandlersByNameAndGetsTheReply() {
        BridgeWebView webView = new BridgeWebView(RuntimeEnvironment.getApplication());
        webView.registerHandler("weldato", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                calls.add("weldato " + data);
                function.onCallBack("ok");
            }
        });
        webView.setDefaultHandler(new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                calls.add("default " + data);
            }
        });
        // The object the page sees is read back from the shadow's registered JavaScript
        // interfaces, so calls go through the same entry point as page scripts.
        BridgeWebView.JsBridge page = (BridgeWebView.JsBridge) shadowOf(webView)
                .getJavascriptInterface(BridgeWebView.BRIDGE_NAME);

        page.callHandler("weldato", "{\"name\":\"bonus-activities\"}", "onReply");
        shadowOf(Looper.getMainLooper()).idle();
        // The handler's reply ok is passed as a quoted string argument to the callback name
        // onReply.
        assertEquals("onReply(\"ok\")", shadowOf(webView).getLastEvaluatedJavascript());

        // An unregistered name with an empty callback name runs the default handler, which never
        // calls back.
        page.callHandler("other", "x", "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("weldato {\"name\":\"bonus-activities\"}", "default x"), calls);
    }
}
