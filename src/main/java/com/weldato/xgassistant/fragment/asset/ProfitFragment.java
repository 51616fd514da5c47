/*
 * Draws a combined column-and-line chart of the logged-in account's investment events, one column
 * for the investment amount and one point for the annual revenue rate of each event. Each time the
 * page becomes visible and an account is logged in, the events are requested.
 * updateProfitEventData then works out a Y range shared by both series and rescales the
 * investments into it. It builds the chart through generateValues, generateData and
 * prepareDataAnimation in that order, and finally selects the last entry. The previous/next
 * buttons and the touch listener move that selection by index, and the listener fills the detail
 * text views from the event at that index. The three lists and the two SelectedValue fields are
 * state shared between the request callback and these UI handlers.
 */
package com.weldato.xgassistant.fragment.asset;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.belrovia.api_trc_apptrace.UmsAgent;
import com.weldato.xgassistant.R;
import com.weldato.xgassistant.api.ApiResponse;
import com.weldato.xgassistant.base.BaseFragment;
import com.weldato.xgassistant.common.type.ProductOperationType;
import com.weldato.xgassistant.common.type.ResponseMessageType;
import com.weldato.xgassistant.common.util.NumberUtil;
import com.weldato.xgassistant.core.ActionCallbackListener;
import com.weldato.xgassistant.manager.XgLoginAccountManager;
import com.weldato.xgassistant.model.response.ProfitEventDto;
import com.weldato.xgassistant.ui.widget.LoadingLayout;
import com.weldato.xgassistant.utils.DateUtil;
import com.weldato.xgassistant.utils.ListUtils;
import com.weldato.xgassistant.utils.ToastUtil;

import hellocharts.gesture.ContainerScrollType;
import hellocharts.gesture.ZoomType;
import hellocharts.listener.ComboLineColumnChartOnValueSelectListener;
import hellocharts.model.Axis;
import hellocharts.model.Column;
import hellocharts.model.ColumnChartData;
import hellocharts.model.ComboLineColumnChartData;
import hellocharts.model.Line;
import hellocharts.model.LineChartData;
import hellocharts.model.PointValue;
import hellocharts.model.SelectedValue;
import hellocharts.model.SubcolumnValue;
import hellocharts.util.ChartUtils;
import hellocharts.view.ComboLineColumnChartView;

import java.util.ArrayList;
import java.util.List;

public class ProfitFragment extends BaseFragment {
	public static final String TAG = "ProfitFragment";

	@Bind(R.id.lvChart)
	LinearLayout lvChart;
	@Bind(R.id.chart)
	ComboLineColumnChartView chart;
	@Bind(R.id.tvOperationDate)
	TextView tvOperationDate;
	@Bind(R.id.tvOperationType)
	TextView tvOperationType;
	@Bind(R.id.tvProductName)
	TextView tvProductName;
	@Bind(R.id.btnLeft)
	ImageButton butPrevious;
	@Bind(R.id.tvAnnualRevenueRate)
	TextView tvAnnualRevenueRate;
	@Bind(R.id.tvAmount)
	TextView tvAmount;
	@Bind(R.id.btnRight)
	ImageButton butNext;
	@Bind(R.id.loading_layout)
	LoadingLayout loading_layout;

	/**
	 * Count of line points, taken from investAnnualRateList. It sizes the single row of
	 * startValuesTab.
	 */
	private int numberOfPoints = 0;
	private int numColumns = 0;
	float[][] startValuesTab;
	/**
	 * Chart selection 0 (column) and selection 1 (line). The event index lives in selectedColumn's
	 * firstIndex and in selectedLine's secondIndex, and every handler moves both together.
	 */
	SelectedValue selectedColumn;
	SelectedValue selectedLine;
	private ComboLineColumnChartData data;
	/**
	 * Investment amounts already rescaled into the Y range, kept in the same order as
	 * profitEventDtoList.
	 */
	private List<Float> investmentList;
	/**
	 * Raw rates as fractions; they are multiplied by 100 only when set as point targets.
	 */
	private List<Float> investAnnualRateList;
	private List<ProfitEventDto> profitEventDtoList;

	public static ProfitFragment instantiation(int position) {
		ProfitFragment fragment = new ProfitFragment();
		Bundle args = new Bundle();
		args.putInt("position", position);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created once per fragment. Every later load clears and refills these same instances.
		investmentList = new ArrayList<>();
		investAnnualRateList = new ArrayList<>();
		profitEventDtoList = new ArrayList<>();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);

		// The request repeats on every switch to visible, so the data reloads whenever the page is
		// revisited. When no one is logged in, no request is made and the loading layout stays as
		// it was.
		if (isVisibleToUser) {
			UmsAgent.onEvent(context, "sy_zcbb_shouyi");
			if (XgLoginAccountManager.getInstance().isLogined()) {
				loading_layout.showLoading();
				appAction.getInvestProductIncomeSpots(true, new ActionCallbackListener<ApiResponse<List<ProfitEventDto>>>() {
					@Override
					public void onSuccess(ApiResponse<List<ProfitEventDto>> data) throws Exception {
						updateProfitEventData(data.getObj());
					}

					@Override
					public void onFailure(int errorCode) {
						loading_layout.showError();
						ResponseMessageType.showError(context, errorCode);
					}
				});
			}
		}
	}

	@Override
	public int getLayout() {
		return R.layout.fragment_asset_profit;
	}

	@Override
	public void getAndSetViews() {
		super.getAndSetViews();

		// Content shows only if an earlier load already left events in the list. Otherwise the
		// empty state shows until a successful load replaces it.
		if (XgLoginAccountManager.getInstance().isLogined() && profitEventDtoList.size() > 0) {
			loading_layout.showContent();
		} else {
			loading_layout.showEmpty();
		}

		// 折线图上的点击事件
		chart.setOnValueTouchListener(new ValueTouchListener());
		chart.setZoomEnabled(false);//禁用缩放

		// 下一条按钮
		butNext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// The selections are read back from the chart so the step starts from what the
					// chart currently holds. For example, with 5 entries and firstIndex 3 a tap
					// moves both indices to 4. At 4, the indices stay clamped to 4, next is
					// disabled and a warning is shown. Any exception, such as a tap before any
					// data exists, is only printed.
					selectedColumn = chart.getSelectedValue(0);
					selectedLine = chart.getSelectedValue(1);
					//根据selectedColumn里面firstindex的值相差一显示，可以获得想要显示的点
					butPrevious.setEnabled(true);
					if (selectedColumn.getFirstIndex() < chart.getDataSize() - 1) {
						selectedColumn.setFirstIndex(selectedColumn.getFirstIndex() + 1);
						selectedLine.setSecondIndex(selectedLine.getSecondIndex() + 1);
						chart.update(selectedColumn, selectedLine);
					} else if (selectedColumn.getFirstIndex() >= chart.getDataSize() - 1) {
						selectedColumn.setFirstIndex(chart.getDataSize() - 1);
						selectedLine.setSecondIndex(chart.getDataSize() - 1);
						chart.update(selectedColumn, selectedLine);
						butNext.setEnabled(false);
						butPrevious.setEnabled(true);
						ToastUtil.getInstance().showWarning(context, "这已经是最后一条了");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		// 上一条按钮
		butPrevious.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// Mirror of the next button. For example, firstIndex 2 becomes 1, while at 0
					// both indices stay at 0, previous is disabled and a warning is shown.
					selectedColumn = chart.getSelectedValue(0);
					selectedLine = chart.getSelectedValue(1);
					//根据selectedColumn里面firstindex的值相差一显示，可以获得想要显示的点
					butNext.setEnabled(true);
					if (selectedColumn.getFirstIndex() > 0) {
						selectedColumn.setFirstIndex(selectedColumn.getFirstIndex() - 1);
						selectedLine.setSecondIndex(selectedLine.getSecondIndex() - 1);
						chart.update(selectedColumn, selectedLine);
					} else if (selectedColumn.getFirstIndex() <= 0) {
						selectedColumn.setFirstIndex(0);
						selectedLine.setSecondIndex(0);
						chart.update(selectedColumn, selectedLine);
						butPrevious.setEnabled(false);
						butNext.setEnabled(true);
						ToastUtil.getInstance().showWarning(context, "这已经是第一条了");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Sets the animation end value of every point to its rate times 100, so a rate of 0.052 goes
	 * to 5.2. The column loop runs m across all subcolumns, and since each column has one
	 * subcolumn, column i gets investmentList.get(i). Both lists must be at least as long as the
	 * points and columns, or get throws.
	 */
	private void prepareDataAnimation() {
		for (Line line : data.getLineChartData().getLines()) {
			int k = 0;
			for (PointValue value : line.getValues()) {
				// Here I modify target only for Y values but it is OK to modify X targets as well.
				value.setTarget(value.getX(), investAnnualRateList.get(k) * 100);
				k++;
			}
		}

		int m = 0;
		for (Column column : data.getColumnChartData().getColumns()) {
			for (SubcolumnValue value : column.getValues()) {
				// Here I modify target only for Y values but it is OK to modify X targets as well.
				value.setTarget(investmentList.get(m));
				m++;
			}
		}
	}

	private void generateData(float min, float max) {
		// Columns start at min and points at the startValuesTab values; prepareDataAnimation sets
		// their end values later.
		data = new ComboLineColumnChartData(generateColumnData(min), generateLineData());
		boolean hasAxes = true;
		if (hasAxes) {
			Axis axisX = new Axis();
			axisX.setHasSeparationLine(false);//不显示平行于X轴的实线
			axisX.setHasLines(false);//不显示分隔线
			axisX.setAutoGenerated(false);
			// Six Y bands from min to max; for example, min 4 and max 10 give a step of 1.
			Axis axisY = Axis.generateAxisFromRange(min, max, (max - min) / 6);
			axisY.setHasLines(true);//分隔线
			axisY.setMaxLabelChars(5); // max label length, for example 60
			axisY.setHasSeparationLine(false);//不显示平行于Y轴的实线
			data.setAxisXBottom(axisX);
			data.setAxisYLeft(axisY);
			// These casts lose nothing, because the caller passes whole numbers.
			data.setMaxTop((int) max);
			data.setMinBottom((int) min);
		} else {
			data.setAxisXBottom(null);
			data.setAxisYLeft(null);
		}

		chart.setComboLineColumnChartData(data);
		// set to ZOOM_HORIZONTAL
		chart.setZoomType(ZoomType.HORIZONTAL);
		chart.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
		// 最大可放大为1/4----------------------
		chart.setMaxZoom(chart.getDataSize() / 4);
		chart.setZoomLevel(0, 0, chart.getDataSize() / 4);
		chart.setInteractive(true);
	}

	/**
	 * Fills the starting Y of every point with min, clamped to at least 0. Row 0 is the only row,
	 * since startValuesTab has one row.
	 */
	private void generateValues(float min) {
		if (min <= 0) {
			min = 0;
		}
		for (int i = 0; i < 1; ++i) {
			for (int j = 0; j < numberOfPoints; ++j) {
				startValuesTab[i][j] = min;
			}
		}
	}

	/**
	 * One straight line with a point at x = j for each event, whose starting Y comes from
	 * startValuesTab row 0. That array must already be sized to numberOfPoints.
	 */
	private LineChartData generateLineData() {
		//线数据
		List<Line> lines = new ArrayList<Line>();
		List<PointValue> values = new ArrayList<PointValue>();
		for (int j = 0; j < numberOfPoints; ++j) {
			values.add(new PointValue(j, startValuesTab[0][j]));
		}

		Line line = new Line(values);
		line.setCubic(false);
		line.setHasLabels(false);
		line.setHasLines(true);
		line.setHasPoints(true);
		lines.add(line);
		return new LineChartData(lines);
	}

	/**
	 * numColumns columns, each with one subcolumn, start at height min clamped to at least 0.
	 */
	private ColumnChartData generateColumnData(float min) {
		int numSubcolumns = 1;//子柱的个数1个
		if (min <= 0) {
			min = 0;
		}
		List<Column> columns = new ArrayList<Column>();

		for (int i = 0; i < numColumns; ++i) {
			List<SubcolumnValue> values = new ArrayList<SubcolumnValue>();
			for (int j = 0; j < numSubcolumns; ++j) {
				values.add(new SubcolumnValue(min, ChartUtils.COLOR_RED_TRANSPARENT));//min为柱子动画前的初始高度
			}
			columns.add(new Column(values));
		}
		return new ColumnChartData(columns);
	}

	/**
	 * 收益事件数据处理
	 */
	private void updateProfitEventData(List<ProfitEventDto> profitEventDtos) throws Exception {
		// For an empty or null result, only the empty state is shown, and the lists keep the
		// previous load.
		if (ListUtils.isEmpty(profitEventDtos)) {//判断profitEventDtos是否为null或者没有元素
			loading_layout.showEmpty();
		} else {
			loading_layout.showContent();
			investAnnualRateList.clear();
			investmentList.clear();
			profitEventDtoList.clear();
			profitEventDtoList.addAll(profitEventDtos);
			float maxInvestAnnualRate = 0;
			float minInvestAnnualRate = 0;
			float maxInvestment = 0;
			float rate = 0;
			for (ProfitEventDto profitEventDto : profitEventDtoList) {
				investAnnualRateList.add((float) profitEventDto.getAnnualRevenueRate());
			}
			//点
			numberOfPoints = investAnnualRateList.size();
			// The minimum is seeded from the first rate, but the maximum is seeded from 0, so if
			// every rate is negative the maximum stays 0.
			minInvestAnnualRate = investAnnualRateList.get(0);
			for (float annual_rate : investAnnualRateList) {
				if (maxInvestAnnualRate <= annual_rate) {
					maxInvestAnnualRate = annual_rate;
				}
				if (minInvestAnnualRate >= annual_rate) {
					minInvestAnnualRate = annual_rate;
				}
			}
			//找到投资额最大值
			for (ProfitEventDto profitEvent : profitEventDtoList) {
				if (maxInvestment <= profitEvent.getInvestment()) {
					maxInvestment = (float) profitEvent.getInvestment();
				}
			}
			// Converts rates to whole percents: the maximum is truncated and then raised by 1, and
			// the minimum is truncated. For example, rates 0.052 and 0.085 give _minvalue 5 and
			// _maxvalue 9.
			int _maxvalue = (int) (maxInvestAnnualRate * 100) + 1;
			int _minvalue = (int) (minInvestAnnualRate * 100);
			//折线图上、下限
			if ((_maxvalue - _minvalue) % 6 == 0) {
				if (_minvalue > 4) {
					_minvalue = _minvalue - 4;
					_maxvalue = _maxvalue + 2;
				} else {
					_minvalue = 0;
					_maxvalue = _maxvalue + 6 - _maxvalue % 6;
				}
			} else if ((_maxvalue - _minvalue) % 6 == 5) {
				if (_minvalue - 4 <= 0) {
					_minvalue = 0;
					_maxvalue = _maxvalue + 6 - _maxvalue % 6;
				} else {
					_minvalue = _minvalue - 4;
					_maxvalue = _maxvalue + 3;
				}
			} else {
				// cha is the padding to the next multiple of 6, split with the larger half below.
				// For example, 5..9 has span 4, so cha is 2 and the range becomes 4..10.
				int cha = 6 - (_maxvalue - _minvalue) % 6;
				if (_minvalue - cha / 2 - cha % 2 <= 0) {
					_minvalue = 0;
					_maxvalue = _maxvalue + 6 - _maxvalue % 6;
				} else {
					_minvalue = _minvalue - cha / 2 - cha % 2;
					_maxvalue = _maxvalue + cha / 2;
				}
			}
			//柱子
			rate = maxInvestment / 6;//6格的高度
			for (ProfitEventDto profitEvent : profitEventDtoList) {
				investmentList.add((float) (profitEvent.getInvestment() / rate * ((_maxvalue - _minvalue) / 6) + _minvalue));
			}
			numColumns = investmentList.size();//添加了几个柱子

			// The order matters here. startValuesTab is sized before generateValues fills it,
			// generateData reads it, selections are fetched only after the chart has data, and
			// targets are set before the animation starts.
			if (_minvalue >= 0 && _maxvalue > 0) {
				startValuesTab = new float[1][numberOfPoints];//各点动画前的初始值
				generateValues(_minvalue);
				generateData(_minvalue, _maxvalue);
				//获得图表上面的数据的值
				selectedColumn = chart.getSelectedValue(0);
				selectedLine = chart.getSelectedValue(1);
				// Starts on the last entry, for example index 4 of 5, using the same fields the
				// buttons read.
				selectedColumn.setFirstIndex(chart.getDataSize() - 1);
				selectedColumn.setSecondIndex(0);
				selectedColumn.setType(SelectedValue.SelectedValueType.COLUMN);
				selectedLine.setFirstIndex(0);
				selectedLine.setSecondIndex(chart.getDataSize() - 1);
				selectedLine.setType(SelectedValue.SelectedValueType.LINE);
				SelectedValue[] selectedArray = new SelectedValue[]{selectedColumn, selectedLine};
				chart.selectValue(selectedArray);//选中某点
				prepareDataAnimation();
				// Animates from the starting heights to the targets over 2000 ms.
				chart.startDataAnimation(2000);
				chart.update(selectedColumn, selectedLine);
			}
		}

	}

	//折线上的点击事件实现
	private class ValueTouchListener implements ComboLineColumnChartOnValueSelectListener {

		@Override
		public void onColumnValueSelected(int columnIndex, int subcolumnIndex, SubcolumnValue value) {
			try {
				selectedColumn.setFirstIndex(columnIndex);
				selectedLine.setSecondIndex(columnIndex);
				tvOperationDate.setText(DateUtil.stringYMDToNYR(DateUtil.DisplayDate(profitEventDtoList.get(columnIndex).getSpotTime())));
				// A null operation type is replaced by an empty string before it is described.
				tvOperationType.setText(ProductOperationType.ProductOperationTypeExtend.ToDescription(profitEventDtoList.get(columnIndex).getOperateType() == null ? "" : profitEventDtoList.get(columnIndex).getOperateType()));
				tvProductName.setText(profitEventDtoList.get(columnIndex).getInvestProductName());
				tvAnnualRevenueRate.setText((NumberUtil.convertToTwoDigitsPersentStr(profitEventDtoList.get(columnIndex).getAnnualRevenueRate())).split("%")[0]);
				tvAmount.setText(NumberUtil.doubleToDecimalStringWithTwoDigits(profitEventDtoList.get(columnIndex).getInvestment()));
			} catch (Exception e) {
				butNext.setEnabled(true);
				butPrevious.setEnabled(true);
			}
		}

		@Override
		public void onPointValueSelected(int lineIndex, int pointIndex, PointValue value) {
			try {
				selectedColumn.setFirstIndex(pointIndex);
				selectedLine.setSecondIndex(pointIndex);
				tvOperationDate.setText(DateUtil.stringYMDToNYR(DateUtil.DisplayDate(profitEventDtoList.get(pointIndex).getSpotTime())));
				// Unlike the column path, the operation type is passed here without the null
				// substitution.
				tvOperationType.setText(ProductOperationType.ProductOperationTypeExtend.ToDescription(profitEventDtoList.get(pointIndex).getOperateType()));
				tvProductName.setText(profitEventDtoList.get(pointIndex).getInvestProductName());
				tvAnnualRevenueRate.setText((NumberUtil.convertToTwoDigitsPersentStr(profitEventDtoList.get(pointIndex).getAnnualRevenueRate())).split("%")[0]);
				tvAmount.setText(NumberUtil.doubleToDecimalStringWithTwoDigits(profitEventDtoList.get(pointIndex).getInvestment()));
			} catch (Exception e) {
				butNext.setEnabled(true);
				butPrevious.setEnabled(true);
			}
		}

		@Override
		public void onValueDeselected() {

		}

	}
}
