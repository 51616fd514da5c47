/*
 * Shows monetary platforms in a list grouped by first letter, with a letter side bar for jumping
 * through the list. On resume or sign-out it clears its lists and flags, then starts its loaders:
 * it always loads the full platform list, and it loads the user's monitored platforms only when a
 * login session exists. Each loader reply reaches MyHandler, which turns the data into SortModel
 * rows and calls tryProcessData. That method merges the monitored, lettered and "#" rows into the
 * adapter's list once every expected reply has arrived. A push message of product type 2 reloads
 * one platform and patches its rows in place.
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
import com.weldato.xgassistant.activity.BaoBaoOrganizationActivity;
import com.weldato.xgassistant.adapter.MarketBaobaoAdapter;
import com.weldato.xgassistant.adapter.holder.SortModel;
import com.weldato.xgassistant.base.BaseFragment;
import com.weldato.xgassistant.dataloader.MarketDataLoader;
import com.weldato.xgassistant.dataloader.MonitorDataLoader;
import com.weldato.xgassistant.dto.market.MonetaryPlatformMonitorDto;
import com.weldato.xgassistant.dto.mymonitor.MyMonetaryPlatformMonitorDto;
import com.weldato.xgassistant.dto.pushmessage.BmobPushData;
import com.weldato.xgassistant.handle.PinyinComparator;
import com.weldato.xgassistant.interfacecallback.IPushMessage;
import com.weldato.xgassistant.interfacecallback.ISignOut;
import com.weldato.xgassistant.main.MoreFragment;
import com.weldato.xgassistant.manager.XgUserLoginManager;
import com.weldato.xgassistant.model.DataLoader;
import com.weldato.xgassistant.receiver.MyPushMessageReceiver;
import com.weldato.xgassistant.utils.HttpUtil;
import com.weldato.xgassistant.utils.Utils;
import com.weldato.xgassistant.widget.SideBarStar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.PatternSyntaxException;

public class BaoBaoFragment extends BaseFragment implements IPushMessage,
		ISignOut {

	public static final String TAG = "BaoBaoFragment";

	/**
	 * Keys into tempMap, recording whether the full list and the monitored list have arrived since
	 * the last reset.
	 */
	private static final int BaoBaoCategory = 1;
	private static final int MyFundCompanyMonitorDto = 2;

	private SideBarStar sideBar;
	private TextView dialog;
	private MarketBaobaoAdapter adapter;
	private ListView sortListView;

	/**
	 * 排序
	 */
	private PinyinComparator pinyinComparator;
	/**
	 * Platforms whose abbreviation starts with a letter from A to Z, sorted with pinyinComparator
	 * after each load.
	 */
	private List<SortModel> allDateList;
	/**
	 * The user's monitored platforms, all tagged with the "☆" sort key.
	 */
	private List<SortModel> myMoniterDateList;
	/**
	 * Backing list given to the adapter. Only tryProcessData fills it, and every reset clears it.
	 */
	private List<SortModel> sourceDateList;
	/**
	 * Platforms whose sort key is "#". They are always placed after the lettered rows.
	 */
	private List<SortModel> specialDateList;
	/**
	 * dataLoader fetches the full list and dataLoader2 the monitored list. dataLoader3 fetches one
	 * platform through marketDataLoader.
	 */
	private DataLoader dataLoader, dataLoader2, dataLoader3;
	private MarketDataLoader marketDataLoader;

	private Map<Integer, Boolean> tempMap;

	private MyHandler mHandler;

	public static BaoBaoFragment instantiation(int position) {
		BaoBaoFragment f = new BaoBaoFragment();
		Bundle args = new Bundle();
		args.putInt("position", position);
		f.setArguments(args);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This registration and the push-receiver registration in init are undone in onDestroy.
		MoreFragment.refreshDataList.add(this);
		// init must run before the loaders are built, because it creates mHandler; otherwise every
		// loader would be given a null handler.
		init();
		dataLoader = new DataLoader(new MarketDataLoader(mHandler,
				MarketDataLoader.BaoBaoCategory, context, true));
		dataLoader2 = new DataLoader(new MonitorDataLoader(mHandler,
				MonitorDataLoader.MyFundCompanyMonitorDto, context, true));
		// Kept as a field so onPushMessage can set the platform id before restarting dataLoader3.
		marketDataLoader = new MarketDataLoader(mHandler,
				MarketDataLoader.BaoBaoCategoryItem, context, true);
		dataLoader3 = new DataLoader(marketDataLoader);
	}

	private void init() {
		pinyinComparator = new PinyinComparator();
		allDateList = new ArrayList<SortModel>();
		myMoniterDateList = new ArrayList<SortModel>();
		sourceDateList = new ArrayList<SortModel>();
		specialDateList = new ArrayList<SortModel>();
		tempMap = new HashMap<Integer, Boolean>();
		tempMap.put(BaoBaoCategory, false);
		tempMap.put(MyFundCompanyMonitorDto, false);
		MyPushMessageReceiver.pushMessageList.add(this);
		mHandler = new MyHandler(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_market_baobao,
				container, false);
		getAndSetViews(view);
		return view;
	}

	@Override
	public void setMenuVisibility(boolean menuVisible) {
		super.setMenuVisibility(menuVisible);
		// getView is null before onCreateView, so visibility changes made earlier are not applied
		// to any view.
		if (this.getView() != null) {
			this.getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Both branches reset first, because tryProcessData appends to sourceDateList; without the
		// clear, each resume would duplicate every row. The signed-out branch loads only the full
		// list, which matches the single flag that tryProcessData waits for in that state.
		if (TextUtils.isEmpty(XgUserLoginManager.getInstance().getLoginSession())) {
			tempMap.clear();
			tempMap.put(BaoBaoCategory, false);
			tempMap.put(MyFundCompanyMonitorDto, false);
			allDateList.clear();
			myMoniterDateList.clear();
			specialDateList.clear();
			sourceDateList.clear();
			dataLoader.start();
		} else {
			tempMap.clear();
			tempMap.put(BaoBaoCategory, false);
			tempMap.put(MyFundCompanyMonitorDto, false);
			allDateList.clear();
			myMoniterDateList.clear();
			specialDateList.clear();
			sourceDateList.clear();
			dataLoader.start();
			dataLoader2.start();
		}
	}

	private void getAndSetViews(View pView) {
		sideBar = (SideBarStar) pView.findViewById(R.id.sidrbar);
		dialog = (TextView) pView.findViewById(R.id.dialog);
		sideBar.setTextView(dialog);
		// 设置右侧触摸监听
		sideBar
				.setOnTouchingLetterChangedListener(new SideBarStar.OnTouchingLetterChangedListener() {

					@Override
					public void onTouchingLetterChanged(String s) {
						// 该字母首次出现的位置
						int position = adapter.getPositionForSection(s
								.charAt(0));
						if (position != -1) {
							sortListView.setSelection(position);
						}
					}
				});
		sortListView = (ListView) pView.findViewById(R.id.product);
		// 这里要利用adapter.getItem(position)来获取当前position所对应的对象
		adapter = new MarketBaobaoAdapter(context, sourceDateList);
		sortListView.setAdapter(adapter);
		sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				SortModel sortModel = (SortModel) adapter.getItem(position);
				// The index is set to 0 before the model is passed to BaoBaoOrganizationActivity
				// under the TAG key.
				sortModel.setIndex(0);
				Intent intent = new Intent(context,
						BaoBaoOrganizationActivity.class);
				intent.putExtra(TAG, sortModel);
				startActivity(intent);
			}
		});
	}

	@Override
	public void onDestroy() {
		// Dropping queued messages keeps MyHandler from updating the fragment after it is
		// destroyed.
		mHandler.removeCallbacksAndMessages(null);
		MoreFragment.refreshDataList.remove(this);
		MyPushMessageReceiver.pushMessageList.remove(this);
		super.onDestroy();
	}

	@Override
	public void onSignOut(boolean arg) {
		// A true argument gets the same reset as a signed-out resume, so only the full list is
		// reloaded and monitored rows disappear.
		if (arg) {
			tempMap.clear();
			tempMap.put(BaoBaoCategory, false);
			tempMap.put(MyFundCompanyMonitorDto, false);
			allDateList.clear();
			myMoniterDateList.clear();
			specialDateList.clear();
			sourceDateList.clear();
			dataLoader.start();
		}
	}

	/**
	 * Holds the fragment weakly, so queued messages do not keep it alive. Messages that arrive
	 * after it is collected are ignored.
	 */
	static class MyHandler extends Handler {
		private WeakReference<BaoBaoFragment> mOuter;

		public MyHandler(BaoBaoFragment activity) {
			mOuter = new WeakReference<BaoBaoFragment>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			final BaoBaoFragment outer = mOuter.get();
			if (outer != null) {
				switch (msg.what) {
				// The loading state is closed even when no platform came back.
				case MarketDataLoader.BaoBaoCategoryItem:
					if (msg.obj != null) {
						outer.updatePlatformData((MonetaryPlatformMonitorDto) msg.obj);
					}
					// 关闭加载状态
					outer.closeLoading();
					break;
				// A null reply counts as a failure: the flag stays false, so tryProcessData merges
				// nothing and the list stays empty.
				case MarketDataLoader.BaoBaoCategory:
					if (msg.obj != null) {
						outer
								.updateAllData((List<MonetaryPlatformMonitorDto>) msg.obj);
						outer.tryProcessData();
					} else {
						outer.showError(outer.context, "网络连接失败！");
					}
					// 关闭加载状态
					outer.closeLoading();
					break;
				// A failed monitored-list reply is still marked as arrived through
				// updateMyMonitorData(null). This lets the full list show without the monitored
				// rows instead of waiting forever.
				case MonitorDataLoader.MyFundCompanyMonitorDto:
					if (msg.obj != null) {
						outer
								.updateMyMonitorData((List<MyMonetaryPlatformMonitorDto>) msg.obj);
						outer.tryProcessData();
					} else {
						outer.updateMyMonitorData(null);
						outer.tryProcessData();
						outer.showError(outer.context, "网络连接失败！");
					}
					// 关闭加载状态
					outer.closeLoading();
					break;
				}
			}
		}
	}

	/**
	 * The loop does not stop at the first match, so every row carrying this platform id is
	 * updated, such as the same platform listed both under "☆" and under its letter.
	 */
	private void updatePlatformData(MonetaryPlatformMonitorDto bean) {
		if(bean != null){
			for (SortModel sm : sourceDateList){
				if(sm.getPlatformID() == bean.getPlatformId()){
					sm.setMonitorState(bean.getMonitorState());
					sm.setMonitorContentType(bean.getMonitorContentType());
					sm.setLastReadMessageId(bean.getLastReadMessageId());
					sm.setPlatformMessageMaxID(bean.getPlatformMessageMaxID());
				}
			}
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Merges only when every reply expected for the current login state has arrived. Each reply
	 * type comes once per reset, so the merge runs once, triggered by whichever reply comes last.
	 * For example, with a session, 2 monitored, 5 lettered and 1 "#" platform give 8 rows in that
	 * order. Without a session, only the 5 lettered rows and the 1 "#" row are shown.
	 */
	private void tryProcessData() {
		if (TextUtils.isEmpty(XgUserLoginManager.getInstance().getLoginSession())) {

			if (tempMap.get(BaoBaoCategory)) {
				if (allDateList != null && allDateList.size() > 0) {
					sourceDateList.addAll(allDateList);
				}
				if (specialDateList != null && specialDateList.size() > 0) {
					sourceDateList.addAll(sourceDateList.size(),
							specialDateList);
				}
				adapter.notifyDataSetChanged();
			}
		} else {

			if (tempMap.get(BaoBaoCategory)
					&& tempMap.get(MyFundCompanyMonitorDto)) {
				if (myMoniterDateList != null && myMoniterDateList.size() > 0) {
					// Inserting at index 0 puts the monitored rows above everything else.
					sourceDateList.addAll(0, myMoniterDateList);
				}
				if (allDateList != null && allDateList.size() > 0) {
					sourceDateList.addAll(sourceDateList.size(), allDateList);
				}
				if (specialDateList != null && specialDateList.size() > 0) {
					sourceDateList.addAll(sourceDateList.size(),
							specialDateList);
				}
				adapter.notifyDataSetChanged();
			}
		}
	}

	private void updateAllData(List<MonetaryPlatformMonitorDto> pBaseBean) {
		// The flag is set even for an empty list, so an empty reply still counts as arrived and
		// allows the merge.
		tempMap.put(BaoBaoCategory, true);
		if (pBaseBean != null && pBaseBean.size() > 0) {
			filledAllDataList(pBaseBean);
			// Only the lettered rows are sorted. The "#" rows and the monitored rows keep the
			// order in which the server sent them.
			Collections.sort(allDateList, pinyinComparator);
		}
	}

	private void filledAllDataList(List<MonetaryPlatformMonitorDto> pBaseBean) {
		if (pBaseBean != null && pBaseBean.size() > 0) {
			for (int i = 0; i < pBaseBean.size(); i++) {
				MonetaryPlatformMonitorDto bean = pBaseBean.get(i);
				SortModel mSortModel = new SortModel();
				mSortModel.setPlatformID(bean.getPlatformId());
				mSortModel.setPlatformImgString(HttpUtil
						.getWebImagesAddress(
								HttpUtil.WEB_IMAGES_MonetaryPlatform_ADDRESS,
								bean.getPlatformCode()));
				mSortModel.setPlatformCode(bean.getPlatformCode());
				mSortModel.setPlatformName(bean.getPlatformName());
				// Grouping key is the upper-cased first character of the abbreviation; e.g. "abc"
				// gives "A", "1x" gives "#". An empty or missing abbreviation gives "#".
				String abbreviation = bean.getAbbreviation();
				String sortString = TextUtils.isEmpty(abbreviation) ? "#" : abbreviation.substring(0, 1)
						.toUpperCase();
				try{
					if (sortString.matches("[A-Z]")) {
						mSortModel.setSortLetters(sortString);
					} else {
						mSortModel.setSortLetters("#");
					}
				}catch(PatternSyntaxException e){
					mSortModel.setSortLetters("#");
					System.out.println(e.getMessage());
				}catch(NullPointerException e){
					mSortModel.setSortLetters("#");
					System.out.println(e.getMessage());
				}
				mSortModel.setAbbreviation(bean.getAbbreviation());
				mSortModel.setMonitorState(bean.getMonitorState());
				mSortModel.setMonitorContentType(bean.getMonitorContentType());
				mSortModel.setLastReadMessageId(bean.getLastReadMessageId());
				mSortModel.setPlatformMessageMaxID(bean.getPlatformMessageMaxID());
				// Rows are split by sort key, so "#" rows never reach allDateList and its sort.
				if(mSortModel.getSortLetters().equals("#")){
					specialDateList.add(mSortModel);
				}else{
					allDateList.add(mSortModel);
				}
			}
		}
	}

	private void updateMyMonitorData(List<MyMonetaryPlatformMonitorDto> pBaseBean) {
		tempMap.put(MyFundCompanyMonitorDto, true);
		if (pBaseBean != null && pBaseBean.size() > 0) {
			filledMyMonitorData(pBaseBean);
		}
	}

	private void filledMyMonitorData(List<MyMonetaryPlatformMonitorDto> pBaseBean) {
		if (pBaseBean != null && pBaseBean.size() > 0) {
			for (int i = 0; i < pBaseBean.size(); i++) {
				MyMonetaryPlatformMonitorDto bean = pBaseBean.get(i);
				SortModel mSortModel = new SortModel();
				mSortModel.setPlatformID(bean.getPlatformId());
				mSortModel.setPlatformImgString(HttpUtil
						.getWebImagesAddress(
								HttpUtil.WEB_IMAGES_MonetaryPlatform_ADDRESS,
								bean.getPlatformCode()));
				mSortModel.setPlatformCode(bean.getPlatformCode());
				mSortModel.setPlatformName(bean.getPlatformName());
				// Every monitored platform shares the "☆" key, regardless of its abbreviation.
				mSortModel.setSortLetters("☆");
				mSortModel.setMonitorState(bean.getMonitorState());
				mSortModel.setMonitorContentType(bean.getMonitorContentType());
				mSortModel.setLastReadMessageId(bean.getLastReadMessageId());
				mSortModel.setPlatformMessageMaxID(bean.getPlatformMessageMaxID());
				myMoniterDateList.add(mSortModel);
			}
		}
	}

	@Override
	public void onPushMessage(Object obj) {
		try {
			BmobPushData pushData = (BmobPushData) obj;
			int productType = Utils.getProductType(pushData.getMessageKey());
			// Only product type 2 triggers a reload. A wrong object type or any other failure is
			// caught here and printed to standard error.
			if (productType == 2) {
				// The shared loader gets the target platform id before start, so the reply to
				// BaoBaoCategoryItem is for this platform.
				marketDataLoader.setPlatformId(Utils.getPlatformId(pushData.getMessageKey()));
				dataLoader3.start();
			}
		} catch (Exception e) {
			System.err.println(e.getMessage());
		}
	}
}
