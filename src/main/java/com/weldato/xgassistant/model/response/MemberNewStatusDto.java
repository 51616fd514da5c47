/*
 * Carries a single flag that is false until setIsHasNew is called and that isHasNew reports back.
 */
package com.weldato.xgassistant.model.response;

import cn.jiajixin.nuwa.Hack;

public class MemberNewStatusDto {
    private boolean isHasNew;

    public MemberNewStatusDto() {
        Class<Hack> c = Hack.class;
    }

    public boolean isHasNew() {
        return isHasNew;
    }

    public void setIsHasNew(boolean isHasNew) {
        this.isHasNew = isHasNew;
    }
}
