/*
 * Holds app configuration values as a mutable bean whose setters store arguments unchanged and
 * whose getters return them, with no checks or defaults beyond Java's own. Unlike several sibling
 * types it does not implement Serializable. Its fields are declared after the accessors, which
 * Java allows, and their order has no effect on behaviour.
 */
package com.weldato.xgassistant.model.response;

/**
 * APP配置信息
 */

public class ConfigDto {
    private String androidAutoPatch;

    public String getAndroidAutoPatch() {
        return androidAutoPatch;
    }

    public void setAndroidAutoPatch(String androidAutoPatch) {
        this.androidAutoPatch = androidAutoPatch;
    }

    public void setServerip(String serverip) {
        this.serverip = serverip;
    }

    public void setServerdomain(String serverdomain) {
        this.serverdomain = serverdomain;
    }

    /**
     * The port is kept as a String, so it is never range-checked here; any numeric use needs a
     * parse, and that parse is where a non-numeric value would fail.
     */
    public void setServerport(String serverport) {
        this.serverport = serverport;
    }

    public void setAndroidbuildcode(String androidbuildcode) {
        this.androidbuildcode = androidbuildcode;
    }

    public void setIosbuildid(String iosbuildid) {
        this.iosbuildid = iosbuildid;
    }

    public void setAndroidupdateurl(String androidupdateurl) {
        this.androidupdateurl = androidupdateurl;
    }

    /**
     * lastVersion is an int, while the Android and iOS display versions are Strings; an unset
     * lastVersion reads 0, and nothing here ties it to either display string.
     */
    public void setLastVersion(int lastVersion) {
        this.lastVersion = lastVersion;
    }

    public void setLastAndroidDisplayVersion(String lastAndroidDisplayVersion) {
        this.lastAndroidDisplayVersion = lastAndroidDisplayVersion;
    }

    public void setLastIosDisplayVersion(String lastIosDisplayVersion) {
        this.lastIosDisplayVersion = lastIosDisplayVersion;
    }

    public String getServerip() {
        return serverip;
    }

    public String getServerdomain() {
        return serverdomain;
    }

    public String getServerport() {
        return serverport;
    }

    public String getAndroidbuildcode() {
        return androidbuildcode;
    }

    public String getIosbuildid() {
        return iosbuildid;
    }

    public String getAndroidupdateurl() {
        return androidupdateurl;
    }

    public int getLastVersion() {
        return lastVersion;
    }

    public String getLastAndroidDisplayVersion() {
        return lastAndroidDisplayVersion;
    }

    public String getLastIosDisplayVersion() {
        return lastIosDisplayVersion;
    }

    /**
     * Every String field stays null until its setter is called, so each getter can return null.
     */
    private String serverip;
    private String serverdomain;
    private String serverport;
    private String androidbuildcode;
    private String iosbuildid;
    private String androidupdateurl;
    private int lastVersion;
    private String lastAndroidDisplayVersion;
    private String lastIosDisplayVersion;
}
