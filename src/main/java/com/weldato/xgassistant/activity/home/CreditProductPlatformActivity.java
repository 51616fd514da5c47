/*
 * Lets the user choose a lending platform for a new credit product record in one of three ways:
 * from an alphabetical platform list with a letter index, by naming a custom product, or from a
 * saved template shown in a popup. beforeInitView reads the platform list from the launching
 * Intent and creates the empty lists and adapters. initView must run after it, because it reads
 * that list, finds the custom platform id, fills the sorted list through updateData and
 * filledData, and loads templates into mAppList in the background. The template popup uses the
 * same mAppList and mAdapter as that load. Each path ends by starting NewCreditProductActivity
 * with different extras.
 */
package com.weldato.xgassistant.activity.home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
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
import com.weldato.xgassistant.api.ApiResponse;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.type.ResponseMessageType;
import com.weldato.xgassistant.common.util.Utils;
import com.weldato.xgassistant.core.ActionCallbackListener;
import com.weldato.xgassistant.handle.CharacterParser;
import com.weldato.xgassistant.handle.PlatformPinyinComparator;
import com.weldato.xgassistant.interfacecallback.IAlertDialogOperation;
import com.weldato.xgassistant.model.response.CreditProductTemplate;
import com.weldato.xgassistant.model.response.InvestCreditPlatformVO;
import com.weldato.xgassistant.model.response.PlatformModel;
import com.weldato.xgassistant.ui.listener.SwipeMenuCreator;
import com.weldato.xgassistant.ui.widget.SideBar;
import com.weldato.xgassistant.ui.widget.SwipeMenu;
import com.weldato.xgassistant.ui.widget.SwipeMenuItem;
import com.weldato.xgassistant.ui.widget.SwipeMenuListView;
import com.weldato.xgassistant.utils.DialogTool;
import com.weldato.xgassistant.utils.ListUtils;
import com.weldato.xgassistant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.PatternSyntaxException;

/**
 * 网贷产品平台Activity
 */
public class CreditProductPlatformActivity extends BaseActivity {
    private ListView sortListView;
    private PopupWindow popCreditSeries;
    /**
     * Holds the last tapped platform; it is written only just before being put into the Intent
     * extras.
     */
    private int PlatformId;
    private String strPlatformName;
    /**
     * Comes from the Intent extra "investCreditPlatformVOList"; initView loops over it with no
     * null check, so the launching screen must supply it.
     */
    private List<InvestCreditPlatformVO> investCreditPlatformVOList;
    /**
     * Backing list of the platform adapter, which is built with this same list, so changes made
     * here show after notifyDataSetChanged; updateData puts letter entries first and '#' entries
     * after them.
     */
    private List<PlatformModel> sourceDateList;
    private PlatformAdapter adapter;
    //汉字转换成拼音的类
    public CharacterParser characterParser;
    //根据拼音来排列ListView里面的数据类
    private PlatformPinyinComparator pinyinComparator;
    /**
     * Collects platforms whose sort letter is "#"; filledData fills it as a side effect, and
     * updateData appends it after sorting so these entries come last, in input order.
     */
    private List<PlatformModel> specialDateList;
    /**
     * Templates loaded from the server, read live by AppAdapter; positions in the swipe list index
     * straight into this list.
     */
    private List<CreditProductTemplate> mAppList;
    private AppAdapter mAdapter;
    private SwipeMenuListView mListView;
    /**
     * Platform id of the entry flagged as custom; if several are flagged the last one wins, and if
     * none is flagged it stays 0.
     */
    private int customizeId;

    @Override
    public void beforeInitView() {
        super.beforeInitView();
        investCreditPlatformVOList = (List<InvestCreditPlatformVO>) getIntent().getSerializableExtra("investCreditPlatformVOList");
        specialDateList = new ArrayList<PlatformModel>();
        sourceDateList = new ArrayList<PlatformModel>();
        // 实例化汉字转拼音类
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PlatformPinyinComparator();

        mAppList = new ArrayList<CreditProductTemplate>();
        mAdapter = new AppAdapter();
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_combine_platform_credit);
        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTitle.setText("网贷记账");

        SideBar sideBar = (SideBar) findViewById(R.id.sidrbar);
        TextView dialog = (TextView) findViewById(R.id.dialog);
        sideBar.setTextView(dialog);

        //设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    sortListView.setSelection(position);
                }

            }
        });

        for (InvestCreditPlatformVO investCreditPlatformVO : investCreditPlatformVOList) {
            if (investCreditPlatformVO.getIsCustomize()) {
                customizeId = investCreditPlatformVO.getPlatformId();
            }
        }

        // Created before updateData runs, so the first notifyDataSetChanged has an adapter to
        // refresh.
        adapter = new PlatformAdapter(context, sourceDateList);

        sortListView = (ListView) findViewById(R.id.product);
        sortListView.setAdapter(adapter);

        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //这里要利用adapter.getItem(position)来获取当前position所对应的对象
                PlatformModel model = (PlatformModel) adapter.getItem(position);
                PlatformId = model.getPlatformID();
                strPlatformName = model.getPlatformName();
                Intent intent = new Intent(context, NewCreditProductActivity.class);
                intent.putExtra("PlatformId", PlatformId);
                intent.putExtra("strPlatformName", strPlatformName);
                startActivity(intent);
            }
        });
        // If filling fails, the error is only printed and the list keeps whatever was added before
        // the failure.
        try {
            //设置界面数据
            updateData(investCreditPlatformVOList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Results are appended to mAppList on success; the popup's empty-state view is set only
        // when the popup opens, so this callback does not change it.
        appAction.getCreditProductTemplateList(10, true, new ActionCallbackListener<ApiResponse<List<CreditProductTemplate>>>() {

            @Override
            public void onSuccess(ApiResponse<List<CreditProductTemplate>> data) {
                // A null payload leaves mAppList and the adapter untouched.
                if (data.getObj() != null) {
                    mAppList.addAll(data.getObj());
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int errorCode) {
                ResponseMessageType.showError(context, errorCode);
            }
        });
    }

    /**
     * 用户自定义类型
     * @param view
     */
    public void showCreditProductName(View view) {
        // 输入自定义产品名称
        DialogTool.createUserDefineDialog(context, new IAlertDialogOperation() {

            @Override
            public void setPositiveButton(String str) {
                // TextUtils.isEmpty treats null and "" alike, so both only show the warning.
                if (TextUtils.isEmpty(str)) {
                    ToastUtil.getInstance().showWarning(context, "请输入产品名称");
                } else {
                    Intent intent = new Intent(context, NewCreditProductActivity.class);
                    // Sends customizeId with the typed name under "strCreditSeriesName", while a
                    // list tap sends the platform name under "strPlatformName".
                    intent.putExtra("PlatformId", customizeId);
                    intent.putExtra("strCreditSeriesName", str);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 显示模板
     * @param view
     */
    public void showTemplate(View view) {
        // Any exception during popup setup is printed, so the popup may simply not appear.
        try {
            //初始化PopuWindow
            initCreditSeriesPopuWindow();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化网贷模板PopuWindow
     */
    private void initCreditSeriesPopuWindow() throws Exception {
        View view = popCreditSeries == null ? LayoutInflater.from(context).inflate(R.layout.layout_popupwindow_template, null) : popCreditSeries.getContentView();
        if (popCreditSeries == null) {
            // The window and its content view are built only once. Later calls reuse the attached
            // view, so the setup below always runs on the view that is shown.
            popCreditSeries = new PopupWindow(view, (int) getResources().getDimension(R.dimen.x457), (int) getResources().getDimension(R.dimen.y510));
        }
        // Everything from here runs on every open, so the menu creator and listeners are replaced
        // each time rather than added again.
        TextView tvCreditSeries = (TextView) view.findViewById(R.id.text);
        tvCreditSeries.setText("记账模板");
        mListView = (SwipeMenuListView) view.findViewById(R.id.list);
        LinearLayout lvNoTemplate = (LinearLayout) view.findViewById(R.id.lvNoTemplate);
        // The empty-state layout follows the template count at the moment the popup opens.
        if (mAppList.size() == 0) {
            lvNoTemplate.setVisibility(View.VISIBLE);
        } else {
            lvNoTemplate.setVisibility(View.GONE);
        }
        mListView.setAdapter(mAdapter);

        // step 1. create a MenuCreator
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                    getApplicationContext());
                // set item background
                deleteItem.setBackground(new ColorDrawable(Color.parseColor("#ed3f41")));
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
                // The item is captured before removal so its template id is still available for
                // the server request.
                final CreditProductTemplate item = mAppList.get(position);
                switch (index) {
                // The creator adds a single menu item, so index 0 is delete.
                case 0:
                    // delete
                    mAppList.remove(position);
                    mAdapter.notifyDataSetChanged();

                    appAction.deleteCreditProductTemplate(item.getTemplate().getId(), new ActionCallbackListener<ApiResponse<Void>>() {

                        @Override
                        public void onSuccess(ApiResponse<Void> data) {
                        }

                        @Override
                        public void onFailure(int errorCode) {
                            ResponseMessageType.showError(context, errorCode);
                        }
                    });
                    break;
                default:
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

        // 创建弹出窗口背景颜色变暗
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);

        // 点击外部消失
        popCreditSeries.setTouchable(true);
        popCreditSeries.setFocusable(true);
        // PopupWindow needs a non-null background to react to outside touches and the back key,
        // which is what lets it close when tapped outside.
        popCreditSeries.setBackgroundDrawable(new BitmapDrawable());
        popCreditSeries.setOutsideTouchable(true);

        popCreditSeries.showAtLocation(view, Gravity.CENTER, 0, 0);
        // 刷新状态
        popCreditSeries.update();
        popCreditSeries.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                // 恢复背景亮度
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup is dismissed before the next screen starts, so the dismiss listener
                // restores the window brightness.
                CreditProductTemplate item = mAdapter.getItem(position);
                popCreditSeries.dismiss();
                Intent intent = new Intent(context, NewCreditProductActivity.class);
                // The template goes in as one extra, so CreditProductTemplate must be Serializable
                // or Parcelable for this putExtra call to compile.
                intent.putExtra("CreditProductTemplate", item);
                startActivity(intent);
            }
        });
    }

    /**
     * Converts dp to pixels and truncates, e.g. 90 dp at density 2.0 gives 180 px.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
            getResources().getDisplayMetrics());
    }
    
    /**
	 * 为ListView填充数据
	 * @param data
	 * @throws Exception 
	 */
	private void updateData(List<InvestCreditPlatformVO> data) throws Exception {
		// Null or empty input returns early without refreshing the adapter.
		if (ListUtils.isEmpty(data)) {
			return;
		}
        // Besides the letter entries it returns, filledData also fills specialDateList.
        List<PlatformModel> platformModelList  =filledData(data);
		if(platformModelList != null){
			sourceDateList.addAll(platformModelList);
		}
		// 根据a-z进行排序源数据
		Collections.sort(sourceDateList,pinyinComparator);
		
		// 追加字母开头不是A-Z的数据
		if (specialDateList != null && specialDateList.size() > 0) {
			sourceDateList.addAll(sourceDateList.size(), specialDateList);
		}
		//去掉自定义平台
        for (int i=0;i<sourceDateList.size(); i++){
        	if(sourceDateList.get(i).getIsCustomize()){
        		sourceDateList.remove(i);
        		i--;
        	}
        }
		adapter.notifyDataSetChanged();
	}
	
	private List<PlatformModel> filledData(List<InvestCreditPlatformVO> data) throws Exception {
		if(ListUtils.isEmpty(data)){
			return null;
		}
		List<PlatformModel> mSortList = new ArrayList<PlatformModel>();
		// Each VO becomes exactly one model, which goes either to the returned list or to
		// specialDateList.
		for (int i = 0; i < data.size(); i++) {
		    InvestCreditPlatformVO investCreditPlatformVO = data.get(i);
			PlatformModel platformModel = new PlatformModel();
			platformModel.setPlatformID(investCreditPlatformVO.getPlatformId());
			// The platform source id field receives the logo URL.
			platformModel.setPlatformSourceID(investCreditPlatformVO.getLogoUrl()); 
			platformModel.setPlatformName(investCreditPlatformVO.getPlatformName());
			platformModel.setIsCustomize(investCreditPlatformVO.getIsCustomize());
			// Every branch below overwrites this value, so the full abbreviation never survives.
			platformModel.setSortLetters(investCreditPlatformVO.getSimpleNameAbbreviation());
			// 取简称首字母并转为大写
			String sortString = TextUtils.isEmpty(investCreditPlatformVO.getSimpleNameAbbreviation()) ? "#" : investCreditPlatformVO.getSimpleNameAbbreviation().substring(0, 1).toUpperCase();
			// 正则表达式，判断首字母是否是英文字母
			try{
				// matches tests the whole string, so only a single ASCII letter A to Z counts as a
				// letter.
				if(sortString.matches("[A-Z]")){
					platformModel.setSortLetters(sortString);
				}else{
					platformModel.setSortLetters("#");
				}	
			} catch (PatternSyntaxException | NullPointerException e) {
				platformModel.setSortLetters("#");
				System.out.println(e.getMessage());
			}
			
			//添加--跳过字母开头不是A-Z
			if(platformModel.getSortLetters().equals("#")){
				specialDateList.add(platformModel);
			}else{
				mSortList.add(platformModel);
			}
		}
		return mSortList;
	}
	
	/**
	 * Feeds the popup's swipe list straight from mAppList, so removing from that list and calling
	 * notifyDataSetChanged is enough to refresh it.
	 */
	class AppAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mAppList.size();
		}

		@Override
		public CreditProductTemplate getItem(int position) {
			return mAppList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row position doubles as the item id.
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// Inflates only when there is no recycled view; the ViewHolder constructor stores
			// itself as the view tag, which getTag returns below.
			if (convertView == null) {
				convertView = View.inflate(getApplicationContext(),
						R.layout.layout_template_item, null);
				new ViewHolder(convertView);
			}
			ViewHolder holder = (ViewHolder) convertView.getTag();

			CreditProductTemplate item = getItem(position);
			// Rebound on every call so the click uses this row's current position; tapping the
			// icon opens the same swipe menu a swipe would.
			holder.ivCancel.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					mListView.smoothOpenMenu(position);
				}
			});
			
			 try {
				 // Shows only the text before the first space, e.g. "Plan A" becomes "Plan".
				 holder.tvTemplateName.setText(item.getTemplate().getTemplateName().split(" ")[0]);
				
				 // A day term takes priority; with 0 days and 3 months the row shows "3个月".
				 if(item.getTemplate().getLoanLifeByDay() != 0){
					 holder.tvDate.setText(item.getTemplate().getLoanLifeByDay() + "天");
				 }else{
					 holder.tvDate.setText(item.getTemplate().getLoanLifeByMonth() + "个月");
				 }
				
				 //付息方式
				 holder.tvInterestPaymentTypes.setText(Utils.toShortString(item.getInterestPayment().getAlias(), 10));
               } catch (Exception e) {
                   e.printStackTrace();
			   }
			return convertView;
		}

		/**
		 * Caches the row's child views so findViewById runs only once per inflated row.
		 */
		class ViewHolder {
			ImageView ivCancel;
			TextView tvTemplateName;
			TextView tvDate;
			TextView tvInterestPaymentTypes;

			public ViewHolder(View view) {
				ivCancel = (ImageView) view.findViewById(R.id.ivCancel);
				tvTemplateName = (TextView) view.findViewById(R.id.tvTemplateName);
				tvDate = (TextView) view.findViewById(R.id.tvDate);
				tvInterestPaymentTypes = (TextView) view.findViewById(R.id.tvInterestPaymentTypes);
				view.setTag(this);
			}
		}
	}
}
