/*
 * Serializable short form of a guarantee institution: an id, a name and a display flag, each bound
 * by Jackson 1.x to a capitalized JSON key.
 */
package com.weldato.xgassistant.dto.market;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

public class GuaranteeInstitutionsSumDto implements Serializable {
    /**
     * This fixed value keeps Java-serialized instances readable after compatible class edits.
     * Changing it makes earlier serialized copies fail with InvalidClassException.
     */
    private static final long serialVersionUID = -8916674094769127211L;

    @JsonProperty("InstId")
    private int InstId;
    @JsonProperty("InstName")
    private String InstName;
    @JsonProperty("IsDisplay")
    private boolean IsDisplay;

    public int getInstId() {
        return InstId;
    }

    public void setInstId(int instId) {
        InstId = instId;
    }

    public String getInstName() {
        return InstName;
    }

    public void setInstName(String instName) {
        InstName = instName;
    }

    public boolean isIsDisplay() {
        return IsDisplay;
    }

    public void setIsDisplay(boolean isDisplay) {
        IsDisplay = isDisplay;
    }
}
