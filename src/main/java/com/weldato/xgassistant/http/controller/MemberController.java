/*
 * Talks to the member login endpoints. Password login first fetches a salt record for the account
 * through SaltController, hashes the typed password with MD5 and posts a rebuilt login DTO.
 * Third-party login posts the caller's DTO unchanged. Both logins parse the reply into an
 * XGAccountDto; when it is non-null they mark the shared XgUserLoginManager singleton as logged in
 * and stamp the session with the current time. Sign-out is a bare GET whose result only reports
 * whether the request threw.
 */
package com.weldato.xgassistant.http.controller;

import com.weldato.xgassistant.dto.baseentity.XGAccountDto;
import com.weldato.xgassistant.dto.baseentity.XGLoginDto;
import com.weldato.xgassistant.dto.baseentity.XGSaltDto;
import com.weldato.xgassistant.dto.baseentity.XGThirdLoginDto;
import com.weldato.xgassistant.exception.WebServiceException;
import com.weldato.xgassistant.manager.XgUserLoginManager;
import com.weldato.xgassistant.utils.DateUtil;
import com.weldato.xgassistant.common.util.EncryptMD5Util;
import com.weldato.xgassistant.utils.HttpUtil;
import com.weldato.xgassistant.utils.LogUtil;

import java.io.IOException;
import com.weldato.xgassistant.http.util.PostRequestMark;

public class MemberController {
	private static final String TAG = "MemberController";
	
	public static final String PostMobileLogin = HttpUtil.WEB_SERVICE_HOST_ADDRESS + "api/Member?mobileLogin";//手机登录（Post）
	
	public static final String PostThirdMobileLogin = HttpUtil.WEB_SERVICE_HOST_ADDRESS + "api/Member?thirdLogin";//第三方手机登录（Post）

	public static final String GetSignOut = HttpUtil.WEB_SERVICE_HOST_ADDRESS + "api/Member?signOut";
	
	/**
	 * 手机登录
	 * @param loginInfo 
	 * @return XGAccountDto
	 * @throws IOException
	 * @throws IllegalStateException
	 * @throws IllegalArgumentException
	 */
	public XGAccountDto PostMobileLogin(XGLoginDto loginInfo) throws IllegalArgumentException, IllegalStateException, IOException, WebServiceException {
		// Any failure of the salt request propagates before the password is hashed or the login is
		// posted.
		XGSaltDto salt = getSalt(loginInfo.getAccount());//获取盐
		
		String encryptPassword = EncryptMD5Util.encryptMD5(loginInfo.getPassword());//用MD5加密输入的密码
		
		// A fresh DTO is built so the caller's loginInfo keeps its plain password; the salt's sign
		// and stamp travel as separate fields and are not mixed into the hash here.
		XGLoginDto login = new XGLoginDto(loginInfo.getAccount(), encryptPassword, salt.getSign(), salt.getStamp(), 
				loginInfo.getMobileClientId(),loginInfo.getDeviceType(),loginInfo.getDeviceToken());

		final String jsonEntity = HttpUtil.JACKSON_MAPPER.writeValueAsString(login);
		String jsonString = HttpUtil.HTTP_REQUEST_STREAM_TOOL.postJSONString(PostRequestMark.PostMobileLogin, PostMobileLogin, null,
				jsonEntity);
		XGAccountDto account = HttpUtil.JACKSON_MAPPER.readValue(jsonString, XGAccountDto.class);
		// Login state changes only on a non-null account; network and parse errors throw earlier
		// and leave it as it was.
		if(account != null) {
			XgUserLoginManager.getInstance().setLogined(true);
			XgUserLoginManager.getInstance().setLoginSession(DateUtil.getCurrDateTime());
		}
		return account;
	}
	
	/**
	 * 获取盐值
	 * @param memberNo
	 * @return
	 * @throws IOException
	 * @throws IllegalStateException
	 * @throws IllegalArgumentException
	 */
	private XGSaltDto getSalt(String memberNo) throws IllegalArgumentException, IllegalStateException, IOException, WebServiceException {
		return new SaltController().Get(memberNo);
	}
	
	/**
	 * 第三方手机登录
	 * @param loginInfo
	 * @return
	 * @throws IOException
	 * @throws IllegalStateException
	 * @throws IllegalArgumentException
	 */
	public XGAccountDto PostThirdMobileLogin(XGThirdLoginDto loginInfo) throws IllegalArgumentException, IllegalStateException, IOException, WebServiceException {
		final String jsonEntity = HttpUtil.JACKSON_MAPPER.writeValueAsString(loginInfo);
		String jsonString = HttpUtil.HTTP_REQUEST_STREAM_TOOL.postJSONString(PostRequestMark.PostThirdMobileLogin, PostThirdMobileLogin, null,
				jsonEntity);
		XGAccountDto account = HttpUtil.JACKSON_MAPPER.readValue(jsonString, XGAccountDto.class);
		if(account != null) {
			XgUserLoginManager.getInstance().setLogined(true);
			XgUserLoginManager.getInstance().setLoginSession(DateUtil.getCurrDateTime());
		}
		return account;
	}
	
	/**
	 * 用户登出
	 * @return
	 */
	public boolean GetSignOut() {
		// Returns true as soon as the GET completes, whatever the body says; the four listed
		// exceptions are logged and mapped to false, and the login flags in XgUserLoginManager are
		// left untouched.
		try {
			HttpUtil.HTTP_REQUEST_STREAM_TOOL.getJSONString(GetSignOut, null, null);
			return true;
		} catch (IllegalArgumentException | IllegalStateException
				| IOException | WebServiceException e) {
			System.err.println(e.getMessage());
			LogUtil.d(TAG,e.getMessage());
		}
		return false;
	}
}
