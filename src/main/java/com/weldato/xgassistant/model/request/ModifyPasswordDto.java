package com.weldato.xgassistant.model.request;

/**
 * Request body for a password change. It holds the current password and the new one as plain
 * strings, so avoid logging or printing it.
 */
public class ModifyPasswordDto {
    private String oldPassword;
    private String resetPassword;

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getResetPassword() {
        return resetPassword;
    }

    public void setResetPassword(String resetPassword) {
        this.resetPassword = resetPassword;
    }
}
