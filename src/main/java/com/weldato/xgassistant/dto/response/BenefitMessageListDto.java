/*
 * Carries one benefit message in two ways. Jackson 1.x fills the fields from the JSON keys named
 * by @JsonProperty, and Android's Parcelable contract lets the filled object be flattened into a
 * Parcel and rebuilt elsewhere. writeToParcel and the Parcel constructor walk the same nineteen
 * fields in the same order, and the platform calls CREATOR to run that constructor. Time fields
 * are plain strings and are never parsed here.
 */
package com.weldato.xgassistant.dto.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonProperty;

@SuppressWarnings("unused")
public class BenefitMessageListDto implements Parcelable {

    @JsonProperty("id")
    private int id;
    @JsonProperty("title")
    private String title;
    @JsonProperty("content")
    private String content;
    @JsonProperty("titlePicUrl")
    private String titlePicUrl;
    @JsonProperty("contentPicUrl")
    private String contentPicUrl;
    @JsonProperty("messageRelatedUrl")
    private String messageRelatedUrl;
    @JsonProperty("addTime")
    private String addTime;
    /**
     * updateTime is filled only by Jackson or by the Parcel constructor, and writeToParcel carries
     * it across.
     */
    @JsonProperty("updateTime")
    private String updateTime;
    @JsonProperty("publisher")
    private String publisher;
    @JsonProperty("publishTime")
    private String publishTime;
    @JsonProperty("startTime")
    private String startTime;
    @JsonProperty("closeTime")
    private String closeTime;
    @JsonProperty("displayFlag")
    private boolean displayFlag;
    @JsonProperty("deleteFlag")
    private boolean deleteFlag;
    /**
     * platformType and platformId are boxed Integers, so they stay null when the JSON omits them.
     * The primitive fields in the same situation fall back to 0 or false.
     */
    @JsonProperty("platformType")
    private Integer platformType;
    @JsonProperty("platformId")
    private Integer platformId;
    @JsonProperty("sharedPicUrl")
    private String sharedPicUrl;
    @JsonProperty("sharedText")
    private String sharedText;
    @JsonProperty("sharedLinkUrl")
    private String sharedLinkUrl;

    public void setContentPicUrl(String contentPicUrl) {
        this.contentPicUrl = contentPicUrl;
    }

    public void setSharedLinkUrl(String sharedLinkUrl) {
        this.sharedLinkUrl = sharedLinkUrl;
    }

    public void setSharedText(String sharedText) {
        this.sharedText = sharedText;
    }

    public void setMessageRelatedUrl(String messageRelatedUrl) {
        this.messageRelatedUrl = messageRelatedUrl;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setDisplayFlag(boolean displayFlag) {
        this.displayFlag = displayFlag;
    }

    /**
     * The int parameter autoboxes into the Integer field, so this setter can never store null.
     */
    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public void setPlatformType(int platformType) {
        this.platformType = platformType;
    }

    public void setTitlePicUrl(String titlePicUrl) {
        this.titlePicUrl = titlePicUrl;
    }

    public void setDeleteFlag(boolean deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getContentPicUrl() {
        return contentPicUrl;
    }

    public String getSharedLinkUrl() {
        return sharedLinkUrl;
    }

    public String getSharedText() {
        return sharedText;
    }

    public String getMessageRelatedUrl() {
        return messageRelatedUrl;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public boolean isDisplayFlag() {
        return displayFlag;
    }

    /**
     * The Integer field is unboxed on return, so it must be non-null when this is called; a null
     * value throws NullPointerException here.
     */
    public int getPlatformId() {
        return platformId;
    }

    public String getPublisher() {
        return publisher;
    }

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public String getCloseTime() {
        return closeTime;
    }

    /**
     * Unboxes the Integer field just as getPlatformId does, with the same non-null precondition.
     */
    public int getPlatformType() {
        return platformType;
    }

    public String getTitlePicUrl() {
        return titlePicUrl;
    }

    public boolean isDeleteFlag() {
        return deleteFlag;
    }

    public String getAddTime() {
        return addTime;
    }

    
    /**
     * Returns 0 because nothing written to the Parcel is a file descriptor or another special
     * object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of these writes is the wire format. The Parcel constructor reads by position with
     * no keys, so adding, removing or reordering a write without the matching read shifts every
     * later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.titlePicUrl);
        dest.writeString(this.contentPicUrl);
        dest.writeString(this.messageRelatedUrl);
        dest.writeString(this.addTime);
        dest.writeString(this.updateTime);
        dest.writeString(this.publisher);
        dest.writeString(this.publishTime);
        dest.writeString(this.startTime);
        dest.writeString(this.closeTime);
        // Each boolean takes one byte: true is written as 1 and false as 0.
        dest.writeByte(this.displayFlag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.deleteFlag ? (byte) 1 : (byte) 0);
        // writeValue stores a type tag before the value, so a null Integer is written as a null
        // marker and comes back as null instead of 0.
        dest.writeValue(this.platformType);
        dest.writeValue(this.platformId);
        dest.writeString(this.sharedPicUrl);
        dest.writeString(this.sharedText);
        dest.writeString(this.sharedLinkUrl);
    }
    
    /**
     * Jackson needs this no-argument constructor to create the object before calling setters. Once
     * the Parcel constructor is declared, Java no longer supplies an implicit default constructor.
     */
    public BenefitMessageListDto() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Being protected, it is
     * reached from outside through CREATOR.
     */
    protected BenefitMessageListDto(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.content = in.readString();
        this.titlePicUrl = in.readString();
        this.contentPicUrl = in.readString();
        this.messageRelatedUrl = in.readString();
        this.addTime = in.readString();
        this.updateTime = in.readString();
        this.publisher = in.readString();
        this.publishTime = in.readString();
        this.startTime = in.readString();
        this.closeTime = in.readString();
        // Any non-zero byte reads back as true, so a written 1 gives true and a written 0 gives
        // false.
        this.displayFlag = in.readByte() != 0;
        this.deleteFlag = in.readByte() != 0;
        // readValue uses Integer's class loader to resolve the tagged value. The result is cast to
        // Integer to match what writeValue stored, and null passes through unchanged.
        this.platformType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.platformId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.sharedPicUrl = in.readString();
        this.sharedText = in.readString();
        this.sharedLinkUrl = in.readString();
    }

    /**
     * Android finds this public static field by name to rebuild instances. createFromParcel
     * delegates to the Parcel constructor, and newArray supplies typed arrays when a Parcel holds
     * an array of these objects.
     */
    public static final Creator<BenefitMessageListDto> CREATOR = new Creator<BenefitMessageListDto>() {
        public BenefitMessageListDto createFromParcel(Parcel source) {
            return new BenefitMessageListDto(source);
        }

        public BenefitMessageListDto[] newArray(int size) {
            return new BenefitMessageListDto[size];
        }
    };
}
