/*
 * Binds each MyProductSumDto row of the asset overview list. The icon is resized to one sixth of
 * the application's reported width. The badge and progress bar are colored by product type, and
 * the type description, purchase amount and purchase share are shown. The purchase rate is scaled
 * by 100, rounded, shown as text and cut to an int for the progress bar.
 */
package com.weldato.xgassistant.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.holder.ViewHolder;
import com.weldato.xgassistant.common.type.ProductType;
import com.weldato.xgassistant.dto.myproduct.MyProductSumDto;
import com.weldato.xgassistant.utils.NumberUtil;

import java.util.List;

public class AssetPandectListAdapter extends CommonAdapter<MyProductSumDto> {

    public static final String TAG = AssetPandectListAdapter.class.getSimpleName();

	public AssetPandectListAdapter(Context context,
			List<MyProductSumDto> dataList) {
		super(context, dataList, R.layout.layout_asset_pandect_list_item);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void convert(ViewHolder holder, MyProductSumDto myProductSumDto, int position) {

		// Only the icon width really changes, to one sixth of the width from the application
		// object; the height is written back as it was.
		ViewGroup.LayoutParams laParamscontent = holder.getView(R.id.icon).getLayoutParams();
		laParamscontent.height = holder.getView(R.id.icon).getLayoutParams().height;
		laParamscontent.width = application.getWidth()/6;
		holder.getView(R.id.icon).setLayoutParams(laParamscontent);

		if(null != myProductSumDto){
            // Only WangDai and BaoBao set colors. Any other type leaves the badge background and
            // progress drawable as the row view already had them.
            switch(myProductSumDto.getProductType()){
                case ProductType.WangDai:
                    holder.getView(R.id.platform).setBackgroundResource(R.drawable.blue_solid_round_button);
                    ((ProgressBar)holder.getView(R.id.jindutiao)).setProgressDrawable(mContext.getResources().getDrawable(R.drawable.blue_progressbar));
                    break;
                case ProductType.BaoBao:
                    holder.getView(R.id.platform).setBackgroundResource(R.drawable.red_solid_round_button);
                    ((ProgressBar)holder.getView(R.id.jindutiao)).setProgressDrawable(mContext.getResources().getDrawable(R.drawable.red_progressbar));
                    break;
                default:
                    break;
            }
			((TextView)holder.getView(R.id.platform_name)).setText(ProductType.ProductTypeExtend.toDescription_1(myProductSumDto.getProductType()));
			((TextView)holder.getView(R.id.jine)).setText(NumberUtil.doubleToDecimalStringWithThreeDigits_NoThousandChar(myProductSumDto.getPurchaseAmount()));
            // The rate is multiplied by 100 before rounding to two places. A stored 0.25 gives
            // 25.0, which String.valueOf shows as "25.0" and which sets progress 25; the int cast
            // drops any fraction.
            double baifenbi = NumberUtil.round(myProductSumDto.getPurchaseRate() * 100, 2);
            ((TextView)holder.getView(R.id.baifenbi)).setText(String.valueOf(baifenbi));
            ((ProgressBar)holder.getView(R.id.jindutiao)).setProgress((int)baifenbi);
		}

	}
}
