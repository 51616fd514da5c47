package com.weldato.xgassistant.model.request;

/**
 * Paging of the platform tip list: page index (from 1) and page size.
 */
public class ReqTipInfoDto {
    private int pageIndex;
    private int pageSize;

    /**
     * With pages counted from 1, (2, 10) asks for the 11th to 20th tips. Nothing rejects 0 or
     * negative values.
     */
    public ReqTipInfoDto(int pageIndex, int pageSize) {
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
