/*
 * Jackson-bound bean for a server update response. Each of the five string fields maps through
 * @JsonProperty to the JSON key of the same name, and the getters and setters read and write those
 * fields unchanged.
 */
package com.weldato.xgassistant.manager.entity;

import org.codehaus.jackson.annotate.JsonProperty;

public class UpdateEntity {

	@JsonProperty("serverdomain")
	private String serverdomain;
	/**
	 * The port and the build code are strings as received, so a caller that needs them as numbers
	 * must parse them and handle malformed or missing values.
	 */
	@JsonProperty("serverport")
	private String serverport;
	@JsonProperty("androidbuildcode")
	private String androidbuildcode;
	@JsonProperty("androidupdateurl")
	private String androidupdateurl;

	@JsonProperty("serverip")
	private String serverip;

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
