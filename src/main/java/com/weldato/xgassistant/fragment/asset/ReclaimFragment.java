/*
 * Shows the logged-in account's pending recover records on a calendar, one record at a time, with
 * product name, amount, the selected date's total and a k/n position. getAndSetViews requests the
 * data; the success callback fills totalReclaimList with per-date sums, then
 * updateAssetReclaimViewData fills myProductRecoverChartList and dateArray in the same order, so
 * one index addresses all three lists. The fields index (date position) and count (1-based record
 * position within that date) are shared by the arrow-button handlers, which step record by record
 * across date boundaries, and by onDateChanged, which jumps to a tapped date's first record.
 */
package com.weldato.xgassistant.fragment.asset;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import calendar.CalendarDay;
import calendar.MaterialCalendarView;
import calendar.callbacks.OnDateChangedListener;
import calendar.callbacks.OnMonthChangedListener;

import cn.jiajixin.nuwa.Hack;

import com.belrovia.api_trc_apptrace.UmsAgent;
import com.weldato.xgassistant.R;
import com.weldato.xgassistant.api.ApiResponse;
import com.weldato.xgassistant.base.BaseFragment;
import com.weldato.xgassistant.common.type.ResponseMessageType;
import com.weldato.xgassistant.common.util.NumberUtil;
import com.weldato.xgassistant.core.ActionCallbackListener;
import com.weldato.xgassistant.manager.XgLoginAccountManager;
import com.weldato.xgassistant.model.response.MyProductRecoverChartDto;
import com.weldato.xgassistant.ui.widget.LoadingLayout;
import com.weldato.xgassistant.utils.ListUtils;
import com.weldato.xgassistant.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

// 待收回
public class ReclaimFragment extends BaseFragment implements OnDateChangedListener, OnMonthChangedListener {
    public static final String TAG = "ReclaimFragment";

    public ReclaimFragment() {
        // reference to the hotfix loader's Hack class
        Class<Hack> c = Hack.class;
    }

    /**
     * 创建实例
     */
    public static ReclaimFragment instantiation(int position) {
        // Passes the position through the arguments bundle under the key position, so it is kept
        // when the system recreates the fragment.
        ReclaimFragment fragment = new ReclaimFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Bind(R.id.lvChart)
    LinearLayout lvChart;
    @Bind(R.id.calendarView)
    MaterialCalendarView widget;
    @Bind(R.id.mLeftImageButton)
    ImageButton previous;
    @Bind(R.id.tvProductName)
    TextView tvProductName;
    @Bind(R.id.tvReclaimAmount)
    TextView tvReclaimAmount;
    @Bind(R.id.mRightImageButton)
    ImageButton next;
    @Bind(R.id.tvCount)
    TextView tvCount;
    @Bind(R.id.tvTotalReclaim)
    TextView tvTotalReclaim;
    @Bind(R.id.loading_layout)
    LoadingLayout loading_layout;
    /**
     * 1-based position of the shown record in the current date's recover list; 0 until the first
     * load succeeds.
     */
    private int count = 0;
    /**
     * Date part of each record date as yyyy-MM-dd, one entry per element of
     * myProductRecoverChartList; used to mark the calendar and to map a tapped date back to an
     * index.
     */
    private List<String> dateArray = new ArrayList<>();
    private List<MyProductRecoverChartDto> myProductRecoverChartList;
    /**
     * Sum of recover amounts per date, parallel to dateArray.
     */
    private List<Double> totalReclaimList;
    /**
     * Position of the selected date in the three parallel lists; -1 only until getAndSetViews sets
     * it to 0.
     */
    private int index = -1;
    /**
     * Same pattern as the dateArray entries, so getIndex can compare formatted calendar dates to
     * them as plain strings.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per instance; later loads clear and refill these lists instead of replacing
        // them.
        totalReclaimList = new ArrayList<>();
        myProductRecoverChartList = new ArrayList<>();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Logs an analytics event each time the fragment is reported as visible.
            UmsAgent.onEvent(context, "sy_zcbb_rili");
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_asset_reclaim;
    }

    @Override
    public void getAndSetViews() {
        // Without a login no request is made and the empty state shows; the calendar listeners
        // below are attached in both cases, before any response arrives.
        if (XgLoginAccountManager.getInstance().isLogined()) {
            loading_layout.showLoading();
            appAction.getInvestProductRecoverDateInfoList(true, new ActionCallbackListener<ApiResponse<List<MyProductRecoverChartDto>>>() {
                {
                    Class<Hack> c = Hack.class;
                }

                @Override
                public void onSuccess(ApiResponse<List<MyProductRecoverChartDto>> data) throws Exception {
                    // Each entry of totalReclaimList is the sum of that date's recover amounts,
                    // kept at the same index as the date, e.g. amounts 100.5 and 49.5 give 150.0.
                    // The list is cleared on every success, so a second load keeps the sums in
                    // step with the dates.
                    totalReclaimList.clear();
                    for (int i = 0; i < data.getObj().size(); i++) {
                        double s = 0.0;
                        for (int j = 0; j < data.getObj().get(i).getRecoverInfoList().size(); j++) {
                            s += data.getObj().get(i).getRecoverInfoList().get(j).getRecoverAmount();
                        }
                        totalReclaimList.add(s);
                    }
                    // Totals are filled before this call, so the display code can read
                    // totalReclaimList.get(0) for the first date.
                    updateAssetReclaimViewData(data.getObj());
                }

                @Override
                public void onFailure(int errorCode) {
                    // On failure the lists keep the contents of any earlier successful load.
                    loading_layout.showError();
                    ResponseMessageType.showError(context, errorCode);
                }
            });
        } else {
            loading_layout.showEmpty();
        }
        // If a date is tapped while no records have loaded, onDateChanged returns early because
        // the record list is empty.
        widget.setOnDateChangedListener(this);
        widget.setOnMonthChangedListener(this);
        index = 0;
        // dateArray is empty on a first load, or holds the previous load's dates; the decorator is
        // applied again once new data arrives.
        widget.addDecorator(dateArray);
        widget.setPermitToClick(true);
    }

    /**
     * Copies the response into the parallel lists, selects the first date on the calendar and
     * shows its first record. A null or empty list only switches to the empty state and leaves the
     * earlier lists untouched. Requires the first date's recover list to be non-empty, since
     * get(0) is read unchecked.
     */
    private void updateAssetReclaimViewData(List<MyProductRecoverChartDto> myProductRecoverChartDtoList) throws Exception {
        if (ListUtils.isEmpty(myProductRecoverChartDtoList)) {
            loading_layout.showEmpty();
            return;
        } else {
            loading_layout.showContent();
        }
        myProductRecoverChartList.clear();
        myProductRecoverChartList.addAll(myProductRecoverChartDtoList);
        dateArray.clear();
        for (MyProductRecoverChartDto myProductRecoverChartDto : myProductRecoverChartList) {
            // Keeps the text before the first T, so a timestamp of the form yyyy-MM-ddThh:mm:ss
            // becomes yyyy-MM-dd; a value without T is kept whole.
            dateArray.add(myProductRecoverChartDto.getRecoverDate().split("T")[0]);
        }
        Calendar calendar1 = getCalendarFromString(dateArray.get(0));
        // Resets the position to the first record of the first date, matching the selected
        // calendar date.
        index = 0;
        count = 1;
        widget.setSelectedDate(calendar1.getTime());
        widget.addDecorator(dateArray);
        widget.setPermitToClick(true);
        tvProductName.setText(myProductRecoverChartList.get(0).getRecoverInfoList().get(0).getProductName());
        tvTotalReclaim.setText(NumberUtil.doubleToDecimalStringWithTwoDigits_NoThousandChar(totalReclaimList.get(0)));
        tvReclaimAmount.setText(NumberUtil.doubleToDecimalStringWithTwoDigits_NoThousandChar(myProductRecoverChartList.get(0).getRecoverInfoList().get(0).getRecoverAmount()));

        // With three records the counter reads 1/3; a single record hides it.
        if (myProductRecoverChartList.get(index).getRecoverInfoList().size() > 1) {
            tvCount.setText(String.format("%d/%d", count, myProductRecoverChartList.get(index).getRecoverInfoList().size()));
        } else { //只有一条不显示
            tvCount.setText("");
        }
    }

    /**
     * Steps back one record, moving to the last record of the previous date when count drops to 0.
     * Example: at index 1, count 1, with date 0 holding 2 records, count becomes 0, index becomes
     * 0, then count is set to 2 and the counter reads 2/2. At index 0, count 1 the step is undone,
     * previous is disabled and a warning shows. Any exception re-enables both buttons.
     */
    @OnClick(R.id.mLeftImageButton)
    void setmLeftImageButton() {
        try {
            count--;
            if (count <= 0) {
                index--;
                if (index < 0) {
                    previous.setEnabled(false);
                    next.setEnabled(true);
                    index = 0;
                    count++;
                    ToastUtil.getInstance().showWarning(context, "这已经是第一条了");
                    return;
                }
                Calendar calendar1 = getCalendarFromString(dateArray.get(index));
                widget.setSelectedDate(calendar1.getTime());
                // Lands on the last record of the previous date, so count - 1 is its list index.
                count = myProductRecoverChartList.get(index).getRecoverInfoList().size();
                tvProductName.setText(myProductRecoverChartList.get(index).getRecoverInfoList().get(count - 1).getProductName());
                tvReclaimAmount.setText(NumberUtil.doubleToDecimalStringWithTwoDigits_NoThousandChar(myProductRecoverChartList.get(index).getRecoverInfoList().get(count - 1).getRecoverAmount()));
                tvTotalReclaim.setText(NumberUtil.doubleToDecimalStringWithTwoDigits_NoThousandChar(totalReclaimList.get(index)));
                if (myProductRecoverChartList.get(index).getRecoverInfoList().size() > 1) {
                    tvCount.setText(String.format("%d/%d", count, myProductRecoverChartList.get(index).getRecoverInfoList().size()));
                } else { //只有一条不显示
                    tvCount.setText("");
                }
            } else {
                tvProductName.setText(myProductRecoverChartList.get(index).getRecoverInfoList().get(count - 1).getProductName());
                tvReclaimAmount.setText(NumberUtil.doubleToDecimalStringWithTwoDigits_NoThousandChar(myProductRecoverChartList.get(index).getRecoverInfoList().get(count - 1).getRecoverAmount()));
                if (myProductRecoverChartList.get(index).getRecoverInfoList().size() > 1) {
                    tvCount.setText(String.format("%d/%d", count, myProductRecoverChartList.get(index).getRecoverInfoList().size()));
                } else { //只有一条不显示
                    tvCount.setText("");
                }
            }
            // After a completed step back there is a later record, so next is enabled.
            next.setEnabled(true);
        } catch (Exception e) {
            previous.setEnabled(true);
            next.setEnabled(true);
        }
    }


    /**
     * Steps forward one record, moving to the first record of the next date once count passes the
     * current date's list size. Example: at index 0 with 2 records and count 2, count becomes 3,
     * so index becomes 1 and count 1. Past the last record of the last date the step is undone,
     * next is disabled and a warning shows. Any exception re-enables both buttons.
     */
    @OnClick(R.id.mRightImageButton)
    void setmRightImageButton() {
        try {
            count++;
            if (count > myProductRecoverChartList.get(index).getRecoverInfoList().size()) {
                index++;
                if (index > dateArray.size() - 1) {
                    previous.setEnabled(true);
                    next.setEnabled(false);
                    index = dateArray.size() - 1;
                    count--;
                    ToastUtil.getInstance().showWarning(context, "这已经是最后一条了");
                    return;
                }
                Calendar calendar1 = getCalendarFromString(dateArray.get(index));
                widget.setSelectedDate(calendar1.getTime());
                count = 1;
                tvTotalReclaim.setText(NumberUtil.doubleToDecimalStringWithTwoDigits_NoThousandChar(totalReclaimList.get(index)));
                tvProductName.setText(myProductRecoverChartList.get(index).getRecoverInfoList().get(0).getProductName());
                tvReclaimAmount.setText(NumberUtil.doubleToDecimalStringWithTwoDigits_NoThousandChar(myProductRecoverChartList.get(index).getRecoverInfoList().get(0).getRecoverAmount()));
                if (myProductRecoverChartList.get(index).getRecoverInfoList().size() > 1) {
                    tvCount.setText(String.format("%d/%d", count, myProductRecoverChartList.get(index).getRecoverInfoList().size()));
                } else { //只有一条不显示
                    tvCount.setText("");
                }
            } else {

                tvProductName.setText(myProductRecoverChartList.get(index).getRecoverInfoList().get(count - 1).getProductName());
                tvReclaimAmount.setText(NumberUtil.doubleToDecimalStringWithTwoDigits_NoThousandChar(myProductRecoverChartList.get(index).getRecoverInfoList().get(count - 1).getRecoverAmount()));
                if (myProductRecoverChartList.get(index).getRecoverInfoList().size() > 1) {
                    tvCount.setText(String.format("%d/%d", count, myProductRecoverChartList.get(index).getRecoverInfoList().size()));
                } else { //只有一条不显示
                    tvCount.setText("");
                }
            }
            // A completed step forward leaves an earlier record, so previous is enabled.
            previous.setEnabled(true);
        } catch (Exception e) {
            previous.setEnabled(true);
            next.setEnabled(true);

        }
    }

    /**
     * Linear search for the tapped date's formatted string in dateArray; returns the first match,
     * and 0 when the date has no record, so an unmarked date shows the first date's data.
     */
    private int getIndex(CalendarDay date) {
        int index = 0;
        String datestr = sdf.format(date.getDate());
        for (int i = 0; i < dateArray.size(); i++) {
            if (datestr.equals(dateArray.get(i))) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Jumps to the first record of the tapped date and shows that date's total.
     */
    @Override
    public void onDateChanged(@NonNull MaterialCalendarView widget, @Nullable CalendarDay date) {
        if (ListUtils.isEmpty(myProductRecoverChartList)) {
            return;
        }
        index = getIndex(date);
        count = 1;
        tvTotalReclaim.setText(NumberUtil.doubleToDecimalStringWithTwoDigits_NoThousandChar(totalReclaimList.get(index)));
        tvProductName.setText(myProductRecoverChartList.get(index).getRecoverInfoList().get(0).getProductName());
        tvReclaimAmount.setText(NumberUtil.doubleToDecimalStringWithTwoDigits_NoThousandChar(myProductRecoverChartList.get(index).getRecoverInfoList().get(0).getRecoverAmount()));
        if (myProductRecoverChartList.get(index).getRecoverInfoList().size() > 1) {
            tvCount.setText(String.format("%d/%d", count, myProductRecoverChartList.get(index).getRecoverInfoList().size()));
        } else { //只有一条不显示
            tvCount.setText("");
        }
    }

    /**
     * Month paging changes nothing in the shown record.
     */
    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
    }

    /**
     * Parses a yyyy-MM-dd string into a calendar; a parse failure is swallowed, leaving the
     * calendar at the current date and time, which then becomes the selected calendar date.
     */
    private Calendar getCalendarFromString(String sdate) {
        Calendar calendar = new GregorianCalendar();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = sdf.parse(sdate);
            calendar.setTime(date);
        } catch (Exception e) {
        }
        return calendar;
    }
}
