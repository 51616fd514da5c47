/*
 * Lists saved strategy articles with title, tags, publish time and picture, plus a hidden delete
 * button on each row. openedPosition records which row shows its button: a long press sets it, and
 * removeItem and closeOpenedSwipeItemLayout clear it. Each of these changes calls
 * notifyDataSetChanged, so getView redraws the buttons. addNewDatas fills the adapter's own list
 * at the front and addMoreDatas at the end.
 */
package com.weldato.xgassistant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weldato.xgassistant.R;
import com.weldato.xgassistant.model.response.InvestStrategyListDto;
import com.weldato.xgassistant.utils.DateUtil;
import com.weldato.xgassistant.utils.Netroid;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏的攻略列表。长按一行露出它的删除按钮（一次只开一行），点删除交给 BGAOnItemChildClickListener。
 */
public class SwipeAdapterViewAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * Owned by the adapter and never replaced. getDatas hands out this same list, so changes made
     * through it show only after notifyDataSetChanged.
     */
    private final List<InvestStrategyListDto> mDatas = new ArrayList<>();
    private BGAOnItemChildClickListener onItemChildClickListener;
    /**
     * 露出删除按钮的那一行，没有则为 -1
     */
    private int openedPosition = -1;

    public SwipeAdapterViewAdapter(Context context) {
        this.mContext = context;
    }

    public void setOnItemChildClickListener(BGAOnItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }

    public List<InvestStrategyListDto> getDatas() {
        return mDatas;
    }

    /**
     * 新数据加在最前面
     */
    public void addNewDatas(List<InvestStrategyListDto> datas) {
        // A null list adds nothing but still triggers a redraw.
        if (datas != null) {
            mDatas.addAll(0, datas);
        }
        notifyDataSetChanged();
    }

    /**
     * 下一页加在最后
     */
    public void addMoreDatas(List<InvestStrategyListDto> datas) {
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        mDatas.remove(position);
        // Reset so that the row moving into the removed position does not show a delete button.
        openedPosition = -1;
        notifyDataSetChanged();
    }

    public void closeOpenedSwipeItemLayout() {
        openedPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public InvestStrategyListDto getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_strategy_favorite_item, parent, false);
        }
        InvestStrategyListDto item = mDatas.get(position);
        ((TextView) convertView.findViewById(R.id.tvTitle)).setText(item.getTitle());
        ((TextView) convertView.findViewById(R.id.tvTags)).setText(item.getTags());
        ((TextView) convertView.findViewById(R.id.tvPublishTime)).setText(DateUtil.DisplayDate(item.getPublishTime()));
        Netroid.getInstance(mContext).displayDraweeView(item.getTitleImageUrl(), (SimpleDraweeView) convertView.findViewById(R.id.ivTitlePic));

        final View delete = convertView.findViewById(R.id.tv_item_swipe_delete);
        // A single int means at most one row shows its button. Binding every row against it also
        // hides the button on recycled rows.
        delete.setVisibility(position == openedPosition ? View.VISIBLE : View.GONE);
        // The click listener is set again on each bind, so it reports the position this view shows
        // now, not the one it was first built for.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemChildClickListener != null) {
                    onItemChildClickListener.onItemChildClick(parent, v, position);
                }
            }
        });
        // 长按由列表本身接收，行的点击仍交给列表的 OnItemClickListener
        if (parent instanceof AdapterView && ((AdapterView<?>) parent).getOnItemLongClickListener() == null) {
            ((AdapterView<?>) parent).setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> list, View view, int pos, long id) {
                    // The id equals the data position because getItemId returns the position.
                    openedPosition = (int) id;
                    notifyDataSetChanged();
                    // Returning true consumes the long press, so no item click follows it.
                    return true;
                }
            });
        }
        return convertView;
    }
}
