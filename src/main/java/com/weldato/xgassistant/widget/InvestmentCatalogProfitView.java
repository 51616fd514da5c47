/*
 * Draws a bar chart of profit per investment category: six horizontal grid lines with value labels
 * on the left, one bar per entry rising or falling from the zero line, and the entry's category
 * description under each bar. updateData stores the list and computes a range that always includes
 * zero with 5% headroom on top. onMeasure copies the offered size, and each draw recomputes the
 * slot width xScale from that width when there are entries, before drawing labels, grid and bars.
 * A touch-down picks the bar under x, tells every registered ISelectedIndex and redraws;
 * SelectedNextColumn and SelectedPreColumn step the selection without notifying.
 */
package com.weldato.xgassistant.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.common.type.InvestmentCatalogType;
import com.weldato.xgassistant.dto.index.InvestmentCatalogProfitDto;
import com.weldato.xgassistant.interfacecallback.ISelectedIndex;
import com.weldato.xgassistant.utils.NumberUtil;

import java.util.ArrayList;
import java.util.List;

public class InvestmentCatalogProfitView extends View {
	
	private static final String TAG = "InvestmentCatalogProfitView";

    /**
     * 画笔
     */
    private Paint coordinatesPaint; //坐标线画笔
    private Paint xLablesTextPaint; //X轴坐标文本画笔
    private Paint yLablesTextPaint; //Y轴坐标文本画笔
    private Paint profitSelectedColumnPaint; //选择的收益柱状图画笔
    private Paint profitUnSelectedColumnPaint; //未选择的收益柱状图画笔
    
    /**
     * 布局参数
     */
    private float leftMargin = 17;
    private float topMargin = 13;
    private float rightMargin = 20;
    private float bottomMargin = 60;
    private float xScale = 47; //X轴刻度大小
    private float viewHeight = 1; //View的高度
    private float viewWidth = 1; //View的宽度
    /**
     * Side gap within each slot; a bar is xScale minus twice this wide, and the grid start is
     * shifted by twice it too.
     */
    private float xHalfIntevel = 16;//X轴左右两边留白
    private float xOffSet=21; //X轴偏移量
    private float yMaxValue = 0;  //y轴最大值
    private float yMinValue = 0;     //y轴最小值
    private int selectedIndex = 0; //选择的索引
    private int currMonthIndex = 0; //当前月份索引
    
    
    //当前绘制的数据
    private List<InvestmentCatalogProfitDto> investmentCatalogProfitList; //柱状图数据
    
    //view被选择改变时通知
    private List<ISelectedIndex> selectedIndexList;
    
    
    /**
     * As in ChildAssetProfitView, the paints and lists are created in the instance initializer
     * below, so every constructor gets them.
     */
    public InvestmentCatalogProfitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public InvestmentCatalogProfitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    {
        //绘制坐标线画笔
        coordinatesPaint = new Paint();
        coordinatesPaint.setAntiAlias(true);
        coordinatesPaint.setColor(Color.parseColor("#E3E1E6"));
        coordinatesPaint.setStrokeWidth(1.5f);
        
        //绘制X轴坐标文本画笔
        xLablesTextPaint = new Paint();
        xLablesTextPaint.setAntiAlias(true);
        xLablesTextPaint.setColor(Color.parseColor("#666666"));
        // X labels take their size from a dimension resource, while y labels use a fixed 18
        // pixels, right-aligned so they all end at one x.
        xLablesTextPaint.setTextSize(getResources().getDimension(R.dimen.FONTSIZE_20));

        
        //绘制Y轴坐标文本画笔
        yLablesTextPaint = new Paint();
        yLablesTextPaint.setAntiAlias(true);
        yLablesTextPaint.setColor(Color.parseColor("#999999"));
        yLablesTextPaint.setTextSize(18);
        yLablesTextPaint.setTextAlign(Paint.Align.RIGHT);
      
        
        //绘制收益选择的柱状图画笔
        profitSelectedColumnPaint= new Paint();
        profitSelectedColumnPaint.setAntiAlias(true);
        profitSelectedColumnPaint.setColor(Color.parseColor("#EE5253"));
        profitSelectedColumnPaint.setStyle(Paint.Style.FILL);
        
        //绘制收益未选择的柱状图画笔
        profitUnSelectedColumnPaint= new Paint();
        profitUnSelectedColumnPaint.setAntiAlias(true);
        profitUnSelectedColumnPaint.setColor(Color.parseColor("#F6F6F8"));
        profitUnSelectedColumnPaint.setStyle(Paint.Style.FILL);
        
        investmentCatalogProfitList = new ArrayList<InvestmentCatalogProfitDto>();
        selectedIndexList = new ArrayList<ISelectedIndex>();
    }

    public InvestmentCatalogProfitView(Context context) {
        super(context);
    }
    
    /**
     * 更新数据
     * @param data
     */
    public void updateData(List<InvestmentCatalogProfitDto> data) {

        // Null or empty input is ignored, leaving the previous list and range.
        if (null == data || data.size() <= 0) return;

        investmentCatalogProfitList = data;
        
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

        //计算x轴刻度大小
        calcXscale();

        //绘制坐标文本
        drawYLableText(canvas);
        
        //绘制坐标线
        drawCoordinates(canvas);
        
        //绘制收益柱状图
        drawColumnInvestmentCatalogProfit(canvas);
       
        
    }
    
    /**
     * 计算X轴刻度大小
     * @param
     */
    private void calcXscale(){
    	if (null == investmentCatalogProfitList || investmentCatalogProfitList.size() <= 0) return;    	
    	// Splits the width left after margins and fixed 19 and 21 pixel insets among the entries,
    	// minus 5: a width of 720 leaves 622, so five entries get 119.4 each and bars 87.4 wide.
    	xScale = (viewWidth - leftMargin - xOffSet - rightMargin - 19 -21) / investmentCatalogProfitList.size() - 5;
    }
    
    /**
     * 计算最大值与最小值
     */
    private void calculateMaxAndMinValue() {

        if (null != investmentCatalogProfitList && investmentCatalogProfitList.size() > 0) {        	
        	//计算最大值
            yMaxValue = 0;
        	yMinValue = 0;
            for(int i=0; i < investmentCatalogProfitList.size(); i++){
            	float profit = (float)investmentCatalogProfitList.get(i).getProfit();
                if (yMinValue > profit) {
                	yMinValue = profit;
                }
                if (yMaxValue < profit) {
                	yMaxValue = profit;
                }  
            }//for
          
            //往上扩展5%做最大值
            double increaseValue = 0.05 * (yMaxValue - yMinValue);
            // Only the top is padded, so the most negative bar reaches the plot bottom exactly.
            yMaxValue += increaseValue;
        }else{
        	yMaxValue = 1;
            yMinValue = 0;
        }
    }
    
    /**
     * 计算view的宽度和高度
     */
    private void calcViewSize(int widthMeasureSpec, int heightMeasureSpec){
    	
    	viewWidth = View.MeasureSpec.getSize(widthMeasureSpec);     
        viewHeight = View.MeasureSpec.getSize(heightMeasureSpec); 
    }


    
    /**
     * 根据y坐标，获取Y值
     * @return
     */
    private float  GetYValueByCoordinate(float yPos){
    	
    	// Inverse of GetYPosByValue: the plot top reads yMaxValue and the bottom yMinValue, so
    	// with range -1 to 5.3 the midpoint reads 2.15; it divides by plot height, not by the
    	// range, so equal bounds are fine here.
    	return yMaxValue - ((yPos - topMargin)/(viewHeight - topMargin - bottomMargin))*(yMaxValue - yMinValue);
    } 

    
    /**
     * 绘制文本坐标
     *
     * @param canvas
     */
    private void drawYLableText(Canvas canvas) {

    	int lineCount = 6;

    	//根据view的高，绘制Y轴坐标文本
        float yInterval = (viewHeight  - topMargin - bottomMargin) / 5;        
        for (int i = 0; i < lineCount; i++) {
        	
        	// Going through String.valueOf makes the double match the float's shortest decimal
        	// form, so 0.1f becomes 0.1 rather than 0.10000000149; the text is then made by
        	// NumberUtil with argument 1.
        	String value = NumberUtil.customConvertToPersentStr_1(Double.parseDouble(String.valueOf(GetYValueByCoordinate(topMargin+i*yInterval))),1);
            //绘制Y轴坐标文本   
            canvas.drawText(value, leftMargin + 55, topMargin + i * yInterval + 8,yLablesTextPaint);           
        }
    }

    /**
     * 绘制坐标线
     *
     * @param
     */
    private void drawCoordinates(Canvas canvas) {
    	
    	int lineCount = 6;

    	//根据view的高，绘制横向坐标线
        float yInterval = (viewHeight  - topMargin - bottomMargin) / 5;
        for (int i = 0; i < lineCount; i++) {
        	//绘制横向坐标线
            canvas.drawLine(10 + (leftMargin + xOffSet + 2*xHalfIntevel), i*yInterval+topMargin, viewWidth - rightMargin - 7, i*yInterval+topMargin, coordinatesPaint);           
        }
    }
    
    
    /**
     * 绘制收益柱状图
     * @param
     */
    private void drawColumnInvestmentCatalogProfit(Canvas canvas){
    	
		if (null == investmentCatalogProfitList || investmentCatalogProfitList.size() <=0) return;
		for(int i=0; i < investmentCatalogProfitList.size(); i++){
			
			//设置X起始位置
			float xPos = leftMargin + xOffSet + xScale * i + xHalfIntevel * 2 + 30;							
			//设置Y起始位置,颜色根据选择状态决定
			float profit = (float)investmentCatalogProfitList.get(i).getProfit();
			// The selected bar is filled red and the rest pale; both use the same rectangle.
			if (i == selectedIndex){
				// The bar is xScale minus both side gaps wide and extends between the value's y
				// and the zero line.
				canvas.drawRect(xPos, Math.min(GetYPosByValue(profit), GetYPosByValue(0)), xPos+xScale-xHalfIntevel*2, Math.max(GetYPosByValue(profit), GetYPosByValue(0)), profitSelectedColumnPaint);
			}else{
				canvas.drawRect(xPos, Math.min(GetYPosByValue(profit), GetYPosByValue(0)), xPos+xScale-xHalfIntevel*2, Math.max(GetYPosByValue(profit), GetYPosByValue(0)), profitUnSelectedColumnPaint);
			}
			
            //绘制x轴坐标文本
            canvas.drawText(InvestmentCatalogType.InvestmentCatalogTypeExtend.toDescription(investmentCatalogProfitList.get(i).getCatalogType()), 20+xPos, viewHeight - bottomMargin + 40, xLablesTextPaint);						
		}
    }
    
    /**
     * 根据x坐标，获取索引
     * @return
     */
    private int  GetIndexByXPos(float xPos){
    	// Uses the same offsets as when placing bars, and keeps the index within the list.
    	int index = (int) Math.floor((xPos - leftMargin - xOffSet - xHalfIntevel * 2 - 30) / xScale);
    	return Math.max(0, Math.min(index, investmentCatalogProfitList.size() - 1));
    }
    
    /**
     * 根据y值，获取y轴坐标
     * @return
     */
    private float  GetYPosByValue(float yValue){
    	// Since yMinValue is at most 0, GetYPosByValue(0) is the zero line each bar is drawn from;
    	// equal bounds put everything at the plot's middle.
    	if (yMaxValue == yMinValue) return (viewHeight - topMargin - bottomMargin) / 2 + topMargin;
    	return (yMaxValue - yValue) / (yMaxValue - yMinValue)*(viewHeight - topMargin - bottomMargin) + topMargin;
    }
    
    /**
     * 选择下一个柱子
     */
    public void SelectedNextColumn(){
		// Stops at the last bar and redraws only when the index moved; listeners are not told.
		if(selectedIndex +1 < investmentCatalogProfitList.size()){
	        selectedIndex++;
	        postInvalidate();
		}
    }
    
    /**
     * 选择上一个柱子
     */
    public void SelectedPreColumn(){
		if(selectedIndex -1 >=0){
	        selectedIndex--;
	        postInvalidate();
		}
    }

    /**
     * 获取X轴刻度大小
     * @return
     */
    public float  getxScale(){
    	return xScale;
    }
    
    /**
     * 获取X轴左右留白大小
     * @return
     */
    public float  getxHalfIntevel(){
    	return xHalfIntevel;
    }
    
    /**
     * 获取当前月份索引
     * @return
     */
    public int  getCurrMonthIndex(){
    	return currMonthIndex;
    }
    
    /**
     * 获取当前选择的索引
     * @return
     */
    public int  getSelectedIndex(){
    	return selectedIndex;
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
            case MotionEvent.ACTION_DOWN:
            	//获取索引
            	selectedIndex = GetIndexByXPos(event.getX());
            	
            	//通知改变
            	for ( ISelectedIndex handler : selectedIndexList ){
            		try{
	            		// A throwing listener is skipped silently, so the others and the redraw
	            		// still run.
	            		handler.onSelectedIndex(selectedIndex);
            		}catch(Exception e){
            			
            		}
            	}
            	
            	postInvalidate();
                break;  
            default:
                break;  
        }  
        return true;  
    }
}
