/*
 * Draws a line chart of up to seven values, either annual revenue rate or turnover depending on
 * the type passed to updateData, over a translucent filled area, with a vertical guide line and a
 * date label for each point and a ring on the selected point. updateData stores the list, fixes
 * the Y range from the first seven entries and selects the last entry. onMeasure takes the view
 * size, and each draw recomputes the X step before painting background, line and points in that
 * order. A tap picks the point whose column the touch falls in, notifies the listeners and
 * redraws, while SelectedNextPoint and SelectedPrePoint move the selection without notifying
 * anyone.
 */
package com.weldato.xgassistant.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.jiajixin.nuwa.Hack;

import com.weldato.xgassistant.interfacecallback.ISelectedIndex;
import com.weldato.xgassistant.model.response.PlatformChartDataDto;
import com.weldato.xgassistant.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 平台成交量/收益率折线图
 */
public class MarketPlatformLineChart extends View {

    private static final String TAG = "MarketPlatformLineChart";

    /**
     * 左右上下边界
     */
    private float leftMargin = 23;
    private float topMargin = 22;
    private float rightMargin = 23;
    private float bottomMargin = 40;

    /**
     * Horizontal distance between adjacent points, recomputed on every draw once data exists; it
     * stays at 1 until then, and GetIndexByXPos divides by it.
     */
    private float xScale = 1;
    /**
     * viewHeight and viewWidth are set from the measure specs in onMeasure; the defaults of 1 only
     * apply if drawing happens before measuring.
     */
    private float viewHeight = 1;
    private float viewWidth = 1;

    /**
     * Extra left shift added to leftMargin in every x position and in the touch mapping; at zero
     * the first point sits at x = 23.
     */
    private float xOffset = 0;
    /**
     * Static, so one value is shared by every instance of this chart: the last updateData call on
     * any instance decides whether all of them plot rate or turnover.
     */
    private static int CurrentType = 0;

    /**
     * Y轴的最大值与最小值
     */
    private double yMaxValue = 0;
    private double yMinValue = 0;
    /**
     * 当前选中的收益点
     */
    private int selectedIndex = 0;

    private final int SHICHANG_DIALOG_TURNOVER = 1;
    private final int SHICHANG_DIALOG_PROFIT = 2;
    /**
     * 坐标的画笔
     */
    private Paint coordinatesPaint;
    /**
     * 坐标刻度画笔
     */
    private Paint xyLablesTextPaint;
    /**
     * 收益的画笔
     */
    private Paint profitLinePaint;
    /**
     * 背景的画笔
     */
    private Paint backgroudPaint;
    /**
     * 外侧点画笔
     */
    private Paint outProfitPointPaint;
    /**
     * 内侧点画笔
     */
    private Paint middleProfitPointPaint;
    /**
     * 最内点画笔
     */
    private Paint inProfitPointPaint;

    /**
     * 收益点的集合
     */
    private List<PlatformChartDataDto> platformChartDataDtoList;

    /**
     * Single listener called on each tap and on each accepted updateData; exceptions it throws are
     * not caught.
     */
    private ISelectedIndex selectedIndexListener;

    /**
     * Listeners added through register, called after selectedIndexListener on taps only.
     */
    private List<ISelectedIndex> selectedIndexList;

    /**
     * 设置选中后通知
     *
     * @param selectedIndexListener
     */
    public void setSelectedIndexListener(ISelectedIndex selectedIndexListener) {
        this.selectedIndexListener = selectedIndexListener;
    }

    /**
     * 赋值数据并计算Y轴范围
     *
     * @param platformChartDataDtoList
     */
    public void updateData(List<PlatformChartDataDto> platformChartDataDtoList, int type) {
        // Null or empty input is ignored, so the previous data, Y range and selection stay in
        // place.
        if (platformChartDataDtoList != null && platformChartDataDtoList.size() > 0) {
            this.platformChartDataDtoList = platformChartDataDtoList;
            CurrentType = type;

            // The draw methods compare against SHICHANG_DIALOG_PROFIT too. Any other type scales the
            // Y axis by turnover.
            if (CurrentType == SHICHANG_DIALOG_PROFIT) {
                calculateMaxAndMinRate();
            } else {
                calculateMaxAndMinTurnover();
            }
            // Selection starts at the last entry of the list.
            selectedIndex = this.platformChartDataDtoList.size() - 1;

            // Only the single listener hears about this reset, since registered listeners are told
            // only on taps. No redraw is requested here, so the new data appears on the next draw
            // pass.
            if (selectedIndexListener != null) {
                selectedIndexListener.onSelectedIndex(selectedIndex);
            }
        }
    }

    /**
     * 注册
     *
     * @param selectedIndexListener
     */
    public void register(ISelectedIndex selectedIndexListener) {
        // Every constructor creates selectedIndexList through init(), so this works on any chart.
        this.selectedIndexList.add(selectedIndexListener);
    }

    public MarketPlatformLineChart(Context context) {
        super(context);
        init();
        Class<Hack> cls = Hack.class;
    }

    public MarketPlatformLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * 创建画笔和列表
     */
    private void init() {
        // Every constructor calls this to create the paints and lists.
        coordinatesPaint = new Paint();
        coordinatesPaint.setAntiAlias(true);
        coordinatesPaint.setColor(Color.parseColor("#cbcbcb"));

        xyLablesTextPaint = new Paint();
        xyLablesTextPaint.setAntiAlias(true);
        xyLablesTextPaint.setColor(Color.parseColor("#ADADAD"));
        xyLablesTextPaint.setTextSize(20.0f);
        // Centered alignment puts the middle of each date label on its point's x position.
        xyLablesTextPaint.setTextAlign(Paint.Align.CENTER);

        profitLinePaint = new Paint();
        profitLinePaint.setAntiAlias(true);
        profitLinePaint.setColor(Color.parseColor("#FA5B57"));
        profitLinePaint.setStrokeWidth(3);
        profitLinePaint.setStyle(Paint.Style.STROKE);

        backgroudPaint = new Paint();
        backgroudPaint.setAntiAlias(true);
        // The 0x30 alpha byte makes the area fill translucent, so the guide lines drawn before it
        // stay visible through it.
        backgroudPaint.setColor(Color.parseColor("#30ED3F41"));
        backgroudPaint.setStyle(Paint.Style.FILL);

        // This white paint draws the radius-12 disc under the red radius-8 disc, and together they
        // form the ring around the selected point.
        outProfitPointPaint = new Paint();
        outProfitPointPaint.setAntiAlias(true);
        outProfitPointPaint.setColor(Color.parseColor("#FFFFFF"));
        outProfitPointPaint.setStrokeWidth(3);

        middleProfitPointPaint = new Paint();
        middleProfitPointPaint.setAntiAlias(true);
        middleProfitPointPaint.setColor(Color.parseColor("#ED3F40"));

        inProfitPointPaint = new Paint();
        inProfitPointPaint.setAntiAlias(true);
        inProfitPointPaint.setColor(Color.parseColor("#E8E5EC"));
        // Empty lists instead of null let draw and register run before any data arrives.
        platformChartDataDtoList = new ArrayList<PlatformChartDataDto>();
        selectedIndexList = new ArrayList<ISelectedIndex>();
        Class<Hack> cls = Hack.class;
    }

    public MarketPlatformLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
        Class<Hack> cls = Hack.class;
    }

    @Override
    public void draw(Canvas canvas) {
        // calcXscale must run first because every drawing pass uses xScale; the line is then
        // stroked over the background, and the points and labels go on top.
        super.draw(canvas);
        /** 计算X轴 **/
        calcXscale();
        /** 画背景 **/
        drawBackground(canvas);
        /** 画收益 **/
        drawProfitLine(canvas);
        /** 画收益点 **/
        drawProfitPoint(canvas);
    }

    /**
     * 计算坐标长度
     */
    private void calcXscale() {
        // Without data xScale keeps its previous value.
        if (platformChartDataDtoList != null && platformChartDataDtoList.size() > 0) {
            // The usable width is split into 6.1 steps whatever the point count, so seven points
            // span six steps and leave a tenth of a step spare on the right. For example, width
            // 400 gives (400 - 23 - 0 - 23) * 10 / 61 = 3540 / 61, about 58.03, putting the
            // seventh point at 23 + 6 * 58.03, about 371.2, inside the right edge at 377.
            xScale = (viewWidth - leftMargin - xOffset - rightMargin) * 10 / 61;
        }
    }

    /**
     * 计算最大和最小收益率
     */
    private void calculateMaxAndMinRate() {

        // 最多取前7个数据点
        if (platformChartDataDtoList != null && platformChartDataDtoList.size() > 0) {
            // Both bounds start from the first entry, so the scan needs no sentinel values.
            yMaxValue = platformChartDataDtoList.get(0).getYesAnnualRevenueRate();
            yMinValue = platformChartDataDtoList.get(0).getYesAnnualRevenueRate();
            for (int i = 1; i < platformChartDataDtoList.size(); i++) {
                if (i >= 7) {
                    break;
                }
                if (yMaxValue < platformChartDataDtoList.get(i).getYesAnnualRevenueRate()) {
                    yMaxValue = platformChartDataDtoList.get(i).getYesAnnualRevenueRate();
                }
                if (yMinValue > platformChartDataDtoList.get(i).getYesAnnualRevenueRate()) {
                    yMinValue = platformChartDataDtoList.get(i).getYesAnnualRevenueRate();
                }
            }

                    /* 在最大值和最小值之间扩展5%的空间 */
            double increaseValue = (yMaxValue - yMinValue) * 0.05;
            // For example, rates between 4 and 8 give an increase of 0.2 and a range of 3.8 to
            // 8.2, so no point touches the top or bottom of the plot. Equal values give a zero
            // range, which GetYPosByValue handles.
            yMaxValue = yMaxValue + increaseValue;
            yMinValue = yMinValue - increaseValue;
        }
    }

    /**
     * 计算最大和最小成交量
     */
    private void calculateMaxAndMinTurnover() {
        // 最多取前7个数据点
        if (platformChartDataDtoList != null && platformChartDataDtoList.size() > 0) {
            // Same scan as calculateMaxAndMinRate but over getYesTurnover, also capped at the
            // first seven entries.
            yMaxValue = platformChartDataDtoList.get(0).getYesTurnover();
            yMinValue = platformChartDataDtoList.get(0).getYesTurnover();
            for (int i = 1; i < platformChartDataDtoList.size(); i++) {

                if (i >= 7) {
                    break;
                }
                if (yMaxValue < platformChartDataDtoList.get(i).getYesTurnover()) {
                    yMaxValue = platformChartDataDtoList.get(i).getYesTurnover();
                }
                if (yMinValue > platformChartDataDtoList.get(i).getYesTurnover()) {
                    yMinValue = platformChartDataDtoList.get(i).getYesTurnover();
                }
            }

                    /* 在最大值和最小值之间扩展5%的空间 */
            double increaseValue = (yMaxValue - yMinValue) * 0.05;
            yMaxValue = yMaxValue + increaseValue;
            yMinValue = yMinValue - increaseValue;
        }
    }

    /**
     * 计算View的高和宽
     *
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    private void calcViewSize(int widthMeasureSpec, int heightMeasureSpec) {
        // getSize ignores the spec mode, so under wrap_content the view takes the full size the
        // parent offers.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
    }

    /**
     * 通过X坐标获得在X轴上的索引值
     *
     * @param xPos
     * @return
     */
    private int GetIndexByXPos(float xPos) {
        // Truncation toward zero picks the point at or left of the touch: with xScale about 58.03,
        // x = 135 gives 112 / 58.03, about 1.93, hence index 1 even though point 2 at about 139 is
        // nearer. Values outside the data are clamped in onTouchEvent.
        return (int) ((xPos - leftMargin - xOffset) / xScale);
    }

    /**
     * 通过Y值获得Y的坐标
     *
     * @param yValue
     * @return
     */
    private float GetYPosByValue(double yValue) {
        // This maps yMaxValue to topMargin and yMinValue to viewHeight - bottomMargin. It goes
        // through a String. A zero range places every value in the vertical middle of the chart.
        if (yMaxValue == yMinValue) {
            return topMargin + (viewHeight - topMargin - bottomMargin) / 2;
        }
        // With viewHeight 300 the plot height is 300 - 22 - 40 = 238, so a value of 6 in the range
        // 3.8 to 8.2 lands at (8.2 - 6) / 4.4 * 238 + 22 = 141.
        String temp = ((yMaxValue - yValue) / (yMaxValue - yMinValue) * (viewHeight - topMargin - bottomMargin) + topMargin) + "";
        return Float.valueOf(temp);
    }

    /**
     * 画收益
     *
     * @param canvas
     */
    private void drawProfitLine(Canvas canvas) {
        // A line needs two points, so a single entry gets no line, only its guide line, label and
        // selection ring.
        if (platformChartDataDtoList != null && platformChartDataDtoList.size() > 1) {
            Path profitLinePath = new Path();
            for (int i = 0; i < platformChartDataDtoList.size(); i++) {
                if (i >= 7) {
                    break;
                }
                double tmpValue = 0.00;
                // Each drawing pass picks the plotted field by the same test as updateData, so the
                // drawn values match the Y range.
                if (CurrentType == SHICHANG_DIALOG_PROFIT) {
                    tmpValue = platformChartDataDtoList.get(i).getYesAnnualRevenueRate();
                } else {
                    tmpValue = platformChartDataDtoList.get(i).getYesTurnover();
                }
                if (i == 0) {
                    profitLinePath.moveTo(leftMargin + xOffset + xScale * i, GetYPosByValue(tmpValue));
                } else {
                    profitLinePath.lineTo(leftMargin + xOffset + xScale * i, GetYPosByValue(tmpValue));
                }
            }
            canvas.drawPath(profitLinePath, profitLinePaint);
        }
    }

    /**
     * 画背景
     *
     * @param canvas
     */
    private void drawBackground(Canvas canvas) {
        // A single entry still gets its guide line here.
        if (platformChartDataDtoList != null && platformChartDataDtoList.size() >= 1) {
            Path backgoundPath = new Path();
            // 最多取前7个数据点
            for (int i = 0; i < platformChartDataDtoList.size(); i++) {
                if (i >= 7) {
                    break;
                }

                double tmpValue = 0.00;
                if (CurrentType == SHICHANG_DIALOG_PROFIT) {
                    tmpValue = platformChartDataDtoList.get(i).getYesAnnualRevenueRate();
                } else {
                    tmpValue = platformChartDataDtoList.get(i).getYesTurnover();
                }
                float xPos = leftMargin + xOffset + xScale * i;
                if (i == 0) {
                    backgoundPath.moveTo(xPos, GetYPosByValue(tmpValue));
                } else {
                    backgoundPath.lineTo(xPos, GetYPosByValue(tmpValue));
                }

                // The guide runs from the top of the view down to the plot baseline and is drawn
                // before the fill path, so the fill lies over it.
                canvas.drawLine(xPos, 0, xPos, viewHeight - bottomMargin, coordinatesPaint);
            }
            // These two segments drop to the baseline at viewHeight - bottomMargin and run back to
            // the first x; the fill style closes the shape back to the first point.
            backgoundPath.lineTo(leftMargin + xOffset + xScale * (platformChartDataDtoList.size() - 1), viewHeight - bottomMargin);
            backgoundPath.lineTo(leftMargin + xOffset + 0 * xScale, viewHeight - bottomMargin);
            canvas.drawPath(backgoundPath, backgroudPaint);
        }
    }

    /**
     * 画收益点
     *
     * @param canvas
     */
    private void drawProfitPoint(Canvas canvas) {
        if (platformChartDataDtoList != null && platformChartDataDtoList.size() > 0) {
            // 最多取前7个数据点
            for (int i = 0; i < platformChartDataDtoList.size(); i++) {
                if (i >= 7) {
                    break;
                }
                double tmpValue = 0.00;
                if (CurrentType == SHICHANG_DIALOG_PROFIT) {
                    tmpValue = platformChartDataDtoList.get(i).getYesAnnualRevenueRate();
                } else {
                    tmpValue = platformChartDataDtoList.get(i).getYesTurnover();
                }
                float xPos = 0f;
                if (i == 0) {
                    xPos = leftMargin + xOffset + xScale * i;
                } else {
                    xPos = leftMargin + xOffset + xScale * i;
                }
                if (selectedIndex == i) {
                    // The white circle goes down first and the smaller red one on top, leaving a
                    // white ring 4 pixels wide.
                    canvas.drawCircle(xPos, GetYPosByValue(tmpValue), 12, outProfitPointPaint);
                    canvas.drawCircle(xPos, GetYPosByValue(tmpValue), 8, middleProfitPointPaint);
                }
                String dateValue = DateUtil.stringYMDToYR(platformChartDataDtoList.get(i).getSettlementDate());

                // With bottomMargin 40 the label baseline lands at viewHeight, the bottom edge of
                // the view, 40 below the plot baseline.
                canvas.drawText(dateValue, xPos, viewHeight - bottomMargin + 40, xyLablesTextPaint);
            }
        }
    }

    /**
     * 选中下一个点
     */
    public void SelectedNextPoint() {
        // Moves without notifying any listener; postInvalidate schedules the redraw and may be
        // called off the UI thread.
        if (selectedIndex + 1 < platformChartDataDtoList.size()) {
            selectedIndex++;
            postInvalidate();
        }
    }

    /**
     * 选中上一个点
     */
    public void SelectedPrePoint() {
        // Stops at index 0; like SelectedNextPoint it only redraws.
        if (selectedIndex - 1 >= 0) {
            selectedIndex--;
            postInvalidate();
        }
    }

    /**
     * 获得选中点的索引
     *
     * @return
     */
    public int GetSelectIndex() {
        return selectedIndex;
    }

    /**
     * 获得X轴的比例尺
     *
     * @return
     */
    public float GetXScale() {
        // Returns the step from the last draw that had data, or 1 before the first one.
        return xScale;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        calcViewSize(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only ACTION_DOWN changes the selection; moves and lifts are consumed without
                // effect.
                selectedIndex = GetIndexByXPos(event.getX());
                if (selectedIndex < 0) {
                    selectedIndex = 0;
                } else if (selectedIndex >= platformChartDataDtoList.size()) {
                    selectedIndex = platformChartDataDtoList.size() - 1;
                }
                if (selectedIndexListener != null) {
                    selectedIndexListener.onSelectedIndex(selectedIndex);
                }
                // Each registered listener runs in its own try, so one failing listener does not
                // stop the rest.
                for (ISelectedIndex listener : selectedIndexList) {
                    try {
                        listener.onSelectedIndex(selectedIndex);
                    } catch (Exception e) {
                        // 忽略监听器抛出的异常
                    }
                }
                postInvalidate();
                break;
            default:
                break;
        }
        // Returning true for every action keeps the rest of the gesture coming to this view.
        return true;
    }
}
