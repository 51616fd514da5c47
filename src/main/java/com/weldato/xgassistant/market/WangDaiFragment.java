/*
 * Shows the lending-platform market list, with the user's monitored platforms in a ☆ section on
 * top when logged in and platforms whose abbreviation starts with a non-letter at the bottom.
 * Loaders post results to MyHandler, which turns each DTO list into SortModel rows in allDateList
 * and specialDateList, or in myMoniterDateList, and sets the matching tempMap flag. tryProcessData
 * then joins the lists into sourceDateList, the list the adapter shows, once every needed flag is
 * set. Resume, refresh and sign-out clear the lists and flags before restarting the loaders, so
 * each reload rebuilds the list from nothing. A push message reloads one platform through
 * dataLoader3, and updatePlatformData patches the matching rows in place.
 */
package com.weldato.xgassistant.market;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.activity.CreditRecordActivity;
import com.weldato.xgassistant.adapter.MarketWangDaiAdapter;
import com.weldato.xgassistant.adapter.holder.SortModel;
import com.weldato.xgassistant.base.BaseFragment;
import com.weldato.xgassistant.dataloader.MarketDataLoader;
import com.weldato.xgassistant.dataloader.MonitorDataLoader;
import com.weldato.xgassistant.dto.market.CreditPlatformMonitorDto;
import com.weldato.xgassistant.dto.mymonitor.MyCreditPlatformMonitorDto;
import com.weldato.xgassistant.dto.pushmessage.BmobPushData;
import com.weldato.xgassistant.handle.PinyinComparator;
import com.weldato.xgassistant.interfacecallback.IPushMessage;
import com.weldato.xgassistant.interfacecallback.IRefreshData;
import com.weldato.xgassistant.interfacecallback.ISignOut;
import com.weldato.xgassistant.main.MoreFragment;
import com.weldato.xgassistant.manager.XgUserLoginManager;
import com.weldato.xgassistant.model.DataLoader;
import com.weldato.xgassistant.model.entity.LoginCache;
import com.weldato.xgassistant.receiver.MyPushMessageReceiver;
import com.weldato.xgassistant.utils.HttpUtil;
import com.weldato.xgassistant.utils.LogUtil;
import com.weldato.xgassistant.utils.Utils;
import com.weldato.xgassistant.widget.SideBarStar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.PatternSyntaxException;

/**
 * 网贷列表.
 */
public class WangDaiFragment extends BaseFragment implements IPushMessage, IRefreshData, ISignOut {

    /**
     * Local keys for tempMap only; the handler switches on the loaders' own constants, not on
     * these.
     */
    private static final int WangDaiCategory = 1;// 市场
    private static final int MyCreditPlatformMonitorDto = 2;// 我的监控
    private ListView sortListView;
    private SideBarStar sideBar;
    private TextView dialog;
    public static final String TAG = "WangDaiFragment";

    private Map<Integer, Boolean> tempMap; //存储标识，只有当标识都满足情况下才能进行数据拼装

    /**
     * Builds the fragment with the page position stored under "position" in its arguments.
     */
    public static WangDaiFragment instantiation(int position) {
        WangDaiFragment fragment = new WangDaiFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * dataLoader runs the market list, dataLoader2 the monitor list, and dataLoader3 the
     * single-platform reload through marketDataLoader.
     */
    private DataLoader dataLoader, dataLoader2;
    private DataLoader dataLoader3;
    private PinyinComparator pinyinComparator; //用来比较字段
    private LoginCache loginCache;

    // 数据loader
    private MarketDataLoader marketDataLoader;

    private MyHandler mHandler;

    /**
     * Static with a weak reference, so queued loader results do not keep a destroyed fragment
     * alive; if the fragment is gone, the message is dropped.
     */
    static class MyHandler extends Handler {
        private WeakReference<WangDaiFragment> mOuter;

        public MyHandler(WangDaiFragment fragment) {
            mOuter = new WeakReference<WangDaiFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            WangDaiFragment wangDaiFragment = mOuter.get();
            if (wangDaiFragment != null) {
                switch (msg.what) {
                    case MonitorDataLoader.MyCreditPlatformMonitorDto:
                        // A null obj from the monitor loader shows an error and still sets the
                        // monitor flag, so the logged-in assembly shows the market list.
                        if (msg.obj != null) {
                            @SuppressWarnings("unchecked")
                            List<MyCreditPlatformMonitorDto> myCreditPlatformMonitorDtoList = (List<MyCreditPlatformMonitorDto>) msg.obj;
                            wangDaiFragment.updateMyMonitorData(myCreditPlatformMonitorDtoList);
                            wangDaiFragment.tryProcessData();
                        } else {
                            wangDaiFragment.showError(wangDaiFragment.context, "网络连接失败！");
                            wangDaiFragment.updateMyMonitorData(null);
                            wangDaiFragment.tryProcessData();
                        }
                        wangDaiFragment.closeLoading();
                        break;
                    // A null market result shows an error but leaves the market flag false, so
                    // tryProcessData assembles nothing until a later reload succeeds.
                    case MarketDataLoader.WangDaiCategory:
                        if (msg.obj != null) {
                            @SuppressWarnings("unchecked")
                            List<CreditPlatformMonitorDto> creditPlatformMonitorDtoList = (List<CreditPlatformMonitorDto>) msg.obj;
                            wangDaiFragment.updateAllData(creditPlatformMonitorDtoList);
                            wangDaiFragment.tryProcessData();
                        } else {
                            wangDaiFragment.showError(wangDaiFragment.context, "网络连接失败！");
                        }
                        wangDaiFragment.closeLoading();
                        break;
                    // A single-platform result only edits existing rows; it does not touch the
                    // flags or reassemble the list.
                    case MarketDataLoader.WangDaiCategoryItem:
                        if (msg.obj != null) {
                            CreditPlatformMonitorDto creditPlatformMonitorDto = (CreditPlatformMonitorDto) msg.obj;
                            wangDaiFragment.updatePlatformData(creditPlatformMonitorDto);
                        }
                        wangDaiFragment.closeLoading();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * init must run first because it creates mHandler, which every loader below is given.
     * Registering in MoreFragment.refreshDataList lets that screen call onRefreshData.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        MoreFragment.refreshDataList.add(this);
        dataLoader = new DataLoader(new MarketDataLoader(mHandler, MarketDataLoader.WangDaiCategory, context, true));
        dataLoader2 = new DataLoader(new MonitorDataLoader(mHandler, MonitorDataLoader.MyCreditPlatformMonitorDto, context, true));
        marketDataLoader = new MarketDataLoader(mHandler, MarketDataLoader.WangDaiCategoryItem, context, true);
        dataLoader3 = new DataLoader(marketDataLoader);
    }

    private void init() {
        try {
            loginCache = (LoginCache) mCache.getAsObject("login");
        } catch (Exception e) {
        }
        pinyinComparator = new PinyinComparator();
        mHandler = new MyHandler(this);
        // These registrations are removed in onDestroy.
        MyPushMessageReceiver.pushMessageList.add(this);
        MarketWangDaiAdapter.refreshDataList.add(this);
        allDateList = new ArrayList<SortModel>();
        myMoniterDateList = new ArrayList<SortModel>();
        sourceDateList = new ArrayList<SortModel>();
        specialDateList = new ArrayList<SortModel>();
        tempMap = new HashMap<Integer, Boolean>();
        tempMap.put(WangDaiCategory, false);
        tempMap.put(MyCreditPlatformMonitorDto, false);
    }

    /**
     * On sign-out, builds new DataLoader wrappers around fresh loaders, resets the flags and
     * lists, and starts both loads; dataLoader3 is kept as is.
     */
    public void onEventMainThread(boolean signOut) {
        if (signOut) {
            dataLoader = new DataLoader(new MarketDataLoader(mHandler, MarketDataLoader.WangDaiCategory, context, true));
            dataLoader2 = new DataLoader(new MonitorDataLoader(mHandler, MonitorDataLoader.MyCreditPlatformMonitorDto, context, true));
            tempMap.clear();
            tempMap.put(WangDaiCategory, false);
            tempMap.put(MyCreditPlatformMonitorDto, false);
            allDateList.clear();
            myMoniterDateList.clear();
            specialDateList.clear();
            sourceDateList.clear();
            dataLoader.start();
            dataLoader2.start();

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_market_wangdai, container, false);
        getAndSetViews(view);
        return view;
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (this.getView() != null) //在此处加入判断条件
            this.getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Every resume reloads from scratch. The flags and lists are cleared first because
     * tryProcessData appends with addAll, so stale rows would otherwise be repeated. Logged out,
     * only the market loader starts, since assembly then waits only on the market flag.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (TextUtils.isEmpty(XgUserLoginManager.getInstance().getLoginSession())) {
            tempMap.clear();
            tempMap.put(WangDaiCategory, false);
            tempMap.put(MyCreditPlatformMonitorDto, false);
            allDateList.clear();
            myMoniterDateList.clear();
            specialDateList.clear();
            sourceDateList.clear();
            dataLoader.start();
            showLoading(context);
        } else {
            tempMap.clear();
            tempMap.put(WangDaiCategory, false);
            tempMap.put(MyCreditPlatformMonitorDto, false);
            allDateList.clear();
            myMoniterDateList.clear();
            specialDateList.clear();
            sourceDateList.clear();
            dataLoader.start();
            dataLoader2.start();
            showLoading(context);
        }


    }

    /**
     * 获取和设置界面数据
     *
     * @param view
     */
    private void getAndSetViews(View view) {
        sideBar = (SideBarStar) view.findViewById(R.id.sidrbar);
        dialog = (TextView) view.findViewById(R.id.dialog);
        sideBar.setTextView(dialog);
        sideBar.setOnTouchingLetterChangedListener(new SideBarStar.OnTouchingLetterChangedListener() {

            public void onTouchingLetterChanged(String s) {
                // The touched letter scrolls the list to the first row of that section; -1 means
                // no row carries that letter, so the list stays where it is.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    sortListView.setSelection(position);
                }

            }
        });

        // The adapter holds sourceDateList itself, so every later change is made in place on that
        // list and followed by notifyDataSetChanged; giving the field a new list would leave the
        // adapter showing the old one.
        adapter = new MarketWangDaiAdapter(context, sourceDateList);
        sortListView = (ListView) view.findViewById(R.id.product);
        sortListView.setAdapter(adapter);
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                SortModel item = (SortModel) adapter.getItem(position);
                // Sets the index on the clicked model to 0 before passing it to
                // CreditRecordActivity under the "WangDaiFragment" extra key.
                item.setIndex(0);
                Intent intent_product_item = new Intent(context, CreditRecordActivity.class);
                intent_product_item.putExtra("WangDaiFragment", item);
                startActivity(intent_product_item);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Drops all pending loader results and posted push runnables so none of them runs after
        // destroy.
        mHandler.removeCallbacksAndMessages(null);
        MyPushMessageReceiver.pushMessageList.remove(this);
        MarketWangDaiAdapter.refreshDataList.remove(this);
        MoreFragment.refreshDataList.remove(this);
        super.onDestroy();
        adapter.getDialogTimer().cancel();
    }

    @Override
    public void onSignOut(boolean signOut) {
        if (signOut) {
            tempMap.clear();
            tempMap.put(WangDaiCategory, false);
            tempMap.put(MyCreditPlatformMonitorDto, false);
            allDateList.clear();
            myMoniterDateList.clear();
            specialDateList.clear();
            sourceDateList.clear();
            dataLoader.start();
            showLoading(context);
        }
    }

    // ---------------数据loader---------------

    private void updatePlatformData(CreditPlatformMonitorDto bean) {
        // Does not stop at the first match: a monitored platform can sit both in the ☆ section and
        // in its letter section, and every row with that ID is updated.
        if (bean != null) {
            for (SortModel sortModel : sourceDateList) {
                if (sortModel.getPlatformID() == bean.getPlatformId()) {
                    sortModel.setMonitorState(bean.getMonitorState());
                    sortModel.setMonitorContentType(bean.getMonitorContentType());
                    sortModel.setLastReadMessageId(bean.getLastReadMessageId());
                    sortModel.setPlatformMessageMaxID(bean.getPlatformMessageMaxID());
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 尝试处理网贷列表监控数据
     */
    private void tryProcessData() {
        // Logged out, only the market flag is needed. Example: allDateList [A, B, C] and
        // specialDateList [#1] give sourceDateList [A, B, C, #1].
        if (TextUtils.isEmpty(XgUserLoginManager.getInstance().getLoginSession())) {
            if (tempMap.get(WangDaiCategory)) {
                if (allDateList != null && allDateList.size() > 0) {
                    sourceDateList.addAll(allDateList);
                }
                if (specialDateList != null && specialDateList.size() > 0) {
                    sourceDateList.addAll(sourceDateList.size(), specialDateList);
                }
                adapter.notifyDataSetChanged();
            }
        } else {
            // Logged in, both flags are needed, so the second result to arrive triggers assembly.
            // Example: monitored [A☆, B☆], all [A, B, C], special [#1] give [A☆, B☆, A, B, C, #1].
            if (tempMap.get(WangDaiCategory) && tempMap.get(MyCreditPlatformMonitorDto)) {
                if (myMoniterDateList != null && myMoniterDateList.size() > 0) {
                    sourceDateList.addAll(0, myMoniterDateList);
                }
                if (allDateList != null && allDateList.size() > 0) {
                    sourceDateList.addAll(sourceDateList.size(), allDateList);
                }
                if (specialDateList != null && specialDateList.size() > 0) {
                    sourceDateList.addAll(sourceDateList.size(), specialDateList);
                }
                adapter.notifyDataSetChanged();
            }
        }

    }

    // --------网贷数据列表-----------
    private List<SortModel> allDateList; //列表源数据
    private List<SortModel> myMoniterDateList; //我的监控
    private List<SortModel> sourceDateList; //所有拼装好的数据
    private List<SortModel> specialDateList; //"#开头列表数据"

    private MarketWangDaiAdapter adapter; //用于构建网贷数据列表界面

    /**
     * 处理网贷列表全部数据
     *
     * @param dataList
     */
    private void updateAllData(List<CreditPlatformMonitorDto> dataList) {
        // The flag is set before the empty check, so an empty market result still counts as loaded
        // and lets assembly go ahead.
        tempMap.put(WangDaiCategory, true);
        if (dataList != null && dataList.size() > 0) {
            filledAllDataList(dataList);
            // Only the lettered rows are sorted; specialDateList keeps the order it was received
            // in and is appended after them.
            Collections.sort(allDateList, pinyinComparator);
        }
    }

    /**
     * 填充全部网贷列表数据
     *
     * @param dataList
     */
    private void filledAllDataList(List<CreditPlatformMonitorDto> dataList) {
        for (int i = 0; i < dataList.size(); i++) {
            CreditPlatformMonitorDto data = dataList.get(i);
            SortModel sortModel = new SortModel();
            sortModel.setPlatformID(data.getPlatformId());
            sortModel.setPlatformImgString(HttpUtil.getWebImagesAddress(HttpUtil.WEB_IMAGES_CreditPlatform_ADDRESS, data.getPlatformCode()));
            sortModel.setPlatformCode(data.getPlatformCode());
            sortModel.setPlatformName(data.getPlatformName());

            // Only the first character of the abbreviation decides the section. A null or empty
            // abbreviation is caught below and gives "#".
            try {
                String sortString = data.getAbbreviation().substring(0, 1).toUpperCase();
                // Example: abbreviation "abc" gives "A"; "3abc", or a first character with no
                // upper-case A to Z form such as a Chinese character, gives "#".
                if (sortString.matches("[A-Z]")) {
                    sortModel.setSortLetters(sortString);
                } else {
                    sortModel.setSortLetters("#");
                }
            } catch (PatternSyntaxException | NullPointerException | StringIndexOutOfBoundsException e) {
                sortModel.setSortLetters("#");
                System.out.println(e.getMessage());
            }
            sortModel.setAbbreviation(data.getAbbreviation());
            sortModel.setMonitorState(data.getMonitorState());
            sortModel.setMonitorContentType(data.getMonitorContentType());
            sortModel.setLastReadMessageId(data.getLastReadMessageId());
            sortModel.setPlatformMessageMaxID(data.getPlatformMessageMaxID());

            // Rows under "#" go to their own list so tryProcessData can place them after every
            // lettered row.
            if (sortModel.getSortLetters().equals("#")) {
                specialDateList.add(sortModel);
            } else {
                allDateList.add(sortModel);
            }
        }
    }
    // --------我的监控数据列表-----------

    /**
     * 处理我的网贷列表监控数据
     *
     * @param dataList
     */
    private void updateMyMonitorData(List<MyCreditPlatformMonitorDto> dataList) {
        // A null list, passed by the handler when the monitor load fails, still sets the flag so
        // the logged-in assembly shows the market rows without a ☆ section.
        tempMap.put(MyCreditPlatformMonitorDto, true);
        if (dataList != null && dataList.size() > 0) {
            filledMyMonitorData(dataList);
        }
    }

    /**
     * 填充好我的监控数据
     * @param dataList
     */
    private void filledMyMonitorData(List<MyCreditPlatformMonitorDto> dataList) {
        for (int i = 0; i < dataList.size(); i++) {
            MyCreditPlatformMonitorDto data = dataList.get(i);
            SortModel sortModel = new SortModel();
            sortModel.setPlatformID(data.getPlatformId());
            sortModel.setPlatformImgString(HttpUtil.getWebImagesAddress(HttpUtil.WEB_IMAGES_CreditPlatform_ADDRESS, data.getPlatformCode()));
            sortModel.setPlatformCode(data.getPlatformCode());
            sortModel.setPlatformName(data.getPlatformName());
            // Every monitored row gets the same ☆ letter, so they form one group apart from the A
            // to Z sections.
            sortModel.setSortLetters("☆");
            sortModel.setMonitorState(data.getMonitorState());
            sortModel.setMonitorContentType(data.getMonitorContentType());
            sortModel.setLastReadMessageId(data.getLastReadMessageId());
            sortModel.setPlatformMessageMaxID(data.getPlatformMessageMaxID());
            myMoniterDateList.add(sortModel);
        }
    }


    @Override
    public void onPushMessage(Object data) {

        try {
            // A data object that is not BmobPushData throws a ClassCastException here, which is
            // caught and printed; no reload starts.
            final BmobPushData message = (BmobPushData) data;
            // Posting moves the reload onto the handler's thread, where the loaders and list
            // updates run.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (message != null) {
                        LogUtil.d(TAG, "messageKey :" + message.getMessageKey());
                        // The platform ID must be set on the shared loader before start, since
                        // dataLoader3 wraps that same instance.
                        marketDataLoader.setPlatformId(Utils.getPlatformId(message.getMessageKey()));
                        dataLoader3.start();
                    }
                }
            });
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
    }

    @Override
    public void onRefreshData(boolean refresh) {
        if (refresh) {
            tempMap.clear();
            tempMap.put(WangDaiCategory, false);
            tempMap.put(MyCreditPlatformMonitorDto, false);
            allDateList.clear();
            myMoniterDateList.clear();
            specialDateList.clear();
            sourceDateList.clear();
            dataLoader.start();
            dataLoader2.start();
        }
    }
}
