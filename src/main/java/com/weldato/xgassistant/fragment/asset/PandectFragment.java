/*
 * Shows an asset overview as a donut chart with one slice per investment item's balance share,
 * plus remaining holding capital and interest totals. getAndSetViews requests the data for a
 * logged-in account and sets up the chart. On success, the callback fills the totals and hands the
 * item list to updatePieChartData. That method copies the list into investProductOverviewDtoList,
 * builds the slices and highlights the first one. The left and right buttons step the highlight
 * through that list with wraparound. onValueSelected writes the chosen item's name, count, percent
 * and balance into the chart centre and the footer.
 */
package com.weldato.xgassistant.fragment.asset;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.belrovia.api_trc_apptrace.UmsAgent;
import com.weldato.xgassistant.R;
import com.weldato.xgassistant.api.ApiResponse;
import com.weldato.xgassistant.base.BaseFragment;
import com.weldato.xgassistant.common.type.ResponseMessageType;
import com.weldato.xgassistant.common.util.NumberUtil;
import com.weldato.xgassistant.core.ActionCallbackListener;
import com.weldato.xgassistant.manager.XgLoginAccountManager;
import com.weldato.xgassistant.model.response.InvestProductOverviewDto;
import com.weldato.xgassistant.model.response.InvestProductOverviewInfoDto;
import com.weldato.xgassistant.ui.widget.LoadingLayout;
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
 * 资产-总览
 */
public class PandectFragment extends BaseFragment implements OnChartValueSelectedListener {

    public static final String TAG = "PandectFragment";
    @Bind(R.id.pieChart)
    PieChart mChart;
    @Bind(R.id.tvChart_foot_info)
    TextView tvChartFootInfo;
    @Bind(R.id.tvRemainHoldingInterest)
    TextView tvRemainHoldingInterest;
    @Bind(R.id.tvRemainHoldingCaptial)
    TextView tvRemainHoldingCaptial;
    @Bind(R.id.loading_layout)
    LoadingLayout loading_layout;
    /**
     * Holds the items last drawn; the buttons read its size to wrap the highlight index. It stays
     * empty until a load returns items, and an empty load leaves its old contents.
     */
    private List<InvestProductOverviewDto> investProductOverviewDtoList;


    public static PandectFragment instantiation(int position) {
        PandectFragment fragment = new PandectFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Chart utilities get the context before getAndSetViews and updatePieChartData read
        // dimensions through them.
        Utils.init(context);
        // Created here so the button handlers never meet a null list before data arrives.
        investProductOverviewDtoList=new ArrayList<>();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Logged on every change to visible, not just the first.
        if (isVisibleToUser){
            UmsAgent.onEvent(context,"sy_zcbb_zonglan");
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_asset_pandect;
    }

    @Override
    public void getAndSetViews() {

        // A logged-out account sees the empty state, but the chart is still configured below.
        if(XgLoginAccountManager.getInstance().isLogined()){
            loading_layout.showLoading();
            appAction.getInvestProductOverview(true,new ActionCallbackListener<ApiResponse<InvestProductOverviewInfoDto>>() {
                @Override
                public void onSuccess(ApiResponse<InvestProductOverviewInfoDto> data)throws Exception {
                    tvRemainHoldingCaptial.setText(NumberUtil.doubleToDecimalStringWihtNoDigits(data.getObj().getRemainHoldingCaptial()));
                    tvRemainHoldingInterest.setText(NumberUtil.doubleToDecimalStringWihtNoDigits(data.getObj().getRemainHoldingInterest()));
                    // The loading layout leaves its loading state only inside updatePieChartData,
                    // as content or as empty.
                    updatePieChartData(data.getObj().getInvestProductOverviewInfoList());
                }

                @Override
                public void onFailure(int errorCode) {
                    // The failure path shows the error state and a message chosen by the error
                    // code.
                    loading_layout.showError();
                    ResponseMessageType.showError(context,errorCode);
                }
            });

        }else{
            loading_layout.showEmpty();
        }

        // This setup runs whether or not a request was sent. Values are shown as percents, the
        // hole and total radius come from dimension resources, slice labels are off, and the angle
        // is fixed at -90 with touch rotation disabled.
        mChart.setUsePercentValues(true);
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColorTransparent(true);
        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setHoleRadius(Utils.getDimenFromID(R.dimen.x149));
        mChart.setTotalRadius(Utils.getDimenFromID(R.dimen.x229));
        mChart.setDrawCenterText(true);
        mChart.setDrawSliceText(false);
        mChart.setRotationAngle(-90);
        mChart.setRotationEnabled(false);
        mChart.setOnChartValueSelectedListener(this);
        // An empty no-data text keeps the chart blank until slices arrive.
        mChart.setNoDataText("");
        mChart.setDrawAssetCount(true);

    }

    /**
     * Replaces the chart's slices with one per item, or shows the empty state for a null or empty
     * list.
     */
    private void updatePieChartData(List<InvestProductOverviewDto> investProductOverviewDtos) throws Exception {
        if (ListUtils.isEmpty(investProductOverviewDtos)) {
            loading_layout.showEmpty();
        }else{
            loading_layout.showContent();
            // Clearing before addAll makes the list match the new data exactly, which the buttons
            // rely on for wrapping.
            investProductOverviewDtoList.clear();
            investProductOverviewDtoList.addAll(investProductOverviewDtos);
            ArrayList<Entry> yVals1 = new ArrayList<Entry>();
            for (int i = 0, length=investProductOverviewDtos.size(); i < length; i++) {
                // Each slice takes the item's share as its value and i as its index, and carries
                // the item itself for onValueSelected to cast back. For example, shares 0.6 and
                // 0.4 become entries at indices 0 and 1, drawn as 60% and 40%.
                yVals1.add(new Entry((float) investProductOverviewDtos.get(i).getBalanceAmountOccupancy(), i,investProductOverviewDtos.get(i)));
            }
            PieDataSet dataSet = new PieDataSet(yVals1, "XiGua PieChart");
            dataSet.setSliceSpace(0f);
            // The selection shift is read back into the chart's scale animator, so both use the
            // same dimension.
            dataSet.setSelectionShift(Utils.mContext.getResources().getDimension(R.dimen.x11));
            dataSet.setDrawValues(false);
            mChart.setScaleAnimatorShift(dataSet.getSelectionShift());
            ArrayList<Integer> colors = new ArrayList<Integer>();
            int[] tmpArray=getResources().getIntArray(R.array.pieChartColor);
            for (int c : tmpArray)
                colors.add(c);
            dataSet.setColors(colors);
            // instantiate pie data object now
            PieData data = new PieData(new ArrayList<String>(), dataSet);
            data.setValueFormatter(new PercentFormatter());// 格式化显示
            mChart.setData(data);
            mChart.setDrawHoleEnabled(true);
            // initial selection
            Highlight h = new Highlight(0, 0);
            mChart.highlightTouch(h);
            mChart.animateY(1500, Easing.EasingOption.EaseInOutQuad);
            mChart.spin(2000, 0, 270, Easing.EasingOption.EaseInOutQuad);
        }

    }

    /**
     * Moves the highlight back one slice, wrapping 0 to the last index. With four items, index 2
     * goes to 1 and index 0 goes to 3. With no highlight it starts from 0, so the first press
     * selects the last slice.
     */
    @OnClick(R.id.btnLeft)
    void setBtnLeft() {
        if(!ListUtils.isEmpty(investProductOverviewDtoList)){
            Highlight[] highlighted = mChart.getHighlighted();
            Highlight h = (highlighted == null || highlighted.length == 0) ? new Highlight(0, 0) : highlighted[0];
            if (h.getXIndex() <= 0)
                h.setXIndex(investProductOverviewDtoList.size() - 1);
            else
                h.setXIndex(h.getXIndex() - 1);
            mChart.highlightTouch(h);
        }
    }

    /**
     * Moves the highlight forward one slice, wrapping from the last index to 0. With four items, 1
     * goes to 2 and 3 goes to 0. Any index past the end, say after the list shrank, also resets to
     * 0.
     */
    @OnClick(R.id.btnRight)
    void setBtnRight() {
        if(!ListUtils.isEmpty(investProductOverviewDtoList)){
            Highlight[] highlighted = mChart.getHighlighted();
            Highlight h = (highlighted == null || highlighted.length == 0) ? new Highlight(0, 0) : highlighted[0];
            if (h.getXIndex() >= investProductOverviewDtoList.size() - 1)
                h.setXIndex(0);
            else
                h.setXIndex(h.getXIndex() + 1);
            mChart.highlightTouch(h);
        }


    }

    @Override
    public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
        // A null entry leaves the centre and footer unchanged.
        if (e == null)
            return;
        InvestProductOverviewDto investProductOverviewDto= (InvestProductOverviewDto) e.getData();
        // The name "自定义平台" is replaced by "自定义" before shortening to 6.
        mChart.setInstution(com.weldato.xgassistant.common.util.Utils.toShortString(investProductOverviewDto.getPlatformName().equals("自定义平台")?"自定义":investProductOverviewDto.getPlatformName(),6));
        mChart.setAssetCount(investProductOverviewDto.getCountProduct()+"笔");
        // Everything from the first % sign on is cut, so "12.34%" would leave "12.34".
        mChart.setPercent(NumberUtil.convertToTwoDigitsPersentStr(investProductOverviewDto.getBalanceAmountOccupancy()).split("%")[0]);
        tvChartFootInfo.setText(NumberUtil.doubleToDecimalStringWithTwoDigits(investProductOverviewDto.getTotalBalanceAmount()));

    }

    @Override
    public void onNothingSelected() {
        // Clearing the selection only shows a short toast; the centre text and footer keep the
        // last item.
        Toast.makeText(context, "Nothing", Toast.LENGTH_SHORT).show();
    }
}
