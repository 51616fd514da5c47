package com.weldato.xgassistant.dto.member;

// 注册的结果
public class RegisterResultDto {
}
