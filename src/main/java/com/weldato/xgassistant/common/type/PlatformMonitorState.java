/*
 * Integer codes 0 to 3 naming a monitored platform's state, compared by value.
 */
package com.weldato.xgassistant.common.type;

public class PlatformMonitorState {
    public  final static int Empty =0;
    public  final static int Information =1;
    public  final static int Risk =2;
    public  final static int GoodNews = 3;
}
