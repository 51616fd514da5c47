/*
 * Shows a pie chart and a list of an account's capital broken down by recovery type, loaded in the
 * background and delivered back to the UI thread. onCreate reads the login cache and, only when it
 * exists, starts a DataLoader around MyAssetsDataLoader; the result arrives as a Message in
 * MyHandler. MyHandler shows the pandectbg placeholder for no data, or calls updatePieChartData,
 * which fills the adapter's list, the index-to-entry map and the chart. Arc touches and the
 * left/right buttons change the selection, which drives the center text and footer. Refresh events
 * clear everything and reload, and sign-out callbacks re-check the login cache.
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
import com.weldato.xgassistant.activity.AssetStreamingListDetailActivity;
import com.weldato.xgassistant.adapter.AssetStreamingListAdapter;
import com.weldato.xgassistant.base.BaseFragment;
import com.weldato.xgassistant.common.type.CaptialRecoveryDateType;
import com.weldato.xgassistant.dataloader.MyAssetsDataLoader;
import com.weldato.xgassistant.dto.myproduct.MyProductMobilityDto;
import com.weldato.xgassistant.eventbus.DataRefreshEvent;
import com.weldato.xgassistant.interfacecallback.ISignOut;
import com.weldato.xgassistant.main.MoreFragment;
import com.weldato.xgassistant.model.DataLoader;
import com.weldato.xgassistant.model.entity.LoginCache;
import com.weldato.xgassistant.model.entity.QueryErrorEntity;
import com.weldato.xgassistant.utils.ChartUtil;
import com.weldato.xgassistant.utils.ColorUtil;
import com.weldato.xgassistant.utils.NumberUtil;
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
 * Acts as the chart's touch listener, the click listener for both arrow buttons, and a sign-out
 * callback.
 */
public class StreamingFragment extends BaseFragment implements
        PieChartView.PieChartOnValueTouchListener, View.OnClickListener, ISignOut {
    /**
     * Also used as the Intent extra key that carries the recovery type to the detail screen.
     */
    public static final String TAG = "StreamingFragment";

    /**
     * Null means no cached login; it decides whether the placeholder shows and whether onCreate
     * starts a load.
     */
    private LoginCache loginCache;

    /**
     * Factory that stores the given position in the arguments bundle under the key "position".
     */
    public static StreamingFragment instantiation(int position) {
        StreamingFragment fragment = new StreamingFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("position", position);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this fragment in MoreFragment's shared list; onDestroy removes it again so the
        // list does not keep a destroyed fragment.
        MoreFragment.refreshDataList.add(this);
        // Must run before the loader is built, because init creates mHandler and the collections
        // the loader result is written into.
        init();
        mDataLoader = new DataLoader(new MyAssetsDataLoader(mHandler, MyAssetsDataLoader.StreamingPieChartData,
                context, false));
        // Without a cached login nothing is loaded here; data then arrives only through a refresh
        // event.
        if (loginCache != null) {
            mDataLoader.start();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (loginCache == null) {
            pandectbg.setVisibility(View.VISIBLE);
        } else {
            pandectbg.setVisibility(View.GONE);
        }
    }

    /**
     * Both collections are cleared before reloading because updatePieChartData appends with addAll
     * and rekeys the map from zero; without this a refresh would list every entry twice.
     */
    @Subscribe
    public void onDataRefreshEvent(DataRefreshEvent dataRefreshEvent) {
        if (dataRefreshEvent.isRefresh()) {
            myProductMobilityList.clear();
            mDataMap.clear();
            if (assetStreamingListAdapter != null) {
                assetStreamingListAdapter.notifyDataSetChanged();
            }
            // Same loader as in onCreate, except the last constructor argument is true here
            // instead of false.
            mDataLoader = new DataLoader(new MyAssetsDataLoader(mHandler, MyAssetsDataLoader.StreamingPieChartData,
                    context, true));
            mDataLoader.start();
        }
    }

    private LinearLayout pandectbg;
    private void init() {
        loginCache = (LoginCache) mCache.getAsObject("login");
        mHandler = new MyHandler(this);
        myProductMobilityList = new ArrayList<>();
        mDataMap = new HashMap<>();
    }


    /**
     * Wraps the same myProductMobilityList instance, so changes to that list appear after
     * notifyDataSetChanged.
     */
    public AssetStreamingListAdapter assetStreamingListAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_asset_streaming, container,
                false);
        pandectbg=(LinearLayout)view.findViewById(R.id.pandectbg);
        mPieChartView = (PieChartView) view.findViewById(R.id.pie_chart);
        mPieChartView.setOnValueTouchListener(this);
        mPieChartView.setChartRotationEnabled(false);
        // Touch stays off until data has been drawn; updatePieChartData turns it back on.
        mPieChartView.setValueTouchEnabled(false);
        mLeftImageButton = (ImageButton) view.findViewById(R.id.left);
        mRightImageButton = (ImageButton) view.findViewById(R.id.right);
        mLeftImageButton.setOnClickListener(this);
        mRightImageButton.setOnClickListener(this);

        mAssetRecoveryTypeTextView = (TextView) view
                .findViewById(R.id.chart_foot_info_1);
        mAssetRecoveryTextView = (TextView) view
                .findViewById(R.id.chart_foot_info_2);

        TextView tView = (TextView) view
                .findViewById(R.id.chart_foot_info_3);
        tView.setText(context.getResources().getString(R.string.unit_yuan));
        slidingLayout=(SlidingLayout)view.findViewById(R.id.slidingLayout);
        contentListView=(ListView)view.findViewById(R.id.contentList);
        assetStreamingListAdapter=new AssetStreamingListAdapter(getActivity(),myProductMobilityList);
        contentListView.setAdapter(assetStreamingListAdapter);
        contentLayout = (LinearLayout)view.findViewById(R.id.content);
        menuLayout = (RelativeLayout)view.findViewById(R.id.menu);
        // All three sizes derive from the screen width with integer division; for width 1080 the
        // margin is -900, the content width 1080 - 180 = 900 and the menu width 900.
        slidingLayout.setMargin(-5 * application.getWidth() / 6);
        ViewGroup.LayoutParams laParamscontent = contentLayout.getLayoutParams();
        ViewGroup.LayoutParams laParamsmenu = menuLayout.getLayoutParams();
        laParamscontent.height = contentLayout.getLayoutParams().height;
        laParamscontent.width = application.getWidth() - application.getWidth() / 6;
        contentLayout.setLayoutParams(laParamscontent);
        laParamsmenu.height = menuLayout.getLayoutParams().height;
        laParamsmenu.width = 5 * application.getWidth() / 6;
        menuLayout.setLayoutParams(laParamsmenu);
        slidingLayout.setScrollEvent(contentListView);
        contentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // The row id is cast to an index into the adapter, and only the entry's recovery
                // type is passed on to the detail screen.
                MyProductMobilityDto bean=assetStreamingListAdapter.getItem((int)id);
                Intent intent=new Intent(context,AssetStreamingListDetailActivity.class);
                intent.putExtra(TAG,bean.getRecoveryType());
                startActivity(intent);
            }
        });

        return view;
    }

    /**
     * Mutates the list it receives, which is the Message's object, dropping zero-rate entries
     * before anything is drawn. Arc i and mDataMap key i refer to the same entry because both are
     * filled in one loop in list order; onValueTouched depends on that.
     */
    private void updatePieChartData(List<MyProductMobilityDto> dataList) {
        mPieChartView.setValueTouchEnabled(true);
        // Walks backwards so removals don't shift unvisited indices; rates [0, 0.3, 0] lose index
        // 2, then index 0, leaving [0.3].
        for (int i=dataList.size()-1;i>=0;i--){
            MyProductMobilityDto data=dataList.get(i);
            if (data.getRate()==0){
                dataList.remove(i);
            }
        }
        myProductMobilityList.addAll(dataList);
        int childCount = dataList.size();

        List<ArcValue> values = new ArrayList<ArcValue>();

        double assetTotal = 0;
        for (int i = 0; i < childCount; i++) {
            MyProductMobilityDto data = dataList.get(i);
            mDataMap.put(i, data);
            ArcValue arcValue = new ArcValue((float) data.getRate(),
                    ColorUtil.getAssetStreamingPieChartColor(context,
                            data.getRecoveryType()));
            values.add(arcValue);
            assetTotal = assetTotal + data.getRecoverCaptial();
        }

        // Labels are off and a center circle is on; both center lines use the same dimension,
        // converted from pixels to sp with the scaled density.
        mPieChartData = new PieChartData(values);
        mPieChartData.setHasLabels(false);
        mPieChartData.setHasLabelsOnlyForSelected(false);
        mPieChartData.setHasLabelsOutside(false);
        mPieChartData.setHasCenterCircle(true);
        mPieChartData.setHasCenterCircleBackgroundBitmap(false);
        mPieChartData
                .setCenterText1FontSize(Utils.px2sp(context.getResources().getDisplayMetrics().scaledDensity, (int) context.getResources().getDimension(R.dimen.pie_chart_text2_size)));
        mPieChartData
                .setCenterText2FontSize(Utils.px2sp(context.getResources().getDisplayMetrics().scaledDensity, (int) context.getResources().getDimension(R.dimen.pie_chart_text2_size)));

        // 第一个图像默认选中
        if (!dataList.isEmpty()) {
            updateCenterCircleText(dataList.get(0));
        }
        mPieChartView.setPieChartData(mPieChartData);
    }

    /**
     * Hides the fragment's root view while its menu is not visible and shows it again when it is.
     */
    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
        if (getView() != null) {
            getView().setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Holds the fragment weakly so queued messages do not keep it alive; a cleared reference makes
     * every message a no-op.
     */
    static class MyHandler extends Handler {
        private WeakReference<StreamingFragment> mOuter;

        public MyHandler(StreamingFragment activity) {
            mOuter = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            StreamingFragment outer = mOuter.get();
            if (outer != null) {
                switch (msg.what) {
                    case DataLoader.Faild:
                        if (msg.obj != null) {
                            QueryErrorEntity errorEntity = (QueryErrorEntity) msg.obj;
                        }
                        // Whatever the error object holds, the user sees the same generic error
                        // string and the loading indicator is closed.
                        outer.showError(outer.context, outer.context.getResources().getString(R.string.datakerror));
                        outer.closeLoading();
                        break;
                    // A null or empty list shows the placeholder; otherwise the chart and list are
                    // rebuilt. The loading indicator is closed on every path.
                    case MyAssetsDataLoader.StreamingPieChartData:
                        if (msg.obj != null) {
                            List<MyProductMobilityDto> dataList = (List<MyProductMobilityDto>) msg.obj;
                            if (dataList==null||dataList.size()<=0){
                                outer.pandectbg.setVisibility(View.VISIBLE);
                            }else{
                                outer.pandectbg.setVisibility(View.GONE);
                                outer.updatePieChartData((List<MyProductMobilityDto>) msg.obj);
                                outer.assetStreamingListAdapter.notifyDataSetChanged();
                            }
                        }else{
                            outer.pandectbg.setVisibility(View.VISIBLE);
                        }
                        outer.closeLoading();
                        break;
                    default:
                        break;
                }
            }
        }
    }



    @Override
    public void onDestroy() {
        // Drops queued loader messages so none reach this fragment after it is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        MoreFragment.refreshDataList.remove(this);
        super.onDestroy();
    }


    @Override
    public void onValueTouched(int selectedArc, ArcValue value) {
        if (myProductMobilityList == null || myProductMobilityList.size() <= 0) {
            return;
        }
        MyProductMobilityDto data = mDataMap.get(selectedArc);
        if (data != null) {
            mPieChartData.setCenterText1(
                    CaptialRecoveryDateType.CaptialRecoveryDateTypeExtend.toDescription(data.getRecoveryType()));
            updateAsset(data);
        }
        mPieChartData.setCenterText2(NumberUtil
                .doubleToDecimalStringWithTwoDigits_NoThousandChar(
                        NumberUtil.rateConvert(value.getValue()))
                + context.getResources().getString(R.string.unit_percentage));
        mSelectArcIndex = selectedArc;
    }

    @Override
    public void onNothingTouched() {
    }

    /**
     * Does nothing with fewer than two entries, since there is no other arc to step to; otherwise
     * ChartUtil moves from the last selected index.
     */
    @Override
    public void onClick(View v) {
        if (myProductMobilityList == null || myProductMobilityList.size() <= 1) {
            return;
        }
        switch (v.getId()) {
            case R.id.left:
                ChartUtil.prePieChartSelected(mSelectArcIndex, mPieChartView);
                break;

            case R.id.right:
                ChartUtil
                        .nextPieChartSelected(mSelectArcIndex, mPieChartView);
                break;

            default:
                break;
        }
    }

    /**
     * Writes the footer label for the recovery type and the recovered capital formatted to two
     * decimals.
     */
    private void updateAsset(MyProductMobilityDto data) {
        if (data != null) {
            mAssetRecoveryTypeTextView.setText(CaptialRecoveryDateType.CaptialRecoveryDateTypeExtend.toDescription_2(data.getRecoveryType()));
            mAssetRecoveryTextView.setText(NumberUtil
                    .doubleToDecimalStringWithTwoDigits(data.getRecoverCaptial()));
        }
    }

    /**
     * Shows the same text as a touch but reads the rate from the entry itself; the arc was built
     * from that rate, so both paths show the same figure.
     */
    private void updateCenterCircleText(MyProductMobilityDto data) {
        if (data != null) {
            mPieChartData.setCenterText1(
                    CaptialRecoveryDateType.CaptialRecoveryDateTypeExtend.toDescription(data.getRecoveryType()));
            updateAsset(data);
        }
        mPieChartData.setCenterText2(NumberUtil
                .doubleToDecimalStringWithTwoDigits_NoThousandChar(
                        NumberUtil.rateConvert(data.getRate()))
                + context.getResources().getString(R.string.unit_percentage));
    }

    /**
     * Only a true argument re-reads the login cache, and only the placeholder changes; no data is
     * loaded here.
     */
    @Override
    public void onSignOut(boolean arg) {
        if (arg){
            loginCache = (LoginCache) mCache.getAsObject("login");
            if (loginCache==null){
                pandectbg.setVisibility(View.VISIBLE);
            }else{
                pandectbg.setVisibility(View.GONE);
            }
        }
    }

    private PieChartView mPieChartView;
    private PieChartData mPieChartData;
    private TextView mAssetRecoveryTypeTextView;
    private TextView mAssetRecoveryTextView;
    private ImageButton mLeftImageButton;
    private ImageButton mRightImageButton;
    private MyHandler mHandler;
    /**
     * Same instance the adapter displays; it is filled only by updatePieChartData and emptied only
     * on refresh.
     */
    private ArrayList<MyProductMobilityDto> myProductMobilityList;
    /**
     * Maps an arc index to its entry, so a touched arc can be resolved to its data.
     */
    private Map<Integer, MyProductMobilityDto> mDataMap;
    /**
     * Starts at 0, matching the first entry that updatePieChartData shows by default.
     */
    private int mSelectArcIndex = 0;
    private DataLoader mDataLoader;

    private RelativeLayout menuLayout;
    private LinearLayout contentLayout;
    private SlidingLayout slidingLayout;
    private ListView contentListView;


}
