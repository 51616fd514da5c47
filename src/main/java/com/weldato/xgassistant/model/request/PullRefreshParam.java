package com.weldato.xgassistant.model.request;

/**
 * Paging of a list that loads more on pull: page index (from 1) and page size.
 */
public class PullRefreshParam {
    private int pageIndex;
    private int pageSize;

    /**
     * pageIndex counts from 1, so (3, 20) asks for items 41 to 60. Zero or negative values are not
     * rejected.
     */
    public PullRefreshParam(int pageIndex, int pageSize) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
