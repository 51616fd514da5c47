/*
 * Callback for deleting an inbox entry addressed by its group and child position.
 */
package com.weldato.xgassistant.interfacecallback;

public interface InBoxDelOperation {
    void delInBoxOperation(int groupPosition, int childPosition);
}
