/*
 * Wraps a server reply as a return code string, an InfoDto and an untyped data payload.
 */
package com.weldato.xgassistant.model.response;

import cn.jiajixin.nuwa.Hack;

public class ResponseDto {

    private String retCode;
    private InfoDto info;
    /**
     * Typed as Object, so a reader must cast or convert it to the expected type. A wrong cast
     * throws ClassCastException, and null means the payload was never set.
     */
    private Object data;

    public ResponseDto() {
        // references the Nuwa hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public InfoDto getInfo() {
        return info;
    }

    public void setInfo(InfoDto info) {
        this.info = info;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
