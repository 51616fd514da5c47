/*
 * Carries a member id and the new user name requested for that member.
 */
package com.weldato.xgassistant.dto.member;

public class ReqModifyUserNameDto {
	private int MemberId;
	private String NewUserName;

	/**
	 * Declared explicitly because adding the two-argument constructor removes Java's implicit
	 * no-argument one.
	 */
	public ReqModifyUserNameDto() {

	}

	public ReqModifyUserNameDto(int memberId, String newUserName) {
		MemberId = memberId;
		NewUserName = newUserName;
	}

	public int getMemberId() {
		return MemberId;
	}

	public void setMemberId(int memberId) {
		MemberId = memberId;
	}

	public String getNewUserName() {
		return NewUserName;
	}

	public void setNewUserName(String newUserName) {
		NewUserName = newUserName;
	}

}
