/*
 * Shows the platform list passed in from the previous screen, grouped by the first letter of each
 * platform's abbreviation, and lets the user jump to a letter or pick a platform. beforeInitView
 * reads the list from the intent and builds the empty lists and adapters. setViewStatus wires
 * those adapters to the views and fills them through updateData. Tapping a platform requests its
 * products and shows them in a popup; picking a product opens NewMonetaryProductActivity. The
 * platform name and product list are kept in fields because the popup's listener reads them after
 * the request returns.
 */
package com.weldato.xgassistant.activity.home;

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
import com.weldato.xgassistant.api.ApiResponse;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.type.ResponseMessageType;
import com.weldato.xgassistant.core.ActionCallbackListener;
import com.weldato.xgassistant.handle.CharacterParser;
import com.weldato.xgassistant.handle.PlatformPinyinComparator;
import com.weldato.xgassistant.model.response.BaoBaoProductDto;
import com.weldato.xgassistant.model.response.InvestMonetarySeriesVO;
import com.weldato.xgassistant.model.response.PlatformModel;
import com.weldato.xgassistant.ui.widget.CustomProgress;
import com.weldato.xgassistant.ui.widget.SideBar;
import com.weldato.xgassistant.utils.ListUtils;
import com.weldato.xgassistant.utils.PopupWindowUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.PatternSyntaxException;

/**
 * 宝宝理财记账--选择产品平台名称
 */
@SuppressLint("DefaultLocale")
public class MonetaryProductPlatformActivity extends BaseActivity {
    // Model
    private List<InvestMonetarySeriesVO> investMonetarySeriesVOList;
    /**
     * Holds the products of the last chosen platform; it is replaced on each successful request
     * and read by the popup's listener.
     */
    private List<BaoBaoProductDto> baoBaoProductDtoList;
    /**
     * Platforms whose abbreviation does not start with A–Z; filledData collects them and
     * updateData appends them after the sorted ones.
     */
    private List<PlatformModel> specialDateList;
    /**
     * The backing list that adapter was built on; rows change only through addAll followed by
     * notifyDataSetChanged.
     */
    private List<PlatformModel> sourceDateList;

    private PlatformPinyinComparator pinyinComparator;
    private BaoBaoCreditSeriesAdapter baoBaoCreditSeriesAdapter;
    private PlatformAdapter adapter;
    public CharacterParser characterParser;
    // Others
    private String strPlatformName;

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.lvPlatform)
    ListView lvPlatform;
    @Bind(R.id.tvDialog)
    TextView tvDialog;
    @Bind(R.id.sideBar)
    SideBar sideBar;// 右侧的SideBar

    @Override
    public void beforeInitView() {
        super.beforeInitView();

        // 接收上个页面传递过来的平台列表
        investMonetarySeriesVOList = (List<InvestMonetarySeriesVO>) getIntent().getSerializableExtra("investMonetarySeriesVOList");

        specialDateList = new ArrayList<>();
        sourceDateList = new ArrayList<>();
        baoBaoProductDtoList = new ArrayList<>();
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PlatformPinyinComparator();
        baoBaoCreditSeriesAdapter = new BaoBaoCreditSeriesAdapter(context, baoBaoProductDtoList);
        adapter = new PlatformAdapter(context, sourceDateList);
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_combine_platform_monetary);
    }

    @Override
    public void setViewStatus() {
        super.setViewStatus();

        // 标题
        tvTitle.setText("宝宝记账");

        // 设置右侧触摸监听
        sideBar.setTextView(tvDialog);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                // A value of -1 means no row carries that letter, so the list is left where it is.
                if (position != -1) {
                    lvPlatform.setSelection(position);
                }
            }
        });

        // 为ListView填充数据的方法
        lvPlatform.setAdapter(adapter);
        lvPlatform.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            // ListView列表项的点击事件监听
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // The row comes from adapter, whose data is sourceDateList in its sorted order, so
                // the position maps straight to a platform.
                final PlatformModel platformModel = (PlatformModel) adapter.getItem(position);

                // Kept for the product popup's listener, which runs after this request returns.
                strPlatformName = platformModel.getPlatformName();

                // 加载进度条
                CustomProgress.getInstance(context)
                        .show(getResources().getString(R.string.loading_text), true, null);

                // 加载宝宝记账中的基金信息
                appAction.getMonetaryProductBySeriesId(platformModel.getPlatformID(), true, new ActionCallbackListener<ApiResponse<List<BaoBaoProductDto>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<BaoBaoProductDto>> data) throws Exception {
                        CustomProgress.getInstance(context).dismiss();
                        // The field is replaced by the response list, so refresh hands it to the
                        // adapter, which was built on the earlier empty list;
                        // CreditSeriesClickListener later reads this same field.
                        baoBaoProductDtoList = data.getObj();
                        baoBaoCreditSeriesAdapter.refresh(baoBaoProductDtoList);
                        // The popup shows the refreshed products and routes taps to
                        // CreditSeriesClickListener.
                        PopupWindowUtil.initPopuWindow_1(context, "基金名称", MonetaryProductPlatformActivity.this, baoBaoCreditSeriesAdapter, CreditSeriesClickListener);
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        // 异常退出关闭进度条
                        CustomProgress.getInstance(context).dismiss();
                        ResponseMessageType.showError(context, errorCode);
                    }
                });
            }
        });

        // A conversion failure is only printed, and the screen keeps whatever rows were added
        // before it.
        try {
            updateData(investMonetarySeriesVOList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 为ListView填充数据
     */
    private void updateData(List<InvestMonetarySeriesVO> platformModelList) throws Exception {
        // 如果传入的数据不为空，则填充数据
        if (!ListUtils.isEmpty(platformModelList)) {
            // filledData also moves the '#' platforms into specialDateList, so only the letter
            // platforms come back here.
            List<PlatformModel> platformModels = filledData(platformModelList);
            if (platformModels != null) {
                sourceDateList.addAll(platformModels);
            }
            // 根据a-z进行排序源数据
            Collections.sort(sourceDateList, pinyinComparator);
            // 将#号的排在后面
            if (!ListUtils.isEmpty(specialDateList)) {
                // Appending after the sort keeps the '#' group last; for the abbreviations "zx",
                // "ab" and "9k" the order becomes A, Z, then #.
                sourceDateList.addAll(sourceDateList.size(), specialDateList);
            }
            // The adapter shares sourceDateList, so this redraw is what shows the new rows.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 将平台数据转换为ListView的数据
     */
    private List<PlatformModel> filledData(List<InvestMonetarySeriesVO> platformModelList) throws Exception {
        // Null signals empty input, and the null check in updateData guards against it.
        if (ListUtils.isEmpty(platformModelList)) {
            return null;
        }
        List<PlatformModel> mSortList = new ArrayList<>();

        // Each source item becomes one PlatformModel carrying its series id, logo URL and series
        // name.
        for (InvestMonetarySeriesVO data : platformModelList) {
            PlatformModel sortModel = new PlatformModel();
            sortModel.setPlatformID(data.getMonetarySeriesId());
            sortModel.setPlatformSourceID(data.getLogoUrl());
            sortModel.setPlatformName(data.getSeriesName());

            // 正则表达式，判断首字母是否是英文字母
            try {
                // 取简称缩写的首字母
                String sortString = data.getSimpleNameAbbreviation().substring(0, 1).toUpperCase();
                // Only a single Latin letter gets its own group; a first character that is a digit
                // or a Chinese character falls to "#".
                if (sortString.matches("[A-Z]")) {
                    sortModel.setSortLetters(sortString);
                } else {
                    sortModel.setSortLetters("#");
                }
            } catch (PatternSyntaxException | NullPointerException | StringIndexOutOfBoundsException e) {
                // A null abbreviation, or an empty one (substring(0, 1) on "" throws), also lands
                // in the "#" group.
                sortModel.setSortLetters("#");
                System.out.println(e.getMessage());
            }

            // 分类，将特殊数据分类
            if (sortModel.getSortLetters().equals("#")) {
                // Special entries go to the shared field rather than the returned list, so
                // repeated calls keep adding to it.
                specialDateList.add(sortModel);
            } else {
                mSortList.add(sortModel);
            }

        }
        return mSortList;
    }

    /**
     * AdapterView.OnItemClickListener
     * 基金记账--第一次弹出框
     */
    AdapterView.OnItemClickListener CreditSeriesClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long item) {
            // The product is looked up by the row id cast to int, not by the position argument.
            BaoBaoProductDto baoBaoProductDto = baoBaoCreditSeriesAdapter.getItem((int) item);
            PopupWindowUtil.dismiss();
            Intent intent = new Intent(context, NewMonetaryProductActivity.class);
            intent.putExtra("MonetaryProductId", baoBaoProductDto.getId());
            intent.putExtra("MonetaryProductName", baoBaoProductDto.getProductName());
            intent.putExtra("MonetaryPlatformName", strPlatformName);
            // The chosen platform's whole product list travels with the intent, cast to
            // Serializable so that putExtra accepts it.
            intent.putExtra("MonetaryProductDtoList", (Serializable) baoBaoProductDtoList);
            startActivity(intent);
        }
    };
}
