/*
 * Custom View that draws a column per month of recovered capital and lets the user select a
 * column. updateData stores the list, rescales the y range and marks the first non-history entry
 * as both the current month and the selection. It then asks for a new layout and a redraw.
 * onMeasure fits seven column slots into the parent width, and the view grows wider when there are
 * more entries. A tap picks the column under the finger and notifies registered ISelectedIndex
 * callbacks. SelectedNextColumn and SelectedPreColumn step the selection without notifying anyone.
 * The paint for each column depends on where it sits relative to the current month and the
 * selection.
 */
package com.weldato.xgassistant.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.weldato.xgassistant.common.type.ProductType;
import com.weldato.xgassistant.dto.myproduct.MyProductRecoverChartDto;
import com.weldato.xgassistant.interfacecallback.ISelectedIndex;
import com.weldato.xgassistant.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class AssetReclaimView extends View {

    private final static String TAG = "AssetReclaimView";

    /**
     * Pixel margins around the plot area. Gridlines, bars and labels are all placed relative to
     * them.
     */
    private float leftMargin = 30;
    private float topMargin = 60;
    private float rightMargin = 30;
    private float bottomMargin = 60;
    /**
     * This is the width of one column slot, and onMeasure recomputes it. A bar is xScale -
     * 2*xHalfIntevel wide.
     */
    private float xScale = 68;
    /**
     * These start at 1 and are replaced by the measured size in onMeasure.
     */
    private float viewHeight = 1;
    private float viewWidth = 1;
    private float xHalfIntevel = 15;
    /**
     * calculateMaxAndMinValue keeps the minimum at 0, so bars always rise from the bottom margin.
     */
    private float yMaxValue = 0;
    private float yMinValue = 0;
    private int selectedIndex = 0;
    /**
     * This is the index of the first entry that is not history. If every entry is history, it
     * keeps its earlier value.
     */
    private int currMonthIndex = 0;
    private Paint coordinatesPaint;
    private Paint xyLablesTextPaint; //坐标轴标签

    private Paint historySelectedColumnPaint;
    private Paint historyUnSelectedColumnPaint;
    private Paint baobaoSelectedColumnPaint;
    private Paint wangdaiSelectedColumnPaint;
    private Paint wangdaiUnSelectedColumnPaint;
    private Paint baobaoUnSelectedColumnPaint1;
    private Paint baobaoUnSelectedColumnPaint2;
    private Paint baobaoUnSelectedColumnPaint3;
    private Paint baobaoUnSelectedColumnPaint4;
    private Paint baobaoUnSelectedColumnPaint5;

    /**
     * updateData replaces this with the caller's list reference, and only when that list is
     * non-empty.
     */
    private List<MyProductRecoverChartDto> myProductRecoverChartList;

    /**
     * The touch handler notifies these in order of registration.
     */
    private List<ISelectedIndex> selectedIndexList; //选中 回调 渠道列表

    public AssetReclaimView(Context context) {
        super(context);
        init();
    }

    public AssetReclaimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Every constructor creates the paints and lists here. The drawing and touch code relies on
     * them being non-null.
     */
    private void init() {
        coordinatesPaint = new Paint();
        coordinatesPaint.setAntiAlias(true);
        coordinatesPaint.setColor(Color.parseColor("#ADADAD"));

        xyLablesTextPaint = new Paint();
        xyLablesTextPaint.setAntiAlias(true);
        xyLablesTextPaint.setColor(Color.parseColor("#ADADAD"));
        xyLablesTextPaint.setTextSize(24);

        historySelectedColumnPaint = new Paint();
        historySelectedColumnPaint.setAntiAlias(true);
        historySelectedColumnPaint.setColor(Color.parseColor("#666666"));
        historySelectedColumnPaint.setStyle(Paint.Style.FILL);

        historyUnSelectedColumnPaint = new Paint();
        historyUnSelectedColumnPaint.setAntiAlias(true);
        historyUnSelectedColumnPaint.setColor(Color.parseColor("#AAAAAA"));
        historyUnSelectedColumnPaint.setStyle(Paint.Style.FILL);

        baobaoSelectedColumnPaint = new Paint();
        baobaoSelectedColumnPaint.setAntiAlias(true);
        baobaoSelectedColumnPaint.setColor(Color.parseColor("#ED3F41"));
        baobaoSelectedColumnPaint.setStyle(Paint.Style.FILL);

        wangdaiSelectedColumnPaint = new Paint();
        wangdaiSelectedColumnPaint.setAntiAlias(true);
        wangdaiSelectedColumnPaint.setColor(Color.parseColor("#F8B2B4"));
        wangdaiSelectedColumnPaint.setStyle(Paint.Style.FILL);

        wangdaiUnSelectedColumnPaint = new Paint();
        wangdaiUnSelectedColumnPaint.setAntiAlias(true);
        wangdaiUnSelectedColumnPaint.setColor(Color.parseColor("#F7F7F9"));
        wangdaiUnSelectedColumnPaint.setStyle(Paint.Style.FILL);

        baobaoUnSelectedColumnPaint1 = new Paint();
        baobaoUnSelectedColumnPaint1.setAntiAlias(true);
        baobaoUnSelectedColumnPaint1.setColor(Color.parseColor("#F96E73"));
        baobaoUnSelectedColumnPaint1.setStyle(Paint.Style.FILL);

        baobaoUnSelectedColumnPaint2 = new Paint();
        baobaoUnSelectedColumnPaint2.setAntiAlias(true);
        baobaoUnSelectedColumnPaint2.setColor(Color.parseColor("#F88185"));
        baobaoUnSelectedColumnPaint2.setStyle(Paint.Style.FILL);

        baobaoUnSelectedColumnPaint3 = new Paint();
        baobaoUnSelectedColumnPaint3.setAntiAlias(true);
        baobaoUnSelectedColumnPaint3.setColor(Color.parseColor("#F89598"));
        baobaoUnSelectedColumnPaint3.setStyle(Paint.Style.FILL);

        baobaoUnSelectedColumnPaint4 = new Paint();
        baobaoUnSelectedColumnPaint4.setAntiAlias(true);
        baobaoUnSelectedColumnPaint4.setColor(Color.parseColor("#F8A3A8"));
        baobaoUnSelectedColumnPaint4.setStyle(Paint.Style.FILL);

        baobaoUnSelectedColumnPaint5 = new Paint();
        baobaoUnSelectedColumnPaint5.setAntiAlias(true);
        baobaoUnSelectedColumnPaint5.setColor(Color.parseColor("#F7B5B7"));
        baobaoUnSelectedColumnPaint5.setStyle(Paint.Style.FILL);

        myProductRecoverChartList = new ArrayList<>();

        selectedIndexList = new ArrayList<>();
    }

    public AssetReclaimView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    //更新数据
    public void updateData(List<MyProductRecoverChartDto> list) {
        if (list != null && list.size() > 0) {
            myProductRecoverChartList = list;
            calculateMaxAndMinValue();
            calcCurrMonthIndex();
            // The width follows the column count, so the view is measured and drawn again.
            requestLayout();
            invalidate();
        }
    }

    /**
     * A callback registered twice is notified twice per tap.
     */
    public void register(ISelectedIndex selectedIndex) {
        selectedIndexList.add(selectedIndex);
    }

    //绘图
    @Override
    public void draw(Canvas canvas) {
        drawCoordinates(canvas);
        drawColumnRecover(canvas);
    }

    /***
     * 自适应坐标轴最大值和最小值
     */
    private void calculateMaxAndMinValue() {

        if (myProductRecoverChartList != null && myProductRecoverChartList.size() > 0) {
            yMaxValue = 0;
            yMinValue = 0;

            for (int i = 0; i < myProductRecoverChartList.size(); i++) {
                double tempValue = myProductRecoverChartList.get(i).getCreditRecoveryCaptial() + myProductRecoverChartList.get(i).getMonetaryRecoveryCaptial();
                if (yMaxValue < (float) tempValue) {
                    yMaxValue = (float) tempValue;
                }
            }

            double increase = (yMaxValue - yMinValue) * 0.05;
            yMaxValue = (float) (yMaxValue + increase);
            if (yMaxValue == yMinValue) {
                yMaxValue = 1;
            }

        } else {
            yMaxValue = 1;
            yMinValue = 0;
        }

    }

    /***
     * 根据父控件传入的参数自适应尺寸
     */
    private void calcViewSize(int widthMeasureSpec, int heightMeasureSpec) {

        // For example, a parent width of 700 gives xScale = 100. With 10 entries that makes 1000 +
        // 30 = 1030, which is wider than 700, so the view is 1030 wide and can scroll inside its
        // parent. The height is always the spec size, whatever the spec mode.
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        clacXscale(parentWidth);

        int tempWidth = (int) (myProductRecoverChartList.size() * xScale + 2 * xHalfIntevel);

        if (parentWidth < tempWidth) {
            viewWidth = tempWidth;
        } else {
            viewWidth = parentWidth;
        }

        viewHeight = MeasureSpec.getSize(heightMeasureSpec);

    }

    /***
     * 重新规划xScale的大小
     */
    private void clacXscale(int parentWidth) {
        // Seven column slots span the parent width.
        xScale = parentWidth / 7f;
    }

    /***
     * 根据是否历史数据判断当前月的索引号
     */
    private void calcCurrMonthIndex() {
        // Only the first non-history entry is used. Later ones are skipped by the break.
        for (int i = 0; i < myProductRecoverChartList.size(); i++) {
            if (!myProductRecoverChartList.get(i).isIsHistory()) {
                currMonthIndex = i;
                selectedIndex = i;
                break;
            }
        }
    }

    //画坐标
    private void drawCoordinates(Canvas canvas) {

        // Draws 6 horizontal gridlines that split the plot into 5 bands. For example, with
        // viewHeight 420, perY = (420 - 60 - 60) / 5 = 60, so the lines fall at y = 60, 120, ...,
        // 360. Each line stops 7 px short of the right margin.
        int yLableNum = 5;
        float perY = (viewHeight - topMargin - bottomMargin) / yLableNum;

        for (int i = 0; i < yLableNum + 1; i++) {
            canvas.drawLine(leftMargin + xHalfIntevel, topMargin + i * perY, viewWidth - rightMargin - 7, topMargin + i * perY, coordinatesPaint);
        }
    }

    /**
     * 画收回柱形
     */
    private void drawColumnRecover(Canvas canvas) {

        // The first rectangle reaches the credit+monetary total and the second only the monetary
        // part. Both share the same left edge and baseline, so the part of the first that stays
        // visible above the second shows the credit share.
        for (int i = 0; i < myProductRecoverChartList.size(); i++) {
            float startX = leftMargin + xScale * i + xHalfIntevel; //每个柱形的开始点x坐标
            float productTypeRecover = (float) (myProductRecoverChartList.get(i).getCreditRecoveryCaptial() + myProductRecoverChartList.get(i).getMonetaryRecoveryCaptial());
            float productTypeRecover2 = (float) myProductRecoverChartList.get(i).getMonetaryRecoveryCaptial();//宝宝类的收回值
            //画第一个图
            canvas.drawRect(startX, GetYPosByValue(productTypeRecover), startX + xScale - xHalfIntevel * 2, viewHeight - bottomMargin, getRecoverColumnPaint(i, ProductType.WangDai));
            //在此基础上画第2个图（和第一个左上角对齐 重叠）
            canvas.drawRect(startX, GetYPosByValue(productTypeRecover2), startX + xScale - xHalfIntevel * 2, viewHeight - bottomMargin, getRecoverColumnPaint(i, ProductType.BaoBao));
            //画X坐标轴的月标签
            String xLabel = DateUtil.stringYMDToYF(DateUtil.dateToString(myProductRecoverChartList.get(i).getRecoverDate()));
            // The month label sits 7 px right of the bar's left edge and 40 px below the baseline.
            canvas.drawText(xLabel, startX + 7, viewHeight - bottomMargin + 40, xyLablesTextPaint);
        }
    }

    //获取收回柱形的画笔
    private Paint getRecoverColumnPaint(int index, int productType) {
        // For BaoBao, columns before the current month always get the history paint. From the
        // current month on, the selected column gets the strong red, and every other column gets a
        // shade chosen by its distance from the current month. Distances 0 to 3 map to paints 1 to
        // 4, and anything farther uses paint 5.
        if (productType == ProductType.BaoBao) { //宝宝
            if (index < currMonthIndex) {
                return historySelectedColumnPaint;
            } else {
                if (index == selectedIndex) {
                    return baobaoSelectedColumnPaint;
                } else {
                    if (index - currMonthIndex == 0) {
                        return baobaoUnSelectedColumnPaint1;
                    } else if (index - currMonthIndex == 1) {
                        return baobaoUnSelectedColumnPaint2;
                    } else if (index - currMonthIndex == 2) {
                        return baobaoUnSelectedColumnPaint3;
                    } else if (index - currMonthIndex == 3) {
                        return baobaoUnSelectedColumnPaint4;
                    } else {
                        return baobaoUnSelectedColumnPaint5;
                    }
                }
            }
        } else if (productType == ProductType.WangDai) { //网贷
            // For WangDai, only the selected state changes the paint, with a grey pair before the
            // current month and a pink pair from it onward.
            if (index < currMonthIndex) {
                if (index == selectedIndex) {
                    return historySelectedColumnPaint;
                } else {
                    return historyUnSelectedColumnPaint;
                }
            } else {
                if (index == selectedIndex) {
                    return wangdaiSelectedColumnPaint;
                } else {
                    return wangdaiUnSelectedColumnPaint;
                }
            }
        } else {
            return null;
        }
    }

    /***
     * 根据轴上xPos得到currentIndex
     */
    private int GetIndexByXPos(float xPos) {
        // This is the inverse of the startX formula, truncated toward zero. With leftMargin 30,
        // xHalfIntevel 15 and xScale 100, x=250 gives index 2. Touches left of the first slot
        // truncate to 0, and the index is kept within the list.
        int index = (int) ((xPos - leftMargin - xHalfIntevel) / xScale);
        // An empty list makes min give -1, and max then returns 0.
        return Math.max(0, Math.min(index, myProductRecoverChartList.size() - 1));
    }

    /**
     * 根据数值获得Y轴位置
     */
    private float GetYPosByValue(float value) {
        // Maps a value linearly onto the plot height. For example, with margins of 60, viewHeight
        // 420 and yMax 210, a value of 105 gives 60 + 0.5 * 300 = 210. A value of 0 lands on the
        // baseline at 360.
        return topMargin + ((yMaxValue - value) / (yMaxValue - yMinValue) * (viewHeight - topMargin - bottomMargin));
    }

    /**
     * 选中下一个柱形
     */
    public void SelectedNextColumn() {
        // The step stops at the last column and does not wrap. Unlike a tap, it notifies no
        // callbacks.
        if (selectedIndex + 1 < myProductRecoverChartList.size()) {
            selectedIndex++;
            postInvalidate();
        }
    }

    /**
     * 选中前一个柱形
     */
    public void SelectedPreColumn() {
        if (selectedIndex - 1 >= 0) {
            selectedIndex--;
            postInvalidate();
        }
    }

    /**
     * Together with leftMargin, these locate column i at leftMargin + xScale * i + xHalfIntevel.
     */
    public float getxScale() {
        return xScale;
    }

    public float getxHalfIntevel() {
        return xHalfIntevel;
    }

    public int getCurrMonthIndex() {
        return currMonthIndex;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measurement reads the current list size, which is why updateData must call requestLayout
        // and not only invalidate.
        calcViewSize(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Only ACTION_DOWN changes the selection, and moves or releases leave it
                // unchanged.
                selectedIndex = GetIndexByXPos(event.getX());

                for (ISelectedIndex item : selectedIndexList) {
                    // Each callback's exception is swallowed, so a failing callback does not stop
                    // the later ones or the redraw.
                    try {
                        item.onSelectedIndex(selectedIndex);
                    } catch (Exception e) {
                        //忽略回调中的异常
                    }
                }

                postInvalidate();
                break;
            default:
                break;
        }
        // Returning true consumes every event, so the rest of the gesture keeps coming to this
        // view.
        return true;
    }
}
