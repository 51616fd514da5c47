/*
 * Holds one platform message in full: an id, a title, the body under the Context key, source text,
 * an integer type, and the add and read times. Both times are java.util.Date values parsed by
 * Jackson 1.x, unlike MyMessageDetailDto, which keeps its times as strings.
 */
package com.weldato.xgassistant.dto.market;

import java.util.Date;

import org.codehaus.jackson.annotate.JsonProperty;

public class PlatformMessageDetailDto {

    /**
     * The id key here is MessageId, while PlatformMessageSumDto uses MessageID. Jackson matches
     * keys case-sensitively by default, so the two classes expect different spellings for their id
     * keys.
     */
    @JsonProperty("MessageId")
    private int MessageId;

    @JsonProperty("Title")
    private String Title;

    @JsonProperty("Context")
    private String Context;

    @JsonProperty("MessageSource")
    private String MessageSource;

    @JsonProperty("MessageType")
    private int MessageType;

    @JsonProperty("AddTime")
    private Date AddTime;

    @JsonProperty("ReadTime")
    private Date ReadTime;

    public int getMessageId() {
        return MessageId;
    }

    public void setMessageId(int messageId) {
        MessageId = messageId;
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

    public String getMessageSource() {
        return MessageSource;
    }

    public void setMessageSource(String messageSource) {
        MessageSource = messageSource;
    }

    public int getMessageType() {
        return MessageType;
    }

    public void setMessageType(int messageType) {
        MessageType = messageType;
    }

    public Date getAddTime() {
        return AddTime;
    }

    public void setAddTime(Date addTime) {
        AddTime = addTime;
    }

    public Date getReadTime() {
        return ReadTime;
    }

    public void setReadTime(Date readTime) {
        ReadTime = readTime;
    }
}
