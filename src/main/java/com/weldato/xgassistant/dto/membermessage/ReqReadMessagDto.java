package com.weldato.xgassistant.dto.membermessage;

import java.util.List;

/**
 * Each entry wraps a MessageID in an inner class that is not static, so a Test can only be built
 * from an enclosing instance.
 */
public class ReqReadMessagDto {
	public class Test {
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
