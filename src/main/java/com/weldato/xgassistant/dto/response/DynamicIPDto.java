/*
 * Holds the values returned by an API request: the latest app version for each platform, the
 * server address split into IP, domain and port, and the Android build code and update URL. Every
 * field is a String bound by its @JsonProperty key, so a missing key leaves it null and callers
 * must check before use.
 */
package com.weldato.xgassistant.dto.response;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 存放接口请求的数据
 */
public class DynamicIPDto {

    //安卓版本号
    @JsonProperty("lastAndroidDisplayVersion")
    private String lastAndroidDisplayVersion;
    //iOS版本号
    @JsonProperty("lastVersion")
    private String lastVersion;
    //服务器IP
    @JsonProperty("serverip")
    private String serverip;
    //服务器域名
    @JsonProperty("serverdomain")
    private String serverdomain;
    //服务器端口
    @JsonProperty("serverport")
    private String serverport;

    /**
     * The lowercase keys androidbuildcode and androidupdateurl match the property names that
     * getAndroidbuildcode and getAndroidupdateurl imply, so the annotation and the bean name
     * agree.
     */
    @JsonProperty("androidbuildcode")
    private String androidbuildcode;
    @JsonProperty("androidupdateurl")
    private String androidupdateurl;

    public String getLastAndroidDisplayVersion() {
        return lastAndroidDisplayVersion;
    }

    public void setLastAndroidDisplayVersion(String lastAndroidDisplayVersion) {
        this.lastAndroidDisplayVersion = lastAndroidDisplayVersion;
    }

    public String getLastVersion() {
        return lastVersion;
    }

    public void setLastVersion(String lastVersion) {
        this.lastVersion = lastVersion;
    }

    public String getServerip() {
        return serverip;
    }

    public void setServerip(String serverip) {
        this.serverip = serverip;
    }

    public String getServerdomain() {
        return serverdomain;
    }

    public void setServerdomain(String serverdomain) {
        this.serverdomain = serverdomain;
    }

    public String getServerport() {
        return serverport;
    }

    /**
     * The port is kept as text; a caller that needs a number must parse it and handle null or
     * non-numeric input itself.
     */
    public void setServerport(String serverport) {
        this.serverport = serverport;
    }

    public String getAndroidbuildcode() {
        return androidbuildcode;
    }

    public void setAndroidbuildcode(String androidbuildcode) {
        this.androidbuildcode = androidbuildcode;
    }

    public String getAndroidupdateurl() {
        return androidupdateurl;
    }

    public void setAndroidupdateurl(String androidupdateurl) {
        this.androidupdateurl = androidupdateurl;
    }
}
