/*
 * Serializable list-view form of a member message: ids, type, title and times, without the body
 * text that MyMessageDetailDto carries. PublishTime stays a string, while ReadTime is parsed into
 * a Date.
 */
package com.weldato.xgassistant.dto.market;

import java.io.Serializable;
import java.util.Date;

import org.codehaus.jackson.annotate.JsonProperty;

public class MyMessageSumDto implements Serializable {
    /**
     * This fixed value keeps Java-serialized copies readable after compatible class edits.
     * Changing it breaks reading of copies written earlier.
     */
    private static final long serialVersionUID = -2783692081577833940L;

    @JsonProperty("MemberId")
    private int MemberId;
    @JsonProperty("MessageId")
    private int MessageId;
    @JsonProperty("MessageType")
    private int MessageType;
    @JsonProperty("Title")
    private String Title;
    @JsonProperty("PublishTime")
    private String PublishTime;
    /**
     * ReadTime stays null when the JSON omits the key or sends null for it, so callers must check
     * for null before using the Date.
     */
    @JsonProperty("ReadTime")
    private Date ReadTime;

    public int getMemberId() {
        return MemberId;
    }

    public void setMemberId(int memberId) {
        MemberId = memberId;
    }

    public int getMessageId() {
        return MessageId;
    }

    public void setMessageId(int messageId) {
        MessageId = messageId;
    }

    public int getMessageType() {
        return MessageType;
    }

    public void setMessageType(int messageType) {
        MessageType = messageType;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getPublishTime() {
        return PublishTime;
    }

    public void setPublishTime(String publishTime) {
        PublishTime = publishTime;
    }

    public Date getReadTime() {
        return ReadTime;
    }

    public void setReadTime(Date readTime) {
        ReadTime = readTime;
    }
}
