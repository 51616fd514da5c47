package com.weldato.xgassistant.dto.myproduct;

/**
 * 我的信金回收列表的请求
 */
public class ReqMyProductCreditProductRecoverDto {
}
