/*
 * Represents one platform news item that Jackson fills from JSON and that can also travel between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must handle all
 * nine fields in the same order and with matching types, because a Parcel is read back strictly in
 * sequence. CREATOR is the entry point Android uses to rebuild single instances and arrays.
 */
package com.weldato.xgassistant.dto.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Parcelable so an instance can be passed between Android components, for example in an Intent, as
 * well as being bound from JSON.
 */
public class PlatformNewsDto implements Parcelable{

    @JsonProperty("id")
    private int id;
    @JsonProperty("sharedLinkUrl")
    private String sharedLinkUrl;
    @JsonProperty("sharedText")
    private String sharedText;
    @JsonProperty("title")
    private String title;
    @JsonProperty("publishTime")
    private String publishTime;
    /**
     * The spelling relatedPlatfromName matches the JSON key and must stay unchanged for binding to
     * work.
     */
    @JsonProperty("relatedPlatfromName")
    private List<String> relatedPlatfromName;
    /**
     * The field is named source but is bound to the key newsSource.
     */
    @JsonProperty("newsSource")
    private String source;
    @JsonProperty("titlePicUrl")
    private String titlePicUrl;

    @JsonProperty("messageType")
    private int messageType;

    /**
     * Sets only publishTime, leaving every other field null or 0.
     */
    public PlatformNewsDto(String publishTime) {
        this.publishTime = publishTime;
    }

    /**
     * Jackson needs this no-arg constructor to create an instance before calling setters; since
     * other constructors exist, Java would not generate it implicitly.
     */
    public PlatformNewsDto() {
    }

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


    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.sharedLinkUrl);
        dest.writeString(this.sharedText);
        dest.writeString(this.title);
        dest.writeString(this.publishTime);
        // A null list is written as a marker that createStringArrayList turns back into null, so a
        // null list survives the round trip as null.
        dest.writeStringList(this.relatedPlatfromName);
        dest.writeString(this.source);
        dest.writeString(this.titlePicUrl);
        dest.writeInt(this.messageType);
    }

    /**
     * Android finds this field by reflection when unparceling, so it must stay public, static,
     * final and named CREATOR.
     */
    public static final Creator<PlatformNewsDto> CREATOR = new Creator<PlatformNewsDto>() {
        @Override
        public PlatformNewsDto createFromParcel(Parcel source) {
            return new PlatformNewsDto(source);
        }

        @Override
        public PlatformNewsDto[] newArray(int size) {
            return new PlatformNewsDto[size];
        }
    };

    /**
     * Reads in exactly the order writeToParcel writes: id, sharedLinkUrl, sharedText, title,
     * publishTime, the name list, source, titlePicUrl, messageType. Reordering either side shifts
     * every later value into the wrong field.
     */
    protected PlatformNewsDto(Parcel in) {
        this.id = in.readInt();
        this.sharedLinkUrl = in.readString();
        this.sharedText = in.readString();
        this.title = in.readString();
        this.publishTime = in.readString();
        this.relatedPlatfromName = in.createStringArrayList();
        this.source = in.readString();
        this.titlePicUrl = in.readString();
        this.messageType = in.readInt();
    }
}
