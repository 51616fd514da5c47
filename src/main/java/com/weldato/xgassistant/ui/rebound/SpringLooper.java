/*
 * Abstract driver for a BaseSpringSystem: setSpringSystem stores the system in a protected field,
 * and subclasses implement start and stop.
 */
package com.weldato.xgassistant.ui.rebound;

public abstract class SpringLooper {

    protected BaseSpringSystem mSpringSystem;

    public SpringLooper() {
    }

    public void setSpringSystem(BaseSpringSystem springSystem) {
        this.mSpringSystem = springSystem;
    }

    public abstract void start();

    public abstract void stop();
}
