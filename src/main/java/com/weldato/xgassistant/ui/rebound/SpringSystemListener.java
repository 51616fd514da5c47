/*
 * Declares two hooks named for before and after integration, each receiving the BaseSpringSystem.
 */
package com.weldato.xgassistant.ui.rebound;

public interface SpringSystemListener {

    void onBeforeIntegrate(BaseSpringSystem springSystem);

    void onAfterIntegrate(BaseSpringSystem springSystem);
}
