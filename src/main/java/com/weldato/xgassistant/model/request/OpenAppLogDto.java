/*
 * Mutable bean of three strings sent when the app opens; all of them start null and are filled
 * only through their setters.
 */
package com.weldato.xgassistant.model.request;

/**
 * Logged when the app opens: the ad spread code and the device.
 */
public class OpenAppLogDto {
    private String adSpreadCode;
    /**
     * deviceModel and deviceSystem are free text filled in by the caller; nothing here reads the
     * device itself.
     */
    private String deviceModel;
    private String deviceSystem;

    public String getAdSpreadCode() {
        return adSpreadCode;
    }

    public void setAdSpreadCode(String adSpreadCode) {
        this.adSpreadCode = adSpreadCode;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getDeviceSystem() {
        return deviceSystem;
    }

    public void setDeviceSystem(String deviceSystem) {
        this.deviceSystem = deviceSystem;
    }
}
