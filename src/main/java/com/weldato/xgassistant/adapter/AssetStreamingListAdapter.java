/*
 * Fills one list row per liquidity bucket. It first sizes the icon, then picks the background and
 * progress drawables from the bucket's recovery type. It then writes the type description, the
 * recovered capital with no decimals, and the rate as a percentage, shown both as text and as the
 * bar's progress. Every value comes from the MyProductMobilityDto and is formatted through
 * NumberUtil before it reaches a view.
 */
package com.weldato.xgassistant.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.holder.ViewHolder;
import com.weldato.xgassistant.common.type.CaptialRecoveryDateType;
import com.weldato.xgassistant.dto.myproduct.MyProductMobilityDto;
import com.weldato.xgassistant.utils.NumberUtil;

import java.util.List;

/**
 * 资产首页--流动的Adapter
 */
public class AssetStreamingListAdapter extends
        CommonAdapter<MyProductMobilityDto> {

    public AssetStreamingListAdapter(Context context,
            List<MyProductMobilityDto> dataList) {
        super(context, dataList, R.layout.layout_asset_pandect_list_item);
    }

    @Override
    public void convert(ViewHolder holder, MyProductMobilityDto myProductMobilityDto, int position) {
        // The icon's own layout params are edited in place. The height is assigned its current
        // value, so only the width changes: integer division of application.getWidth() by 6, e.g.
        // 1080 gives 180 and 1000 gives 166.
        ViewGroup.LayoutParams laParamscontent = holder.getView(R.id.icon).getLayoutParams();
        laParamscontent.height = holder.getView(R.id.icon).getLayoutParams().height;
        laParamscontent.width = application.getWidth() / 6;
        holder.getView(R.id.icon).setLayoutParams(laParamscontent);

        if (myProductMobilityDto != null) {
            // Recovery types 1 to 4 each choose a matching button and progress drawable pair.
            // Every other value, including 0 or a negative number, gets the one-year-after pair.
            // Each branch sets both views, so a reused row never keeps another type's drawables.
            switch (myProductMobilityDto.getRecoveryType()) {
                case 1:
                    holder.getView(R.id.platform).setBackground(mContext.getResources().getDrawable(R.drawable.asset_streaming_anytime_solid_round_button));
                    ((ProgressBar) holder.getView(R.id.jindutiao)).setProgressDrawable(mContext.getResources().getDrawable(R.drawable.asset_streaming_anytime_progressbar));
                break;
                case 2:
                    holder.getView(R.id.platform).setBackground(mContext.getResources().getDrawable(R.drawable.asset_streaming_three_month_solid_round_button));
                    ((ProgressBar) holder.getView(R.id.jindutiao)).setProgressDrawable(mContext.getResources().getDrawable(R.drawable.asset_streaming_three_month_progressbar));
                    break;
                case 3:
                    holder.getView(R.id.platform).setBackground(mContext.getResources().getDrawable(R.drawable.asset_streaming_six_month_solid_round_button));
                    ((ProgressBar) holder.getView(R.id.jindutiao)).setProgressDrawable(mContext.getResources().getDrawable(R.drawable.asset_streaming_six_month_progressbar));
                    break;
                case 4:
                    holder.getView(R.id.platform).setBackground(mContext.getResources().getDrawable(R.drawable.asset_streaming_twelve_month_solid_round_button));
                    ((ProgressBar) holder.getView(R.id.jindutiao)).setProgressDrawable(mContext.getResources().getDrawable(R.drawable.asset_streaming_twelve_month_progressbar));
                    break;
                default:
                    holder.getView(R.id.platform).setBackground(mContext.getResources().getDrawable(R.drawable.asset_streaming_one_year_after_solid_round_button));
                    ((ProgressBar) holder.getView(R.id.jindutiao)).setProgressDrawable(mContext.getResources().getDrawable(R.drawable.asset_streaming_one_year_after_progressbar));
                    break;
            }
        }

        // For a null record the icon width has already been set above, but the texts and progress
        // stay as they were.
        if (myProductMobilityDto == null) {
            return;
        }

        ((TextView) holder.getView(R.id.platform_name)).setText(CaptialRecoveryDateType.CaptialRecoveryDateTypeExtend.toDescription(myProductMobilityDto.getRecoveryType()));
        ((TextView) holder.getView(R.id.jine)).setText(NumberUtil.doubleToDecimalStringWihtNoDigits(myProductMobilityDto.getRecoverCaptial()));

        // The rate is a fraction scaled to a percent, e.g. 0.0525 becomes 5.25. The text shows it
        // with three decimals, and the cast gives progress 5, dropping the fraction rather than
        // rounding.
        double baifenbi = myProductMobilityDto.getRate()*100;
        ((TextView) holder.getView(R.id.baifenbi)).setText(NumberUtil.doubleToDecimalStringWithThreeDigits_NoThousandChar(baifenbi));
        ((ProgressBar) holder.getView(R.id.jindutiao)).setProgress((int) baifenbi);
    }
}
