package com.weldato.xgassistant.ui.jsbridge;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.weldato.xgassistant.ui.widget.LoadingLayout;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A WebView whose page can call native handlers by name. The page sees a JavaScript object named
 * {@value #BRIDGE_NAME} and calls
 * {@code WebViewJavascriptBridge.callHandler(handlerName, data, callbackName)}: the handler
 * registered under handlerName (the default handler when there is none) gets data, and its reply
 * is passed to the page's global function callbackName, when one is named. {@link #send} calls the
 * page's global function {@code onBridgeMessage(data)}, if the page has one.
 */
public class BridgeWebView extends WebView implements WebViewJavascriptBridge {

    static final String BRIDGE_NAME = "WebViewJavascriptBridge";

    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    private BridgeHandler defaultHandler = new DefaultHandler();
    private LoadingLayout loadingLayout;
    private boolean loadFailed;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // The page must use exactly this name to reach JsBridge.
        addJavascriptInterface(new JsBridge(), BRIDGE_NAME);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Reset for each page so an earlier failure does not keep the content hidden.
                loadFailed = false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only main-frame failures count; a failed image or script still lets the content
                // show.
                if (request.isForMainFrame()) {
                    loadFailed = true;
                    if (loadingLayout != null) {
                        loadingLayout.showError();
                    }
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // onPageFinished also runs after a failed load, hence the flag.
                if (loadingLayout != null && !loadFailed) {
                    loadingLayout.showContent();
                }
            }
        });
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        // A null handler is ignored; a repeated name replaces the earlier handler.
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    public void setDefaultHandler(BridgeHandler handler) {
        // With null, messages naming no registered handler are silently dropped.
        defaultHandler = handler;
    }

    /**
     * The loading layout then shows the content when a page has loaded, and the error state when
     * it could not be loaded.
     */
    public void setView(LoadingLayout loadingLayout) {
        this.loadingLayout = loadingLayout;
    }

    @Override
    public void send(String data) {
        send(data, null);
    }

    @Override
    public void send(String data, final CallBackFunction responseCallback) {
        // JSONObject.quote turns data into a JS string literal, so quotes or newlines in data
        // cannot end the call early. The callback receives the script's result as JSON text.
        evaluateJavascript("window.onBridgeMessage && window.onBridgeMessage(" + JSONObject.quote(data) + ")",
                responseCallback == null ? null : new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        responseCallback.onCallBack(value);
                    }
                });
    }

    /**
     * Runs on the main thread: hands data to the named handler and sends its reply to the page.
     */
    private void dispatch(String handlerName, String data, final String callbackName) {
        BridgeHandler handler = messageHandlers.get(handlerName);
        if (handler == null) {
            handler = defaultHandler;
        }
        if (handler == null) {
            return;
        }
        handler.handler(data, new CallBackFunction() {
            @Override
            public void onCallBack(String responseData) {
                // The reply is sent only to a plain identifier: "onReply" passes, while "a.b" or
                // "x();y" are dropped, so page text is never run as code.
                if (!TextUtils.isEmpty(callbackName) && callbackName.matches("[A-Za-z_$][A-Za-z0-9_$]*")) {
                    evaluateJavascript(callbackName + "(" + JSONObject.quote(responseData) + ")", null);
                }
            }
        });
    }

    /**
     * The object the page calls; its calls arrive on a background thread.
     */
    class JsBridge {
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        @JavascriptInterface
        public void callHandler(final String handlerName, final String data, final String callbackName) {
            // JavascriptInterface calls arrive off the main thread. Posting moves the handler and
            // evaluateJavascript onto the main thread, where the WebView must be used.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    dispatch(handlerName, data, callbackName);
                }
            });
        }
    }
}
