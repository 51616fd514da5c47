/*
 * Declares sending a data string, optionally with a CallBackFunction for the response.
 */
package com.weldato.xgassistant.ui.jsbridge;

public interface WebViewJavascriptBridge {

    public void send(String data);

    public void send(String data, CallBackFunction responseCallback);

}
