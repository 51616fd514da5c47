/*
 * Shows the member's message list, fetched when the screen is set up, and lets the user open a
 * message, select messages to mark read or delete, or mark every message read. The status field
 * and the adapter's status change together: Edit is plain browsing, and the operate button
 * switches to Cancle, where item taps toggle a check and the operation bar is shown. Read and
 * delete requests are built from the checked messages into messageOptDtoList and sent through
 * appAction. On a success response the local list is updated and the screen returns to browsing.
 * Changes made on the detail screen come back through onReaded and onDeleted and are matched by
 * message id.
 */
package com.weldato.xgassistant.activity.account;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.MessageAdapter;
import com.weldato.xgassistant.api.ApiResponse;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.type.ResponseMessageType;
import com.weldato.xgassistant.core.ActionCallbackListener;
import com.weldato.xgassistant.interfacecallback.ICheckImgVisibleAndGone;
import com.weldato.xgassistant.interfacecallback.IMemberMessageOperation;
import com.weldato.xgassistant.manager.MemberMessageManager;
import com.weldato.xgassistant.model.request.MessageOptDto;
import com.weldato.xgassistant.model.response.MemberMessageCacheVO;
import com.weldato.xgassistant.ui.widget.CustomListViewRefresh;
import com.weldato.xgassistant.ui.widget.CustomProgress;
import com.weldato.xgassistant.ui.widget.LoadingLayout;
import com.weldato.xgassistant.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity implements View.OnClickListener, IMemberMessageOperation {
    /**
     * Mode codes: Edit and Cancle go to the status field, adapter.setStatus and onStatus, while
     * Delete and Read are only passed to onStatus after a successful request.
     */
    public static final int Edit = 1;
    public static final int Cancle = 2;
    public static final int Delete = 3;
    public static final int Read = 4;
    public static final String TAG = "MessageActivity";
    @Bind(R.id.loading_layout)
    LoadingLayout loading_layout;
    @Bind(R.id.message_list)
    CustomListViewRefresh messageList;
    @Bind(R.id.mark_message_readed)
    Button markMessageReaded;
    @Bind(R.id.operation_info_layout)
    FrameLayout operationInfoLayout;
    private MessageAdapter adapter;
    private ICheckImgVisibleAndGone checkImgVisibleAndGone;
    private List<MemberMessageCacheVO> memberMessageCacheVOList;
    /**
     * Edit while browsing and Cancle while selecting, so the value names the action the operate
     * button performs next.
     */
    private int status = Edit;//1为编辑状态，2为取消状态
    /**
     * Reused buffer of request items: each send path fills it, passes it to appAction and then
     * clears it.
     */
    private List<MessageOptDto> messageOptDtoList;
    private AlertDialog dialog;
    private Button btn1;

    @Override
    public void beforeInitView() {
        super.beforeInitView();
        memberMessageCacheVOList = new ArrayList<>();
        // Opening the screen clears the manager's new-message flag.
        MemberMessageManager.getInstance().setHasNewMessage(false);
        messageOptDtoList = new ArrayList<>();
        // The adapter is built on memberMessageCacheVOList, and the methods below change that list
        // and then call notifyDataSetChanged.
        adapter = new MessageAdapter(context, memberMessageCacheVOList);
        // Adds this screen to MessageDetailActivity.RegisterList, and onDestroy removes it so the
        // list does not keep a destroyed activity.
        MessageDetailActivity.RegisterList.add(this);
    }

    @Override
    protected void onDestroy() {
        MessageDetailActivity.RegisterList.remove(this);
        super.onDestroy();
    }

    @Override
    public void initView() {
        super.initView();
        this.setContentView(R.layout.activity_slidemenu_message);

    }

    @Override
    public void setViewStatus() {
        super.setViewStatus();
        Button editorButton = (Button) findViewById(R.id.operate);
        Button deleteButton = (Button) findViewById(R.id.delete);
        // Pull-to-refresh is off and load-more is on, but the load-more listener ends loading at
        // once, so no further page is requested here.
        messageList.setCanRefresh(false);
        messageList.setCanLoadMore(true);
        messageList.setOnLoadListener(new CustomListViewRefresh.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                messageList.onLoadComplete();
            }
        });

        messageList.setAdapter(adapter);
        messageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In selection mode a tap toggles the item's check and then restyles the mark-read
                // button. With some checked and at least one unread it shows 已读 and is enabled;
                // with some checked but all already read it is greyed and disabled; with nothing
                // checked it goes back to the enabled 全部已读 (mark all read).
                if (status == Cancle) {
                    // The row id, cast to int, is the key the adapter uses both to track checks
                    // and to fetch the item.
                    adapter.changeChecked((int) id);
                    if (adapter.getCheckList().size() > 0) {
                        if (adapter.getCheckUnReadList().size() > 0) {
                            markMessageReaded.setBackgroundResource(R.drawable.red_stroke_corners_rectangle);
                            markMessageReaded.setTextColor(Color.parseColor("#f55555"));
                            markMessageReaded.setText("已读");
                            markMessageReaded.setEnabled(true);
                        } else {
                            markMessageReaded.setBackgroundResource(R.drawable.gray_stroke_corners_rectangle);
                            markMessageReaded.setTextColor(Color.parseColor("#434343"));
                            markMessageReaded.setText("已读");
                            markMessageReaded.setEnabled(false);
                        }
                    } else {
                        markMessageReaded.setBackgroundResource(R.drawable.red_stroke_corners_rectangle);
                        markMessageReaded.setTextColor(Color.parseColor("#f55555"));
                        markMessageReaded.setText("全部已读");
                        markMessageReaded.setEnabled(true);
                    }
                } else {
                    // Outside selection mode the tap opens the detail screen and passes the
                    // message under the extra key MessageActivity.
                    MemberMessageCacheVO bean = (MemberMessageCacheVO) adapter.getItem((int) id);
                    Intent intent = new Intent(context, MessageDetailActivity.class);
                    intent.putExtra("MessageActivity", bean);
                    MessageActivity.this.startActivity(intent);
                }
            }

        });
        // The adapter also serves as the callback whose onStatus is called on every mode change
        // below.
        checkImgVisibleAndGone = adapter;
        editorButton.setOnClickListener(this);
        markMessageReaded.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        // Loads once at setup, and the loading layout's retry button repeats the same request.
        getMemberMessageList();
        loading_layout.setOnRetryClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getMemberMessageList();
            }
        });
    }

    private void getMemberMessageList() {
        // On success the list is made visible and the data goes to updateMemberMessage; on failure
        // the loading layout shows its error state, whose retry calls back here.
        loading_layout.showLoading();
        appAction.getMemberMessageList(true, new ActionCallbackListener<ApiResponse<List<MemberMessageCacheVO>>>() {
            @Override
            public void onSuccess(ApiResponse<List<MemberMessageCacheVO>> data) throws Exception {
                messageList.setVisibility(View.VISIBLE);
                updateMemberMessage(data.getObj());

            }

            @Override
            public void onFailure(int errorCode) {
                loading_layout.showError();
                ResponseMessageType.showError(context, errorCode);

            }
        });
    }

    private void showDialog() {
        // A new dialog is built on each delete press, and its window content is replaced with the
        // delete-confirmation layout after show().
        dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.layout_dialog_message_delete);
        btn1 = (Button) window.findViewById(R.id.btn1);
        Button btn2 = (Button) window.findViewById(R.id.btn2);
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Integer> deleteList = adapter.getCheckList();
                // With nothing checked the confirm button does nothing and the dialog stays open.
                if (!ListUtils.isEmpty(deleteList)) {
                    // The button is disabled while the request is in flight so a second tap cannot
                    // send another delete; it is enabled again in the success branch.
                    btn1.setEnabled(false);
                    List<MemberMessageCacheVO> memberMessageCacheVOs = adapter.getCheckMemberMessageCacheVOList();
                    MessageOptDto messageOptDto;
                    for (MemberMessageCacheVO memberMessageCacheVO : memberMessageCacheVOs) {
                        messageOptDto = new MessageOptDto();
                        messageOptDto.setMessageId(memberMessageCacheVO.getMessageId());
                        messageOptDto.setMessageType(memberMessageCacheVO.getMessageType());
                        messageOptDtoList.add(messageOptDto);
                    }
                    CustomProgress.getInstance(context).show(getResources().getString(R.string.loading_text), true, null);
                    appAction.deleteMemberMessage(messageOptDtoList, new ActionCallbackListener<ApiResponse<Void>>() {
                        @Override
                        public void onSuccess(ApiResponse<Void> data) throws Exception {
                            // showMessage reports the result to the user and returns true for a
                            // success response, and only then is the dialog closed and the rows
                            // removed.
                            if (ResponseMessageType.showMessage(context, data.getRetCode(), data.getInfo().getMessage())) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }

                                // The check list is read again when the response arrives, and
                                // deleteMessageList treats each entry as a message id.
                                List<Integer> deleteList = adapter.getCheckList();
                                if (ListUtils.isEmpty(deleteList)) {
                                    return;
                                }
                                for (int i : deleteList) {
                                    deleteMessageList(i);
                                }
                                // Leaves selection mode: the adapter and check images get the
                                // reset call, the operation bar hides and status goes back to
                                // Edit.
                                adapter.setStatus(Cancle);
                                checkImgVisibleAndGone.onStatus(Delete);
                                operationInfoLayout.setVisibility(View.GONE);
                                status = Edit;
                                btn1.setEnabled(true);
                            }
                            // The progress dialog is dismissed whether or not the response counted
                            // as a success.
                            CustomProgress.getInstance(context).dismiss();
                        }

                        @Override
                        public void onFailure(int errorCode) {
                            CustomProgress.getInstance(context).dismiss();
                            ResponseMessageType.showError(context, errorCode);

                        }
                    });
                    // This runs right after the request is started, not in its callback, and
                    // empties the shared buffer for the next operation.
                    messageOptDtoList.clear();
                }

            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back while browsing closes the screen; back in selection mode only leaves selection
        // mode, as the cancel button does, and the screen stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (status != Cancle) {
                this.finish();
                return super.onKeyDown(keyCode, event);
            } else {
                adapter.setStatus(Cancle);
                checkImgVisibleAndGone.onStatus(Cancle);
                operationInfoLayout.setVisibility(View.GONE);
                status = Edit;

            }
        }
        // Returns false both for keys other than back and after leaving selection mode.
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.operate:
                // The operate button toggles between browsing and selection mode.
                switch (status) {
                    case Edit:
                        // The mark-read button is reset to the enabled 全部已读 state before selection
                        // mode starts, since nothing is checked yet.
                        markMessageReaded.setBackgroundResource(R.drawable.red_stroke_corners_rectangle);
                        markMessageReaded.setTextColor(Color.parseColor("#f55555"));
                        markMessageReaded.setText("全部已读");
                        markMessageReaded.setEnabled(true);
                        // With an empty list the button is restyled but the mode does not change.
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
                        operationInfoLayout.setVisibility(View.GONE);
                        status = Edit;
                        break;
                }
                break;
            case R.id.delete:
                showDialog();
                break;
            case R.id.mark_message_readed:
                // With checks, only the checked messages are marked read; with none, every loaded
                // message is.
                if (adapter.getCheckList().size() > 0) {
                    List<Integer> readList = adapter.getCheckUnReadList();
                    // If every checked message is already read, nothing is sent, and this return
                    // also skips the clear at the end of the case.
                    if (ListUtils.isEmpty(readList)) {
                        return;
                    }

                    // Unread checked rows are flagged read locally before the request is sent, so
                    // the list shows them as read even if the request later fails.
                    for (int i : readList) {
                        updateMessage((MemberMessageCacheVO) adapter.getItemById(i));
                    }
                    // The request lists every checked message, including ones that were already
                    // read.
                    List<MemberMessageCacheVO> memberMessageCacheVOs = adapter.getCheckMemberMessageCacheVOList();
                    MessageOptDto messageOptDto;
                    for (MemberMessageCacheVO memberMessageCacheVO : memberMessageCacheVOs) {
                        messageOptDto = new MessageOptDto();
                        messageOptDto.setMessageId(memberMessageCacheVO.getMessageId());
                        messageOptDto.setMessageType(memberMessageCacheVO.getMessageType());
                        messageOptDtoList.add(messageOptDto);
                    }
                    CustomProgress.getInstance(context).show(getResources().getString(R.string.loading_text), true, null);
                    appAction.setMessageRead(messageOptDtoList, new ActionCallbackListener<ApiResponse<Void>>() {
                        @Override
                        public void onSuccess(ApiResponse<Void> data) throws Exception {
                            // On success the screen leaves selection mode and passes Read rather
                            // than Cancle to onStatus.
                            if (ResponseMessageType.showMessage(context, data.getRetCode(), data.getInfo().getMessage())) {
                                adapter.setStatus(Cancle);
                                checkImgVisibleAndGone.onStatus(Read);
                                operationInfoLayout.setVisibility(View.GONE);
                                status = Edit;
                            }
                            CustomProgress.getInstance(context).dismiss();

                        }

                        @Override
                        public void onFailure(int errorCode) {
                            CustomProgress.getInstance(context).dismiss();
                            ResponseMessageType.showError(context, errorCode);

                        }
                    });
                } else {
                    // Nothing is checked, so every loaded message is marked read locally and added
                    // to the request.
                    for (MemberMessageCacheVO i : memberMessageCacheVOList) {
                        this.updateMessage(i);
                        MessageOptDto messageOptDto = new MessageOptDto();
                        messageOptDto.setMessageId(i.getMessageId());
                        messageOptDto.setMessageType(i.getMessageType());
                        messageOptDtoList.add(messageOptDto);
                    }
                    CustomProgress.getInstance(context).show(getResources().getString(R.string.loading_text), true, null);
                    appAction.setMessageRead(messageOptDtoList, new ActionCallbackListener<ApiResponse<Void>>() {
                        @Override
                        public void onSuccess(ApiResponse<Void> data) throws Exception {
                            if (ResponseMessageType.showMessage(context, data.getRetCode(), data.getInfo().getMessage())) {
                                adapter.setStatus(Cancle);
                                checkImgVisibleAndGone.onStatus(Read);
                                operationInfoLayout.setVisibility(View.GONE);
                                status = Edit;
                            }
                            CustomProgress.getInstance(context).dismiss();
                        }

                        @Override
                        public void onFailure(int errorCode) {
                            CustomProgress.getInstance(context).dismiss();
                            ResponseMessageType.showError(context, errorCode);

                        }
                    });
                }
                // Empties the buffer once the request has been started.
                messageOptDtoList.clear();
                break;
        }

    }

    /**
     * Removes the first loaded message whose id equals the given check-list entry, then refreshes
     * the adapter.
     */
    private void deleteMessageList(int id) {
        for (MemberMessageCacheVO memberMessageCacheVO : memberMessageCacheVOList) {
            if (memberMessageCacheVO.getMessageId() == id) {
                // The break right after remove is needed, because taking another step of the
                // for-each after removing from the ArrayList would throw
                // ConcurrentModificationException.
                memberMessageCacheVOList.remove(memberMessageCacheVO);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * An empty result shows the empty state; otherwise the items are appended to the existing list
     * and the content is shown.
     */
    private void updateMemberMessage(List<MemberMessageCacheVO> dataList) throws Exception {
        if (ListUtils.isEmpty(dataList)) {
            loading_layout.showEmpty();
        } else {
            memberMessageCacheVOList.addAll(dataList);
            adapter.notifyDataSetChanged();
            messageList.onLoadComplete();
            loading_layout.showContent();
        }
    }

    /**
     * Flags the loaded message with the same id as read. A null argument is ignored, and an id
     * with no match still triggers a refresh.
     */
    private void updateMessage(MemberMessageCacheVO memberMessageCacheVO) {
        if (memberMessageCacheVO != null) {
            for (MemberMessageCacheVO memberMessageCacheVO1 : memberMessageCacheVOList) {
                if (memberMessageCacheVO1.getMessageId() == memberMessageCacheVO.getMessageId()) {
                    memberMessageCacheVO1.setRead(true);
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Uses the same id match and break-after-remove as deleteMessageList, but takes a message
     * object; it handles deletions reported through onDeleted.
     */
    private void deleteMessage(MemberMessageCacheVO memberMessageCacheVO) {
        for (MemberMessageCacheVO memberMessageCacheVO1 : memberMessageCacheVOList) {
            if (memberMessageCacheVO1.getMessageId() == memberMessageCacheVO.getMessageId()) {
                memberMessageCacheVOList.remove(memberMessageCacheVO1);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * IMemberMessageOperation callbacks: the argument is cast to MemberMessageCacheVO, so any
     * other type throws ClassCastException.
     */
    @Override
    public void onReaded(Object obj) {
        updateMessage((MemberMessageCacheVO) obj);

    }

    @Override
    public void onDeleted(Object obj) {
        deleteMessage((MemberMessageCacheVO) obj);

    }


}
