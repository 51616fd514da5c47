package com.weldato.xgassistant.model.entity;

import java.io.Serializable;

/**
 * 登录缓存（ACache 中 "login" 的值）
 */
public class LoginCache implements Serializable {
}
