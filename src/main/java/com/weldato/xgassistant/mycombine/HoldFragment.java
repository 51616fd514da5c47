/*
 * Shows the user's held products as a paged list, loaded ten at a time. onCreate builds a page-1
 * request, hands it to a MyCombineDataLoader tied to this fragment's handler, and starts a
 * DataLoader thread on it. MyHandler receives the results on the main thread and appends each page
 * or reports failure. Pulling up requests the next page through the same loader. Registered only
 * with the two hold activities, the fragment also edits its list in place: proofread replaces a
 * row, delete and exit remove one, and the two add events insert a new summary row.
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
import com.weldato.xgassistant.activity.BaoBaoHoldActivity;
import com.weldato.xgassistant.activity.WangDaiHoldActivity;
import com.weldato.xgassistant.adapter.MyCombineHoldAdapter;
import com.weldato.xgassistant.base.BaseFragment;
import com.weldato.xgassistant.common.type.ProductType;
import com.weldato.xgassistant.dataloader.MyCombineDataLoader;
import com.weldato.xgassistant.dto.baseentity.BaoBaoProductDto;
import com.weldato.xgassistant.dto.mycombine.MyCombineProductSumDto;
import com.weldato.xgassistant.dto.mycombine.ReqAddCreditProductDto;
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
 * 类说明：持仓Fragment
 */
public class HoldFragment extends BaseFragment implements IMyCombineOperation{

	public static final String TAG = "HoldFragment";
    
	public static HoldFragment instantiation(int position) {
		HoldFragment f = new HoldFragment();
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
	 * Only seeds the first request; later pages are counted on the request object.
	 */
	private int pageIndex = 1;
	private MyHandler mHandler;
	
	private ReqMyCombineProductDto reqMyCombineProductDto;
	private MyCombineDataLoader  myCombineDataLoader;
	private DataLoader dataLoader;
	private CustomListViewRefresh listView;
	private MyCombineHoldAdapter myCombineHoldAdapter;
	/**
	 * Backing list for the adapter. Pages and added products grow it, delete and exit shrink it
	 * and proofread replaces entries, each followed by an adapter notify or refresh.
	 */
	private List<MyCombineProductSumDto> myCombineProductSumList;//保存网络数据
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// init must come first, because the handler it creates is passed to the
		// MyCombineDataLoader and the list must exist before onCreateView builds the adapter.
		init();
		register();
		reqMyCombineProductDto = new ReqMyCombineProductDto();
		reqMyCombineProductDto.setPageIndex(pageIndex);
		reqMyCombineProductDto.setPageSize(PageSize);
		// This category is the constant MyHandler matches for a successful load.
		myCombineDataLoader = new MyCombineDataLoader(mHandler, MyCombineDataLoader.PostLoadMyHoldingCombineProduct, context, true);
		myCombineDataLoader.setRequestField(reqMyCombineProductDto);
		// The MyCombineDataLoader is the DataLoader's listener; start runs its queryData,
		// processData and doSuccess on a new thread.
		dataLoader = new DataLoader(myCombineDataLoader);
		dataLoader.start(); // 在后台线程中开始查询数据

		// The loading indicator is closed in case 27 and on a failure (what = -1).
		showLoading(context);
	}
	
	private void init(){
		mHandler = new MyHandler(HoldFragment.this);
		myCombineProductSumList = new ArrayList<MyCombineProductSumDto>();
	};
	
	/**
	 * Registers with the two hold activities only, so this fragment gets their operations. The
	 * registration is removed in onDestroy.
	 */
	private void register(){
		// Unlike the exited list, this one does not join the two exit activities' lists, so their
		// events never reach it.
		WangDaiHoldActivity.myCombineOperationList.add(HoldFragment.this);
		BaoBaoHoldActivity.myCombineOperationList.add(HoldFragment.this);
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_my_combine_hold, container, false);
		getAndSetViews(view);
		return view;
	}
	
	@Override
	public void setMenuVisibility(boolean menuVisible) {
		super.setMenuVisibility(menuVisible);
		// No view exists before onCreateView, so only the super call runs; afterwards the root
		// view is GONE whenever menu visibility is false.
		if (this.getView() != null)
			this.getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
	}
	
	private void getAndSetViews(View view){
		listView = (CustomListViewRefresh) view.findViewById(R.id.list);
		listView.setCanRefresh(false);
		listView.setCanLoadMore(true);
		myCombineHoldAdapter = new MyCombineHoldAdapter(context, myCombineProductSumList);
		listView.setAdapter(myCombineHoldAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = null;
				// Fetches the row by its id cast to int; its product type picks the hold detail
				// screen.
				MyCombineProductSumDto bean = (MyCombineProductSumDto)myCombineHoldAdapter.getItem((int)id);
				switch(bean.getProductType()){
					// No CLEAR_TOP flag is set here, unlike the exited list, so each tap starts a
					// new detail activity.
					case ProductType.WangDai:
						intent = new Intent(context,WangDaiHoldActivity.class);
						break;
					case ProductType.BaoBao:
						intent = new Intent(context,BaoBaoHoldActivity.class);
						break;
					// Current and types 4 and 5 leave intent null, so nothing opens for them.
					case ProductType.Current:
					case 4:
					case 5:
						break;
				};
				if(intent != null){
					// The bean goes to the detail screen under the key "HoldFragment".
					intent.putExtra(TAG,bean);
					startActivity(intent);
				}
			}
		});
		listView.setOnLoadListener(new CustomListViewRefresh.OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				if(HttpConnect.isNetworkAvailable(context)){
					// Next page is the loader's last page index plus one, so after page 1 the
					// request asks for page 2; the request is then set on the loader again.
					reqMyCombineProductDto.setPageIndex(myCombineDataLoader.getRequestField().getPageIndex()+1);
					myCombineDataLoader.setCategoryType(MyCombineDataLoader.PostLoadMyHoldingCombineProduct);
					myCombineDataLoader.setFlag(true);
					myCombineDataLoader.setRequestField(reqMyCombineProductDto);
					dataLoader.start();
				}else{
					// With no network the index is not raised, so the next pull retries the same
					// page.
					showError(context, "网络连接不可用！");
				}
			}
		});
	}
	
	@Override
	public void onDestroy() {
		// Pending loader messages are cleared before the fragment leaves the static lists.
		mHandler.removeCallbacksAndMessages(null);
		WangDaiHoldActivity.myCombineOperationList.remove(HoldFragment.this);
		BaoBaoHoldActivity.myCombineOperationList.remove(HoldFragment.this);
		super.onDestroy();
	}
	
	/*
	 * 刷新ListView数据
	 */
	private void updateData(List<MyCombineProductSumDto> dataList){
	    	// Non-empty pages are appended and the footer reset for more loading; a null or empty
	    	// page calls onLoadComplete.
	    	if (dataList != null && dataList.size()>0) {
			myCombineProductSumList.addAll(dataList);
			myCombineHoldAdapter.notifyDataSetChanged();
			listView.onLoadMoreComplete();
		}else{
			myCombineHoldAdapter.notifyDataSetChanged();
			listView.onLoadComplete(); 
		}
    }
    
    /**
     * Proofread updates replace a row here; the exited list ignores them.
     */
    @Override
	public void onBalanceProofread(Object obj) {
    		try {
			// A payload of the wrong type throws ClassCastException, which is caught and only its
			// message printed.
			refreshData((MyCombineProductSumDto)obj);
		} catch (Exception e) {
			System.err.println(e.getMessage());
		}
	}
    
    /**
     * Profit updates are ignored here; the exited list handles them instead.
     */
    @Override
	public void onBalanceProfit(Object obj) {}
    
    @Override
    public void onCombineOperationRefresh(Object obj) {}
    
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
	
	/**
	 * Replaces only the last row with a matching product id, scanning from the end; an empty list
	 * skips the refresh.
	 */
	private void refreshData(MyCombineProductSumDto bean){
		if(myCombineProductSumList != null && myCombineProductSumList.size() > 0){
			for(int i = myCombineProductSumList.size()-1;i >= 0; i--){
				if(myCombineProductSumList.get(i).getMyProductID() == bean.getMyProductID()){
					myCombineProductSumList.set(i, bean);
					break;
				}
			}
			myCombineHoldAdapter.refresh(myCombineProductSumList);
		}
	}
	
	@Override
	public void onAddBaobaoProduct(Object obj) {
		try {
			newBaoBaoProductToMyCombine((BaoBaoProductDto)obj);
		} catch (Exception e) {
			System.err.println(e.getMessage());
		}
	}

	@Override
	public void onAddWangdaiProduct(Object obj) {
		try {
			newWangDaiProductToMyCombine((ReqAddCreditProductDto)obj);
		} catch (Exception e) {
			System.err.println(e.getMessage());
		}
	}
	
	/**
	 * Removes the last row with a matching product id; if none matches, only the notify runs.
	 */
	private void deleteData(MyCombineProductSumDto bean){
		if(myCombineProductSumList != null && myCombineProductSumList.size() > 0){
			for(int i = myCombineProductSumList.size()-1;i >= 0; i--){
				if(myCombineProductSumList.get(i).getMyProductID() == bean.getMyProductID()){
					myCombineProductSumList.remove(i);
					break;
				}
			}
			myCombineHoldAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * An exit removes the row from holdings exactly as a delete does.
	 */
	private void exitData(MyCombineProductSumDto bean){
		if(myCombineProductSumList != null && myCombineProductSumList.size() > 0){
			for(int i = myCombineProductSumList.size()-1;i >= 0; i--){
				if(myCombineProductSumList.get(i).getMyProductID() == bean.getMyProductID()){
					myCombineProductSumList.remove(i);
					break;
				}
			}
			myCombineHoldAdapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * Builds a summary row from the product's id, fund code, joint fund, rate, code and name, and
	 * appends it at the bottom.
	 */
	private void newBaoBaoProductToMyCombine(BaoBaoProductDto bean){
		MyCombineProductSumDto myCombineProductSumDto = new MyCombineProductSumDto();
		myCombineProductSumDto.setMyProductID(bean.getProductID());
		myCombineProductSumDto.setFundCode(bean.getFundCode());
		myCombineProductSumDto.setJointFund(bean.getJointFund());
		myCombineProductSumDto.setAnnualRevenueRate(bean.getAnnualRevenueRate());
		myCombineProductSumDto.setPlatformCode(bean.getProductCode());
		myCombineProductSumDto.setSerialName(bean.getProductName());
		myCombineProductSumList.add(myCombineProductSumDto);
		myCombineHoldAdapter.notifyDataSetChanged();
	}

	/**
	 * Only the platform id and product id are copied, and the new row is inserted at the top
	 * (index 0).
	 */
	private void newWangDaiProductToMyCombine(ReqAddCreditProductDto bean){
		MyCombineProductSumDto myCombineProductSumDto = new MyCombineProductSumDto();
		myCombineProductSumDto.setPlatformID(bean.getPlatformId());
		myCombineProductSumDto.setMyProductID(bean.getProductId());
		myCombineProductSumList.add(0, myCombineProductSumDto);
		myCombineHoldAdapter.notifyDataSetChanged();
	}

	/**
	 * 自定义Handle类
	 */
	static class MyHandler extends Handler {

		/**
		 * Weak, so a queued message cannot keep a destroyed fragment alive; a collected fragment
		 * makes get return null and the message is skipped.
		 */
		private WeakReference<HoldFragment> mOuter;

		public MyHandler(HoldFragment activity) {
			mOuter = new WeakReference<HoldFragment>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			HoldFragment outer = mOuter.get();
			if (outer != null) {
				switch (msg.what) {
				// 查询失败
				case DataLoader.Faild:
					if (msg.obj != null) {
						QueryErrorEntity obj = (QueryErrorEntity)msg.obj;
					}
					// Unlike the exited list, a failure here also shows a load-failure error
					// before the footer and the loading indicator are reset.
					outer.showError(outer.context, "加载失败！");
					outer.listView.onLoadMoreComplete();
					outer.closeLoading();
					break;
				// 我的持仓理财
				case MyCombineDataLoader.PostLoadMyHoldingCombineProduct:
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
