/*
 * Describes one message sent to a member, and serves as the base class whose fields every typed
 * message detail inherits. Each field carries @JsonProperty, so its JSON key is written with the
 * capital first letter as shown.
 */
package com.weldato.xgassistant.dto.membermessage;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Fields are private, so subclasses reach them only through these getters and setters.
 */
public class MyMessageDetailDto {
	@JsonProperty("MemberId")
	private int MemberId;

	@JsonProperty("MessageId")
	private int MessageId;

	// 消息类型
	@JsonProperty("MessageType")
	private int MessageType;

	// 消息标题
	@JsonProperty("Title")
	private String Title;

	// 消息内容
	@JsonProperty("Context")
	private String Context;

	// 消息发布时间
	@JsonProperty("PublishTime")
	private String PublishTime;

	// 消息读取时间
	@JsonProperty("ReadTime")
	private String ReadTime;

	public int getMemberId() {
		return MemberId;
	}

	public void setMemberId(int memberId) {
		MemberId = memberId;
	}

	public int getMessageId() {
		return MessageId;
	}

	public void setMessageId(int messageId) {
		MessageId = messageId;
	}

	public int getMessageType() {
		return MessageType;
	}

	public void setMessageType(int messageType) {
		MessageType = messageType;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public String getContext() {
		return Context;
	}

	public void setContext(String context) {
		Context = context;
	}

	public String getPublishTime() {
		return PublishTime;
	}

	public void setPublishTime(String publishTime) {
		PublishTime = publishTime;
	}

	/**
	 * ReadTime is a string here, unlike the Date used for the same key in the summary type.
	 */
	public String getReadTime() {
		return ReadTime;
	}

	public void setReadTime(String readTime) {
		ReadTime = readTime;
	}

}
