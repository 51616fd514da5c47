/*
 * Holds the summary of one message for a member: ids, type, title and the two times, without the
 * message content. It implements Serializable, so instances can go through Java object
 * serialization as well as JSON via its @JsonProperty keys.
 */
package com.weldato.xgassistant.dto.membermessage;

import java.io.Serializable;
import java.util.Date;

import org.codehaus.jackson.annotate.JsonProperty;

public class MyMessageSumDto implements Serializable {

	/**
	 * A fixed value keeps the serialized form readable across compatible class changes; changing
	 * it makes earlier streams fail to load.
	 */
	private static final long serialVersionUID = -2783692081577833940L;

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

	// 消息发布时间
	@JsonProperty("PublishTime")
	private String PublishTime;

	// 消息读取时间
	@JsonProperty("ReadTime")
	private Date ReadTime;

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

	public String getPublishTime() {
		return PublishTime;
	}

	public void setPublishTime(String publishTime) {
		PublishTime = publishTime;
	}

	public Date getReadTime() {
		return ReadTime;
	}

	public void setReadTime(Date readTime) {
		ReadTime = readTime;
	}

}
