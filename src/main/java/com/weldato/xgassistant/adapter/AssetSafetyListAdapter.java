/*
 * Binds MyProductSafeDto rows using the same row layout as the asset overview list, so the view
 * ids match. The risk type picks the badge background, the progress drawable and the label text.
 * The amount is shown with three digits and no thousands separator. The purchase rate is converted
 * once by NumberUtil.rateConvert and feeds both the two-digit text and the progress bar.
 */
package com.weldato.xgassistant.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.application.BaseApplication;
import com.weldato.xgassistant.adapter.holder.ViewHolder;
import com.weldato.xgassistant.common.type.ProductRiskType;
import com.weldato.xgassistant.dto.myproduct.MyProductSafeDto;
import com.weldato.xgassistant.utils.ColorUtil;
import com.weldato.xgassistant.common.util.NumberUtil;

import java.util.List;

public class AssetSafetyListAdapter extends CommonAdapter<MyProductSafeDto> {

	public AssetSafetyListAdapter(Context context,
			List<MyProductSafeDto> dataList) {
		super(context, dataList, R.layout.layout_asset_pandect_list_item);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void convert(ViewHolder holder, MyProductSafeDto myProductSafeDto, int position) {
		ViewGroup.LayoutParams laParamscontent = holder.getView(R.id.icon).getLayoutParams();
		laParamscontent.height = holder.getView(R.id.icon).getLayoutParams().height;
		// The width comes from the BaseApplication singleton rather than the inherited application
		// field, but it is still one sixth.
		laParamscontent.width = BaseApplication.getInstance().getWidth()/6;
		holder.getView(R.id.icon).setLayoutParams(laParamscontent);

		if(null != myProductSafeDto){
			((Button)holder.getView(R.id.platform)).setBackground(ColorUtil.getAssetSafetyCircleButtonColor(mContext, myProductSafeDto.getRiskType()));
			((ProgressBar)holder.getView(R.id.jindutiao)).setProgressDrawable(ColorUtil.getAssetSafetyProgressBarColor(mContext, myProductSafeDto.getRiskType()));
			((TextView)holder.getView(R.id.platform_name)).setText(ProductRiskType.ProductRiskTypeExtend.toDescription(myProductSafeDto.getRiskType()));
			((TextView)holder.getView(R.id.jine)).setText(NumberUtil.doubleToDecimalStringWithThreeDigits_NoThousandChar(myProductSafeDto.getPurchaseAmount()));
			// The same converted value drives the text and the bar; the int cast drops the
			// fraction, so 37.9 gives progress 37.
			double baifenbi = NumberUtil.rateConvert(myProductSafeDto.getPurchaseRate());
			((TextView)holder.getView(R.id.baifenbi)).setText(NumberUtil.doubleToDecimalStringWithTwoDigits_NoThousandChar(baifenbi));
			((ProgressBar)holder.getView(R.id.jindutiao)).setProgress((int)baifenbi);
		}				
	}	
}
