/*
 * Shows the member's messages in a list, opens a tapped message on the detail screen, and offers a
 * selection mode for marking chosen or all messages read and deleting chosen ones. The lifecycle
 * hooks run in order: beforeInitView creates the backing list and the DataLoader, initView wires
 * views and listeners, and setViewStatus requests the first page. Server replies come back through
 * updateUI, keyed by APIType. A reply either fills the list or applies a finished read or delete
 * and leaves selection mode. The activity registers in MessageDetailActivity.RegisterList so that
 * reads and deletes made on the detail screen reach onReaded and onDeleted.
 */
package com.weldato.xgassistant.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.MessageAdapter;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.APIConstant;
import com.weldato.xgassistant.common.APIType;
import com.weldato.xgassistant.dto.request.MessageOptDto;
import com.weldato.xgassistant.dto.response.MemberMessageCacheVO;
import com.weldato.xgassistant.interfacecallback.ICheckImgVisibleAndGone;
import com.weldato.xgassistant.interfacecallback.IMemberMessageOperation;
import com.weldato.xgassistant.manager.MemberMessageManager;
import com.weldato.xgassistant.service.api.IDataLoader;
import com.weldato.xgassistant.service.http.DataLoader;
import com.weldato.xgassistant.ui.widget.CustomListViewRefresh;
import com.weldato.xgassistant.utils.HttpUtil;
import com.weldato.xgassistant.utils.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.codehaus.jackson.type.TypeReference;

public class MessageActivity extends BaseActivity implements View.OnClickListener, IMemberMessageOperation, IDataLoader {

    public static final String TAG = MessageActivity.class.getSimpleName();
    /**
     * Mode codes passed to the adapter and to ICheckImgVisibleAndGone.onStatus. The status field
     * itself only ever holds Edit (normal browsing, where the operate button enters selection) or
     * Cancle (selection active, where the operate button leaves it).
     */
    public static final int Edit = 1;
    public static final int Cancle = 2;
    public static final int Delete = 3;
    public static final int Read = 4;
    private CustomListViewRefresh listView;
    private int status = Edit;
    /**
     * Messages shown in the list. The list is filled from the server reply and changed in place,
     * and each change is followed by adapter.notifyDataSetChanged().
     */
    private List<MemberMessageCacheVO> memberMessageCacheVOList;
    private LinearLayout lvNoData;
    private Button btn1, markReadButton;
    private AlertDialog dialog;
    private MessageAdapter adapter;
    /**
     * Scratch buffer for request bodies: a read or delete action appends one DTO per message,
     * serialises the list to JSON for the request, and then clears it, so it is empty between
     * actions.
     */
    private List<MessageOptDto> messageOptDtoList;
    private Gson gson = new Gson();
    private DataLoader dataLoader;
    private ICheckImgVisibleAndGone checkImgVisibleAndGone;
    private FrameLayout operationInfoLayout;

    /**
     * 数据初始化前的工作
     */
    @Override
    public void beforeInitView() {
        super.beforeInitView();
        memberMessageCacheVOList = new ArrayList<>();

        MemberMessageManager.getInstance().setHasNewMessage(false);

        // The activity is passed as the IDataLoader callback, and its updateUI receives the
        // replies.
        dataLoader = new DataLoader(this, this);
        messageOptDtoList = new ArrayList<>();
    }

    /***
     * 数据初始化及视图
     */
    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_slidemenu_message);
        register();
        lvNoData = (LinearLayout) findViewById(R.id.lvNoData);
        Button editorButton = (Button) findViewById(R.id.operate);
        operationInfoLayout= (FrameLayout) findViewById(R.id.operation_info_layout);
        markReadButton= (Button) findViewById(R.id.mark_message_readed);
        Button deleteButton= (Button) findViewById(R.id.delete);
        listView = (CustomListViewRefresh) findViewById(R.id.message_list);
        // Pull-to-refresh is off and load-more is on, but the load-more listener only ends the
        // loading state, so no page past the first is ever requested.
        listView.setCanRefresh(false);
        listView.setCanLoadMore(true);
        listView.setOnLoadListener(new CustomListViewRefresh.OnLoadMoreListener() {
            public void onLoadMore() {
                listView.onLoadComplete();

            }
        });

        adapter = new MessageAdapter(context, memberMessageCacheVOList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In selection mode a tap toggles the item's check and restyles the read button.
                // With checks that include an unread message, the button reads 已读 and is enabled.
                // With checks that are all read, it turns gray and is disabled. With no checks, it
                // goes back to 全部已读. Outside selection mode, the tapped message goes to the detail
                // screen under the extra key MessageActivity.
                if (status == Cancle) {
                    adapter.changeChecked((int) id);
                    if (adapter.getCheckList().size() > 0){
                        if (adapter.getCheckUnReadList().size() > 0) {
                            markReadButton.setBackgroundResource(R.drawable.red_stroke_corners_rectangle);
                            markReadButton.setTextColor(Color.parseColor("#f55555"));
                            markReadButton.setText("已读");
                            markReadButton.setEnabled(true);
                        } else {
                            markReadButton.setBackgroundResource(R.drawable.gray_stroke_corners_rectangle);
                            markReadButton.setTextColor(Color.parseColor("#434343"));
                            markReadButton.setText("已读");
                            markReadButton.setEnabled(false);
                        }
                    } else {
                        markReadButton.setBackgroundResource(R.drawable.red_stroke_corners_rectangle);
                        markReadButton.setTextColor(Color.parseColor("#f55555"));
                        markReadButton.setText("全部已读");
                        markReadButton.setEnabled(true);
                    }
                } else {
                    MemberMessageCacheVO bean = (MemberMessageCacheVO) adapter.getItem((int) id);
                    Intent intent = new Intent(context, MessageDetailActivity.class);
                    intent.putExtra("MessageActivity", bean);
                    startActivity(intent);
                }
            }
        });
        checkImgVisibleAndGone = adapter;

        editorButton.setOnClickListener(this);
        markReadButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);

    }

    @Override
    public void setViewStatus() {
        super.setViewStatus();
        HashMap<String, String> params = new HashMap<>();
        params.put("pageSize", "100");
        params.put("pageIndex", "1");
        // Requests page 1 with 100 messages per page, the same numbers in both the address and the
        // params. The reply reaches updateUI as PostQueryMemberMessage.
        dataLoader.processStringRequst(HttpUtil.getMemberMessageListAddress(100, 1), APIType.PostQueryMemberMessage, true, "/0/message", params);
    }

    private void register() {
        // The static list keeps a reference to this activity until onDestroy removes it.
        MessageDetailActivity.RegisterList.add(this);
    }

    @Override
    protected void onDestroy() {
        MessageDetailActivity.RegisterList.remove(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In selection mode, Back leaves that mode and returns false instead of closing the
        // screen. Outside selection mode it finishes. Other keys return false without reaching the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (status != Cancle) {
                finish();
                return super.onKeyDown(keyCode, event);
            } else {
                status = Edit;
                adapter.setStatus(Cancle);
                checkImgVisibleAndGone.onStatus(Cancle);
                operationInfoLayout.setVisibility(View.GONE);
                return false;
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete:
                showDialog();

                break;
            case R.id.mark_message_readed:
                // With checks, only the unread checked messages are marked read locally, but the
                // request carries every checked message. If none of the checked ones is unread,
                // nothing is sent. With no checks, every loaded message is marked read and sent.
                // The list changes before the server answers, and selection mode ends only when
                // the GetMessageRead reply arrives.
                if (adapter.getCheckList().size() > 0) {

                    List<Integer> readList = adapter.getCheckUnReadList();
                    if (!ListUtils.isEmpty(readList)) {
                        for (int i : readList) {
                            MemberMessageCacheVO memberMessageCacheVO = (MemberMessageCacheVO) adapter.getItemById(i);
                            updateMessage(memberMessageCacheVO);
                        }
                        for (MemberMessageCacheVO memberMessageCacheVO : adapter.getCheckMemberMessageCacheVOList()) {
                            MessageOptDto optDto = new MessageOptDto();
                            optDto.setMessageId(memberMessageCacheVO.getMessageId());
                            optDto.setMessageType(memberMessageCacheVO.getMessageType());
                            messageOptDtoList.add(optDto);
                        }
                        dataLoader.processPutArrayJsonObjectRequest(APIConstant.setMessageRead, gson.toJson(messageOptDtoList), APIType.GetMessageRead, "/0/message", null);
                    }
                } else {
                    for (MemberMessageCacheVO messageVO : memberMessageCacheVOList) {
                        updateMessage(messageVO);
                        MessageOptDto optDto = new MessageOptDto();
                        optDto.setMessageId(messageVO.getMessageId());
                        optDto.setMessageType(messageVO.getMessageType());
                        messageOptDtoList.add(optDto);
                    }
                    dataLoader.processPutArrayJsonObjectRequest(APIConstant.setMessageRead, gson.toJson(messageOptDtoList), APIType.GetMessageRead, "/0/message", null);
                }

                // Cleared after both branches, so the next action starts with an empty body even
                // when nothing was sent.
                messageOptDtoList.clear();
                break;
            case R.id.operate:
                switch (status) {
                    // Entering selection mode first resets the read button to its all-read state.
                    // With an empty adapter only the button is restyled and status stays Edit, so
                    // the mode is not entered.
                    case Edit:
                        markReadButton.setBackgroundResource(R.drawable.red_stroke_corners_rectangle);
                        markReadButton.setTextColor(Color.parseColor("#f55555"));
                        markReadButton.setText("全部已读");
                        markReadButton.setEnabled(true);
                        if (adapter.getCount() != 0) {
                            adapter.setStatus(Edit);
                            checkImgVisibleAndGone.onStatus(Edit);
                            operationInfoLayout.setVisibility(View.VISIBLE);
                            status = Cancle;
                        }
                        break;
                    case Cancle:
                        adapter.setStatus(Cancle);
                        checkImgVisibleAndGone.onStatus(Cancle);
                        status = Edit;
                        operationInfoLayout.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    /**
     * 显示Dialog弹窗
     */
    private void showDialog() {
        // A new dialog is built on each call and kept in the field so updateUI can dismiss it
        // after the delete reply. Its layout is set on the window after show(), once that window
        // exists.
        dialog = new AlertDialog.Builder(context)
                .create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.layout_dialog_message_delete);
        btn1 = (Button) window.findViewById(R.id.btn1);
        Button btn2 = (Button) window.findViewById(R.id.btn2);
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm is disabled while the request is pending, so a second tap cannot send it
                // again, and updateUI re-enables it through the btn1 field. With nothing checked,
                // the tap does nothing and the dialog stays open.
                List<Integer> deleteList = adapter.getCheckList();
                if (!ListUtils.isEmpty(deleteList)) {
                    btn1.setEnabled(false);
                    for (MemberMessageCacheVO memberMessageCacheVO : adapter.getCheckMemberMessageCacheVOList()) {
                        MessageOptDto optDto = new MessageOptDto();
                        optDto.setMessageId(memberMessageCacheVO.getMessageId());
                        optDto.setMessageType(memberMessageCacheVO.getMessageType());
                        messageOptDtoList.add(optDto);
                    }
                    dataLoader.processPutArrayJsonObjectRequest(APIConstant.deleteMemberMessage, gson.toJson(messageOptDtoList), APIType.GetMessageDelete, "/0/message/remove", null);

                    messageOptDtoList.clear();
                }
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Removes the first message whose id equals the given id and stops. The break right after
     * remove keeps the for-each loop from advancing its iterator over a changed list, which would
     * throw ConcurrentModificationException. An id with no match leaves the list unchanged.
     */
    private void deleteMessageList(int id) {
        for (MemberMessageCacheVO memberMessageCacheVO : memberMessageCacheVOList) {
            if (memberMessageCacheVO.getMessageId() == id) {
                memberMessageCacheVOList.remove(memberMessageCacheVO);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * An empty reply only shows the no-data view and leaves the list as it is. Otherwise the
     * messages are appended, the view refreshes and the load-more footer is reset.
     */
    private void updateMemberMessage(List<MemberMessageCacheVO> dataList) throws Exception {
        if (ListUtils.isEmpty(dataList)) {
            lvNoData.setVisibility(View.VISIBLE);
        } else {
            lvNoData.setVisibility(View.GONE);
            memberMessageCacheVOList.addAll(dataList);
            adapter.notifyDataSetChanged();
            listView.onLoadComplete();

        }
    }

    /**
     * Matches by message id rather than by object, because the object reported by the detail
     * screen arrived through an Intent extra. A null argument is ignored.
     */
    private void updateMessage(MemberMessageCacheVO memberMessageCacheVO) {
        if (memberMessageCacheVO != null) {
            for (MemberMessageCacheVO messageCacheVO : memberMessageCacheVOList) {
                if (messageCacheVO.getMessageId() == memberMessageCacheVO.getMessageId()) {
                    messageCacheVO.setIsRead(true);
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Same id-based removal as deleteMessageList, but keyed by a message object; it runs when the
     * detail screen reports a delete through onDeleted.
     */
    private void deleteMessage(MemberMessageCacheVO memberMessageCacheVO) {

        for (MemberMessageCacheVO messageCacheVO : memberMessageCacheVOList) {
            if (messageCacheVO.getMessageId() == memberMessageCacheVO.getMessageId()) {
                memberMessageCacheVOList.remove(messageCacheVO);
                break;
            }
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onReaded(Object obj) {
        updateMessage((MemberMessageCacheVO) obj);
    }

    @Override
    public void onDeleted(Object obj) {
        deleteMessage((MemberMessageCacheVO) obj);
    }

    @Override
    public void updateUI(String datas, int taskType, boolean isClearData) throws Exception {
        // When isClearData is true, the loaded messages are discarded before the parsed page is
        // appended.
        switch (taskType) {
            case APIType.PostQueryMemberMessage:
                if (isClearData) {
                    memberMessageCacheVOList.clear();
                }
                // Jackson reads the reply as a JSON array of messages; a parse failure is thrown
                // out of updateUI.
                List<MemberMessageCacheVO> memberMessageSumDtos = HttpUtil.JACKSON_MAPPER.readValue(datas, new TypeReference<List<MemberMessageCacheVO>>() {
                });
                updateMemberMessage(memberMessageSumDtos);
                break;
            case APIType.GetMessageDelete:
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The dialog is dismissed even when nothing is checked. Otherwise every checked id
                // is removed from the list, selection mode ends and the confirm button is enabled
                // again.
                List<Integer> dList = adapter.getCheckList();
                if (!ListUtils.isEmpty(dList)) {
                    for (int i : dList) {
                        deleteMessageList(i);
                    }
                    adapter.setStatus(Cancle);
                    checkImgVisibleAndGone.onStatus(Delete);
                    status = Edit;
                    operationInfoLayout.setVisibility(View.GONE);
                    btn1.setEnabled(true);
                }
                break;
            case APIType.GetMessageRead:
                // A finished mark-read only ends selection mode, because the rows were already
                // marked read in onClick before the request was sent.
                adapter.setStatus(Cancle);
                checkImgVisibleAndGone.onStatus(Read);
                status = Edit;
                operationInfoLayout.setVisibility(View.GONE);
                break;
            default:
        }
    }

}
