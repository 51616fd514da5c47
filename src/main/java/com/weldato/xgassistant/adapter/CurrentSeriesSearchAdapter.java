/*
 * Shows search results for current series, with each row holding a series name and a logo. The
 * text set by search colours the first match in the series name; where the name has no match, the
 * abbreviation is searched instead. The row reuses the platform search layout and its view ids.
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
import com.weldato.xgassistant.model.response.InvestCurrentSeriesVO;
import com.weldato.xgassistant.utils.Netroid;

import java.util.List;

public class CurrentSeriesSearchAdapter extends CommonAdapter<InvestCurrentSeriesVO> {

    /**
     * Null until search is called; convert passes it to String.indexOf, which throws on null, so
     * search must run before any row is bound.
     */
    private String words;

    public CurrentSeriesSearchAdapter(Context mContext, List<InvestCurrentSeriesVO> dataList) {
        super(mContext, dataList, R.layout.layout_platform_search_item);
    }

    public void search(String words){
        this.words = words;
    }

    @Override
    public void convert(ViewHolder holder, InvestCurrentSeriesVO creditCurrentSeries, int position) throws Exception {
        if( creditCurrentSeries != null ) {
            // A new span is built for each row so that no span object is attached to two texts.
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.COLOR_TC6));
            SpannableStringBuilder styledText = new SpannableStringBuilder(creditCurrentSeries.getSeriesName());
            // Returns the first occurrence only; with the name "Alpha Plus" and words "a", pos is
            // 4, the lowercase "a" at the end of "Alpha".
            int pos = creditCurrentSeries.getSeriesName().indexOf(words);
            if(pos == -1)
            {
                // An index taken from the abbreviation does not apply to the series name, so the
                // name is coloured only where it holds the typed words at that index.
                pos = creditCurrentSeries.getSimpleNameAbbreviation().indexOf(words);
            }
            // The startsWith check makes pos + words.length() fall inside the series name, so
            // setSpan gets a range the name really holds the words in.
            if(pos != -1 && creditCurrentSeries.getSeriesName().startsWith(words, pos)) {
                styledText.setSpan(foregroundColorSpan, pos, pos + words.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((TextView) holder.getView(R.id.platformName)).setText(styledText);
            }else {
                ((TextView) holder.getView(R.id.platformName)).setText(creditCurrentSeries.getSeriesName());
            }
            // The logo is loaded on both paths, whether or not the name is highlighted.
            Netroid.getInstance(mContext).displayDraweeView(creditCurrentSeries.getLogoUrl(),(SimpleDraweeView)holder.getView(R.id.platformImg));
        }
    }
}
