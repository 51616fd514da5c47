/*
 * Shows an asset overview: a pie chart of holdings per product type, with a sliding list of the
 * same entries, and loads the data off the main thread. onCreate reads the cached login, builds
 * MyHandler and a DataLoader whose MyAssetsDataLoader posts results to that handler. Loading
 * starts only when a login is cached. The handler sorts the result, fills the list, then builds
 * the chart. A DataRefreshEvent clears both views and starts a new load, and sign-out or resume
 * only switch the empty background.
 */
package com.weldato.xgassistant.asset;

import android.content.Intent;
import android.graphics.Color;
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
import com.weldato.xgassistant.activity.AssetPandectListDetailActivity;
import com.weldato.xgassistant.adapter.AssetPandectListAdapter;
import com.weldato.xgassistant.base.BaseFragment;
import com.weldato.xgassistant.common.type.ProductType;
import com.weldato.xgassistant.comparator.MyProductSumComparator;
import com.weldato.xgassistant.dataloader.MyAssetsDataLoader;
import com.weldato.xgassistant.dto.myproduct.MyProductSumDto;
import com.weldato.xgassistant.eventbus.DataRefreshEvent;
import com.weldato.xgassistant.interfacecallback.ISignOut;
import com.weldato.xgassistant.main.MoreFragment;
import com.weldato.xgassistant.manager.XgUserLoginManager;
import com.weldato.xgassistant.model.DataLoader;
import com.weldato.xgassistant.model.entity.LoginCache;
import com.weldato.xgassistant.model.entity.QueryErrorEntity;
import com.weldato.xgassistant.utils.ChartUtil;
import com.weldato.xgassistant.utils.ColorUtil;
import com.weldato.xgassistant.utils.NumberUtil;
import com.weldato.xgassistant.widget.SlidingLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.model.ArcValue;
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.util.Utils;
import lecho.lib.hellocharts.view.PieChartView;

public class PandectFragment extends BaseFragment implements View.OnClickListener, ISignOut {

    public static final String TAG = "PandectFragment";
    private PieChartView mPieChartView;
    private TextView mCategoryTypeTextView;
    private TextView mCategoryAssetTotalTextView;
    /**
     * Keys are positions in the sorted list, not arc positions, and only entries with a positive
     * purchase rate are stored; rates 0.5, 0, 0.3 give keys 0 and 2 while the chart holds two arcs
     * at 0 and 1.
     */
    private Map<Integer, MyProductSumDto> mDataMap;
    private PieChartData mPieChartData;
    private DataLoader mPieChartDataLoader;
    private LoginCache loginCache;
    /**
     * Arc index last reported by ValueTouchListener; the left and right buttons hand it to
     * ChartUtil as the starting point.
     */
    private int mSelectArcIndex = 0;
    private MyHandler mHandler;
    private ImageButton mLeftButton, mRightButton;
    private SlidingLayout slidingLayout;
    private ListView contentListView;
    private LinearLayout contentLayout,pandectbg;
    private RelativeLayout menuLayout;
    public AssetPandectListAdapter assetPandectListAdapter;
    private ArrayList<MyProductSumDto> myProductSumList;

    /**
     * Stores the position in the arguments under the key "position" so it is kept when the
     * fragment is recreated.
     */
    public static PandectFragment instantiation(int position) {
        PandectFragment fragment = new PandectFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init must run first, because the loader built on the next line takes mHandler, which
        // init creates.
        this.init();
        this.register();
        mPieChartDataLoader = new DataLoader(new MyAssetsDataLoader(mHandler, MyAssetsDataLoader.PandectPieChartData, context,false));
        // Without a cached login no request is made and no loading indicator is shown; onResume
        // then shows the empty background.
        if (loginCache != null) {
            mPieChartDataLoader.start();
            this.showLoading(this.context);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // pandectbg is the empty-state background, shown whenever no login is cached.
        if (loginCache == null) 
        {
        	pandectbg.setVisibility(View.VISIBLE);
        }
        else{
        	pandectbg.setVisibility(View.GONE);
        }
    }
    
    @Subscribe
    public void onDataRefreshEvent(DataRefreshEvent dataRefreshEvent){
    	// Clears the map and the list and notifies the adapter before reloading, so stale rows and
    	// arc lookups are gone while the new request runs. No loading indicator is shown here, and
    	// the handler replaces the data when the result arrives.
    	if(dataRefreshEvent.isRefresh()){
    		mDataMap.clear();
			myProductSumList.clear();
			if (assetPandectListAdapter != null) {
				assetPandectListAdapter.notifyDataSetChanged();
			}
			mPieChartDataLoader = new DataLoader(new MyAssetsDataLoader(mHandler, MyAssetsDataLoader.PandectPieChartData, context,true));
			mPieChartDataLoader.start();
    	}
    }
    
    private void register() {
        // Adds the fragment to a static list in MoreFragment; onDestroy removes it again so the
        // list does not keep a destroyed fragment.
        MoreFragment.refreshDataList.add(this);
    }

    private void init() {
        // mCache is inherited from BaseFragment; a null entry under "login" means no user is
        // cached.
        loginCache = (LoginCache) mCache.getAsObject("login");
        mDataMap = new HashMap<Integer, MyProductSumDto>();
        mHandler = new MyHandler(this);
        myProductSumList = new ArrayList<MyProductSumDto>();
    }
   
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_asset_pandect, container, false);
        this.getAndSetViews(view);
        return view;
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        // Hides the whole root view while the fragment is not the visible page; getView is null
        // before onCreateView, hence the check.
        super.setMenuVisibility(menuVisible);
        
        if (this.getView() != null) {
            this.getView().setVisibility(
            		menuVisible ? View.VISIBLE : View.GONE);
        }
    }

    private void getAndSetViews(View view) {
    	pandectbg = (LinearLayout) view.findViewById(R.id.pandectbg);
        // Get and set Views
        mCategoryTypeTextView = (TextView) view.findViewById(R.id.chart_foot_info_1);
        mCategoryAssetTotalTextView = (TextView) view.findViewById(R.id.chart_foot_info_2);
        mPieChartView = (PieChartView) view.findViewById(R.id.pie_chart);
        // The listener is attached now, but touch stays disabled until updatePieChartData enables
        // it once data exists.
        mPieChartView.setOnValueTouchListener(new ValueTouchListener());
        mPieChartView.setChartRotationEnabled(false);
        mPieChartView.setValueTouchEnabled(false);
        mLeftButton = (ImageButton) view.findViewById(R.id.left);
        mRightButton = (ImageButton) view.findViewById(R.id.right);
        mLeftButton.setOnClickListener(this);
        mRightButton.setOnClickListener(this);
        
        slidingLayout = (SlidingLayout)view.findViewById(R.id.slidingLayout);
        contentListView = (ListView)view.findViewById(R.id.contentList);
        assetPandectListAdapter = new AssetPandectListAdapter(context, myProductSumList);
        contentListView.setAdapter(assetPandectListAdapter);
        
        contentLayout = (LinearLayout)view.findViewById(R.id.content);
        menuLayout = (RelativeLayout)view.findViewById(R.id.menu);

		// Sizes the two panes from the screen width; for a width of 720 the margin is -600, the
		// content pane 600 wide and the menu pane 600 wide.
		slidingLayout.setMargin(-5 * application.getWidth() / 6);
		ViewGroup.LayoutParams laParamscontent = contentLayout.getLayoutParams(); 
		laParamscontent.height = contentLayout.getLayoutParams().height;
		laParamscontent.width = application.getWidth() - application.getWidth() /6; 
		contentLayout.setLayoutParams(laParamscontent); 
		ViewGroup.LayoutParams laParamsmenu = menuLayout.getLayoutParams();
		laParamsmenu.height = menuLayout.getLayoutParams().height;
		laParamsmenu.width = 5 * application.getWidth() / 6; 
		menuLayout.setLayoutParams(laParamsmenu); 
		// Lets the sliding layout react to scroll gestures on the list.
		slidingLayout.setScrollEvent(contentListView);
		
		contentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The row id, cast to int, is used as the adapter position; the product type of
				// that row goes to the detail screen under the extra key "PandectFragment".
				MyProductSumDto bean = assetPandectListAdapter.getItem((int) id);
				
				Intent intent = new Intent(context, AssetPandectListDetailActivity.class);
				intent.putExtra("PandectFragment", bean.getProductType());
				startActivity(intent);
			}
		});
    }

    @Override
    public void onSignOut(boolean isSignOut) {
        if (isSignOut) {
        	loginCache = (LoginCache) mCache.getAsObject("login");
        	if (loginCache == null) 
            {
            	pandectbg.setVisibility(View.VISIBLE);
            }
            else{
            	pandectbg.setVisibility(View.GONE);
            }
        }
    }
    
    @Override
    public void onClick(View view) {
        // The arrow buttons do nothing unless at least two products are listed.
        if(null != myProductSumList && myProductSumList.size() > 1) {
	        switch (view.getId()) {
	            case R.id.left:
	                ChartUtil.prePieChartSelected(mSelectArcIndex, mPieChartView);
	                break;
	            case R.id.right:
	                ChartUtil.nextPieChartSelected(mSelectArcIndex, mPieChartView);
	                break;
	            default:
	                break;
	        }
        }
    }

    @Override
    public void onDestroy() {
        // Drops queued loader messages so none reach the fragment after it is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        MoreFragment.refreshDataList.remove(this);
        super.onDestroy();
    }

    private void updatePandectListData(List<MyProductSumDto> dataList){
    	// Refills the same list instance that the adapter was given, so notifyDataSetChanged sees
    	// the new rows.
    	myProductSumList.clear();
    	myProductSumList.addAll(dataList);
    	assetPandectListAdapter.notifyDataSetChanged();
    }
    
    private void updatePieChartData(List<MyProductSumDto> dataList) {
        mPieChartView.setValueTouchEnabled(true);
        double assetTotal = 0;
        List<ArcValue> values = new ArrayList<ArcValue>();
        // Each entry with a positive purchase rate becomes one arc sized by that rate and coloured
        // by its product type; other entries are skipped but keep their list index in mDataMap.
        for (int i = 0; i < dataList.size(); i++) {
            MyProductSumDto data = dataList.get(i);
            if (data.getPurchaseRate()<=0) { // Filter some data
                continue;
            }
            mDataMap.put(i, data);
            ArcValue arcValue = new ArcValue((float) (data.getPurchaseRate()),
                    ColorUtil.getAssetPandectPieChartColor(context, data.getProductType()));
            values.add(arcValue);
            assetTotal += data.getPurchaseAmount();
        }
        mPieChartData = new PieChartData(values);
        mPieChartData.setHasLabels(false);
        mPieChartData.setHasLabelsOnlyForSelected(false);
        mPieChartData.setHasLabelsOutside(false);
        mPieChartData.setHasCenterCircle(true);
        mPieChartData.setHasCenterCircleBackgroundBitmap(false);
        mPieChartData.setCenterText1Color(Color.parseColor("#222222"));
        mPieChartData.setCenterText2Color(Color.parseColor("#222222"));
        mPieChartData.setCenterText1FontSize(Utils.px2sp(context.getResources().getDisplayMetrics().scaledDensity,
                                                        (int) context.getResources().getDimension(R.dimen.pie_chart_text2_size)));
        mPieChartData.setCenterText2FontSize(Utils.px2sp(context.getResources().getDisplayMetrics().scaledDensity,
                                                        (int) context.getResources().getDimension(R.dimen.pie_chart_text2_size)));
        // The caller passes a non-empty sorted list, so element 0 exists; it sets the initial
        // centre text even when its rate was filtered out of the chart.
        this.updateCenterCircleText(dataList.get(0));
        mPieChartView.setPieChartData(mPieChartData);
    }

    private void updateCategoryAsset(MyProductSumDto data) {
        if (data != null) {
            // Shows the product type's description followed by the asset label, and the purchase
            // amount formatted without decimals.
            mCategoryTypeTextView.setText(ProductType.ProductTypeExtend.toDescription_1(data.getProductType()) + context.getResources().getString(R.string.main_str_asset));
            mCategoryAssetTotalTextView.setText(NumberUtil.doubleToDecimalStringWihtNoDigits(data.getPurchaseAmount()));
        }
    }


    private void updateCenterCircleText(MyProductSumDto data) {
        if (data != null)
        {
            mPieChartData.setCenterText1(ProductType.ProductTypeExtend.toDescription_1(data.getProductType()));
            this.updateCategoryAsset(data);
        }
        // The second centre line is the rate passed through NumberUtil.rateConvert, formatted with
        // two decimals and followed by the percentage unit.
        mPieChartData.setCenterText2(NumberUtil.doubleToDecimalStringWithTwoDigits_NoThousandChar(NumberUtil.rateConvert(data.getPurchaseRate())) + context.getResources().getString(R.string.unit_percentage));
    }

    /**
     * Static, holding only a weak reference, so a queued message does not keep a destroyed
     * fragment alive; messages arriving after it is collected are ignored.
     */
    static class MyHandler extends Handler {
        private WeakReference<PandectFragment> mOuter;

        public MyHandler(PandectFragment activity) {
            this.mOuter = new WeakReference<PandectFragment>(activity);
        }

        @SuppressWarnings("unchecked")
		@Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PandectFragment outer = this.mOuter.get();
            if (outer != null) {
                switch (msg.what) {
                    // On an error the empty background is shown and the loading indicator closes.
                    case DataLoader.Faild:
                        if (msg.obj != null) {
                            QueryErrorEntity error = (QueryErrorEntity) msg.obj;
                        }
                        outer.pandectbg.setVisibility(View.VISIBLE);
                        outer.closeLoading();
                        break;
                    case MyAssetsDataLoader.PandectPieChartData:
                        // A non-empty result is sorted once with MyProductSumComparator, and the
                        // list and chart are both filled from that order; a null or empty result
                        // shows the empty background.
                        if (msg.obj != null) { 
                        	List<MyProductSumDto> dataList = (List<MyProductSumDto>) msg.obj;
                            if (dataList != null && dataList.size() > 0) {
                            	outer.pandectbg.setVisibility(View.GONE);
                            	Collections.sort(dataList, new MyProductSumComparator());
                            	outer.updatePandectListData(dataList);
                            	outer.updatePieChartData(dataList);
                            } else {
                            	outer.pandectbg.setVisibility(View.VISIBLE);
                            }
                        }
                        else {
                        	outer.pandectbg.setVisibility(View.VISIBLE);
                        }
                        // The loading indicator is closed on every result path, with data or
                        // without.
                        outer.closeLoading();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Updates the centre text and the footer for a touched arc, but only while XgUserLoginManager
     * reports a login.
     */
    private class ValueTouchListener implements PieChartView.PieChartOnValueTouchListener {

        @Override
        public void onValueTouched(int selectedArc, ArcValue value) {
            if (XgUserLoginManager.getInstance().isLogined()) {
                // Lookup by arc index in a map keyed by list index; when no entry exists, only the
                // rate line and the selected index change.
                MyProductSumDto data = mDataMap.get(selectedArc);
                if (data != null) {
                    mPieChartData.setCenterText1(ProductType.ProductTypeExtend.toDescription_1(data.getProductType()));
                    updateCategoryAsset(data);
                }
                // The rate shown comes from the touched arc's own value, so it matches the arc
                // even when no map entry was found.
                mPieChartData.setCenterText2(NumberUtil.doubleToDecimalStringWithTwoDigits_NoThousandChar(NumberUtil.rateConvert(value.getValue())) + context.getResources().getString(R.string.unit_percentage));
                mSelectArcIndex = selectedArc;
            }
        }

        @Override
        public void onNothingTouched() {
        }
    }

}
