/*
 * Integer codes 0 to 3 naming kinds of monitored content, compared by value.
 */
package com.weldato.xgassistant.common.type;

public class MonitorContentType {
    public final static int None = 0;
    public final static int Information = 1;
    public final static int NewProduct = 2;
    public final static int All = 3;
}
