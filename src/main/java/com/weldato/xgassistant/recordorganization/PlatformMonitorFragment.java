/*
 * Shows a platform's monitoring messages in an expandable list grouped by day. onCreate builds a
 * request for the platform in the SortModel argument and two loaders, one for server time and one
 * for messages, and both report to MyHandler. Each onResume empties the shared group list and
 * child map, refreshes the adapter that wraps them, and starts both loaders again. MyHandler keeps
 * the server time and passes message lists to updatePlatformMonitorMessage, which labels each
 * message by its day relative to that time and files it under that label. Tapping a message opens
 * FinancialInformationActivity with its message ID.
 */
package com.weldato.xgassistant.recordorganization;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.activity.FinancialInformationActivity;
import com.weldato.xgassistant.adapter.PlatformMonitorMessageExpandableAdapter;
import com.weldato.xgassistant.adapter.holder.SortModel;
import com.weldato.xgassistant.base.BaseFragment;
import com.weldato.xgassistant.dataloader.PlatformMonitorMessageDataLoader;
import com.weldato.xgassistant.dataloader.ServerDataLoader;
import com.weldato.xgassistant.dto.baseentity.XGAccountDto;
import com.weldato.xgassistant.dto.market.PlatformMessageSumDto;
import com.weldato.xgassistant.dto.market.ReqPlatformMessageDto;
import com.weldato.xgassistant.manager.IXgLoginAccountPreference;
import com.weldato.xgassistant.model.DataLoader;
import com.weldato.xgassistant.model.entity.QueryErrorEntity;
import com.weldato.xgassistant.common.XgLoginAccountPreference;
import com.weldato.xgassistant.utils.DateUtil;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlatformMonitorFragment extends BaseFragment implements
        IXgLoginAccountPreference {

    /**
     * Also the argument key: instantiation stores the SortModel under it and onCreate reads it
     * back with it.
     */
    public static final String TAG = "PlatformMonitorFragment";
    // 存放索引的集合
    private List<String> groupList;
    /**
     * Maps each group label to its messages in arrival order; the adapter is built over this map
     * and groupList, so both are filled and cleared in place rather than replaced.
     */
    private Map<String, List<PlatformMessageSumDto>> childMap;

    private Context context;
    private SortModel sortModel;
    private DataLoader dataLoader;
    private DataLoader dataLoader2;
    private PlatformMonitorMessageDataLoader platformMonitorMessageDataLoader;
    private ReqPlatformMessageDto reqPlatformMessageDto;
    /**
     * pageIndex and pageCount set the page requested in onCreate: the first page of 20 messages.
     */
    private int pageIndex = 1;
    private int pageCount = 20;// 每页条数
    private PlatformMonitorMessageExpandableAdapter platformMonitorMessageExpandableAdapter;
    private XgLoginAccountPreference accountPreference;
    /**
     * Set by MyHandler when the server time arrives; while it is null, grouping uses the device's
     * current date as the reference day.
     */
    private Date serverDateTime;

    private ExpandableListView platformMonitorMesageListView;
    private MyHandler handler;

    /**
     * The argument is cast to Serializable here and to SortModel in onCreate, so anything other
     * than a SortModel fails with a ClassCastException.
     */
    public static PlatformMonitorFragment instantiation(Object obj) {
        PlatformMonitorFragment fragment = new PlatformMonitorFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(TAG, (Serializable) obj);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 设置Activity创建时，初始化对象
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this.getActivity();
        handler = new MyHandler();
        groupList = new ArrayList<String>();
        childMap = new HashMap<String, List<PlatformMessageSumDto>>();
        platformMonitorMessageExpandableAdapter = new PlatformMonitorMessageExpandableAdapter(
                context, groupList, childMap);
        accountPreference = new XgLoginAccountPreference(context);

        // Relies on the arguments set by instantiation; the platform ID read from this SortModel
        // drives the whole request.
        sortModel = (SortModel) getArguments().getSerializable(TAG);
        // The request carries the platform ID and asks for page 1 of 20 rows.
        reqPlatformMessageDto = new ReqPlatformMessageDto(1, sortModel
                .getPlatformID(), pageCount, pageIndex);
        platformMonitorMessageDataLoader = new PlatformMonitorMessageDataLoader(
                handler, PlatformMonitorMessageDataLoader.PlatformMonitorMessage,
                reqPlatformMessageDto);
        this.dataLoader = new DataLoader(platformMonitorMessageDataLoader);
        this.dataLoader2 = new DataLoader(new ServerDataLoader(handler,
                ServerDataLoader.ServerTime));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_platform_monitor_1,
                container, false);
        getAndSetViews(view);
        return view;
    }

    @Override
    public void setMenuVisibility(boolean visible) {
        // Hides the root view whenever the menu is set invisible and shows it again when visible;
        // getView is null before onCreateView has run, hence the check.
        super.setMenuVisibility(visible);
        if (this.getView() != null)
            this.getView().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 每当界面返回或者跳转时需要重新加载数据
     */
    @Override
    public void onResume() {
        super.onResume();
        // Emptying the groups first keeps each reload from appending the same messages a second
        // time under their labels.
        groupList.clear();
        childMap.clear();
        platformMonitorMessageExpandableAdapter.notifyDataSetChanged();
        // The server-time loader is started first, but if the message list is handled before the
        // server time, grouping falls back to the device date.
        dataLoader2.start();
        dataLoader.start();
    }

    /**
     * 初始化View
     */
    private void getAndSetViews(View view) {
        platformMonitorMesageListView = (ExpandableListView) view
                .findViewById(R.id.monitor_list);
        platformMonitorMesageListView
                .setAdapter(platformMonitorMessageExpandableAdapter);
        // 隐藏默认的箭头标识
        platformMonitorMesageListView.setGroupIndicator(null);
        platformMonitorMesageListView
                .setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

                    @Override
                    public boolean onChildClick(ExpandableListView parent,
                                                View v, int groupPosition, int childPosition, long id) {
                        PlatformMessageSumDto platformMessageSumDto = (PlatformMessageSumDto) platformMonitorMessageExpandableAdapter
                                .getChild(groupPosition, childPosition);
                        // 设置MessageID参数，传递执行FinancialInformationActivity
                        int msgId = platformMessageSumDto.getMessageID();
                        Intent intent = new Intent(context,
                                FinancialInformationActivity.class);
                        // The message ID travels as an int extra keyed by the string
                        // "FinancialInformationActivity".
                        intent.putExtra("FinancialInformationActivity", msgId);
                        context.startActivity(intent);
                        // Returning true tells the list the click is consumed.
                        return true;
                    }
                });
    }

    // 获取账号平台监控消息更新
    private void updatePlatformMonitorMessage(
            List<PlatformMessageSumDto> dataList) {
        // A null or empty result leaves the groups already shown untouched.
        if (dataList == null || dataList.size() <= 0)
            return;
        String serverDateTimeStr;
        // Both reference strings come from DateUtil, so the label comparison below is between
        // strings in the same format.
        if (serverDateTime == null) {
            serverDateTimeStr = DateUtil.getCurrDate();
        } else {
            serverDateTimeStr = DateUtil.dateToString(serverDateTime);
        }
        // Example: a message dated on the reference day is labelled 今日最新 (today's latest), one
        // whose day space to the reference day is 1 is labelled 昨天 (yesterday), and one two days
        // back keeps its own date string as its label.
        for (PlatformMessageSumDto platformMessageSumDto : dataList) {
            String addTimeStr = DateUtil.dateToString(platformMessageSumDto
                    .getAddTime());
            // 添加父节点Group
            if (addTimeStr.equals(serverDateTimeStr)) {
                addTimeStr = "今日最新";
            } else {
                try {
                    if (DateUtil.getDaySpace(addTimeStr, serverDateTimeStr) == 1) {
                        addTimeStr = "昨天";
                    }
                } catch (ParseException e) {
                    // An unparsable date keeps its plain date string as the group label, so the
                    // message is still listed.
                    e.printStackTrace();
                }
            }
            // Groups are ordered by first appearance, so the display order follows the order of
            // messages in the reply.
            if (!groupList.contains(addTimeStr)) {
                groupList.add(addTimeStr);
            }
            // 添加子元素List
            if (childMap.containsKey(addTimeStr)) {
                childMap.get(addTimeStr).add(platformMessageSumDto);
            } else {
                // A new label gets a fresh list; a message that appears twice in the reply is
                // added twice.
                List<PlatformMessageSumDto> tempList = new ArrayList<PlatformMessageSumDto>();
                childMap.put(addTimeStr, tempList);
                childMap.get(addTimeStr).add(platformMessageSumDto);
            }
        }
        // 展开所有Group
        for (int i = 0, count = platformMonitorMessageExpandableAdapter
                .getGroupCount(); i < count; i++) {
            // Every group the adapter reports is expanded so all messages show without tapping
            // headers.
            platformMonitorMesageListView.expandGroup(i);
        }
        platformMonitorMessageExpandableAdapter.notifyDataSetChanged();

    }

    @SuppressLint("HandlerLeak")
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each loader reports with its own what code; a null obj leaves the state unchanged.
            switch (msg.what) {
                case ServerDataLoader.ServerTime:
                    // 1.1获取服务器时间
                    if (msg.obj != null) {
                        serverDateTime = (Date) msg.obj;

                    }
                    break;
                case DataLoader.Faild:
                    // 2.解析异常结农服务器提示信息
                    if (msg.obj != null) {
                        QueryErrorEntity queryError = (QueryErrorEntity) msg.obj;
                    }
                    break;
                case PlatformMonitorMessageDataLoader.PlatformMonitorMessage:
                    // 3.账号平台监控消息更新
                    if (msg.obj != null) {
                        // The cast relies on the message loader sending a List of
                        // PlatformMessageSumDto; any other element type fails when the elements
                        // are read.
                        List<PlatformMessageSumDto> dataList = (List<PlatformMessageSumDto>) msg.obj;
                        updatePlatformMonitorMessage(dataList);
                    }
                    break;

            }
        }
    }

    @Override
    public void saveCurrLoginAccount(XGAccountDto account) {

    }

    @Override
    public void saveAccount(String accountName) {

    }

    @Override
    public String getAccount(String strKey) {
        return null;
    }

    @Override
    public XGAccountDto getCurrLoginAccount() {
        // Of the account methods here, only this one returns stored data, read from the login
        // preference created in onCreate.
        return accountPreference.getCurrLoginXGAccount();
    }

    @Override
    public List<String> getAllAccount() {
        return null;
    }

    @Override
    public String getCurrentLoginUserName() {
        return null;
    }

}
