/*
 * Describes one news item: title, share link and text, source, picture URL, publish time, message
 * type and related platform names. It can be serialized, and can be built either empty or with
 * only the publish time, with the rest filled through setters.
 */
package com.weldato.xgassistant.model.response;

import cn.jiajixin.nuwa.Hack;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without declaring serialVersionUID, so the runtime derives one from the
 * class shape. Adding, removing or retyping a field changes that value, and instances stored under
 * the earlier shape will then fail to deserialize.
 */
public class PlatformNewsDto implements Serializable {

    private int id;
    private String sharedLinkUrl;
    private String sharedText;
    private String title;
    private String publishTime;
    /**
     * Serializing an instance also serializes this list, which fails with NotSerializableException
     * if the list object set here is not itself serializable.
     */
    private List<String> relatedPlatfromName;
    private String source;
    private String titlePicUrl;
    private int messageType;

    public void setId(int id) {
        this.id = id;
    }

    public void setSharedLinkUrl(String sharedLinkUrl) {
        this.sharedLinkUrl = sharedLinkUrl;
    }

    public void setSharedText(String sharedText) {
        this.sharedText = sharedText;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setRelatedPlatfromName(List<String> relatedPlatfromName) {
        this.relatedPlatfromName = relatedPlatfromName;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTitlePicUrl(String titlePicUrl) {
        this.titlePicUrl = titlePicUrl;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public int getId() {
        return id;
    }

    public String getSharedLinkUrl() {
        return sharedLinkUrl;
    }

    public String getSharedText() {
        return sharedText;
    }

    public String getTitle() {
        return title;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public List<String> getRelatedPlatfromName() {
        return relatedPlatfromName;
    }

    public String getSource() {
        return source;
    }

    public String getTitlePicUrl() {
        return titlePicUrl;
    }

    public int getMessageType() {
        return messageType;
    }

    /**
     * Sets only publishTime; every other field keeps its default, for example id 0 and title null.
     */
    public PlatformNewsDto(String publishTime){
        this.publishTime=publishTime;
        // references the Nuwa hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }
    public PlatformNewsDto(){
        // references the Nuwa hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }
}
