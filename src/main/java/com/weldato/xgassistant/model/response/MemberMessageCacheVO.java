/*
 * Serializable view of a member message for the list: id, type, title, publish time kept as text,
 * and a read flag. Because it is Serializable it can be cached as it is. read defaults to false,
 * so a new object counts as unread until setRead(true) is called.
 */
package com.weldato.xgassistant.model.response;

import java.io.Serializable;

/**
 * A member message as the message list shows it.
 */
public class MemberMessageCacheVO implements Serializable {
    private int messageId;
    private String messageType;
    private String title;
    /**
     * publishTime is kept as the text received, so sorting or comparing it works on strings, not
     * on times.
     */
    private String publishTime;
    private boolean read;

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
