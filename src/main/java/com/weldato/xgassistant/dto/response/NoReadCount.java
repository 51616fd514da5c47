/*
 * Wraps one unread count that Jackson maps from the JSON key notReadCount into an int, which is 0
 * when the key is absent.
 */
package com.weldato.xgassistant.dto.response;

import org.codehaus.jackson.annotate.JsonProperty;

public class NoReadCount {

    @JsonProperty("notReadCount")
    private int notReadCount;

    public void setNotReadCount(int notReadCount) {
        this.notReadCount = notReadCount;
    }

    public int getNotReadCount() {
        return notReadCount;
    }
}
