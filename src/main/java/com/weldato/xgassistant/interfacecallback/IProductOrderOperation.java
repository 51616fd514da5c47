/*
 * Callback with no arguments for requesting products ordered ascending or descending.
 */
package com.weldato.xgassistant.interfacecallback;

public interface IProductOrderOperation {
    void getProductOrderedByAsc();
    void getProductOrderedByDesc();
}
