/*
 * Holds one tip's title, category, logo and read flag for a JSON list. The id, logo and read flag
 * go out under keys that differ from their field names.
 */
package com.weldato.xgassistant.dto.response;

import org.codehaus.jackson.annotate.JsonProperty;

public class TipInfoDto {
    /**
     * Sent as id; it is primitive, so an id that was never set is written as 0.
     */
    @JsonProperty(value = "id")
    private int tipId;

    @JsonProperty(value = "title")
    private String title;

    @JsonProperty(value = "catalogName")
    private String catalogName;

    @JsonProperty(value = "catalogLogoUrl")
    private String logoUrl;

    /**
     * Sent under read. It is a primitive boolean, so a tip is written as unread (false) unless
     * setIsRead(true) was called.
     */
    @JsonProperty(value = "read")
    private boolean isRead;

    public void setTipId(int tipId) {
        this.tipId = tipId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public int getTipId() {
        return tipId;
    }

    public String getTitle() {
        return title;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public boolean isIsRead() {
        return isRead;
    }
}
