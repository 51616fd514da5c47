/*
 * Binds each monetary series search result to a row: the series name with the typed words
 * coloured, and the logo loaded through Netroid into the drawee view. search must be called with
 * the current words before rows are bound, because convert reads them.
 */
package com.weldato.xgassistant.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import cn.jiajixin.nuwa.Hack;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.holder.ViewHolder;
import com.weldato.xgassistant.model.response.InvestMonetarySeriesVO;
import com.weldato.xgassistant.utils.Netroid;

import java.util.List;

public class MonetarySeriesSearchAdapter extends CommonAdapter<InvestMonetarySeriesVO>{
    /**
     * Last words passed to search; every later bind matches them against the series name.
     */
    private String words;
    public MonetarySeriesSearchAdapter(Context mContext, List<InvestMonetarySeriesVO> dataList) {
        super(mContext, dataList, R.layout.layout_platform_search_item);
        Class<Hack> c = Hack.class;
    }

    public void search(String words){
        this.words = words;
    }

    @Override
    public void convert(ViewHolder holder, InvestMonetarySeriesVO investMonetarySeriesVO, int position) throws Exception {
        if(investMonetarySeriesVO != null){
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.COLOR_TC6));
            SpannableStringBuilder builder = new SpannableStringBuilder(investMonetarySeriesVO.getSeriesName());
            // An index taken from the abbreviation does not apply to the series name, so the
            // name is coloured only where it holds the typed words at that index.
            int index = investMonetarySeriesVO.getSeriesName().indexOf(words);
            if (index == -1) {
                index = investMonetarySeriesVO.getSimpleNameAbbreviation().indexOf(words);
            }

            // Example: name "ABC Series" and words "BC" give index 1, so characters 1 to 3 are
            // coloured. When the words are not in the name, the name is shown plain.
            if (index != -1 && investMonetarySeriesVO.getSeriesName().startsWith(words, index)) {
                // EXCLUSIVE_EXCLUSIVE keeps text inserted at either end of the span uncoloured.
                builder.setSpan(foregroundColorSpan, index, index + words.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                ((TextView)(holder.getView(R.id.platformName))).setText(builder);

            } else {
                ((TextView)(holder.getView(R.id.platformName))).setText(investMonetarySeriesVO.getSeriesName());
            }

            // The logo is set on every bind, whether or not a highlight was applied.
            Netroid.getInstance(mContext).displayDraweeView(investMonetarySeriesVO.getLogoUrl(), (SimpleDraweeView) holder.getView(R.id.platformImg));
        }

    }
}
