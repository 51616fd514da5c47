/*
 * Binds each MyProductSumDetailDto row of the asset overview detail list. The product name is
 * always shown, while the amount depends on product type. WangDai rows show the purchase date and
 * the amount still waiting to be recovered. BaoBao rows hide the date and show the purchase amount
 * plus interest. Amounts use two decimal digits and a trailing 元.
 */
package com.weldato.xgassistant.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.holder.ViewHolder;
import com.weldato.xgassistant.common.type.ProductType;
import com.weldato.xgassistant.dto.myproduct.MyProductSumDetailDto;
import com.weldato.xgassistant.utils.DateUtil;
import com.weldato.xgassistant.common.util.NumberUtil;

import java.util.List;

public class AssetPandectListDetailAdapter extends CommonAdapter<MyProductSumDetailDto> {

	public AssetPandectListDetailAdapter(Context context,
			List<MyProductSumDetailDto> dataList) {
		super(context, dataList, R.layout.layout_asset_pandect_detail_list_item);
	}

	@Override
	public void convert(ViewHolder holder, MyProductSumDetailDto myProductSumDetailDto, int position) {
		
		if(null != myProductSumDetailDto){
			// Types other than WangDai and BaoBao set neither date nor amount, so those views keep
			// what the row view last held.
			switch(myProductSumDetailDto.getProductType()){
			case ProductType.WangDai:
				holder.getView(R.id.date).setVisibility(View.VISIBLE);
				((TextView)holder.getView(R.id.date)).setText(DateUtil.dateToString(myProductSumDetailDto.getPurchaseTime()));
				((TextView)holder.getView(R.id.jine)).setText(NumberUtil.doubleToDecimalStringWithTwoDigits(myProductSumDetailDto.getWaitRecoverAmount()) + "元");
				break;
			case ProductType.BaoBao:
				holder.getView(R.id.date).setVisibility(View.GONE);
				// For example, a purchase of 1000.0 with interest of 12.5 gives 1012.5, which is
				// formatted with two digits and suffixed with 元.
				double amount = myProductSumDetailDto.getPurchaseAmount() + myProductSumDetailDto.getInterestCaptial();						
				((TextView)holder.getView(R.id.jine)).setText(NumberUtil.doubleToDecimalStringWithTwoDigits(amount) + "元");
				break;
			}
			
			((TextView)holder.getView(R.id.product_name)).setText(myProductSumDetailDto.getProductName());

		}
		
	}

}
