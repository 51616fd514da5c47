package com.weldato.xgassistant.model;

import com.weldato.xgassistant.exception.WebServiceException;
import com.weldato.xgassistant.model.entity.ProgressReportEntity;
import com.weldato.xgassistant.model.entity.QueryErrorEntity;

import java.io.IOException;

/**
 * @description 数据加载事件监听器接口。当需要使用DataLoader来将数据查询或处理工作转移到后台线程时， 必须实现的监听器接口，它负责：
 *              （1）在后台线程中查询数据 （2）在查询成功后，对数据进一步处理
 *              （3）在上述处理成功后，通知查询结果 （4）如果在（1）或（2）执行失败，则通知失败信息
 *              （5）在上述整个过程中，如果还需要显示数据处理状态，则在每次进度发生变化时通知
 * 
 */
public interface IDataLoaderListener{
	/**
	 * 在后台线程中执行，真正查询数据的地方。
	 * 
	 * @param task
	 *            数据加载器
	 * @return 查询结果对象
	 * @throws IllegalArgumentException
	 * @throws IllegalStateException
	 * @throws IOException
	 * @throws WebServiceException
	 */
	public Object queryData(DataLoader task) throws IllegalArgumentException,IllegalStateException, IOException,WebServiceException;
	
	/**
	 * 
	 * @param result
	 * @param task
	 * @return 可以为任何对象
	 */
	public Object processData(Object result, DataLoader task);

	/**
	 * 进度发生变化时的回调处理。 
	 * @param progressReporter
	 *            进度报告
	 */
	public void doProgress(ProgressReportEntity progressReporter);

	/**
	 * 当第一阶段数据加载和第二阶段数据处理均成功时，该方法被调用以通知数据加载已经成功完成。
	 * 
	 * @param result
	 *            数据加载成功后的数据
	 */
	public void doSuccess(Object result);

	/**
	 * 数据加载错误回调，注意，如果是因为协议业务失败而造成的错误，
	 * 还需要按照接口协议作进一步的分析， 即对返回的错误码进行定位。
	 * 
	 * @param queryError
	 *            错误对象
	 */
	public void doFaild(QueryErrorEntity queryError);
}
