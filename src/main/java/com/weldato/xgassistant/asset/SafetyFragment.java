/*
 * Shows how a signed-in user's product holdings split by risk type, as a pie chart and as a list
 * in a sliding panel. onCreate builds a DataLoader that reports back through MyHandler. A
 * successful result is appended to myProductSafeList, which backs the list adapter, and is redrawn
 * as one arc per record. mDataMap ties each arc index to its record, so touching an arc or
 * stepping with the left and right buttons can update the centre text and footer. A refresh event
 * clears both collections and reloads. The pandectbg placeholder is shown whenever there is no
 * login cache or no data.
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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.salesuite.saf.eventbus.Subscribe;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.activity.AssetSafetyListDetailActivity;
import com.weldato.xgassistant.adapter.AssetSafetyListAdapter;
import com.weldato.xgassistant.base.BaseFragment;
import com.weldato.xgassistant.common.type.ProductRiskType;
import com.weldato.xgassistant.dataloader.MyAssetsDataLoader;
import com.weldato.xgassistant.dto.myproduct.MyProductSafeDto;
import com.weldato.xgassistant.eventbus.DataRefreshEvent;
import com.weldato.xgassistant.interfacecallback.ISignOut;
import com.weldato.xgassistant.main.MoreFragment;
import com.weldato.xgassistant.model.DataLoader;
import com.weldato.xgassistant.model.entity.LoginCache;
import com.weldato.xgassistant.model.entity.QueryErrorEntity;
import com.weldato.xgassistant.utils.ChartUtil;
import com.weldato.xgassistant.utils.ColorUtil;
import com.weldato.xgassistant.common.util.NumberUtil;
import com.weldato.xgassistant.widget.SlidingLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.model.ArcValue;
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.util.Utils;
import lecho.lib.hellocharts.view.PieChartView;

/**
 * 资产安全度
 */
public class SafetyFragment extends BaseFragment implements PieChartView.PieChartOnValueTouchListener, View.OnClickListener, ISignOut {
	
	public final static String TAG = "SafetyFragment";
	
	private PieChartData mPieChartData;
	private PieChartView mPieChartView;

	private ImageButton mLeftImageButton;
	private ImageButton mRightImageButton;
	
	private TextView mAssureAssetCompanyTypeTextView;
	private TextView mAssureAssetTextView2;
	
	/**
	 * Last arc index reported by onValueTouched, passed to ChartUtil by the arrow buttons. It
	 * starts at 0, matching the first record that updatePieChartData puts in the centre.
	 */
	private int mSelectArcIndex = 0;
    /**
     * Keyed by each record's position in the latest data list, which is also its arc index in the
     * chart, so an arc index from a touch finds its record.
     */
    private Map<Integer, MyProductSafeDto> mDataMap;
	
	private DataLoader mDataLoader;
	//读取数据的handler
	private MyHandler mHandler;
	private LoginCache loginCache;
    private ArrayList<MyProductSafeDto> myProductSafeList;
    public AssetSafetyListAdapter assetSafetyListAdapter;

    private LinearLayout pandectbg;
    private LinearLayout contentLayout;
    private RelativeLayout menuLayout;
    private SlidingLayout slidingLayout;
    private ListView contentListView;

    /**
     * Puts the given position in the arguments bundle under the key "position".
     */
    public static SafetyFragment instantiation(int position) {
        SafetyFragment fragment = new SafetyFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Registers this fragment with the shared list in MoreFragment so a sign-out there can
        // reach onSignOut; onDestroy removes it again.
        MoreFragment.refreshDataList.add(this);
		init();
		// The loader is handed mHandler, which init must already have created. It is started only
		// when a login cache exists; without one the placeholder from onResume stays up and
		// nothing loads. The last flag is false here and true on refresh.
		mDataLoader = new DataLoader(new MyAssetsDataLoader(mHandler, MyAssetsDataLoader.SafetyPieChartData, context,false));
		if(loginCache!=null){
	        mDataLoader.start();
        }
	}

	@Override
    public void onResume() {
        super.onResume();
		// Uses the cache read in init or re-read in onSignOut, so returning to the fragment shows
		// or hides the placeholder without reloading.
		if(loginCache==null){
            pandectbg.setVisibility(View.VISIBLE);
		}else{
            pandectbg.setVisibility(View.GONE);
        }
    }

    @Subscribe
	public void onDataRefreshEvent(DataRefreshEvent dataRefreshEvent) {
		// Both collections are cleared before reloading because updateListData appends with addAll
		// and updatePieChartData only overwrites keys 0 to n-1. Without this, old rows would stay
		// in the list and extra old entries in the map.
		if(dataRefreshEvent.isRefresh()) {
            mDataMap.clear();
            myProductSafeList.clear();
            if (assetSafetyListAdapter != null) {
                assetSafetyListAdapter.notifyDataSetChanged();
            }
			// A new loader is built for each refresh, with the flag set to true instead of false.
			mDataLoader = new DataLoader(new MyAssetsDataLoader(mHandler, MyAssetsDataLoader.SafetyPieChartData, context,true));
            mDataLoader.start();
		}
	}
	
	/**
	 * Must run before the loader is built and before onCreateView, because the loader takes
	 * mHandler and the adapter wraps myProductSafeList.
	 */
	private void init(){
		loginCache = (LoginCache) mCache.getAsObject("login");
		mHandler = new MyHandler(this);
        mDataMap = new HashMap<>();
        myProductSafeList = new ArrayList<MyProductSafeDto>();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_asset_safety, container, false);
		pandectbg = (LinearLayout) view.findViewById(R.id.pandectbg);
		mPieChartView = (PieChartView) view.findViewById(R.id.pie_chart);
        mPieChartView.setOnValueTouchListener(this);
        mPieChartView.setChartRotationEnabled(false);
		// Touch stays off until data arrives, so an empty chart cannot fire onValueTouched;
		// updatePieChartData turns it back on.
		mPieChartView.setValueTouchEnabled(false);

		mLeftImageButton = (ImageButton)view.findViewById(R.id.left);
		mRightImageButton = (ImageButton)view.findViewById(R.id.right);
        mLeftImageButton.setOnClickListener(this);
		mRightImageButton.setOnClickListener(this);
		
		mAssureAssetCompanyTypeTextView = (TextView)view.findViewById(R.id.chart_foot_info_1);
		TextView mAssureAssetTextView1 = (TextView)view.findViewById(R.id.chart_foot_info_2);
		mAssureAssetTextView1.setText(context.getResources().getString(R.string.assure_asset));		
		mAssureAssetTextView2 = (TextView)view.findViewById(R.id.chart_foot_info_3);
		TextView mAssureAssetTextView3 = (TextView)view.findViewById(R.id.chart_foot_info_4);
		mAssureAssetTextView3.setText(context.getResources().getString(R.string.unit_yuan));

        slidingLayout = (SlidingLayout)view.findViewById(R.id.slidingLayout);
        contentListView = (ListView)view.findViewById(R.id.contentList);
        assetSafetyListAdapter = new AssetSafetyListAdapter(context,myProductSafeList);
        contentListView.setAdapter(assetSafetyListAdapter);
        contentLayout = (LinearLayout) view.findViewById(R.id.content);
        menuLayout = (RelativeLayout) view.findViewById(R.id.menu);

        // The sliding margin and both panel widths are 5/6 of the screen width. For a width of
        // 1080 the margin is -900, the content width is 1080 - 180 = 900 and the menu width is
        // 900. Heights are written back unchanged.
        slidingLayout.setMargin((xgApplication.getWidth() * -5 / 6));
        ViewGroup.LayoutParams laParamscontent = contentLayout.getLayoutParams();
        laParamscontent.height = contentLayout.getLayoutParams().height;
        laParamscontent.width = xgApplication.getWidth() - (xgApplication.getWidth() / 6);
        contentLayout.setLayoutParams(laParamscontent);

        ViewGroup.LayoutParams laParamsmenu = menuLayout.getLayoutParams();
        laParamsmenu.height = menuLayout.getLayoutParams().height;
        laParamsmenu.width = xgApplication.getWidth() * 5 / 6;
        menuLayout.setLayoutParams(laParamsmenu);


        //给listview添加滚动事件
        slidingLayout.setScrollEvent(contentListView);

        contentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The record's risk type is passed to the detail activity under the TAG key.
                final MyProductSafeDto bean = assetSafetyListAdapter.getItem((int)id);

                Intent intent = new Intent(context,AssetSafetyListDetailActivity.class);
                intent.putExtra(TAG, bean.getRiskType());
                startActivity(intent);
            }
        });
		return view;
	}

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if(getView() != null){
            getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
	public void onDestroy() {
		// Drops queued loader messages so a late result cannot update views after destroy. It also
		// removes this fragment from MoreFragment's list, so sign-outs no longer reach it.
		mHandler.removeCallbacksAndMessages(null);
		MoreFragment.refreshDataList.remove(this);
		super.onDestroy();
	}

	@Override
    public void onSignOut(boolean arg) {
        if(arg){
            loginCache = (LoginCache) mCache.getAsObject("login");
			if(loginCache==null){
                pandectbg.setVisibility(View.VISIBLE);
            }else{
                pandectbg.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Appends rather than replaces, so a refresh depends on the clear in onDataRefreshEvent.
     */
    private void updateListData(List<MyProductSafeDto> dataList){
        myProductSafeList.addAll(dataList);
        assetSafetyListAdapter.notifyDataSetChanged();
    }

	/**
	 * Each record gives one arc, sized by its purchase rate and coloured by its risk type. Arc
	 * order follows list order, which keeps the keys in mDataMap aligned with arc indices. The
	 * list must not be empty because the centre text reads element 0; the handler only calls this
	 * with at least one record.
	 */
	private void updatePieChartData(List<MyProductSafeDto> dataList) {
		mPieChartView.setValueTouchEnabled(true);

		double mAssureAssetTotal = 0.0;

		List<ArcValue> mValuesList =  new ArrayList<ArcValue>();
		
		for(int i = 0; i < dataList.size(); i++){
            MyProductSafeDto mAssetSafetyDto = dataList.get(i);
			mDataMap.put(i, mAssetSafetyDto);
			
			ArcValue arcValue = new ArcValue((float)mAssetSafetyDto.getPurchaseRate(), ColorUtil.getAssetSafetyPieChartColor(context,mAssetSafetyDto.getRiskType()));
			mValuesList.add(arcValue);
			mAssureAssetTotal += mAssetSafetyDto.getPurchaseAmount();
		}
		
		mPieChartData = new PieChartData(mValuesList);
        mPieChartData.setHasLabels(false);
        mPieChartData.setHasLabelsOnlyForSelected(false);
        mPieChartData.setHasLabelsOutside(false);
        mPieChartData.setHasCenterCircle(true);
        mPieChartData.setHasCenterCircleBackgroundBitmap(false);
        
		// Both centre lines use the same dimension, converted from pixels to sp with the display's
		// scaled density.
		mPieChartData.setCenterText1FontSize(Utils.px2sp(context.getResources().getDisplayMetrics().scaledDensity,(int) context.getResources().getDimension(R.dimen.pie_chart_text2_size)));
		mPieChartData.setCenterText2FontSize(Utils.px2sp(context.getResources().getDisplayMetrics().scaledDensity,(int) context.getResources().getDimension(R.dimen.pie_chart_text2_size)));
        updateCenterCircleText(dataList.get(0));
		mPieChartView.setPieChartData(mPieChartData);
	}
	
	private void updateAssureAsset(MyProductSafeDto data){
		if(data!=null){
			mAssureAssetCompanyTypeTextView.setText(ProductRiskType.ProductRiskTypeExtend.toDescription_2(data.getRiskType()));
			mAssureAssetTextView2.setText(NumberUtil.doubleToDecimalStringWithTwoDigits(data.getPurchaseAmount()));
			
		}
	}

    /**
     * The first centre line is the risk type's description and the second is the purchase rate,
     * converted by rateConvert and shown with two decimals and the percent unit. The footer gets
     * the type and the amount.
     */
    private void updateCenterCircleText(MyProductSafeDto data) {
		if (data != null) {
			mPieChartData.setCenterText1(ProductRiskType.ProductRiskTypeExtend.toDescription(data.getRiskType()));
			updateAssureAsset(data);
		}
		mPieChartData.setCenterText2(NumberUtil.doubleToDecimalStringWithTwoDigits_NoThousandChar(NumberUtil.rateConvert(data.getPurchaseRate())) + context.getResources().getString(R.string.unit_percentage));
	}

	@Override
	public void onValueTouched(int arc, ArcValue value) {
		if (myProductSafeList != null && myProductSafeList.size() > 0) {
			MyProductSafeDto data = mDataMap.get(arc);
			if (data != null) {
				mPieChartData.setCenterText1(ProductRiskType.ProductRiskTypeExtend.toDescription(data.getRiskType()));
				updateAssureAsset(data);
			}
			mPieChartData.setCenterText2(NumberUtil.doubleToDecimalStringWithTwoDigits_NoThousandChar(NumberUtil.rateConvert(value.getValue())) 
					+ context.getResources().getString(R.string.unit_percentage));
			mSelectArcIndex = arc;
		}
	}

	@Override
	public void onNothingTouched() {
		
	}
	
	@Override
	public void onClick(View v) {
		// The arrows act only when there are at least two records to move between.
		if ( null != myProductSafeList && myProductSafeList.size() > 1 ) {
			switch (v.getId()) {
			case R.id.left:
				ChartUtil.prePieChartSelected( mSelectArcIndex, mPieChartView );
				break;
			case R.id.right:
				ChartUtil.nextPieChartSelected( mSelectArcIndex, mPieChartView );
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Holds the fragment through a WeakReference so queued messages do not keep a destroyed
	 * fragment alive. A message is ignored once the fragment has been collected.
	 */
	static class MyHandler extends Handler {
		private WeakReference<SafetyFragment> mOuter;
		
		public MyHandler(SafetyFragment activity) {
			mOuter = new WeakReference<SafetyFragment>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			SafetyFragment outer = mOuter.get();
			if (outer != null) {
				switch (msg.what) {
				// On failure a generic data error is shown and the loading indicator is closed.
				// The list and chart keep whatever they held before.
				case DataLoader.Faild:
					if(msg.obj != null) {
						QueryErrorEntity errorEntity = (QueryErrorEntity)msg.obj;
					}
					outer.showError(outer.context, outer.context.getResources().getString(R.string.datakerror));
					outer.closeLoading();
					break;
				// A non-empty list hides the placeholder, appends the rows and rebuilds the chart.
				// A null or empty result shows the placeholder instead. The loading indicator is
				// closed in every branch.
				case MyAssetsDataLoader.SafetyPieChartData:
					if(msg.obj != null) {
						@SuppressWarnings("unchecked")
						List<MyProductSafeDto> dataList = (List<MyProductSafeDto>) msg.obj;
						if (dataList != null && dataList.size() > 0) {// 如果不为0
                            outer.pandectbg.setVisibility(View.GONE);
							outer.updateListData(dataList);
							outer.updatePieChartData(dataList);
						} else{
                            outer.pandectbg.setVisibility(View.VISIBLE);
                        }
					}else{
                        outer.pandectbg.setVisibility(View.VISIBLE);
                    }
					outer.closeLoading();
					break;

				}
			}
		}
	}

}
