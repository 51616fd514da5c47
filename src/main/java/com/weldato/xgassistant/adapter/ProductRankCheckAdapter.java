/*
 * Lists platforms sorted by a letter key, each with a logo, a name and a check box. The
 * SectionIndexer methods treat a row's section as the character code of its sort letter. convert
 * shows the letter header only on the first row of each section, found by a linear scan. A row is
 * checked when chosePlatformMap holds a non-null value for its platform ID; setChosePlatformMap
 * replaces that map's contents. getSections returns null.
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
import com.weldato.xgassistant.ui.smoothcheckbox.SmoothCheckBox;
import com.weldato.xgassistant.utils.Netroid;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductRankCheckAdapter extends CommonAdapter<SortModel> implements SectionIndexer {

    /**
     * Only a non-null value matters; what the value holds is never read. The map is keyed by
     * platform ID.
     */
    private Map<Integer,Object> chosePlatformMap = new HashMap<Integer, Object>();

    public ProductRankCheckAdapter(Context mContext, List<SortModel> dataList) {
        super(mContext, dataList, R.layout.layout_productrank_chose_item);
    }

    @Override
    public void convert(ViewHolder holder, SortModel sortModel, int position) throws Exception {
        if (sortModel != null) {
            // 根据position获取分类的首字母的Char ascii值
            int section = getSectionForPosition(position);

            // 如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
            if (position == getPositionForSection(section)) {
                // The header is made visible and hidden explicitly, because rows are reused and
                // would otherwise keep the other state.
                holder.getView(R.id.category).setVisibility(View.VISIBLE);
                ((TextView) holder.getView(R.id.category)).setText(sortModel.getSortLetters());
            } else {
                holder.getView(R.id.category).setVisibility(View.GONE);
            }
            Netroid.getInstance(mContext).displayDraweeView(sortModel.getLogoUrl(), (SimpleDraweeView) holder.getView(R.id.platformImg));
            ((TextView) holder.getView(R.id.platformName)).setText(sortModel.getPlatformName());
            //选中已经添加的平台
            if (chosePlatformMap.get(sortModel.getPlatformID()) != null) {
                ((SmoothCheckBox) holder.getView(R.id.smoothCheck)).setChecked(true, false);
            } else {
                ((SmoothCheckBox) holder.getView(R.id.smoothCheck)).setChecked(false, false);
            }
        }

    }

    /**
     * Copies the caller's entries into the adapter's own map. Later edits to the caller's map do
     * not reach the adapter, and rows already drawn are not redrawn by this call.
     */
    public void setChosePlatformMap(Map<Integer,Object> map) {
        chosePlatformMap.clear();
        chosePlatformMap.putAll(map);
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Scans from the top on every call, so each bound row costs a pass over the list. The
        // first row whose upper-cased first sort letter equals the section is returned.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = mDatas.get(i).getSortLetters();
            // An empty sort string throws here; every item needs at least one character.
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }
        // Returned when no row's first letter matches the section.
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the first character's code without upper-casing it, so "A" gives 65. The header
        // test in convert matches only when this code equals the upper-cased form of the same
        // letter.
        return mDatas.get(position).getSortLetters().charAt(0);
    }
}
