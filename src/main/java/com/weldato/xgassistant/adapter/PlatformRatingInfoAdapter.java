/*
 * Binds platform rating rows for a list. Each item's logo goes to Netroid for display, its name
 * and score go into text views, and its rating chooses one of three images for each of five star
 * views. CommonAdapter receives the context, data list and row layout in the constructor, supplies
 * mContext, and calls convert with a ViewHolder that finds child views by id. A null item gets no
 * binding at all.
 */
package com.weldato.xgassistant.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.holder.ViewHolder;
import com.weldato.xgassistant.dto.response.PlatformRatingInfoVO;
import com.weldato.xgassistant.utils.Netroid;

import java.util.List;

/**
 * Adapter over PlatformRatingInfoVO items whose rows all share one layout; this subclass only
 * fills views, while the base class handles the list and row creation.
 */
public class PlatformRatingInfoAdapter extends CommonAdapter<PlatformRatingInfoVO> {
    public PlatformRatingInfoAdapter(Context context, List<PlatformRatingInfoVO> dataList) {
        // Every row is built from layout_rank_item, so that layout must contain each id looked up
        // in convert: the logo, name and score views and ivRating1 to ivRating5, with the casts
        // requiring ImageView or TextView as used.
        super(context, dataList, R.layout.layout_rank_item);
    }

    /**
     * Called per row with the item already taken from the list, so the position argument is not
     * needed here.
     */
    @Override
    public void convert(ViewHolder holder, PlatformRatingInfoVO platformRatingInfoVO, int position) {
        // A null item leaves the row's views untouched, so they keep whatever they showed before
        // this call.
        if (platformRatingInfoVO != null) {
            // The logo URL is handed to the Netroid instance obtained for mContext, which places
            // the image into the logo view.
            Netroid.getInstance(mContext).displayImage(platformRatingInfoVO.getRatingPlatformLogoUrl(), (ImageView) holder.getView(R.id.ivRatingPlatformLogoUrl));
            ((TextView) holder.getView(R.id.tvRatingPlatformName)).setText(platformRatingInfoVO.getRatingPlatformName());
            // rating is counted in half stars (0..10) over five star images
            switch (platformRatingInfoVO.getRating()) {
                // Every case sets all five star views, not only the ones that differ from rating
                // 0, so no star image from an earlier binding of the same views can remain. Rating
                // 0 puts sihchang_da_pjh2 on all five.
                case 0:
                    ((ImageView) holder.getView(R.id.ivRating1)).setImageResource(R.mipmap.sihchang_da_pjh2);
                    ((ImageView) holder.getView(R.id.ivRating2)).setImageResource(R.mipmap.sihchang_da_pjh2);
                    ((ImageView) holder.getView(R.id.ivRating3)).setImageResource(R.mipmap.sihchang_da_pjh2);
                    ((ImageView) holder.getView(R.id.ivRating4)).setImageResource(R.mipmap.sihchang_da_pjh2);
                    ((ImageView) holder.getView(R.id.ivRating5)).setImageResource(R.mipmap.sihchang_da_pjh2);
                    break;
                // Odd ratings put sihchang_da_pjhb on the star at (rating + 1) / 2; here 1 places
                // it on ivRating1, with the other four on pjh2.
                case 1:
                    ((ImageView) holder.getView(R.id.ivRating1)).setImageResource(R.mipmap.sihchang_da_pjhb);
                    ((ImageView) holder.getView(R.id.ivRating2)).setImageResource(R.mipmap.sihchang_da_pjh2);
                    ((ImageView) holder.getView(R.id.ivRating3)).setImageResource(R.mipmap.sihchang_da_pjh2);
                    ((ImageView) holder.getView(R.id.ivRating4)).setImageResource(R.mipmap.sihchang_da_pjh2);
                    ((ImageView) holder.getView(R.id.ivRating5)).setImageResource(R.mipmap.sihchang_da_pjh2);
                    break;
                // Even ratings put sihchang_da_pjh on the first rating / 2 stars and pjh2 on the
                // rest; 2 gives one pjh star followed by four pjh2.
                case 2:
                    ((ImageView) holder.getView(R.id.ivRating1)).setImageResource(R.mipmap.sihchang_da_pjh);
                    ((ImageView) holder.getView(R.id.ivRating2)).setImageResource(R.mipmap.sihchang_da_pjh2);
                    ((ImageView) holder.getView(R.id.ivRating3)).setImageResource(R.mipmap.sihchang_da_pjh2);
                    ((ImageView) holder.getView(R.id.ivRating4)).setImageResource(R.mipmap.sihchang_da_pjh2);
                    ((ImageView) holder.getView(R.id.ivRating5)).setImageResource(R.mipmap.sihchang_da_pjh2);
                    break;
                case 3:
                    ((ImageView) holder.getView(R.id.ivRating1)).setImageResource(R.mipmap.sihchang_da_pjh);
                    ((ImageView) holder.getView(R.id.ivRating2)).setImageResource(R.mipmap.sihchang_da_pjhb);
                    ((ImageView) holder.getView(R.id.ivRating3)).setImageResource(R.mipmap.sihchang_da_pjh2);
                    ((ImageView) holder.getView(R.id.ivRating4)).setImageResource(R.mipmap.sihchang_da_pjh2);
                    ((ImageView) holder.getView(R.id.ivRating5)).setImageResource(R.mipmap.sihchang_da_pjh2);
                    break;
                case 4:
                    ((ImageView) holder.getView(R.id.ivRating1)).setImageResource(R.mipmap.sihchang_da_pjh);
                    ((ImageView) holder.getView(R.id.ivRating2)).setImageResource(R.mipmap.sihchang_da_pjh);
                    ((ImageView) holder.getView(R.id.ivRating3)).setImageResource(R.mipmap.sihchang_da_pjh2);
                    ((ImageView) holder.getView(R.id.ivRating4)).setImageResource(R.mipmap.sihchang_da_pjh2);
                    ((ImageView) holder.getView(R.id.ivRating5)).setImageResource(R.mipmap.sihchang_da_pjh2);
                    break;
                // Traced for 5: 5 / 2 = 2, so stars 1 and 2 get pjh, star 3 gets pjhb because 5 is
                // odd, and stars 4 and 5 get pjh2.
                case 5:
                    ((ImageView) holder.getView(R.id.ivRating1)).setImageResource(R.mipmap.sihchang_da_pjh);
                    ((ImageView) holder.getView(R.id.ivRating2)).setImageResource(R.mipmap.sihchang_da_pjh);
                    ((ImageView) holder.getView(R.id.ivRating3)).setImageResource(R.mipmap.sihchang_da_pjhb);
                    ((ImageView) holder.getView(R.id.ivRating4)).setImageResource(R.mipmap.sihchang_da_pjh2);
                    ((ImageView) holder.getView(R.id.ivRating5)).setImageResource(R.mipmap.sihchang_da_pjh2);
                    break;
                case 6:
                    ((ImageView) holder.getView(R.id.ivRating1)).setImageResource(R.mipmap.sihchang_da_pjh);
                    ((ImageView) holder.getView(R.id.ivRating2)).setImageResource(R.mipmap.sihchang_da_pjh);
                    ((ImageView) holder.getView(R.id.ivRating3)).setImageResource(R.mipmap.sihchang_da_pjh);
                    ((ImageView) holder.getView(R.id.ivRating4)).setImageResource(R.mipmap.sihchang_da_pjh2);
                    ((ImageView) holder.getView(R.id.ivRating5)).setImageResource(R.mipmap.sihchang_da_pjh2);
                    break;
                // Rating 7 gives three pjh stars, pjhb on ivRating4, and pjh2 only on ivRating5.
                case 7:
                    ((ImageView) holder.getView(R.id.ivRating1)).setImageResource(R.mipmap.sihchang_da_pjh);
                    ((ImageView) holder.getView(R.id.ivRating2)).setImageResource(R.mipmap.sihchang_da_pjh);
                    ((ImageView) holder.getView(R.id.ivRating3)).setImageResource(R.mipmap.sihchang_da_pjh);
                    ((ImageView) holder.getView(R.id.ivRating4)).setImageResource(R.mipmap.sihchang_da_pjhb);
                    ((ImageView) holder.getView(R.id.ivRating5)).setImageResource(R.mipmap.sihchang_da_pjh2);
                    break;
                case 8:
                    ((ImageView) holder.getView(R.id.ivRating1)).setImageResource(R.mipmap.sihchang_da_pjh);
                    ((ImageView) holder.getView(R.id.ivRating2)).setImageResource(R.mipmap.sihchang_da_pjh);
                    ((ImageView) holder.getView(R.id.ivRating3)).setImageResource(R.mipmap.sihchang_da_pjh);
                    ((ImageView) holder.getView(R.id.ivRating4)).setImageResource(R.mipmap.sihchang_da_pjh);
                    ((ImageView) holder.getView(R.id.ivRating5)).setImageResource(R.mipmap.sihchang_da_pjh2);
                    break;
                case 9:
                    ((ImageView) holder.getView(R.id.ivRating1)).setImageResource(R.mipmap.sihchang_da_pjh);
                    ((ImageView) holder.getView(R.id.ivRating2)).setImageResource(R.mipmap.sihchang_da_pjh);
                    ((ImageView) holder.getView(R.id.ivRating3)).setImageResource(R.mipmap.sihchang_da_pjh);
                    ((ImageView) holder.getView(R.id.ivRating4)).setImageResource(R.mipmap.sihchang_da_pjh);
                    ((ImageView) holder.getView(R.id.ivRating5)).setImageResource(R.mipmap.sihchang_da_pjhb);
                    break;
                // 10 is the highest value handled, and every star shows sihchang_da_pjh.
                case 10:
                    ((ImageView) holder.getView(R.id.ivRating1)).setImageResource(R.mipmap.sihchang_da_pjh);
                    ((ImageView) holder.getView(R.id.ivRating2)).setImageResource(R.mipmap.sihchang_da_pjh);
                    ((ImageView) holder.getView(R.id.ivRating3)).setImageResource(R.mipmap.sihchang_da_pjh);
                    ((ImageView) holder.getView(R.id.ivRating4)).setImageResource(R.mipmap.sihchang_da_pjh);
                    ((ImageView) holder.getView(R.id.ivRating5)).setImageResource(R.mipmap.sihchang_da_pjh);
                    break;
                // Ratings below 0 or above 10 set no star image, so the five views keep what they
                // already show, while the logo, name and score are still updated.
                default:
                    break;
            }
            ((TextView) holder.getView(R.id.tvScore)).setText(platformRatingInfoVO.getScore());

        }
    }
}
