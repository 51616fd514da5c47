/*
 * Callback for an alert dialog's positive button, which receives a content string.
 */
package com.weldato.xgassistant.interfacecallback;

public interface IAlertDialogOperation {
    void setPositiveButton(String content);
}
