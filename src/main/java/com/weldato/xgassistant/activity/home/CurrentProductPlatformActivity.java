/*
 * Shows an A–Z indexed list of current-product series passed in through the intent; tapping a
 * series fetches its products and shows them in a popup whose items open
 * NewCurrentProductActivity. beforeInitView creates the lists, comparator and both adapters before
 * any view exists. setViewStatus wires the sidebar and list listeners, then calls updateData,
 * which turns the series into PlatformModels through filledData, sorts them by letter and appends
 * the "#" entries at the end. strPlatformName and creditCurrentPorductDtoList are set by the
 * first-level tap and read by CurrentSeriesClickListener, so a popup tap always uses the most
 * recent successful fetch.
 */
package com.weldato.xgassistant.activity.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.CurrentSeriesAdapter;
import com.weldato.xgassistant.adapter.PlatformAdapter;
import com.weldato.xgassistant.api.ApiResponse;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.type.ResponseMessageType;
import com.weldato.xgassistant.core.ActionCallbackListener;
import com.weldato.xgassistant.handle.CharacterParser;
import com.weldato.xgassistant.handle.PlatformPinyinComparator;
import com.weldato.xgassistant.interfacecallback.IAlertDialogOperation;
import com.weldato.xgassistant.model.response.CreditCurrentPorductDto;
import com.weldato.xgassistant.model.response.InvestCurrentSeriesVO;
import com.weldato.xgassistant.model.response.PlatformModel;
import com.weldato.xgassistant.ui.widget.CustomProgress;
import com.weldato.xgassistant.ui.widget.SideBar;
import com.weldato.xgassistant.utils.DialogTool;
import com.weldato.xgassistant.utils.ListUtils;
import com.weldato.xgassistant.utils.PopupWindowUtil;
import com.weldato.xgassistant.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.PatternSyntaxException;

/**
 * 首层活期平台页面
 */
public class CurrentProductPlatformActivity extends BaseActivity {
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.lvCurrentProduct)
    ListView lvCurrentProduct;

    /**
     * 字符转拼音
     */
    public CharacterParser characterParser;
    /**
     * 拼音比较
     */
    private PlatformPinyinComparator pinyinComparator;

    @Bind(R.id.tvDialog)
    TextView tvDialog;
    @Bind(R.id.sidebar)
    SideBar sidebar;


    /**
     * 一级平台Adapter
     */
    private PlatformAdapter adapter;

    /**
     * Handed to PlatformAdapter; updateData fills this list in place and then only calls
     * notifyDataSetChanged, never giving the adapter a new list.
     */
    private List<PlatformModel> sourceDateList;
    /**
     * Holds the entries whose sort letter is "#"; filledData adds to it as a side effect, and
     * updateData appends them after the sorted letters.
     */
    private List<PlatformModel> specialDateList;
    private List<InvestCurrentSeriesVO> investCurrentSeriesVOList;//投资活期系列

    /**
     * 二级子Adapter
     */
    private CurrentSeriesAdapter currentSeriesAdapter;
    /**
     * Replaced by each successful product fetch and later sent whole to NewCurrentProductActivity.
     */
    private List<CreditCurrentPorductDto> creditCurrentPorductDtoList;
    /**
     * Name of the last tapped series, which is passed on as investCurrentSeriesName.
     */
    private String strPlatformName;

    @Override
    public void initIntentParam(Intent intent) throws Exception {
        super.initIntentParam(intent);

        // The cast is unchecked, so the element type of the extra is not verified here.
        investCurrentSeriesVOList = (List<InvestCurrentSeriesVO>) getIntent().getSerializableExtra("investCurrentSeriesVOList");
    }


    @Override
    public void beforeInitView() {
        super.beforeInitView();
        specialDateList = new ArrayList<>();
        sourceDateList = new ArrayList<>();
        creditCurrentPorductDtoList = new ArrayList<>();
        //实例化汉字转拼音类
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PlatformPinyinComparator();
        // Starts with an empty list and is refreshed with new data on each successful fetch.
        currentSeriesAdapter = new CurrentSeriesAdapter(context, creditCurrentPorductDtoList);
        adapter = new PlatformAdapter(context, sourceDateList);
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_combine_platform_current);
    }

    @Override
    public void setViewStatus() {
        super.setViewStatus();
        tvTitle.setText("网贷活期");

        sidebar.setTextView(tvDialog);

        //设置右侧触摸监听
        sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    lvCurrentProduct.setSelection(position);
                }

            }
        });


        //ListView的item点击事件
        lvCurrentProduct.setAdapter(adapter);
        lvCurrentProduct.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //二级菜单弹出框
                final PlatformModel model = (PlatformModel) adapter.getItem(position);
                strPlatformName = model.getPlatformName();

                // The progress dialog is dismissed in both callbacks, so it closes whether the
                // request succeeds or fails.
                CustomProgress.getInstance(context).show(getResources().getString(R.string.loading_text), true, null);
                appAction.getCurrenProductByCurrentSeriesId(model.getPlatformID(), true, new ActionCallbackListener<ApiResponse<List<CreditCurrentPorductDto>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<CreditCurrentPorductDto>> data) throws Exception {
                        //关闭进度条
                        CustomProgress.getInstance(context).dismiss();

                        // Replaces the field's reference rather than filling the old list, so the
                        // new list is passed to refresh explicitly.
                        creditCurrentPorductDtoList = data.getObj();
                        currentSeriesAdapter.refresh(creditCurrentPorductDtoList);
                        //显示popupwindow
                        PopupWindowUtil.initPopuWindow_1(context, "活期产品", CurrentProductPlatformActivity.this, currentSeriesAdapter, CurrentSeriesClickListener);
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        //关闭进度条
                        CustomProgress.getInstance(context).dismiss();

                        ResponseMessageType.showError(context, errorCode);
                    }
                });

            }
        });

        try {
            // Any exception from updateData is printed and swallowed, leaving sourceDateList in
            // whatever state it had reached.
            updateData(investCurrentSeriesVOList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*------------------------------二级菜单点击事件------------------------------------*/
    AdapterView.OnItemClickListener CurrentSeriesClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            //跳转到新增活期产品页面
            CreditCurrentPorductDto item = currentSeriesAdapter.getItem((int) id);
            // Closes the popup before starting the next screen.
            PopupWindowUtil.dismiss();
            Intent intent = new Intent(context, NewCurrentProductActivity.class);
            intent.putExtra("creditCurrentProductId", item.getCreditCurrentProductId());
            intent.putExtra("creditCurrentProductName", item.getCreditCurrentProductName());
            intent.putExtra("investCurrentSeriesName", strPlatformName);
            // The rate is sent as a String built with String.valueOf.
            intent.putExtra("displayAnnualRevenueRate", String.valueOf(item.getDisplayAnnualRevenueRate()));
            intent.putExtra("creditCurrentPorductDtoList", (Serializable) creditCurrentPorductDtoList);
            startActivity(intent);
        }
    };
    /*------------------------------二级菜单点击事件------------------------------------*/

    public void showCustomDialog(View view) {

        DialogTool.createUserDefineDialog(context, new IAlertDialogOperation() {

            @Override
            public void setPositiveButton(String str) {
                if (TextUtils.isEmpty(str)) {
                    ToastUtil.getInstance().showWarning(context, "请输入产品名称");
                } else {
                    Intent intent = new Intent(context, NewCustomizeCurrentProductActivity.class);
                    intent.putExtra("strCurrentProductName", str);
                    startActivity(intent);
                }
            }
        });
    }


    /**
     * Does nothing on an empty list, not even a notify; otherwise it appends the lettered entries,
     * sorts them, appends the "#" entries, drops customised entries and then refreshes the
     * adapter.
     */
    private void updateData(List<InvestCurrentSeriesVO> investCurrentSeriesVOList) throws Exception {
        if (!ListUtils.isEmpty(investCurrentSeriesVOList)) {
            List<PlatformModel> list = filledData(investCurrentSeriesVOList);//实体转换
            if (list != null) {
                sourceDateList.addAll(list);
            }

            //根据a-z进行排序源数据
            Collections.sort(sourceDateList, pinyinComparator);
            if (specialDateList != null && specialDateList.size() > 0) {
                sourceDateList.addAll(sourceDateList.size(), specialDateList);
            }

            //移除自定义项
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
     * 为ListView填充数据
     */
    private List<PlatformModel> filledData(List<InvestCurrentSeriesVO> investCurrentSeriesVOList) throws Exception {
        // Returns null for empty input, and updateData checks for null before calling addAll.
        List<PlatformModel> mPlatformList = null;
        if (ListUtils.isEmpty(investCurrentSeriesVOList)) {
            return mPlatformList;
        }
        mPlatformList = new ArrayList<PlatformModel>();

        for (InvestCurrentSeriesVO investCurrentSeries : investCurrentSeriesVOList) {
            PlatformModel sortModel = new PlatformModel();
            sortModel.setPlatformID(investCurrentSeries.getCurrentSeriesId());
            sortModel.setPlatformSourceID(investCurrentSeries.getLogoUrl());
            sortModel.setPlatformName(investCurrentSeries.getSeriesName());
            sortModel.setIsCustomize(investCurrentSeries.getIsCustomize());
            // This full abbreviation is always overwritten below, either by one letter or by "#".
            sortModel.setSortLetters(investCurrentSeries.getSimpleNameAbbreviation());

            // 取简称缩写的首字母并转大写
            String abbreviation = investCurrentSeries.getSimpleNameAbbreviation();
            // "zhx" becomes "Z"; an empty or null abbreviation gives "", which fails the match
            // below and is filed under "#".
            String sortString = TextUtils.isEmpty(abbreviation) ? "" : abbreviation.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            try {
                // The pattern must match the whole string, so only a single ASCII letter from A to
                // Z passes; any other first character gives "#".
                if (sortString.matches("[A-Z]")) {
                    sortModel.setSortLetters(sortString);
                } else {
                    sortModel.setSortLetters("#");
                }
            } catch (PatternSyntaxException | NullPointerException e) {
                sortModel.setSortLetters("#");
                System.out.println(e.getMessage());
            }

            // "#" entries go into the specialDateList field instead of the returned list.
            if (sortModel.getSortLetters().equals("#")) {
                specialDateList.add(sortModel);
            } else {
                mPlatformList.add(sortModel);
            }
        }
        return mPlatformList;

    }
}
