package com.weldato.xgassistant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.weldato.xgassistant.R;

/**
 * A ListView that asks its listener for the next page when it is scrolled to its end. It has one
 * header row (a pull-to-refresh hint, shown only when refreshing is allowed), so the data rows
 * start at position 1, and a footer that tells whether more is loading or all has been loaded.
 */
public class CustomListViewRefresh extends ListView implements AbsListView.OnScrollListener {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private final View headerHint;
    private final TextView footer;
    private OnLoadMoreListener loadMoreListener;
    private boolean canLoadMore;
    /** a page has been asked for and has not arrived yet */
    private boolean loading;
    /** the last page has arrived; no more is asked for until onLoadMoreComplete */
    private boolean allLoaded;

    public CustomListViewRefresh(Context context) {
        this(context, null);
    }

    public CustomListViewRefresh(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public CustomListViewRefresh(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        View header = inflater.inflate(R.layout.layout_list_refresh_header, this, false);
        headerHint = header.findViewById(R.id.list_refresh_hint);
        footer = (TextView) inflater.inflate(R.layout.layout_list_load_more, this, false);
        // The header row is always added, even while its hint is hidden, so data rows always start
        // at position 1.
        addHeaderView(header, null, false);
        addFooterView(footer, null, false);
        // The refresh hint and the footer stay hidden until the caller turns them on, and with
        // canLoadMore false onScroll never asks for a page.
        setCanRefresh(false);
        setCanLoadMore(false);
        setOnScrollListener(this);
    }

    public void setOnLoadListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setCanRefresh(boolean canRefresh) {
        headerHint.setVisibility(canRefresh ? VISIBLE : GONE);
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
        footer.setVisibility(canLoadMore ? VISIBLE : GONE);
    }

    /**
     * The page asked for has arrived and more may follow.
     */
    public void onLoadMoreComplete() {
        loading = false;
        allLoaded = false;
        footer.setText(R.string.list_load_more);
    }

    /**
     * The page asked for has arrived and it was the last one.
     */
    public void onLoadComplete() {
        loading = false;
        allLoaded = true;
        footer.setText(R.string.list_load_all);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Header and footer always count in totalItemCount: 1 header, 1 footer and 0 rows give 2,
        // which is not more than 2, so an empty list asks for nothing.
        boolean hasData = totalItemCount > getHeaderViewsCount() + getFooterViewsCount();
        if (canLoadMore && !loading && !allLoaded && loadMoreListener != null && hasData
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            // This is set before the listener runs, so a listener that calls onLoadMoreComplete or
            // onLoadComplete at once is not overwritten, and later onScroll calls do not ask
            // again.
            loading = true;
            footer.setText(R.string.list_loading);
            loadMoreListener.onLoadMore();
        }
    }
}
