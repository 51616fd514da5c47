package com.weldato.xgassistant.dto.member;

// 申请验证码的结果
public class NewCaptchaResultDto {
}
