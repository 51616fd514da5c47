/*
 * Home screen that loads four data sets and shows them: the member's asset figures, a per-catalog
 * profit column chart, and a list of followed credit and monetary platforms. Each load pairs a
 * MemberManagerDataLoader or MonitorDataLoader with a DataLoader, all built with mHandler and a
 * type constant, and MyHandler dispatches the results on the matching msg.what. Monitor lists are
 * sorted on a worker thread by ProcessMyMonitorDataTask before being merged into the adapter's
 * list. Login, sign-out, event-bus, pull-down and external refresh callbacks clear the shared
 * lists and restart the loaders, or reset the display. The fragment adds itself to static callback
 * lists in onCreate and must remove itself in onDestroy.
 */
package com.weldato.xgassistant.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.salesuite.saf.eventbus.Subscribe;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.activity.BaoBaoOrganizationActivity;
import com.weldato.xgassistant.activity.CreditRecordActivity;
import com.weldato.xgassistant.activity.LoginActivity;
import com.weldato.xgassistant.activity.MainActivity;
import com.weldato.xgassistant.activity.NewProductActivity;
import com.weldato.xgassistant.adapter.MarketBaobaoAdapter;
import com.weldato.xgassistant.adapter.MarketWangDaiAdapter;
import com.weldato.xgassistant.adapter.MyMonitorAdapter;
import com.weldato.xgassistant.adapter.holder.SortModel;
import com.weldato.xgassistant.base.BaseFragment;
import com.weldato.xgassistant.common.type.InvestmentCatalogType;
import com.weldato.xgassistant.comparator.MyCreditPlatformMonitorDtoComparator;
import com.weldato.xgassistant.comparator.MyMonetaryPlatformMonitorDtoComparator;
import com.weldato.xgassistant.dataloader.MemberManagerDataLoader;
import com.weldato.xgassistant.dataloader.MonitorDataLoader;
import com.weldato.xgassistant.dto.index.InvestmentCatalogProfitDto;
import com.weldato.xgassistant.dto.index.MemberFundDto;
import com.weldato.xgassistant.dto.mymonitor.MyCreditPlatformMonitorDto;
import com.weldato.xgassistant.dto.mymonitor.MyMonetaryPlatformMonitorDto;
import com.weldato.xgassistant.eventbus.DataRefreshEvent;
import com.weldato.xgassistant.interfacecallback.IIsLogin;
import com.weldato.xgassistant.interfacecallback.IRefreshData;
import com.weldato.xgassistant.interfacecallback.ISelectedIndex;
import com.weldato.xgassistant.interfacecallback.ISignOut;
import com.weldato.xgassistant.manager.XgUserLoginManager;
import com.weldato.xgassistant.model.DataLoader;
import com.weldato.xgassistant.model.entity.QueryErrorEntity;
import com.weldato.xgassistant.pullrefresh.PullToRefreshBase;
import com.weldato.xgassistant.pullrefresh.PullToRefreshScrollView;
import com.weldato.xgassistant.utils.DateUtil;
import com.weldato.xgassistant.utils.NumberUtil;
import com.weldato.xgassistant.utils.Utils;
import com.weldato.xgassistant.widget.CustomMeasureListView;
import com.weldato.xgassistant.widget.InvestmentCatalogProfitView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 首页Fragment
 */
@SuppressLint({ "HandlerLeak", "SimpleDateFormat" })
public class HomeFragment extends BaseFragment implements View.OnClickListener,
												ISelectedIndex, IIsLogin, IRefreshData, ISignOut {
	
	// Public tag constant for this fragment; nothing in this class reads it.
	public  static final String TAG = "HomeFragment";
	
	//总资产
	private TextView mTotalAssetTextView;
	//年利率
	private TextView mAnnualRevenueTextView;
	//昨日利益
	private TextView mDailyRevenueTextView;
	
	//我的收益、资产
	private LinearLayout home_my_asset_layout;
	//我的关注
	private LinearLayout home_my_monitor_list_layout;
	//没有资产的布局
	private LinearLayout home_not_have_asset_layout;
	
	//立即出借
	private Button a_note;
	
	// Created in onCreate before any loader, because every loader is constructed with it as the
	// target for its results.
	private MyHandler mHandler;
	// Holds a mix of MyCreditPlatformMonitorDto and MyMonetaryPlatformMonitorDto; this exact list
	// object is passed to MyMonitorAdapter and is only cleared or appended to here, never
	// reassigned.
	private List<Object> mMyMonitorListData;
	private MyMonitorAdapter mMyMonitorAdapter;
	// Built in onCreate rather than onCreateView, so onCreateView can configure it and return it
	// as the fragment's root view.
	private PullToRefreshScrollView mPullScrollView;
	private ScrollView mScrollView;
	
	private TextView mInvestmentEarningsTextView;//XX平均收益
	private TextView mEarningsTextView;//收益率
	private InvestmentCatalogProfitView investmentCatalogProfitView;
	
	// Chart data in display order; onSelectedIndex uses the chart's index directly into this list,
	// so its order must match the bars.
	private List<InvestmentCatalogProfitDto> investmentCatalogProfitList;
	
	private CustomMeasureListView mListView;
	// Formats the pull-to-refresh "last updated" label as month-day hour:minute.
	private SimpleDateFormat mDateFormat = new SimpleDateFormat("MM-dd HH:mm");
	private Context mContext;
	
	// Four loader/DataLoader pairs, one per data type (member fund, catalog profit, credit
	// monitors, fund-company monitors); the fields are replaced on each full reload so later
	// onLogin and onRefreshData calls restart the newest ones.
	private MemberManagerDataLoader memberManagerDataLoader;
	private DataLoader dataLoader;
	private MemberManagerDataLoader memberManagerDataLoader1;
	private DataLoader dataLoader1;
	private MonitorDataLoader myMonitorDataLoader;
	private DataLoader dataLoader2;
	private MonitorDataLoader myMonitorDataLoader1;
	private DataLoader dataLoader3;
	
	private String loginSession;
	
	// Factory that stores the given position in the arguments bundle under "position".
	public static HomeFragment instantiation(int position) {
		HomeFragment homeFragment = new HomeFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("position", position);
		homeFragment.setArguments(bundle);
		
		return homeFragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		investmentCatalogProfitList = new ArrayList<InvestmentCatalogProfitDto>();
		mContext = getActivity();
		
		// Registers this fragment with four static callback lists; onDestroy removes it from the
		// same four, and both sets must stay in step.
		MainActivity.iIsLogins.add(this);
		MoreFragment.refreshDataList.add(this);
		MarketWangDaiAdapter.refreshDataList.add(this);
		MarketBaobaoAdapter.refreshDataList.add(this);
		
		mMyMonitorListData = new ArrayList<Object>();
		mMyMonitorAdapter = new MyMonitorAdapter(mContext, mMyMonitorListData);
		mHandler = new MyHandler();
		mPullScrollView = new PullToRefreshScrollView(mContext);
		mPullScrollView.setBackgroundColor(getResources().getColor(R.color.white));
		
		// Captures the current date-time when the fragment is created.
		loginSession = DateUtil.getCurrDateTime();
		memberManagerDataLoader = new MemberManagerDataLoader(mHandler, MemberManagerDataLoader.MemberFund, context, false);
		dataLoader = new DataLoader(memberManagerDataLoader);
		memberManagerDataLoader1 = new MemberManagerDataLoader(mHandler, MemberManagerDataLoader.InvestmentCatalogProfit, context, false);
		dataLoader1 = new DataLoader(memberManagerDataLoader1);
		myMonitorDataLoader = new MonitorDataLoader(mHandler, MonitorDataLoader.MyCreditPlatformMonitorDto, context, false);
		dataLoader2 = new DataLoader(myMonitorDataLoader);
		myMonitorDataLoader1 = new MonitorDataLoader(mHandler, MonitorDataLoader.MyFundCompanyMonitorDto, context, false);
		dataLoader3 = new DataLoader(myMonitorDataLoader1);
		// All four loads start at once and their results arrive at MyHandler in any order; the
		// code does not depend on which finishes first.
		dataLoader.start();
		dataLoader1.start();
		dataLoader2.start();
		dataLoader3.start();
		
		//耗时操作开启加载中动画
		showLoading(context);
	}
	
	@Override
	public void onDestroy() {
		// Unregisters from the static lists before super.onDestroy.
		MainActivity.iIsLogins.remove(this);
		MoreFragment.refreshDataList.remove(this);
		MarketWangDaiAdapter.refreshDataList.remove(this);
		MarketBaobaoAdapter.refreshDataList.remove(this);
		super.onDestroy();
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		//初始化最后更新时间
		updateLastRefreshTime();
		
		// Logged-out users see the no-asset layout with the "lend now" button instead of the
		// monitor list.
		if (!XgUserLoginManager.getInstance().isLogined()) {
			home_my_monitor_list_layout.setVisibility(View.GONE);
			home_not_have_asset_layout.setVisibility(View.VISIBLE);
		}
	}
	
	@Subscribe
	public void onDataRefreshEvent(DataRefreshEvent dataRefreshEvent) {
		if (dataRefreshEvent.isRefresh()) {
			// Both lists are cleared first because results from the new loaders are appended to
			// them.
			investmentCatalogProfitList.clear();
			mMyMonitorListData.clear();
			memberManagerDataLoader = new MemberManagerDataLoader(mHandler, MemberManagerDataLoader.MemberFund, context, true);
			dataLoader = new DataLoader(memberManagerDataLoader);
			memberManagerDataLoader1 = new MemberManagerDataLoader(mHandler, MemberManagerDataLoader.InvestmentCatalogProfit, context, true);
			dataLoader1 = new DataLoader(memberManagerDataLoader1);
			myMonitorDataLoader = new MonitorDataLoader(mHandler, MonitorDataLoader.MyCreditPlatformMonitorDto, context, true);
			dataLoader2 = new DataLoader(myMonitorDataLoader);
			myMonitorDataLoader1 = new MonitorDataLoader(mHandler, MonitorDataLoader.MyFundCompanyMonitorDto, context, true);
			dataLoader3 = new DataLoader(myMonitorDataLoader1);
			dataLoader.start();
			dataLoader1.start();
			dataLoader2.start();
			dataLoader3.start();
			
			//耗时操作开启加载中动画
			showLoading(context);
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_main_home, container, false);
		
		// Only pull-down refresh is used; pull-up loading stays off.
		mPullScrollView.setPullLoadEnabled(false);
		mPullScrollView.setPullRefreshEnabled(true);
		
		mTotalAssetTextView = (TextView)view.findViewById(R.id.total_assets);
		
		mAnnualRevenueTextView = (TextView)view.findViewById(R.id.annual_earnings);
		mDailyRevenueTextView = (TextView)view.findViewById(R.id.daily_earnings);
		
		/**
		 * 设置我的收益、资产布局的高度为屏幕的42%
		 */
		home_my_asset_layout = (LinearLayout) view.findViewById(R.id.home_my_asset_layout);
		// Height is screen height times 42 then divided by 100 in integer math, e.g. a height of
		// 1920 gives 80640 / 100 = 806 pixels.
		ViewGroup.LayoutParams laParamscontent = home_my_asset_layout.getLayoutParams();
		laParamscontent.height = (application.getHeight() * 42/100);
		home_my_asset_layout.setLayoutParams(laParamscontent);
		
		//没有资产的布局
		home_not_have_asset_layout = (LinearLayout) view.findViewById(R.id.home_not_have_asset_layout);
		
		a_note = (Button) view.findViewById(R.id.a_note);
		
		//我的关注布局
		home_my_monitor_list_layout = (LinearLayout) view.findViewById(R.id.home_my_monitor_list_layout);
		
		a_note.setOnClickListener(this);
		
		mInvestmentEarningsTextView = (TextView)view.findViewById(R.id.investment_earnings);
		mEarningsTextView = (TextView)view.findViewById(R.id.earnings);
		
		investmentCatalogProfitView = (InvestmentCatalogProfitView)view.findViewById(R.id.column_chart);
		//注册回调接口
		investmentCatalogProfitView.register(this);
		
		mListView = (CustomMeasureListView)view.findViewById(R.id.list);
		mListView.setAdapter(mMyMonitorAdapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Converts the row object into a SortModel so it can travel as an intent extra.
				Object obj = mMyMonitorAdapter.getItem(position);
				/**转换成SortModel  方便点击事件携带数据传输 */
				final SortModel sortModel = Utils.convertToSortModel(obj);
				
				Intent intent = null;
				// Credit rows open CreditRecordActivity under the "WangDaiFragment" key; monetary
				// rows open BaoBaoOrganizationActivity under "BaoBaoFragment"; any other object
				// leaves intent null and the tap does nothing.
				if (obj instanceof MyCreditPlatformMonitorDto) {
					// Besides opening the screen now, this tap attaches a listener to the row's
					// monitor_message_type_layout; later taps on that inner area open the same
					// screen with the SortModel index set to 1.
					LinearLayout layout = (LinearLayout) view.findViewById(R.id.monitor_message_type_layout);
					layout.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// 跳转到网贷信用跟踪界面  携带数据
							sortModel.setIndex(1);
							Intent intent = new Intent(mContext, CreditRecordActivity.class);
							intent.putExtra("WangDaiFragment", sortModel);
							startActivity(intent);
						}
					});
					// 跳转到网贷信用跟踪界面 
					intent = new Intent(mContext, CreditRecordActivity.class);
					intent.putExtra("WangDaiFragment", sortModel);
				} else if(obj instanceof MyMonetaryPlatformMonitorDto) {
					LinearLayout layout = (LinearLayout) view.findViewById(R.id.monitor_message_type_layout);
					layout.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// 跳转到宝宝理财跟踪界面  携带数据
							sortModel.setIndex(1);
							Intent intent = new Intent(mContext, BaoBaoOrganizationActivity.class);
							intent.putExtra("BaoBaoFragment", sortModel);
							startActivity(intent);
						}
					});
					// 跳转到宝宝理财跟踪界面 
					intent = new Intent(mContext, BaoBaoOrganizationActivity.class);
					intent.putExtra("BaoBaoFragment", sortModel);
				}
				if(intent != null) {					
					startActivity(intent);
				}
			}
		});
		
		mPullScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
				//判断登录状态  已经登录则进行刷新
				if (XgUserLoginManager.getInstance().isLogined()) {
					// Only logged-in users refresh; otherwise the pull indicator is reset at once.
					new GetDataTask().execute();
				} else {
					mPullScrollView.onPullDownRefreshComplete();
				}
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
				
			}
		});
		
		mScrollView = mPullScrollView.getRefreshableView();
		// The inflated layout becomes the ScrollView's child, and the pull-to-refresh wrapper is
		// what the fragment returns as its view.
		mScrollView.addView(view);
		
		return mPullScrollView;
	}
	
	@Override
	public void setMenuVisibility(boolean menuVisible) {
		// getView() is mPullScrollView here, so the whole screen is hidden while the fragment is
		// not the visible menu page.
		super.setMenuVisibility(menuVisible);
		
		if (getView() != null) {
			getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
		}
	}
	
	/**
	 * 初始化最后更新时间
	 */
	private void updateLastRefreshTime() {
		String currentTime = DateUtil.getCurrTime(mDateFormat);
		mPullScrollView.setLastUpdatedLabel(currentTime);
	}
	
	/**
	 * 登出的时候默认显示没有关注网贷信息的布局
	 * 清空关注网贷信息的要显示的数据
	 */
	@Override
	public void onSignOut(boolean arg) {
		// Clears both lists and shows zeros, passing null to the chart so no bars remain; the
		// adapter is not notified here.
		if (arg) {
			home_my_monitor_list_layout.setVisibility(View.GONE);
			home_not_have_asset_layout.setVisibility(View.VISIBLE);
			mMyMonitorListData.clear();
			investmentCatalogProfitList.clear();
			mTotalAssetTextView.setText("0");
			mAnnualRevenueTextView.setText("0");
			mDailyRevenueTextView.setText("0");
			investmentCatalogProfitView.updateData(null);
			investmentCatalogProfitView.postInvalidate();
		}
	}
	
	/**
	 * 判断显示那个布局
	 */
	private void validateMonitorLayoutIsVisible() {
		// The monitor list shows whenever at least one followed platform is loaded; with none, the
		// "lend now" layout shows instead.
		if (mMyMonitorListData != null && mMyMonitorListData.size() > 0) {//有关注网贷信息
			home_my_monitor_list_layout.setVisibility(View.VISIBLE);
			home_not_have_asset_layout.setVisibility(View.GONE);
		}else {
			home_my_monitor_list_layout.setVisibility(View.GONE);
			home_not_have_asset_layout.setVisibility(View.VISIBLE);
		}
	}

	//排序 保证横坐标显示各种产品项目顺序正确---收益柱形图的数据
	private void updateColumnChatData(List<InvestmentCatalogProfitDto> result) {
		// A null or empty result leaves the previous chart data and labels untouched.
		if (result != null && result.size() > 0) {
			investmentCatalogProfitList.clear();
			
			//按产品类型 2、1、3、4、5 的顺序排列各种产品项目
			for (int i = 0; i < 5; i++) {
				for (InvestmentCatalogProfitDto bean : result) {
					switch (i) {
						case 0:
							if (bean.getCatalogType() == InvestmentCatalogType.HuoQi) {
								investmentCatalogProfitList.add(bean);
							}
							break;
							
						case 1:
							if (bean.getCatalogType() == InvestmentCatalogType.DingQi) {
								investmentCatalogProfitList.add(bean);
							}
							break;
							
						case 2:
			    			if (bean.getCatalogType() == InvestmentCatalogType.MonetaryProduct) {
			    				investmentCatalogProfitList.add(bean);
			    			}
			    			break;
			    			
						case 3:
			    			if (bean.getCatalogType() == InvestmentCatalogType.MyInvestor) {
			    				investmentCatalogProfitList.add(bean);
			    			}
			    			break;
			    			
						case 4:
			    			if (bean.getCatalogType() == InvestmentCatalogType.CreditProduct) {
			    				investmentCatalogProfitList.add(bean);
			    			}
			    			break;

						default:
							break;
					}
				}
			}
			investmentCatalogProfitView.updateData(investmentCatalogProfitList);
			investmentCatalogProfitView.postInvalidate();
			// The first bar after reordering sets the initial "average profit" labels.
			updateCurrentSelectedData(investmentCatalogProfitList.get(0));
		}
	}
	
	/**
	 * 更新：我的收益  顶部区域显示
	 * 1.总资产
	 * 2.年利率 
	 * 3.昨日利益
	 * @param result
	 */
	private void updateMemberFundData(MemberFundDto result) {
		if (result != null) {
			// Total assets are shown with no decimals; the annual rate goes through rateConvert
			// before two-decimal formatting; yesterday's profit is formatted to two decimals
			// directly.
			mTotalAssetTextView.setText(NumberUtil.doubleToDecimalStringWihtNoDigits(result.getTotalAssets()));
			mAnnualRevenueTextView.setText(NumberUtil.doubleToDecimalStringWithTwoDigits_NoThousandChar(NumberUtil.rateConvert(result.getAnnualRevenueRate())));
			mDailyRevenueTextView.setText(NumberUtil.doubleToDecimalStringWithTwoDigits_NoThousandChar(result.getYesterdayProfit()));
		}
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
			case R.id.a_note://立即出借
				// The "lend now" button sends logged-out users to login and logged-in users to the
				// new-product screen.
				if (!XgUserLoginManager.getInstance().isLogined()) {
					intent = new Intent(mContext, LoginActivity.class);
				}else {					
					intent = new Intent(mContext, NewProductActivity.class);//新手标界面
				}
				break;

			default:
				break;
		}
		if (intent != null) {
			startActivity(intent);
		}
	}
	
	//根据点击产品项目选择产品类型 显示收益
	@Override
	public void onSelectedIndex(int index) {
		// An index past the end of the chart list throws, and the exception is caught and its
		// message printed, leaving the labels unchanged.
		try {
			updateCurrentSelectedData(investmentCatalogProfitList.get(index));
		} catch (Exception e) {
			System.err.println(e.getMessage());
		}
	}
	
	private void updateCurrentSelectedData(InvestmentCatalogProfitDto dto) {
		// Label text is the catalog type's description plus the suffix for "average profit"; the
		// profit value goes through rateConvert before formatting.
		mInvestmentEarningsTextView.setText(InvestmentCatalogType.InvestmentCatalogTypeExtend.toDescription(dto.getCatalogType()) + "平均收益");
		mEarningsTextView.setText(NumberUtil.doubleToDecimalStringWithTwoDigits_NoThousandChar(NumberUtil.rateConvert(dto.getProfit())));
	}
	
	// Handler created on the main thread in onCreate, so these UI updates run on that thread.
	private class MyHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// closeLoading runs for each of the four result types and for DataLoader.Faild,
			// whether or not msg.obj is null.
			switch (msg.what) {
				case MemberManagerDataLoader.MemberFund://获取我的收益资产相关信息
					if (msg.obj != null) {
						updateMemberFundData((MemberFundDto)msg.obj);
					}
					closeLoading();
					break;
					
				case MemberManagerDataLoader.InvestmentCatalogProfit://查询会员投资信息收益统计
					if (msg.obj != null) {
						updateColumnChatData((List<InvestmentCatalogProfitDto>)msg.obj);
					}
					closeLoading();
					break;
					
				case MonitorDataLoader.MyCreditPlatformMonitorDto://我关注的网贷监控
					if (msg.obj != null) {
						// Monitor lists are not added directly; sorting happens on a worker
						// thread, and the list is merged when that task finishes.
						new ProcessMyMonitorDataTask().execute(MonitorDataLoader.MyCreditPlatformMonitorDto, msg.obj);
					}
					closeLoading();
					break;
					
				case MonitorDataLoader.MyFundCompanyMonitorDto://我关注的宝宝理财监控
					if (msg.obj != null) {
						new ProcessMyMonitorDataTask().execute(MonitorDataLoader.MyFundCompanyMonitorDto, msg.obj);
					}
					closeLoading();
					break;

				case DataLoader.Faild:
					QueryErrorEntity err = null;
					if (msg.obj != null) {
						err = (QueryErrorEntity) msg.obj;
					}
					closeLoading();
					break;

				default:
					break;
			}
		}
	}
	
	// Pull-down refresh task; only the member-fund loader gets true as its last argument here, the
	// other three get false.
	private class GetDataTask extends AsyncTask<Void, Void, String[]> {
		/**
		 * 后台线程执行  就是下拉刷新时数据初始化的线程和历史资产数据收益的线程
		 */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Clears both lists on the UI thread and notifies the adapter so the old rows vanish
			// before new results are appended.
			mMyMonitorListData.clear();
			investmentCatalogProfitList.clear();
			mMyMonitorAdapter.notifyDataSetChanged();
		}

		@Override
		protected String[] doInBackground(Void... params) {
			// This only builds and starts the four loaders; their data arrives later through
			// MyHandler.
			memberManagerDataLoader = new MemberManagerDataLoader(mHandler, MemberManagerDataLoader.MemberFund, context, true);
			dataLoader = new DataLoader(memberManagerDataLoader);
			memberManagerDataLoader1 = new MemberManagerDataLoader(mHandler, MemberManagerDataLoader.InvestmentCatalogProfit, context, false);
			dataLoader1 = new DataLoader(memberManagerDataLoader1);
			myMonitorDataLoader = new MonitorDataLoader(mHandler, MonitorDataLoader.MyCreditPlatformMonitorDto, context, false);
			dataLoader2 = new DataLoader(myMonitorDataLoader);
			myMonitorDataLoader1 = new MonitorDataLoader(mHandler, MonitorDataLoader.MyFundCompanyMonitorDto, context, false);
			dataLoader3 = new DataLoader(myMonitorDataLoader1);
			dataLoader.start();
			dataLoader1.start();
			dataLoader2.start();
			dataLoader3.start();
			return null;
		}

		/**
		 * 后台任务结束时UI线程执行的操作 用于更新数据显示
		 */
		@Override
		protected void onPostExecute(String[] result) {
			super.onPostExecute(result);
			
			//更新刷新的状态 重新显示默认文本
			mPullScrollView.onPullDownRefreshComplete();
			updateLastRefreshTime();
		}
	}
	
	//处理关注信息的子线程
	private class ProcessMyMonitorDataTask extends AsyncTask<Object, Void, List<Object>> {
		/**
		 * Set in doInBackground and read in onPostExecute; AsyncTask makes the background write
		 * visible on the UI thread.
		 */
		private boolean mInsertAtHead;
		
		@Override
		protected List<Object> doInBackground(Object... params) {
			// params[0] is the loader type constant and params[1] the raw result list from
			// msg.obj.
			int type = (Integer) params[0];
			List<Object> sorted = null;
			
			switch (type) {
				case MonitorDataLoader.MyCreditPlatformMonitorDto:
					@SuppressWarnings("unchecked")
					List<MyCreditPlatformMonitorDto> myCreditPlatformMonitorDtos = (List<MyCreditPlatformMonitorDto>) params[1];
					// The incoming list is sorted in place, then copied into an Object list so
					// both DTO types can share mMyMonitorListData.
					Collections.sort(myCreditPlatformMonitorDtos, new MyCreditPlatformMonitorDtoComparator());
					sorted = new ArrayList<Object>(myCreditPlatformMonitorDtos);
					mInsertAtHead = true;
					break;
					
				case MonitorDataLoader.MyFundCompanyMonitorDto:
				// Any type other than credit is treated as a monetary-platform list.
				default:
					@SuppressWarnings("unchecked")
					List<MyMonetaryPlatformMonitorDto> myMonetaryPlatformMonitorDtos = (List<MyMonetaryPlatformMonitorDto>) params[1];
					Collections.sort(myMonetaryPlatformMonitorDtos, new MyMonetaryPlatformMonitorDtoComparator());
					sorted = new ArrayList<Object>(myMonetaryPlatformMonitorDtos);
					break;
			}
			
			return sorted;
		}
		
		@Override
		protected void onPostExecute(List<Object> result) {
			super.onPostExecute(result);
			if (result != null) {
				// Credit monitors go to the front and monetary ones to the end, so credit rows
				// come first whichever load finishes first; e.g. monetary [M1] then credit [C1]
				// gives [C1, M1].
				if (mInsertAtHead) {
					mMyMonitorListData.addAll(0, result);
				} else {
					mMyMonitorListData.addAll(result);
				}
			}
			//判断哪个布局可见
			validateMonitorLayoutIsVisible();
			// The adapter is notified only when at least one row exists.
			if(mMyMonitorListData != null && mMyMonitorListData.size() > 0) {
				mMyMonitorAdapter.notifyDataSetChanged();
			}
		}
	}
	
	//监听登录状态
	@Override
	public void onLogin(boolean result) {
		// On a successful login both lists are cleared, then the loaders currently held in the
		// fields are started again.
		if (result) {
			mMyMonitorListData.clear();
			investmentCatalogProfitList.clear();
			dataLoader.start();
			dataLoader1.start();
			dataLoader2.start();
			dataLoader3.start();
		}
	}
	
	@Override
	public void onRefreshData(boolean result) {
		// Same reload as onLogin, triggered through the static refresh lists this fragment joined
		// in onCreate.
		if (result) {//如果成功
			mMyMonitorListData.clear();
			investmentCatalogProfitList.clear();
			dataLoader.start();
			dataLoader1.start();
			dataLoader2.start();
			dataLoader3.start();
		}
	}
}
