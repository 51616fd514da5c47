package com.weldato.xgassistant.dto.membermessage;

import java.util.List;

/**
 * Each entry wraps a MessageID in a static nested class, so a Test can be built without an
 * enclosing instance.
 */
public class ReqReadMessagDto {
	public static class Test {
		public int MessageID;
	}

	private List<Test> MessageIds;

	public List<Test> getMessageIds() {
		return MessageIds;
	}

	public void setMessageIds(List<Test> messageIds) {
		MessageIds = messageIds;
	}
}
