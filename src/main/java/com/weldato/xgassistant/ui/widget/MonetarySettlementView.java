/*
 * Draws a line chart of every annual revenue rate in the list, with six horizontal grid lines,
 * value labels on the left, a translucent fill under the line, a date under every other point and
 * a ring on the selected point. updateData stores the list, selects the last entry and fixes the Y
 * range over all entries. onMeasure takes the view size, and each draw recomputes the X step so
 * the points span the usable width, then paints labels, fill, grid, line and points in that order.
 * A tap selects the point whose column it falls in, notifies the listeners and redraws, while
 * SelectedNextPoint and SelectedPrePoint move the selection without notifying anyone.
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

import com.weldato.xgassistant.common.util.NumberUtil;
import com.weldato.xgassistant.interfacecallback.ISelectedIndex;
import com.weldato.xgassistant.model.response.MonetaryProductSettlementDto;
import com.weldato.xgassistant.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class MonetarySettlementView extends View {

	private static final String TAG = "MonetarySettlementView";

	/**
	 * 左右上下边界
	 */
	private float leftMargin = 23;
	private float topMargin = 22;
	private float rightMargin = 23;
	private float bottomMargin = 40;

	/**
	 * Step between adjacent points, set in calcXscale from the data size and the measured width.
	 */
	private float xScale = 1;
	private float viewHeight = 1;
	private float viewWidth = 1;

    /**
     * The plot starts at leftMargin + xOffset = 81 from the left edge; every x position, the grid
     * lines and the touch mapping include it.
     */
    private float xOffset = 58;

	/**
	 * Y轴的最大值与最小值
	 */
	private float yMaxValue = 0;
	/**
	 * Like yMaxValue this is a float, so rates read from the DTO are cast to float before
	 * comparison and plotting.
	 */
	private float yMinValue = 0;

	/**
	 * 当前选中的收益点
	 */
	private int selectedIndex = 0;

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
	private List<MonetaryProductSettlementDto> monetaryProductSettlementList;

	/**
	 * Single listener called on each tap; exceptions it throws are not caught.
	 */
	private ISelectedIndex selectedIndexListener;

	/**
	 * Listeners added through register, called after selectedIndexListener on each tap.
	 */
	private List<ISelectedIndex> selectedIndexList;

	/**
	 * 设置选中后通知
	 * @param selectedIndexListener
	 */
	public void setSelectedIndexListener(ISelectedIndex selectedIndexListener) {
		this.selectedIndexListener = selectedIndexListener;
	}

	/**
	 * 赋值数据并计算Y轴范围
	 * @param monetaryProductSettlementList
	 */
	public void updateData(List<MonetaryProductSettlementDto> monetaryProductSettlementList) {
		// Null or empty input leaves the previous data and range in place. Neither listener is
		// notified and no redraw is requested here.
		if (monetaryProductSettlementList != null && monetaryProductSettlementList.size() > 0) {
			this.monetaryProductSettlementList = monetaryProductSettlementList;
			selectedIndex = monetaryProductSettlementList.size() - 1;
			calculateMaxAndMinValue();
		}
	}

	/**
	 * 注册
	 * @param selectedIndexListener
	 */
	public void register(ISelectedIndex selectedIndexListener) {
		this.selectedIndexList.add(selectedIndexListener);
	}

	public MonetarySettlementView(Context context) {
		super(context);
		init();
		Class<Hack> cls = Hack.class;
	}

	/**
	 * Every constructor calls init(), which creates the paints and lists.
	 */
	public MonetarySettlementView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		coordinatesPaint = new Paint();
		coordinatesPaint.setAntiAlias(true);
		coordinatesPaint.setColor(Color.parseColor("#cbcbcb"));

		xyLablesTextPaint = new Paint();
		xyLablesTextPaint.setAntiAlias(true);
		xyLablesTextPaint.setColor(Color.parseColor("#ADADAD"));
		xyLablesTextPaint.setTextSize(20.0f);

		profitLinePaint = new Paint();
		profitLinePaint.setAntiAlias(true);
		profitLinePaint.setColor(Color.parseColor("#FA5B57"));
		profitLinePaint.setStrokeWidth(3);
		profitLinePaint.setStyle(Paint.Style.STROKE);

		backgroudPaint = new Paint();
		backgroudPaint.setAntiAlias(true);
		backgroudPaint.setColor(Color.parseColor("#30ED3F41"));
		backgroudPaint.setStyle(Paint.Style.FILL);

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
		monetaryProductSettlementList = new ArrayList<MonetaryProductSettlementDto>();
		selectedIndexList = new ArrayList<ISelectedIndex>();
		Class<Hack> cls = Hack.class;
	}

	public MonetarySettlementView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
		Class<Hack> cls = Hack.class;
	}

	@Override
	public void draw(Canvas canvas) {
		// calcXscale runs first because every later pass uses xScale; the fill and grid go down
		// before the line and the selection ring so those sit on top.
		super.draw(canvas);
		/** 计算X轴 **/
		calcXscale();
		/** 画Y轴文字 **/
		drawYLableText(canvas);
		/** 画背景 **/
		drawBackground(canvas);
		/** 画坐标 **/
		drawCoordinates(canvas);
		/** 画收益 **/
		drawProfitLine(canvas);
		/** 画收益点 **/
		drawProfitPoint(canvas);
	}

	/**
	 * 计算坐标长度
	 */
	private void calcXscale() {
		if (monetaryProductSettlementList != null && monetaryProductSettlementList.size() > 0) {
			// Each gap between adjacent points gets an equal share of the usable width. For
			// example, width 400 with 5 points gives (400 - 23 - 58 - 23) / 4 = 74. A single point
			// uses the whole usable width as its scale.
			xScale = (viewWidth - leftMargin - xOffset - rightMargin) / Math.max(monetaryProductSettlementList.size() - 1, 1);
		}
	}

	/**
	 * 计算最大和最小收益率
	 */
	private void calculateMaxAndMinValue() {
		if (monetaryProductSettlementList != null && monetaryProductSettlementList.size() > 0) {
			// All entries count toward the range, since every entry is also drawn.
			yMaxValue = (float) monetaryProductSettlementList.get(0).getAnnualRevenueRate();
			yMinValue = (float) monetaryProductSettlementList.get(0).getAnnualRevenueRate();
			for (int i = 1; i < monetaryProductSettlementList.size(); i++) {
				if (yMaxValue < monetaryProductSettlementList.get(i).getAnnualRevenueRate()) {
					yMaxValue = (float) monetaryProductSettlementList.get(i).getAnnualRevenueRate();
				}
				if (yMinValue > monetaryProductSettlementList.get(i).getAnnualRevenueRate()) {
					yMinValue = (float) monetaryProductSettlementList.get(i).getAnnualRevenueRate();
				}
			}

			/* 在最大值和最小值之间扩展5%的空间 */
			double increaseValue = (yMaxValue - yMinValue) * 0.05;
			// For example, rates from 0.03 to 0.05 give an increase of 0.02 * 0.05 = 0.001 and a
			// range of 0.029 to 0.051.
			yMaxValue = (float) (yMaxValue + increaseValue);
			yMinValue = (float)(yMinValue - increaseValue);
		}
	}

	/**
	 * 计算View的高和宽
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
	 * @param xPos
	 * @return
	 */
	private int GetIndexByXPos(float xPos) {
        // Each index owns the span from its point to the next: with xScale 74, x = 200 gives (200
        // - 81) / 74, about 1.6, hence index 1.
        return (int) ((xPos - leftMargin - xOffset) / xScale);
	}

	/**
	 * 通过Y值获得Y的坐标
	 * @param yValue
	 * @return
	 */
	private float GetYPosByValue(float yValue) {
		if (yMaxValue == yMinValue) {
			return (viewHeight - topMargin - bottomMargin) / 2 + topMargin;
		}
		// Maps yMaxValue to topMargin and yMinValue to viewHeight - bottomMargin, so higher rates
		// sit higher on screen.
		return (yMaxValue - yValue) / (yMaxValue - yMinValue) * (viewHeight - topMargin - bottomMargin) + topMargin;
	}

	/**
	 * 通过Y坐标获得真实Y值
	 *
	 * @param yPos
	 * @return
	 */
	private float GetYValueByCoordinate(float yPos) {
		// Inverse of GetYPosByValue: topMargin gives yMaxValue and viewHeight - bottomMargin gives
		// yMinValue. With a zero range it returns yMaxValue at every height, so all six labels
		// read the same.
		return yMaxValue - (yPos - topMargin) / (viewHeight - topMargin - bottomMargin) * (yMaxValue - yMinValue);
	}

	/**
	 * 画坐标
	 * @param canvas
	 */
	private void drawCoordinates(Canvas canvas) {
		// 画y轴6个坐标数量
		int yCoordinatesNumber = 6;
		// Six lines with five equal gaps span the plot from topMargin to the baseline; for
		// viewHeight 300 the gap is 238 / 5 = 47.6.
		float yLinesPace = (viewHeight - topMargin - bottomMargin) / 5;
		// 画横坐标
		for (int i = 0; i < yCoordinatesNumber; i++) {
			// Each line ends at the last point's x; the same Math.max as in calcXscale makes a
			// single point still get lines across the full usable width.
			canvas.drawLine(leftMargin + xOffset, i * yLinesPace + topMargin, leftMargin + xOffset + xScale * Math.max(monetaryProductSettlementList.size() - 1, 1), i * yLinesPace
					+ topMargin, coordinatesPaint);
		}
	}

	/**
	 * 画Y轴文字
	 * @param canvas
	 */
	private void drawYLableText(Canvas canvas) {
		// 画y轴6个坐标数量
		int yCoordinatesNumber = 6;
		float yLinesPace = (viewHeight - topMargin - bottomMargin) / 5;
		for (int i = 0; i < yCoordinatesNumber; i++) {
			// The float becomes a double through its decimal string, so 0.1f turns into 0.1 rather
			// than the float's exact binary value. Line i is labelled with the value at its own
			// height, from yMaxValue at the top to yMinValue at the bottom.
			String value = NumberUtil.customConvertToPersentStr_1(Double.parseDouble(String.valueOf(GetYValueByCoordinate(topMargin + i * yLinesPace))),1);
			// This paint is left-aligned, so the text starts at x = 13, left of the plot start at
			// 81; the +8 lowers the baseline below the grid line.
			canvas.drawText(value, leftMargin - 10, topMargin + i * yLinesPace + 8, xyLablesTextPaint);
		}
	}

	/**
	 * 画收益
	 * @param canvas
	 */
	private void drawProfitLine(Canvas canvas) {
		// A line needs two points, so a single entry gets no line.
		if (monetaryProductSettlementList != null && monetaryProductSettlementList.size() > 1) {
			Path profitLinePath = new Path();
			for (int i = 0; i < monetaryProductSettlementList.size(); i++) {
				if (i == 0) {
					profitLinePath.moveTo(leftMargin + xOffset + xScale * i,
							GetYPosByValue((float) monetaryProductSettlementList.get(i).getAnnualRevenueRate()));
				} else {
					profitLinePath.lineTo(leftMargin +  xOffset + xScale * i,
							GetYPosByValue((float) monetaryProductSettlementList.get(i).getAnnualRevenueRate()));
				}
			}
			canvas.drawPath(profitLinePath, profitLinePaint);
		}
	}

	/**
	 * 画背景
	 * @param canvas
	 */
	private void drawBackground(Canvas canvas) {
		// A single entry also gets no fill, though drawProfitPoint still draws its ring and date.
		if (monetaryProductSettlementList != null && monetaryProductSettlementList.size() > 1) {
			Path backgoundPath = new Path();
			for (int i = 0; i < monetaryProductSettlementList.size(); i++) {
				if (i == 0) {
					backgoundPath.moveTo(leftMargin + xOffset + xScale * i,
							GetYPosByValue((float) monetaryProductSettlementList.get(i).getAnnualRevenueRate()));
				} else {
					backgoundPath.lineTo(leftMargin + xOffset + xScale * i,
							GetYPosByValue((float) monetaryProductSettlementList.get(i).getAnnualRevenueRate()));
				}
			}
			// These two segments drop to the baseline and run back to the first x; the fill style
			// closes the shape back to the first point.
			backgoundPath.lineTo(leftMargin +  xOffset + xScale * (monetaryProductSettlementList.size() - 1), viewHeight - bottomMargin);
			backgoundPath.lineTo(leftMargin +  xOffset + 0 * xScale, viewHeight - bottomMargin);
			canvas.drawPath(backgoundPath, backgroudPaint);
		}
	}

	/**
	 * 画收益点
	 * @param canvas
	 */
	private void drawProfitPoint(Canvas canvas) {
		if (monetaryProductSettlementList != null && monetaryProductSettlementList.size() > 0) {
			for (int i = 0; i < monetaryProductSettlementList.size(); i++) {
				float xPos = 0f;
				if(i == 0){
					xPos = leftMargin +  xOffset + xScale * i;
				}else{
					xPos = leftMargin +  xOffset + xScale * i;
				}
				if (selectedIndex == i) {
					// The white radius-12 circle goes down first and the red radius-8 circle on
					// top, leaving a white ring.
					canvas.drawCircle(xPos,
							GetYPosByValue((float) monetaryProductSettlementList.get(i).getAnnualRevenueRate()), 12, outProfitPointPaint);
					canvas.drawCircle(xPos,
							GetYPosByValue((float) monetaryProductSettlementList.get(i).getAnnualRevenueRate()), 8, middleProfitPointPaint);
				}

				// Only even indexes get a date, so labels stand two steps apart, 148 pixels with
				// xScale 74.
				if ( i % 2 == 0) {
					String dateValue = DateUtil.stringYMDToYR(DateUtil.DisplayDate(monetaryProductSettlementList.get(i)
							.getSettlementDate()));

					// The label paint is left-aligned, so subtracting 34 starts the text left of
					// its point; with bottomMargin 40 the baseline lands at viewHeight.
					canvas.drawText(dateValue, xPos - 34, viewHeight - bottomMargin + 40, xyLablesTextPaint);
				}
			}
		}
	}

	/**
	 * 选中下一个点
	 */
	public void SelectedNextPoint() {
		// Moves without notifying any listener; postInvalidate schedules the redraw and may be
		// called off the UI thread.
		if (selectedIndex + 1 < monetaryProductSettlementList.size()) {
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
	 * @return
	 */
	public int GetSelectIndex() {
		return selectedIndex;
	}

	/**
	 * 获得X轴的比例尺
	 * @return
	 */
	public float GetXScale() {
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
				// The index is truncated toward zero from xScale. With a single point every tap is
				// clamped to index 0.
				selectedIndex = GetIndexByXPos(event.getX());
				if(selectedIndex < 0){
					selectedIndex = 0;
				}else if(selectedIndex >= monetaryProductSettlementList.size()){
					selectedIndex = monetaryProductSettlementList.size() - 1;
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
		// Returning true for every action keeps the rest of the gesture coming to this view,
		// though only ACTION_DOWN changes the selection.
		return true;
	}
}
