package com.weldato.xgassistant.dto.member;

// 忘记密码的请求
public class ReqForgotPasswordDto {
}
