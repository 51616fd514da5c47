/*
 * Fills detail rows for a single liquidity bucket, whose recovery type is fixed for the whole
 * adapter when it is built. For type 1 the amount is principal plus interest; for any other type
 * it is principal alone. Both are shown with two decimals and 元, and the date view is hidden in
 * every case.
 */
package com.weldato.xgassistant.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.holder.ViewHolder;
import com.weldato.xgassistant.dto.myproduct.MyProductMobilityDetailDto;
import com.weldato.xgassistant.common.util.NumberUtil;

import java.util.List;

/**
 * 资产首页--流动的Adapter
 */
public class AssetStreamingListDetailAdapter extends
		CommonAdapter<MyProductMobilityDetailDto> {

	/**
	 * Chosen once in the constructor, this value decides which amount formula every row uses.
	 */
	private int recoverType;
	
	public AssetStreamingListDetailAdapter(Context context,
			List<MyProductMobilityDetailDto> dataList,int recoverType) {
		super(context, dataList, R.layout.layout_asset_pandect_detail_list_item);
		
		this.recoverType = recoverType;
	}

	@Override
	public void convert(ViewHolder holder, MyProductMobilityDetailDto myProductMobilityDetailDto, int position) {

		// A null record skips all binding, leaving the row's earlier content in place.
		if (myProductMobilityDetailDto != null) {
			switch (recoverType) {
			case 1:
				// 隐藏理财日期
				holder.getView(R.id.date).setVisibility(View.GONE);
				// Example: principal 1000.5 plus interest 12.25 is shown as 1012.75元.
				double amount = myProductMobilityDetailDto.getPrincipalCaptial()+myProductMobilityDetailDto.getInterestCaptial();
				((TextView) holder.getView(R.id.jine)).setText(NumberUtil.doubleToDecimalStringWithTwoDigits(amount) + "元");
				
				break;
			default:
				// 隐藏理财日期
				holder.getView(R.id.date).setVisibility(View.GONE);
				((TextView) holder.getView(R.id.jine)).setText(NumberUtil
				.doubleToDecimalStringWithTwoDigits(myProductMobilityDetailDto
							.getPrincipalCaptial()) + "元");
				break;
			}

			((TextView) holder.getView(R.id.product_name)).setText(myProductMobilityDetailDto.getProductName());
			
		}

	}
}
