/*
 * Shows an investment liquidity pie chart with one slice per InvestMobilityDto, sized by its rate,
 * and a footer line describing the selected slice. getAndSetViews requests the data only when an
 * account is logged in, and it sets up the chart in either case. On success, updatePieChartData
 * copies the list into myProductMobilityList, builds the slices and highlights slice 0. The left
 * and right buttons move that highlight through the slices, wrapping at both ends, and use the
 * list's size as the slice count.
 */
package com.weldato.xgassistant.fragment.asset;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.belrovia.api_trc_apptrace.UmsAgent;
import com.weldato.xgassistant.R;
import com.weldato.xgassistant.api.ApiResponse;
import com.weldato.xgassistant.base.BaseFragment;
import com.weldato.xgassistant.common.type.CaptialRecoveryDateType;
import com.weldato.xgassistant.common.type.ResponseMessageType;
import com.weldato.xgassistant.common.util.NumberUtil;
import com.weldato.xgassistant.core.ActionCallbackListener;
import com.weldato.xgassistant.manager.XgLoginAccountManager;
import com.weldato.xgassistant.model.response.InvestMobilityDto;
import com.weldato.xgassistant.ui.widget.LoadingLayout;
import com.weldato.xgassistant.utils.ColorUtil;
import com.weldato.xgassistant.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

import piechart.animation.Easing;
import piechart.chart.PieChart;
import piechart.data.Entry;
import piechart.data.PieData;
import piechart.data.PieDataSet;
import piechart.listener.OnChartValueSelectedListener;
import piechart.utils.Highlight;
import piechart.utils.PercentFormatter;
import piechart.utils.Utils;

/**
 * 资产报表 流动性
 */
public class StreamingFragment extends BaseFragment implements
		OnChartValueSelectedListener {
	public static final String TAG = "StreamingFragment";
	@Bind(R.id.lvChart)
	LinearLayout lvChart;
	@Bind(R.id.pieChart)
	PieChart mChart;
	@Bind(R.id.tvChart_foot_info_name)
	TextView tvChartFootInfoName;
	@Bind(R.id.tvChart_foot_info)
	TextView tvChartFootInfo;
	@Bind(R.id.loading_layout)
	LoadingLayout loading_layout;

	/**
	 * Holds the last non-empty result. It is created in onCreate, so it exists before any request
	 * callback runs.
	 */
	private ArrayList<InvestMobilityDto> myProductMobilityList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myProductMobilityList = new ArrayList<>();
	}

	/**
	 * The position is stored in the arguments bundle, so it is kept when the fragment is
	 * re-created.
	 */
	public static StreamingFragment instantiation(int position) {
		StreamingFragment fragment = new StreamingFragment();
		Bundle args = new Bundle();
		args.putInt("position", position);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// The analytics event is sent only when the page becomes visible, not when it is hidden.
		if (isVisibleToUser) {
			UmsAgent.onEvent(context, "sy_zcbb_liudong");
		}
	}

	@Override
	public int getLayout() {
		return R.layout.fragment_asset_streaming;
	}

	@Override
	public void getAndSetViews() {
		// When logged out, no request is made and the empty state is shown, but the chart setup
		// below still runs.
		if (XgLoginAccountManager.getInstance().isLogined()) {
			loading_layout.showLoading();
			appAction.getInvestProductMobility(true, new ActionCallbackListener<ApiResponse<List<InvestMobilityDto>>>() {
				@Override
				public void onSuccess(ApiResponse<List<InvestMobilityDto>> data) throws Exception {
					// An empty result becomes the empty state inside updatePieChartData rather
					// than an error.
					updatePieChartData(data.getObj());
				}
				@Override
				public void onFailure(int errorCode) {
					loading_layout.showError();
					ResponseMessageType.showError(context, errorCode);
				}
			});
		}else {
			loading_layout.showEmpty();
		}
		// Slices are drawn as shares of the total, so the rates do not need to add up to any fixed
		// sum.
		mChart.setUsePercentValues(true);
		mChart.setDrawHoleEnabled(true);
		mChart.setHoleColorTransparent(true);
		mChart.setTransparentCircleColor(Color.WHITE);
		mChart.setHoleRadius(Utils.getDimenFromID(R.dimen.x149));
		mChart.setTotalRadius(Utils.getDimenFromID(R.dimen.x229));
		mChart.setDrawCenterText(true);
		mChart.setDrawSliceText(false);// hide the label in pie chart
		mChart.setRotationAngle(-90);
		// Touch rotation is off, so the slices stay where the spin animation leaves them.
		mChart.setRotationEnabled(false);
		mChart.setOnChartValueSelectedListener(this);
        // With an empty text, no placeholder message appears while the data is loading.
        mChart.setNoDataText("");
		mChart.setDrawAssetCount(true);
	}

	@OnClick(R.id.btnLeft)
	void setBtnLeft() {
		Highlight[] highlighted = mChart.getHighlighted();
		// Without a current highlight there is no position to step from, so the click does
		// nothing.
		if (highlighted == null || highlighted.length == 0) {
			return;
		}
		Highlight h = highlighted[0];
		// The highlight object is changed in place and passed back. With 4 items, index 0 wraps to
		// 3 and index 2 moves to 1.
		if (h.getXIndex()<=0) {
			h.setXIndex(myProductMobilityList.size()-1);
		}else {
			h.setXIndex(h.getXIndex()-1);
		}
        mChart.highlightTouch(h);
	}

	@OnClick(R.id.btnRight)
	void setBtnRight() {
		Highlight[] highlighted = mChart.getHighlighted();
		if (highlighted == null || highlighted.length == 0) {
			return;
		}
		Highlight h = highlighted[0];
		// With 4 items, index 3 wraps to 0 and index 1 moves to 2.
		if (h.getXIndex()>= myProductMobilityList.size()-1) {
			h.setXIndex(0);
		}else {
			h.setXIndex(h.getXIndex()+1);
		}
		mChart.highlightTouch(h);
	}

	@Override
	public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
		if (e != null) {
			// Every entry built in updatePieChartData carries its DTO as data, so the cast holds
			// for those entries.
			InvestMobilityDto investMobilityDto = (InvestMobilityDto) e.getData();
			mChart.setInstution(CaptialRecoveryDateType.CaptialRecoveryDateTypeExtend.toDescription_2(investMobilityDto.getRecoverType()));
			// The centre shows the converted rate and the footer shows the balance amount, each
			// formatted to two digits by NumberUtil.
			mChart.setPercent(NumberUtil.doubleToDecimalStringWithTwoDigits_NoThousandChar(NumberUtil.rateConvert(investMobilityDto.getRate())));
			tvChartFootInfoName.setText(CaptialRecoveryDateType.CaptialRecoveryDateTypeExtend.toDescription_2(investMobilityDto.getRecoverType()));
			tvChartFootInfo.setText(NumberUtil.doubleToDecimalStringWithTwoDigits(investMobilityDto.getBalanceAmount()));
		}
	}

	@Override
	public void onNothingSelected() {
		Toast.makeText(context, "Nothing", Toast.LENGTH_SHORT).show();
	}

	private void updatePieChartData(List<InvestMobilityDto> investMobilityDtos) throws Exception {
		// An empty result leaves myProductMobilityList and the chart as they were.
		if (ListUtils.isEmpty(investMobilityDtos)) {
			loading_layout.showEmpty();
		}else {
			loading_layout.showContent();
			// The list's contents are replaced rather than the list being reassigned, so the
			// buttons always read the same object.
			myProductMobilityList.clear();
			myProductMobilityList.addAll(investMobilityDtos);
			ArrayList<Entry> yVals1 = new ArrayList<Entry>();
			int i;
			for (i = 0; i < investMobilityDtos.size(); i++) {
				// Entry i has x index i and a value equal to the rate, and it carries the DTO that
				// onValueSelected reads back.
				yVals1.add(new Entry((float) investMobilityDtos.get(i).getRate(), i, investMobilityDtos.get(i)));
			}
			PieDataSet dataSet = new PieDataSet(yVals1, "XiGua PieChart");
			dataSet.setSliceSpace(0f);
			dataSet.setSelectionShift(Utils.mContext.getResources().getDimension(R.dimen.x11));
            dataSet.setDrawValues(false);
			// The chart's scale animation uses the same x11 shift as slice selection.
			mChart.setScaleAnimatorShift(dataSet.getSelectionShift());
			ArrayList<Integer> colors = new ArrayList<Integer>();
			for (i = 0; i < investMobilityDtos.size(); i++) {
				// Colours follow the entry order, so colour i belongs to slice i, and slices with
				// the same recover type share a colour.
				colors.add(ColorUtil.getAssetStreamingPieChartColor(context, investMobilityDtos.get(i).getRecoverType()));
			}
			dataSet.setColors(colors);
			PieData data = new PieData(new ArrayList<String>(), dataSet);
			data.setValueFormatter(new PercentFormatter());
			mChart.setData(data);
			mChart.setDrawHoleEnabled(true);
			// Entry 0 of data set 0 is highlighted at once, so a slice is already selected when
			// the data appears.
			Highlight h = new Highlight(0,0);
			mChart.highlightTouch(h);
			mChart.animateY(1500, Easing.EasingOption.EaseInOutQuad);
			// The 2000 ms spin from 0 to 270 degrees runs alongside the 1500 ms Y animation.
			mChart.spin(2000, 0, 270, Easing.EasingOption.EaseInOutQuad);
		}
	}
}
