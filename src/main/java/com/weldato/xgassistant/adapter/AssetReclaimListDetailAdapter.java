/*
 * Binds MyProductCreditProductRecoverDetailDto rows of the reclaim detail list. Each row shows the
 * product name, the recovered capital with no decimals plus 元, and the recover date as
 * DateUtil.dateToString renders it. A null item is skipped, so its row view keeps whatever it last
 * showed.
 */
package com.weldato.xgassistant.adapter;

import android.content.Context;
import android.widget.TextView;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.holder.ViewHolder;
import com.weldato.xgassistant.dto.myproduct.MyProductCreditProductRecoverDetailDto;
import com.weldato.xgassistant.utils.DateUtil;
import com.weldato.xgassistant.common.util.NumberUtil;

import java.util.List;

public class AssetReclaimListDetailAdapter extends CommonAdapter<MyProductCreditProductRecoverDetailDto> {


	public AssetReclaimListDetailAdapter(Context context,
			List<MyProductCreditProductRecoverDetailDto> dataList) {
		super(context, dataList, R.layout.layout_asset_reclaim_detail_list_item);
	}

	@Override
	public void convert(ViewHolder holder,
			MyProductCreditProductRecoverDetailDto myProductCreditProductRecoverDetailDto,
			int position) {
		
		if(myProductCreditProductRecoverDetailDto != null){
			((TextView)holder.getView(R.id.product_name)).setText(myProductCreditProductRecoverDetailDto.getProductName());
			((TextView)holder.getView(R.id.jine)).setText(NumberUtil.doubleToDecimalStringWihtNoDigits(myProductCreditProductRecoverDetailDto.getRecoveryCaptial()) + "元");
			((TextView)holder.getView(R.id.date)).setText(DateUtil.dateToString(myProductCreditProductRecoverDetailDto.getRecoverDate()));
		}
	}
}
