/*
 * Draws a line chart of each record's annual revenue rate as a custom Android view, with a shaded
 * area under the line, six horizontal grid lines with value labels, date labels under every eighth
 * point, a header for the selected record and a ring marker on the selected point. updateData
 * stores the list and computes a padded value range. Each draw recomputes the per-point spacing
 * from the measured width, then paints the layers from back to front. A touch maps its x position
 * to a clamped index, notifies the listeners and redraws, while SelectedNextPoint and
 * SelectedPrePoint step the selection without notifying anyone.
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
import com.weldato.xgassistant.model.response.MonetaryProductSettlementDto;
import com.weldato.xgassistant.utils.DateUtil;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class MonetarySettlementViewNew extends View {
    private static final String TAG = "MonetarySettlementView";
    /**
     * Handlers added through register; each is called on every ACTION_DOWN after
     * selectedIndexListener, and an exception from one is swallowed so the rest still run.
     */
    private List<ISelectedIndex> selectedIndexList;
    /**
     * Single listener from setSelectedIndexListener; onTouchEvent calls it on every ACTION_DOWN
     * before the registered handlers.
     */
    private ISelectedIndex selectedIndexListener;

    // canvans outter margin
    private float leftMargin = 23;
    /**
     * Pixel row of the top grid line, where yMaxValue is drawn; the header text sits above it at
     * topOffset.
     */
    private float topMargin = 90;
    private float rightMargin = 23;
    /**
     * The bottom grid line, the row yMinValue maps to and the baseline the shaded area closes on
     * all lie at viewHeight - bottomMargin; date labels go 40 px below it.
     */
    private float bottomMargin = 40;


    /**
     * Pixel width per data point, recomputed in every draw; it starts at 1 so GetIndexByXPos never
     * divides by zero before the first draw.
     */
    private float xScale = 1;

    // view size
    private float viewHeight = 1;
    /**
     * Both sizes come from the measure spec sizes in onMeasure.
     */
    private float viewWidth = 1;

    // x offset of the plot area, leaves room for the Y axis lables
    private float xOffset = 58;

    // top offset for top text
    private float topOffset = 30;

    // binded list
    private List<MonetaryProductSettlementDto> monetaryProductSettlementList;

    // paint
    private Paint coordinatesPaint;
    private Paint xyLablesTextPaint;
    private Paint topLablesTextPaint;
    private Paint profitLinePaint;
    private Paint backgroudPaint;
    private Paint outProfitPointPaint;
    private Paint middleProfitPointPaint;
    private Paint inProfitPointPaint;

    // max and min value
    private float yMaxValue = 0;
    /**
     * Set by calculateMaxAndMinValue to the data extremes padded by 5%; both stay 0 until data
     * arrives.
     */
    private float yMinValue = 0;

    //selected index
    private int selectedIndex = 0;

    public MonetarySettlementViewNew(Context context) {
        super(context);
        init();
    }

    public MonetarySettlementViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Shared by all three constructors; text sizes, stroke widths and the marker radii used later
     * (20, 15, 10) are raw pixels, and the three point paints form the outer, middle and inner
     * rings of the selection marker.
     */
    private void init() {

        coordinatesPaint = new Paint();
        coordinatesPaint.setAntiAlias(true);
        coordinatesPaint.setColor(Color.parseColor("#ADADAD"));

        xyLablesTextPaint = new Paint();
        xyLablesTextPaint.setAntiAlias(true);
        xyLablesTextPaint.setColor(Color.parseColor("#999999"));
        xyLablesTextPaint.setTextSize(24);

        topLablesTextPaint = new Paint();
        topLablesTextPaint.setAntiAlias(true);
        topLablesTextPaint.setColor(Color.parseColor("#666666"));
        topLablesTextPaint.setTextSize(20);

        profitLinePaint = new Paint();
        profitLinePaint.setAntiAlias(true);
        profitLinePaint.setColor(Color.parseColor("#EE4041"));
        profitLinePaint.setStrokeWidth(5);
        profitLinePaint.setStyle(Paint.Style.STROKE);

        backgroudPaint = new Paint();
        backgroudPaint.setAntiAlias(true);
        backgroudPaint.setColor(Color.parseColor("#E9C2C7"));
        backgroudPaint.setStyle(Paint.Style.FILL);

        outProfitPointPaint = new Paint();
        outProfitPointPaint.setAntiAlias(true);
        outProfitPointPaint.setColor(Color.parseColor("#E3D9E4"));
        outProfitPointPaint.setStrokeWidth(3);

        middleProfitPointPaint = new Paint();
        middleProfitPointPaint.setAntiAlias(true);
        middleProfitPointPaint.setColor(Color.parseColor("#ED3F40"));

        inProfitPointPaint = new Paint();
        inProfitPointPaint.setAntiAlias(true);
        inProfitPointPaint.setColor(Color.parseColor("#E8E5EC"));


        // Starting with an empty list keeps draw and touch code working on a non-null list before
        // updateData runs.
        monetaryProductSettlementList = new ArrayList<>();
        selectedIndexList = new ArrayList<>();
    }

    public MonetarySettlementViewNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setSelectedIndexListener(ISelectedIndex selectedIndexListener) {
        this.selectedIndexListener = selectedIndexListener;
    }

    /**
     * Null or empty input is ignored and the previous data kept; otherwise the caller's list
     * itself is stored. Neither a redraw nor a selection reset happens here, and drawTopLable
     * skips the header when selectedIndex is out of range.
     */
    public void updateData(List<MonetaryProductSettlementDto> dataList) {
        if (null != dataList && dataList.size() > 0) {
            this.monetaryProductSettlementList = dataList;
            calculateMaxAndMinValue();
        }
    }

    /**
     * Appends without checking, so a handler registered twice is called twice.
     */
    public void register(ISelectedIndex handler) {
        this.selectedIndexList.add(handler);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Layer order matters: the fill is painted before the grid so grid lines show over it, and
        // the line, marker and header come last so nothing covers them.
        calcXscale();

        //draw Y axis lables
        drawYLableText(canvas);

        drawBackground(canvas);

        drawCoordinates(canvas);

        drawProfitLine(canvas);

        drawProfitPoint(canvas);

        drawTopLable(canvas);
    }

    private void calcXscale() {
        if (null != monetaryProductSettlementList && monetaryProductSettlementList.size() > 0) {
            // For example, a width of 1080 leaves 1080 - 23 - 58 - 23 = 976 px, so 61 points get
            // 16 px each.
            this.xScale = (viewWidth - leftMargin - xOffset - rightMargin) / (monetaryProductSettlementList.size());
        }
    }

    private void calculateMaxAndMinValue() {
        if (null != monetaryProductSettlementList && monetaryProductSettlementList.size() > 0) {
            this.yMaxValue = (float) monetaryProductSettlementList.get(0).getAnnualRevenueRate();
            this.yMinValue = (float) monetaryProductSettlementList.get(0).getAnnualRevenueRate();
            for (int i = 1; i < monetaryProductSettlementList.size(); i++) {
                if (yMaxValue < monetaryProductSettlementList.get(i).getAnnualRevenueRate()) {
                    yMaxValue = (float) monetaryProductSettlementList.get(i).getAnnualRevenueRate();
                }
                if (yMinValue > monetaryProductSettlementList.get(i).getAnnualRevenueRate()) {
                    yMinValue = (float) monetaryProductSettlementList.get(i).getAnnualRevenueRate();
                }
            }
            // yAxis margin of data
            double increaseValue = (yMaxValue - yMinValue) * 0.05d;
            yMaxValue += increaseValue;
            yMinValue -= increaseValue;
        }
    }

    private void calcViewSize(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the size part of each spec is used; the mode is ignored.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
    }

    private int GetIndexByXPos(float fXpos) {

        // Inverse of the point spacing, ignoring the half-step offset: with xScale 16, x = 500
        // gives (500 - 81) / 16 = 26.2, truncated to 26. Truncation toward zero also turns
        // slightly negative results into 0.
        return (int) ((fXpos - leftMargin - xOffset) / xScale);
    }

    private float GetYPosByValue(float yValue) {
        // Maps a rate to a pixel row so yMaxValue lands on topMargin and yMinValue on viewHeight -
        // bottomMargin. For example, with max 4, min 2 and viewHeight 530 the plot is 400 px tall,
        // so the value 3 maps to 200 + 90 = 290. A flat range maps to the middle of the plot.
        if (yMaxValue == yMinValue) {
            return (viewHeight - topMargin - bottomMargin) / 2 + topMargin;
        }
        return (yMaxValue - yValue) / (yMaxValue - yMinValue) * (viewHeight - topMargin - bottomMargin) + topMargin;
    }

    private float GetYValueByCoordinate(float yCoordinate) {
        // Inverse of GetYPosByValue: with range 1.9 to 4.1 and viewHeight 530, row 90 gives 4.1,
        // row 490 gives 1.9 and row 290 gives 4.1 - 0.5 * 2.2 = 3.0. When max equals min, every
        // row gives that same value.
        return yMaxValue - ((yCoordinate - topMargin) / (viewHeight - topMargin - bottomMargin)) * (yMaxValue - yMinValue);
    }

    /**
     * Header for the selected record: its date at the left, its per-million profit with four
     * decimals near a third of the width, and its annualized rate, converted by
     * NumberUtil.rateConvert and shown with two decimals, 250 px in from the right margin.
     */
    private void drawTopLable(Canvas canvas) {

        if (null != monetaryProductSettlementList && monetaryProductSettlementList.size() > 0 && selectedIndex >= 0 && selectedIndex < monetaryProductSettlementList.size()) {

            MonetaryProductSettlementDto bean = monetaryProductSettlementList.get(selectedIndex);
            // draw top left lable
            canvas.drawText(DateUtil.DisplayDate(bean.getSettlementDate()), leftMargin - 20, topOffset, topLablesTextPaint);
            // draw top-first lable
            canvas.drawText(MessageFormat.format("万份收益：{0}元", NumberUtil.doubleToDecimalStringWithFourDigits_NoThousandChar(bean.getPerMillionProfit())), (viewWidth - leftMargin - rightMargin) / 3 - 50, topOffset, topLablesTextPaint);
            // draw top-second lable
            canvas.drawText(MessageFormat.format("7天年化：{0}%", NumberUtil.doubleToDecimalStringWithTwoDigits_NoThousandChar(NumberUtil.rateConvert(bean.getAnnualRevenueRate()))), viewWidth - rightMargin - 250, topOffset, topLablesTextPaint);
        }
    }

    private void drawCoordinates(Canvas canvas) {
        int ycount = 6;
        // Six lines make five gaps: a 400 px tall plot puts them 80 px apart at rows 90, 170, 250,
        // 330, 410 and 490.
        float yYCalculateLenth = (viewHeight - topMargin - bottomMargin) / (ycount - 1);
        float startXpos = leftMargin;

        //draw Y direction
        for (int i = 0; i < ycount; i++) {
            // Lines start at the plot's left edge, after the label column, and stop 10 px short of
            // the right margin.
            canvas.drawLine(startXpos + xOffset, topMargin + i * yYCalculateLenth, viewWidth - rightMargin - 10, topMargin + i * yYCalculateLenth, coordinatesPaint);
        }
    }

    private void drawYLableText(Canvas canvas) {
        int ycount = 6;
        float yYCalculateLenth = (viewHeight - topMargin - bottomMargin) / (ycount - 1);
        float startXpos = leftMargin;

        for (int i = 0; i < ycount; i++) {
            // Labels use the grid rows, so the top label shows yMaxValue and the bottom one
            // yMinValue; the +8 below moves the baseline down so the text sits roughly level with
            // its line.
            float yValue = GetYValueByCoordinate(topMargin + i * yYCalculateLenth);
            // Going through String.valueOf gives a double equal to the float's shortest decimal
            // form rather than its exact binary widening.
            String yText = NumberUtil.customConvertToPersentStr_1(Double.parseDouble(String.valueOf(yValue)), 1);
            if (i != ycount - 1) {
                canvas.drawText(yText, startXpos - 10, topMargin + i * yYCalculateLenth + 8, xyLablesTextPaint);
            }
            else {
                canvas.drawText(yText, startXpos - 10, topMargin + i * yYCalculateLenth + 8, xyLablesTextPaint);
            }
        }
    }

    private void drawProfitLine(Canvas canvas) {
        // Needs at least two points. The first sits on the plot's left edge and point i > 0 at (i
        // + 0.5) * xScale, so with xScale 16 the points fall at 81, 105, 121 and so on, and the
        // first gap is 1.5 steps wide.
        if (null != monetaryProductSettlementList && monetaryProductSettlementList.size() > 1) {
            Path path = new Path();
            for (int i = 0; i < monetaryProductSettlementList.size(); i++) {
                if (i == 0) {
                    path.moveTo(leftMargin + xOffset + xScale * i, GetYPosByValue((float) monetaryProductSettlementList.get(i).getAnnualRevenueRate()));
                } else {
                    path.lineTo(leftMargin + xOffset + xScale * (i + 0.5f), GetYPosByValue((float) monetaryProductSettlementList.get(i).getAnnualRevenueRate()));
                }
            }
            canvas.drawPath(path, profitLinePaint);
        }
    }

    private void drawBackground(Canvas canvas) {

        if (null != monetaryProductSettlementList && monetaryProductSettlementList.size() > 1) {
            Path path = new Path();
            for (int i = 0; i < monetaryProductSettlementList.size(); i++) {
                if (i == 0) {
                    path.moveTo(leftMargin + xOffset + xScale * i, GetYPosByValue((float) monetaryProductSettlementList.get(i).getAnnualRevenueRate()));
                } else {
                    path.lineTo(leftMargin + xOffset + xScale * (i + 0.5f), GetYPosByValue((float) monetaryProductSettlementList.get(i).getAnnualRevenueRate()));
                }
            }
            // After tracing the same points as the line, the path drops to the baseline under the
            // last point and runs back under the first; filling closes it into the shaded area.
            path.lineTo(leftMargin + xOffset + xScale * (monetaryProductSettlementList.size() - 1 + 0.5f), viewHeight - bottomMargin);
            path.lineTo(leftMargin + xOffset + xScale * 0f, viewHeight - bottomMargin);
            canvas.drawPath(path, backgroudPaint);
        }
    }

    private void drawProfitPoint(Canvas canvas) {
        if (null != monetaryProductSettlementList && monetaryProductSettlementList.size() > 0) {
            for (int i = 0; i < monetaryProductSettlementList.size(); i++) {
                float startXpos;
                if (0 == i) {
                    startXpos = leftMargin + xOffset + xScale * i;
                } else {
                    // Same x rule as the line, so the marker and date labels line up with its
                    // vertices.
                    startXpos = leftMargin + xOffset + xScale * (i + 0.5f);
                }

                // Only the selected point gets a marker, drawn as three concentric circles from
                // largest to smallest so each smaller one shows on top.
                if (selectedIndex == i) {
                    canvas.drawCircle(startXpos, GetYPosByValue((float) monetaryProductSettlementList.get(i).getAnnualRevenueRate()), 20, outProfitPointPaint);
                    canvas.drawCircle(startXpos, GetYPosByValue((float) monetaryProductSettlementList.get(i).getAnnualRevenueRate()), 15, middleProfitPointPaint);
                    canvas.drawCircle(startXpos, GetYPosByValue((float) monetaryProductSettlementList.get(i).getAnnualRevenueRate()), 10, inProfitPointPaint);
                }

                // draw bottom date lables
                if (i % 8 == 0) {
                    String strValue = DateUtil.stringYMDToYR(DateUtil.DisplayDate(monetaryProductSettlementList.get(i).getSettlementDate()));
                    canvas.drawText(strValue, startXpos - 34, viewHeight - bottomMargin + 40, xyLablesTextPaint);
                }
            }
        }
    }

    public void SelectedNextPoint() {
        // Stops at the last index; postInvalidate lets this be called off the UI thread. Listeners
        // are not notified.
        if (selectedIndex + 1 < monetaryProductSettlementList.size()) {
            selectedIndex++;
            postInvalidate();
        }
    }

    public void SelectedPrePoint() {
        // Stops at index 0; like SelectedNextPoint, it redraws without notifying listeners.
        if (selectedIndex - 1 >= 0) {
            selectedIndex--;
            postInvalidate();
        }
    }

    public int GetSelectIndex() {
        return this.selectedIndex;
    }

    public float GetXScale() {
        // Returns the spacing from the most recent draw.
        return this.xScale;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        calcViewSize(widthMeasureSpec, heightMeasureSpec);
        // The spec sizes are taken as the measured size whatever the mode.
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        // Only ACTION_DOWN changes the selection; the method returns true for every event so the
        // view keeps receiving the rest of the gesture.
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                selectedIndex = GetIndexByXPos(event.getX());
                // Clamps the index to the data: touches left of the plot select the first point
                // and touches past the last point select the last one.
                if (selectedIndex < 0 ){
                    selectedIndex = 0;
                } else if (selectedIndex >= monetaryProductSettlementList.size()) {
                    selectedIndex = monetaryProductSettlementList.size() - 1;
                }
                selectedIndexListener.onSelectedIndex(selectedIndex);
                for (ISelectedIndex handler : selectedIndexList) {
                    try {
                        handler.onSelectedIndex(selectedIndex);
                    } catch (Exception e) {
                        continue;
                    }
                }
                postInvalidate();
                break;
        }
        return true;
    }
}
