/*
 * Callback for deleting a message or marking it read, with the message passed as an Object.
 */
package com.weldato.xgassistant.interfacecallback;

public interface IMemberMessageOperation {
    void onDeleted(Object obj);
    void onReaded(Object obj);
}
