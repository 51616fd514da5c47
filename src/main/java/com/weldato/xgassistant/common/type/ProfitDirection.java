/*
 * Integer codes for how a profit moved from yesterday to today: 0 unchanged, 1 up, 2 down.
 */
package com.weldato.xgassistant.common.type;

public class ProfitDirection {

    public static final int Equal = 0; // 昨天同今天
    public static final int Up = 1; // 昨天升的
    public static final int Down = 2; // 昨天降的

}
