/*
 * Checked exception whose message lives in its own field rather than in Exception, with getMessage
 * overridden to return that field.
 */
package com.weldato.xgassistant.exception;

public class WebServiceException extends Exception {
	private static final long serialVersionUID = -9209249571468453691L;
	private String message;

	public WebServiceException(String msg) {
		this.message = msg;
	}

	@Override
	public String getMessage() {
		return message;
	}
}
