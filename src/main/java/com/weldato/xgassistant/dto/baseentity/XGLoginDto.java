/*
 * Holds the seven values of a phone login request; the constructor sets every field once and there
 * are no setters, so a new object is built for each login and its values are only read back.
 */
package com.weldato.xgassistant.dto.baseentity;

/**
 * 手机登录的请求：账号、加密的密码、盐值签名和时间戳、客户端信息
 */
public class XGLoginDto {
	private String Account;
	private String Password;
	/**
	 * Sign and Stamp are stored as passed in; nothing here computes or checks them.
	 */
	private String Sign;
	private String Stamp;
	private String MobileClientId;
	private String DeviceType;
	private String DeviceToken;

	public XGLoginDto(String account, String password, String sign, String stamp, String mobileClientId,
			String deviceType, String deviceToken) {
		Account = account;
		Password = password;
		Sign = sign;
		Stamp = stamp;
		MobileClientId = mobileClientId;
		DeviceType = deviceType;
		DeviceToken = deviceToken;
	}

	public String getAccount() {
		return Account;
	}

	public String getPassword() {
		return Password;
	}

	public String getSign() {
		return Sign;
	}

	public String getStamp() {
		return Stamp;
	}

	public String getMobileClientId() {
		return MobileClientId;
	}

	public String getDeviceType() {
		return DeviceType;
	}

	public String getDeviceToken() {
		return DeviceToken;
	}
}
