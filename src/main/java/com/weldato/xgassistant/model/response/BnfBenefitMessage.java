/*
 * Holds the detail of one message as a mutable Serializable bean: each setter stores its argument
 * unchanged and each getter returns it, with no checks or derived values. Its fields match those
 * of BenefitMessageListDto without index and url, and add two notify flags, isNeedNotify and
 * isNotify. No serialVersionUID is declared, so the default one is computed from the class shape.
 * Adding, removing or retyping a field changes that value and stops instances serialized earlier
 * from being read back.
 */
package com.weldato.xgassistant.model.response;

import java.io.Serializable;

/**
 * 消息列表详情
 */

public class BnfBenefitMessage implements Serializable {

    /**
     * The numeric fields are primitives, so an unset id, platformId, displayLevel or displayWeight
     * reads 0, not null.
     */
    private int id;
    private String title;
    private String titlePicUrl;
    private String contentPicUrl;
    private String messageRelatedUrl;
    /**
     * The add, update, publish, start and close times are all unparsed Strings; no format or
     * ordering between startTime and closeTime is enforced here.
     */
    private String addTime;
    private String updateTime;
    private String publisher;
    private String publishTime;
    private String startTime;
    private String closeTime;
    /**
     * The boolean fields default to false when never set, so an absent flag cannot be told apart
     * from an explicit false.
     */
    private boolean isDisplay;
    private boolean isDelete;
    private int platformId;
    private String sharedPicUrl;
    private String sharedText;
    private int displayLevel;
    private int displayWeight;
    private boolean isOnTop;
    /**
     * The two notify flags are set independently through their own setters, so any combination of
     * true and false can be stored, for example isNotify true while isNeedNotify is false.
     */
    private boolean isNeedNotify;
    private boolean isNotify;
    private String sharedLinkUrl;

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitlePicUrl(String titlePicUrl) {
        this.titlePicUrl = titlePicUrl;
    }

    public void setContentPicUrl(String contentPicUrl) {
        this.contentPicUrl = contentPicUrl;
    }

    public void setMessageRelatedUrl(String messageRelatedUrl) {
        this.messageRelatedUrl = messageRelatedUrl;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public void setIsDisplay(boolean isDisplay) {
        this.isDisplay = isDisplay;
    }

    public void setIsDelete(boolean isDelete) {
        this.isDelete = isDelete;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    public void setSharedPicUrl(String sharedPicUrl) {
        this.sharedPicUrl = sharedPicUrl;
    }

    public void setSharedText(String sharedText) {
        this.sharedText = sharedText;
    }

    public void setDisplayLevel(int displayLevel) {
        this.displayLevel = displayLevel;
    }

    public void setDisplayWeight(int displayWeight) {
        this.displayWeight = displayWeight;
    }

    public void setIsOnTop(boolean isOnTop) {
        this.isOnTop = isOnTop;
    }

    public void setIsNeedNotify(boolean isNeedNotify) {
        this.isNeedNotify = isNeedNotify;
    }

    public void setIsNotify(boolean isNotify) {
        this.isNotify = isNotify;
    }

    public void setSharedLinkUrl(String sharedLinkUrl) {
        this.sharedLinkUrl = sharedLinkUrl;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTitlePicUrl() {
        return titlePicUrl;
    }

    public String getContentPicUrl() {
        return contentPicUrl;
    }

    public String getMessageRelatedUrl() {
        return messageRelatedUrl;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public boolean isIsDisplay() {
        return isDisplay;
    }

    public boolean isIsDelete() {
        return isDelete;
    }

    public int getPlatformId() {
        return platformId;
    }

    public String getSharedPicUrl() {
        return sharedPicUrl;
    }

    public String getSharedText() {
        return sharedText;
    }

    public int getDisplayLevel() {
        return displayLevel;
    }

    public int getDisplayWeight() {
        return displayWeight;
    }

    public boolean isIsOnTop() {
        return isOnTop;
    }

    /**
     * Under JavaBeans naming, isIsNeedNotify with setIsNeedNotify gives a property named
     * isNeedNotify, and isIsNotify gives isNotify; mappers that go through bean introspection use
     * those names as keys.
     */
    public boolean isIsNeedNotify() {
        return isNeedNotify;
    }

    public boolean isIsNotify() {
        return isNotify;
    }

    public String getSharedLinkUrl() {
        return sharedLinkUrl;
    }
}
