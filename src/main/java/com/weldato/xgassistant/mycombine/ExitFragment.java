/*
 * Shows the user's exited products as a paged list. onCreate builds a page request (index 1, size
 * 10), wraps it in a MyCombineDataLoader that is given this fragment's handler, and starts a
 * DataLoader thread that runs the loader's query, process and success callbacks. Messages handled
 * by MyHandler on the main thread either append a page through updateData or end loading on
 * failure. Pulling up at the bottom raises the same request's page index and starts the loader
 * again. While alive, the fragment sits in four activities' static operation lists, and the
 * balance, delete and exit events it receives edit the list in place.
 */
package com.weldato.xgassistant.mycombine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.activity.BaoBaoExitActivity;
import com.weldato.xgassistant.activity.BaoBaoHoldActivity;
import com.weldato.xgassistant.activity.WangDaiExitActivity;
import com.weldato.xgassistant.activity.WangDaiHoldActivity;
import com.weldato.xgassistant.adapter.MyCombineExitAdapter;
import com.weldato.xgassistant.base.BaseFragment;
import com.weldato.xgassistant.common.type.ProductType;
import com.weldato.xgassistant.dataloader.MyCombineDataLoader;
import com.weldato.xgassistant.dto.mycombine.MyCombineProductSumDto;
import com.weldato.xgassistant.dto.mycombine.ReqMyCombineProductDto;
import com.weldato.xgassistant.interfacecallback.IMyCombineOperation;
import com.weldato.xgassistant.model.DataLoader;
import com.weldato.xgassistant.model.entity.QueryErrorEntity;
import com.weldato.xgassistant.utils.HttpConnect;
import com.weldato.xgassistant.widget.CustomListViewRefresh;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 类说明：已退出Fragment
 */
public class ExitFragment extends BaseFragment implements IMyCombineOperation{

	public static final String TAG = "ExitFragment";
    
	/**
	 * Stores the page position under "position" in the arguments bundle; nothing in this class
	 * reads it back.
	 */
	public static ExitFragment instantiation(int position) {
		ExitFragment f = new ExitFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("position", position);
		f.setArguments(bundle);
		return f;
	}
	
	/**
	 * Static, so every instance shares it; each request asks for 10 items per page.
	 */
	private static int PageSize = 10;
	/**
	 * Only seeds the first request; later page numbers are counted on the request object, not in
	 * this field.
	 */
	private int pageIndex = 1;
	private MyHandler mHandler;
	
	private ReqMyCombineProductDto reqMyCombineProductDto;
	private MyCombineDataLoader  myCombineDataLoader;
	private DataLoader dataLoader;
	private CustomListViewRefresh  listView;
	private MyCombineExitAdapter  myCombineExitAdapter;
	/**
	 * Backing list for the adapter: pages and exitData append to it, deleteData removes from it
	 * and refreshData replaces entries, each followed by an adapter notify or refresh.
	 */
	private List<MyCombineProductSumDto> myCombineProductSumList;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// init must run first, because mHandler is handed to the MyCombineDataLoader below and the
		// list must exist before onCreateView builds the adapter.
		init();
		register();
		reqMyCombineProductDto = new ReqMyCombineProductDto();
		reqMyCombineProductDto.setPageIndex(pageIndex);
		reqMyCombineProductDto.setPageSize(PageSize);
		// The category passed here is the same constant that MyHandler uses as its success case.
		myCombineDataLoader = new MyCombineDataLoader(mHandler, MyCombineDataLoader.PostLoadMyExitCombineProduct, context, true);
		myCombineDataLoader.setRequestField(reqMyCombineProductDto);
		// The MyCombineDataLoader acts as the DataLoader's listener; start runs its queryData,
		// processData and doSuccess on a new thread.
		dataLoader = new DataLoader(myCombineDataLoader);
		dataLoader.start(); // 在后台线程中开始查询数据

		// The loading indicator is closed in MyHandler's case 28 and on a failure (what = -1).
		showLoading(context);
	}
	
	private void init(){
		mHandler = new MyHandler(ExitFragment.this);
		myCombineProductSumList = new ArrayList<MyCombineProductSumDto>();
	};
	
	/**
	 * Adds this fragment to the static operation lists of all four activities, so it receives
	 * their balance, delete and exit events. onDestroy removes it again.
	 */
	private void register(){
		// These lists are static, so they would keep this fragment reachable if onDestroy did not
		// remove it again.
		WangDaiHoldActivity.myCombineOperationList.add(ExitFragment.this);
		BaoBaoHoldActivity.myCombineOperationList.add(ExitFragment.this);
		WangDaiExitActivity.myCombineOperationList.add(ExitFragment.this);
		BaoBaoExitActivity.myCombineOperationList.add(ExitFragment.this);
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_my_combine_exit, container, false);
		getAndSetViews(view);
		return view;
	}

	@Override
	public void setMenuVisibility(boolean menuVisible) {
		super.setMenuVisibility(menuVisible);
		if (this.getView() != null)
			this.getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
	}
	
	private void getAndSetViews(View view){
		listView = (CustomListViewRefresh) view.findViewById(R.id.list);
		// Only pull-up paging is enabled; pull-down refresh is turned off.
		listView.setCanRefresh(false);
		listView.setCanLoadMore(true);
		myCombineExitAdapter = new MyCombineExitAdapter(context, myCombineProductSumList);
		listView.setAdapter(myCombineExitAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = null;
				// Looks the row up by its id cast to int, then chooses the detail screen from the
				// product type.
				MyCombineProductSumDto bean = (MyCombineProductSumDto)myCombineExitAdapter.getItem((int)id);
				switch(bean.getProductType()){
					case ProductType.WangDai:
						intent = new Intent(context,WangDaiExitActivity.class);
						// With CLEAR_TOP, if that activity is already in the task, the activities
						// above it are closed instead of a second copy being stacked.
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						break;
					case ProductType.BaoBao:
						intent = new Intent(context,BaoBaoExitActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						break;
					// Current and types 4 and 5 leave intent null, so tapping those rows opens
					// nothing.
					case ProductType.Current:
					case 4:
					case 5:
						break;
				};
				if(intent != null){
					// The clicked bean is passed to the detail screen under the key
					// "ExitFragment".
					intent.putExtra(TAG,bean);
					startActivity(intent);
				}
			}
		});
		listView.setOnLoadListener(new CustomListViewRefresh.OnLoadMoreListener() {// 设置上拉加载监听事件，并为其做出相应的响应
			@Override
			public void onLoadMore() {
				if(HttpConnect.isNetworkAvailable(context)){
					// Reads the last requested page index back from the loader and asks for the
					// next one, so after the first page 1 becomes 2; the same request object is
					// then set on the loader again.
					reqMyCombineProductDto.setPageIndex(myCombineDataLoader.getRequestField().getPageIndex()+1);
					// Category and flag are set again before each start, with the same values used
					// in onCreate.
					myCombineDataLoader.setCategoryType(MyCombineDataLoader.PostLoadMyExitCombineProduct);
					myCombineDataLoader.setFlag(true);
					myCombineDataLoader.setRequestField(reqMyCombineProductDto);
					// 加载下一页数据
					dataLoader.start();
				}else{
					// Without a network the page index stays unchanged, so the next pull asks for
					// the same page.
					showError(context, "网络连接不可用！");
				}
			}
		});
	}
	
	@Override
	public void onDestroy() {
		// Pending loader messages are dropped before the fragment leaves the static lists.
		mHandler.removeCallbacksAndMessages(null); // 移除所有待处理的消息和回调
		WangDaiHoldActivity.myCombineOperationList.remove(ExitFragment.this);
		BaoBaoHoldActivity.myCombineOperationList.remove(ExitFragment.this);
		WangDaiExitActivity.myCombineOperationList.remove(ExitFragment.this);
		BaoBaoExitActivity.myCombineOperationList.remove(ExitFragment.this);
		super.onDestroy();
	}
	
	/*
	 * 刷新ListView数据
	 */
	private void updateData(List<MyCombineProductSumDto> dataList){
	    	// A non-empty page is appended below the current rows and the footer is reset for more
	    	// loading; a null or empty page calls onLoadComplete instead.
	    	if (dataList != null && dataList.size()>0) {
			myCombineProductSumList.addAll(dataList);
			myCombineExitAdapter.notifyDataSetChanged();
			
			listView.onLoadMoreComplete();
		}else{
			myCombineExitAdapter.notifyDataSetChanged();

			listView.onLoadComplete(); // 没有更多数据，结束加载
		}
    }
    
    /**
     * Proofread events are ignored by this list.
     */
    @Override
	public void onBalanceProofread(Object obj) {
	}
    
    @Override
	public void onBalanceProfit(Object obj) {
		try {
			// A payload that is not a MyCombineProductSumDto throws ClassCastException, which is
			// caught and only its message printed.
			refreshData((MyCombineProductSumDto)obj);
		} catch (Exception e) {
			System.err.println(e.getMessage());
		}
	}
	
    private void refreshData(MyCombineProductSumDto bean){
		// Scans from the end, so only the last row with the same product id is replaced. With no
		// match the list is unchanged but still refreshed, and an empty list skips the refresh.
		if(myCombineProductSumList != null && myCombineProductSumList.size() > 0){
			for(int i = myCombineProductSumList.size()-1;i >= 0; i--){
				if(myCombineProductSumList.get(i).getMyProductID() == bean.getMyProductID()){
					myCombineProductSumList.set(i, bean);
					break;
				}
			}
			myCombineExitAdapter.refresh(myCombineProductSumList);
		}
	}
    
    @Override
	public void onDelete(Object obj) {
		try {
			deleteData((MyCombineProductSumDto)obj);
		} catch (Exception e) {
			System.err.println(e.getMessage());
		}
	}
    
	@Override
	public void onExit(Object obj) {
		try {
			exitData((MyCombineProductSumDto)obj);
		} catch (Exception e) {
			System.err.println(e.getMessage());
		}
	}
	
	private void exitData(MyCombineProductSumDto bean){
		// Appends the exited product at the bottom without checking for duplicates, so the same
		// product exited twice shows twice.
		myCombineProductSumList.add(bean);
		myCombineExitAdapter.refresh(myCombineProductSumList);
	}
	
	/**
	 * Refresh and both add events do nothing in this fragment.
	 */
	@Override
    public void onCombineOperationRefresh(Object obj) {}
	
	@Override
	public void onAddBaobaoProduct(Object obj) {}

	@Override
	public void onAddWangdaiProduct(Object obj) {}
	
	private void deleteData(MyCombineProductSumDto bean){
		// Removes only the last row whose product id matches; with no match only the notify runs.
		if(myCombineProductSumList != null && myCombineProductSumList.size() > 0){
			for(int i = myCombineProductSumList.size()-1;i >= 0; i--){
				if(myCombineProductSumList.get(i).getMyProductID() == bean.getMyProductID()){
					myCombineProductSumList.remove(i);
					break;
				}
			}
			myCombineExitAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 自定义Handle类
	 */
	static class MyHandler extends Handler {

		/**
		 * Weak, so a queued message does not keep a destroyed fragment alive; once it is
		 * collected, get returns null and the message is dropped.
		 */
		private WeakReference<ExitFragment> mOuter;

		public MyHandler(ExitFragment activity) {
			mOuter = new WeakReference<ExitFragment>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			ExitFragment outer = mOuter.get();
			if (outer != null) {
				switch (msg.what) {
				// 查询失败
				case DataLoader.Faild:
					// On failure only the footer is reset and the loading indicator closed; no
					// text is shown to the user.
					if (msg.obj != null) {
						QueryErrorEntity obj = (QueryErrorEntity)msg.obj;
					}
					outer.listView.onLoadMoreComplete();
					outer.closeLoading();
					break;
				// 我的已退出理财
				case MyCombineDataLoader.PostLoadMyExitCombineProduct:
					// A null payload means no more data. If a non-null obj is not a List, the
					// ClassCastException is caught and printed.
					if (msg.obj != null) {
						try {
							List<MyCombineProductSumDto> myCombineProductSumList =(List<MyCombineProductSumDto>)msg.obj;
							
							outer.updateData(myCombineProductSumList);
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						outer.showError(outer.context, "没有更多数据了!");
						outer.listView.onLoadComplete();
					}
					// Both the data and the no-data branch close the loading indicator.
					outer.closeLoading();
					break;
				default:
					break;
				}
			}
		}
	}
	
}
