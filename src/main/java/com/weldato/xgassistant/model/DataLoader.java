package com.weldato.xgassistant.model;

import com.weldato.xgassistant.model.entity.ProgressReportEntity;
import com.weldato.xgassistant.model.entity.QueryErrorEntity;

import junit.framework.Assert;

/**
 * @description Controller 层模板（MVC）
 * 
 */
public class DataLoader{
	// 查询失败
	public static final int Faild = -1;
	// 数据加载监听器对象
	private IDataLoaderListener mDataLoaderListener;
	
	// 构造函数
	public DataLoader(IDataLoaderListener listener) {
		// The listener serves as both the query source and the receiver of every callback below,
		// so it must be non-null before start() is called.
		mDataLoaderListener = listener;
	}

	// 回调函数，可以用来显示加载进度等
	public void reportProgress(int count, int totalCount, String error){
		// 创建进度报告对象
		ProgressReportEntity processReport = new ProgressReportEntity(count,totalCount,0,0,null,null);
		// Whatever the listener throws from doProgress is replaced by an assertion failure on the
		// calling thread, so the original exception and its message are lost.
		try{
			// 调用回调接口 doProgress() 将结果返回
			mDataLoaderListener.doProgress(processReport);
		}
		catch (Exception e)
		{
			Assert.assertFalse(true);// test code
		}
	}
	/**
	 * Passes a caller-built report straight through. The int overload fills in only the two
	 * counts, and its error argument is never used.
	 */
	public void reportProgress(ProgressReportEntity progressReport){
		try {
			mDataLoaderListener.doProgress(progressReport);
		} catch (Exception e) {
			// 断言程序失败
			Assert.assertFalse(true);
		}
	}
	
	// 回调函数，通知执行任务失败, 并提示失败得原因
	private void reportFaild(QueryErrorEntity queryError)
	{
		// reportFaild runs on the background thread started by start(), not on the UI thread.
		try{
			mDataLoaderListener.doFaild(queryError);
		}
		catch (Exception e)
		{
			Assert.assertFalse(true);// test code
		}
	}
	
	// QueryTask内部线程类
	private class QueryTask implements Runnable
	{
		// 构造函数
		public QueryTask(IDataLoaderListener listener, DataLoader loader) {
			mListener = listener;
			mLoader = loader;
		}
		
		// 获取IDataLoaderListener接口的对象
		private IDataLoaderListener mListener;
		// 获取DataLoader的对象
		private DataLoader mLoader;

		/**
		 * Steps run strictly in order: query, then process, then success. Each failing step
		 * reports once and stops the rest.
		 */
		@Override
		public void run()
		{
				Object result = null;
				// Any exception from queryData becomes a failure with code 0 and its message,
				// which may be null.
				try{
					//query data from DataLoader
					result = mListener.queryData(mLoader);
				}
				catch (Exception e)
				{
					// 创建异常对象
					QueryErrorEntity queryError = new QueryErrorEntity(0, e.getMessage());
					// 回调 reportFaild() 函数将异常信息返回
					mLoader.reportFaild(queryError);
					// Returning here keeps processData and doSuccess from running on a missing
					// result.
					return;
				}
				// processData receives the raw query result, and doSuccess later gets that same
				// object, not processData's return value.
				try{
					//process data from DataLoader; the return value is not used
	                mListener.processData(result,mLoader);
				}
				catch (Exception e)
				{
					QueryErrorEntity queryError = new QueryErrorEntity(0, e.getMessage());
					mLoader.reportFaild(queryError);
					return;
				}
				// A failure inside doSuccess is not reported through doFaild. It surfaces as an
				// assertion error on this thread.
				try{
					// 回调 doSuccess() 函数将查询结果返回
	                mListener.doSuccess(result);
				}
				catch (Exception e)
				{
					// 断言失败
					Assert.assertFalse(true);// test code
				}
		}
	}

	// 在新线程中执行查询任务
	public void start()
	{
		//启动远程调用线程
		new Thread(new QueryTask(mDataLoaderListener,DataLoader.this)).start();
	}
}
