package com.weldato.xgassistant.dto.member;

// 注册会员的请求
public class ReqRegisterMemberDto {
}
