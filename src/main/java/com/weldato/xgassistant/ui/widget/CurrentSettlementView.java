/*
 * Draws a line chart of annual revenue rates from a list of settlement records, with a translucent
 * fill under the curve, six horizontal grid lines with value labels, a date under every second
 * point and a ringed marker on the selected point. updateData stores the list and computes a
 * padded vertical range. onMeasure records the view size, and each draw derives the horizontal
 * spacing from it before painting in layers. A touch-down maps its x position to a clamped index,
 * notifies the single listener and then every registered handler, and requests a redraw.
 * SelectedNextPoint and SelectedPrePoint step the selection within the list bounds.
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

import com.weldato.xgassistant.common.util.NumberUtil;
import com.weldato.xgassistant.interfacecallback.ISelectedIndex;
import com.weldato.xgassistant.model.response.CurrentProductSettlementDto;
import com.weldato.xgassistant.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class CurrentSettlementView extends View {
    private static final String TAG = "MonetarySettlementView";

    private float leftMargin = 23; // 左侧空出的位移
    private float topMargin = 22; // 顶侧空出的位移
    private float rightMargin = 23; // 右侧空出的位移
    private float bottomMargin = 40; // 底侧空出的位移
    /**
     * Stays 1 until calcXscale runs at draw time with data present.
     */
    private float xScale = 1; // x轴上相邻两点的间距
    private float viewHeight = 1; // view高度
    private float viewWidth = 1; // view宽度
    /**
     * The first point sits at leftMargin + xOffset, which is 81 with the defaults.
     */
    private float xOffset = 58; // 最左侧的点距离空出位移的偏移量
    /**
     * Both bounds stay 0 until updateData receives a non-empty list, then carry 5% padding on each
     * side.
     */
    private float yMaxValue = 0; // y轴的最大值
    private float yMinValue = 0; // y轴的最小值
    /**
     * Touch and the step methods keep this within 0..size-1, but updateData does not reset it.
     */
    private int selectedIndex = 0; // 点击的点的位置
    private Paint coordinatesPaint; // 绘制坐标的画笔
    private Paint xyLablesTextPaint; // 绘制坐标上的文字的画笔
    private Paint profitLinePaint; // 绘制每日收益曲线的画笔
    private Paint backgroudPaint; // 绘制背景的画笔
    private Paint outProfitPointPaint; // 绘制每日收益点的画笔（2个点，距离大的点）
    private Paint middleProfitPointPaint; // 绘制每日收益点的画笔（2个点，距离小的点）
    private Paint inProfitPointPaint;
    private List<CurrentProductSettlementDto> currentProductSettlementDtoList; // 货币基金收益数据
    private ISelectedIndex selectedIndexListener;
    /**
     * Handlers added through register, called after selectedIndexListener on each touch-down.
     */
    private List<ISelectedIndex> selectedIndexList;

    public CurrentSettlementView(Context context)
    {
        super(context);
        init();
    }

    public CurrentSettlementView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    private void init()
    {
        coordinatesPaint = new Paint();
        coordinatesPaint.setAntiAlias(true);
        coordinatesPaint.setColor(Color.parseColor("#cbcbcb"));

        xyLablesTextPaint = new Paint();
        xyLablesTextPaint.setAntiAlias(true);
        xyLablesTextPaint.setColor(Color.parseColor("#ADADAD"));
        xyLablesTextPaint.setTextSize(20);

        profitLinePaint = new Paint();
        profitLinePaint.setAntiAlias(true);
        profitLinePaint.setColor(Color.parseColor("#FA5B57"));
        profitLinePaint.setStrokeWidth(3);
        profitLinePaint.setStyle(Paint.Style.STROKE);

        backgroudPaint = new Paint();
        backgroudPaint.setAntiAlias(true);
        // The eight-digit form puts alpha first, so this fill is translucent.
        backgroudPaint.setColor(Color.parseColor("#30ED3F41"));
        backgroudPaint.setStyle(Paint.Style.FILL);

        // The selected point is a 12px circle in this white paint with an 8px red circle on top,
        // which reads as a ring.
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

        currentProductSettlementDtoList = new ArrayList<CurrentProductSettlementDto>();

        selectedIndexList = new ArrayList<ISelectedIndex>();
    }

    public CurrentSettlementView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setSelectedIndexListener(ISelectedIndex listener) {
        this.selectedIndexListener = listener;
    }

    /**
     * Null or empty input is ignored and the previous data is kept. Nothing here invalidates the
     * view, so new data shows at the next draw.
     */
    public void updateData(List<CurrentProductSettlementDto> currentProductSettlementDtoList) {
        if (currentProductSettlementDtoList != null && currentProductSettlementDtoList.size() > 0) {
            this.currentProductSettlementDtoList = currentProductSettlementDtoList;
            calculateMaxAndMinValue();
        }
    }

    /**
     * Duplicates are not filtered, so a handler registered twice is called twice per touch.
     */
    public void register(ISelectedIndex selectedIndexHandler) {
        selectedIndexList.add(selectedIndexHandler);
    }

    @Override
    public void draw(Canvas canvas)
    {
        // Order matters: xScale must be current before anything uses it, and the fill is painted
        // before the grid and the curve so both sit on top of it.
        super.draw(canvas);

        // 计算x轴定位的长度
        calcXscale();

        // 绘制y轴上的文字
        drawYLableText(canvas);

        // 绘制背景色
        drawBackground(canvas);

        // 先绘制y轴的坐标线
        drawCoordinates(canvas);

        // 绘制年化收益曲线
        drawProfitLine(canvas);

        // 绘制数据点
        drawProfitPoint(canvas);
    }

    /**
     * 计算x轴定位的长度
     *
     */
    private void calcXscale() {
        if (currentProductSettlementDtoList != null && currentProductSettlementDtoList.size() > 0) {
            // Example: width 1080 minus 23 + 58 + 23 leaves 976; with 9 points xScale = 976 / 8 =
            // 122. Math.max avoids dividing by zero when there is one point, which then gets the
            // full width as its step.
            xScale = (viewWidth - leftMargin - xOffset - rightMargin) / ((float) Math.max(currentProductSettlementDtoList.size() - 1, 1));
        }
    }

    /**
     * 计算y轴的最大和最小值
     *
     */
    private void calculateMaxAndMinValue() {
        if (currentProductSettlementDtoList != null && currentProductSettlementDtoList.size() > 0) {
            // Both bounds start from the first element so the loop can begin at index 1.
            yMaxValue = (float) currentProductSettlementDtoList.get(0).getAnnualRevenueRate();
            yMinValue = (float) currentProductSettlementDtoList.get(0).getAnnualRevenueRate();
            for (int i = 1; i < currentProductSettlementDtoList.size(); i++) {
                if (yMaxValue < currentProductSettlementDtoList.get(i).getAnnualRevenueRate()) {
                    yMaxValue = (float) currentProductSettlementDtoList.get(i).getAnnualRevenueRate();
                }
                if (yMinValue > currentProductSettlementDtoList.get(i).getAnnualRevenueRate()) {
                    yMinValue = (float) currentProductSettlementDtoList.get(i).getAnnualRevenueRate();
                }
            }
            // 防止最大最小相等的分母为0崩溃
            if (yMaxValue == yMinValue) {
                // Example: all rates equal to 2.5 gives min 0.01, then delta 0.1245, so the range
                // becomes -0.1145..2.6245.
                yMinValue = 0.01f;
            }
            // Example: rates 2.0..3.0 give delta 0.05 and a range of 1.95..3.05, which keeps the
            // extreme points off the top and bottom grid lines.
            double edlta = (yMaxValue - yMinValue) * 0.05;
            yMaxValue = (float) (yMaxValue + edlta);
            yMinValue = (float) (yMinValue - edlta);
        }
    }

    /**
     * 计算view的尺寸
     *
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    private void calcViewSize(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec.getSize ignores the mode, so the view takes whatever size the parent offers,
        // even for wrap_content.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
    }

    /**
     * 通过xpos获得数据索引
     *
     * @param xPos
     *            x轴的坐标
     * @return 索引值
     */
    private int GetIndexByXPos(float xPos) {
        // The cast truncates toward zero, so a touch selects the point at or to its left, not the
        // nearest one. Example: xScale 122, x 200 gives (200 - 81) / 122 = 0.975, which is index
        // 0.
        return (int) ((xPos - leftMargin - xOffset) / xScale);
    }

    /**
     * 通过y值获得y轴坐标
     *
     * @param yValue
     *            y轴值
     * @return y轴坐标
     */
    private float GetYPosByValue(float yValue) {
        // Linear map: yMaxValue lands on topMargin and yMinValue on viewHeight - bottomMargin.
        // Example: height 400 gives a 338px plot, so the midpoint value lands at 22 + 169 = 191.
        return (yMaxValue - yValue) / (yMaxValue - yMinValue) * (viewHeight - topMargin - bottomMargin) + topMargin;
    }

    /**
     * 通过y轴坐标获得y值
     *
     * @param yPos
     *            y轴坐标
     * @return 对应的y值
     */
    private float GetYValueByCoordinate(float yPos) {
        // Inverse of GetYPosByValue: topMargin gives yMaxValue, and the bottom of the plot area
        // gives yMinValue.
        return yMaxValue - ((yPos - topMargin) / (viewHeight - topMargin - bottomMargin))
                * (yMaxValue - yMinValue);
    }

    /**
     * 绘制坐标线
     *
     */
    private void drawCoordinates(Canvas canvas) {
        int yLines = 6; // y轴的横线条数
        // Six lines with five gaps span the plot area from topMargin down to viewHeight -
        // bottomMargin.
        float ydist = (viewHeight - topMargin - bottomMargin) / 5; // y轴每条线的间距

        // 绘制y轴上的横坐标
        for (int i = 0; i < yLines; i++) {
            // Each line ends at the last point's x, so the grid is exactly as wide as the curve.
            canvas.drawLine(leftMargin + xOffset, i * ydist + topMargin,
                    leftMargin + xOffset + xScale * Math.max(currentProductSettlementDtoList.size() - 1, 1),
                    i * ydist + topMargin, coordinatesPaint);
        }
    }

    /**
     * 绘制y轴上的文字
     *
     * @param canvas
     */
    private void drawYLableText(Canvas canvas) {
        int yLines = 6; // y轴的横线条数
        float ydist = (viewHeight - topMargin - bottomMargin) / 5; // y轴每条线的间距

        // 绘制y轴上的横坐标
        for (int i = 0; i < yLines; i++) {
            // Labels come from the inverse mapping at each grid line, so the top label is
            // yMaxValue. Going through String.valueOf keeps the float's short decimal form instead
            // of its widened binary value.
            String str = NumberUtil.customConvertToPersentStr_1(
                    Double.parseDouble(String.valueOf(GetYValueByCoordinate(topMargin + i * ydist))), 1);
            // Text starts at x 13 with defaults, and its baseline sits 8px below the grid line.
            canvas.drawText(str, leftMargin - 10, topMargin + i * ydist + 8, xyLablesTextPaint);
        }
    }

    /**
     * 绘制年化收益曲线
     *
     * @param canvas
     */
    private void drawProfitLine(Canvas canvas) {
        // A curve needs at least two points. A single point is shown only by drawProfitPoint.
        if (currentProductSettlementDtoList != null && currentProductSettlementDtoList.size() > 1) {
            Path profitLinePath = new Path();
            for (int i = 0; i < currentProductSettlementDtoList.size(); i++) {
                if (i == 0) {
                    profitLinePath.moveTo(leftMargin + xOffset + xScale * i,
                            GetYPosByValue((float) currentProductSettlementDtoList.get(i).getAnnualRevenueRate()));
                } else {
                    profitLinePath.lineTo(leftMargin + xOffset + xScale * i,
                            GetYPosByValue((float) currentProductSettlementDtoList.get(i).getAnnualRevenueRate()));
                }
            }
            canvas.drawPath(profitLinePath, profitLinePaint);
        }
    }

    /**
     * 绘制背景色，和drawProfitLine重合
     *
     * @param canvas
     */
    private void drawBackground(Canvas canvas) {
        if (currentProductSettlementDtoList != null && currentProductSettlementDtoList.size() > 1) {
            Path backgroundPath = new Path();
            for (int i = 0; i < currentProductSettlementDtoList.size(); i++) {
                if (i == 0) {
                    backgroundPath.moveTo(leftMargin + xOffset + xScale * i,
                            GetYPosByValue((float) currentProductSettlementDtoList.get(i).getAnnualRevenueRate()));
                } else {
                    backgroundPath.lineTo(leftMargin + xOffset + xScale * i,
                            GetYPosByValue((float) currentProductSettlementDtoList.get(i).getAnnualRevenueRate()));
                }
            }
            // After tracing the curve, the path drops to the bottom of the plot area under the
            // last point and runs back under the first. FILL style closes the contour implicitly,
            // giving the area under the curve.
            backgroundPath.lineTo(leftMargin + xOffset + xScale * (currentProductSettlementDtoList.size() - 1),
                    viewHeight - bottomMargin);
            backgroundPath.lineTo(leftMargin + xOffset + xScale * 0,
                    viewHeight - bottomMargin);
            canvas.drawPath(backgroundPath, backgroudPaint);
        }
    }

    private void drawProfitPoint(Canvas canvas) {
        if (currentProductSettlementDtoList != null && currentProductSettlementDtoList.size() > 0) {
            for (int i = 0; i < currentProductSettlementDtoList.size(); i++) {
                float xValue = 0f;
                if (i == 0) {
                    xValue = leftMargin + xOffset + xScale * i;
                } else {
                    xValue = leftMargin + xOffset + xScale * i;
                }
                // Only the selected index gets a marker. Other points are drawn as bare vertices
                // of the curve.
                if (selectedIndex == i) {
                    canvas.drawCircle(xValue,
                            GetYPosByValue((float) currentProductSettlementDtoList.get(i).getAnnualRevenueRate()), 12,
                            outProfitPointPaint);

                    canvas.drawCircle(xValue,
                            GetYPosByValue((float) currentProductSettlementDtoList.get(i).getAnnualRevenueRate()), 8,
                            middleProfitPointPaint);
                }

                // Dates go under even indices only (0, 2, 4...).
                if (i % 2 == 0) {
                    String dateStr = DateUtil.DisplayDate(currentProductSettlementDtoList.get(i).getSettlementDate());
                    dateStr = DateUtil.stringYMDToYR(dateStr);

                    // Shifting 34px left roughly centres the text on the point. With the default
                    // bottomMargin of 40, the baseline falls on the view's bottom edge.
                    canvas.drawText(dateStr, xValue - 34, viewHeight - bottomMargin + 40, xyLablesTextPaint);
                }
            }
        }
    }

    /**
     * 选择下一个点
     */
    public void SelectedNextPoint() {
        // Stepping does not notify listeners or handlers. postInvalidate also works off the UI
        // thread.
        if (selectedIndex + 1 < currentProductSettlementDtoList.size()) {
            selectedIndex++;
            postInvalidate();
        }
    }

    /**
     * 选择前一个点
     */
    public void SelectedPrePoint() {
        if (selectedIndex - 1 >= 0) {
            selectedIndex--;
            postInvalidate();
        }
    }

    /**
     * 获得当前选择的点的索引
     */
    public int GetSelectIndex() {
        return selectedIndex;
    }

    /**
     * 获得x轴定位长度
     */
    public float GetXScale() {
        return xScale;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // 计算自身的大小
        calcViewSize(widthMeasureSpec, heightMeasureSpec);
        // 设置自身的大小
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            // Only ACTION_DOWN is handled. Returning true keeps later events of the gesture
            // coming, but they are ignored.
            case MotionEvent.ACTION_DOWN:
                selectedIndex = GetIndexByXPos(event.getX());
                // A negative index comes from a touch left of the first point by more than one
                // xScale.
                if (selectedIndex < 0) {
                    selectedIndex = 0;
                } else {
                    // Example: x far right of the last point clamps to size - 1.
                    if (selectedIndex >= currentProductSettlementDtoList.size()) {
                        selectedIndex = currentProductSettlementDtoList.size() - 1;
                    }
                }

                // The single listener is called outside any try, so its exceptions propagate.
                if (selectedIndexListener != null) {
                    selectedIndexListener.onSelectedIndex(selectedIndex);
                }

                for (ISelectedIndex handler : selectedIndexList) {
                    // Each handler's exception is swallowed so that one failing handler does not
                    // stop the rest.
                    try {
                        handler.onSelectedIndex(selectedIndex);
                    } catch (Exception e) {

                    }
                }

                postInvalidate();
                break;
        }
        return true;
    }
}
