/*
 * Binds MyProductProfitDto rows of the profit detail list. Each row shows the event description,
 * the product name and the annual revenue rate as a two-digit percent string, with an arrow to the
 * right of the rate for the profit direction. The two arrow drawables are loaded once in the
 * constructor and shared by every row.
 */
package com.weldato.xgassistant.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.holder.ViewHolder;
import com.weldato.xgassistant.common.type.ProductOperationType;
import com.weldato.xgassistant.common.type.ProfitDirection;
import com.weldato.xgassistant.dto.myproduct.MyProductProfitDto;
import com.weldato.xgassistant.common.util.NumberUtil;

import java.util.List;

public class AssetProfitListDetailAdapter extends CommonAdapter<MyProductProfitDto> {

	/**
	 * Shown for ProfitDirection.Up; downDrawable is shown for Down.
	 */
	private Drawable upDrawable;
	private Drawable downDrawable;

	public AssetProfitListDetailAdapter(Context context,
			List<MyProductProfitDto> dataList) {
		super(context, dataList, R.layout.layout_asset_profit_detail_list_item);
		// Bounds must be set because setCompoundDrawables draws with the drawable's own bounds;
		// without them the arrow would have zero size.
		upDrawable = context.getResources().getDrawable(R.mipmap.arrow_red);
		upDrawable.setBounds(0,0,upDrawable.getMinimumWidth(), upDrawable.getMinimumHeight());
		downDrawable = context.getResources().getDrawable(R.mipmap.arrow_green);
		downDrawable.setBounds(0,0,downDrawable.getMinimumWidth(), downDrawable.getMinimumHeight());
	}

	@SuppressWarnings("deprecation")
	@Override
	public void convert(ViewHolder holder, MyProductProfitDto myProductProfitDto, int position) {
		if(myProductProfitDto != null){
			((TextView)holder.getView(R.id.product_event)).setText(ProductOperationType.ProductOperationTypeExtend.ToDescription(myProductProfitDto.getOperationType()));
			((TextView)holder.getView(R.id.product_name)).setText(myProductProfitDto.getProductName());
			((TextView)holder.getView(R.id.combine_profit)).setText(NumberUtil.convertToTwoDigitsPersentStr(myProductProfitDto.getAnnualRevenueRate()));
			// The default branch clears the arrow so that a reused row view does not keep one from
			// an earlier item.
			switch(myProductProfitDto.getProfitDireciton()){
			case ProfitDirection.Up:
				((TextView)holder.getView(R.id.combine_profit)).setCompoundDrawables(null,null,upDrawable,null);
				break;
			case ProfitDirection.Down:
				((TextView)holder.getView(R.id.combine_profit)).setCompoundDrawables(null,null,downDrawable,null);
				break;
			default:
				((TextView)holder.getView(R.id.combine_profit)).setCompoundDrawables(null,null,null,null);
			}
		}				
	}	
}
