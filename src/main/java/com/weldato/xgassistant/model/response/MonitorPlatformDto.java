/*
 * Pairs a platform id with its logo URL. Unlike the other types here it has no no-argument
 * constructor, so both values must be supplied when it is created.
 */
package com.weldato.xgassistant.model.response;

import cn.jiajixin.nuwa.Hack;

public class MonitorPlatformDto {

    private int platformId;
    private String platformLogoUrl;

    /**
     * Both values can still be replaced later through the setters.
     */
    public MonitorPlatformDto(int platformId, String platformLogoUrl) {
        this.platformId = platformId;
        this.platformLogoUrl = platformLogoUrl;
        Class<Hack> c = Hack.class;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    public void setPlatformLogoUrl(String platformLogoUrl) {
        this.platformLogoUrl = platformLogoUrl;
    }

    public int getPlatformId() {
        return platformId;
    }

    public String getPlatformLogoUrl() {
        return platformLogoUrl;
    }
}
