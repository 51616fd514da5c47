/*
 * Shows credit series as checkable rows, with each item's own check flag holding its state. update
 * marks the items whose DB id appears in a given list. A tap on a row toggles its flag, and
 * getNewProductSeriesId collects the ids of the checked items in list order. Holders touched by
 * taps are also kept in a map keyed by position, which refresh empties when the list is replaced.
 */
package com.weldato.xgassistant.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.holder.DialogBidHolder;
import com.weldato.xgassistant.dto.baseentity.CreditSeriesSumDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 意向资质提醒展示选中的资质名称适配器
 *
 */
public class BidRemindAdapter extends BaseAdapter {
	private Context context;
	private List<CreditSeriesSumDto> dataList;
	/** 记录用户勾选过的项的holder */
	private Map<Integer, DialogBidHolder> map;

	/**
	 * 用于构造一个{@link BidRemindAdapter}对象.
	 *
	 */
	public BidRemindAdapter(Context context,List<CreditSeriesSumDto> dataList) {
		this.context = context;
		this.dataList = dataList;
		map = new HashMap<Integer, DialogBidHolder>();
	}

	/**
	 * 更新列表数据源并刷新列表
	 * @param dataList 新数据源
	 */
	public void refresh(List<CreditSeriesSumDto> dataList){
		this.dataList = dataList;
		// The map is keyed by position, so its entries are dropped along with the old list.
		map.clear();
		notifyDataSetChanged();
	}
	
	/**
	 * 根据传入的productSeriesId更新选择状态
	 * @param productSeriesId
	 */
	public void update(List<Integer> productSeriesId){
		// update only ever sets flags to true: items already checked stay checked. Matching ids
		// appear more than once only as a repeat of the same setting.
		if (dataList != null) {

			for (Integer serialID : productSeriesId) {
				for (CreditSeriesSumDto bean : dataList) {
					if (bean.getDBId()==serialID) {
						bean.setCheck(true);
					}
				}
			}
			
			notifyDataSetChanged();
		}
	}
	

	/**
	 * 获得选择项的id
	 * @return
	 */
	public List<Integer> getNewProductSeriesId(){
		// Example: with items of ids 3, 5 and 7 where 5 and 7 are checked, this returns [5, 7].
		// Null items are skipped, and a null list yields an empty list.
		List<Integer> productSeriesIDList = new ArrayList<Integer>();
		if (dataList != null) {
			for (CreditSeriesSumDto bean : dataList) {
				if (bean != null && bean.isCheck()) {
					productSeriesIDList.add(bean.getDBId());
				}
			}
		}
		return productSeriesIDList;
	}

	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final DialogBidHolder holder ;
		
		if (convertView == null) {
			holder = new DialogBidHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.layout_bid_list_dialog_item, null,false);
			holder.llayoutItem=(LinearLayout)convertView.findViewById(R.id.bid_dialog_item_layout);
			holder.ivCheckState = (ImageView)convertView.findViewById(R.id.check_img);
			holder.tvName = (TextView)convertView.findViewById(R.id.name);
			convertView.setTag(holder);
		}else {
			holder = (DialogBidHolder) convertView.getTag();
		}
		
		/** 赋值 */
		final CreditSeriesSumDto bean = (CreditSeriesSumDto) getItem(position);
		// For a null item the name and icon are left as the reused row had them. The listener is
		// still attached, but it writes nothing back.
		if (bean!=null) {
			holder.tvName.setText(bean.getSeriesName());
			
			// The holder's flag is reset from the item on every bind. A tap also stores its state
			// in the item, so it survives when the row is rebound.
			if (bean.isCheck()) {
				holder.isCheck = true;
    			holder.ivCheckState.setBackgroundResource(R.mipmap.check_small_on);
    		}else {
    			holder.isCheck = false;
				holder.ivCheckState.setBackgroundResource(R.mipmap.check_small_off);
    		}
		}
		
		final DialogBidHolder holder1 = holder;
		// A new listener replaces the old one on every bind, so a reused row's tap always refers
		// to the current position and item.
		holder.llayoutItem.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A tap toggles the holder, its image and the item's own check flag. The
				// holder is stored under this position in either case.
				if (holder1.isCheck) {
					holder1.ivCheckState.setBackgroundResource(R.mipmap.check_small_off);
					holder1.isCheck = false;
					map.put(position, holder1);
				}else {
					holder1.ivCheckState.setBackgroundResource(R.mipmap.check_small_on);
					holder1.isCheck = true;
					map.put(position, holder1);
				}
				if (bean != null) {
					// Writing the flag back to the item is what lets the check survive a rebind
					// and what getNewProductSeriesId reads.
					bean.setCheck(holder1.isCheck);
				}
				
			}
		});
		return convertView;
	}

}
