/*
 * Binds MyProductCreditProductRecoverDto rows of the reclaim list. The icon is resized, the
 * recover date appears twice in two formats, and the recovered capital is shown with no decimals
 * and a trailing 元. The dto is not null-checked, so every row must hold a non-null item.
 */
package com.weldato.xgassistant.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.holder.ViewHolder;
import com.weldato.xgassistant.dto.myproduct.MyProductCreditProductRecoverDto;
import com.weldato.xgassistant.utils.DateUtil;
import com.weldato.xgassistant.utils.NumberUtil;

import java.util.List;

public class AssetReclaimListAdapter extends CommonAdapter<MyProductCreditProductRecoverDto> {

	private static final String TAG = AssetReclaimListAdapter.class.getSimpleName();

	public AssetReclaimListAdapter(Context context,
			List<MyProductCreditProductRecoverDto> dataList) {
		super(context, dataList, R.layout.layout_asset_reclaim_list_item);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void convert(ViewHolder holder,
			MyProductCreditProductRecoverDto myProductCreditProductRecoverDto,
			int position) {

		// The icon width becomes one sixth of the width from the application object; the height is
		// kept.
		ViewGroup.LayoutParams laParamscontent = holder.getView(R.id.icon).getLayoutParams();
		laParamscontent.height = holder.getView(R.id.icon).getLayoutParams().height;
		laParamscontent.width = application.getWidth()/6;
		holder.getView(R.id.icon).setLayoutParams(laParamscontent);
		((Button)holder.getView(R.id.date_img)).setText(DateUtil.stringYMDToYF(DateUtil.dateToString(myProductCreditProductRecoverDto.getRecoverDate())));
		((TextView)holder.getView(R.id.date)).setText(DateUtil.stringYMDToNN(DateUtil.dateToString(myProductCreditProductRecoverDto.getRecoverDate())));
		((TextView)holder.getView(R.id.huishoujine)).setText(NumberUtil.doubleToDecimalStringWihtNoDigits(myProductCreditProductRecoverDto.getRecoveryCaptial()) + "元");
	}
}
