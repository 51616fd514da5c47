/*
 * Fills one list row per guaranteed-return purchase record: the product name, the purchase date
 * formatted by DateUtil, and the purchase amount with two decimals and a 元 suffix. It then shows
 * or hides the date according to the record's risk type. The row views come from the holder given
 * to convert.
 */
package com.weldato.xgassistant.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.holder.ViewHolder;
import com.weldato.xgassistant.common.type.ProductRiskType;
import com.weldato.xgassistant.dto.myproduct.MyProductSafeDetailDto;
import com.weldato.xgassistant.utils.DateUtil;
import com.weldato.xgassistant.common.util.NumberUtil;

import java.util.List;

/**
 * 资产首页--保本的Adapter
 */
public class AssetSafetyListDetailAdapter extends
		CommonAdapter<MyProductSafeDetailDto> {

	public AssetSafetyListDetailAdapter(Context context,
			List<MyProductSafeDetailDto> dataList) {
		super(context, dataList, R.layout.layout_asset_pandect_detail_list_item);
	}

	@Override
	public void convert(ViewHolder holder, MyProductSafeDetailDto myProductSafeDetailDto, int position) {

		// A null record returns before any view is set, so the row keeps whatever its views
		// already show.
		if (myProductSafeDetailDto == null) {
			return;
		}
		
		((TextView)holder.getView(R.id.product_name)).setText(myProductSafeDetailDto.getProductName());
		
		//理财日期
		((TextView)holder.getView(R.id.date)).setText(DateUtil.dateToString(myProductSafeDetailDto.getPurchaseTime()));
		//购买金额
		((TextView)holder.getView(R.id.jine)).setText(NumberUtil.doubleToDecimalStringWithTwoDigits(myProductSafeDetailDto.getPurchaseAmount())+"元");
		
		// Risk type 50 hides the date view. Other types show it again, so a recycled
		// row that was hidden earlier shows its date.
		switch (myProductSafeDetailDto.getRiskType()) {
			case ProductRiskType.Monetary:
				((TextView)holder.getView(R.id.date)).setVisibility(View.GONE);
				break;
			default:
				((TextView)holder.getView(R.id.date)).setVisibility(View.VISIBLE);
				break;
		}
		

	}

}
