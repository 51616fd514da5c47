/*
 * Binds a list of products to rows that each carry a header and a hidden detail panel with a line
 * chart of settlement records. Clicking a header toggles the panel, and on expanding it draws
 * records from the singleton buffer when that buffer has them. Otherwise it starts a loader whose
 * success message carries the row position back to MyHandler. updateData builds the chart for the
 * row at curPosition and stores the drawn records in lineChartDataMap. A touch on a chart point
 * reads that map and fills the row's detail text views. holderMap is the link from a position to
 * the views of the row last bound there.
 */
package com.weldato.xgassistant.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.holder.OrganizationRecordHolder;
import com.weldato.xgassistant.databuffer.MonetaryProductDataBuffer;
import com.weldato.xgassistant.dataloader.MonetaryProductDataLoader;
import com.weldato.xgassistant.dto.baseentity.BaoBaoProductDto;
import com.weldato.xgassistant.dto.baseentity.MonetaryProductSettlementDto;
import com.weldato.xgassistant.model.DataLoader;
import com.weldato.xgassistant.model.ImageLoader;
import com.weldato.xgassistant.model.entity.QueryErrorEntity;
import com.weldato.xgassistant.utils.DateUtil;
import com.weldato.xgassistant.utils.HttpUtil;
import com.weldato.xgassistant.utils.NumberUtil;
import com.weldato.xgassistant.widget.RoundImageViewByXfermode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.view.LineChartView;

/**
 * List adapter whose rows expand to show a line chart of settlement records for the row's product;
 * each load reports the position it was started for.
 */
public class OrganizationRecordAdapter extends BaseAdapter {

	private Context context;
	private List<BaoBaoProductDto> dataList;
	private ImageLoader imageLoader;
	/**
	 * Created in the constructor without an explicit Looper, so messages are handled on the thread
	 * that built the adapter, which is where the chart views are touched.
	 */
	private MyHandler handler;
	/**
	 * Keyed by list position and updated each time a position is bound, so each entry holds the
	 * holder last bound to that position until refresh clears the map.
	 */
	private Map<Integer, OrganizationRecordHolder> holderMap;
	/**
	 * Set on each header click and read only for its product ID when checking the buffer or
	 * configuring a load.
	 */
	private BaoBaoProductDto curSelectedBaoBaoProductDto;
	/**
	 * Handed to every loader through setMaxCount.
	 */
	private int maxCount = 10;
	/**
	 * Outer key is the list position; inner key is the record's index in the drawn list, which
	 * equals the x value of its chart point. For example, the third record of row 4 sits under
	 * [4][2].
	 */
	private Map<Integer, Map<Integer, MonetaryProductSettlementDto>> lineChartDataMap;
	/**
	 * Set on each group click and chart touch; cached records and chart touches are applied to the
	 * row at this position, while an async load result goes to the position it was started for.
	 */
	private int curPosition = 0;

	public OrganizationRecordAdapter(Context context, List<BaoBaoProductDto> dataList) {
		this.context = context;
		this.dataList = dataList;
		imageLoader = new ImageLoader(context);
		handler = new MyHandler();
		holderMap = new HashMap<Integer, OrganizationRecordHolder>();
		lineChartDataMap = new HashMap<Integer, Map<Integer, MonetaryProductSettlementDto>>();
	}

	/**
	 * Holders are dropped before the data is swapped, so updateData and touch handling only reach
	 * rows that are bound again for the new list.
	 */
	public void refresh(List<BaoBaoProductDto> dataList) {
		this.holderMap.clear();
		this.dataList = dataList;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Item ids are just positions.
		return position;
	}

	/**
	 * Recycles convertView through the holder stored in its tag. The detail panel is hidden only
	 * when a row is first inflated, so a recycled view keeps whatever visibility it had.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrganizationRecordHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.layout_baobao_organization_record_item, null);
			holder = new OrganizationRecordHolder();
			holder.lLayoutGroup = (LinearLayout) convertView.findViewById(R.id.group);
			holder.ivOrganization = (RoundImageViewByXfermode) convertView.findViewById(R.id.organization_company_img);
			holder.tvOrganizationName = (TextView) convertView.findViewById(R.id.organization_name);
			holder.tvOrganizationCompnanyName = (TextView) convertView.findViewById(R.id.organization_company_name);
			holder.tvMillionProfit = (TextView) convertView.findViewById(R.id.million_profit);
			holder.tvSevenDaysOfRevenue = (TextView) convertView.findViewById(R.id.seven_days_of_revenue);
			holder.lLayoutChild = (LinearLayout) convertView.findViewById(R.id.child);
			holder.lLayoutChild.setVisibility(View.GONE);
			holder.tvDate = (TextView) convertView.findViewById(R.id.prodcut_date);
			holder.tvMillion_profit = (TextView) convertView.findViewById(R.id.product_million_profit);
			holder.tvSeven_days_of_revenue = (TextView) convertView.findViewById(R.id.product_seven_days_of_revenue);
			holder.lineChartView = (LineChartView) convertView.findViewById(R.id.line_chart);
			convertView.setTag(holder);
		} else {
			holder = (OrganizationRecordHolder) convertView.getTag();
		}
		// Listeners are rebuilt on every bind so a recycled view reports the position it now
		// shows, not the one it was created for.
		holder.lLayoutGroup.setOnClickListener(new ViewOnClickListener(holder.lLayoutChild, position));
		holder.lineChartView.setOnValueTouchListener(new LineChartViewOnValueTouchListener(position));
		// Overwrites the entry for this position. A holder can stay mapped under an older position
		// too, until that position is bound again or refresh clears the map.
		holderMap.put(position, holder);
		BaoBaoProductDto bean = (BaoBaoProductDto) getItem(position);
		// With a null bean the recycled view keeps its previous texts and image.
		if (bean != null) {
			imageLoader.displayImage(
					HttpUtil.getWebImagesAddress(HttpUtil.WEB_IMAGES_MonetaryPlatform_ADDRESS, bean.getProductCode()),
					holder.ivOrganization);
			holder.tvOrganizationName.setText(bean.getProductName());
			holder.tvOrganizationCompnanyName.setText(bean.getJointFund());
			holder.tvMillionProfit.setText(
					NumberUtil.doubleToDecimalStringWithFourDigits_NoThousandChar(bean.getPerMillionProfit()));
			holder.tvSevenDaysOfRevenue.setText(
					NumberUtil.doubleToDecimalStringWithTwoDigits_NoThousandChar(bean.getAnnualRevenueRate()));
		}
		return convertView;
	}

	/**
	 * Toggles one row's detail panel and, on expand, feeds its chart from the buffer or from a new
	 * load.
	 */
	private class ViewOnClickListener implements android.view.View.OnClickListener {

		private LinearLayout linearLayout;
		private int position;

		public ViewOnClickListener(LinearLayout linearLayout, int position) {
			this.linearLayout = linearLayout;
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.group:
				// the chart of the clicked row receives the loaded data
				curPosition = position;
				curSelectedBaoBaoProductDto = dataList.get(position);
				// Collapsing only hides the panel; cached chart data stays in place.
				if (linearLayout.getVisibility() == View.VISIBLE) {
					linearLayout.setVisibility(View.GONE);
				} else {
					linearLayout.setVisibility(View.VISIBLE);
					// Cache hit: updateData runs immediately with curPosition already set to this
					// row.
					if (MonetaryProductDataBuffer.getInstance()
							.isExitMonetaryProductSettlements(curSelectedBaoBaoProductDto.getProductID())) {
						List<MonetaryProductSettlementDto> monetaryProductSettlementDtoDataList = MonetaryProductDataBuffer
								.getInstance()
								.getMonetaryProductSettlements(curSelectedBaoBaoProductDto.getProductID());
						updateData(monetaryProductSettlementDtoDataList);
					} else {
						// Captured so the result is drawn into this row even if curPosition has
						// moved on by the time it arrives.
						final int loadPosition = position;
						// doSuccess posts a MonetarySettlement message with arg1 set to the
						// loading row and obj set to the result, so the result is handled by
						// MyHandler.
						MonetaryProductDataLoader monetaryProductDataLoader = new MonetaryProductDataLoader(handler, MonetaryProductDataLoader.MonetarySettlement) {
							@Override
							public void doSuccess(Object obj) {
								handler.sendMessage(handler.obtainMessage(MonetaryProductDataLoader.MonetarySettlement, loadPosition, 0, obj));
							}
						};
						monetaryProductDataLoader.setMaxCount(maxCount);
						monetaryProductDataLoader.setProductId(curSelectedBaoBaoProductDto.getProductID());
						new DataLoader(monetaryProductDataLoader).start();
					}
				}
				break;

			default:
				break;
			}
		}

	}

	@SuppressLint("HandlerLeak")
	private class MyHandler extends Handler {
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			// Shows the error text only when the failure carries an error entity.
			case DataLoader.Faild:
				if (msg.obj != null) {
					QueryErrorEntity errorEntity = (QueryErrorEntity) msg.obj;
					Toast.makeText(context, errorEntity.getErrorMessage(), Toast.LENGTH_SHORT).show();
				}
				break;
			case MonetaryProductDataLoader.MonetarySettlement:
				if (msg.obj != null) {
					List<MonetaryProductSettlementDto> monetaryProductSettlementDtoDataList = (List<MonetaryProductSettlementDto>) msg.obj;
					// updateData targets curPosition, so it is pointed at the loading row for the
					// call and then restored. For example, a load starts for row 3, the user then
					// clicks row 5, and the result arrives: row 3 is drawn and curPosition goes
					// back to 5, so touches and cached draws keep following row 5.
					int shownPosition = curPosition;
					curPosition = msg.arg1;
					updateData(monetaryProductSettlementDtoDataList);
					curPosition = shownPosition;
				}
				break;
			default:
				break;
			}
		}

	}

	// lecho.lib.hellocharts。
	private void updateData(List<MonetaryProductSettlementDto> monetaryProductSettlementDtoDataList) {
		// A null or empty list leaves the chart as it was. Otherwise each record becomes one point
		// with x equal to its index and y equal to its annual revenue rate.
		if (monetaryProductSettlementDtoDataList != null && monetaryProductSettlementDtoDataList.size() > 0) {
			Map<Integer, MonetaryProductSettlementDto> dataMap = new HashMap<Integer, MonetaryProductSettlementDto>();
			List<Line> lines = new ArrayList<Line>();
			List<PointValue> values = new ArrayList<PointValue>();
			List<AxisValue> xAxisValues = new ArrayList<AxisValue>();
			for (int i = 0; i < monetaryProductSettlementDtoDataList.size(); i++) {
				MonetaryProductSettlementDto bean = monetaryProductSettlementDtoDataList.get(i);
				values.add(new PointValue(i, (float) bean.getAnnualRevenueRate()));
				String temp = DateUtil.dateToDateTimeString(bean.getSettlementDate());
				AxisValue value = new AxisValue(i, null);
				// The label is characters 5 through 9 of the formatted date, so the string must be
				// at least 10 characters long. For a string starting "yyyy-MM-dd" this is the
				// "MM-dd" part.
				value.setLabel(temp.substring(5, 10).toCharArray());
				xAxisValues.add(value);

				// Keyed by the same index used as the point's x, so a touched point maps back to
				// its record.
				dataMap.put(i, bean);
			}
			// Replaces any records stored earlier for this position.
			lineChartDataMap.put(curPosition, dataMap);
			// 画第一条线段
			Line line = new Line(values);
			line.setColor(context.getResources().getColor(R.color.asset_profit_line_chart_color));
			line.setShape(ValueShape.CIRCLE);
			// Points are joined with straight segments and the area under the line is filled.
			line.setCubic(false);
			line.setFilled(true);
			line.setHasLabels(false);
			line.setHasLabelsOnlyForSelected(false);
			line.setHasLines(true);
			line.setHasPoints(true);
			lines.add(line);
			LineChartData lineChartData = new LineChartData(lines);
			Axis axisX = new Axis(); // X axis
			// The X axis uses the explicit date labels built above, while the Y axis labels itself
			// and draws grid lines.
			Axis axisY = new Axis().setHasLines(true);
			axisY.setTextColor(context.getResources().getColor(R.color.font_home_text));
			axisX.setValues(xAxisValues);
			axisX.setTextColor(context.getResources().getColor(R.color.font_home_text));
			lineChartData.setAxisXBottom(axisX); // 底部显示日期数据
			lineChartData.setAxisYLeft(axisY);
			// Requires a holder bound for curPosition since the last refresh.
			holderMap.get(curPosition).lineChartView.setLineChartData(lineChartData);
		}
	}

	/**
	 * Copies a single record into the detail text views of the row at curPosition; a null record
	 * changes nothing.
	 */
	private void updateCurrentMonetaryProductSettlementData(MonetaryProductSettlementDto bean) {
		if (bean != null) {
			holderMap.get(curPosition).tvDate.setText(DateUtil.dateToString(bean.getSettlementDate()));
			holderMap.get(curPosition).tvMillion_profit
					.setText(NumberUtil.doubleToDecimalStringWithFourDigits_NoThousandChar(bean.getPerMillionProfit()));
			holderMap.get(curPosition).tvSeven_days_of_revenue
					.setText(NumberUtil.doubleToDecimalStringWithTwoDigits_NoThousandChar(bean.getAnnualRevenueRate()));
		}
	}

	/**
	 * Fixed to the position the row had when it was bound, so a touch looks up that row's records.
	 */
	private class LineChartViewOnValueTouchListener implements LineChartView.LineChartOnValueTouchListener {

		private int position;

		public LineChartViewOnValueTouchListener(int position) {
			this.position = position;
		}

		@Override
		public void onValueTouched(int selectedLine, int selectedValue, PointValue value) {
			// The point's x is the record index stored as a float. For example, 2.0 becomes key 2.
			int key = (int) value.getX();
			// lineChartDataMap has no entry until data has been drawn for this position, and get
			// then returns null.
			Map<Integer, MonetaryProductSettlementDto> dataMap = lineChartDataMap.get(position);
			if (dataMap != null && dataMap.containsKey(key)) {
				// curPosition moves to the touched row only when a record is found, so that row's
				// detail views are the ones filled.
				curPosition = position;
				MonetaryProductSettlementDto bean = dataMap.get(key);
				updateCurrentMonetaryProductSettlementData(bean);
			}
		}

		@Override
		public void onNothingTouched() {

		}
	}
}
