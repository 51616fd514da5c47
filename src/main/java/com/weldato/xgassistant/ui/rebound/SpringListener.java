/*
 * Four callbacks, each receiving the Spring involved: update, rest, activation and end-state
 * change.
 */
package com.weldato.xgassistant.ui.rebound;

public interface SpringListener {

    void onSpringUpdate(Spring spring);

    void onSpringAtRest(Spring spring);

    void onSpringActivate(Spring spring);

    void onSpringEndStateChange(Spring spring);
}
