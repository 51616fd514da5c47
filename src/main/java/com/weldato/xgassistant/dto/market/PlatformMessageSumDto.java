/*
 * Serializable list-view form of a platform message: the id, title, source, type, and add and read
 * times, without the body text. Jackson 1.x binds each field to the capitalized key in its
 * annotation and parses both times into Date values.
 */
package com.weldato.xgassistant.dto.market;

import java.io.Serializable;
import java.util.Date;

import org.codehaus.jackson.annotate.JsonProperty;

public class PlatformMessageSumDto implements Serializable {
    /**
     * This fixed value lets copies written earlier by Java serialization still be read back.
     * Altering it causes InvalidClassException when those copies are read.
     */
    private static final long serialVersionUID = 3677048430483716335L;

    @JsonProperty("MessageID")
    private int MessageID;
    @JsonProperty("Title")
    private String Title;
    @JsonProperty("MessageSource")
    private String MessageSource;
    @JsonProperty("MessageType")
    private int MessageType;
    @JsonProperty("AddTime")
    private Date AddTime;
    /**
     * ReadTime stays null when the JSON omits it or sends null, so callers must check for null
     * before using the Date.
     */
    @JsonProperty("ReadTime")
    private Date ReadTime;

    public int getMessageID() {
        return MessageID;
    }

    public void setMessageID(int messageID) {
        MessageID = messageID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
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
