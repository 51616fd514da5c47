/*
 * Binds MyProductProfitDto rows of the profit list. Each row resizes the icon and renders the
 * operation date in two forms. It also shows the operation type's description and color, the
 * product name, and an up or down image chosen by profit direction. The dto is not null-checked,
 * so every row must hold a non-null item.
 */
package com.weldato.xgassistant.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.holder.ViewHolder;
import com.weldato.xgassistant.common.type.ProductOperationType;
import com.weldato.xgassistant.dto.myproduct.MyProductProfitDto;
import com.weldato.xgassistant.utils.BitmapUtil;
import com.weldato.xgassistant.utils.ColorUtil;
import com.weldato.xgassistant.utils.DateUtil;

import java.util.List;

public class AssetProfitListAdapter extends CommonAdapter<MyProductProfitDto> {

	private static final String TAG = AssetProfitListAdapter.class.getSimpleName();
	
	public AssetProfitListAdapter(Context context,
			List<MyProductProfitDto> dataList) {
		super(context, dataList, R.layout.layout_asset_profit_list_item);
	}


	@SuppressWarnings("deprecation")
	@Override
	public void convert(ViewHolder holder, MyProductProfitDto myProductProfitDto, int position) {

		// The icon width is set to one sixth of the width from the application object; the height
		// stays unchanged.
		ViewGroup.LayoutParams laParamscontent = holder.getView(R.id.icon).getLayoutParams();
		laParamscontent.height = holder.getView(R.id.icon).getLayoutParams().height;
		laParamscontent.width = application.getWidth()/6;
		holder.getView(R.id.icon).setLayoutParams(laParamscontent);

		// The converted date string is split on "-" and its second piece goes on the button. The
		// converter's output must contain a hyphen, or m[1] is out of bounds.
		String[] m = DateUtil.stringYMDToYR(DateUtil.dateToString(myProductProfitDto.getOperationTime())).split("-");
		((Button)holder.getView(R.id.date_img)).setText(m[1]);
		((TextView)holder.getView(R.id.date)).setText(DateUtil.stringYMDToYF(DateUtil.dateToString(myProductProfitDto.getOperationTime())));
		((TextView)holder.getView(R.id.product_event)).setText(ProductOperationType.ProductOperationTypeExtend.ToDescription(myProductProfitDto.getOperationType()));
		((TextView)holder.getView(R.id.product_name)).setText(myProductProfitDto.getProductName());
		((TextView)holder.getView(R.id.product_event)).setTextColor(ColorUtil.getProductOperationTypeExtend(mContext, myProductProfitDto.getOperationType()));
		((ImageView)holder.getView(R.id.zhangdie_img)).setImageResource(BitmapUtil.getAssetProfitZhangdie(myProductProfitDto.getProfitDireciton()));
	}	
}
