/*
 * Holds a mobile number and an int code for why a verification code is requested.
 */
package com.weldato.xgassistant.dto.member;

//申请验证码请求
public class ReqNewCaptchaDto {
	private String Mobile; // 手机号
	private int RequestType; // 请求验证码的目的

	public String getMobile() {
		return Mobile;
	}

	public void setMobile(String mobile) {
		Mobile = mobile;
	}

	public int getRequestType() {
		return RequestType;
	}

	public void setRequestType(int requestType) {
		RequestType = requestType;
	}

}
