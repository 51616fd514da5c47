/*
 * Keeps one shared list of API strings marked as in progress, each at most once. addApi adds a
 * string, removeApi takes it out, and apiList is public so callers can read it.
 */
package com.weldato.xgassistant.utils;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录当前正在请求的Api
 * 
 */
public class ApiManagerUtil extends Application {

	public List<String> apiList = new ArrayList<String>();

	private static ApiManagerUtil instance;

	private ApiManagerUtil() {
	};

	/**
	 * 单例模式
	 */
	public static ApiManagerUtil getInstance() {

		if (instance == null) {
			// Created on the first call and shared after that.
			instance = new ApiManagerUtil();
		}
		return instance;
	}

	/**
	 * 保存当前请求的Api
	 * 
	 * @param api
	 */
	public void addApi(String api) {
		// The contains check keeps duplicates out, so one removeApi call clears an API.
		if (!apiList.contains(api)) {
			apiList.add(api);
		}

	}

	/**
	 * 移除Api
	 * 
	 * @param api
	 */
	public void removeApi(String api) {
		if (apiList.contains(api)) {
			apiList.remove(api);
		}

	}

}
