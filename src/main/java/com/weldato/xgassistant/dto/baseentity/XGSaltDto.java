/*
 * Pairs a Stamp and a Sign string read by Jackson 1.x from keys of those names. The no-argument
 * constructor lets Jackson create it, and the two-argument one builds a pair directly.
 */
package com.weldato.xgassistant.dto.baseentity;

import org.codehaus.jackson.annotate.JsonProperty;

public class XGSaltDto {
    @JsonProperty("Stamp")
    private String Stamp;

    @JsonProperty("Sign")
    private String Sign;

    public XGSaltDto() {
    }

    public XGSaltDto(String stamp, String sign) {
        Stamp = stamp;
        Sign = sign;
    }

    public String getStamp() {
        return Stamp;
    }

    public void setStamp(String stamp) {
        Stamp = stamp;
    }

    public String getSign() {
        return Sign;
    }

    public void setSign(String sign) {
        Sign = sign;
    }
}
