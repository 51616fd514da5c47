/*
 * Holds one boolean that Jackson reads from and writes to the JSON key isHasNew, with a plain
 * getter and setter.
 */
package com.weldato.xgassistant.dto.response;

import org.codehaus.jackson.annotate.JsonProperty;

public class MemberNewStatusDto {

    @JsonProperty("isHasNew")
    private boolean isHasNew;

    public void setIsHasNew(boolean isHasNew) {
        this.isHasNew = isHasNew;
    }

    public boolean isHasNew() {
        return isHasNew;
    }
}
