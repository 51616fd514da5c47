/*
 * Mutable pair of old and new password for a password-change request; both start null and are
 * filled through the setters before the object is sent.
 */
package com.weldato.xgassistant.dto.member;

// 修改密码的请求：原密码和新密码
public class ReqModifyPasswordDto {
	private String OldPassword;
	private String NewPassword;

	public String getOldPassword() {
		return OldPassword;
	}

	public void setOldPassword(String oldPassword) {
		OldPassword = oldPassword;
	}

	public String getNewPassword() {
		return NewPassword;
	}

	public void setNewPassword(String newPassword) {
		NewPassword = newPassword;
	}
}
