/*
 * Displays a chart of recovery entries with one selectable column, and a paged list of credit
 * product recoveries beneath a sliding layout. onCreate builds two loaders that share one
 * MyHandler, one for chart data and one for list pages, and starts them only when a login cache
 * exists. The handler routes each result by its message code: chart data fills the chart and
 * footer texts, and list pages are appended to the adapter. The left and right buttons, or the
 * chart's own selection callback, move the selected column and refresh the footer. A refresh event
 * clears both lists and rebuilds both loaders.
 */
package com.weldato.xgassistant.asset;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.salesuite.saf.eventbus.Subscribe;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.activity.AssetReclaimListDetailActivity;
import com.weldato.xgassistant.adapter.AssetReclaimListAdapter;
import com.weldato.xgassistant.base.BaseFragment;
import com.weldato.xgassistant.dataloader.MyAssetsDataLoader;
import com.weldato.xgassistant.dto.myproduct.MyProductCreditProductRecoverDto;
import com.weldato.xgassistant.dto.myproduct.MyProductRecoverChartDto;
import com.weldato.xgassistant.dto.myproduct.ReqMyProductCreditProductRecoverDto;
import com.weldato.xgassistant.eventbus.DataRefreshEvent;
import com.weldato.xgassistant.interfacecallback.ISelectedIndex;
import com.weldato.xgassistant.interfacecallback.ISignOut;
import com.weldato.xgassistant.main.MoreFragment;
import com.weldato.xgassistant.model.DataLoader;
import com.weldato.xgassistant.model.entity.LoginCache;
import com.weldato.xgassistant.model.entity.QueryErrorEntity;
import com.weldato.xgassistant.utils.DateUtil;
import com.weldato.xgassistant.utils.NumberUtil;
import com.weldato.xgassistant.widget.AssetReclaimView;
import com.weldato.xgassistant.widget.CustomAssetListViewRefresh;
import com.weldato.xgassistant.widget.SlidingLayout;

import java.lang.ref.WeakReference;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class ReclaimFragment extends BaseFragment implements View.OnClickListener,
		ISelectedIndex, ISignOut {
	public static final String TAG = "ReclaimFragment";
	private AssetReclaimView assetReclaimView;
	private HorizontalScrollView horizontalScrollView;
	private TextView mChartFootInfo1TextView;
	private TextView mChartFootInfo2TextView;
	private TextView mChartFootInfo3TextView;
	private TextView mChartFootInfo4TextView;
	private LoginCache loginCache;
	private ImageButton mLeftImageButton;
	private ImageButton mRightImageButton;
	@SuppressWarnings("unused")
	private int currPageIndex = 1;
	@SuppressWarnings("unused")
	private int pageSize = 10;
	/**
	 * Horizontal scroll step for one column move, set in onCreateView to half of the chart's x
	 * scale.
	 */
	private int scrollXOffSet = 0;
	@SuppressWarnings("unused")
	private DataLoader mDataLoader, mDataLoader2;
	/**
	 * Shared paging request whose page index acts as the list cursor; load-more increments it and
	 * a refresh event resets it.
	 */
	private ReqMyProductCreditProductRecoverDto reqMyProductCreditProductRecoverDto;
	/**
	 * Accumulated chart entries, read by the chart's selected index and current-month index, so
	 * its order must match what the chart was given.
	 */
	private List<MyProductRecoverChartDto> myProductRecoverChartList;
	// 定义滑动层
	private SlidingLayout slidingLayout;
	// 定义内容
	private LinearLayout contentLayout;
	// 定义菜单
	private RelativeLayout menuLayout;
	private CustomAssetListViewRefresh contentListView;
	private AssetReclaimListAdapter assetRecoverAdapter;
	/**
	 * Backing list handed to the adapter in onCreateView; it is appended to in place, so the
	 * adapter sees new pages after notifyDataSetChanged.
	 */
	private List<MyProductCreditProductRecoverDto> wangdaiRecoverList;
	private MyAssetsDataLoader myAssetsDataLoader;
	/**
	 * Created in init before any loader receives it, so every loader posts results to this
	 * handler.
	 */
	private MyHandler mHandler;

	/**
	 * Stores the position in the arguments bundle; nothing in this class reads it back.
	 */
	public static ReclaimFragment instantiation(int position) {
		ReclaimFragment fragment = new ReclaimFragment();
		Bundle args = new Bundle();
		args.putInt("position", position);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before the loaders are built, because init creates mHandler; built earlier, the
		// loaders would get a null handler.
		init();
		MoreFragment.refreshDataList.add(this);// 加入注册更新组
		mDataLoader = new DataLoader(new MyAssetsDataLoader(mHandler,
				MyAssetsDataLoader.ReclaimData, context, true));
		myAssetsDataLoader = new MyAssetsDataLoader(mHandler,
				MyAssetsDataLoader.MyCreditProductRecoverList, context, true);
		reqMyProductCreditProductRecoverDto = new ReqMyProductCreditProductRecoverDto();
		reqMyProductCreditProductRecoverDto.setPageIndex(currPageIndex);
		reqMyProductCreditProductRecoverDto.setPageSize(pageSize);
		myAssetsDataLoader.setRequestField(reqMyProductCreditProductRecoverDto);
		mDataLoader2 = new DataLoader(myAssetsDataLoader);
		// With no cached login, neither loader starts and the overlay set up in onResume covers
		// the empty screen.
		if (loginCache != null) {
			mDataLoader.start();
			mDataLoader2.start();
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		// pandectbg is assigned in onCreateView, which runs before onResume, so it is set by this
		// point.
		if (loginCache == null) {
			pandectbg.setVisibility(View.VISIBLE);
		} else {
			pandectbg.setVisibility(View.GONE);
		}
	}
@Subscribe
	public void onDataRefreshEvent(DataRefreshEvent dataRefreshEvent) {
		// Empties both lists and refreshes the adapter before rebuilding the loaders, so reloaded
		// data is not appended after stale entries. The page index is reset to currPageIndex,
		// which stays 1: after two load-mores the index is 3, and a refresh sends it back to 1.
		if (dataRefreshEvent.isRefresh()) {
			myProductRecoverChartList.clear();
			wangdaiRecoverList.clear();
			if (assetRecoverAdapter != null) {
				assetRecoverAdapter.notifyDataSetChanged();
			}
			mDataLoader = new DataLoader(new MyAssetsDataLoader(mHandler,
					MyAssetsDataLoader.ReclaimData, context,
					true));
			myAssetsDataLoader = new MyAssetsDataLoader(mHandler,
					MyAssetsDataLoader.MyCreditProductRecoverList, context,
					true);
			reqMyProductCreditProductRecoverDto.setPageIndex(currPageIndex);
			myAssetsDataLoader.setRequestField(reqMyProductCreditProductRecoverDto);
			mDataLoader2 = new DataLoader(myAssetsDataLoader);
			mDataLoader.start();
			mDataLoader2.start();
		}
	}

	private LinearLayout pandectbg;

	private void init() {
		loginCache = (LoginCache) mCache.getAsObject("login");
		mHandler = new MyHandler(this);
		myProductRecoverChartList = new ArrayList<MyProductRecoverChartDto>();
		wangdaiRecoverList = new ArrayList<MyProductCreditProductRecoverDto>();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_asset_reclaim,
				container, false);
		pandectbg = (LinearLayout) view.findViewById(R.id.pandectbg);
		assetReclaimView = (AssetReclaimView) view
				.findViewById(R.id.asset_reclaim_view);
		assetReclaimView.register(this);
		// Integer truncation applies; an x scale of 45.0 gives a step of 22.
		scrollXOffSet = (int) (assetReclaimView.getxScale() / 2.0f);
		horizontalScrollView = (HorizontalScrollView) view
				.findViewById(R.id.horizontal_scroll_view);
		mChartFootInfo1TextView = (TextView) view
				.findViewById(R.id.chart_foot_info_1);

		mChartFootInfo2TextView = (TextView) view
				.findViewById(R.id.chart_foot_info_2);
		mChartFootInfo3TextView = (TextView) view
				.findViewById(R.id.chart_foot_info_4);
		mChartFootInfo4TextView = (TextView) view
				.findViewById(R.id.chart_foot_info_5);

		mLeftImageButton = (ImageButton) view.findViewById(R.id.left);
		mRightImageButton = (ImageButton) view.findViewById(R.id.right);
		mLeftImageButton.setOnClickListener(this);
		mRightImageButton.setOnClickListener(this);

		slidingLayout = (SlidingLayout) view.findViewById(R.id.slidingLayout);
		contentListView = (CustomAssetListViewRefresh) view
				.findViewById(R.id.contentList);
		assetRecoverAdapter = new AssetReclaimListAdapter(context,
				wangdaiRecoverList);
		contentListView.setAdapter(assetRecoverAdapter);
		contentLayout = (LinearLayout) view.findViewById(R.id.content);

		menuLayout = (RelativeLayout) view.findViewById(R.id.menu);
		// Splits the screen width into sixths: at 720 wide, the margin is -600, the content is 720
		// - 120 = 600 and the menu is 600.
		slidingLayout.setMargin(-application.getWidth() * 5 / 6);
		ViewGroup.LayoutParams laParamscontent = contentLayout
				.getLayoutParams();
		laParamscontent.height = contentLayout.getLayoutParams().height;
		laParamscontent.width = application.getWidth() - application.getWidth()
				/ 6;
		contentLayout.setLayoutParams(laParamscontent);

		ViewGroup.LayoutParams laParamsmenu = menuLayout.getLayoutParams();
		laParamsmenu.height = menuLayout.getLayoutParams().height;
		laParamsmenu.width = application.getWidth() * 5 / 6;
		menuLayout.setLayoutParams(laParamsmenu);

		slidingLayout.setScrollEvent(contentListView);
		contentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The long row id is cast and used as the adapter position to fetch the item
				// passed to the detail screen.
				MyProductCreditProductRecoverDto bean = assetRecoverAdapter
						.getItem((int) id);
				Intent intent = new Intent(context,
						AssetReclaimListDetailActivity.class);
				intent.putExtra(TAG, bean);
				startActivity(intent);
			}

		});
		contentListView.setOnLoadListener(new CustomAssetListViewRefresh.OnLoadMoreListener() {

			@Override
			public void onLoadMore() {
				// Advances the shared request to the next page and reuses mDataLoader2, whose
				// loader already holds this request object; the handler appends the returned page.
				reqMyProductCreditProductRecoverDto
						.setPageIndex(reqMyProductCreditProductRecoverDto
								.getPageIndex() + 1);
				mDataLoader2.start();
			}
		});
		return view;

	}

	@Override
	public void setMenuVisibility(boolean menuVisible) {
		super.setMenuVisibility(menuVisible);
		// Hides the whole root view while the fragment is not menu-visible, for example when it is
		// not the current page in a pager.
		if (getView() != null)
			getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);

	}

	@Override
	public void onDestroy() {
		// Drops queued loader messages so none reach this fragment after destruction, then leaves
		// the MoreFragment refresh group joined in onCreate.
		mHandler.removeCallbacksAndMessages(null);
		MoreFragment.refreshDataList.remove(this);
		super.onDestroy();
	}

	@Override
	public void onSignOut(boolean signOut) {
		// Only re-reads the login cache and toggles the overlay; no data is reloaded here.
		if (signOut) {
			loginCache = (LoginCache) mCache.getAsObject("login");
			if (loginCache == null) {
				pandectbg.setVisibility(View.VISIBLE);
			} else {
				pandectbg.setVisibility(View.GONE);
			}
		}

	}

	private void updateAssetReclaimViewData(
			List<MyProductRecoverChartDto> dataList) {
		myProductRecoverChartList.addAll(dataList);
		assetReclaimView.updateData(dataList);
		// The chart grows past its layout width only for more than six entries, at 40 per entry;
		// 10 entries give a width of 400.
		if (dataList.size() > 6) {
			ViewGroup.LayoutParams layoutParams = assetReclaimView
					.getLayoutParams();
			layoutParams.width = dataList.size() * 40;
			assetReclaimView.setLayoutParams(layoutParams);

		}
	}

	private void updateCreditProductRecoverListData(
			List<MyProductCreditProductRecoverDto> dataList) {
		wangdaiRecoverList.addAll(dataList);
		assetRecoverAdapter.notifyDataSetChanged();
	}

	private void updateCurrRecoverData(MyProductRecoverChartDto bean) {
		if (bean != null) {
			// Formats the entry's recovery date into the pattern, then fills the capital amounts
			// below with no decimal digits.
			mChartFootInfo1TextView.setText(MessageFormat.format(
					"{0}\u56de\u6536", DateUtil.stringYMDToNY(DateUtil
							.dateToString(bean.getRecoverDate()))));
			mChartFootInfo2TextView.setText(NumberUtil
					.doubleToDecimalStringWihtNoDigits(bean
							.getCreditRecoveryCaptial()));
			// History entries show "0" in the fourth footer view instead of their monetary
			// recovery amount.
			if (bean.isIsHistory()) {
				mChartFootInfo4TextView.setText("0");
			} else {
				mChartFootInfo4TextView.setText(NumberUtil
						.doubleToDecimalStringWihtNoDigits(bean
								.getMonetaryRecoveryCaptial()));
			}
		}
	}

	@Override
	public void onClick(View v) {
		// The buttons do nothing until chart data has arrived, since the selected index would
		// otherwise have no entry to read.
		if (myProductRecoverChartList != null
				&& myProductRecoverChartList.size() > 0)
			switch (v.getId()) {
			case R.id.left:
				// The chart moves its selection first, so getSelectedIndex returns the new column;
				// the footer is then updated and the scroll moves one step left.
				assetReclaimView.SelectedPreColumn();
				updateCurrRecoverData(myProductRecoverChartList
						.get(assetReclaimView.getSelectedIndex()));
				horizontalScrollView.scrollTo(
						horizontalScrollView.getScrollX() - scrollXOffSet, 0);
				break;
			case R.id.right:
				// Same order as the left case, with the scroll moving one step right.
				assetReclaimView.SelectedNextColumn();
				updateCurrRecoverData(myProductRecoverChartList
						.get(assetReclaimView.getSelectedIndex()));
				horizontalScrollView.scrollTo(
						horizontalScrollView.getScrollX() + scrollXOffSet, 0);
				break;
			default:
				break;
			}
	}

	@Override
	public void onSelectedIndex(int index) {
		// An index outside the accumulated list throws here; the message is printed to stderr and
		// the footer keeps its previous values.
		try {
			updateCurrRecoverData(myProductRecoverChartList.get(index));
		} catch (Exception e) {
			System.err.println(e.getMessage());
		}
	}

	/**
	 * Holds the fragment only weakly so queued messages do not keep it alive; once it is
	 * collected, messages are ignored.
	 */
	static class MyHandler extends Handler {
		private WeakReference<ReclaimFragment> mOuter;

		public MyHandler(ReclaimFragment activity) {
			mOuter = new WeakReference<ReclaimFragment>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			ReclaimFragment outer = mOuter.get();
			if (outer != null)
				switch (msg.what) {
				// A failure from either loader shows the same error text and closes the loading
				// indicator.
				case DataLoader.Faild:
					if (msg.obj != null) {
						@SuppressWarnings("unused")
						QueryErrorEntity entity = (QueryErrorEntity) msg.obj;
					}
					outer.showError(outer.context, outer.context.getResources().getString(R.string.datakerror));
					outer.closeLoading();
					break;
				case MyAssetsDataLoader.ReclaimData:
					if (msg.obj != null) {
						@SuppressWarnings("unchecked")
						List<MyProductRecoverChartDto> dataList = (List<MyProductRecoverChartDto>) msg.obj;
						// An empty result shows the overlay and leaves the switch at once.
						if (dataList == null || dataList.size() <= 0) {
							outer.pandectbg.setVisibility(View.VISIBLE);
							break;
						}
						outer.pandectbg.setVisibility(View.GONE);
						outer.updateAssetReclaimViewData(dataList);
						// The initial footer shows the entry at the chart's current-month index
						// after the new data has been added.
						MyProductRecoverChartDto bean = outer.myProductRecoverChartList
								.get(outer.assetReclaimView
										.getCurrMonthIndex());
						outer.updateCurrRecoverData(bean);
					}else{
						outer.pandectbg.setVisibility(View.VISIBLE);
					}
					outer.closeLoading();
					break;
				case MyAssetsDataLoader.MyCreditProductRecoverList:
					if (msg.obj != null) {
						@SuppressWarnings("unchecked")
						List<MyProductCreditProductRecoverDto> beans = (List<MyProductCreditProductRecoverDto>) msg.obj;
						outer.updateCreditProductRecoverListData(beans);
					}
					// Called even when no page came back, so the list leaves its loading-more
					// state in every case.
					outer.contentListView.onLoadMoreComplete();
					outer.closeLoading();
					break;
				default:
					break;
				}
		}
	}
}
