/*
 * Has only a no-argument constructor and holds no fields or state.
 */
package com.weldato.xgassistant.model.response;

import cn.jiajixin.nuwa.Hack;

public class PdtInvestPlatform {

    public PdtInvestPlatform(){
        Class<Hack> c = Hack.class;
    }
}
