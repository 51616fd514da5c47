/*
 * Holds one member message in full: member and message ids, an integer message type, a title, the
 * body text under the Context key, and publish and read times. Both times are kept as strings
 * exactly as received, with no date parsing.
 */
package com.weldato.xgassistant.dto.market;

import org.codehaus.jackson.annotate.JsonProperty;

public class MyMessageDetailDto {
    @JsonProperty("MemberId")
    private int MemberId;
    @JsonProperty("MessageId")
    private int MessageId;
    @JsonProperty("MessageType")
    private int MessageType;
    @JsonProperty("Title")
    private String Title;
    @JsonProperty("Context")
    private String Context;
    @JsonProperty("PublishTime")
    private String PublishTime;
    /**
     * ReadTime is a String here, while MyMessageSumDto holds it as a Date. Copying a read time
     * between the two classes therefore needs an explicit conversion.
     */
    @JsonProperty("ReadTime")
    private String ReadTime;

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

    public String getContext() {
        return Context;
    }

    public void setContext(String context) {
        Context = context;
    }

    public String getPublishTime() {
        return PublishTime;
    }

    public void setPublishTime(String publishTime) {
        PublishTime = publishTime;
    }

    public String getReadTime() {
        return ReadTime;
    }

    public void setReadTime(String readTime) {
        ReadTime = readTime;
    }
}
