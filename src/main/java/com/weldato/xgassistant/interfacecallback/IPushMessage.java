/*
 * Callback that receives a pushed message as an untyped Object.
 */
package com.weldato.xgassistant.interfacecallback;

public interface IPushMessage {
     void onPushMessage(Object obj);
}
