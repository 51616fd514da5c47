/*
 * Holds one server reply: a return code string, an InfoDto and a payload of type T. The payload
 * lives in the field data but is read and written through getObj and setObj, with no checks.
 */
package com.weldato.xgassistant.api;

import com.weldato.xgassistant.model.response.InfoDto;

import java.io.Serializable;

public class ApiResponse<T> implements Serializable {

	private String retCode;
	private InfoDto info;
	private T data;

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

	public T getObj() {
		return data;
	}

	public void setObj(T obj) {
		this.data = obj;
	}

}
