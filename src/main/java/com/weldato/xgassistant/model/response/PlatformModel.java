/*
 * Carries one platform row for a list view: ids, name, the sort letter value and two flags, with
 * no logic beyond field access.
 */
package com.weldato.xgassistant.model.response;

import cn.jiajixin.nuwa.Hack;

/**
 * 平台信息（cell数据）
 */
public class PlatformModel {
    /**
     * The source id is a string while platformID is an int; the two are set independently.
     */
    private String platformSourceID;
    private int platformID;
    private String platformName;
    private String sortLetters; // 首字母的内容
    private boolean isBind;
    /**
     * A boxed Boolean, unlike isBind, so getIsCustomize returns null until it is set. Unboxing
     * that null into a boolean throws NullPointerException, so callers need a null check or must
     * set it first.
     */
    private Boolean isCustomize;//是否为自定义

    public PlatformModel() {
        // references the Nuwa hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * The isBind/setBind pair forms the JavaBeans property bind, not isBind.
     */
    public boolean isBind() {
        return isBind;
    }

    public void setBind(boolean bind) {
        isBind = bind;
    }

    public Boolean getIsCustomize() {
        return isCustomize;
    }

    public void setIsCustomize(Boolean isCustomize) {
        this.isCustomize = isCustomize;
    }

    public String getPlatformSourceID() {
        return platformSourceID;
    }

    public void setPlatformSourceID(String platformSourceID) {
        this.platformSourceID = platformSourceID;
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

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
