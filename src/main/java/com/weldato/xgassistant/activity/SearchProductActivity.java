/*
 * Lets the user type a query and pick a matching product source to add, drawing on three lists
 * passed in by the caller: credit platforms, current series and monetary series. Each text change
 * refilters those lists into three result lists that back the three search adapters. It also
 * toggles the section headers, the no-result image and the two llv layouts, and resizes each
 * ListView. Picking a credit platform opens NewWangdaiProductActivity directly. Picking a current
 * or monetary series first saves the series name and sends a DataLoader request; updateUI parses
 * the reply into a popup list, and a click there starts the next activity with the chosen product.
 */
package com.weldato.xgassistant.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.BaoBaoCreditSeriesAdapter;
import com.weldato.xgassistant.adapter.CreditPlatformSearchAdapter;
import com.weldato.xgassistant.adapter.CurrentSeriesAdapter;
import com.weldato.xgassistant.adapter.CurrentSeriesSearchAdapter;
import com.weldato.xgassistant.adapter.MonetarySeriesSearchAdapter;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.APIType;
import com.weldato.xgassistant.dto.response.BaoBaoProductDto;
import com.weldato.xgassistant.dto.response.CreditCurrentPorductDto;
import com.weldato.xgassistant.dto.response.InvestCreditPlatformVO;
import com.weldato.xgassistant.dto.response.InvestCurrentSeriesVO;
import com.weldato.xgassistant.dto.response.InvestMonetarySeriesVO;
import com.weldato.xgassistant.interfacecallback.IAlertDialogOperation;
import com.weldato.xgassistant.service.api.IDataLoader;
import com.weldato.xgassistant.service.http.DataLoader;
import com.weldato.xgassistant.utils.DialogTool;
import com.weldato.xgassistant.utils.HttpUtil;
import com.weldato.xgassistant.utils.PopupWindowUtil;
import com.weldato.xgassistant.utils.ToastUtil;
import com.weldato.xgassistant.utils.ViewUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.type.TypeReference;

/**
 * 搜索新增产品页
 */
public class SearchProductActivity extends BaseActivity implements IDataLoader {
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.edtSearch)
    EditText edtSearch;
    @Bind(R.id.lvWangdai)
    ListView lvWangdai;
    @Bind(R.id.lvWangdaihuoqi)
    ListView lvWangdaihuoqi;
    @Bind(R.id.lvBaobao)
    ListView lvBaobao;
    @Bind(R.id.llvWangdai)
    LinearLayout llvWangdai;
    @Bind(R.id.llvWangdaihuoqi)
    LinearLayout llvWangdaihuoqi;
    @Bind(R.id.tvWangdai)
    TextView tvWangdai;
    @Bind(R.id.tvWangdaihuoqi)
    TextView tvWangdaihuoqi;
    @Bind(R.id.tvBaobao)
    TextView tvBaobao;
    @Bind(R.id.ivNoResult)
    ImageView ivNoResult;


    /**
     * Constructed with this activity passed twice, once as the IDataLoader whose updateUI receives
     * each response text along with its APIType code.
     */
    private DataLoader dataLoader;
    /**
     * Full source lists read from the intent in beforeInitView; the text watcher only reads them
     * and never changes them.
     */
    private List<InvestMonetarySeriesVO> investMonetarySeriesVOList;
    private List<InvestCurrentSeriesVO> investCurrentSeriesVOList;
    private List<InvestCreditPlatformVO> investCreditPlatformVOList;
    /**
     * Latest products parsed in updateUI; the popup click listeners read them and forward the
     * whole list to the next screen.
     */
    private List<BaoBaoProductDto> baoBaoProductDtoList;
    private List<CreditCurrentPorductDto> creditCurrentPorductDtoList;
    /**
     * Result lists filled by the text watcher. The search adapters are constructed over these same
     * list objects, so the lists are cleared and refilled in place rather than replaced.
     */
    private List<InvestCreditPlatformVO> searchInvestCreditPlatformVOList;
    private List<InvestMonetarySeriesVO> searchInvestMonetarySeriesVOList;
    private List<InvestCurrentSeriesVO> searchInvestCurrentSeriesVOList;

    /**
     * Holds the name of the last clicked monetary series; it is set before that series' request
     * and forwarded by CreditSeriesClickListener.
     */
    private String strPlatformName;
    /**
     * Set in the current-series click before its request; CurrentSeriesClickListener forwards it
     * once the user picks a product.
     */
    private String investCurrentSeriesName;//选择的活期系列名

    private CreditPlatformSearchAdapter creditPlatformSearchAdapter;
    private MonetarySeriesSearchAdapter monetarySeriesSearchAdapter;
    private CurrentSeriesSearchAdapter currentSeriesSearchAdapter;
    /**
     * Popup adapters, rebuilt in updateUI for each response and read back by the matching popup
     * click listener.
     */
    private BaoBaoCreditSeriesAdapter baoBaoCreditSeriesAdapter;
    private CurrentSeriesAdapter currentSeriesAdapter;

    /**
     * Creates the loader and the empty result lists that setViewStatus later hands to the
     * adapters, and reads the three source lists from the intent.
     */
    @Override
    public void beforeInitView() {
        super.beforeInitView();
        dataLoader = new DataLoader(this, this);
        searchInvestCreditPlatformVOList = new ArrayList<>();
        searchInvestMonetarySeriesVOList = new ArrayList<>();
        searchInvestCurrentSeriesVOList = new ArrayList<>();
        // The caller must supply all three extras. getSerializableExtra gives null for a missing
        // extra, and afterTextChanged iterates these lists without a null check, so a missing list
        // fails on the first edit.
        investCreditPlatformVOList = (List<InvestCreditPlatformVO>) getIntent().getSerializableExtra("investCreditPlatformVOList");
        investCurrentSeriesVOList = (List<InvestCurrentSeriesVO>) getIntent().getSerializableExtra("investCurrentSeriesVOList");
        investMonetarySeriesVOList = (List<InvestMonetarySeriesVO>) getIntent().getSerializableExtra("investMonetarySeriesVOList");

    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_combine_search_product);
    }

    @Override
    public void setViewStatus() {
        super.setViewStatus();
        tvTitle.setText("新增产品");
        // Edits can only arrive after setViewStatus returns, so by the time the watcher runs it
        // finds the adapters built below.
        edtSearch.addTextChangedListener(mTextWatcher);
        // All headers and the no-result image start hidden until the first edit; llvWangdai and
        // llvWangdaihuoqi keep the visibility set in the layout.
        tvWangdai.setVisibility(View.GONE);
        tvWangdaihuoqi.setVisibility(View.GONE);
        tvBaobao.setVisibility(View.GONE);
        ivNoResult.setVisibility(View.GONE);

        creditPlatformSearchAdapter = new CreditPlatformSearchAdapter(this.context, searchInvestCreditPlatformVOList);
        monetarySeriesSearchAdapter = new MonetarySeriesSearchAdapter(this.context, searchInvestMonetarySeriesVOList);
        currentSeriesSearchAdapter = new CurrentSeriesSearchAdapter(this.context, searchInvestCurrentSeriesVOList);
        // Note the pairing: lvWangdaihuoqi shows current series and lvBaobao shows monetary
        // series.
        lvWangdai.setAdapter(creditPlatformSearchAdapter);
        lvWangdaihuoqi.setAdapter(currentSeriesSearchAdapter);
        lvBaobao.setAdapter(monetarySeriesSearchAdapter);

        lvWangdai.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the item from the adapter by position, so it reflects the latest filtered
                // results.
                InvestCreditPlatformVO model = (InvestCreditPlatformVO) creditPlatformSearchAdapter.getItem(position);
                Intent intent = new Intent(context, NewWangdaiProductActivity.class);
                intent.putExtra("PlatformId", model.getPlatformId());
                intent.putExtra("strPlatformName", model.getPlatformName());
                startActivity(intent);
            }
        });

        lvWangdaihuoqi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The series name is saved first because the popup click that follows the response
                // reads it.
                InvestCurrentSeriesVO model = (InvestCurrentSeriesVO) currentSeriesSearchAdapter.getItem(position);
                investCurrentSeriesName = model.getSeriesName();
                // The reply is routed to updateUI under the
                // APIType.getCurrenProductByCurrentSeriesId code; the path string is built from
                // the same series id as the URL.
                dataLoader.processStringRequst(HttpUtil.getCurrenProductByCurrentSeriesId(model.getCurrentSeriesId()),
                        APIType.getCurrenProductByCurrentSeriesId, true, "/0/platform/current/series/" +
                                model.getCurrentSeriesId() + "/product", null);
            }
        });

        lvBaobao.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                InvestMonetarySeriesVO model = (InvestMonetarySeriesVO) monetarySeriesSearchAdapter.getItem(position);
                // The monetary series name is kept in strPlatformName and later sent to
                // NewBaobaoProductActivity under that key.
                strPlatformName = model.getSeriesName();
                // Answered in updateUI under APIType.GetMonetaryProducs, which opens the fund
                // popup.
                dataLoader.processStringRequst(HttpUtil.getMonetaryProductBySeriesIdAddress(model.getMonetarySeriesId()),
                        APIType.GetMonetaryProducs, true, "/0/platform/monetary/sereis/" +
                                model.getMonetarySeriesId() + "/product", null);
            }
        });
    }

    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each edit starts from empty results, so matches never pile up across keystrokes.
            searchInvestCreditPlatformVOList.clear();
            searchInvestMonetarySeriesVOList.clear();
            searchInvestCurrentSeriesVOList.clear();
            // Credit platforms and current series skip entries whose getIsCustomize is true;
            // monetary series have no such check. An entry matches when its name contains the raw
            // text, compared case-sensitively, or its abbreviation contains the upper-cased text.
            // Empty text matches nothing, and the else-if adds each entry at most once. For
            // example, typing ab matches an abbreviation ABC through upper-casing, but does not
            // match a name Abc.
            for (InvestCreditPlatformVO creditPlatformVO : investCreditPlatformVOList) {
                if (!creditPlatformVO.getIsCustomize()) {
                    if (creditPlatformVO.getPlatformName().contains(s.toString()) && !s.toString().equals("")) {
                        searchInvestCreditPlatformVOList.add(creditPlatformVO);
                    } else if (creditPlatformVO.getSimpleNameAbbreviation().contains(s.toString().toUpperCase()) && !s.toString().equals("")) {
                        searchInvestCreditPlatformVOList.add(creditPlatformVO);
                    }
                }
            }
            // Applies the same two tests as above to every monetary series.
            for (InvestMonetarySeriesVO moneySeriesVO : investMonetarySeriesVOList) {
                if (moneySeriesVO.getSeriesName().contains(s.toString()) && !s.toString().equals("")) {
                    searchInvestMonetarySeriesVOList.add(moneySeriesVO);
                } else if (moneySeriesVO.getSimpleNameAbbreviation().contains(s.toString().toUpperCase()) && !s.toString().equals("")) {
                    searchInvestMonetarySeriesVOList.add(moneySeriesVO);
                }
            }
            for (InvestCurrentSeriesVO currentSeriesVO : investCurrentSeriesVOList) {
                if (!currentSeriesVO.getIsCustomize()) {
                    if (currentSeriesVO.getSeriesName().contains(s.toString()) && !s.toString().equals("")) {
                        searchInvestCurrentSeriesVOList.add(currentSeriesVO);
                    } else if (currentSeriesVO.getSimpleNameAbbreviation().contains(s.toString().toUpperCase()) && !s.toString().equals("")) {
                        searchInvestCurrentSeriesVOList.add(currentSeriesVO);
                    }
                }
            }
            // This chain handles only the no-match case and the three cases where exactly one list
            // has matches. With matches in two or three lists, none of these branches runs and the
            // checks further down set the headers. With no matches at all, the two llv layouts,
            // two headers and the no-result image are shown.
            if (searchInvestCreditPlatformVOList.size() == 0 && searchInvestMonetarySeriesVOList.size() == 0 && searchInvestCurrentSeriesVOList.size() == 0) {
                llvWangdai.setVisibility(View.VISIBLE);
                llvWangdaihuoqi.setVisibility(View.VISIBLE);
                tvWangdai.setVisibility(View.VISIBLE);
                tvWangdaihuoqi.setVisibility(View.VISIBLE);
                tvBaobao.setVisibility(View.GONE);
                ivNoResult.setVisibility(View.VISIBLE);
            } else if (searchInvestCreditPlatformVOList.size() == 0 && searchInvestMonetarySeriesVOList.size() > 0 && searchInvestCurrentSeriesVOList.size() == 0) {
                // Only monetary matches: shows its header and hides the credit and current
                // sections and both llv layouts.
                tvWangdai.setVisibility(View.GONE);
                tvWangdaihuoqi.setVisibility(View.GONE);
                tvBaobao.setVisibility(View.VISIBLE);
                llvWangdai.setVisibility(View.GONE);
                llvWangdaihuoqi.setVisibility(View.GONE);
                ivNoResult.setVisibility(View.GONE);
            } else if (searchInvestCreditPlatformVOList.size() > 0 && searchInvestMonetarySeriesVOList.size() == 0 && searchInvestCurrentSeriesVOList.size() == 0) {
                // Only credit-platform matches: shows that header and hides everything else.
                tvWangdai.setVisibility(View.VISIBLE);
                tvWangdaihuoqi.setVisibility(View.GONE);
                tvBaobao.setVisibility(View.GONE);
                llvWangdai.setVisibility(View.GONE);
                llvWangdaihuoqi.setVisibility(View.GONE);
                ivNoResult.setVisibility(View.GONE);
            } else if (searchInvestCreditPlatformVOList.size() == 0 && searchInvestMonetarySeriesVOList.size() == 0 && searchInvestCurrentSeriesVOList.size() > 0) {
                // Only current-series matches: shows that header and hides everything else.
                tvWangdai.setVisibility(View.GONE);
                tvWangdaihuoqi.setVisibility(View.VISIBLE);
                tvBaobao.setVisibility(View.GONE);
                llvWangdai.setVisibility(View.GONE);
                llvWangdaihuoqi.setVisibility(View.GONE);
                ivNoResult.setVisibility(View.GONE);
            }
            // Shows the header of each list that has matches and hides the no-result image; this
            // also covers the mixed cases the chain above skips.
            if (searchInvestCreditPlatformVOList.size() > 0) {
                tvWangdai.setVisibility(View.VISIBLE);
                ivNoResult.setVisibility(View.GONE);
            }
            if (searchInvestMonetarySeriesVOList.size() > 0) {
                tvBaobao.setVisibility(View.VISIBLE);
                ivNoResult.setVisibility(View.GONE);
            }
            if (searchInvestCurrentSeriesVOList.size() > 0) {
                tvWangdaihuoqi.setVisibility(View.VISIBLE);
                ivNoResult.setVisibility(View.GONE);
            }
            // Blank text, including whitespace only, hides all headers, llv layouts and the image,
            // overriding the branches above. The trim here differs from the untrimmed text used by
            // the loops.
            if (TextUtils.isEmpty(edtSearch.getText().toString().trim())) {
                tvWangdai.setVisibility(View.GONE);
                tvWangdaihuoqi.setVisibility(View.GONE);
                tvBaobao.setVisibility(View.GONE);
                llvWangdai.setVisibility(View.GONE);
                llvWangdaihuoqi.setVisibility(View.GONE);
                ivNoResult.setVisibility(View.GONE);
            }
            // Each adapter receives the upper-cased query and then its refreshed result list. The
            // ListView's layout height is then set to the value the ViewUtil helper returns for
            // it, and invalidate requests a redraw. The same three steps repeat below for the
            // monetary and current lists.
            creditPlatformSearchAdapter.search(s.toString().toUpperCase());
            creditPlatformSearchAdapter.refresh(searchInvestCreditPlatformVOList);
            int creditPlatformListHeight = ViewUtil.setListViewHeightBasedOnChildren1(lvWangdai);
            ViewGroup.LayoutParams layoutParams1 = lvWangdai.getLayoutParams();
            layoutParams1.height = creditPlatformListHeight;
            lvWangdai.setLayoutParams(layoutParams1);
            lvWangdai.invalidate();

            monetarySeriesSearchAdapter.search(s.toString().toUpperCase());
            monetarySeriesSearchAdapter.refresh(searchInvestMonetarySeriesVOList);
            int monetarySeriesListHeight = ViewUtil.setListViewHeightBasedOnChildren1(lvBaobao);
            ViewGroup.LayoutParams layoutParams2 = lvBaobao.getLayoutParams();
            layoutParams2.height = monetarySeriesListHeight;
            lvBaobao.setLayoutParams(layoutParams2);
            lvBaobao.invalidate();

            currentSeriesSearchAdapter.search(s.toString().toUpperCase());
            currentSeriesSearchAdapter.refresh(searchInvestCurrentSeriesVOList);
            int currentSeriesListHeight = ViewUtil.setListViewHeightBasedOnChildren1(lvWangdaihuoqi);
            ViewGroup.LayoutParams layoutParams3 = lvWangdaihuoqi.getLayoutParams();
            layoutParams3.height = currentSeriesListHeight;
            lvWangdaihuoqi.setLayoutParams(layoutParams3);
            lvWangdaihuoqi.invalidate();
        }
    };

    /**
     * Has the public void (View) form that an android:onClick attribute in a layout requires;
     * closes this screen.
     */
    public void tvCancel(View view) {
        finish();
    }

    public void imgBtnClear(View view) {
        // Setting empty text fires afterTextChanged, which clears all results and hides every
        // section.
        edtSearch.setText("");
    }

    /**
     * Asks for a custom product name. An empty name only shows a warning; otherwise
     * NewWangdaiProductActivity opens with the fixed ids 154 and 49 and the typed name.
     */
    public void showWangdaiName(View view) {
        DialogTool.createUserDefineDialog(context, new IAlertDialogOperation() {
            @Override
            public void setPositiveButton(String productName) {
                if (TextUtils.isEmpty(productName)) {
                    ToastUtil.getInstance().showWarning(context, "请输入产品名称");
                } else {
                    Intent intent = new Intent(context, NewWangdaiProductActivity.class);
                    intent.putExtra("CreditSeriesId", 154);
                    intent.putExtra("PlatformId", 49);
                    intent.putExtra("strCreditSeriesName", productName);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Same dialog flow for a custom current product, opening NewWangDaiHuoQiDefineProductActivity
     * with a fixed PlatformId of 154.
     */
    public void showWangdaihuoqiName(View view) {
        DialogTool.createUserDefineDialog(context, new IAlertDialogOperation() {
            @Override
            public void setPositiveButton(String productName) {
                if (TextUtils.isEmpty(productName)) {
                    ToastUtil.getInstance().showWarning(context, "请输入产品名称");
                } else {
                    Intent intent = new Intent(context, NewWangDaiHuoQiDefineProductActivity.class);
                    intent.putExtra("PlatformId", 154);
                    intent.putExtra("strCreditSeriesName", productName);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Receives response text tagged with the APIType code of its request. It parses the text with
     * Jackson into the product list, builds a fresh adapter over that list and shows a popup whose
     * click listener continues the flow. Other codes are ignored, and parse errors propagate
     * through the declared Exception.
     */
    @Override
    public void updateUI(String returnValue, int requestCodeData, boolean isFromSever) throws Exception {
        switch (requestCodeData) {
            case APIType.GetMonetaryProducs:
                baoBaoProductDtoList = HttpUtil.JACKSON_MAPPER.readValue(returnValue, new TypeReference<List<BaoBaoProductDto>>() {
                });
                baoBaoCreditSeriesAdapter = new BaoBaoCreditSeriesAdapter(context, baoBaoProductDtoList);
                baoBaoCreditSeriesAdapter.refresh(baoBaoProductDtoList);
                // The fund title and CreditSeriesClickListener go with this popup; the listener
                // reads baoBaoCreditSeriesAdapter, which was set just above.
                PopupWindowUtil.initPopuWindow_1(context, "基金名称", this, baoBaoCreditSeriesAdapter, CreditSeriesClickListener);
                break;
            case APIType.getCurrenProductByCurrentSeriesId:
                creditCurrentPorductDtoList = HttpUtil.JACKSON_MAPPER.readValue(returnValue, new TypeReference<List<CreditCurrentPorductDto>>() {
                });
                currentSeriesAdapter = new CurrentSeriesAdapter(context, creditCurrentPorductDtoList);
                currentSeriesAdapter.refresh(creditCurrentPorductDtoList);
                PopupWindowUtil.initPopuWindow_1(context, "活期产品", this, currentSeriesAdapter, CurrentSeriesClickListener);
                break;
        }
    }

    /**
     * Handles a pick in the fund popup. It closes the popup and opens NewBaobaoProductActivity
     * with the product id and name, the series name saved earlier and the whole parsed list.
     */
    AdapterView.OnItemClickListener CreditSeriesClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Indexes the adapter by the row id cast to int rather than by position, so it relies
            // on the adapter's getItemId returning the row index.
            BaoBaoProductDto baobaoProductDto = (BaoBaoProductDto) baoBaoCreditSeriesAdapter.getItem((int) id);
            PopupWindowUtil.dismiss();
            Intent intent = new Intent(context, NewBaobaoProductActivity.class);
            intent.putExtra("CreditSeriesId", baobaoProductDto.getId());
            intent.putExtra("strCreditSeriesName", baobaoProductDto.getProductName());
            intent.putExtra("strPlatformName", strPlatformName);
            // List is not statically Serializable, so this cast is what lets putExtra accept it.
            intent.putExtra("baoBaoProductDtoList", (Serializable) baoBaoProductDtoList);
            startActivity(intent);
        }
    };

    /**
     * Same flow for the current-product popup, opening NewWangDaiHuoQiProductActivity with the
     * chosen product, the saved series name and the full list.
     */
    AdapterView.OnItemClickListener CurrentSeriesClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            CreditCurrentPorductDto creditCurrentPorductDto = (CreditCurrentPorductDto) currentSeriesAdapter.getItem((int) id);
            PopupWindowUtil.dismiss();
            Intent intent = new Intent(context, NewWangDaiHuoQiProductActivity.class);
            intent.putExtra("creditCurrentProductId", creditCurrentPorductDto.getCreditCurrentProductId());
            intent.putExtra("creditCurrentProductName", creditCurrentPorductDto.getCreditCurrentProductName());
            intent.putExtra("investCurrentSeriesName", investCurrentSeriesName);
            // The rate is sent as a String built with String.valueOf, so the receiving screen must
            // read it as a string extra.
            intent.putExtra("displayAnnualRevenueRate", String.valueOf(creditCurrentPorductDto.getDisplayAnnualRevenueRate()));
            intent.putExtra("creditCurrentPorductDtoList", (Serializable) creditCurrentPorductDtoList);
            startActivity(intent);
        }
    };
}
