/*
 * Carries the ids of the messages to delete, as a list of boxed integers.
 */
package com.weldato.xgassistant.dto.membermessage;

import java.util.List;

public class ReqDeleteMessagDto {
	private List<Integer> MessageIds;
	
	public List<Integer> getMessageIds() {
		return MessageIds;
	}

	public void setMessageIds(List<Integer> messageIds) {
		MessageIds = messageIds;
	}
}
