/*
 * Runs raw SQL against the "Option.db3" database, opened at schema version 3, through one shared
 * XGAssistantDBHelper. init must be called first, because mDbHelper stays null until then and
 * every other method dereferences it. The insert, update and delete methods are identical
 * pass-throughs to execSQL with bound parameters.
 */
package com.weldato.xgassistant.manager;

import android.content.Context;
import android.database.Cursor;

import com.weldato.xgassistant.db.XGAssistantDBHelper;

public class XgAssistantDBManager {
	public static XgAssistantDBManager msXgAssistantDBManager = new XgAssistantDBManager();

	private XGAssistantDBHelper mDbHelper;

	private XgAssistantDBManager() {

	}

	public synchronized static XgAssistantDBManager getInstatnce() {
		return msXgAssistantDBManager;
	}

	// 初始化数据库。
	public void init(Context pContext) {
		mDbHelper = new XGAssistantDBHelper(pContext, "Option.db3",
				3);
	}

	// 插入方法
	public void insert(String sql, String[] params) {
		mDbHelper.getReadableDatabase().execSQL(sql, params);
	}

	// 更新方法
	public void update(String sql, String[] params) {
		mDbHelper.getReadableDatabase().execSQL(sql, params);
	}

	// 删除方法
	public void delete(String sql, String[] params) {
		mDbHelper.getReadableDatabase().execSQL(sql, params);
	}

	// 查询方法，获取行数
	public int getRows(String sql) {
		// Counts rows by stepping through the whole result, so every matching row is read; an
		// empty result returns 0.
		Cursor cursor = mDbHelper.getReadableDatabase().rawQuery(sql, null);
		int rowsCount = 0;
		while (cursor.moveToNext()) {
			rowsCount++;
		}
		// The cursor is closed here, unlike the one returned by getCursor.
		cursor.close();
		return rowsCount;
	}

	// 查询方法，获取游标
	public Cursor getCursor(String sql) {
		// The caller owns this cursor and must close it.
		return mDbHelper.getReadableDatabase().rawQuery(sql, null);
	}

	// 获取DbHelper的方法
	public XGAssistantDBHelper getDBHelper() {
		return mDbHelper;
	}
}
