/*
 * Request body carrying the free text of a complaint in its one context field.
 */
package com.weldato.xgassistant.model.request;

public class AddComplaintDto {
    private String context;

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }
}
