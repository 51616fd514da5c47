/*
 * Summarizes one tip for a list: its id, its title, the catalog it belongs to by id, code and
 * name, and whether it has been read. Each field carries @JsonProperty with its capitalized key,
 * so the JSON must use "TipId", "CatalogCode", "IsRead" and so on exactly as written. Fields and
 * accessors are interleaved, which has no effect on the mapping.
 */
package com.weldato.xgassistant.dto.tipinfo;

import org.codehaus.jackson.annotate.JsonProperty;

public class TipInfoSumDto {
    @JsonProperty("TipId")
    private int TipId;

    public int getTipId() {
        return TipId;
    }

    public void setTipId(int tipId) {
        TipId = tipId;
    }

    @JsonProperty("Title")
    private String Title;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    @JsonProperty("CatalogId")
    private int CatalogId;

    public int getCatalogId() {
        return CatalogId;
    }

    public void setCatalogId(int catalogId) {
        this.CatalogId = catalogId;
    }

    @JsonProperty("CatalogCode")
    private String CatalogCode;

    public String getCatalogCode() {
        return CatalogCode;
    }

    public void setCatalogCode(String catalogCode) {
    	CatalogCode = catalogCode;
    }

    @JsonProperty("CatalogName")
    private String CatalogName;

    public String getCatalogName() {
        return CatalogName;
    }

    public void setCatalogName(String catalogName) {
        this.CatalogName = catalogName;
    }

    /**
     * IsRead defaults to false when the key is absent, so a tip without the key counts as unread.
     */
    @JsonProperty("IsRead")
    private boolean IsRead;
    
    public boolean isIsRead() {
		return IsRead;
	}

	public void setIsRead(boolean isRead) {
		this.IsRead = isRead;
	}
}
