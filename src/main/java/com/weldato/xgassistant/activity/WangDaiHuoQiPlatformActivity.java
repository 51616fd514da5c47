/*
 * Lists the platform series passed in the intent, ordered by letter with a side index, and lets
 * the user open a series' products or add a custom product. beforeInitView reads
 * "investCurrentSeriesVOList" and creates the lists, comparator and loader that initView needs.
 * initView builds the list and side bar, then calls updateData, which uses filledData to turn each
 * series into a PlatformModel. Tapping a row stores the series name and requests its products. The
 * CURRENT_PRODUCTS response fills a popup whose item click opens NewWangDaiHuoQiProductActivity,
 * passing the stored name along with the chosen product.
 */
package com.weldato.xgassistant.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.CurrentSeriesAdapter;
import com.weldato.xgassistant.adapter.PlatformAdapter;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.dto.response.CreditCurrentPorductDto;
import com.weldato.xgassistant.dto.response.InvestCurrentSeriesVO;
import com.weldato.xgassistant.dto.response.PlatformModel;
import com.weldato.xgassistant.handle.CharacterParser;
import com.weldato.xgassistant.handle.PlatformPinyinComparator;
import com.weldato.xgassistant.interfacecallback.IAlertDialogOperation;
import com.weldato.xgassistant.service.api.IDataLoader;
import com.weldato.xgassistant.service.http.DataLoader;
import com.weldato.xgassistant.ui.widget.SideBar;
import com.weldato.xgassistant.utils.DialogTool;
import com.weldato.xgassistant.utils.HttpUtil;
import com.weldato.xgassistant.utils.ListUtils;
import com.weldato.xgassistant.utils.PopupWindowUtil;
import com.weldato.xgassistant.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.PatternSyntaxException;

import org.codehaus.jackson.type.TypeReference;

public class WangDaiHuoQiPlatformActivity extends BaseActivity implements IDataLoader {

    public CharacterParser characterParser;
    private PlatformPinyinComparator pinyinComparator;

    private List<InvestCurrentSeriesVO> investCurrentSeriesVOList;

    /**
     * Backing list of the side-indexed adapter. updateData changes it in place and then calls
     * notifyDataSetChanged.
     */
    private List<PlatformModel> sourceDateList;

    private PlatformAdapter adapter;
    private ListView sortListView;
    private DataLoader dataLoader;

    /**
     * Set on a row tap and read when a product in the popup is chosen, so it names the series
     * whose products were last requested.
     */
    private String strPlatformName;//平台名称

    private List<CreditCurrentPorductDto> creditCurrentPorductDtoList;//平台下面的所有活期产品

    /**
     * Filled by filledData as a side effect. updateData appends these entries after the sorted
     * ones, in input order.
     */
    private List<PlatformModel> specialDateList;//包含[#、特殊字符、中文字符]的集合

    private CurrentSeriesAdapter currentSeriesAdapter;

    @Override
    public void beforeInitView() {
        super.beforeInitView();
        // Unchecked cast. A missing extra gives null, and updateData then does nothing.
        investCurrentSeriesVOList = (List<InvestCurrentSeriesVO>) getIntent().getSerializableExtra("investCurrentSeriesVOList");

        specialDateList = new ArrayList<>();

        sourceDateList = new ArrayList<>();

        //实例化汉字转拼音类
        characterParser = CharacterParser.getInstance();

        pinyinComparator = new PlatformPinyinComparator();

        dataLoader = new DataLoader(this,this);
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_combine_platform_current);

        TextView tvTitle = (TextView)findViewById(R.id.tvTitle);
        tvTitle.setText("网贷活期");

        SideBar sideBar = (SideBar) findViewById(R.id.sidrbar);
        TextView dialog = (TextView) findViewById(R.id.dialog);
        sideBar.setTextView(dialog);

        //设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                // getPositionForSection gives -1 when no row starts with the touched letter, and
                // the list then keeps its scroll position.
                if (position != -1) {
                    sortListView.setSelection(position);
                }
            }
        });

        adapter = new PlatformAdapter(context, sourceDateList);
        sortListView = (ListView) findViewById(R.id.product);
        sortListView.setAdapter(adapter);
        //获取选择的平台
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                PlatformModel platformModel = (PlatformModel) adapter.getItem(position);
                strPlatformName = platformModel.getPlatformName();
                // The product response returns to updateUI as CURRENT_PRODUCTS. strPlatformName is
                // set first so the popup click can pass it on.
                dataLoader.processStringRequst(HttpUtil.getCurrenProductByCurrentSeriesId(platformModel.getPlatformID()),
                        CURRENT_PRODUCTS, true,"/0/platform/current/series/"+platformModel.getPlatformID()+"/product", null);

            }
        });


        // A failure is only printed, so the screen still opens with whatever the list holds at
        // that point.
        try {
            updateData(investCurrentSeriesVOList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 点击新增自定义产品
     */
    public void showModifyUserName(View v) {

        // Blank input only shows a warning. Otherwise NewWangDaiHuoQiDefineProductActivity opens
        // with the entered name and the fixed PlatformId 49.
        DialogTool.createUserDefineDialog(context, new IAlertDialogOperation() {
            @Override
            public void setPositiveButton(String content) {

                if (TextUtils.isEmpty(content)) {

                    ToastUtil.getInstance().showWarning(context, "请输入产品名称");
                    return;
                } else {
                    Intent i = new Intent(context, NewWangDaiHuoQiDefineProductActivity.class);
                    i.putExtra("PlatformId", 49);
                    i.putExtra("strCreditSeriesName", content);
                    startActivity(i);
                }



            }
        });


    }

    /**
     * Order matters: entries with letters are sorted first, '#' entries are appended after them,
     * and customized entries are removed last. For example, inputs with letters B and A plus one
     * '#' entry end as A, B, #.
     */
    private void updateData(List<InvestCurrentSeriesVO> investCurrentSeriesVOList) throws Exception {


        if (!ListUtils.isEmpty(investCurrentSeriesVOList)) {

            List<PlatformModel> platformModels = filledData(investCurrentSeriesVOList);

            if(platformModels != null){
                sourceDateList.addAll(platformModels);
            }


            // 根据a-z进行排序源数据
            Collections.sort(sourceDateList, pinyinComparator);

            if (specialDateList != null && specialDateList.size() > 0) {
                sourceDateList.addAll(sourceDateList.size(), specialDateList);
            }

            //去掉自定义产品的左侧显示
            for(int i = 0; i < sourceDateList.size(); i++){
                if(sourceDateList.get(i).getIsCustomize()){
                    sourceDateList.remove(i);
                    // Stepping back after a removal re-checks the index the next element shifted
                    // into. With [X custom, Y custom, Z], removing X at 0 makes i -1, then 0
                    // again, so Y is checked too.
                    i--;
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns null for a null or empty input; otherwise it returns only the entries whose sort
     * letter is A–Z and routes every '#' entry into specialDateList.
     */
    private List<PlatformModel> filledData(List<InvestCurrentSeriesVO> platformList) throws Exception {

        List<PlatformModel> mSortList = null;

        if (ListUtils.isEmpty(platformList)) {
            return null;
        } else {
            mSortList = new ArrayList<PlatformModel>();

            for (InvestCurrentSeriesVO bean : platformList) {
                PlatformModel sortModel = new PlatformModel();
                sortModel.setPlatformID(bean.getCurrentSeriesId());
                sortModel.setPlatformSourceID(bean.getLogoUrl());
                sortModel.setPlatformName(bean.getSeriesName());
                sortModel.setIsCustomize(bean.getIsCustomize());

                // This full abbreviation is only provisional, because the try block below always
                // replaces it with a single letter or '#'.
                sortModel.setSortLetters(bean.getSimpleNameAbbreviation());
                // The first character of the abbreviation is upper-cased: "abc" gives "A", "3x"
                // gives "3", and an empty or null abbreviation gives "#".
                String sortString = TextUtils.isEmpty(bean.getSimpleNameAbbreviation()) ? "#" : bean.getSimpleNameAbbreviation().substring(0, 1).toUpperCase();

                //正则表达式 判断首字母是否为A-Z
                try {
                    // Anything outside A–Z, such as a digit or a non-Latin character, is grouped
                    // under '#'.
                    if (sortString.matches("[A-Z]")) {
                        sortModel.setSortLetters(sortString);
                    } else {
                        sortModel.setSortLetters("#");
                    }
                } catch (PatternSyntaxException | NullPointerException e) {
                    sortModel.setSortLetters("#");
                    System.out.println(e.getMessage());
                }

                // Keeping the '#' entries aside lets updateData place them after the sorted
                // letters instead of mixing them in.
                if (sortModel.getSortLetters().equals("#")){
                    specialDateList.add(sortModel);
                }else{
                    mSortList.add(sortModel);
                }
            }
        }
        return mSortList;
    }

    private static final int CURRENT_PRODUCTS = 47;

    @Override
    public void updateUI(String content, int type,boolean isFormat) throws Exception {
        switch (type) {
            case CURRENT_PRODUCTS:

                // The TypeReference makes Jackson produce a typed list of CreditCurrentPorductDto.
                // A parse failure propagates out and no popup is shown.
                creditCurrentPorductDtoList = HttpUtil.JACKSON_MAPPER.readValue(content, new TypeReference<List<CreditCurrentPorductDto>>() {
                });

                // Each response builds a new adapter, and CurrentSeriesClickListener reads it
                // through this field, so the listener always refers to the latest popup's items.
                currentSeriesAdapter = new CurrentSeriesAdapter(context, creditCurrentPorductDtoList);

                currentSeriesAdapter.refresh(creditCurrentPorductDtoList);

                PopupWindowUtil.initPopuWindow_1(context, "活期产品", WangDaiHuoQiPlatformActivity.this,
                        currentSeriesAdapter, CurrentSeriesClickListener);

                break;

        }
    }

    /**
     * 活期产品点击事件
     */
    AdapterView.OnItemClickListener CurrentSeriesClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            CreditCurrentPorductDto creditCurrentPorductDto = (CreditCurrentPorductDto) currentSeriesAdapter.getItem((int) id);

            // The popup is dismissed before the next activity is started.
            PopupWindowUtil.dismiss();

            Intent intent = new Intent(context, NewWangDaiHuoQiProductActivity.class);

            intent.putExtra("creditCurrentProductId",creditCurrentPorductDto.getCreditCurrentProductId());
            intent.putExtra("creditCurrentProductName",creditCurrentPorductDto.getCreditCurrentProductName());
            intent.putExtra("investCurrentSeriesName",strPlatformName);
            // The rate is passed as a string produced by String.valueOf, not as a number.
            intent.putExtra("displayAnnualRevenueRate",String.valueOf(creditCurrentPorductDto.getDisplayAnnualRevenueRate()));
            // The whole product list of the series goes along with the chosen product, and the
            // cast requires the list parsed in updateUI to be Serializable at runtime.
            intent.putExtra("creditCurrentPorductDtoList", (Serializable) creditCurrentPorductDtoList);
            startActivity(intent);
        }
    };
}
