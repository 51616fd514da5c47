/*
 * Lists lending platforms received through the launching intent, grouped and ordered by the first
 * letter of each short-name abbreviation, with a side letter bar that jumps to a group. Tapping a
 * platform opens NewWangdaiProductActivity with its id and name. beforeInitView creates the lists,
 * adapters and DataLoader that initView then uses, and initView converts the intent list through
 * updateData and filledData into sourceDateList, which the PlatformAdapter displays. A separate
 * path fetches saved bookkeeping templates: showTemplate sends the request, and the reply arrives
 * in updateUI, which fills mAppList and builds a popup listing them with swipe-to-delete. mAppList
 * is shared by AppAdapter, the delete handler and the row click handler.
 */
package com.weldato.xgassistant.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.PlatformAdapter;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.APIConstant;
import com.weldato.xgassistant.common.APIType;
import com.weldato.xgassistant.dto.response.CreditProductTemplate;
import com.weldato.xgassistant.dto.response.InvestCreditPlatformVO;
import com.weldato.xgassistant.dto.response.PlatformModel;
import com.weldato.xgassistant.handle.CharacterParser;
import com.weldato.xgassistant.handle.PlatformPinyinComparator;
import com.weldato.xgassistant.interfacecallback.IAlertDialogOperation;
import com.weldato.xgassistant.service.api.IDataLoader;
import com.weldato.xgassistant.service.http.DataLoader;
import com.weldato.xgassistant.ui.listener.SwipeMenuCreator;
import com.weldato.xgassistant.ui.widget.SideBar;
import com.weldato.xgassistant.ui.widget.SwipeMenu;
import com.weldato.xgassistant.ui.widget.SwipeMenuItem;
import com.weldato.xgassistant.ui.widget.SwipeMenuListView;
import com.weldato.xgassistant.utils.DialogTool;
import com.weldato.xgassistant.utils.HttpUtil;
import com.weldato.xgassistant.utils.ListUtils;
import com.weldato.xgassistant.utils.ToastUtil;
import com.weldato.xgassistant.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.regex.PatternSyntaxException;

import org.codehaus.jackson.type.TypeReference;

public class WangDaiPlatformActivity extends BaseActivity implements
		IDataLoader {

	private PlatformAdapter adapter;

	private ListView sortListView;

	public CharacterParser characterParser;

	private PlatformPinyinComparator pinyinComparator;

	private List<PlatformModel> sourceDateList;

	/**
	 * Platforms whose sort letter is "#", meaning the abbreviation does not start with an English
	 * letter; filledData fills it and updateData appends it after the sorted entries.
	 */
	private List<PlatformModel> specialDateList;
	/** 产品模板 */
	private List<CreditProductTemplate> mAppList;
	private SwipeMenuListView mListView;
	private AppAdapter mAdapter;

	/**
	 * Raw platform list read from the intent extra "investCreditPlatformVOList"; initView iterates
	 * it directly.
	 */
	private List<InvestCreditPlatformVO> investCreditPlatformVOList;

	/**
	 * Id and name of the last platform tapped; they are used only to build the outgoing intent.
	 */
	private int PlatformId;

	private String strPlatformName;

	private DataLoader dataLoader;

	/**
	 * Id of the platform flagged as customizable. It stays 0 if none is flagged, and if several
	 * are, the last one in the list wins; showModifyUserName sends it along with a user-typed
	 * name.
	 */
	private int customizeId;

	@SuppressWarnings("unchecked")
	@Override
	public void beforeInitView() {
		super.beforeInitView();
		// The cast is unchecked because the extra comes back as a plain Serializable.
		investCreditPlatformVOList = (List<InvestCreditPlatformVO>) getIntent()
				.getSerializableExtra("investCreditPlatformVOList");
		specialDateList = new ArrayList<PlatformModel>();
		sourceDateList = new ArrayList<PlatformModel>();
		characterParser = CharacterParser.getInstance();
		pinyinComparator = new PlatformPinyinComparator();

		// Passing this as the callback routes every response of this loader to updateUI.
		dataLoader = new DataLoader(this, this);
		mAppList = new ArrayList<CreditProductTemplate>();
		// mAdapter holds the same list object as mAppList, so clearing and refilling mAppList
		// changes what the adapter shows.
		mAdapter = new AppAdapter(mAppList);
	}

	@Override
	public void initView() {
		super.initView();
		setContentView(R.layout.activity_combine_platform_credit);
		((TextView) findViewById(R.id.tvTitle)).setText("网贷记账");
		SideBar sideBar = (SideBar) findViewById(R.id.sidrbar);
		TextView dialog = (TextView) findViewById(R.id.dialog);
		sideBar.setTextView(dialog);
		sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

			@Override
			public void onTouchingLetterChanged(String s) {
				// 该字母首次出现的位置
				int position = adapter.getPositionForSection(s.charAt(0));
				if (position != -1) {
					sortListView.setSelection(position);
				}
			}
		});

		// Scans every platform and keeps the customizable entry's id for showModifyUserName;
		// updateData later removes that entry from the displayed list.
		for (InvestCreditPlatformVO investCreditPlatformVO : investCreditPlatformVOList) {
			if (investCreditPlatformVO.getIsCustomize()) {
				this.customizeId = investCreditPlatformVO.getPlatformId();
			}
		}

		// The adapter wraps sourceDateList itself, so updateData only has to fill that list and
		// call notifyDataSetChanged.
		adapter = new PlatformAdapter(context, sourceDateList);
		sortListView = (ListView) findViewById(R.id.product);
		sortListView.setAdapter(adapter);
		sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				PlatformModel model = (PlatformModel) adapter.getItem(position);
				PlatformId = model.getPlatformID();
				strPlatformName = model.getPlatformName();

				Intent intent = new Intent();
				intent.setClass(context, NewWangdaiProductActivity.class);
				intent.putExtra("PlatformId", PlatformId);
				intent.putExtra("strPlatformName", strPlatformName);
				startActivity(intent);

			}
		});

		try {
			// Conversion failures are only printed, which leaves the list empty rather than
			// closing the screen.
			updateData(investCreditPlatformVOList);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void showModifyUserName(View v) {

		// On confirm, an empty name only shows a warning. Otherwise the customizable platform id
		// and the typed name are sent, the name as strCreditSeriesName instead of a platform name.
		DialogTool.createUserDefineDialog(
				context, new IAlertDialogOperation() {
					public void setPositiveButton(String text) {
						if (TextUtils.isEmpty(text)) {
							ToastUtil.getInstance().showWarning(context,
									"请输入产品名称");
						} else {
							Intent intent = new Intent();
							intent.setClass(context,
									NewWangdaiProductActivity.class);
							intent.putExtra("PlatformId", customizeId);
							intent.putExtra("strCreditSeriesName", text);
							startActivity(intent);
						}
					}
				});
	}

	public void showTemplate(View v) {

		try {
			// The page size 10 goes both into the count header and onto the end of the URL. The
			// response comes back to updateUI as QueryCreditProductTemplateList, which builds and
			// shows the popup.
			HashMap<String, String> headerMap = new HashMap<String, String>();
			headerMap.put("count", "10");
			dataLoader.processStringRequst(APIConstant.getCreditProductTemplateList + 10, APIType.QueryCreditProductTemplateList,true,
					"/0/members/creditProductTemplate", headerMap);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private PopupWindow popCreditSeries;

	/**
	 * Runs on every template response. A fresh content view is inflated each time, while the
	 * PopupWindow itself is created once and afterwards only given the new content.
	 */
	private void initCreditSeriesPopuWindow() throws Exception {
		final View contentView = LayoutInflater.from(context).inflate(
				R.layout.layout_popupwindow_template, null);
		if (popCreditSeries == null) {
			popCreditSeries = new PopupWindow(contentView, (int) this
					.getResources().getDimension(R.dimen.x457), (int) this
					.getResources().getDimension(R.dimen.y510));
		} else {
			popCreditSeries.setContentView(contentView);
		}
		((TextView) contentView.findViewById(R.id.text)).setText("记账模板");
		mListView = (SwipeMenuListView) contentView.findViewById(R.id.list);
		LinearLayout lvNoTemplate = (LinearLayout) contentView
				.findViewById(R.id.lvNoTemplate);

		// The empty-state placeholder is chosen once, from mAppList's size at the moment the popup
		// is built.
		if (mAppList.size() == 0)
			lvNoTemplate.setVisibility(View.VISIBLE);
		else
			lvNoTemplate.setVisibility(View.GONE);

		mListView.setAdapter(mAdapter);

		// step 1. create a MenuCreator
		SwipeMenuCreator creator = new SwipeMenuCreator() {
			@Override
			public void create(SwipeMenu menu) {
				SwipeMenuItem deleteItem = new SwipeMenuItem(
						getApplicationContext());
				// set item background
				deleteItem.setBackground(new ColorDrawable(Color
						.parseColor("#ed3f41")));
				// set item width
				deleteItem.setWidth(dp2px(90));
				// set item title
				deleteItem.setTitle("删除");
				// set item title fontsize
				deleteItem.setTitleSize(18);
				// set item title font color
				deleteItem.setTitleColor(Color.WHITE);
				// add to menu
				menu.addMenuItem(deleteItem);
			}
		};
		// set creator
		mListView.setMenuCreator(creator);

		// step 2. listener item click event
		mListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
			@Override
			public void onMenuItemClick(int position, SwipeMenu menu, int index) {

				// The item is read before removal so its template id is still available for the
				// delete request.
				CreditProductTemplate item = mAppList.get(position);
				switch (index) {
				case 0:
					// delete
					mAppList.remove(position);
					mAdapter.notifyDataSetChanged();
					dataLoader
							.processDeleteStringRequst(
									APIConstant.deleteCreditProductTemplate
											+ item.getTemplate().getId(), APIType.RemoveCreditProductTemplate,
									"/0/members/creditProductTemplate/"
											+ item.getTemplate().getId(), null);
					break;
				}

			}
		});

		// set SwipeListener
		mListView.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {

			@Override
			public void onSwipeStart(int position) {
				// swipe start
			}

			@Override
			public void onSwipeEnd(int position) {
				// swipe end
			}
		});

		// An alpha of 0x000000 is zero, so the background is fully transparent; the popup still
		// gets a background drawable together with the outside-touchable and focusable settings.
		ColorDrawable cd = new ColorDrawable(0x000000);
		popCreditSeries.setBackgroundDrawable(cd);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// Dims the whole activity window to 40% while the popup is open; the dismiss listener sets
		// it back to 1.
		lp.alpha = 0.4f;
		getWindow().setAttributes(lp);
		popCreditSeries.setOutsideTouchable(true);
		popCreditSeries.setFocusable(true);
		popCreditSeries.showAtLocation(contentView, Gravity.CENTER, 0, 0);
		popCreditSeries.update();
		popCreditSeries.setOnDismissListener(new PopupWindow.OnDismissListener() {
			public void onDismiss() {
				WindowManager.LayoutParams lp = getWindow().getAttributes();
				lp.alpha = 1f;
				getWindow().setAttributes(lp);
			}
		});

		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// Dismissing before starting the next activity also restores the window alpha
				// through the dismiss listener.
				CreditProductTemplate item = mAdapter.getItem(position);

				popCreditSeries.dismiss();

				Intent intent = new Intent();
				intent.setClass(context, NewWangdaiProductActivity.class);
				intent.putExtra("CreditProductTemplate", item);
				startActivity(intent);
			}
		});
	}

	/**
	 * Converts density-independent pixels using the display density. For example, 90 dp on a
	 * screen with density 2.0 gives 180 px, and the result is truncated to int.
	 */
	private int dp2px(int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				getResources().getDisplayMetrics());
	}

	/**
	 * 为ListView填充数据
	 * 
	 * @param investCreditPlatformVOL
	 * @throws Exception
	 */
	private void updateData(List<InvestCreditPlatformVO> investCreditPlatformVOL)
			throws Exception {

		// Empty or null input leaves the list and the adapter untouched.
		if (!ListUtils.isEmpty(investCreditPlatformVOL)) {
			List<PlatformModel> dataList = filledData(investCreditPlatformVOL);
			if (dataList != null) {
				sourceDateList.addAll(dataList);
			}

			// Only letter-initial platforms are sorted. The "#" entries are appended afterwards in
			// input order, so they end up at the bottom.
			Collections.sort(sourceDateList, pinyinComparator);
			if (specialDateList != null && specialDateList.size() > 0) {
				sourceDateList.addAll(sourceDateList.size(), specialDateList);
			}

			// Removes customizable entries. The i-- steps back so the element shifted into slot i
			// is checked too; for example, with flagged entries at 3 and 4, both are removed.
			for (int i = 0; i < sourceDateList.size(); i++) {
				if (sourceDateList.get(i).getIsCustomize()) {
					sourceDateList.remove(i);
					i--;
				}
			}
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * 将平台数据转换为排序用的列表，首字母非英文的放入specialDateList
	 * 
	 * @param investCreditPlatformVOL
	 * @return
	 */
	private List<PlatformModel> filledData(
			List<InvestCreditPlatformVO> investCreditPlatformVOL)
			throws Exception {

		// Stays null for empty input, which updateData checks before addAll.
		List<PlatformModel> mSortList = null;
		if (ListUtils.isEmpty(investCreditPlatformVOL)) {

		} else {
			mSortList = new ArrayList<PlatformModel>();
			for (InvestCreditPlatformVO f : investCreditPlatformVOL) {
				PlatformModel sortModel = new PlatformModel();
				sortModel.setPlatformID(f.getPlatformId());
				sortModel.setPlatformSourceID(f.getLogoUrl());
				sortModel.setPlatformName(f.getPlatformName());
				sortModel.setIsCustomize(f.getIsCustomize());
				// Temporary value, overwritten below with one letter or "#".
				sortModel.setSortLetters(f.getSimpleNameAbbreviation());

					try {
						// 取简称首字母并转为大写
						String pinyin = f.getSimpleNameAbbreviation()
								.substring(0, 1).toUpperCase();
						// 正则表达式，判断首字母是否是英文字母
						if (pinyin.matches("[A-Z]")) {
							sortModel.setSortLetters(pinyin);
						} else {
							sortModel.setSortLetters("#");
						}
					} catch (PatternSyntaxException | NullPointerException | IndexOutOfBoundsException e) {
						sortModel.setSortLetters("#");
						System.out.println(e.getMessage());
					}

				// Each platform goes to exactly one list: "#" entries to specialDateList, the rest
				// to the returned list.
				if (sortModel.getSortLetters().equals("#")) {
					specialDateList.add(sortModel);
				} else {
					mSortList.add(sortModel);
				}
			}
		}
		return mSortList;
	}

	@Override
	public void updateUI(String data, int type, boolean isSuccess) throws Exception {
		switch (type) {
		case APIType.QueryCreditProductTemplateList:
			// 模板列表返回
			List<CreditProductTemplate> creditProductTemplateList = HttpUtil.JACKSON_MAPPER
					.readValue(
							data,
							new TypeReference<List<CreditProductTemplate>>() {
							});

			// With a null result the old templates remain, but the popup is still shown.
			if (creditProductTemplateList != null) {
				mAppList.clear();
				mAppList.addAll(creditProductTemplateList);
				mAdapter.refresh(mAppList);
				mAdapter.notifyDataSetChanged();
			}

			initCreditSeriesPopuWindow();
			break;
		default:
			break;
		}
	}

	/**
	 * List adapter for the template popup; rows are recycled through ViewHolder.
	 */
	class AppAdapter extends BaseAdapter {

		private List<CreditProductTemplate> datas;

		public AppAdapter(List<CreditProductTemplate> appList) {
			this.datas = appList;
		}

		/**
		 * An empty or null list is ignored, so refresh never clears the adapter; clearing goes
		 * through the shared mAppList instead.
		 */
		public void refresh(List<CreditProductTemplate> newDatas) {
			if (newDatas != null && newDatas.size() > 0) {
				datas = newDatas;
				notifyDataSetChanged();
			}
		}

		@Override
		public int getCount() {
			return datas.size();
		}

		@Override
		public CreditProductTemplate getItem(int position) {
			return datas.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				convertView = View.inflate(getApplicationContext(),
						R.layout.layout_template_item, null);
				// The ViewHolder constructor stores itself as the view's tag, so the getTag call
				// below works for both new and recycled rows.
				holder = new ViewHolder(convertView);
			}
			holder = (ViewHolder) convertView.getTag();
			CreditProductTemplate item = getItem(position);

			// Tapping the cancel icon opens this row's swipe menu, which exposes the delete button
			// instead of deleting directly.
			holder.ivCancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mListView.smoothOpenMenu(position);
				}
			});

			try {
				// Only the text before the first space is shown; for example, "Plan A 30d" shows
				// "Plan".
				holder.tvTemplateName.setText(item.getTemplate()
						.getTemplateName().split(" ")[0]);
				// A nonzero day term is shown in days, otherwise the month term is shown; for
				// example, 0 days and 3 months shows "3个月".
				if (item.getTemplate().getLoanLifeByDay() != 0)
					holder.tvDate.setText(item.getTemplate().getLoanLifeByDay()
							+ "天");
				else
					holder.tvDate.setText(item.getTemplate()
							.getLoanLifeByMonth() + "个月");
				// 10 is passed as the limit to Utils.toShortString for the payment-type alias.
				holder.tvInterestPaymentTypes.setText(Utils.toShortString(item
						.getInterestPayment().getAlias(), 10));
			} catch (Exception e) {
				e.printStackTrace();
			}
			return convertView;
		}

		/**
		 * Caches the row's child views so findViewById runs once per inflated row.
		 */
		class ViewHolder {
			ImageView ivCancel;
			TextView tvTemplateName;
			TextView tvDate;
			TextView tvInterestPaymentTypes;

			public ViewHolder(View view) {
				ivCancel = (ImageView) view.findViewById(R.id.ivCancel);
				tvTemplateName = (TextView) view
						.findViewById(R.id.tvTemplateName);
				tvDate = (TextView) view.findViewById(R.id.tvDate);
				tvInterestPaymentTypes = (TextView) view
						.findViewById(R.id.tvInterestPaymentTypes);
				view.setTag(this);
			}
		}

	}

}
