/*
 * Generic serializable envelope for a service reply that carries a return code, an InfoDto with
 * level and message, and a typed payload.
 */
package com.weldato.xgassistant.mockservice;

import com.weldato.xgassistant.model.response.InfoDto;

import java.io.Serializable;

public class ApiResponse<T> implements Serializable {

    /**
     * 返回码
     */
    private String retCode;
    /**
     * 响应信息
     */
    private InfoDto info;

    private T data;

    public ApiResponse() {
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

    /**
     * The payload field is named data, but it is read and written through getObj and setObj.
     */
    public T getObj() {
        return data;
    }

    public void setObj(T obj) {
        this.data = obj;
    }


}
