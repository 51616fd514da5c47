/*
 * Wraps the member message endpoints: unread count, paged list, per-type detail, and marking or
 * deleting one message or a batch. The list and detail calls share the cache pattern of the other
 * controllers. The constructor's flag picks network-first (true) or cache-first (false), each
 * query has its own ACache key, and null comes back when offline with nothing cached. The detail
 * call also chooses which DTO subclass to parse based on the message type. Count, read and delete
 * calls go straight to the network and turn the text reply into an int or a boolean.
 */
package com.weldato.xgassistant.http.controller;

import ASimpleCache.org.afinal.simplecache.ACache;

import android.content.Context;

import com.weldato.xgassistant.common.type.WatermelonMessageType;
import com.weldato.xgassistant.dto.membermessage.MyMessageDetailDto;
import com.weldato.xgassistant.dto.membermessage.MyMessageDetailForCreditProductExpireDto;
import com.weldato.xgassistant.dto.membermessage.MyMessageDetailForCreditProductPayInterestDto;
import com.weldato.xgassistant.dto.membermessage.MyMessageDetailForMonitorPlatformDto;
import com.weldato.xgassistant.dto.membermessage.MyMessageDetailForNewProductDto;
import com.weldato.xgassistant.dto.membermessage.MyMessageQryDto;
import com.weldato.xgassistant.dto.membermessage.MyMessageSumDto;
import com.weldato.xgassistant.exception.WebServiceException;
import com.weldato.xgassistant.utils.HttpConnect;
import com.weldato.xgassistant.utils.HttpUtil;

import java.io.IOException;
import java.util.List;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.type.TypeReference;
import com.weldato.xgassistant.http.util.PostRequestMark;

public class MemberMessageController {

	public static final String TAG = "MemberMessageController";
	
	public static final String GETQueryUnreadMessageCount = HttpUtil.WEB_SERVICE_HOST_ADDRESS + "api/MemberMessage?unreadCount";//查询未读站内信数量(Get)
	
	public static final String PostQueryMemberMessage = HttpUtil.WEB_SERVICE_HOST_ADDRESS + "api/MemberMessage?list";//分页查询站内消息(Post)
	
	public static final String GetMemberMessageDetail = HttpUtil.WEB_SERVICE_HOST_ADDRESS + "api/MemberMessage?messageDetail="; //查询站内信详情(Get)
			
	public static final String GetMessageRead = HttpUtil.WEB_SERVICE_HOST_ADDRESS + "api/MemberMessage?readMessage=&messageId=";//已读当条站内信（Get）
	
	public static final String POSTMessageRead = HttpUtil.WEB_SERVICE_HOST_ADDRESS + "api/MemberMessage?readMessage";//标记会员一批站内信为已读（Post）
	
	public static final String GetMessageDelete = HttpUtil.WEB_SERVICE_HOST_ADDRESS + "api/MemberMessage?deleteMessage=&messageId=";//删除当条站内信(Get)

	public static final String POSTMessageDelete = HttpUtil.WEB_SERVICE_HOST_ADDRESS + "api/MemberMessage?deleteMessage";//删除会员站内信(Post)
	
	private Context context;
	/**
	 * True refreshes from the network whenever it is available; false serves any cached copy
	 * first.
	 */
	private boolean flag;
	private ACache mCache;
	
	public MemberMessageController(Context context, boolean flag) {
		this.context = context;
		this.flag = flag;
		mCache = ACache.get(context);
	}
	
	/**
	 * 查询未读站内信数量
	 * @return
	 * @throws WebServiceException 
	 * @throws IOException 
	 * @throws IllegalStateException 
	 * @throws IllegalArgumentException 
	 */
	public int GETQueryUnreadMessageCount() throws IllegalArgumentException, IllegalStateException, IOException, WebServiceException {
		// The body must be a plain decimal integer: "3" gives 3, while null or text such as "3.0"
		// makes Integer.valueOf throw NumberFormatException.
		String unreadCount = HttpUtil.HTTP_REQUEST_STREAM_TOOL.getJSONString(GETQueryUnreadMessageCount, null, null);
		return Integer.valueOf(unreadCount);
	}
	
	/**
	 * 分页查询站内消息
	 * @param memberMessageQryDto
	 * @return
	 * @throws JsonGenerationException
	 * @throws JsonMappingException
	 * @throws IOException
	 * @throws IllegalStateException
	 * @throws IllegalArgumentException
	 */
	public List<MyMessageSumDto> PostQueryMemberMessage(MyMessageQryDto memberMessageQryDto) throws
		JsonGenerationException, JsonMappingException, IllegalArgumentException, IllegalStateException, IOException, WebServiceException {
		List<MyMessageSumDto> memberMessageList = null;
		final String jsonEntity = HttpUtil.JACKSON_MAPPER.writeValueAsString(memberMessageQryDto);
		String json = null;
		// The key embeds the serialized query, so each distinct page or filter gets its own cache
		// entry instead of sharing one.
		String cacheKey = "PostQueryMemberMessage" + jsonEntity;
		String jsonData = mCache.getAsString(cacheKey);
		
		if(flag){
			if(HttpConnect.isNetworkAvailable(context)) {
				json = HttpUtil.HTTP_REQUEST_STREAM_TOOL.postJSONString(PostRequestMark.PostQueryMemberMessage, PostQueryMemberMessage, null, jsonEntity);
				// Only a non-null reply other than the text null overwrites the entry; a failed
				// refresh keeps the old copy for offline use.
				if((json != null) && !json.equals("null")){
					mCache.remove(cacheKey);
					mCache.put(cacheKey,json);
				}
			}
			else{
				// Offline with no entry gives null; a cached text null is not filtered here and
				// reaches the parser.
				if(jsonData == null){
					return memberMessageList;
				}
				json = jsonData;
			}
		}else{
			if((jsonData != null) && !jsonData.equals("null")){
				json = jsonData;
			}
			else{
				if(HttpConnect.isNetworkAvailable(context)) {
					json = HttpUtil.HTTP_REQUEST_STREAM_TOOL.postJSONString(PostRequestMark.PostQueryMemberMessage, 
							PostQueryMemberMessage, null, jsonEntity);
					// Stored as returned, without the null check of the refresh branch.
					mCache.put(cacheKey, json);
				}
				else{
					return memberMessageList;
				}
			}
		}
		memberMessageList = HttpUtil.JACKSON_MAPPER.readValue(json, new TypeReference<List<MyMessageSumDto>>(){});
		return memberMessageList;
	}
	
	/**
	 * 查询站内信详情
	 * @param messageType
	 * @param messageId
	 * @return
	 * @throws IOException
	 * @throws IllegalStateException
	 * @throws IllegalArgumentException
	 */
	public MyMessageDetailDto GetMemberMessageDetail(int messageType,int messageId) throws IllegalArgumentException, IllegalStateException, IOException, WebServiceException {
		String json = null;
		MyMessageDetailDto memberMessage = null;
		// Both type and id go into the key; for example, type 2 and id 15 give
		// GetMemberMessageDetail2_15.
		String cacheKey = "GetMemberMessageDetail" + messageType + "_" + messageId;
		String jsonData = mCache.getAsString(cacheKey);
		
		if(flag){
			if(HttpConnect.isNetworkAvailable(context)) {
				// Type and id are appended as extra query parameters after the detail base URL.
				json = HttpUtil.HTTP_REQUEST_STREAM_TOOL.getJSONString(GetMemberMessageDetail + "&messageType=" + messageType + "&messageId=" + messageId, null, null);
				if((json != null) && !json.equals("null")){
					mCache.remove(cacheKey);
					mCache.put(cacheKey,json);
				}
			}
			else{
				if(jsonData == null){
					return memberMessage;
				}
				json = jsonData;
			}
		}else{
			if((jsonData != null) && !jsonData.equals("null")){
				json = jsonData;
			}
			else{
				if(HttpConnect.isNetworkAvailable(context)) {
					json = HttpUtil.HTTP_REQUEST_STREAM_TOOL.getJSONString(GetMemberMessageDetail + "&messageType=" + messageType + "&messageId=" + messageId, null, null);
					mCache.put(cacheKey, json);
				}
				else{
					return memberMessage;
				}
			}
		}
		
		// The response shape depends on the message type. System and Private share the base DTO,
		// and the three credit-product types have their own subclasses. Any other value, including
		// types not listed here, is parsed as the monitor-platform detail. Each subclass is
		// returned through the MyMessageDetailDto base type, so callers must cast to reach
		// type-specific fields.
		switch(messageType){
			case WatermelonMessageType.System:
			case WatermelonMessageType.Private:
				memberMessage = HttpUtil.JACKSON_MAPPER.readValue(json, MyMessageDetailDto.class);
				break;
			case WatermelonMessageType.NewCreditProduct:
				memberMessage = HttpUtil.JACKSON_MAPPER.readValue(json, MyMessageDetailForNewProductDto.class);
				break;
			case WatermelonMessageType.CreditProductPayInterest:
				memberMessage = HttpUtil.JACKSON_MAPPER.readValue(json, MyMessageDetailForCreditProductPayInterestDto.class);
				break;
			case WatermelonMessageType.CreditProductExpire:
				memberMessage = HttpUtil.JACKSON_MAPPER.readValue(json, MyMessageDetailForCreditProductExpireDto.class);
				break;
			default:
				memberMessage = HttpUtil.JACKSON_MAPPER.readValue(json, MyMessageDetailForMonitorPlatformDto.class);
				break;
		}
		return memberMessage;
	}
	
	/**
	 * 已读当条站内信
	 * @param messageId
	 * @return
	 * @throws IOException 
	 * @throws IllegalStateException 
	 * @throws IllegalArgumentException 
	 */
	public boolean GetMessageRead(int messageId) throws IllegalArgumentException, IllegalStateException, IOException, WebServiceException {
			// The id is handed to the request tool as its second argument rather than concatenated
			// onto the URL, unlike the detail call. Boolean.valueOf yields true only for the text
			// true in any letter case, so null or any other reply means false.
			String result = HttpUtil.HTTP_REQUEST_STREAM_TOOL.getJSONString(GetMessageRead, String.valueOf(messageId), null);
			return Boolean.valueOf(result);
	}
	
	/**
	 * 标记会员一批站内信为已读
	 *@param messageList
	 *@return
	 * @throws IOException 
	 * @throws IllegalStateException 
	 * @throws IllegalArgumentException 
	 */
	public boolean POSTMessageRead(List<Integer> messageList) throws IllegalArgumentException, IllegalStateException, IOException, WebServiceException {	
		// The ids are posted as a JSON array, for example [4, 7], and the result follows the same
		// true-only Boolean.valueOf rule as the single-message call.
		final String jsonEntity = HttpUtil.JACKSON_MAPPER.writeValueAsString(messageList);
		String json = HttpUtil.HTTP_REQUEST_STREAM_TOOL.postJSONString(PostRequestMark.POSTMessageRead, POSTMessageRead, null, jsonEntity);
		
		return Boolean.valueOf(json);
	}
	
	/**
	 * 删除当条站内信
	 * @param messageId
	 * @return
	 * @throws IOException 
	 * @throws IllegalStateException 
	 * @throws IllegalArgumentException 
	 */
	public boolean GetMessageDelete(int messageId) throws IllegalArgumentException, IllegalStateException, IOException, WebServiceException {
		// Same request form as GetMessageRead, with the id passed separately and only a true reply
		// counting as success.
		String result = HttpUtil.HTTP_REQUEST_STREAM_TOOL.getJSONString(GetMessageDelete, String.valueOf(messageId), null);
		
		return Boolean.valueOf(result);
	}

	/**
	 * 删除会员的一批站内信
	 * @param messageList
	 * @return
	 * @throws IOException
	 * @throws IllegalStateException
	 * @throws IllegalArgumentException
	 */
	public boolean POSTMessageDelete(List<Integer> messageList) throws JsonGenerationException, JsonMappingException, IllegalArgumentException, IllegalStateException, IOException, WebServiceException {
		// Batch delete posts the id list as a JSON array and, like the batch read, treats anything
		// but true as false.
		final String jsonEntity = HttpUtil.JACKSON_MAPPER.writeValueAsString(messageList);
		String json = HttpUtil.HTTP_REQUEST_STREAM_TOOL.postJSONString(PostRequestMark.POSTMessageDelete, POSTMessageDelete, null, jsonEntity);
		
		return Boolean.valueOf(json);
	}
}
