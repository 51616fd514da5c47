/*
 * Request body holding the user name to set, as one String field.
 */
package com.weldato.xgassistant.model.request;

public class ModifyUserNameDto {
    private String userName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
