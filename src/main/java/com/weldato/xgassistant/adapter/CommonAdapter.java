/*
 * Base for list adapters whose rows all share one layout. getView gets a recycled or new row
 * through ViewHolder and hands it, with the item at that position, to the subclass's convert. The
 * list is the caller's own object, kept by reference: refresh swaps it and add appends into it,
 * and each then calls notifyDataSetChanged.
 */
package com.weldato.xgassistant.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.weldato.xgassistant.adapter.holder.ViewHolder;

import java.util.List;

/**
 * 通用列表适配器：每行用同一个布局，子类在 convert 里把一条数据填进这一行。
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mDatas;
    private final int mItemLayoutId;

    public CommonAdapter(Context context, List<T> datas, int itemLayoutId) {
        this.mContext = context;
        this.mDatas = datas;
        this.mItemLayoutId = itemLayoutId;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view shows no rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mItemLayoutId);
        try {
            // A failing convert is only logged, and the row is still returned, possibly still
            // showing a recycled row's old contents.
            convert(holder, getItem(position), position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return holder.getConvertView();
    }

    /**
     * 换成新的数据
     */
    public void refresh(List<T> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    /**
     * 在末尾追加一页数据
     */
    public void add(List<T> datas) {
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    public abstract void convert(ViewHolder holder, T item, int position) throws Exception;
}
