/*
 * Binds each BenefitMessageListDto to a benefit message row: the title goes into a TextView and
 * the title picture URL is handed to Netroid with the row's SimpleDraweeView, so Netroid does the
 * image loading. A null element leaves the row untouched.
 */
package com.weldato.xgassistant.adapter;

import android.content.Context;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.holder.ViewHolder;
import com.weldato.xgassistant.model.response.BenefitMessageListDto;
import com.weldato.xgassistant.utils.Netroid;

import java.util.List;

public class BenefitMessageAdapter extends CommonAdapter<BenefitMessageListDto> {
    public BenefitMessageAdapter(Context mContext, List<BenefitMessageListDto> dataList) {
        super(mContext, dataList, R.layout.layout_benefitmessage_item);
    }

    @Override
    public void convert(ViewHolder holder, BenefitMessageListDto benefitMessage, int position) {
        if( benefitMessage != null ) {
            ((TextView)holder.getView(R.id.tvTitle)).setText(benefitMessage.getTitle());
            // mContext is inherited from CommonAdapter and is the context given to the
            // constructor.
            Netroid.getInstance(mContext).displayDraweeView(benefitMessage.getTitlePicUrl(),(SimpleDraweeView)holder.getView(R.id.ivTitlePic));
        }
    }
}
