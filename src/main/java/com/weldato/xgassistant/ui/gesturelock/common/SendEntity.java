/*
 * Mutable holder for one int value with a getter and setter.
 */
package com.weldato.xgassistant.ui.gesturelock.common;

public class SendEntity {
    private int num;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
