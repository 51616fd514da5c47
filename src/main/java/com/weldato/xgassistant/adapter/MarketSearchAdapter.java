/*
 * Shows market search results for SortModel entries. Each row gets a logo, a platform name with
 * the typed text coloured, an annual revenue range, a count of products on sale, and up to two tag
 * labels. The typed text comes from search and must be set before convert runs. Tags are a
 * comma-separated string split into at most two visible labels inside id_flowlayout.
 */
package com.weldato.xgassistant.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.holder.ViewHolder;
import com.weldato.xgassistant.model.response.SortModel;
import com.weldato.xgassistant.utils.Netroid;

import java.util.List;

public class MarketSearchAdapter extends CommonAdapter<SortModel> {
    /**
     * Null until search is called; String.indexOf throws on a null argument, so search must come
     * before binding.
     */
    private String words;
    public MarketSearchAdapter(Context context,List<SortModel> dataList) {
        super(context, dataList, R.layout.layout_market_search_item);
    }

    public void search(String words){
        this.words = words;
    }

    @Override
    public void convert(ViewHolder holder,SortModel sortModel,int position) throws  Exception{
        if(sortModel != null){
            // Unlike the other search adapters, the logo is loaded first, before the name is
            // styled.
            Netroid.getInstance(mContext).displayDraweeView(sortModel.getLogoUrl(),(SimpleDraweeView)holder.getView(R.id.platformImg));
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.COLOR_TC6));
            SpannableStringBuilder styledText = new SpannableStringBuilder(sortModel.getPlatformName());
            // With the name "Delta Fund" and words "Fund", pos is 6, so the span covers indices 6
            // to 10.
            int pos = sortModel.getPlatformName().indexOf(words);
            if(pos == -1)
            {
                // The abbreviation is searched only if the platform name has no match, and its
                // index is highlighted only where the platform name holds the words at it.
                pos = sortModel.getAbbreviation().indexOf(words);
            }
            // styledText still holds the plain platform name here, so this is the same test as
            // startsWith on the name; an index taken from the abbreviation is kept only if the
            // name holds the words at it.
            if(pos != -1 && styledText.toString().startsWith(words, pos)) {
                styledText.setSpan(foregroundColorSpan, pos, pos + words.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((TextView) holder.getView(R.id.platformName)).setText(styledText);
            }else {
                ((TextView) holder.getView(R.id.platformName)).setText(sortModel.getPlatformName());
            }
            ((TextView) holder.getView(R.id.tvTurnover)).setText(sortModel.getAnnualRevenueRange());
            ((TextView) holder.getView(R.id.tvCountSaleProduct)).setText(String.valueOf(sortModel.getCountSaleProduct()));

            // A null tags value hides both labels and the layout; a non-null one is split on
            // commas.
            if(sortModel.getTags() != null){
                // An empty tags string splits into one empty element, so it shows one blank label.
                String[] s = sortModel.getTags().split(",");
                // With one tag, the second label is hidden so a row bound earlier with two tags
                // shows no stale second tag.
                if(s.length == 1 ){
                    holder.getView(R.id.id_flowlayout).setVisibility(View.VISIBLE);
                    ((TextView) holder.getView(R.id.tvFlow1)).setVisibility(View.VISIBLE);
                    ((TextView) holder.getView(R.id.tvFlow2)).setVisibility(View.GONE);
                    ((TextView) holder.getView(R.id.tvFlow1)).setText(s[0]);
                }
                // For "safe,new", labels show "safe" and "new". Three or more pieces match neither
                // branch, so the labels keep whatever state they already had.
                if(s.length == 2 ){
                    holder.getView(R.id.id_flowlayout).setVisibility(View.VISIBLE);
                    ((TextView) holder.getView(R.id.tvFlow1)).setVisibility(View.VISIBLE);
                    ((TextView) holder.getView(R.id.tvFlow2)).setVisibility(View.VISIBLE);
                    ((TextView) holder.getView(R.id.tvFlow1)).setText(s[0]);
                    ((TextView) holder.getView(R.id.tvFlow2)).setText(s[1]);
                }
            }else {
                ((TextView) holder.getView(R.id.tvFlow1)).setVisibility(View.GONE);
                ((TextView) holder.getView(R.id.tvFlow2)).setVisibility(View.GONE);
                // The layout is hidden along with both labels so that the empty row takes no
                // space.
                holder.getView(R.id.id_flowlayout).setVisibility(View.GONE);
            }
        }
    }
}
