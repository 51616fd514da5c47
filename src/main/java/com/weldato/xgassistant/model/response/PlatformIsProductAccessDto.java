package com.weldato.xgassistant.model.response;

import cn.jiajixin.nuwa.Hack;

/**
 * 平台是否能接受交易接口
 */
public class PlatformIsProductAccessDto {

    /**
     * Has no fields, so any data sent for it is dropped and only the object's presence carries
     * meaning.
     */
    public PlatformIsProductAccessDto() {
        // references the Nuwa hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }
}
