/*
 * Expandable list adapter that gives each product group exactly one child, a settlement chart
 * view. getChildView draws records cached in childMap under the group's product ID, or else starts
 * a loader whose success message carries the group position. MyHandler hands that result to the
 * holder childHolderMap has for the group. updateData caches each list under the product of
 * curGroupPosition and passes it to the chart. A selected chart index only logs the matching
 * record.
 */
package com.weldato.xgassistant.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.holder.OrganizationRecordChildHolder;
import com.weldato.xgassistant.adapter.holder.OrganizationRecordGroupHolder;
import com.weldato.xgassistant.dataloader.MonetaryProductDataLoader;
import com.weldato.xgassistant.dto.baseentity.BaoBaoProductDto;
import com.weldato.xgassistant.dto.baseentity.MonetaryProductSettlementDto;
import com.weldato.xgassistant.interfacecallback.ISelectedIndex;
import com.weldato.xgassistant.model.DataLoader;
import com.weldato.xgassistant.model.ImageLoader;
import com.weldato.xgassistant.model.entity.QueryErrorEntity;
import com.weldato.xgassistant.utils.DateUtil;
import com.weldato.xgassistant.utils.HttpUtil;
import com.weldato.xgassistant.utils.LogUtil;
import com.weldato.xgassistant.common.util.NumberUtil;
import com.weldato.xgassistant.widget.MonetarySettlementViewNew;
import com.weldato.xgassistant.widget.RoundImageViewByXfermode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrganizationRecordExpandableAdapter extends BaseExpandableListAdapter {
	private static final String TAG = "OrganizationRecordExpandableAdapter";
	private Context context;
	private List<BaoBaoProductDto> groupList;
	/**
	 * Keyed by product ID, not position, so a cached list follows its product across list updates.
	 * update(list, map) replaces the whole map.
	 */
	private Map<Integer, List<MonetaryProductSettlementDto>> childMap;
	private ImageLoader imageLoader;
	private MyHandler handler;
	private int curGroupPosition;
	/**
	 * Group position to the child holder last bound for it; getChildView keeps each holder under
	 * at most one key.
	 */
	private Map<Integer, OrganizationRecordChildHolder> childHolderMap;

	/**
	 * Handed to every loader through setMaxCount.
	 */
	private int maxCount = 30;

	private Map<Integer, View> viewMap;

	public OrganizationRecordExpandableAdapter(Context context, List<BaoBaoProductDto> groupList) {
		this.context = context;
		this.groupList = groupList;
		childMap = new HashMap<Integer, List<MonetaryProductSettlementDto>>();
		imageLoader = new ImageLoader(context);
		childHolderMap = new HashMap<Integer, OrganizationRecordChildHolder>();
		handler = new MyHandler();
		viewMap = new HashMap<Integer, View>();
	}

	/**
	 * Replaces both the groups and the cached records, and forgets child holders so late results
	 * don't draw into views bound for old positions.
	 */
	public void update(List<BaoBaoProductDto> groupList, Map<Integer, List<MonetaryProductSettlementDto>> childMap) {
		this.childHolderMap.clear();
		this.groupList = groupList;
		this.childMap = childMap;
		this.notifyDataSetChanged();
	}

	/**
	 * Keeps childMap, so records already cached for a product are reused for whatever position
	 * that product has in the new list.
	 */
	public void update(List<BaoBaoProductDto> groupList) {
		this.childHolderMap.clear();
		this.groupList = groupList;
		this.notifyDataSetChanged();
	}

	@Override
	public int getGroupCount() {
		return groupList.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Every group has one child whether or not its records are loaded; getChildView decides
		// whether to draw or load.
		return 1;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groupList.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// childPosition is ignored. The result is the cached list for the group's product, or null
		// when nothing is cached yet.
		return childMap.get(groupList.get(groupPosition).getProductID());
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		OrganizationRecordGroupHolder holder = null;
		if (convertView == null) {
			holder = new OrganizationRecordGroupHolder();
			convertView = LayoutInflater.from(context)
					.inflate(R.layout.layout_baobao_organization_record_group, null);
			holder.ivOrganization = (RoundImageViewByXfermode) convertView.findViewById(R.id.organization_company_img);
			holder.tvOrganizationName = (TextView) convertView.findViewById(R.id.organization_name);
			holder.tvOrganizationCompnanyName = (TextView) convertView.findViewById(R.id.organization_company_name);
			holder.tvMillionProfit = (TextView) convertView.findViewById(R.id.million_profit);
			holder.tvSevenDaysOfRevenue = (TextView) convertView.findViewById(R.id.seven_days_of_revenue);
			convertView.setTag(holder);
		} else {
			holder = (OrganizationRecordGroupHolder) convertView.getTag();
		}

		BaoBaoProductDto bean = (BaoBaoProductDto) getGroup(groupPosition);

		if (bean != null) {
			imageLoader.displayImage(HttpUtil.getWebImagesAddress(HttpUtil.WEB_IMAGES_MonetaryProduct_ADDRESS,
					bean.getProductCode()), holder.ivOrganization);
			// The name field shows the joint fund and the second field shows the product code. The
			// rate passes through rateConvert before formatting.
			holder.tvOrganizationName.setText(bean.getJointFund());
			holder.tvOrganizationCompnanyName.setText(bean.getProductCode());
			holder.tvMillionProfit.setText(
					NumberUtil.doubleToDecimalStringWithFourDigits_NoThousandChar(bean.getPerMillionProfit()));
			holder.tvSevenDaysOfRevenue.setText(NumberUtil.doubleToDecimalStringWithTwoDigits_NoThousandChar(
					NumberUtil.rateConvert(bean.getAnnualRevenueRate())));
		}
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		OrganizationRecordChildHolder holder = null;
		if (convertView == null) {
			holder = new OrganizationRecordChildHolder();
			convertView = LayoutInflater.from(context)
					.inflate(R.layout.layout_baobao_organization_record_child, null);
			holder.monetarySettlementView = (MonetarySettlementViewNew) convertView.findViewById(R.id.line_chart);
			// The listener is attached only when the view is inflated, so a recycled child view
			// keeps the group position it was created with.
			holder.monetarySettlementView.setSelectedIndexListener(new LineChartViewOnValueTouchListener(groupPosition));
			convertView.setTag(holder);
		} else {
			holder = (OrganizationRecordChildHolder) convertView.getTag();
		}

		// updateData reads this field; the async handler sets it to the group whose load answered.
		curGroupPosition = groupPosition;

		// Drops the holder from whichever group it was last mapped to. Otherwise a late result for
		// that old group would be drawn into this recycled view.
		childHolderMap.values().remove(holder);
		childHolderMap.put(groupPosition, holder);
		LogUtil.d(TAG, "getChildView");
		// A null result means the product has no cached records, which leads to a load.
		Object object = getChild(groupPosition, childPosition);
		if (object != null) {
			List<MonetaryProductSettlementDto> monetaryProductSettlementDtoDataList = (List<MonetaryProductSettlementDto>) object;
			updateData(holder, monetaryProductSettlementDtoDataList);
			LogUtil.d(TAG, "2");
		} else {
			// A load starts on each bind of an uncached child; repeated binds before the result
			// arrives can start it again. Each load has its own loader, whose result names its group.
			final int loadGroupPosition = groupPosition;
			MonetaryProductDataLoader monetaryProductDataLoader = new MonetaryProductDataLoader(handler, MonetaryProductDataLoader.MonetarySettlement, context, true) {
				@Override
				public void doSuccess(Object obj) {
					handler.sendMessage(handler.obtainMessage(MonetaryProductDataLoader.MonetarySettlement, loadGroupPosition, 0, obj));
				}
			};
			monetaryProductDataLoader.setMaxCount(maxCount);
			// The product to load comes from the group being bound at this moment.
			monetaryProductDataLoader.setProductId(groupList.get(groupPosition).getProductID());
			LogUtil.d(TAG, "3：" + groupList.get(groupPosition).getProductID());
			new DataLoader(monetaryProductDataLoader).start();
		}

		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	private void updateData(OrganizationRecordChildHolder holder,
			List<MonetaryProductSettlementDto> monetaryProductSettlementDtoDataList) {
		// Null or empty lists are ignored, so nothing is cached and the chart is left unchanged.
		if (monetaryProductSettlementDtoDataList != null && monetaryProductSettlementDtoDataList.size() > 0) {
			// Caches under the product of curGroupPosition, the group the holder is bound to.
			childMap.put(groupList.get(curGroupPosition).getProductID(), monetaryProductSettlementDtoDataList);
			// Passes the first record, which is only logged.
			updateCurrentMonetaryProductSettlementData_1(curGroupPosition, childMap
					.get(groupList.get(curGroupPosition).getProductID()).get(0));
			// The holder is null when no child view is mapped for the group. The list is still
			// cached, so the next bind draws it from childMap.
			if (holder != null) {
				holder.monetarySettlementView.updateData(monetaryProductSettlementDtoDataList);
				// postInvalidate queues a redraw of the chart.
				holder.monetarySettlementView.postInvalidate();
			}
		}
	}

	/**
	 * Only logs the record's date; no view is changed.
	 */
	private void updateCurrentMonetaryProductSettlementData_1(int groupPosition, MonetaryProductSettlementDto bean) {
		if (bean != null) {
			LogUtil.d(TAG, "bean is not null");
			LogUtil.d(TAG, "date :" + DateUtil.dateToString(bean.getSettlementDate()));
		}

	}

	@SuppressLint("HandlerLeak")
	private class MyHandler extends Handler {
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case DataLoader.Faild:
				if (msg.obj != null) {
					QueryErrorEntity errorEntity = (QueryErrorEntity) msg.obj;
				}
				break;
			case MonetaryProductDataLoader.MonetarySettlement:
				if (msg.obj != null) {
					List<MonetaryProductSettlementDto> monetaryProductSettlementDtoDataList = (List<MonetaryProductSettlementDto>) msg.obj;
					// Points updateData at the group that asked for this load, so the list is
					// cached under that group's product and drawn into its holder. For example, a
					// result for group 2 that arrives after group 4 was bound leaves
					// curGroupPosition at 2.
					curGroupPosition = msg.arg1;
					updateData(childHolderMap.get(curGroupPosition), monetaryProductSettlementDtoDataList);
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Bound to the group position from when the child view was inflated.
	 */
	private class LineChartViewOnValueTouchListener implements ISelectedIndex {

		private int groupPosition;

		public LineChartViewOnValueTouchListener(int groupPosition) {
			this.groupPosition = groupPosition;
		}

		@Override
		public void onSelectedIndex(int index) {
			// If the product has no cached list, childMap.get returns null and size() throws. That
			// exception, like an out-of-range index, is caught and its message printed to standard
			// error.
			try {
				LogUtil.d(TAG, "index :" + index);
				LogUtil.d(TAG, "getProductID : " + groupList.get(groupPosition).getProductID());
				LogUtil.d(TAG, "groupPosition : " + groupPosition);
				LogUtil.d(TAG, "list size:" + childMap.get(groupList.get(groupPosition).getProductID()).size());
				MonetaryProductSettlementDto bean = childMap.get(groupList.get(groupPosition).getProductID())
						.get(index);
				updateCurrentMonetaryProductSettlementData(index, bean);
			} catch (Exception e) {
				System.err.println(e.getMessage());
			}
		}

		/**
		 * Logs the record's date, per-million profit and converted rate, or notes that it is null.
		 */
		private void updateCurrentMonetaryProductSettlementData(int index, MonetaryProductSettlementDto bean) {
			if (bean == null) {
				LogUtil.d(TAG, "bean is null");
			} else {
				LogUtil.d(TAG, "bean is not null");
				LogUtil.d(TAG, "groupPosition 1 : " + groupPosition);
				LogUtil.d(TAG, "getSettlementDate :" + DateUtil.dateToString(bean.getSettlementDate()));
				LogUtil.d(TAG, "getPerMillionProfit :"
						+ NumberUtil.doubleToDecimalStringWithFourDigits_NoThousandChar(bean.getPerMillionProfit()));
				LogUtil.d(TAG, "getAnnualRevenueRate :" + NumberUtil
						.doubleToDecimalStringWithTwoDigits_NoThousandChar(
								NumberUtil.rateConvert(bean.getAnnualRevenueRate())));
			}
		}
	}
}
