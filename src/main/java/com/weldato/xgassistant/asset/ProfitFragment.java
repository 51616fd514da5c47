/*
 * Shows the user's asset profit history as a trend chart with a sortable, paged record list, and
 * keeps both in step with the chart's selected point. A DataLoader wrapping MyAssetsDataLoader
 * posts results to MyHandler, which fills allProfitDataList in arrival order, fills the sorted
 * adapter list and feeds both chart views. Chart selection, from the left and right buttons or the
 * onSelectedIndex callback, is an index into allProfitDataList that drives the footer date, the
 * profit figure and the trend arrow. The pandectbg placeholder is shown whenever no login is
 * cached or no data arrived.
 */
package com.weldato.xgassistant.asset;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.salesuite.saf.eventbus.Subscribe;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.activity.AssetProfitListDetailActivity;
import com.weldato.xgassistant.adapter.AssetProfitListAdapter;
import com.weldato.xgassistant.base.BaseFragment;
import com.weldato.xgassistant.comparator.MyProductProfitDtoComparator;
import com.weldato.xgassistant.dataloader.MyAssetsDataLoader;
import com.weldato.xgassistant.dto.myproduct.MyProductProfitDto;
import com.weldato.xgassistant.eventbus.DataRefreshEvent;
import com.weldato.xgassistant.interfacecallback.ISelectedIndex;
import com.weldato.xgassistant.interfacecallback.ISignOut;
import com.weldato.xgassistant.main.MoreFragment;
import com.weldato.xgassistant.model.DataLoader;
import com.weldato.xgassistant.model.entity.LoginCache;
import com.weldato.xgassistant.model.entity.QueryErrorEntity;
import com.weldato.xgassistant.utils.DateUtil;
import com.weldato.xgassistant.utils.NumberUtil;
import com.weldato.xgassistant.widget.ChildAssetProfitView;
import com.weldato.xgassistant.widget.CustomAssetListViewRefresh;
import com.weldato.xgassistant.widget.ParentAssetProfitView;
import com.weldato.xgassistant.widget.SlidingLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProfitFragment extends BaseFragment implements View.OnClickListener, ISelectedIndex, ISignOut {

	public static final String TAG = "ProfitFragment";

	/**
	 * Page size used by loadData when copying records into the adapter list.
	 */
	public static final int Default_Load_Count = 5;
	public AssetProfitListAdapter profitAdapter;
	private ImageView mRateImageView;
	private TextView mDateTextView;
	private TextView mCurrentPeriodProfitTextView;
	private ParentAssetProfitView parentAssetProfitView;
	private ChildAssetProfitView childAssetProfitView;
	private HorizontalScrollView horizontalScrollView;

	private SlidingLayout slidingLayout;
	private LinearLayout contentLayout;
	private RelativeLayout menuLayout;
	private CustomAssetListViewRefresh contentListView;

	private MyHandler mHandler;

	private DataLoader mDataLoader;

	private Map<Integer, MyProductProfitDto> mDataMap;

	/**
	 * Backs the list adapter; it is re-sorted with MyProductProfitDtoComparator after every load,
	 * so its order differs from the chart's.
	 */
	private ArrayList<MyProductProfitDto> myProductProfitDtoList;

	/**
	 * Records in the order the loader delivered them, the same list handed to the chart views, so
	 * a chart index can be used directly here.
	 */
	private List<MyProductProfitDto> allProfitDataList;

	private LoginCache loginCache;

	private LinearLayout pandectbg;

	/**
	 * Page cursor for loadData; it starts at 0 and is advanced only by loadData's middle branch.
	 */
	private int currPageIndex;

	private int totalPageCount;

	private ImageButton mLeftButton;

	private ImageButton mRightButton;

	/**
	 * Pixel step the scroll view moves per left/right click, taken once from the chart's x scale.
	 */
	private int scrollXOffSet = 0;

	/**
	 * Puts the position in the argument bundle so Android can restore it when it re-creates the
	 * fragment.
	 */
	public static ProfitFragment instantiation(int position) {
		ProfitFragment fragment = new ProfitFragment();
		Bundle args = new Bundle();
		args.putInt("position", position);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers for refresh notifications; onDestroy removes the entry again.
		MoreFragment.refreshDataList.add(this);

		// Must run before the loader is built, because it creates mHandler and reads loginCache.
		init();

		// Results come back to mHandler under ProfitLineChartData; with no cached login no request
		// is sent and the placeholder stays.
		mDataLoader = new DataLoader(new MyAssetsDataLoader(mHandler, MyAssetsDataLoader.ProfitLineChartData, context, false));
		if (loginCache != null) {
			mDataLoader.start();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Re-checks the login state on every resume to toggle the placeholder.
		if (loginCache == null) {
			pandectbg.setVisibility(View.VISIBLE);
		} else {
			pandectbg.setVisibility(View.GONE);
		}
	}

	/**
	 * 刷新数据
	 * 
	 * @param dataRefreshEvent
	 */
	@Subscribe
	public void onDataRefreshEvent(DataRefreshEvent dataRefreshEvent) {
		// Both lists are emptied and the adapter notified before reloading, because updateData
		// appends rather than replaces.
		if (dataRefreshEvent.isRefresh()) {
			mDataMap.clear();
			myProductProfitDtoList.clear();
			allProfitDataList.clear();
			if (profitAdapter != null) {
				profitAdapter.notifyDataSetChanged();
			}
			mDataLoader = new DataLoader(new MyAssetsDataLoader(mHandler, MyAssetsDataLoader.ProfitLineChartData, context, true));
			mDataLoader.start();
		}
	};

	/**
	 * 初始化数据
	 */
	private void init() {
		// A null entry under "login" means no user is signed in.
		loginCache = (LoginCache) mCache.getAsObject("login");
		mHandler = new MyHandler(this);
		mDataMap = new HashMap<Integer, MyProductProfitDto>();
		myProductProfitDtoList = new ArrayList<MyProductProfitDto>();
		allProfitDataList = new ArrayList<MyProductProfitDto>();
	}

	/**
	 * 初始化view
	 */
	@SuppressLint("NewApi")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_asset_profit, container, false);

		pandectbg = (LinearLayout) view.findViewById(R.id.pandectbg);

		parentAssetProfitView = (ParentAssetProfitView) view.findViewById(R.id.parent_asset_profit_view);

		childAssetProfitView = (ChildAssetProfitView) view.findViewById(R.id.child_asset_profit_view);
		scrollXOffSet = (int) childAssetProfitView.GetXScale();
		// Passes this fragment, an ISelectedIndex, to the chart so point selections reach
		// onSelectedIndex.
		childAssetProfitView.register(this);

		horizontalScrollView = (HorizontalScrollView) view.findViewById(R.id.horizontal_scroll_view);

		mLeftButton = (ImageButton) view.findViewById(R.id.left);
		mRightButton = (ImageButton) view.findViewById(R.id.right);

		mLeftButton.setOnClickListener(this);
		mRightButton.setOnClickListener(this);

		mDateTextView = (TextView) view.findViewById(R.id.chart_foot_info_1);
		TextView info2 = (TextView) view.findViewById(R.id.chart_foot_info_2);
		info2.setText(context.getResources().getString(R.string.current_period_profit));
		mCurrentPeriodProfitTextView = (TextView) view.findViewById(R.id.chart_foot_info_3);

		mRateImageView = (ImageView) view.findViewById(R.id.img);

		slidingLayout = (SlidingLayout) view.findViewById(R.id.slidingLayout);
		contentListView = (CustomAssetListViewRefresh) view.findViewById(R.id.contentList);

		profitAdapter = new AssetProfitListAdapter(context, myProductProfitDtoList);
		contentListView.setAdapter(profitAdapter);

		contentLayout = (LinearLayout) view.findViewById(R.id.content);
		menuLayout = (RelativeLayout) view.findViewById(R.id.menu);
		// Menu and content each take five sixths of the screen width; for a width of 1080 the
		// margin is -900 and both widths are 900.
		slidingLayout.setMargin(-application.getWidth() * 5 / 6);
		// laParamscontent and def are the same object, so the height stays as it was and only the
		// width changes.
		ViewGroup.LayoutParams laParamscontent = contentLayout.getLayoutParams();
		ViewGroup.LayoutParams def = contentLayout.getLayoutParams();
		laParamscontent.height = def.height;
		laParamscontent.width = application.getWidth() - application.getWidth() / 6;
		contentLayout.setLayoutParams(laParamscontent);
		ViewGroup.LayoutParams laParamsmenu = menuLayout.getLayoutParams();
		ViewGroup.LayoutParams defmenu = menuLayout.getLayoutParams();
		laParamsmenu.height = defmenu.height;
		laParamsmenu.width = application.getWidth() * 5 / 6;
		menuLayout.setLayoutParams(laParamsmenu);
		slidingLayout.setScrollEvent(contentListView);
		contentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The row id is used as the adapter position; the detail screen receives every
				// record whose operation time formats to the same string.
				MyProductProfitDto bean = profitAdapter.getItem((int) id);
				ArrayList<MyProductProfitDto> list = searchData(bean);
				Intent intent = new Intent(getActivity(), AssetProfitListDetailActivity.class);
				intent.putExtra(TAG, list);
				startActivity(intent);
			}

		});
		contentListView.setOnLoadListener(new CustomAssetListViewRefresh.OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				loadData();
			}
		});

		return view;
	}

	/**
	 * Copies the next page from allProfitDataList into the adapter list. With currPageIndex 1 and
	 * totalPageCount 3 it copies indices 5 to 9 and moves to page 2. On the last page it copies
	 * the rest, e.g. 12 records at page 2 give indices 10 and 11. At page 0 it only ends the
	 * loading state. The middle branch needs at least (currPageIndex + 1) * 5 records.
	 */
	private void loadData() {
		if (currPageIndex == 0) {
			contentListView.onLoadComplete();
		} else if (currPageIndex == totalPageCount) {
			if (myProductProfitDtoList.size() == allProfitDataList.size()) {
				contentListView.onLoadMoreComplete();
			} else {
				int count = allProfitDataList.size() - currPageIndex * Default_Load_Count;
				if (count == 0) {
					contentListView.onLoadMoreComplete();
				} else {
					for (int i = currPageIndex * Default_Load_Count; i < allProfitDataList.size(); i++) {
						myProductProfitDtoList.add(allProfitDataList.get(i));
					}
					contentListView.onLoadMoreComplete();
				}
			}
		} else if (currPageIndex < totalPageCount) {
			int count = currPageIndex * Default_Load_Count + Default_Load_Count;
			for (int i = currPageIndex * Default_Load_Count; i < count; i++) {
				myProductProfitDtoList.add(allProfitDataList.get(i));
			}
			currPageIndex++;
			contentListView.onLoadMoreComplete();
		}
	}

	/**
	 * 查询详情数据
	 * 
	 * @param bean
	 * @return
	 */
	private ArrayList<MyProductProfitDto> searchData(MyProductProfitDto bean) {
		ArrayList<MyProductProfitDto> searchDataList = new ArrayList<MyProductProfitDto>();
		for (int i = 0; i < allProfitDataList.size(); i++) {
			if (DateUtil.dateToString(allProfitDataList.get(i).getOperationTime()).equals(
					DateUtil.dateToString(bean.getOperationTime()))) {
				searchDataList.add(allProfitDataList.get(i));
			}
		}
		return searchDataList;
	}

	@Override
	public void setMenuVisibility(boolean menuVisible) {
		super.setMenuVisibility(menuVisible);
		if (this.getView() != null) {
			this.getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		// Clicks do nothing until data has loaded. The chart moves its selection first, so the
		// footer and arrow then read the new index.
		if (myProductProfitDtoList != null && myProductProfitDtoList.size() > 0) {
			switch (v.getId()) {
			case R.id.left:
				childAssetProfitView.SelectedPrePoint();
				updateCurrentPeriodProfitData(allProfitDataList.get(childAssetProfitView.GetSelectIndex()));
				updateProfitIncreaseImg(childAssetProfitView.GetSelectIndex());
				horizontalScrollView.scrollTo(horizontalScrollView.getScrollX() - scrollXOffSet, 0);
				break;
			case R.id.right:
				childAssetProfitView.SelectedNextPoint();
				updateCurrentPeriodProfitData(allProfitDataList.get(childAssetProfitView.GetSelectIndex()));
				updateProfitIncreaseImg(childAssetProfitView.GetSelectIndex());
				horizontalScrollView.scrollTo(horizontalScrollView.getScrollX() + scrollXOffSet, 0);
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onDestroy() {
		// Drops pending loader messages so none are handled after destruction.
		mHandler.removeCallbacksAndMessages(null);
		MoreFragment.refreshDataList.remove(this);
		super.onDestroy();
	}

	@Override
	public void onSignOut(boolean signedOut) {
		// Only a true flag reloads the cached login; the placeholder then follows the new state.
		if (signedOut) {
			loginCache = (LoginCache) mCache.getAsObject("login");
			if (loginCache == null) {
				pandectbg.setVisibility(View.VISIBLE);
			} else {
				pandectbg.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Static and holding only a weak reference, so queued messages do not keep the fragment alive;
	 * messages arriving after it is collected are ignored.
	 */
	static class MyHandler extends Handler {

		private WeakReference<ProfitFragment> mOuter;

		public MyHandler(ProfitFragment activity) {
			mOuter = new WeakReference<ProfitFragment>(activity);
		}

		@Override
		public void handleMessage(final Message msg) {
			super.handleMessage(msg);
			ProfitFragment outer = mOuter.get();
			if (outer != null) {
				switch (msg.what) {
				case MyAssetsDataLoader.ProfitLineChartData:
					List<MyProductProfitDto> dataList = null;
					if (msg.obj != null) {
						// Unchecked cast; the loader is expected to post a List of
						// MyProductProfitDto.
						dataList = (List<MyProductProfitDto>) msg.obj;
						// An empty result shows the placeholder, closes the loading indicator and
						// returns.
						if (dataList == null || dataList.size() <= 0) {
							outer.pandectbg.setVisibility(View.VISIBLE);
							outer.closeLoading();
							return;
						}
						outer.pandectbg.setVisibility(View.GONE);
						outer.updateData(dataList);
						outer.updateAssetProfitViewData(dataList);
						// The footer starts on the first record received; passing 0 as the
						// previous value makes the arrow red.
						outer.updateCurrentPeriodProfitData(outer.allProfitDataList.get(0));
						outer.updateRateImg(0, outer.allProfitDataList.get(0).getAnnualRevenueRate());
					} else {
						// A null result also shows the placeholder, and loading is still closed
						// below.
						outer.pandectbg.setVisibility(View.VISIBLE);
					}
					outer.closeLoading();
					break;
				case DataLoader.Faild:
					if (msg.obj != null) {
						QueryErrorEntity obj = (QueryErrorEntity) msg.obj;
					}
					// Every failure shows the same generic error string, whatever error entity
					// came with it.
					outer.showError(outer.context, outer.context.getResources().getString(R.string.datakerror));
					outer.closeLoading();
					break;
				}
			}
		}
	}

	/**
	 * 填充数据
	 * 
	 * @param dataList
	 */
	private void updateData(List<MyProductProfitDto> dataList) {
		// The unsorted copy keeps chart indices valid, while only the adapter list is sorted.
		allProfitDataList.addAll(dataList);
		myProductProfitDtoList.addAll(dataList);
		Collections.sort(myProductProfitDtoList, new MyProductProfitDtoComparator());
		profitAdapter.notifyDataSetChanged();
	}

	/**
	 * 填充资产收益走势数据
	 * 
	 * @param dataList
	 */
	private void updateAssetProfitViewData(List<MyProductProfitDto> dataList) {
		parentAssetProfitView.updateData(dataList);
		childAssetProfitView.updateData(dataList);
		// Above six points the chart is widened to 40 per point, e.g. 10 points give a width of
		// 400, so the scroll view can pan across it.
		if (dataList.size() > 6) {
			ViewGroup.LayoutParams layoutParams = childAssetProfitView.getLayoutParams();
			layoutParams.width = dataList.size() * 40;
			childAssetProfitView.setLayoutParams(layoutParams);
		}
	}

	/**
	 * 更新本期收益数据
	 * 
	 * @param data
	 */
	private void updateCurrentPeriodProfitData(MyProductProfitDto data) {
		// Null records are ignored. The rate is formatted to two digits, then the percent sign and
		// surrounding spaces are removed.
		if (data != null) {
			String dateString = DateUtil.dateToString(data.getOperationTime());
			mDateTextView.setText(DateUtil.stringYMDToNYR(dateString));
			mCurrentPeriodProfitTextView.setText(NumberUtil.convertToTwoDigitsPersentStr(data.getAnnualRevenueRate())
					.replace("%", "").trim());
		}
	}

	/**
	 * 更新收益率比例图片
	 * 
	 * @param preValue
	 * @param curValue
	 */
	private void updateRateImg(double preValue, double curValue) {
		// A previous value of 0 always shows red. Otherwise an exactly equal rate clears the
		// image, a lower one shows green (4.5 to 4.2) and a higher one shows red.
		if (preValue == 0) {
			mRateImageView.setImageResource(R.mipmap.arrow_red);
		} else {
			if (curValue == preValue) {
				mRateImageView.setImageResource(0);
			} else if (curValue < preValue) {
				mRateImageView.setImageResource(R.mipmap.arrow_green);
			} else if (curValue > preValue) {
				mRateImageView.setImageResource(R.mipmap.arrow_red);
			}
		}

	}

	/**
	 * 更新收益率比例图片
	 * 
	 * @param index
	 */
	private void updateProfitIncreaseImg(int index) {
		// The first point has no predecessor, so it is compared against 0 and shows red.
		if (index == 0) {
			updateRateImg(0, allProfitDataList.get(index).getAnnualRevenueRate());
		} else {
			updateRateImg(allProfitDataList.get(index - 1).getAnnualRevenueRate(), allProfitDataList.get(index)
					.getAnnualRevenueRate());
		}
	}

	@Override
	public void onSelectedIndex(int index) {
		updateCurrentPeriodProfitData(allProfitDataList.get(index));
		updateProfitIncreaseImg(index);
	}
}
