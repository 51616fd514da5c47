/*
 * Single-method interface taking a data string together with a CallBackFunction.
 */
package com.weldato.xgassistant.ui.jsbridge;

public interface BridgeHandler {

    void handler(String data, CallBackFunction function);

}
