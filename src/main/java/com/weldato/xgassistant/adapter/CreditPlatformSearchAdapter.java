/*
 * Shows platform search results, each row with the platform name and its logo. The typed text is
 * stored by search and used in convert to colour the first place where it appears in the name.
 * Where the name has no match, the abbreviation is searched instead.
 */
package com.weldato.xgassistant.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.holder.ViewHolder;
import com.weldato.xgassistant.model.response.InvestCreditPlatformVO;
import com.weldato.xgassistant.utils.Netroid;

import java.util.List;

public class CreditPlatformSearchAdapter extends CommonAdapter<InvestCreditPlatformVO> {
    /**
     * Stays null until search is called; convert passes it to String.indexOf, which throws on
     * null, so search must run before rows are bound.
     */
    private String words;

    public CreditPlatformSearchAdapter(Context mContext, List<InvestCreditPlatformVO> dataList) {
        super(mContext, dataList, R.layout.layout_platform_search_item);
    }
    public void search(String words){
        this.words = words;
    }

    @Override
    public void convert(ViewHolder holder, InvestCreditPlatformVO platform, int position) throws Exception {
        if( platform != null ) {
            // One span is built per row, because a span object should not be shared across several
            // texts.
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.COLOR_TC6));
            SpannableStringBuilder styledText = new SpannableStringBuilder(platform.getPlatformName());
            int pos = platform.getPlatformName().indexOf(words);
            if(pos == -1)
            {
                // An index taken from the abbreviation does not apply to the platform name, so the
                // name is coloured only where it holds the typed words at that index.
                pos = platform.getSimpleNameAbbreviation().indexOf(words);
            }
            // With the name "ABC Lending" and words "Len", pos is 4, and characters 4 to 7 are
            // coloured; an index found only in the abbreviation is used only if the name holds the
            // words at that same index.
            if(pos != -1 && platform.getPlatformName().startsWith(words, pos)) {
                styledText.setSpan(foregroundColorSpan, pos, pos + words.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((TextView) holder.getView(R.id.platformName)).setText(styledText);
            }else {
                ((TextView) holder.getView(R.id.platformName)).setText(platform.getPlatformName());
            }
            // The logo is loaded on both paths, whether the name is highlighted or not.
            Netroid.getInstance(mContext).displayDraweeView(platform.getLogoUrl(),(SimpleDraweeView)holder.getView(R.id.platformImg));
        }
    }
}
