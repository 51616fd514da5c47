/*
 * Draws six rate labels, right-aligned 30 px to the right of the view's horizontal centre and
 * spaced evenly between the top and bottom margins, for the range of annualized rates in a list of
 * product profit records. updateData stores a non-empty list and computes the range padded by 5%
 * of its span, onMeasure takes the size the parent offers, and draw paints only the labels. With
 * no data, both bounds stay 0 and every label shows the value for 0.
 */
package com.weldato.xgassistant.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.weldato.xgassistant.dto.myproduct.MyProductProfitDto;
import com.weldato.xgassistant.utils.NumberUtil;

import java.util.ArrayList;
import java.util.List;

public class ParentAssetProfitView extends View
{
	private static final String TAG = "ParentAssetProfitView";
	
	/*--共享数组数据--*/
	private List<MyProductProfitDto> myProductProfitList;
	/*--共享绘图对象--*/
	private Paint paintXYLablesText;
	/*--基本边距数据--*/
	private float leftMargin = 38;							//左边距
	/**
	 * The top label sits on this row and the bottom label on viewHeight - bottomMargin.
	 */
	private float topMargin = 60;							//上边距，也作为顶层坐标
	private float bottomMargin = 60;						//下边距
	private float viewHeight = 1;								//当前视图高度
	private float viewWidth = 1;								//当前视图宽度
	/*--坐标Y上下边界的数值--*/
	private float yMaxValue = 0;								//Y轴最上标值
	private float yMinValue = 0;								//Y轴最下标值
	
	public ParentAssetProfitView(Context context) 
	{
		super(context);
		init();
	}
	public ParentAssetProfitView(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
		init();
	}

	// Every constructor sets up the paint and list.
	private void init()
	{
		this.paintXYLablesText = new Paint();
		this.paintXYLablesText.setAntiAlias(true);
		this.paintXYLablesText.setColor(Color.parseColor("#A4A2A3"));
		this.paintXYLablesText.setTextSize(18);
		this.paintXYLablesText.setStrokeWidth(1.5f);
		// Right alignment makes the x passed to drawText the text's right end.
		this.paintXYLablesText.setTextAlign(Paint.Align.RIGHT);
		
		this.myProductProfitList = new ArrayList<MyProductProfitDto>();

	}

	public ParentAssetProfitView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init();
	}
	
	public void updateData(List<MyProductProfitDto> list)
	{
		// A null or empty list is ignored, so the earlier data and range stay.
		if(list != null && list.size() > 0)
		{
			this.myProductProfitList = list;
			calculateMaxAndMinValue();
		}
	}
	
	@Override
	public void draw(Canvas canvas) 
	{
		super.draw(canvas);
		
		drawCoordinates(canvas);
	}
	
	private void calcViewSize(int widthMeasureSpec, int heightMeasureSpec)
	{
		viewWidth = MeasureSpec.getSize(widthMeasureSpec);
		viewHeight = MeasureSpec.getSize(heightMeasureSpec);	
	}
	
	private void calculateMaxAndMinValue()
	{
		if(myProductProfitList != null && myProductProfitList.size() > 0)
		{
			// Seeds both bounds with the first record, so the loop only widens them.
			yMaxValue = (float)myProductProfitList.get(0).getAnnualRevenueRate();
			yMinValue = (float)myProductProfitList.get(0).getAnnualRevenueRate();
			for(int i=1;i<myProductProfitList.size();i++)
			{
				if(yMaxValue < myProductProfitList.get(i).getAnnualRevenueRate())
				{
					yMaxValue = (float)myProductProfitList.get(i).getAnnualRevenueRate();
				}
				if(yMinValue > myProductProfitList.get(i).getAnnualRevenueRate())
				{
					yMinValue = (float)myProductProfitList.get(i).getAnnualRevenueRate();
				}
			}
			// Example: rates 1.0 to 2.0 give a pad of 0.05 and a range of 0.95 to 2.05; equal
			// rates leave both bounds equal, and every label then shows that rate.
			double increaseValue = (yMaxValue - yMinValue) * 0.05;
			yMaxValue += increaseValue;
			yMinValue -= increaseValue;
		}
	}
	
	private float GetYValueByCoordinate(float yPos)
	{
		// Linear map from a pixel row back to a rate: topMargin gives yMaxValue and viewHeight -
		// bottomMargin gives yMinValue.
		return yMaxValue - (yPos - topMargin)/(viewHeight - topMargin - bottomMargin) * (yMaxValue - yMinValue);
	}

	private void drawCoordinates(Canvas canvas)
	{
		int lineCount = 6;//标签数目
		// Six labels with five gaps. Example: viewHeight 400 gives (400 - 60 - 60) / 5 = 56 px per
		// gap.
		float yInterval = (viewHeight - topMargin - bottomMargin)/5.0f;//间隔
		for(int i=0;i<lineCount;i++)
		{
			String value = NumberUtil.customConvertToPersentStr_1
							(Double.parseDouble
									(String.valueOf
										(GetYValueByCoordinate(topMargin + (i*yInterval)))), 1);
			// The +8 on the baseline lowers each label to sit near its row.
			canvas.drawText(value, (viewWidth/2)+30, topMargin + (i*yInterval)+8, paintXYLablesText);
		}
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) 
	{
		// The measured size is exactly the offered width and height, truncated to int.
		calcViewSize(widthMeasureSpec,heightMeasureSpec);
		setMeasuredDimension((int)viewWidth, (int)viewHeight);
	}
	

}
