/*
 * Backs a letter-sectioned list of platforms in which each row can switch risk monitoring on or
 * off. A tap on a row's monitor area stores the row and the intended operation in shared fields,
 * fills a request and starts a background loader. The loader answers through MyHandler, which
 * reads those same fields to update the matching rows, add a starred copy at the top or remove it,
 * show a toast and notify every listener in the static refreshDataList. Section headers come from
 * the first character of each row's sort letters.
 */
package com.weldato.xgassistant.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.activity.LoginActivity;
import com.weldato.xgassistant.adapter.holder.MarketHolder;
import com.weldato.xgassistant.adapter.holder.SortModel;
import com.weldato.xgassistant.dataloader.MonitorOperationDataLoader;
import com.weldato.xgassistant.dto.mymonitor.ReqAddPlatformMonitorDto;
import com.weldato.xgassistant.interfacecallback.IRefreshData;
import com.weldato.xgassistant.manager.XgUserLoginManager;
import com.weldato.xgassistant.model.DataLoader;
import com.weldato.xgassistant.model.ImageLoader;
import com.weldato.xgassistant.model.entity.QueryErrorEntity;
import com.weldato.xgassistant.utils.BitmapUtil;
import com.weldato.xgassistant.utils.HttpConnect;
import com.weldato.xgassistant.utils.ToastUtil;
import com.weldato.xgassistant.widget.RoundImageViewByXfermode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MarketBaobaoAdapter extends BaseAdapter implements SectionIndexer {

	public static final String TAG = "MarketBaobaoAdapter";
	
	private List<SortModel> sourceDataList = null;
	private Context mContext;
	/**
	 * Row whose monitor area was last tapped; MyHandler reads it when the loader replies, so it
	 * must still refer to that row until then.
	 */
	private SortModel curSelectedSortModel;
	/**
	 * 图片加载
	 */
	private ImageLoader imageLoader;
	/**
	 * Bound to handler with the AddPlatformMonitor code, so its results arrive as messages in
	 * MyHandler; its request is replaced on every tap before dataLoader3 starts it.
	 */
	private MonitorOperationDataLoader monitorOperationDataLoader;
	private DataLoader dataLoader3;
	/**
	 * 处理子线程通知的列表刷新
	 */
	private MyHandler handler;
	/**
	 * 0表示监控，1表示取消监控
	 */
	private int operationState = 0;

	public MarketBaobaoAdapter(Context mContext, List<SortModel> list) {
		
		this.mContext = mContext;
		// The list is kept by reference, so add and remove change the caller's list too.
		sourceDataList = list;
		this.imageLoader = new ImageLoader(mContext);
		// The no-argument Handler constructor binds to the current thread's Looper, so the adapter
		// must be built on a thread that has one, normally the main thread.
		handler = new MyHandler();
		monitorOperationDataLoader = new MonitorOperationDataLoader(handler,MonitorOperationDataLoader.AddPlatformMonitor,mContext);
		dataLoader3 = new DataLoader(monitorOperationDataLoader);
	}
	
	/**
	 * 当ListView数据发生变化时,调用此方法来更新ListView
	 * @param list
	 */
	public void update(List<SortModel> list){
		this.sourceDataList = list;
		notifyDataSetChanged();
	}
	

	@Override
	public int getCount() {
		// Requires a non-null list; unlike refresh, add and remove, this has no null check.
		return this.sourceDataList.size();
	}

	@Override
	public Object getItem(int position) {
		return this.sourceDataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they shift whenever add or remove moves rows.
		return position;
	}
	
	
	/**
	 * 刷新指定 项，如刷新被清除风险监控项
	 * @param sortModel
	 */
	public void refresh(SortModel sortModel){
		if(sourceDataList != null){
			for(SortModel selectSortModel : sourceDataList){
				// Matches by platform ID with == and changes only the first match in list order;
				// starred copies sit at the top after add, so they are found before later rows.
				// The list is not redrawn here; in MyHandler the add or remove that follows does
				// the notify.
				if(selectSortModel.getPlatformID()== sortModel.getPlatformID()){
					selectSortModel.setMonitorContentType(sortModel.getMonitorContentType());
					break;
				}
			}
		}
		
	}
	

	/**
	 * 
	 * 添加指定 SortModel到列表顶
	 * @param sortModel
	 */
	public void add(SortModel sortModel){
		if(sourceDataList != null){
			// Index 0 puts the new row above all others, where starred rows are grouped under one
			// header.
			sourceDataList.add(0, sortModel);
			notifyDataSetInvalidated();
		}
		
	}
	
	/**
	 * 移除指定 风险监控项，并清除对应平台项的监控状态后刷新列表
	 * @param sortModel
	 */
	public void remove(SortModel sortModel){
		if(sourceDataList != null){
			// Scans from the end and stops at the first hit, so if a platform has several starred
			// rows only the one with the highest index goes.
			for(int i = sourceDataList.size() -1; i >= 0; i--){
				if(sourceDataList.get(i).getPlatformID()== sortModel.getPlatformID() 
						&& sourceDataList.get(i).getSortLetters().equals("☆")){
					sourceDataList.remove(i);
					break;
				}
			}
			// Second pass resets the monitor type to 0 on the highest-index row that still has
			// this platform ID.
			for(int i = sourceDataList.size() -1; i >= 0; i--){
				if(sourceDataList.get(i).getPlatformID()== sortModel.getPlatformID()){
					sourceDataList.get(i).setMonitorContentType(0);
					break;
				}
			}
			notifyDataSetInvalidated();
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent){
		MarketHolder holder = null;
		if (convertView == null) {
			holder = new MarketHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_market_baobao_item, null);
			holder.ivPlatform = (RoundImageViewByXfermode) convertView.findViewById(R.id.platformImg);
			holder.tvTitle = (TextView) convertView.findViewById(R.id.platformName);
			holder.tvLetter = (TextView) convertView.findViewById(R.id.category);
			holder.ivMonitorContentType = (ImageView) convertView.findViewById(R.id.monitor_content_type);
			holder.riskMonitorLayout = (LinearLayout) convertView.findViewById(R.id.risk_monitor_layout);
			convertView.setTag(holder);
		} else {
			holder = (MarketHolder) convertView.getTag();
		}
		
		// Bound on every call, not only on inflation, because a recycled view may now show another
		// position; the listener captures this position.
		holder.riskMonitorLayout.setOnClickListener(new ViewOnClickListener(position));
		
		final SortModel mContent = sourceDataList.get(position);
		
		// Example: if this row's sort letters start with 'B', section is 66; getPositionForSection
		// returns the first row whose upper-cased first character is 66, say 4. Row 4 then shows
		// the 'B' header and later 'B' rows hide it. Starred rows share the '☆' section, so only
		// the first one shows '我的关注'.
		int section = getSectionForPosition(position);
		int pos = getPositionForSection(section);
		//如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
		if(position == pos){
			holder.tvLetter.setVisibility(View.VISIBLE);
			if(mContent.getSortLetters().equals("☆")){
				holder.tvLetter.setText("我的关注");
			}else {
				holder.tvLetter.setText(mContent.getSortLetters());
			}
		}else{
			holder.tvLetter.setVisibility(View.GONE);
		}
		imageLoader.displayImage(mContent.getPlatformImgString(), holder.ivPlatform);
		holder.tvTitle.setText(this.sourceDataList.get(position).getPlatformName());
		// Icon follows the row's monitor type, which refresh and remove change after a server
		// reply.
		holder.ivMonitorContentType.setImageResource(BitmapUtil.getMonitorContentTypeImgSourceID(mContent.getMonitorContentType()));
		return convertView;
	}
	

	@Override
	public Object[] getSections() {
		// No section labels are supplied; getView draws the headers itself.
		return null;
	}

	@Override
	public int getSectionForPosition(int position) {
		// The character code serves as the section number, e.g. 'A' gives 65.
		return sourceDataList.get(position).getSortLetters().charAt(0);
	}

	@Override
	public int getPositionForSection(int section) {
		for (int i = 0; i < getCount(); i++) {
			String sortStr = sourceDataList.get(i).getSortLetters();
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == section) {
				return i;
			}
		}
		
		// -1 when no row matches; no position equals -1, so getView then shows no header.
		return -1;
	}

	//根据操作状态来获取监控内容对应的类型值
    private int getMonitorContentType(int state){
    	int monitorContentType = 0;
    	// Operation 0 (add monitoring) maps to content type 1 and any other operation to 0; this
    	// value is sent in the request and later written into the row.
    	switch (state) {
			case 0:
				monitorContentType = 1;
				break;
	
			default:
				monitorContentType = 0;
				break;
		}
    	
    	return monitorContentType;
    }

	
	/**
	 * 点击事件
	 */
	private class ViewOnClickListener implements View.OnClickListener{
		
		private int position;
		
		public ViewOnClickListener(int position){
			this.position = position;
		}
		
		@Override
		public void onClick(View v) {
			int monitorContentType = 0;
			ReqAddPlatformMonitorDto reqAddPlatformMonitorDto = null;
			switch (v.getId()) {
				case R.id.risk_monitor_layout:
					// Logged-out users are sent to LoginActivity and no request is made.
					if(!XgUserLoginManager.getInstance().isLogined()){
						Intent intent = new Intent(mContext, LoginActivity.class);
						mContext.startActivity(intent);
					}else {
						if(!HttpConnect.isNetworkAvailable(mContext)){
							ToastUtil.showError(mContext, "网络连接失败！");
						}else {
							curSelectedSortModel = null;
							curSelectedSortModel = sourceDataList.get(position);
							// A starred row or one already monitored (type not 0) means cancel:
							// operationState 1 gives content type 0; otherwise state 0 gives
							// content type 1.
							if(curSelectedSortModel.getSortLetters().equals("☆") 
									|| curSelectedSortModel.getMonitorContentType() != 0){
								operationState = 1;
							}else {
								operationState = 0;
							}
							monitorContentType = getMonitorContentType(operationState);
							reqAddPlatformMonitorDto = new ReqAddPlatformMonitorDto();
							// 2 表示风险监控
							reqAddPlatformMonitorDto.setMonitorType(2);
							reqAddPlatformMonitorDto.setPlatformID(curSelectedSortModel.getPlatformID());
							// The product series ID is left null for this request.
							reqAddPlatformMonitorDto.setNewProductSeriesId(null);
							reqAddPlatformMonitorDto.setMonitorContentType(monitorContentType);
							
							// The loader holds one request at a time; setting it here replaces any
							// earlier one before start.
							monitorOperationDataLoader.setReqAddPlatformMonitorDto(reqAddPlatformMonitorDto);
							dataLoader3.start();
						}
					}
					break;
	
				default:
					break;
			}
		}
	}
	
	/**
	 * Static, so shared by every adapter instance; each listener is called with true after a
	 * successful add or cancel.
	 */
	public static List<IRefreshData> refreshDataList = new ArrayList<IRefreshData>();
	/**
     * 接收响应修改列表界面的回调消息，消息由其他类post到mHandler中，mHandler将其分发到handlerMessage中进行处理
     * 修改列表界面状态的方法需要在handlerMessage中编写
     */
    @SuppressLint("HandlerLeak")
	private class MyHandler extends Handler {
    	
    	 /**
         * 将线程消息转换为界面交互的响应
         */
        @Override 
        public void handleMessage(Message msg) {
            // process incoming messages here
            super.handleMessage(msg);
            switch(msg.what){
                case DataLoader.Faild:
                 	QueryErrorEntity queryErrorEntity = null;
                 	if(msg.obj != null){
                 		queryErrorEntity = (QueryErrorEntity) msg.obj;
                 	}
                 	break;
                 	
                case MonitorOperationDataLoader.AddPlatformMonitor:
                	// The loader's result is a Boolean; on false nothing changes and no toast is
                	// shown.
                	boolean result = (Boolean)msg.obj;
                	if(result){
                		int monitorContentType = getMonitorContentType(operationState);
						// The clone carries the new type into refresh and, when adding, becomes
						// the new starred row.
						SortModel sortModel = curSelectedSortModel.clone();
						sortModel.setMonitorContentType(monitorContentType);
                		refresh(sortModel);
                		switch (operationState) {
						case 0:
							//添加风险监控
							ToastUtil.showRiskSuccess(mContext, "风险监控添加成功");
							for(IRefreshData iRefreshData: refreshDataList){
			                	// Each call is wrapped so a listener that throws does not stop the
			                	// rest.
			                	try {
			                		iRefreshData.onRefreshData(true);
			                	} catch (Exception e) {
			                		
			                	}
			        		}
							// Marking the clone with '☆' groups it under the '我的关注' header once
							// add puts it at the top.
							sortModel.setSortLetters("☆");
							add(sortModel);
							break;
						default:
							//取消风险监控
							ToastUtil.showRiskSuccess(mContext, "风险监控取消成功");
							for(IRefreshData iRefreshData: refreshDataList){
			                	try {
			                		iRefreshData.onRefreshData(true);
			                	} catch (Exception e) {
			                		
			                	}
			        		}
							// Drops the starred row for this platform and clears the type on the
							// highest-index row that keeps the same ID.
							remove(curSelectedSortModel);
							break;
						}
                	}
                	
                    break;
                
                default:
                 	break;
            }
            
        }
    }

}
