package com.weldato.xgassistant.ui.jsbridge;

/**
 * Takes the messages of a page that name no registered handler: it ignores their data and answers
 * with an empty reply, so the page's callback is not left waiting.
 */
public class DefaultHandler implements BridgeHandler {

    @Override
    public void handler(String data, CallBackFunction function) {
        // A null callback is allowed; the data is then simply dropped.
        if (function != null) {
            function.onCallBack("");
        }
    }
}
