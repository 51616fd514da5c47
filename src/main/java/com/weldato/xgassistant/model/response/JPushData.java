package com.weldato.xgassistant.model.response;

/**
 * The extra of a push notification: which message it is about.
 */
public class JPushData {
    /**
     * Note the capital ID: the accessors are getMessageID and setMessageID, unlike the messageId
     * used elsewhere.
     */
    private int messageID;
    private String messageType;

    public int getMessageID() {
        return messageID;
    }

    public void setMessageID(int messageID) {
        this.messageID = messageID;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }
}
