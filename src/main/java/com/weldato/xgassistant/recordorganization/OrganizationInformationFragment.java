/*
 * Shows one platform's live messages in an expandable list grouped by day. instantiation stores
 * the platform entry as a fragment argument; onCreate builds the adapter over the shared groupList
 * and childMap and creates two loaders, one for the server time and one for the message page. Both
 * report to the same MyHandler, which stores the time or passes the list to
 * updatePlatformMonitorMessage. That method clears and refills the two collections, labels each
 * day relative to the server time when it has arrived and to the device date otherwise, expands
 * every group and notifies the adapter.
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
import com.weldato.xgassistant.widget.CustomExpandableListView;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 信息流：平台的实时动态
 */
@SuppressLint("HandlerLeak")
public class OrganizationInformationFragment extends BaseFragment implements IXgLoginAccountPreference
{
    public static final String TAG = "OrganizationInformationFragment";

    /**
     * The request asks for page 1 with 10 messages; neither value is changed in this class after
     * the request is built in onCreate.
     */
    private int pageIndex = 1;
    private int pageCount = 10;

    /**
     * Group headers in first-seen order; childMap maps each header to its messages. Both are
     * passed to the adapter in onCreate and are refilled in place on each update.
     */
    private List<String> groupList;
    private Map<String, List<PlatformMessageSumDto>> childMap;

    private DataLoader dataLoader;
    private DataLoader serverDataLoader;
    private PlatformMonitorMessageDataLoader platformMonitorMessageDataLoader;
    private PlatformMonitorMessageExpandableAdapter platformMonitorMessageExpandableAdapter;

    // 服务器时间
    private Date serverDateTime;

    private Context context;

    private CustomExpandableListView platformMonitorMesageListView;

    // 记录带过来的数据
    private SortModel sortModel;
    private ReqPlatformMessageDto reqPlatformMessageDto;
    /**
     * Created in onCreate before the loaders, because both loaders need it to post their results.
     */
    private MyHandler handler;

    private XgLoginAccountPreference accountPreference;

    public OrganizationInformationFragment()
    {
    }

    // 构造
    public static OrganizationInformationFragment instantiation(Object obj)
    {
        // The argument must be Serializable or the cast throws, and onCreate casts it back to
        // SortModel. Storing it in the arguments bundle keeps it when Android recreates the
        // fragment.
        OrganizationInformationFragment instantiation = new OrganizationInformationFragment();
        // 传递参数
        Bundle args = new Bundle();
        args.putSerializable("OrganizationInformationFragment", (Serializable)obj);
        instantiation.setArguments(args);
        return instantiation;
    }

    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        context = getActivity();
        handler = new MyHandler();
        groupList = new ArrayList<String>();
        childMap = new HashMap<String, List<PlatformMessageSumDto>>();
        platformMonitorMessageExpandableAdapter = new PlatformMonitorMessageExpandableAdapter(context, groupList, childMap);
        accountPreference = new XgLoginAccountPreference(context);
        // getArguments is null for a fragment built with the no-arg constructor instead of
        // instantiation, which makes this line throw.
        sortModel = (SortModel)getArguments().getSerializable("OrganizationInformationFragment");
        reqPlatformMessageDto = new ReqPlatformMessageDto(2, sortModel.getPlatformID(), pageCount, pageIndex);
        platformMonitorMessageDataLoader = new PlatformMonitorMessageDataLoader(handler, PlatformMonitorMessageDataLoader.OrganizationInformationMessage, reqPlatformMessageDto);
        dataLoader = new DataLoader(platformMonitorMessageDataLoader);
        serverDataLoader = new DataLoader(new ServerDataLoader(handler, ServerDataLoader.ServerTime));
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_organization_information_1, container, false);
        getAndSetViews(view);
        return view;
    }

    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Both loads start together and report asynchronously. If the message list is handled
        // before the server time, its day labels are computed from the device date.
        serverDataLoader.start();
        dataLoader.start();
    }

    @Override
    public void setMenuVisibility(boolean menuVisible)
    {
        super.setMenuVisibility(menuVisible);
        // getView is null before onCreateView, so the visibility change only applies once the view
        // exists.
        if(getView() != null)
            getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
    }

    private void getAndSetViews(View view)
    {
        platformMonitorMesageListView = (CustomExpandableListView)view.findViewById(R.id.monitor_list);
        platformMonitorMesageListView.setAdapter(platformMonitorMessageExpandableAdapter);
        // A null indicator removes the default expand arrow from group headers.
        platformMonitorMesageListView.setGroupIndicator(null);
        platformMonitorMesageListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener()
        {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id)
            {
                // The tapped message's id is sent to FinancialInformationActivity as the extra
                // "FinancialInformationActivity". Returning true marks the click as handled.
                PlatformMessageSumDto childData = (PlatformMessageSumDto)platformMonitorMessageExpandableAdapter.getChild(groupPosition, childPosition);
                Intent intent = new Intent(context, FinancialInformationActivity.class);
                FinancialInformationActivity financialInformationActivity = new FinancialInformationActivity();
                intent.putExtra("FinancialInformationActivity", childData.getMessageID());
                context.startActivity(intent);
                return true;
            }
        });
    }

    private void updatePlatformMonitorMessage(List<PlatformMessageSumDto> data)
    {
        // A null or empty list shows an error and leaves the current groups on screen.
        if(data != null && data.size() > 0)
        {
            // The new data replaces the groups the adapter already holds, so loading twice does
            // not show duplicate rows.
            groupList.clear();
            childMap.clear();
            String currDate = null;
            // The day reference is the server date once it has arrived, and the device date
            // otherwise.
            if(serverDateTime == null)
            {
                currDate = DateUtil.getCurrDate();
            }
            else
            {
                currDate = DateUtil.dateToString(serverDateTime);
            }
            for(PlatformMessageSumDto message:data)
            {
                String addTimeStr = DateUtil.dateToString(message.getAddTime());
                // Labels are compared as formatted strings. A message on currDate becomes 今日最新,
                // one a single day earlier becomes 昨天, and one two days earlier keeps its own date
                // string as its header.
                if(addTimeStr.equals(currDate))
                {
                    addTimeStr = "今日最新";
                }
                else
                {
                    try
                    {
                        if(DateUtil.getDaySpace(addTimeStr, currDate) == 1)
                        {
                            addTimeStr = "昨天";
                        }
                    }
                    catch(ParseException e)
                    {
                        e.printStackTrace();
                    }
                }
                // Headers are added in the order their first message appears in data and are not
                // sorted afterwards.
                if(!groupList.contains(addTimeStr))
                {
                    groupList.add(addTimeStr);
                }

                // The first message for a label creates that label's child list; later messages
                // with the same label are appended to it.
                if(childMap.containsKey(addTimeStr))
                {
                    childMap.get(addTimeStr).add(message);
                }
                else
                {
                    List<PlatformMessageSumDto> tempList = new ArrayList<PlatformMessageSumDto>();
                    childMap.put(addTimeStr, tempList);
                    childMap.get(addTimeStr).add(message);
                }
            }
            // Every group is expanded after the refill, so all messages show without tapping a
            // header.
            for(int i = 0; i < platformMonitorMessageExpandableAdapter.getGroupCount(); i++)
            {
                platformMonitorMesageListView.expandGroup(i);
            }
            platformMonitorMessageExpandableAdapter.notifyDataSetChanged();
        }
        else
        {
            showError(context, context.getResources().getString(R.string.datakerror));
        }
    }

    /**
     * Of the account preference methods, only getCurrLoginAccount reads stored data; the save
     * methods do nothing and the other getters return null.
     */
    @Override
    public void saveCurrLoginAccount(XGAccountDto account)
    {
    }

    @Override
    public void saveAccount(String account)
    {
    }

    @Override
    public String getAccount(String account)
    {
        return null;
    }

    @Override
    public XGAccountDto getCurrLoginAccount()
    {
        return accountPreference.getCurrLoginXGAccount();
    }

    @Override
    public List<String> getAllAccount()
    {
        return null;
    }

    @Override
    public String getCurrentLoginUserName()
    {
        return null;
    }

    /**
     * Created on the thread that runs onCreate, so messages are handled on that thread's looper,
     * where the list view is updated.
     */
    private class MyHandler extends Handler
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            switch(msg.what)
            {
                case ServerDataLoader.ServerTime:
                    if(msg.obj != null)
                    {
                        // A null time leaves the previous value, or the device-date fallback when
                        // none has arrived.
                        serverDateTime = (Date)msg.obj;
                    }
                    break;
                case PlatformMonitorMessageDataLoader.OrganizationInformationMessage:
                    if(msg.obj != null)
                    {
                        // msg.obj is cast unchecked to a list of PlatformMessageSumDto; this
                        // relies on the loader posting that type under this code.
                        updatePlatformMonitorMessage((List<PlatformMessageSumDto>)msg.obj);
                    }
                    break;
                // On a failure report the list keeps whatever it showed before.
                case DataLoader.Faild:
                    if(msg.obj != null)
                    {
                        QueryErrorEntity error = (QueryErrorEntity)msg.obj;
                    }
                    break;
            }
        }
    }
}
