/*
 * Holds one type string, which is null until setType is called; nothing here restricts its values.
 */
package com.weldato.xgassistant.model.response;

import cn.jiajixin.nuwa.Hack;

/**
 * 是否建仓
 */
public class SuccessType {

    private String type;

    public SuccessType() {
        // references the Nuwa hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
