/*
 * Carries a new nickname string to whoever receives the event, and the constructor accepts null
 * without checking it.
 */
package com.weldato.xgassistant.eventbus;

public class ModifyUserNameEvent {
	private String strNickName;

	public ModifyUserNameEvent(String strNickName){
		this.strNickName = strNickName;
	}

	public String getStrNickName() {
		return strNickName;
	}

	public void setStrNickName(String strNickName) {
		this.strNickName = strNickName;
	}

}
