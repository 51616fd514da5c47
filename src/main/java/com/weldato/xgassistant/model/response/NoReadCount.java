/*
 * Holds one unread count that defaults to 0 and is stored and returned as given, with no lower
 * bound enforced.
 */
package com.weldato.xgassistant.model.response;

import cn.jiajixin.nuwa.Hack;

public class NoReadCount {
    private int notReadCount;

    public NoReadCount() {
        Class<Hack> c = Hack.class;
    }

    public void setNotReadCount(int notReadCount) {
        this.notReadCount = notReadCount;
    }

    public int getNotReadCount() {
        return notReadCount;
    }
}
