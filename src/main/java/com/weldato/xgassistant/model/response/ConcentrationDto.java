/*
 * Wraps a single url String in a bean with one getter and one setter; unlike several sibling types
 * it is not Serializable.
 */
package com.weldato.xgassistant.model.response;

public class ConcentrationDto {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
