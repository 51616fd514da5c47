/*
 * Wraps a single failure-reason string, which stays null until setType is called.
 */
package com.weldato.xgassistant.model.response;

import cn.jiajixin.nuwa.Hack;

/**
 * 操作失败原因
 */
public class FailType {

    /**
     * 失败原因
     */
    private String type;

    public FailType() {
        Class<Hack> c = Hack.class;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
