/*
 * Callback with a single no-argument method, openMenu, for requesting a menu.
 */
package com.weldato.xgassistant.interfacecallback;

public interface IOpenMenu {
      void openMenu();
}
