/*
 * Callback that reports a checked state as a boolean through isChecked.
 */
package com.weldato.xgassistant.interfacecallback;

public interface ICheckOperation {

    void isChecked(boolean mark);

}
