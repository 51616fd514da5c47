/*
 * Posts member account operations: registration, password change, user-name change, captcha
 * request and password reset. Each serializes its request DTO with the shared Jackson mapper and
 * sends it to its own endpoint. Registration and captcha replies are parsed into result DTOs. The
 * other three return the reply as a boolean through Boolean.valueOf, so only the text true counts
 * as success. Only the password change alters its input before sending, replacing both passwords
 * with their MD5 hashes.
 */
package com.weldato.xgassistant.http.controller;

import com.weldato.xgassistant.dto.member.NewCaptchaResultDto;
import com.weldato.xgassistant.dto.member.RegisterResultDto;
import com.weldato.xgassistant.dto.member.ReqForgotPasswordDto;
import com.weldato.xgassistant.dto.member.ReqModifyPasswordDto;
import com.weldato.xgassistant.dto.member.ReqModifyUserNameDto;
import com.weldato.xgassistant.dto.member.ReqNewCaptchaDto;
import com.weldato.xgassistant.dto.member.ReqRegisterMemberDto;
import com.weldato.xgassistant.exception.WebServiceException;
import com.weldato.xgassistant.common.util.EncryptMD5Util;
import com.weldato.xgassistant.utils.HttpUtil;

import java.io.IOException;
import com.weldato.xgassistant.http.util.PostRequestMark;

public class MemberOperationController {
	private static final String TAG = "MemberOperationController";
	
	public static final String POSTRegisterNewMember = HttpUtil.WEB_SERVICE_HOST_ADDRESS + "api/MemberOperation?registerNewMember";//会员注册(Post)
	
	public static final String POSTModifyPassword = HttpUtil.WEB_SERVICE_HOST_ADDRESS + "api/MemberOperation?modifyPassword";//修改密码(Post)

	public static final String POSTModifyUserName = HttpUtil.WEB_SERVICE_HOST_ADDRESS + "api/MemberOperation?modifyUserName";//修改用户名(Post)
	
	public static final String POSTNewCaptchaResultDto = HttpUtil.WEB_SERVICE_HOST_ADDRESS + "api/MemberOperation?requestCaptcha";//申请新的验证码(Post)

	public static final String POSTForgotPassword = HttpUtil.WEB_SERVICE_HOST_ADDRESS + "api/MemberOperation?forgotPassword";//忘记密码(Post)
	
	/**
	 * 会员注册
	 * @param requestField
	 * @return
	 * @throws IOException
	 * @throws IllegalStateException
	 * @throws IllegalArgumentException
	 */
	public RegisterResultDto POSTRegisterNewMember(ReqRegisterMemberDto requestField) throws IllegalArgumentException, IllegalStateException, IOException, WebServiceException {
		// The request DTO is sent exactly as the caller built it; no field is hashed here, unlike
		// in POSTModifyPassword.
		final String jsonEntity = HttpUtil.JACKSON_MAPPER.writeValueAsString(requestField);
		String json = HttpUtil.HTTP_REQUEST_STREAM_TOOL.postJSONString(PostRequestMark.POSTRegisterNewMember, POSTRegisterNewMember, null, jsonEntity);
		return HttpUtil.JACKSON_MAPPER.readValue(json, RegisterResultDto.class);	
		
	}
	
	/**
	 * 修改密码
	 * @param requestField
	 * @return
	 * @throws IOException
	 * @throws IllegalStateException
	 * @throws IllegalArgumentException
	 */
	public boolean POSTModifyPassword(ReqModifyPasswordDto requestField) throws IllegalArgumentException, IllegalStateException, IOException, WebServiceException {
		// Hashing writes back into the caller's object, so afterwards it holds hashes; passing the
		// same object again, for example on a retry, would hash the hashes.
		requestField.setOldPassword(EncryptMD5Util.encryptMD5(requestField.getOldPassword()));//用MD5加密输入的密码
		requestField.setNewPassword(EncryptMD5Util.encryptMD5(requestField.getNewPassword()));//用MD5加密修改的密码
		
		final String jsonEntity = HttpUtil.JACKSON_MAPPER.writeValueAsString(requestField);
		String json = HttpUtil.HTTP_REQUEST_STREAM_TOOL.postJSONString(PostRequestMark.POSTModifyPassword, POSTModifyPassword, null, jsonEntity);
		
		// Any reply other than the text true, in any letter case and including null, comes back as
		// false.
		return Boolean.valueOf(json);
	}
	
	/**
	 * 修改用户名
	 * @param requestField
	 * @return
	 * @throws IOException
	 * @throws IllegalStateException
	 * @throws IllegalArgumentException
	 */
	public boolean POSTModifyUserName(ReqModifyUserNameDto requestField) throws IllegalArgumentException, IllegalStateException, IOException, WebServiceException {
		// Sent unchanged; success is read from the reply with the same true-only rule as the
		// password change.
		final String jsonEntity = HttpUtil.JACKSON_MAPPER.writeValueAsString(requestField);
		String json = HttpUtil.HTTP_REQUEST_STREAM_TOOL.postJSONString(PostRequestMark.POSTModifyUserName, POSTModifyUserName, null, jsonEntity);
		
		return Boolean.valueOf(json);
	}
	
	/**
	 * 申请新的验证码
	 * @param requestField
	 * @return
	 * @throws IOException
	 * @throws IllegalStateException
	 * @throws IllegalArgumentException
	 */
	public NewCaptchaResultDto POSTNewCaptchaResultDto(ReqNewCaptchaDto requestField) throws IllegalArgumentException, IllegalStateException, IOException, WebServiceException {
		// Unlike the boolean calls, the reply is mapped into NewCaptchaResultDto, so a body
		// Jackson cannot map to that type throws from readValue instead of yielding false.
		final String jsonEntity = HttpUtil.JACKSON_MAPPER.writeValueAsString(requestField);
		String json = HttpUtil.HTTP_REQUEST_STREAM_TOOL.postJSONString(PostRequestMark.POSTNewCaptchaResultDto, POSTNewCaptchaResultDto, null, jsonEntity);
		return HttpUtil.JACKSON_MAPPER.readValue(json, NewCaptchaResultDto.class);	
		
	}
	
	/**
	 * 忘记密码
	 * @param requestField
	 * @return
	 * @throws IOException
	 * @throws IllegalStateException
	 * @throws IllegalArgumentException
	 */
	public boolean POSTForgotPassword(ReqForgotPasswordDto requestField) throws IllegalArgumentException, IllegalStateException, IOException, WebServiceException {
		// The DTO is serialized as given, with no hashing step, and the boolean result follows the
		// true-only rule.
		final String jsonEntity = HttpUtil.JACKSON_MAPPER.writeValueAsString(requestField);
		String json = HttpUtil.HTTP_REQUEST_STREAM_TOOL.postJSONString(PostRequestMark.POSTForgotPassword, POSTForgotPassword, null, jsonEntity);
		
		return Boolean.valueOf(json);
	}
}
