/*
 * Draws a line chart of annual revenue rates with a filled area beneath the line, six horizontal
 * grid lines and a marker per point, one of them highlighted as selected. updateData stores the
 * list and pads its value range by 5% each way. onMeasure sets the slot width xScale to a seventh
 * of the offered width and widens the view when the points need more room. draw then paints fill,
 * grid, line and markers in that order, all with the same x and y mapping. A touch-down maps x
 * back to an index, tells every registered ISelectedIndex and redraws, while SelectedNextPoint and
 * SelectedPrePoint step the selection without notifying.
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

import com.weldato.xgassistant.dto.myproduct.MyProductProfitDto;
import com.weldato.xgassistant.interfacecallback.ISelectedIndex;
import com.weldato.xgassistant.utils.DateUtil;
import com.weldato.xgassistant.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ChildAssetProfitView extends View {
	
	private static final String TAG = "ChildAssetProfitView";

    /**
     * 画笔
     */
    private Paint coordinatesPaint; //坐标线画笔
    private Paint profitLinePaint; //收益线画笔
    private Paint backgroudPaint; //收益线走势下面部分的颜色
    private Paint selectedProfitPointPaint; //当前选择点画笔
    private Paint outProfitPointPaint; //收益点外框画笔
    private Paint inProfitPointPaint; //收益点内框画笔
    
    /**
     * 布局参数
     */
    private float leftMargin = 20;
    private float topMargin = 60;
    private float rightMargin = 30;
    private float bottomMargin = 60;
    /**
     * Default slot width; onMeasure replaces it with a seventh of the measured width, and every
     * drawn x position and every tap lookup scales by it.
     */
    private float xScale = 53; //X轴刻度大小
    private float viewHeight = 1; //View的高度
    private float viewWidth = 1; //View的宽度
    private float xOffset = 0; //x轴偏移量
    private float yMaxValue = 0;  //y轴最大值
    private float yMinValue = 0;     //y轴最小值
    private int selectedIndex = 0; //选择的索引
    
    //当前绘制的数据
    private List<MyProductProfitDto> myProductProfitList; //曲线图数据
    
    //view被选择改变时通知
    private List<ISelectedIndex> selectedIndexList;
    
    
    /**
     * The paints and lists are created in the instance initializer below, so every constructor
     * gets them.
     */
    public ChildAssetProfitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ChildAssetProfitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    {
        //绘制坐标线画笔
        coordinatesPaint = new Paint();
        coordinatesPaint.setAntiAlias(true);
        coordinatesPaint.setColor(Color.parseColor("#ADADAD"));
        
        //绘制收益线画笔
        profitLinePaint = new Paint();
        profitLinePaint.setAntiAlias(true);
        profitLinePaint.setColor(Color.parseColor("#EE4041"));
        profitLinePaint.setStrokeWidth(5);
        profitLinePaint.setStyle(Paint.Style.STROKE);
        
        //绘制曲线图下面背景画笔
        backgroudPaint = new Paint();
        backgroudPaint.setAntiAlias(true);
        backgroudPaint.setColor(Color.parseColor("#E9C2C7"));
        backgroudPaint.setStyle(Paint.Style.FILL);
        
        //绘制当前选择点画笔
        selectedProfitPointPaint = new Paint();
        selectedProfitPointPaint.setAntiAlias(true);
        selectedProfitPointPaint.setColor(Color.parseColor("#EBA3A7"));
        
        //绘制收益点外框
        outProfitPointPaint = new Paint();
        outProfitPointPaint.setAntiAlias(true);
        outProfitPointPaint.setColor(Color.parseColor("#FFFFFF"));
        outProfitPointPaint.setStrokeWidth(3);
        
        //绘制收益点内框
        inProfitPointPaint = new Paint();
        inProfitPointPaint.setAntiAlias(true);
        inProfitPointPaint.setColor(Color.parseColor("#EE4041"));
        
        myProductProfitList = new ArrayList<MyProductProfitDto>();
        selectedIndexList = new ArrayList<ISelectedIndex>();
    }

    public ChildAssetProfitView(Context context) {
        super(context);
    }
    
    /**
     * 更新数据
     * @param data
     */
    public void updateData(List<MyProductProfitDto> data) {

        // Null or empty input is ignored, so the previous list and range stay in place.
        if (null == data || data.size() <= 0) return;

        // The caller's list is kept by reference; later changes to it show on the next draw, but
        // the range is only recomputed here.
        myProductProfitList = data;
        
        //计算最大值与最小值
        calculateMaxAndMinValue();
    }
    
    /**
     * 添加监听
     * @param handler
     */
    public void register(ISelectedIndex handler) {
    	selectedIndexList.add(handler);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        
        //绘制背景颜色
        drawBackground(canvas);
        
        //绘制坐标线
        drawCoordinates(canvas);
        
        //绘制收益线
        drawProfitLine(canvas);
        
        //绘制收益点
        drawProfitPoint(canvas);

    }
    
    /**
     * 计算X轴刻度大小
     * @param width
     */
    private void calcXscale(int width){
    	// Seven slots fit the offered width; for example a width of 700 gives 100 pixels per
    	// point.
    	xScale = width/7.0f;
    }
    
    /**
     * 计算最大值与最小值
     */
    private void calculateMaxAndMinValue() {

        if (null == myProductProfitList || myProductProfitList.size() <= 0) return;

        //取数组中最大、最小的一个数
        yMaxValue = (float)myProductProfitList.get(0).getAnnualRevenueRate();
        yMinValue = (float)myProductProfitList.get(0).getAnnualRevenueRate();
        for (int i = 1; i < myProductProfitList.size(); ++i) {

        	//计算最大值
        	if (yMaxValue < myProductProfitList.get(i).getAnnualRevenueRate()) {
        		yMaxValue = (float)myProductProfitList.get(i).getAnnualRevenueRate();
        	}
        	
        	//计算最小值
        	if (yMinValue > myProductProfitList.get(i).getAnnualRevenueRate()) {
        		yMinValue = (float)myProductProfitList.get(i).getAnnualRevenueRate();
        	}
        }
        
        //上下各扩展5%
        double increaseValue = 0.05 * (yMaxValue - yMinValue);
        // For rates 3.0 to 5.0 the spread is 2.0, so the range becomes 2.9 to 5.1 and the extreme
        // points sit inside the plot rather than on its edge lines; equal rates give zero spread
        // and leave the bounds equal.
        yMaxValue += increaseValue;
        yMinValue -= increaseValue;
    }
    
    /**
     * 计算view的宽度和高度
     */
    private void calcViewSize(int widthMeasureSpec, int heightMeasureSpec){
    	
    	int width = View.MeasureSpec.getSize(widthMeasureSpec);
    	
    	LogUtil.d(TAG, "width:"+width);

    	calcXscale(width);

        // Width needed for all slots plus 20 pixels: with xScale 100, ten points need 1020 and the
        // view grows to that, while five need 520 and the offered 700 is kept.
        int calcWidth = (int) (myProductProfitList.size() * xScale +20);
        
        if (width > calcWidth) {
        	viewWidth = width;
        } else {
        	viewWidth = calcWidth;
        }
        viewHeight = View.MeasureSpec.getSize(heightMeasureSpec); 
    }
    
    /**
     * 根据x坐标，获取索引
     * @return
     */
    private int  GetIndexByXPos(float xPos){
    	// Truncation to int maps a tap to the slot whose left edge is at or before it, and the
    	// index is kept within the list.
    	int index = (int) ((xPos - leftMargin - xOffset) / xScale );
    	// For example with leftMargin 20 and xScale 100, a tap at x 275 gives 2.55, so index 2; a
    	// tap far left of the margin gives a negative result that becomes 0.
    	return Math.max(0, Math.min(index, myProductProfitList.size() - 1));
    }
    
    /**
     * 根据y值，获取y轴坐标
     * @return
     */
    private float  GetYPosByValue(float yValue){
    	
    	// Equal bounds would divide by zero below, so a flat series is drawn along the middle of
    	// the plot area.
    	if (yMaxValue == yMinValue) return (viewHeight - topMargin - bottomMargin) / 2 + topMargin;
    	// Larger values get smaller y: with height 460, margins 60 and range 2.9 to 5.1, a rate of
    	// 4.0 lands at 1.1 / 2.2 * 340 + 60 = 230.
    	return (yMaxValue - yValue) / (yMaxValue - yMinValue)*(viewHeight - topMargin - bottomMargin) +topMargin;
    }

    /**
     * 绘制坐标
     *
     * @param canvas
     */
    private void drawCoordinates(Canvas canvas) {

    	// Six lines over five equal intervals mark the top and bottom of the plot area and four
    	// steps between; they do not follow the data values.
    	int lineCount = 6;

        //根据view的高，绘制横向坐标线
        float yInterval = (viewHeight - topMargin - bottomMargin) / 5;
        for (int i = 0; i < lineCount; ++i) {

            //绘制横向坐标线
            canvas.drawLine(leftMargin, i * yInterval + topMargin, viewWidth - rightMargin - 7, i * yInterval + topMargin, coordinatesPaint);           
        }
    }
    
    
    /**
     * 绘制收益线
     * @param
     */
    private void drawProfitLine(Canvas canvas){
    	
        if (null == myProductProfitList || myProductProfitList.size() <= 0) return; 
        
    	//绘制收益走势线
    	Path path = new Path();
    	for(int i=0; i < myProductProfitList.size(); i++){
			//根据结束点y值，获取结束点Y坐标
			if (i == 0){
				// Point 0 sits at its slot's left edge and every later point at its slot's centre;
				// drawBackground and drawProfitPoint repeat this placement so fill, line and
				// markers line up.
				path.moveTo(xScale*i+leftMargin+xOffset, GetYPosByValue((float)myProductProfitList.get(i).getAnnualRevenueRate()));  //此点为多边形的起点
			}else {
				path.lineTo(xScale*(i+0.5f)+leftMargin+xOffset, GetYPosByValue((float)myProductProfitList.get(i).getAnnualRevenueRate()));
			}
    	}
        canvas.drawPath(path, profitLinePaint);
    }
    

    /**
     * 绘制背景
     *
     * @param
     */
    private void drawBackground(Canvas canvas){
    	
        if (null == myProductProfitList || myProductProfitList.size() <= 0) return; 
        
    	//绘制收益走势下面背景颜色
    	Path path = new Path();
    	for(int i=0; i < myProductProfitList.size(); i++){
			//根据结束点y值，获取结束点Y坐标
			if (i == 0){
				path.moveTo(xScale*i+leftMargin+xOffset, GetYPosByValue((float)myProductProfitList.get(i).getAnnualRevenueRate()));  //此点为多边形的起点
			}else {
				path.lineTo(xScale*(i+0.5f)+leftMargin+xOffset, GetYPosByValue((float)myProductProfitList.get(i).getAnnualRevenueRate()));
			}
    	}

    	//画最右边的边界线和最左边的边界线
		path.lineTo(leftMargin+xOffset+xScale*(myProductProfitList.size()-1+0.5f), viewHeight - bottomMargin);
		// Together with the drop from the last point to the plot bottom just above, this runs back
		// to the first point's x; the FILL style closes the path to its start, so the area under
		// the line is painted.
		path.lineTo(leftMargin+xOffset+xScale*(0f), viewHeight - bottomMargin);
		
        // draw calls this first, so grid lines, the curve and markers are painted over the fill.
        canvas.drawPath(path, backgroudPaint);

    }

    /**
     * 绘制收益点
     *
     * @param
     */
    private void drawProfitPoint(Canvas canvas) {

        if (null == myProductProfitList || myProductProfitList.size() <= 0) return;
      
        //绘制收益点
        for (int i = 0; i < myProductProfitList.size(); ++i) {

        	float xPos = 0;
        	if (i == 0){
            	 xPos = leftMargin + xOffset + xScale * i ;
        	}else{
            	 xPos = leftMargin + xOffset + xScale * (i+0.5f) ;
        	}
            //绘制点
            if(selectedIndex != i){
                canvas.drawCircle(xPos, GetYPosByValue((float)myProductProfitList.get(i).getAnnualRevenueRate()), 18, outProfitPointPaint);
                canvas.drawCircle(xPos, GetYPosByValue((float)myProductProfitList.get(i).getAnnualRevenueRate()), 14, inProfitPointPaint);	
            }else{
            	canvas.drawCircle(xPos, GetYPosByValue((float)myProductProfitList.get(i).getAnnualRevenueRate()), 46, selectedProfitPointPaint);
            	canvas.drawCircle(xPos, GetYPosByValue((float)myProductProfitList.get(i).getAnnualRevenueRate()), 18, outProfitPointPaint);
                canvas.drawCircle(xPos, GetYPosByValue((float)myProductProfitList.get(i).getAnnualRevenueRate()), 14, inProfitPointPaint);	
            }

            //格式化x轴时间（结果未使用）
            if(i==0){
            }else{
            	DateUtil.stringYMDToYR(DateUtil.dateToString(myProductProfitList.get(i).getOperationTime()));
            }
            
        }
        

    }
    
    /**
     * 选择下一个点
     */
    public void SelectedNextPoint(){
		// Stops at the last index and redraws only when the index moved; unlike a touch, listeners
		// are not told.
		if(selectedIndex +1 < myProductProfitList.size()){
	        selectedIndex++;
	        postInvalidate();
		}
    }
    
    /**
     * 选择上一个点
     */
    public void SelectedPrePoint(){
		if(selectedIndex -1 >=0){
	        selectedIndex--;
	        postInvalidate();
		}
    }

    
    /**
     * 获取当前选择的点索引
     * @return
     */
    public int  GetSelectIndex(){
    	return selectedIndex;
    }
    
    /**
     * 获取X轴刻度大小
     * @return
     */
    public float  GetXScale(){
    	return xScale;
    }
   
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    	
        //设置view的宽度和高度
    	calcViewSize(widthMeasureSpec, heightMeasureSpec);

        setMeasuredDimension((int)viewWidth, (int)viewHeight);
    }


    /**
     * 处理触摸事件
     * @param event
     * @return
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {  

        int action = event.getAction();  
        
        switch (action) {  
            // Only the initial touch is handled; moves and lifts fall through to the default
            // branch.
            case MotionEvent.ACTION_DOWN:
            	//获取索引
            	selectedIndex = GetIndexByXPos(event.getX());
            	
            	//通知改变
            	for ( ISelectedIndex handler : selectedIndexList ){
            		// A listener that throws is skipped silently, so the remaining listeners and
            		// the redraw still run.
            		try{
	            		handler.onSelectedIndex(selectedIndex);
            		}catch(Exception e){
            			
            		}
            	}
            	
            	postInvalidate();
                break;  
            default :  
                break;  
        }  
        return true;  
    }

}
