/*
 * Carries a single count, which stays 0 when never set and so reads the same as a real count of 0.
 */
package com.weldato.xgassistant.model.response;

import cn.jiajixin.nuwa.Hack;

/**
 * 获取该用户下 回款状态未确认大于0的所有回款个数
 */
public class RecoverStatusIsUnconfirmedDto {
    private int count;

    public RecoverStatusIsUnconfirmedDto() {
        // references the Nuwa hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
