/*
 * Declares two no-argument methods, setEnterSwichLayout and setExitSwichLayout, for implementers
 * to define.
 */
package com.weldato.xgassistant.ui.switchlayout;

public interface SwichLayoutInterFace {
    public void setEnterSwichLayout();
    public void setExitSwichLayout();
}
