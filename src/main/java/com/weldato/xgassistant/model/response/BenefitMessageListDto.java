/*
 * Carries one entry of a message list as a mutable Serializable bean whose setters store arguments
 * unchanged and whose getters return them. Besides the message fields it keeps an index and a url,
 * declared apart from the rest. Declaration order has no effect, because every field is reached
 * only through its own getter and setter. Its message fields are the same as those of
 * BnfBenefitMessage except for the two notify flags, which it lacks. Index and url have no
 * counterpart in BnfBenefitMessage, so they are the fields to watch when copying between the two
 * types.
 */
package com.weldato.xgassistant.model.response;

import java.io.Serializable;

public class BenefitMessageListDto implements Serializable {

    /**
     * index is a plain int with no link to id; left unset it reads 0, which cannot be told apart
     * from an explicit 0.
     */
    private int index;
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    private String url;

    /**
     * The remaining numeric fields are primitives too, so any that is left unset reads back as 0
     * rather than null.
     */
    private int id;
    private String title;
    private String titlePicUrl;
    private String contentPicUrl;
    private String messageRelatedUrl;
    /**
     * All five time values (add, update, publish, start, close) are unparsed Strings, so nothing
     * here checks their format or that startTime comes before closeTime.
     */
    private String addTime;
    private String updateTime;
    private String publisher;
    private String publishTime;
    private String startTime;
    private String closeTime;
    /**
     * isDisplay and isDelete are independent flags set through separate setters, so any
     * combination of the two can be stored.
     */
    private boolean isDisplay;
    private boolean isDelete;
    private int platformId;
    private String sharedPicUrl;
    private String sharedText;
    /**
     * displayLevel and displayWeight are stored as given, with no range or ordering applied here;
     * left unset, both read 0.
     */
    private int displayLevel;
    private int displayWeight;
    private boolean isOnTop;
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

    /**
     * JavaBeans introspection names these boolean properties isDisplay, isDelete and isOnTop, from
     * the isIs getters paired with the setIs setters, so those are the keys a bean-based mapper
     * uses.
     */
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

    public String getSharedLinkUrl() {
        return sharedLinkUrl;
    }
}
