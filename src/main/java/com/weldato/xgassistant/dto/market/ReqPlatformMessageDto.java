/*
 * Carries the parameters of a platform message query: a monitor type code, a platform id, and a
 * page size and page index for paging.
 */
package com.weldato.xgassistant.dto.market;

public class ReqPlatformMessageDto {

    private int MonitoryType;
    private int PlatformId;
    private int PageSize;
    private int PageIndex;

    /**
     * The no-argument constructor leaves all four ints at 0 until they are set. This class does
     * not check that the page size or index are positive, so callers must supply valid values.
     */
    public ReqPlatformMessageDto() {
    }

    public ReqPlatformMessageDto(int monitoryType, int platformId, int pageSize, int pageIndex) {
        MonitoryType = monitoryType;
        PlatformId = platformId;
        PageSize = pageSize;
        PageIndex = pageIndex;
    }

    public int getMonitoryType() {
        return MonitoryType;
    }

    public void setMonitoryType(int monitoryType) {
        MonitoryType = monitoryType;
    }

    public int getPlatformId() {
        return PlatformId;
    }

    public void setPlatformId(int platformId) {
        PlatformId = platformId;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }
}
