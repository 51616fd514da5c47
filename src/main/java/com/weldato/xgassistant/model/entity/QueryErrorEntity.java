/*
 * Immutable error code and message pair, fixed in the constructor.
 */
package com.weldato.xgassistant.model.entity;

/**
 * 查询失败信息：错误码和错误描述（DataLoader 交给 doFaild）
 */
public class QueryErrorEntity {
	private final int code;
	private final String message;

	public QueryErrorEntity(int code, String message) {
		this.code = code;
		this.message = message;
	}
}
