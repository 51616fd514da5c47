/*
 * Draws a line chart of annualized rates from a list of settlement records: a filled area under
 * the line, six horizontal grid lines with rate labels at the left, date labels along the bottom,
 * and a header with the selected record's date, per-ten-thousand profit and seven-day annualized
 * rate. updateData stores the list and computes the vertical range, and onMeasure records the view
 * size. draw then derives the horizontal step and paints the layers in a fixed order, so later
 * layers sit on top. A touch-down maps its x position to a record index, clamps it, notifies the
 * listeners and redraws; SelectedNextPoint and SelectedPrePoint step the same index by one.
 */
package com.weldato.xgassistant.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.weldato.xgassistant.dto.baseentity.MonetaryProductSettlementDto;
import com.weldato.xgassistant.interfacecallback.ISelectedIndex;
import com.weldato.xgassistant.utils.DateUtil;
import com.weldato.xgassistant.common.util.NumberUtil;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class MonetarySettlementViewNew extends View
{
	
	private static final String TAG = "MonetarySettlementView";
	
	/*--共享数组数据--*/
	private List<MonetaryProductSettlementDto> monetaryProductSettlementList;
	/*--共享绘图对象--*/
	private Paint coordinatesPaint;							//X轴Y轴画笔	
	private Paint xyLablesTextPaint;							//X轴Y轴标签文字画笔
	private Paint topLablesTextPaint;							//顶部标签文字画笔
	private Paint profitLinePaint;							//走势线画笔
	private Paint backgroudPaint;							//背景画笔
	private Paint outProfitPointPaint;						//外层点画笔
	private Paint middleProfitPointPaint;						//中层点画笔
	private Paint inProfitPointPaint;							//内层点画笔
	/*--基本边距数据--*/
	private float leftMargin = 23;							//左边距
	/**
	 * Also the pixel row that yMaxValue maps to; the plot spans from here down to viewHeight -
	 * bottomMargin.
	 */
	private float topMargin = 90;								//上边距，也作为顶层坐标
	private float rightMargin = 23;							//右边距
	private float bottomMargin = 40;							//下边距
	/**
	 * Width of one record's slot in pixels, recomputed by calcXscale on every draw.
	 */
	private float xScale = 1;									//X轴刻度间隔
	private float viewHeight = 1;								//当前视图高度
	private float viewWidth = 1;								//当前视图宽度

	/*--坐标轴偏移量--*/
	private float xOffset = 58;
	/**
	 * Baseline y of the header text drawn by drawTopLable, above the plot.
	 */
	private float topOffset = 30;
	/*--坐标Y上下边界的数值--*/
	private float yMaxValue = 0;								//Y轴最上标值
	/**
	 * Together with yMaxValue, set only by calculateMaxAndMinValue and read by both pixel/value
	 * conversions.
	 */
	private float yMinValue = 0;								//Y轴最下标值
	/**
	 * Index into the list of the highlighted record; touch input clamps it into the list and the
	 * step methods keep it in bounds.
	 */
	private int selectedIndex = 0;							//当前选中点的索引
		
	/**
	 * Listeners added by register; each is called on touch-down, and an exception from one does
	 * not stop the rest.
	 */
	private List<ISelectedIndex> selectedIndexList;
	/**
	 * A single listener, replaced on each set and called before the registered ones.
	 */
	private ISelectedIndex selectedIndexListener;

	public MonetarySettlementViewNew(Context context) {
		super(context);
		init();
	}

	public MonetarySettlementViewNew(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
		init();
	}

	private void init()
	{
		this.coordinatesPaint = new Paint();
		this.coordinatesPaint.setAntiAlias(true);
		this.coordinatesPaint.setColor(Color.parseColor("#ADADAD"));
		
		this.xyLablesTextPaint = new Paint();
		this.xyLablesTextPaint.setAntiAlias(true);
		this.xyLablesTextPaint.setColor(Color.parseColor("#999999"));
		this.xyLablesTextPaint.setTextSize(24);
		
		this.topLablesTextPaint = new Paint();
		this.topLablesTextPaint.setAntiAlias(true);
		this.topLablesTextPaint.setColor(Color.parseColor("#666666"));
		this.topLablesTextPaint.setTextSize(36);
		
		this.profitLinePaint = new Paint();
		this.profitLinePaint.setAntiAlias(true);
		this.profitLinePaint.setColor(Color.parseColor("#EE4041"));
		this.profitLinePaint.setStrokeWidth(5);
		this.profitLinePaint.setStyle(Paint.Style.STROKE);
		
		this.backgroudPaint = new Paint();
		this.backgroudPaint.setAntiAlias(true);
		this.backgroudPaint.setColor(Color.parseColor("#E9C2C7"));
		this.backgroudPaint.setStyle(Paint.Style.FILL);
		
		this.outProfitPointPaint = new Paint();
		this.outProfitPointPaint.setAntiAlias(true);
		this.outProfitPointPaint.setColor(Color.parseColor("#E3D9E4"));
		this.outProfitPointPaint.setStrokeWidth(3);
		
		this.middleProfitPointPaint = new Paint();
		this.middleProfitPointPaint.setAntiAlias(true);
		this.middleProfitPointPaint.setColor(Color.parseColor("#ED3F40"));
		
		this.inProfitPointPaint = new Paint();
		this.inProfitPointPaint.setAntiAlias(true);
		this.inProfitPointPaint.setColor(Color.parseColor("#E8E5EC"));
		
		this.monetaryProductSettlementList = new ArrayList<MonetaryProductSettlementDto>();
		this.selectedIndexList = new ArrayList<ISelectedIndex>();
	}

	public MonetarySettlementViewNew(Context context, AttributeSet attrs, int defStyle) 
	{
		super(context, attrs, defStyle);
		init();
	}
	
	public void setSelectedIndexListener(ISelectedIndex selectedIndexListener) {
		this.selectedIndexListener = selectedIndexListener;
	}
	
	/**
	 * @Description 更新数据           
	 * @return void
	 */
	public void updateData(List<MonetaryProductSettlementDto> list)
	{
		// A null or empty list is ignored, so the previous data and range stay in place.
		if(list != null && list.size() > 0)
		{
			this.monetaryProductSettlementList = list;
			// The range must be recomputed whenever the list changes, since every y position is
			// scaled against it.
			calculateMaxAndMinValue();
		}
	}
	
	/**
	 * 
	 * @Description 注册选中点变化的监听        
	 * @param listener
	 * @return void
	 */
	public void register(ISelectedIndex listener) {
		selectedIndexList.add(listener);
	}
	
	@Override
	public void draw(Canvas canvas) 
	{
		// super.draw paints the view background first; then the labels and fill go down before the
		// grid lines, line, points and header, so each later layer covers the earlier ones.
		super.draw(canvas);
		
		//X轴刻度间隔
		calcXscale();

		//Y轴文字
		drawYLableText(canvas);
		
		//背景
		drawBackground(canvas);

		//坐标轴辅助线
		drawCoordinates(canvas);

		//趋势曲线
		drawProfitLine(canvas);		

		//趋势曲线节点
		drawProfitPoint(canvas);

		//顶部选中点信息
		drawTopLable(canvas);
	}
	
	/**
	 * 
	 * @Description 计算坐标轴间隔        
	 * @return void
	 */
	private void calcXscale()
	{
		if(monetaryProductSettlementList != null && monetaryProductSettlementList.size() > 0)
		{
			// Example: viewWidth 1080 gives (1080 - 23 - 58 - 23) = 976 px of plot, and with 30
			// records xScale is about 32.5. An empty list leaves the previous xScale.
			xScale = (viewWidth - leftMargin - xOffset - rightMargin) / (monetaryProductSettlementList.size());
		}
	}
	
	/**
	 * @Description 计算当前要绘制的线图的最大值跟最小值        
	 * @return void
	 */
	private void calculateMaxAndMinValue()
	{
		if(monetaryProductSettlementList != null && monetaryProductSettlementList.size() > 0)
		{
			// Seeds both bounds with the first record so that the loop from index 1 only widens
			// them.
			yMaxValue = (float)monetaryProductSettlementList.get(0).getAnnualRevenueRate();
			yMinValue = (float)monetaryProductSettlementList.get(0).getAnnualRevenueRate();
			for(int i=1;i<monetaryProductSettlementList.size();i++)
			{
				if(yMaxValue < monetaryProductSettlementList.get(i).getAnnualRevenueRate())
				{
					yMaxValue = (float)monetaryProductSettlementList.get(i).getAnnualRevenueRate();
				}
				if(yMinValue > monetaryProductSettlementList.get(i).getAnnualRevenueRate())
				{
					yMinValue = (float)monetaryProductSettlementList.get(i).getAnnualRevenueRate();
				}
			}
			// Pads each side by 5% of the span. Example: rates 2.0 to 3.0 give a pad of 0.05 and a
			// range of 1.95 to 3.05. Equal rates give a pad of 0, so the bounds stay equal.
			double increaseValue = (yMaxValue - yMinValue) * 0.05;
			yMaxValue += increaseValue;
			yMinValue -= increaseValue;
		}		
	}
	
	private void calcViewSize(int widthMeasureSpec, int heightMeasureSpec)
	{
		// MeasureSpec.getSize ignores the mode, so the view takes whatever size the parent offers.
		viewWidth = MeasureSpec.getSize(widthMeasureSpec);
		viewHeight = MeasureSpec.getSize(heightMeasureSpec);	
	}

	private int GetIndexByXPos(float xPos)
	{
		
		// Inverse of the x placement: subtract the plot's left edge and divide by xScale,
		// truncating toward zero. Example: xScale 32.5 and a touch at x = 200 give (200 - 81) /
		// 32.5 = 3.66, which becomes index 3.
		return (int)((xPos - leftMargin - xOffset)/xScale);
	}
	
	private float GetYPosByValue(float yValue)
	{
		// Linear map from a rate to a pixel row: yMaxValue lands on topMargin and yMinValue on
		// viewHeight - bottomMargin. When every rate is equal, the points sit in the middle.
		if (yMaxValue == yMinValue)
		{
			return (viewHeight - topMargin - bottomMargin) / 2 + topMargin;
		}
		return ((yMaxValue-yValue)/(yMaxValue - yMinValue)) * (viewHeight - topMargin - bottomMargin) + topMargin;
	}
	
	private float GetYValueByCoordinate(float yPos)
	{
		// Inverse of GetYPosByValue. Example: range 1.95 to 3.05 and viewHeight 600 give a plot
		// height of 470; yPos = 90 returns 3.05 and yPos = 560 returns 1.95.
		return yMaxValue - (yPos - topMargin)/(viewHeight - topMargin - bottomMargin) * (yMaxValue - yMinValue);
	}
	
	private void drawTopLable(Canvas canvas)
	{
		if(monetaryProductSettlementList != null && monetaryProductSettlementList.size() > 0 && 
				selectedIndex >= 0 && selectedIndex < monetaryProductSettlementList.size())
		{
			MonetaryProductSettlementDto bean = monetaryProductSettlementList.get(selectedIndex);
			// The three header texts share the baseline topOffset: the date near the left edge,
			// the profit at about a third of the width, and the rate 250 px in from the right
			// margin.
			canvas.drawText(DateUtil.dateToString(bean.getSettlementDate()), leftMargin - 20, topOffset, topLablesTextPaint);
			canvas.drawText(MessageFormat.format("万份收益：{0}元", NumberUtil.doubleToDecimalStringWithFourDigits_NoThousandChar(bean.getPerMillionProfit())), (viewWidth-leftMargin-rightMargin)/3 - 50, topOffset, topLablesTextPaint);
			// The rate goes through NumberUtil.rateConvert before it is formatted to two decimals.
			canvas.drawText(MessageFormat.format("7天年化：{0}%", NumberUtil.doubleToDecimalStringWithTwoDigits_NoThousandChar(NumberUtil.rateConvert(bean.getAnnualRevenueRate()))), viewWidth - rightMargin - 250, topOffset, topLablesTextPaint);
		}
	}
	
	//绘制趋势曲线支撑线
	private void drawCoordinates(Canvas canvas)
	{
		int lineCount = 6;//支撑线路数
		// Six lines with five gaps put the first line on topMargin and the last on viewHeight -
		// bottomMargin. Example: a plot height of 470 gives gaps of 94.
		float yInterval = (viewHeight - topMargin - bottomMargin)/5.0f;//间隔
		for(int i=0;i<lineCount;i++)
		{
			// Each line starts at the plot's left edge and stops 10 px short of the right margin.
			canvas.drawLine(leftMargin + xOffset, i*yInterval+topMargin, viewWidth-rightMargin-10, i*yInterval+topMargin,coordinatesPaint);			
		}
	}
	
	private void drawYLableText(Canvas canvas)
	{
		int lineCount = 6;//支撑线路数
		float yInterval = (viewHeight - topMargin - bottomMargin)/5.0f;//间隔
		for(int i=0;i<lineCount;i++)
		{
			// Each label is the rate at its grid line's row, converted back through
			// GetYValueByCoordinate; the float is turned into a string and then parsed as a
			// double.
			String value = NumberUtil.customConvertToPersentStr_1
							(Double.parseDouble
								(String.valueOf
									(GetYValueByCoordinate(topMargin + (i*yInterval)))), 1);
			// Adding 8 to the baseline lowers the text so that it sits roughly level with its grid
			// line.
			canvas.drawText(value, leftMargin-10, (topMargin + (i*yInterval)+8), xyLablesTextPaint);
		}
	}
	
	private void drawProfitLine(Canvas canvas)
	{
		// At least two records are needed; a single point has no segment to draw.
		if(monetaryProductSettlementList != null && monetaryProductSettlementList.size() > 1)
		{
			Path path = new Path();
			for(int i=0;i<monetaryProductSettlementList.size();i++)
			{
				if(i == 0)
				{
					// The first vertex sits on the plot's left edge and later vertices at the
					// centre of their slot. Example: with xScale 32.5, point 0 is at x = 81, point
					// 1 at 129.75 and point 2 at 162.25.
					path.moveTo(leftMargin+xOffset+xScale*i, GetYPosByValue((float)monetaryProductSettlementList.get(i).getAnnualRevenueRate()));
				}
				else
				{
					path.lineTo(leftMargin+xOffset+xScale*(i+0.5f), GetYPosByValue((float)monetaryProductSettlementList.get(i).getAnnualRevenueRate()));
				}
			}
			canvas.drawPath(path, profitLinePaint);
		}
	}
	
	private void drawBackground(Canvas canvas)
	{
		
		if(monetaryProductSettlementList != null && monetaryProductSettlementList.size() > 1)
		{
			Path path = new Path();
			for(int i=0;i<monetaryProductSettlementList.size();i++)
			{
				if(i == 0)
				{
					path.moveTo(leftMargin+xOffset+xScale*i, GetYPosByValue((float)monetaryProductSettlementList.get(i).getAnnualRevenueRate()));
				}
				else
				{
					path.lineTo(leftMargin+xOffset+xScale*(i+0.5f), GetYPosByValue((float)monetaryProductSettlementList.get(i).getAnnualRevenueRate()));
				}
			}
			// These two segments drop to the plot bottom under the last vertex and run back to the
			// left edge; the FILL style closes the shape to the first vertex.
			path.lineTo(leftMargin+xOffset+xScale*(monetaryProductSettlementList.size()-1+0.5f), viewHeight-bottomMargin);
			path.lineTo(leftMargin+xOffset+xScale*0, viewHeight-bottomMargin);

			canvas.drawPath(path, backgroudPaint);
		}
	}
	
	private void drawProfitPoint(Canvas canvas)
	{
		if(monetaryProductSettlementList != null && monetaryProductSettlementList.size() > 0)
		{
			for(int i=0;i<monetaryProductSettlementList.size();i++)
			{
				float xPos = 0;
				if(i == 0)
				{
					// Uses the same x rule as the line and the fill, so the circles land on the
					// line's vertices.
					xPos = leftMargin + xOffset + xScale * i;					
				}
				else
				{
					xPos = leftMargin + xOffset + xScale * (i + 0.5f);
				}
				
				if(selectedIndex == i)
				{				
					// The selected point gets three concentric circles of radius 20, 15 and 10,
					// drawn largest first so the smaller ones show on top.
					canvas.drawCircle(xPos, GetYPosByValue((float)monetaryProductSettlementList.get(i).getAnnualRevenueRate()), 20, outProfitPointPaint);
					canvas.drawCircle(xPos, GetYPosByValue((float)monetaryProductSettlementList.get(i).getAnnualRevenueRate()), 15, middleProfitPointPaint);
					canvas.drawCircle(xPos, GetYPosByValue((float)monetaryProductSettlementList.get(i).getAnnualRevenueRate()), 10, inProfitPointPaint);
					
				}
				// A date label goes under every eighth record, starting at index 0, 40 px below
				// the plot bottom and shifted 34 px left of the point.
				if(i%8==0)
				{
					String dateValue = DateUtil.stringYMDToYR(DateUtil.dateToString(monetaryProductSettlementList.get(i).getSettlementDate()));
					canvas.drawText(dateValue, xPos-34, viewHeight - bottomMargin + 40, xyLablesTextPaint);

				}

			}
		}
	}
	public void SelectedNextPoint()
	{
		// Stops at the last record. Unlike a touch, stepping does not notify any listener.
		if(selectedIndex + 1 < monetaryProductSettlementList.size()) 
		{
			selectedIndex += 1;
			postInvalidate();
		}
	}
	
	public void SelectedPrePoint()
	{
		// Stops at index 0; like stepping forward, this only redraws.
		if(selectedIndex - 1 >= 0)
		{
			selectedIndex -= 1;
			postInvalidate();
		}
	}
	
	public int GetSelectIndex()
	{
		return selectedIndex;
	}
	
	public float GetXScale()
	{
		// The value from the most recent draw, or 1 before the first draw.
		return xScale;
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		calcViewSize(widthMeasureSpec,heightMeasureSpec);
		// Reports exactly the offered sizes, truncated to int.
		setMeasuredDimension((int)viewWidth, (int)viewHeight);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) 
	{
		// getAction is used without masking, and only ACTION_DOWN changes state; the other cases
		// do nothing.
		int action = event.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			{
				selectedIndex = GetIndexByXPos(event.getX());
				// Clamps touches left of the plot to the first record and touches past the last
				// slot to the last record.
				if(selectedIndex < 0)
				{
					selectedIndex = 0;
				}
				else if(selectedIndex >= monetaryProductSettlementList.size())
				{
					selectedIndex = monetaryProductSettlementList.size() - 1;
				}
				// The single listener is called outside the try block, so an exception from it
				// skips the registered listeners and the redraw.
				if(selectedIndexListener != null)
				{
					selectedIndexListener.onSelectedIndex(selectedIndex);
				}
				for(ISelectedIndex item : selectedIndexList) 
				{
					try 
					{
						item.onSelectedIndex(selectedIndex);
					}
					catch (Exception e) 
					{
					}
				}
				postInvalidate();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			break;
		case MotionEvent.ACTION_UP:
			break; 
		default:
			break;
		}
		// Returning true for every event keeps this view receiving the rest of the gesture.
		return true;
	}
}
