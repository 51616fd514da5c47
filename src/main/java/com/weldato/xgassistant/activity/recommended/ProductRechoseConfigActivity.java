/*
 * Screen for editing product filter conditions: the chosen platforms, an annual-yield range of 0
 * to 30, a loan-term range of 0 to 48 months, and a current-product flag. Every value is held in
 * the static productChoseConfigerDto. setViewStatus creates that DTO together with the adapter and
 * cache, and processShowPlatform on resume reads all three. On resume the saved config is loaded
 * from XgProductChoseConfigPreferences; if it differs from the DTO, it is copied in and the grid,
 * sliders, text fields and checkbox are repainted. Slider drags write straight to the fields and
 * the DTO, while typed values reach the DTO and sliders through dispatchTouchEvent. The confirm
 * button runs a search with the DTO's values and saves the DTO when the call succeeds.
 */
package com.weldato.xgassistant.activity.recommended;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.ProductChoseConfigAdapter;
import com.weldato.xgassistant.api.ApiResponse;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.XgProductChoseConfigPreferences;
import com.weldato.xgassistant.common.type.ResponseMessageType;
import com.weldato.xgassistant.common.util.GsonUtil;
import com.weldato.xgassistant.common.util.NumberUtil;
import com.weldato.xgassistant.common.util.XGUtils;
import com.weldato.xgassistant.core.ActionCallbackListener;
import com.weldato.xgassistant.model.request.ProductChoseConfigerDto;
import com.weldato.xgassistant.model.response.MonitorPlatformDto;
import com.weldato.xgassistant.model.response.SearchProductInfoDto;
import com.weldato.xgassistant.ui.smoothcheckbox.SmoothCheckBox;
import com.weldato.xgassistant.ui.widget.CustomProgress;
import com.weldato.xgassistant.ui.widget.MaterialRangeSlider;
import com.weldato.xgassistant.utils.ACache;
import com.weldato.xgassistant.utils.DialogTool;
import com.weldato.xgassistant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Description: 产品重选条件配置
 */
public class ProductRechoseConfigActivity extends BaseActivity {
    /**
     * TAG is also the intent extra key read in initIntentParam.
     */
    public static String TAG = "ProductRechoseConfigActivity";

    /**
     * Holds at most nine platforms plus one trailing add cell. Only that last cell reacts to taps.
     */
    @Bind(R.id.gvChose)
    GridView gvChose;

    @Bind(R.id.tvTitle)
    TextView tvTitle;

    /**
     * Profit range slider, bounded to 0 to 30 by initSlider. Its values are whole percentages.
     */
    @Bind(R.id.price_slider_profit)
    MaterialRangeSlider priceSliderProfit;

    /**
     * Loan-term slider, bounded to 0 to 48 by initSlider. Its values are whole months.
     */
    @Bind(R.id.price_slider_time)
    MaterialRangeSlider priceSliderTime;

    //平台个数
    @Bind(R.id.tvPlatformCount)
    TextView tvPlatformCount;

    @Bind(R.id.edtProfitMin)
    EditText edtProfitMin;
    @Bind(R.id.edtProfitMax)
    EditText edtProfitMax;

    /**
     * point1 to point4 are markers on the profit track at 6, 12, 18 and 24. initSliderProfitPoint
     * hides each one when the selected range straddles it.
     */
    @Bind(R.id.point1)
    View point1;
    @Bind(R.id.point2)
    View point2;
    @Bind(R.id.point3)
    View point3;
    @Bind(R.id.point4)
    View point4;

    @Bind(R.id.edtTimeMin)
    EditText edtTimeMin;
    @Bind(R.id.edtTimeMax)
    EditText edtTimeMax;

    /**
     * point5 to point8 are markers on the term track at 9.6, 19.2, 28.8 and 38.4, which are fifths
     * of 48.
     */
    @Bind(R.id.point5)
    View point5;
    @Bind(R.id.point6)
    View point6;
    @Bind(R.id.point7)
    View point7;
    @Bind(R.id.point8)
    View point8;


    //是否有活期平台
    @Bind(R.id.smoothChoseHuoqi)
    SmoothCheckBox smoothChoseHuoqi;

    //是否所有平台来自详细列表页面
    private boolean comFromActivity = false;

    @Override
    public void initIntentParam(Intent data) throws Exception {
        super.initIntentParam(data);
        // Throws if the intent carries no extras; a missing or false flag makes back and a
        // successful search reopen ProductRankActivity.
        comFromActivity = data.getExtras().getBoolean(TAG);
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_recommended_productrank_config);
    }


    /**
     * Follows the same rule as a successful search. When the intent flag was false,
     * ProductRankActivity is opened before this screen closes.
     */
    @Override
    public void back(View view) {
        if (comFromActivity == false) {
            //判断是从详细列表进入   还是从推荐进入 如果从推荐进入返回键能返回推荐
            Intent intent = new Intent(context, ProductRankActivity.class);
            startActivity(intent);
        }
        finish();
    }


    /**
     * Runs every time the screen returns to the foreground, for example after
     * ProductRechosePlatformActivity. This way a config saved in the meantime is shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        //同步缓存中的数据
        processShowPlatform();
    }

    @Override
    public void setViewStatus() {
        super.setViewStatus();
        //初始化slider值
        initSlider();
        mCache = ACache.get(context);
        tvTitle.setText("产品筛选");
        // The grid starts empty and clickAddIndex stays 0 until processShowPlatform fills both.
        monitorPlatformDtoList = new ArrayList<>();
        // productChoseConfigerDto is static, so this replaces the DTO shared with any other
        // instance of the activity. judgeIsHaveNew then compares the saved config against this
        // fresh object.
        productChoseConfigerDto = new ProductChoseConfigerDto();
        gvConfigAdapter = new ProductChoseConfigAdapter(context, monitorPlatformDtoList, R.layout.layout_config_img_item);
        gvChose.setAdapter(gvConfigAdapter);
        gvChose.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the add cell at clickAddIndex opens the platform picker. Taps on the
                // platform cells do nothing.
                if (clickAddIndex == position) {
                    startActivity(new Intent(context, ProductRechosePlatformActivity.class));
                }
            }
        });

        // The tags let setOnClickForEdtText tell the four fields apart when a touch arrives.
        edtProfitMin.setTag(TAG_EDTPROFIT_MIN);
        edtProfitMax.setTag(TAG_EDTPROFIT_MAX);
        edtTimeMin.setTag(TAG_EDTTIME_MIN);
        edtTimeMax.setTag(TAG_EDTTIME_MAX);

        // Each touch records which field was used last. updateChoseConfigRange later clamps only
        // that field.
        edtProfitMin.setOnTouchListener(new OnTouchListenerForEdt());
        edtProfitMax.setOnTouchListener(new OnTouchListenerForEdt());
        edtTimeMin.setOnTouchListener(new OnTouchListenerForEdt());
        edtTimeMax.setOnTouchListener(new OnTouchListenerForEdt());
    }

    //是否选中活期 按钮
    @OnClick(R.id.smoothChoseHuoqi)
    public void setIvChoseHuoqi() {
        // The new state comes from the DTO flag, not from the checkbox. The checkbox is set to
        // match the flag afterwards.
        if (productChoseConfigerDto.isHaveCurrentProduct()) {
            smoothChoseHuoqi.setChecked(false, true);
            productChoseConfigerDto.setHaveCurrentProduct(false);
        } else {
            smoothChoseHuoqi.setChecked(true, true);
            productChoseConfigerDto.setHaveCurrentProduct(true);
        }
    }

    /**
     * Opens the same platform picker as the grid's add cell.
     */
    @OnClick(R.id.tvPlatformCount)
    public void showRechosePlatformAvtivity() {
        startActivity(new Intent(context, ProductRechosePlatformActivity.class));
    }

    //按钮确定方法
    @OnClick(R.id.btnGo)
    public void finishConfig() {
        // validate blocks the search when no platform is selected. In that case no progress dialog
        // is shown.
        if (validate()) {
            //1 平台列表
            String platformIds = "";
            // Joins the ids with commas and then trims the trailing comma. For example, [3, 7, 12]
            // becomes "3,7,12,", which is trimmed to "3,7,12". The length check keeps an empty
            // list from reaching substring with a negative end.
            for (Integer platformId : productChoseConfigerDto.getPlatformIdList()) {
                platformIds += platformId.toString() + ",";
            }
            if (platformIds.length() > 0) platformIds = platformIds.substring(0, platformIds.length() - 1);

            // Both callbacks below dismiss this dialog, so it closes whether the search succeeds
            // or fails. The yields are sent as fractions, so "12" becomes 0.12; the month strings
            // are sent as ints.
            CustomProgress.getInstance(context).show(getResources().getString(R.string.loading_text), true, null);
            //执行一次筛选
            appAction.screeningCreditProductByCondition(
                    platformIds,
                    NumberUtil.StringconvertToDouble(productChoseConfigerDto.getAnnualRevenueRateStart()) / 100,
                    NumberUtil.StringconvertToDouble(productChoseConfigerDto.getAnnualRevenueRateEnd()) / 100,
                    NumberUtil.StringconvertToInt(productChoseConfigerDto.getLoanLifeByMontStart()),
                    NumberUtil.StringconvertToInt(productChoseConfigerDto.getLoanLifeByMontEnd()),
                    productChoseConfigerDto.isHaveCurrentProduct(),
                    "DEFAULT",
                    "UP",
                    1,
                    50,
                    true,

                    new ActionCallbackListener<ApiResponse<List<SearchProductInfoDto>>>() {

                        // The DTO is saved before the result count is checked, so conditions that
                        // produced no results are kept as well.
                        @Override
                        public void onSuccess(ApiResponse<List<SearchProductInfoDto>> data) throws Exception {
                            CustomProgress.getInstance(context).dismiss();

                            //保存筛选条件到 XgProductChoseConfigPreferences 如果后边进行了重选操作,可以直接从本地数据进行
                            XgProductChoseConfigPreferences.getInstance().saveProductChoseConfig(productChoseConfigerDto);
                            //如果筛选结果为0个  弹出提示框
                            if (data.getObj().size() <= 0) {
                                // With no matches the screen stays open, so the user can loosen
                                // the conditions.
                                DialogTool.createMakeGroupDialog(context);
                            } else {
                                // When the flag is false, ProductRankActivity is opened before
                                // this screen closes.
                                if (comFromActivity == false) {
                                    //判断是从详细列表进入   还是从推荐进入 如果从推荐进入返回键能返回推荐
                                    startActivity(new Intent(context, ProductRankActivity.class));
                                }
                                finish();
                            }
                        }

                        @Override
                        public void onFailure(int errorCode) {
                            CustomProgress.getInstance(context).dismiss();
                            ResponseMessageType.showError(context, errorCode);
                        }

                    });
        }
    }

    class OnTouchListenerForEdt implements View.OnTouchListener {
        /**
         * Returns false so the EditText still receives the touch and can take focus and move its
         * cursor.
         */
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            setOnClickForEdtText(v);
            return false;
        }
    }

    /**
     * Each listener reacts only while its slider reports isTouched(). Values set through
     * setStartingMinMax in processConfigForChosen therefore leave the fields and the DTO alone.
     */
    private void initSlider() {
        //收益slider
        priceSliderProfit.setMin(0);
        priceSliderProfit.setMax(30);

        priceSliderProfit.setRangeSliderListener(new MaterialRangeSlider.RangeSliderListener() {
            @Override
            public void onValueChanged(int minValue, int maxValue) {
                if (priceSliderProfit.isTouched()) {
                    edtProfitMin.setText(String.format("%d", minValue));
                    edtProfitMax.setText(String.format("%d", maxValue));
                    // The range is stored as integer strings such as "5" and "20". finishConfig
                    // divides these by 100.
                    productChoseConfigerDto.setAnnualRevenueRateStart(minValue + "");
                    productChoseConfigerDto.setAnnualRevenueRateEnd(maxValue + "");

                    initSliderProfitPoint(minValue, maxValue);
                }
            }
        });

        //投资时间slider
        priceSliderTime.setMin(0);
        priceSliderTime.setMax(48);

        priceSliderTime.setRangeSliderListener(new MaterialRangeSlider.RangeSliderListener() {
            @Override
            public void onValueChanged(int minValue, int maxValue) {
                if (priceSliderTime.isTouched()) {
                    edtTimeMin.setText(String.format("%d", minValue));
                    edtTimeMax.setText(String.format("%d", maxValue));
                    productChoseConfigerDto.setLoanLifeByMontStart(minValue + "");
                    productChoseConfigerDto.setLoanLifeByMontEnd(maxValue + "");

                    initSliderTimePoint(minValue, maxValue);
                }
            }
        });
    }

    /**
     * Hides a marker only when minValue is below it and maxValue is above it. For example, 10 to
     * 20 hides point6 at 19.2 and leaves the other three visible. The full range 0 to 48 hides all
     * four.
     */
    private void initSliderTimePoint(int minValue, int maxValue) {
        //选中范围覆盖该点时隐藏, 否则显示
        if (minValue<9.6 && maxValue>9.6)
            point5.setVisibility(View.INVISIBLE);
        else
            point5.setVisibility(View.VISIBLE);

        if (minValue<19.2 && maxValue>19.2)
            point6.setVisibility(View.INVISIBLE);
        else
            point6.setVisibility(View.VISIBLE);

        if (minValue<28.8 && maxValue>28.8)
            point7.setVisibility(View.INVISIBLE);
        else
            point7.setVisibility(View.VISIBLE);

        if (minValue<38.4 && maxValue>38.4)
            point8.setVisibility(View.INVISIBLE);
        else
            point8.setVisibility(View.VISIBLE);
    }

    /**
     * The comparisons are strict. A range of 6 to 12 hides no marker, because 6 is not below 6 and
     * 12 is not above 12. A range of 5 to 13 hides point1 and point2.
     */
    private void initSliderProfitPoint(int minValue, int maxValue) {
        //选中范围覆盖该点时隐藏, 否则显示
        if (minValue<6 && maxValue>6)
            point1.setVisibility(View.INVISIBLE);
        else
            point1.setVisibility(View.VISIBLE);

        if (minValue<12 && maxValue>12)
            point2.setVisibility(View.INVISIBLE);
        else
            point2.setVisibility(View.VISIBLE);

        if (minValue<18 && maxValue>18)
            point3.setVisibility(View.INVISIBLE);
        else
            point3.setVisibility(View.VISIBLE);

        if (minValue<24 && maxValue>24)
            point4.setVisibility(View.INVISIBLE);
        else
            point4.setVisibility(View.VISIBLE);
    }

    //===============================show platform==========================================
    //所有平台列表
    private List<MonitorPlatformDto> monitorPlatformDtoList;
    //平台适配
    private ProductChoseConfigAdapter gvConfigAdapter;

    /**
     * These tags are also the values of lastClickViewIndex, where -1 means no field is recorded.
     */
    private static final int TAG_EDTPROFIT_MIN = 11,TAG_EDTPROFIT_MAX = 12;
    private static final int TAG_EDTTIME_MIN = 13, TAG_EDTTIME_MAX = 14;
    //平台对象
    private static ProductChoseConfigerDto productChoseConfigerDto = null;
    /**
     * Position of the add cell in the grid. processConfigForChosen sets it equal to the number of
     * platforms shown.
     */
    private int clickAddIndex = 0;
    private ACache mCache;
    /**
     * Cleared by a move event so that the UP ending a drag or scroll keeps the keyboard open. That
     * UP then sets it back to true.
     */
    private boolean isExecuteMouseUp = true;
    private int lastClickViewIndex = -1;

    /**
     * When judgeIsHaveNew reports a change, the saved values are copied into the DTO and the
     * markers are updated. The cached "monitorPlatformList" JSON is then parsed and shown. If that
     * cache entry is missing, the DTO changes but the grid, sliders, fields and checkbox keep
     * their old contents.
     */
    public void processShowPlatform() {
        ProductChoseConfigerDto tmpProductChoseConfigerDto = XgProductChoseConfigPreferences.getInstance().getProductChoseConfig();
        tmpProductChoseConfigerDto.getPlatformIdList();
        if (judgeIsHaveNew(tmpProductChoseConfigerDto)) {
            productChoseConfigerDto.setProductChoseConfigDto(tmpProductChoseConfigerDto);

            initSliderProfitPoint(NumberUtil.StringconvertToInt(productChoseConfigerDto.getAnnualRevenueRateStart()),
                    NumberUtil.StringconvertToInt(productChoseConfigerDto.getAnnualRevenueRateEnd()));
            initSliderTimePoint(NumberUtil.StringconvertToInt(productChoseConfigerDto.getLoanLifeByMontStart()),
                    NumberUtil.StringconvertToInt(productChoseConfigerDto.getLoanLifeByMontEnd()));

            String monitorPlatformList = mCache.getAsString("monitorPlatformList");
            if (null != monitorPlatformList) {
                monitorPlatformDtoList = GsonUtil.getInstance().fromJson(monitorPlatformList.toString(), new TypeToken<List<MonitorPlatformDto>>() {
                }.getType());
                processConfigForChosen(monitorPlatformDtoList);
            }
        }
    }


    /**
     * Returns true when the flag or any of the four range strings differ, or when the id lists
     * differ in length. It also returns true when the saved list holds an id that the current list
     * lacks.
     */
    private boolean judgeIsHaveNew(ProductChoseConfigerDto tmpProductChoseConfigerDto) {
        List<Integer> tmpList = tmpProductChoseConfigerDto.getPlatformIdList();
        if (tmpList.size() != productChoseConfigerDto.getPlatformIdList().size()
                || productChoseConfigerDto.isHaveCurrentProduct() != tmpProductChoseConfigerDto.isHaveCurrentProduct()
                || !productChoseConfigerDto.getAnnualRevenueRateStart().equals(tmpProductChoseConfigerDto.getAnnualRevenueRateStart())
                || !productChoseConfigerDto.getAnnualRevenueRateEnd().equals(tmpProductChoseConfigerDto.getAnnualRevenueRateEnd())
                || !productChoseConfigerDto.getLoanLifeByMontStart().equals(tmpProductChoseConfigerDto.getLoanLifeByMontStart())
                || !productChoseConfigerDto.getLoanLifeByMontEnd().equals(tmpProductChoseConfigerDto.getLoanLifeByMontEnd())) {
            return true;
        } else {
            // The lists only reach this loop when they have equal sizes. For example, current
            // [1,2] and saved [1,3] return true because 3 is missing. Current [1,2] and saved
            // [1,1] return false, because only saved ids are looked up.
            for (Integer platformId : tmpList) {
                //如果当前config 不包含新加入的平台, 那么返回true
                if (productChoseConfigerDto.getPlatformIdList().contains(platformId) == false)
                    return true;
            }
            return false;
        }
    }

    /**
     * Turns the touched view's tag into an int and records it. Any tag other than the four
     * constants resets the record to -1.
     */
    public void setOnClickForEdtText(View v) {
        int tag = NumberUtil.StringconvertToInt(v.getTag().toString());
        switch (tag) {
            case TAG_EDTPROFIT_MIN:
                lastClickViewIndex = TAG_EDTPROFIT_MIN;
                break;
            case TAG_EDTPROFIT_MAX:
                lastClickViewIndex = TAG_EDTPROFIT_MAX;
                break;
            case TAG_EDTTIME_MIN:
                lastClickViewIndex = TAG_EDTTIME_MIN;
                break;
            case TAG_EDTTIME_MAX:
                lastClickViewIndex = TAG_EDTTIME_MAX;
                break;
            default:
                lastClickViewIndex = -1;
                break;
        }
    }


    //根据配置条件 列出已经勾选的平台情况
    private void processConfigForChosen(List<MonitorPlatformDto> monitorPlatformDtoList) {
        //初始化平台个数
        tvPlatformCount.setText(String.format("%d个", monitorPlatformDtoList.size()));
        //判断展示数量
        int tmpShowCount;
        // Shows at most nine platforms, while the count text shows the full size. For example, 12
        // cached platforms give "12个", nine cells plus the add cell, and clickAddIndex 9.
        if (monitorPlatformDtoList.size() >= 9)
            tmpShowCount = 9;
        else
            tmpShowCount = monitorPlatformDtoList.size();

        //添加到适配器显示
        List<MonitorPlatformDto> tmpMonitorPlatformDtoList = new ArrayList<MonitorPlatformDto>();
        tmpMonitorPlatformDtoList.addAll(monitorPlatformDtoList.subList(0, tmpShowCount));
        //增加一个+提示框
        tmpMonitorPlatformDtoList.add(new MonitorPlatformDto(-1, ""));
        gvConfigAdapter.refresh(tmpMonitorPlatformDtoList);
        //根据数量调整高度
        int listViewHeight;
        // Up to five cells, meaning four or fewer platforms plus the add cell, use the y140
        // height. Six or more cells use y240.
        if (tmpMonitorPlatformDtoList.size() <= 5)
            listViewHeight = (int) context.getResources().getDimension(R.dimen.y140);
        else
            listViewHeight = (int) context.getResources().getDimension(R.dimen.y240);
        // Changing the height of the existing LayoutParams and setting them again makes the grid
        // lay out at the new size.
        ViewGroup.LayoutParams layoutParams = gvChose.getLayoutParams();
        layoutParams.height = listViewHeight;
        gvChose.setLayoutParams(layoutParams);
        gvChose.invalidate();
        clickAddIndex = tmpShowCount;

        // The DTO strings are parsed to ints for the sliders. These calls do not run the range
        // listeners' write-back, because those check isTouched().
        priceSliderProfit.setStartingMinMax(NumberUtil.StringconvertToInt(productChoseConfigerDto.getAnnualRevenueRateStart()),
                NumberUtil.StringconvertToInt(productChoseConfigerDto.getAnnualRevenueRateEnd()));
        priceSliderTime.setStartingMinMax(NumberUtil.StringconvertToInt(productChoseConfigerDto.getLoanLifeByMontStart()),
                NumberUtil.StringconvertToInt(productChoseConfigerDto.getLoanLifeByMontEnd()));

        //初始化选择框
        edtTimeMin.setText(productChoseConfigerDto.getLoanLifeByMontStart());
        // The fields receive the DTO strings unchanged, so they match what judgeIsHaveNew
        // compares.
        edtTimeMax.setText(productChoseConfigerDto.getLoanLifeByMontEnd());
        edtProfitMin.setText(productChoseConfigerDto.getAnnualRevenueRateStart());
        edtProfitMax.setText(productChoseConfigerDto.getAnnualRevenueRateEnd());

        //更新活期按钮
        if (productChoseConfigerDto.isHaveCurrentProduct())
            smoothChoseHuoqi.setChecked(true, false);
        else
            smoothChoseHuoqi.setChecked(false, false);
    }


    /**
     * Only the platform list is checked. The yield and month ranges are not validated here.
     */
    public boolean validate() {
        boolean valid = true;
        // An empty list shows a warning toast and returns false.
        if (productChoseConfigerDto.getPlatformIdList().size() <= 0) {
            ToastUtil.getInstance().showWarning(context, "请至少选择一个平台");
            valid = false;
        }
        return valid;
    }

    /**
     * Copies the two text fields into the DTO and then updates the markers and the slider handles.
     */
    private void updatePriceSliderProfit() {
        productChoseConfigerDto.setAnnualRevenueRateStart(edtProfitMin.getText().toString());
        productChoseConfigerDto.setAnnualRevenueRateEnd(edtProfitMax.getText().toString());
        initSliderProfitPoint(NumberUtil.StringconvertToInt(productChoseConfigerDto.getAnnualRevenueRateStart()),
                NumberUtil.StringconvertToInt(productChoseConfigerDto.getAnnualRevenueRateEnd()));
        // Setting the handles without a callback keeps the range listener from writing the values
        // back into the fields.
        priceSliderProfit.setSelectedMinWithoutCallBack(NumberUtil.StringconvertToInt(productChoseConfigerDto.getAnnualRevenueRateStart()));
        priceSliderProfit.setSelectedMaxWithoutCallBack(NumberUtil.StringconvertToInt(productChoseConfigerDto.getAnnualRevenueRateEnd()));
        priceSliderProfit.invalidate();
    }

    private void updatePriceSliderTime() {
        productChoseConfigerDto.setLoanLifeByMontStart(edtTimeMin.getText().toString());
        productChoseConfigerDto.setLoanLifeByMontEnd(edtTimeMax.getText().toString());
        initSliderTimePoint(NumberUtil.StringconvertToInt(productChoseConfigerDto.getLoanLifeByMontStart()),
                NumberUtil.StringconvertToInt(productChoseConfigerDto.getLoanLifeByMontEnd()));
        priceSliderTime.setSelectedMinWithoutCallBack(NumberUtil.StringconvertToInt(productChoseConfigerDto.getLoanLifeByMontStart()));
        priceSliderTime.setSelectedMaxWithoutCallBack(NumberUtil.StringconvertToInt(productChoseConfigerDto.getLoanLifeByMontEnd()));
        priceSliderTime.invalidate();
    }

    /**
     * Clamps the field touched last against its partner and then pushes both values to the DTO and
     * slider. It runs on every dispatched touch for as long as a field is recorded.
     */
    private void updateChoseConfigRange() {
        //更新界面的 滑动条
        if (lastClickViewIndex != -1) {
            switch (lastClickViewIndex) {
                case TAG_EDTPROFIT_MIN:
                    // A minimum at or above the maximum is reset to the maximum. For example, min
                    // 20 with max 15 becomes 15.
                    if (NumberUtil.StringconvertToInt(edtProfitMin.getText().toString()) >= NumberUtil.StringconvertToInt(edtProfitMax.getText().toString()))
                        edtProfitMin.setText((NumberUtil.StringconvertToInt(edtProfitMax.getText().toString())) + "");
                    updatePriceSliderProfit();
                    break;
                case TAG_EDTPROFIT_MAX:
                    // A maximum above 30 is cut to 30 first, and then raised to the minimum if it
                    // is below it. For example, max 40 becomes 30, and max 3 with min 8 becomes 8.
                    if (NumberUtil.StringconvertToInt(edtProfitMax.getText().toString()) > 30)
                        edtProfitMax.setText("30");
                    if (NumberUtil.StringconvertToInt(edtProfitMax.getText().toString()) < NumberUtil.StringconvertToInt(edtProfitMin.getText().toString()))
                        edtProfitMax.setText((NumberUtil.StringconvertToInt(edtProfitMin.getText().toString())) + "");
                    updatePriceSliderProfit();
                    break;
                case TAG_EDTTIME_MIN:
                    if (NumberUtil.StringconvertToInt(edtTimeMin.getText().toString()) >= NumberUtil.StringconvertToInt(edtTimeMax.getText().toString()))
                        edtTimeMin.setText((NumberUtil.StringconvertToInt(edtTimeMax.getText().toString())) + "");
                    updatePriceSliderTime();
                    break;
                case TAG_EDTTIME_MAX:
                    // Same rule on the term range with a cap of 48. For example, max 60 becomes
                    // 48.
                    if (NumberUtil.StringconvertToInt(edtTimeMax.getText().toString()) > 48)
                        edtTimeMax.setText("48");
                    if (NumberUtil.StringconvertToInt(edtTimeMax.getText().toString()) < NumberUtil.StringconvertToInt(edtTimeMin.getText().toString()))
                        edtTimeMax.setText((NumberUtil.StringconvertToInt(edtTimeMin.getText().toString())) + "");
                    updatePriceSliderTime();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 当粘贴或手输的时候   没有触发ontouch事件  导致edt更改值的时候   没有更新滑动条
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs before every dispatched event, so typed or pasted values reach the sliders on the
        // next touch anywhere on the screen.
        updateChoseConfigRange();

        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            isExecuteMouseUp = false;
        }

        // On a tap, as opposed to the end of a drag, the keyboard is hidden when the touch falls
        // outside all four fields.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            if (isExecuteMouseUp && isShouldHideKeyboard(ev))
                XGUtils.hideSoftInputFromWindow(this, edtProfitMin);
            else
                isExecuteMouseUp = true;
        }

        // The event is always passed on, so the clamping and keyboard handling never consume a
        // touch.
        return super.dispatchTouchEvent(ev);
    }


    /**
     * 判断手指的点击是否要隐藏键盘
     */
    private boolean isShouldHideKeyboard(MotionEvent event) {
        // Returns true only when no field contains the touch point.
        boolean res = false;
        int[] location = {0, 0};
        int cnt = 0;

        // The loop bound of 4 matches the length of this array.
        EditText[] edts = new EditText[]{edtProfitMin, edtProfitMax, edtTimeMin, edtTimeMax};
        for (int i = 0; i < 4; i++) {
            EditText edt = edts[i];
            // The same location array is reused for each field, and each call overwrites it with
            // that field's position in the window.
            edt.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + edt.getHeight();
            int right = left + edt.getWidth();
            // The bounds are strict, so a touch exactly on a field's edge counts as outside and
            // will hide the keyboard.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                cnt++;
            }
        }
        // A count above zero means the touch landed inside a field, so the keyboard stays open.
        if (cnt > 0) {
            res = false;
        } else {
            res = true;
        }

        return res;
    }
}
