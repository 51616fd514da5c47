package com.weldato.xgassistant.model.response;

/**
 * The info part of every reply: a level and the message shown to the user.
 */
public class InfoDto {
    /**
     * Fields default to 0 and null until set.
     */
    private int level;
    private String message;

    public void setLevel(int level) {
        this.level = level;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
