/*
 * Shows the fund series handed in through the intent as an alphabetical list with a side letter
 * bar, and lets the user pick a product from a chosen series. beforeInitView reads the series list
 * and creates the empty lists and helpers that setViewStatus relies on. setViewStatus builds the
 * adapter over sourceDateList and then fills that list. Tapping a row asks DataLoader for that
 * series' products, and updateUI parses the reply and shows the products in a popup. Choosing one
 * in the popup opens NewBaobaoProductActivity with the series name and the whole product list.
 */
package com.weldato.xgassistant.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.BaoBaoCreditSeriesAdapter;
import com.weldato.xgassistant.adapter.PlatformAdapter;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.APIType;
import com.weldato.xgassistant.dto.response.BaoBaoProductDto;
import com.weldato.xgassistant.dto.response.InvestMonetarySeriesVO;
import com.weldato.xgassistant.dto.response.PlatformModel;
import com.weldato.xgassistant.handle.CharacterParser;
import com.weldato.xgassistant.handle.PlatformPinyinComparator;
import com.weldato.xgassistant.service.api.IDataLoader;
import com.weldato.xgassistant.service.http.DataLoader;
import com.weldato.xgassistant.ui.widget.SideBar;
import com.weldato.xgassistant.utils.HttpUtil;
import com.weldato.xgassistant.utils.ListUtils;
import com.weldato.xgassistant.utils.PopupWindowUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.PatternSyntaxException;

import org.codehaus.jackson.type.TypeReference;

/**
 * 功能描述： 基金公司列表
 */
@SuppressLint("DefaultLocale")
public class BaoBaoPlatformActivity extends BaseActivity implements IDataLoader{
    @Bind(R.id.tvTitle)
    TextView tvTitle;// 首页导航标题
    @Bind(R.id.lvPlatform)
    ListView lvPlatform;// 基金公司列表
    @Bind(R.id.tvDialog)
    TextView tvDialog;
    @Bind(R.id.sideBar)
    SideBar sideBar;

    private PlatformAdapter adapter;// 基金信息适配器
    private List<PlatformModel> sourceDateList;// 基金公司列表

    public CharacterParser characterParser;// 汉字转换成拼音的类
    private PlatformPinyinComparator pinyinComparator;// 基金公司拼音排序类

    /**
     * Holds the entries whose sort letter is "#". filledData fills it, and updateData appends it
     * after the sorted letter entries, so these rows stay at the end in input order.
     */
    private List<PlatformModel> specialDateList;// 首字母非英文字母的基金公司列表

    private DataLoader dataLoader;// 请求数据类
    private List<InvestMonetarySeriesVO> investMonetarySeriesVOList;// 基金公司列表
    private BaoBaoCreditSeriesAdapter baoBaoCreditSeriesAdapter;// 系列适配器
    private String strPlatformName;//基金公司名称

    private int platformID;//货币基金公司id
    private List<BaoBaoProductDto> baoBaoProductDtoList;

    @Override
    public void beforeInitView() {
        super.beforeInitView();
        // Read here so that setViewStatus can hand it to updateData once the adapter exists.
        investMonetarySeriesVOList = (List<InvestMonetarySeriesVO>) getIntent().getSerializableExtra("investMonetarySeriesVOList");
        specialDateList = new ArrayList<>();
        sourceDateList = new ArrayList<>();
        //实例化汉字转拼音类
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PlatformPinyinComparator();

        dataLoader = new DataLoader(this, this);
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_combine_platform_monetary);
    }

    @Override
    public void setViewStatus() {
        super.setViewStatus();
        tvTitle.setText("宝宝记账");
        // 设置右侧触摸监听
        sideBar.setTextView(tvDialog);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    lvPlatform.setSelection(position);
                }
            }
        });
        // 基金公司列表数据处理
        adapter = new PlatformAdapter(context, sourceDateList);
        lvPlatform.setAdapter(adapter);
        lvPlatform.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PlatformModel platformModel = (PlatformModel) adapter.getItem(position);
                strPlatformName = platformModel.getPlatformName();
                platformID = platformModel.getPlatformID();
                // getPlatformID holds the monetarySeriesId that filledData copied in, so this
                // request is for that series. Its reply reaches updateUI tagged
                // GetMonetaryProducs.
                dataLoader.processStringRequst(HttpUtil.getMonetaryProductBySeriesIdAddress(platformModel.getPlatformID()), APIType.GetMonetaryProducs, true, "/0/platform/monetary/sereis/" + platformModel.getPlatformID() + "/product", null);
            }
        });

        // Any exception while filling the list is printed and dropped, leaving whatever rows were
        // already added.
        try {
            updateData(investMonetarySeriesVOList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 为ListView填充数据
     *
     * @param investMonetarySeriesVOList
     * @throws Exception
     */
    private void updateData(List<InvestMonetarySeriesVO> investMonetarySeriesVOList) throws Exception {
        // An empty input leaves the list and adapter untouched. Otherwise the letter entries are
        // ordered by the pinyin comparator, and the "#" entries come after them. For example, with
        // abbreviations "Zx", "9k" and "ab", the Zx and ab rows are sorted and the 9k row follows.
        if (!ListUtils.isEmpty(investMonetarySeriesVOList)) {
            List<PlatformModel> platformModelList = filledData(investMonetarySeriesVOList);
            if (null != platformModelList) {
                sourceDateList.addAll(platformModelList);
            }
            // 根据a-z进行排序源数据
            Collections.sort(sourceDateList, pinyinComparator);
            if (!ListUtils.isEmpty(specialDateList)) {
                sourceDateList.addAll(sourceDateList.size(), specialDateList);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 为ListView填充数据
     *
     * @param investMonetarySeriesVOList
     * @return
     * @throws Exception
     */
    private List<PlatformModel> filledData(List<InvestMonetarySeriesVO> investMonetarySeriesVOList) throws Exception {
        // Returns null only for an empty input; otherwise it returns one PlatformModel per series
        // that has a letter. The "#" entries go to specialDateList instead, and because that list
        // is a field, repeated calls keep adding to it.
        List<PlatformModel> mSortList = null;
        if (ListUtils.isEmpty(investMonetarySeriesVOList)) {
            return mSortList;
        }
        mSortList = new ArrayList<>();
        PlatformModel sortModel;
        for (InvestMonetarySeriesVO investMonetarySeriesVO : investMonetarySeriesVOList) {
            sortModel = new PlatformModel();
            sortModel.setPlatformID(investMonetarySeriesVO.getMonetarySeriesId());
            sortModel.setPlatformSourceID(investMonetarySeriesVO.getLogoUrl());
            sortModel.setPlatformName(investMonetarySeriesVO.getSeriesName());
            //取简称缩写的首字母
            // 正则表达式，判断首字母是否是英文字母
            try {
                // The sort letter is the upper-cased first character of the abbreviation. "abc"
                // gives "A"; "3abc" gives "3", which is not A–Z and becomes "#". A null or empty
                // abbreviation makes this line throw, and the catch below also assigns "#".
                String sortString = investMonetarySeriesVO.getSimpleNameAbbreviation().substring(0, 1).toUpperCase();
                if (sortString.matches("[A-Z]")) {
                    sortModel.setSortLetters(sortString);
                } else {
                    sortModel.setSortLetters("#");// 否则放到最后
                }
            } catch (PatternSyntaxException | NullPointerException | IndexOutOfBoundsException e) {
                sortModel.setSortLetters("#");
                System.out.println(e.getMessage());
            }
            if (sortModel.getSortLetters().equals("#")) {
                specialDateList.add(sortModel);
            } else {
                mSortList.add(sortModel);
            }
        }
        return mSortList;
    }

    /**
     * 创建基金系列筛选框
     */
    AdapterView.OnItemClickListener CreditSeriesClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            BaoBaoProductDto baoBaoProductDto = (BaoBaoProductDto) baoBaoCreditSeriesAdapter.getItem((int) id);
            // Closes the popup before the product screen starts. The intent carries the picked
            // product's ID and name, the series name saved when the row was tapped, and the full
            // product list of the series.
            PopupWindowUtil.dismiss();
            Intent intent = new Intent(context, NewBaobaoProductActivity.class);
            intent.putExtra("CreditSeriesId", baoBaoProductDto.getId());
            intent.putExtra("strCreditSeriesName", baoBaoProductDto.getProductName());
            intent.putExtra("strPlatformName", strPlatformName);
            intent.putExtra("baoBaoProductDtoList", (Serializable) baoBaoProductDtoList);

            startActivity(intent);

        }
    };

    @Override

    public void updateUI(String data, int tag, boolean isLoad)
            throws Exception {
        switch (tag) {
            // 调用获取该平台下的货币基金列表
            case APIType.GetMonetaryProducs:


                // Parses the reply as a JSON array of products; a parse failure throws out of
                // updateUI. The list is kept in a field so the popup listener can pass it on.
                baoBaoProductDtoList = HttpUtil.JACKSON_MAPPER.readValue(
                        data, new TypeReference<List<BaoBaoProductDto>>() {
                        });

                baoBaoCreditSeriesAdapter = new BaoBaoCreditSeriesAdapter(context, baoBaoProductDtoList);
                baoBaoCreditSeriesAdapter.refresh(baoBaoProductDtoList);
                PopupWindowUtil.initPopuWindow_1(context, "基金名称", this, baoBaoCreditSeriesAdapter, CreditSeriesClickListener);
                break;
            default:
                break;
        }
    }
}
