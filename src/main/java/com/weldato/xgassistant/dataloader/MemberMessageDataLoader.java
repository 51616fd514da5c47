/*
 * Runs one of seven member message operations through MemberMessageController: query the list,
 * fetch one message, count unread messages, mark one message read or delete it by ID, and mark
 * read or delete a batch by an ID list. The category picks the operation and can be changed with
 * setCategoryType, so one loader can be reused. Each operation reads only its own fields, which
 * must be set before queryData runs. Results and errors reach a Handler as Messages: `what` is the
 * category on success and DataLoader.Faild on failure.
 */
package com.weldato.xgassistant.dataloader;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.weldato.xgassistant.dto.membermessage.MyMessageQryDto;
import com.weldato.xgassistant.exception.WebServiceException;
import com.weldato.xgassistant.http.controller.MemberMessageController;
import com.weldato.xgassistant.model.DataLoader;
import com.weldato.xgassistant.model.IDataLoaderListener;
import com.weldato.xgassistant.model.entity.ProgressReportEntity;
import com.weldato.xgassistant.model.entity.QueryErrorEntity;

import java.io.IOException;
import java.util.List;

/**
 * 会员消息查询dataloader
 */
public class MemberMessageDataLoader implements IDataLoaderListener
{

    private Handler mHandler;
    private int categoryType;
    private Message msg;

    public static final int PostQueryMemberMessage = 21;
    public static final int GetMemberMessage = 22;
    public static final int GETQueryUnreadMessageCount = 23;
    public static final int GetMessageRead = 24;
    public static final int GetMessageDelete = 25;
    public static final int POSTMessageDelete = 26;
    public static final int POSTMessageRead = 52;
    
    /**
     * Query criteria read only by PostQueryMemberMessage. The getter returns this same stored
     * object.
     */
    private MyMessageQryDto memberMessageQryDto;
    
    /**
     * ID list read only by POSTMessageRead and POSTMessageDelete (and by any unmatched category,
     * which falls into the delete branch).
     */
    private List<Integer> messageIDList;
    /**
     * Single message ID used by GetMemberMessage, GetMessageRead and GetMessageDelete. It is 0
     * until setMessageID is called.
     */
    private int messageID;
    
    /**
     * Read only by GetMemberMessage, which sends it together with messageID.
     */
    private int messageType;
    private Context context;
    private boolean flag;
    
    public MyMessageQryDto getMemberMessageQryDto()
    {
        return this.memberMessageQryDto;
    }
    
    /**
     * Changing the category changes both the operation run by queryData and the `what` posted by
     * doSuccess.
     */
    public void setCategoryType(int categoryType)
    {
        this.categoryType = categoryType;
    }
    public void setMessageType(int messageType)
    {
        this.messageType = messageType;
    }
    public void setMemberMessageQryDto(MyMessageQryDto memberMessageQryDto)
    {
        this.memberMessageQryDto = memberMessageQryDto;
    }
    public void setMessageID(int messageId)
    {
        this.messageID = messageId;
    }

    public void setMessageIDList(List<Integer> messageIDList)
    {
        this.messageIDList = messageIDList;
    }

    /**
     * This constructor leaves context null and flag false, and both are handed to the controller
     * on each query.
     */
    public MemberMessageDataLoader(Handler handler, int categoryType)
    {
        super();
        this.mHandler = handler;
        this.categoryType = categoryType;
    }
    public MemberMessageDataLoader(Handler handler, int categoryType, Context context, boolean flag)
    {
        super();
        this.mHandler = handler;
        this.categoryType = categoryType;
        this.context = context;
        this.flag = flag;
    }
    @Override
    public Object queryData(DataLoader arg0)
            throws IllegalArgumentException, IllegalStateException, IOException, WebServiceException
    {
        Object object = null;
        // A new controller is built for every call from the stored context and flag.
        MemberMessageController mc = new MemberMessageController(context, flag);
        switch (categoryType) {
        case PostQueryMemberMessage:
            object = mc.PostQueryMemberMessage(this.memberMessageQryDto);
            break;

        case GetMemberMessage: // Get方式获取单个消息内容
            // Sends messageType together with messageID to fetch the detail of one message.
            object = mc.GetMemberMessageDetail(messageType, messageID);
            break;

        case GETQueryUnreadMessageCount: // Get方式获取到站内消息数量
            // Needs no fields set, since the unread count takes no arguments.
            object = mc.GETQueryUnreadMessageCount();
            break;

        case GetMessageRead: // 获取对站内消息已读操作
            object = mc.GetMessageRead(messageID);
            break;

        case GetMessageDelete: // 根据单个站内信ID进行删除
            object = mc.GetMessageDelete(messageID);
            break;

        // The ID list is passed as set, so with setMessageIDList never called, null is sent.
        case POSTMessageRead:
            object = mc.POSTMessageRead(this.messageIDList);
            break;

        // POSTMessageDelete shares its branch with default, so an unmatched code, for example 99,
        // also runs the batch delete on messageIDList.
        case POSTMessageDelete:
        default:
            object = mc.POSTMessageDelete(this.messageIDList);
            break;
        }

        return object;
    }

    @Override
    public Object processData(Object data, DataLoader arg1)
    {
        return null;
    }

    @Override
    public void doSuccess(Object obj)
    {
        // `what` is read from categoryType at send time, so a setCategoryType call after the query
        // changes the tag on the reply.
        msg = new Message();
        msg.what = this.categoryType;
        msg.obj = obj;
        mHandler.sendMessage(msg);
    }

    @Override
    public void doFaild(QueryErrorEntity error)
    {
        // Errors from every operation share the DataLoader.Faild tag; `obj` carries the details.
        msg = new Message();
        msg.what = DataLoader.Faild;
        msg.obj = error;
        mHandler.sendMessage(msg);
    }

    @Override
    public void doProgress(ProgressReportEntity arg0)
    {
    }

}
