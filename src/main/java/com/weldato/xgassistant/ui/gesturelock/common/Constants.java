/*
 * Integer codes for the three gesture-lock point states: normal, selected and wrong.
 */
package com.weldato.xgassistant.ui.gesturelock.common;

public class Constants {
    public static final int POINT_STATE_NORMAL = 0;// 正常状态的按钮背景
    public static final int POINT_STATE_SELECTED = POINT_STATE_NORMAL + 1;
    public static final int POINT_STATE_WRONG = POINT_STATE_NORMAL + 2;
}
