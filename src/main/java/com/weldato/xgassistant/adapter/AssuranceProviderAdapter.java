/*
 * Lists guarantee institutions by name using the view-holder pattern. A row is inflated only when
 * no recycled view is offered, and its name text and arrow layout are cached in an
 * AssuranceProviderHolder stored as the view's tag. Each bind then resets the name and the arrow
 * visibility from the item. refresh swaps in a new list and asks the list view to redraw.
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
import com.weldato.xgassistant.adapter.holder.AssuranceProviderHolder;
import com.weldato.xgassistant.dto.market.GuaranteeInstitutionsSumDto;

import java.util.List;

/**
 * 担保机构适配器
 *
 */
public class AssuranceProviderAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Held by reference, not copied. getCount and getItem read it directly, so it must not be
	 * null.
	 */
	private List<GuaranteeInstitutionsSumDto> dataList;
	
	public AssuranceProviderAdapter(Context context,List<GuaranteeInstitutionsSumDto> dataList) {
		this.context = context;
		this.dataList = dataList;
	}

	/**
	 * 更新列表数据源并刷新列表
	 * @param dataList 新数据源
	 */
	public void refresh(List<GuaranteeInstitutionsSumDto> dataList){
		this.dataList = dataList;
		notifyDataSetChanged();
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
		// The row id is simply the position.
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AssuranceProviderHolder holder = null;
		
		if (convertView == null) {
			holder = new AssuranceProviderHolder();
			// Inflated without a parent, which the InflateParams suppression accepts. The monitor
			// icon is hidden only here, so every reused row keeps it hidden.
			convertView = LayoutInflater.from(context).inflate(R.layout.layout_product_serial_secured_party_item, null,false);
			holder.tvAssuranceProviderName = (TextView)convertView.findViewById(R.id.name);
			((ImageView)convertView.findViewById(R.id.is_monitor)).setVisibility(View.GONE);
			holder.layoutArrowJiantou=(LinearLayout)convertView.findViewById(R.id.arrow_jiantou_layout);
			convertView.setTag(holder);
		}else {
			holder = (AssuranceProviderHolder)convertView.getTag();
		}
		
		GuaranteeInstitutionsSumDto bean = (GuaranteeInstitutionsSumDto) getItem(position);
		holder.tvAssuranceProviderName.setText(bean.getInstName());
		// Both branches set visibility, so a reused row never keeps the previous item's arrow
		// state.
		if(bean.isIsDisplay()){
			holder.layoutArrowJiantou.setVisibility(View.VISIBLE);
		}else {
			holder.layoutArrowJiantou.setVisibility(View.GONE);
		}
		return convertView;
	}
}
