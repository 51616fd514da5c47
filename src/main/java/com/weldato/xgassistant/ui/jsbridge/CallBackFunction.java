/*
 * Single-method interface that receives a string of data when invoked.
 */
package com.weldato.xgassistant.ui.jsbridge;

public interface CallBackFunction {

    void onCallBack(String data);
}
