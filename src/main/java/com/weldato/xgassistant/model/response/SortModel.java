package com.weldato.xgassistant.model.response;

import java.io.Serializable;

/**
 * Serializable platform entry for the letter-sorted platform list; the fixed serialVersionUID
 * keeps stored or passed instances readable after field changes that stay compatible.
 */
public class SortModel implements Serializable {
    private static final long serialVersionUID = 9078622513074270412L;

    private int platformID;
    private String platformName;
    private String abbreviation;
    /**
     * First pinyin letter of the name, used to group and sort entries.
     */
    private String sortLetters; //显示数据拼音的首字母
    private int monitorContentType;
    private int monitorState;
    private int lastReadMessageId;
    private int platformMessageMaxID;
    private int monitorMessageType;
    /**
     * Position value carried with the entry; nothing here reads or keeps it in sync.
     */
    private int index;
    private String platformImgString;
    private String platformCode;
    private int monitorClock;
    private String logoUrl;
    private String tags;
    private int countSaleProduct;
    private String annualRevenueRange;
    private boolean tradeAPIAccess;

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public int getCountSaleProduct() {
        return countSaleProduct;
    }

    public void setCountSaleProduct(int countSaleProduct) {
        this.countSaleProduct = countSaleProduct;
    }

    public String getAnnualRevenueRange() {
        return annualRevenueRange;
    }

    public void setAnnualRevenueRange(String annualRevenueRange) {
        this.annualRevenueRange = annualRevenueRange;
    }

    public boolean isTradeAPIAccess() {
        return tradeAPIAccess;
    }

    public void setTradeAPIAccess(boolean tradeAPIAccess) {
        this.tradeAPIAccess = tradeAPIAccess;
    }

    public int getMonitorClock() {
        return monitorClock;
    }

    public void setMonitorClock(int monitorClock) {
        this.monitorClock = monitorClock;
    }

    public int getPlatformID() {
        return platformID;
    }

    public void setPlatformID(int platformID) {
        this.platformID = platformID;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public int getMonitorContentType() {
        return monitorContentType;
    }

    public void setMonitorContentType(int monitorContentType) {
        this.monitorContentType = monitorContentType;
    }

    public int getMonitorState() {
        return monitorState;
    }

    public void setMonitorState(int monitorState) {
        this.monitorState = monitorState;
    }

    public int getLastReadMessageId() {
        return lastReadMessageId;
    }

    public void setLastReadMessageId(int lastReadMessageId) {
        this.lastReadMessageId = lastReadMessageId;
    }

    public int getPlatformMessageMaxID() {
        return platformMessageMaxID;
    }

    public void setPlatformMessageMaxID(int platformMessageMaxID) {
        this.platformMessageMaxID = platformMessageMaxID;
    }

    public int getMonitorMessageType() {
        return monitorMessageType;
    }

    public void setMonitorMessageType(int monitorMessageType) {
        this.monitorMessageType = monitorMessageType;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getPlatformImgString() {
        return platformImgString;
    }

    public void setPlatformImgString(String platformImgString) {
        this.platformImgString = platformImgString;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    /**
     * Copies every field by hand without calling super.clone, so the class need not implement
     * Cloneable; any new field must be added here too or the copy silently drops it. Strings are
     * shared, which is fine since they are immutable.
     */
    @Override
    public SortModel clone() {
        SortModel sortModel = new SortModel();
        sortModel.platformID = this.platformID;
        sortModel.platformName = this.platformName;
        sortModel.abbreviation = this.abbreviation;
        sortModel.sortLetters = this.sortLetters;
        sortModel.monitorContentType = this.monitorContentType;
        sortModel.monitorState = this.monitorState;
        sortModel.lastReadMessageId = this.lastReadMessageId;
        sortModel.platformMessageMaxID = this.platformMessageMaxID;
        sortModel.monitorMessageType = this.monitorMessageType;
        sortModel.index = this.index;
        sortModel.platformImgString = this.platformImgString;
        sortModel.platformCode = this.platformCode;
        sortModel.monitorClock = this.monitorClock;
        sortModel.logoUrl = this.logoUrl;
        sortModel.tags = this.tags;
        sortModel.countSaleProduct = this.countSaleProduct;
        sortModel.annualRevenueRange = this.annualRevenueRange;
        sortModel.tradeAPIAccess = this.tradeAPIAccess;
        return sortModel;
    }
}
