/*
 * Mutable bean naming one member message by id and type; messageId defaults to 0 and messageType
 * to null until they are set.
 */
package com.weldato.xgassistant.model.request;

/**
 * A member message to mark read or delete.
 */
public class MessageOptDto {
    private int messageId;
    private String messageType;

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
}
