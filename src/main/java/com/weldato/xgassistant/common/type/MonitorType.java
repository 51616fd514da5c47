/*
 * Integer codes 0 to 2 naming what kind of target is monitored.
 */
package com.weldato.xgassistant.common.type;

public class MonitorType {
    public final static int None = 0;
    public final static int CreditPlatform = 1;
    public final static int FundCompany = 2;
}
