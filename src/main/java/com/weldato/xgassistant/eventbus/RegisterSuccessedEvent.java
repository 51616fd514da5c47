/*
 * Holds one boolean outcome set in the constructor; with no no-argument constructor, every
 * instance states its value explicitly.
 */
package com.weldato.xgassistant.eventbus;

public class RegisterSuccessedEvent {
	private boolean isSuccessed;

	public boolean isSuccessed() {
		return isSuccessed;
	}

	public void setIsSuccessed(boolean isSuccessed) {
		this.isSuccessed = isSuccessed;
	}
	
	public RegisterSuccessedEvent(boolean isSuccessed){
		this.isSuccessed = isSuccessed;
	}
}
