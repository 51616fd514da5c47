/*
 * Holds one permission name string, JPUSH_MESSAGE, as a constant inside the nested permission
 * class.
 */
package com.weldato.xgassistant;

import cn.jiajixin.nuwa.Hack;

public final class Manifest {

  public Manifest() {
    Class<Hack> c = Hack.class;
  }

  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.weldato.xgassistant.permission.JPUSH_MESSAGE";

    public permission() {
      Class<Hack> c = Hack.class;
    }
  }
}
