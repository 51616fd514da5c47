/*
 * Lists SortModel platforms grouped by the first character of their sort letters, with a letter
 * header above the first row of each group. The sections are character codes:
 * getSectionForPosition gives the code of a row's first sort letter, and getPositionForSection
 * scans for the first row whose upper-cased letter has that code. The rest of each row shows logo,
 * name, sale count, revenue range and up to two comma-separated tags.
 */
package com.weldato.xgassistant.adapter;

import android.content.Context;
import android.view.View;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.holder.ViewHolder;
import com.weldato.xgassistant.model.response.SortModel;
import com.weldato.xgassistant.utils.Netroid;

import java.util.List;

/**
 * SectionIndexer is used here only for its two position and section lookups; getSections gives no
 * section array.
 */
public class MarketWangDaiAdapter extends CommonAdapter<SortModel> implements SectionIndexer {
    public MarketWangDaiAdapter(Context context,List<SortModel> dataList) {
        super(context, dataList, R.layout.layout_market_item);
    }

    @Override
    public void convert(ViewHolder holder,SortModel sortModel,int position){
        if(sortModel != null){
            // The section is the char code of the first sort letter, so "B" gives 66.
            int section = getSectionForPosition(position);
            // show the letter header only on the first item of each section
            if(position == getPositionForSection(section)){
                // The header text is the whole sort letters string, not just the first character.
                holder.getView(R.id.category).setVisibility(View.VISIBLE);
                ((TextView)holder.getView(R.id.category)).setText(sortModel.getSortLetters());
            }else{
                // Rows that are not first in their group hide the header, so a reused view shows
                // no leftover letter.
                holder.getView(R.id.category).setVisibility(View.GONE);
            }
            // The logo, name, sale count and revenue range are set for every non-null row, apart
            // from the header logic.
            Netroid.getInstance(mContext).displayDraweeView(sortModel.getLogoUrl(),(SimpleDraweeView)holder.getView(R.id.platformImg));
            ((TextView)holder.getView(R.id.platformName)).setText(sortModel.getPlatformName());

            ((TextView)holder.getView(R.id.tvCountSaleProduct)).setText(String.valueOf(sortModel.getCountSaleProduct()));
            ((TextView)holder.getView(R.id.tvTurnover)).setText(sortModel.getAnnualRevenueRange());
            // The tag handling is the same as in the market search rows: null hides everything,
            // one piece shows one label, two pieces show both.
            if(sortModel.getTags() != null){
                String[] s = sortModel.getTags().split(",");
                // With one tag, the second label is hidden in case the view held two before.
                if(s.length == 1 ){
                    holder.getView(R.id.id_flowlayout).setVisibility(View.VISIBLE);
                    ((TextView) holder.getView(R.id.tvFlow1)).setVisibility(View.VISIBLE);
                    ((TextView) holder.getView(R.id.tvFlow2)).setVisibility(View.GONE);
                    ((TextView) holder.getView(R.id.tvFlow1)).setText(s[0]);
                }
                // Three or more pieces match neither branch, leaving the labels as they were.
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
                // The layout is hidden as well, so an untagged row takes no space for labels.
                holder.getView(R.id.id_flowlayout).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public Object[] getSections() {
        // No section objects are given, so anything that reads them gets null.
        return null;
    }

    @Override
    public int getSectionForPosition(int position) {
        // The first char is not upper-cased here, while getPositionForSection upper-cases it. For
        // "b" the section is 98, no upper-cased char equals 98, the lookup returns -1, and that
        // row's header stays hidden.
        return mDatas.get(position).getSortLetters().charAt(0);
    }

    @Override
    public int getPositionForSection(int section) {
        // This is a linear scan over all rows on each call, and convert calls it once per bound
        // row.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = mDatas.get(i).getSortLetters();
            // An empty sort letters string makes charAt(0) throw here, just as it does in
            // getSectionForPosition.
            char firstChar = sortStr.toUpperCase().charAt(0);
            // The first matching index in list order is returned, so the header marks the start of
            // the group only when mDatas is grouped by letter.
            if (firstChar == section) {
                return i;
            }
        }
        // -1 never equals a row position, so convert hides the header when no row matches.
        return -1;
    }

}
