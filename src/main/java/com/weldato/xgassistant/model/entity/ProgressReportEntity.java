/*
 * Immutable progress snapshot with item and step counts plus two payload objects; every field is
 * set once in the constructor and no accessor is exposed here.
 */
package com.weldato.xgassistant.model.entity;

/**
 * 进度报告：已完成数、总数和附带的数据（DataLoader 交给 doProgress）
 */
public class ProgressReportEntity {
	private final int count;
	private final int totalCount;
	private final int step;
	private final int totalStep;
	private final Object data;
	private final Object extra;

	public ProgressReportEntity(int count, int totalCount, int step, int totalStep, Object data, Object extra) {
		this.count = count;
		this.totalCount = totalCount;
		this.step = step;
		this.totalStep = totalStep;
		this.data = data;
		this.extra = extra;
	}
}
