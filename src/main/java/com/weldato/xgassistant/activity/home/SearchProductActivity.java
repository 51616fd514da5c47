/*
 * Search screen over three catalogues passed in through the Intent: credit platforms, current
 * series and monetary series. The user picks an entry to start creating a product from it.
 * initIntentParam reads the source lists, and beforeInitView builds empty result lists plus
 * adapters that hold those same list objects. setViewStatus needs those adapters and the views
 * from the layout set in initView; it attaches them and wires the row clicks. Every text change
 * runs mTextWatcher, which refills the result lists, toggles the section headers and the no-result
 * image, and resizes each ListView to its rows. Tapping a current or monetary series fetches that
 * series' products through appAction and lists them in a popup, whose listener opens the matching
 * creation screen.
 */
package com.weldato.xgassistant.activity.home;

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
import com.weldato.xgassistant.api.ApiResponse;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.type.ResponseMessageType;
import com.weldato.xgassistant.core.ActionCallbackListener;
import com.weldato.xgassistant.interfacecallback.IAlertDialogOperation;
import com.weldato.xgassistant.model.response.BaoBaoProductDto;
import com.weldato.xgassistant.model.response.CreditCurrentPorductDto;
import com.weldato.xgassistant.model.response.InvestCreditPlatformVO;
import com.weldato.xgassistant.model.response.InvestCurrentSeriesVO;
import com.weldato.xgassistant.model.response.InvestMonetarySeriesVO;
import com.weldato.xgassistant.utils.DialogTool;
import com.weldato.xgassistant.utils.PopupWindowUtil;
import com.weldato.xgassistant.utils.ToastUtil;
import com.weldato.xgassistant.utils.ViewUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchProductActivity extends BaseActivity {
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
     * Filtered platforms shown by lvWangdai. creditPlatformSearchAdapter holds this very list, so
     * it is cleared and refilled in place and never reassigned.
     */
    private List<InvestCreditPlatformVO> searchInvestCreditPlatformVOList;
    /**
     * Full platform list from the Intent, never filtered. It must be present, since setViewStatus
     * and afterTextChanged iterate it without a null check.
     */
    private List<InvestCreditPlatformVO> investCreditPlatformVOList;

    private CreditPlatformSearchAdapter creditPlatformSearchAdapter;

    private List<InvestCurrentSeriesVO> searchInvestCurrentSeriesVOList;
    private CurrentSeriesSearchAdapter currentSeriesSearchAdapter;

    /**
     * Full current-series list from the Intent; it must be present for the same reason as the
     * platform list.
     */
    private List<InvestCurrentSeriesVO> investCurrentSeriesVOList;


    private List<InvestMonetarySeriesVO> searchInvestMonetarySeriesVOList;
    private MonetarySeriesSearchAdapter monetarySeriesSearchAdapter;

    /**
     * Full monetary-series list from the Intent; it must be present, as afterTextChanged iterates
     * it.
     */
    private List<InvestMonetarySeriesVO> investMonetarySeriesVOList;

    /**
     * Platform id of the entry flagged isCustomize, found in setViewStatus. If several are flagged
     * the last one wins, and it stays 0 if none is. showCreditProductName sends it as PlatformId.
     */
    private int customizeId;

    /**
     * Name of the last tapped current series, kept so CurrentSeriesClickListener can forward it
     * after the server round trip.
     */
    private String investCurrentSeriesName;

    /**
     * Series name of the last tapped monetary row, forwarded by CreditSeriesClickListener as
     * MonetaryPlatformName.
     */
    private String strPlatformName;
    private BaoBaoCreditSeriesAdapter baoBaoCreditSeriesAdapter;
    /**
     * Products of the last tapped monetary series. It is refilled by the server callback, shown in
     * the popup, and passed whole to the next screen.
     */
    private List<BaoBaoProductDto> baoBaoProductDtoList;

    /**
     * Products of the last tapped current series, handled the same way for the current-product
     * popup.
     */
    private List<CreditCurrentPorductDto> creditCurrentPorductDtoList;
    private CurrentSeriesAdapter currentSeriesAdapter;


    /**
     * The casts are unchecked, so each extra must be a Serializable list of the named element
     * type. A missing extra leaves the field null.
     */
    @Override
    public void initIntentParam(Intent intent) throws Exception {
        super.initIntentParam(intent);
        investCreditPlatformVOList = (List<InvestCreditPlatformVO>) getIntent().getSerializableExtra("investCreditPlatformVOList");

        investCurrentSeriesVOList = (List<InvestCurrentSeriesVO>) getIntent().getSerializableExtra("investCurrentSeriesVOList");

        investMonetarySeriesVOList = (List<InvestMonetarySeriesVO>) getIntent().getSerializableExtra("investMonetarySeriesVOList");

    }

    /**
     * Each adapter gets the same list object that later code clears and refills, so
     * notifyDataSetChanged is enough to show new contents. Replacing a list with a new object
     * would detach it from its adapter.
     */
    @Override
    public void beforeInitView() {
        super.beforeInitView();
        searchInvestCreditPlatformVOList = new ArrayList<InvestCreditPlatformVO>();
        searchInvestMonetarySeriesVOList = new ArrayList<InvestMonetarySeriesVO>();
        searchInvestCurrentSeriesVOList = new ArrayList<>();

        baoBaoProductDtoList = new ArrayList<BaoBaoProductDto>();

        creditCurrentPorductDtoList = new ArrayList<CreditCurrentPorductDto>();

        creditPlatformSearchAdapter = new CreditPlatformSearchAdapter(context, searchInvestCreditPlatformVOList);
        monetarySeriesSearchAdapter = new MonetarySeriesSearchAdapter(context, searchInvestMonetarySeriesVOList);
        currentSeriesSearchAdapter = new CurrentSeriesSearchAdapter(context, searchInvestCurrentSeriesVOList);

        baoBaoCreditSeriesAdapter = new BaoBaoCreditSeriesAdapter(context, baoBaoProductDtoList);

        currentSeriesAdapter = new CurrentSeriesAdapter(context, creditCurrentPorductDtoList);
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_combine_search_product);

    }

    /**
     * All headers and the no-result image start hidden; nothing becomes visible until the first
     * text change.
     */
    @Override
    public void setViewStatus() {
        super.setViewStatus();
        tvTitle.setText("新增产品");

        edtSearch.addTextChangedListener(mTextWatcher);

        tvWangdai.setVisibility(View.GONE);
        tvWangdaihuoqi.setVisibility(View.GONE);
        tvBaobao.setVisibility(View.GONE);
        ivNoResult.setVisibility(View.GONE);

        // lvWangdaihuoqi shows current series and lvBaobao shows monetary series; the click
        // handlers below must read from the matching adapter.
        lvWangdai.setAdapter(creditPlatformSearchAdapter);
        lvWangdaihuoqi.setAdapter(currentSeriesSearchAdapter);
        lvBaobao.setAdapter(monetarySeriesSearchAdapter);

        // remember the platform used for user-defined credit products
        for (InvestCreditPlatformVO model : investCreditPlatformVOList) {
            if (model.getIsCustomize()) {
                customizeId = model.getPlatformId();
            }
        }

        // position indexes the filtered list of the adapter, so the tapped platform's own id and
        // name are sent to NewCreditProductActivity.
        lvWangdai.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                InvestCreditPlatformVO model = creditPlatformSearchAdapter.getItem(position);
                Intent intent = new Intent(context, NewCreditProductActivity.class);
                intent.putExtra("PlatformId", model.getPlatformId());
                intent.putExtra("strPlatformName", model.getPlatformName());
                startActivity(intent);
            }
        });

        lvWangdaihuoqi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                InvestCurrentSeriesVO model = currentSeriesSearchAdapter.getItem(position);
                // Saved before the request because the popup's listener runs later and only has
                // this field to read the series name from.
                investCurrentSeriesName = model.getSeriesName();

                // On success, the shared product list is replaced and a popup titled with the
                // current-product label opens with CurrentSeriesClickListener. On failure, an
                // error message for the code is shown and no popup opens.
                appAction.getCurrenProductByCurrentSeriesId(model.getCurrentSeriesId(), true, new ActionCallbackListener<ApiResponse<List<CreditCurrentPorductDto>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<CreditCurrentPorductDto>> data) throws Exception {
                        // Clearing and then calling addAll keeps the adapter's list instance;
                        // data.getObj() must not be null here.
                        creditCurrentPorductDtoList.clear();
                        creditCurrentPorductDtoList.addAll(data.getObj());
                        currentSeriesAdapter.notifyDataSetChanged();
                        PopupWindowUtil.initPopuWindow_1(context, "活期产品", SearchProductActivity.this, currentSeriesAdapter, CurrentSeriesClickListener);
                    }
                    @Override
                    public void onFailure(int errorCode) {
                        ResponseMessageType.showError(context, errorCode);
                    }
                });

            }
        });


        lvBaobao.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                InvestMonetarySeriesVO model = monetarySeriesSearchAdapter.getItem(position);

                // Kept for CreditSeriesClickListener, which runs after the request and the popup.
                strPlatformName = model.getSeriesName();

                // Same flow as the current-series tap: refill baoBaoProductDtoList, then open a
                // popup with CreditSeriesClickListener.
                appAction.getMonetaryProductBySeriesId(model.getMonetarySeriesId(), true, new ActionCallbackListener<ApiResponse<List<BaoBaoProductDto>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<BaoBaoProductDto>> data) throws Exception {
                        baoBaoProductDtoList.clear();
                        baoBaoProductDtoList.addAll(data.getObj());
                        baoBaoCreditSeriesAdapter.notifyDataSetChanged();
                        PopupWindowUtil.initPopuWindow_1(context, "基金名称", SearchProductActivity.this, baoBaoCreditSeriesAdapter,
                                CreditSeriesClickListener);
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        ResponseMessageType.showError(context, errorCode);
                    }
                });
            }
        });
    }


    /**
     * Takes a View so it can act as a click handler; view is ignored and the screen just closes.
     */
    public void tvCancel(View view) {
        finish();
    }

    /**
     * Setting empty text fires afterTextChanged, which clears all three result lists and hides
     * every section.
     */
    public void imgBtnClear(View view) {
        edtSearch.setText("");
    }

    /**
     * Only afterTextChanged does work, so filtering runs once per edit on the final text.
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        public void afterTextChanged(Editable s) {
            // Results are rebuilt from scratch on every change; nothing carries over from the
            // previous query.
            searchInvestCreditPlatformVOList.clear();
            searchInvestMonetarySeriesVOList.clear();
            searchInvestCurrentSeriesVOList.clear();

            // match by full name or by upper-case abbreviation
            for (InvestCreditPlatformVO model : investCreditPlatformVOList) {
                // Customized platforms never appear as results; showCreditProductName uses their
                // id instead.
                if (!model.getIsCustomize()) {
                    // Empty text matches nothing, because contains("") is true for every name. The
                    // name match uses the query as typed, while the abbreviation match uppercases
                    // it; for example "ab" matches the abbreviation "ABC" but not the name "abc"
                    // unless the name holds "ab". Each model is added at most once, via the
                    // else-if.
                    if (model.getPlatformName().contains(s.toString()) && !s.toString().equals("")) {
                        searchInvestCreditPlatformVOList.add(model);
                    } else if (model.getSimpleNameAbbreviation().contains(s.toString().toUpperCase()) && !s.toString().equals("")) {
                        searchInvestCreditPlatformVOList.add(model);
                    }
                }
            }

            // Unlike the other two loops, this one has no isCustomize check, so every monetary
            // series can match.
            for (InvestMonetarySeriesVO model : investMonetarySeriesVOList) {
                if (model.getSeriesName().contains(s.toString()) && !s.toString().equals("")) {
                    searchInvestMonetarySeriesVOList.add(model);
                } else if (model.getSimpleNameAbbreviation().contains(s.toString().toUpperCase()) && !s.toString().equals("")) {
                    searchInvestMonetarySeriesVOList.add(model);
                }
            }

            for (InvestCurrentSeriesVO model : investCurrentSeriesVOList) {
                if (!model.getIsCustomize()) {
                    if (model.getSeriesName().contains(s.toString()) && !s.toString().equals("")) {
                        searchInvestCurrentSeriesVOList.add(model);
                    } else if (model.getSimpleNameAbbreviation().contains(s.toString().toUpperCase()) && !s.toString().equals("")) {
                        searchInvestCurrentSeriesVOList.add(model);
                    }
                }
            }

            // With no match in any group, the two llv layouts show along with the credit and
            // current headers and ivNoResult. With matches in exactly one group, only that group's
            // header shows and the llv layouts are hidden. Matches in two or more groups fit no
            // branch, so the llv layouts keep their previous visibility.
            if (searchInvestCreditPlatformVOList.size() == 0 && searchInvestMonetarySeriesVOList.size() == 0 && searchInvestCurrentSeriesVOList.size() == 0) {
                llvWangdai.setVisibility(View.VISIBLE);
                llvWangdaihuoqi.setVisibility(View.VISIBLE);
                tvWangdai.setVisibility(View.VISIBLE);
                tvWangdaihuoqi.setVisibility(View.VISIBLE);
                tvBaobao.setVisibility(View.GONE);
                ivNoResult.setVisibility(View.VISIBLE);
            } else if (searchInvestCreditPlatformVOList.size() == 0 && searchInvestMonetarySeriesVOList.size() > 0 && searchInvestCurrentSeriesVOList.size() == 0) {
                tvWangdai.setVisibility(View.GONE);
                tvWangdaihuoqi.setVisibility(View.GONE);
                tvBaobao.setVisibility(View.VISIBLE);
                llvWangdai.setVisibility(View.GONE);
                llvWangdaihuoqi.setVisibility(View.GONE);
                ivNoResult.setVisibility(View.GONE);
            } else if (searchInvestCreditPlatformVOList.size() > 0 && searchInvestMonetarySeriesVOList.size() == 0 && searchInvestCurrentSeriesVOList.size() == 0) {
                tvWangdai.setVisibility(View.VISIBLE);
                tvWangdaihuoqi.setVisibility(View.GONE);
                tvBaobao.setVisibility(View.GONE);
                llvWangdai.setVisibility(View.GONE);
                llvWangdaihuoqi.setVisibility(View.GONE);
                ivNoResult.setVisibility(View.GONE);
            } else if (searchInvestCreditPlatformVOList.size() == 0 && searchInvestMonetarySeriesVOList.size() == 0 && searchInvestCurrentSeriesVOList.size() > 0) {
                tvWangdai.setVisibility(View.GONE);
                tvWangdaihuoqi.setVisibility(View.VISIBLE);
                tvBaobao.setVisibility(View.GONE);
                llvWangdai.setVisibility(View.GONE);
                llvWangdaihuoqi.setVisibility(View.GONE);
                ivNoResult.setVisibility(View.GONE);
            }

            // These run after the branch above and switch on every header whose group has results.
            // That covers mixed cases; for example, credit plus monetary matches show both
            // tvWangdai and tvBaobao.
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

            // Runs last, so it overrides everything above for blank or whitespace-only text. For
            // example, a single space can still match names containing a space, yet every section
            // stays hidden.
            if(TextUtils.isEmpty(edtSearch.getText().toString().trim())){
                tvWangdai.setVisibility(View.GONE);
                tvWangdaihuoqi.setVisibility(View.GONE);
                tvBaobao.setVisibility(View.GONE);
                llvWangdai.setVisibility(View.GONE);
                llvWangdaihuoqi.setVisibility(View.GONE);
                ivNoResult.setVisibility(View.GONE);
            }

            // resize each list to fit its rows
            creditPlatformSearchAdapter.search(s.toString().toUpperCase());
            // After the refresh, the height that ViewUtil returns for lvWangdai is written into
            // its layout params, so the list shows all its rows at full height. This must follow
            // notifyDataSetChanged so the height matches the new rows.
            creditPlatformSearchAdapter.notifyDataSetChanged();
            int totalHeight_1 = ViewUtil.setListViewHeightBasedOnChildren1(lvWangdai);

            ViewGroup.LayoutParams params_1 = lvWangdai
                    .getLayoutParams();
            params_1.height = totalHeight_1;
            lvWangdai.setLayoutParams(params_1);
            lvWangdai.invalidate();


            // Same refresh and resize for the monetary list.
            monetarySeriesSearchAdapter.search(s.toString().toUpperCase());
            monetarySeriesSearchAdapter.notifyDataSetChanged();
            int totalHeight_2 = ViewUtil.setListViewHeightBasedOnChildren1(lvBaobao);
            ViewGroup.LayoutParams params_2 = lvBaobao
                    .getLayoutParams();
            params_2.height = totalHeight_2;
            lvBaobao.setLayoutParams(params_2);
            lvBaobao.invalidate();


            // Same refresh and resize for the current-series list.
            currentSeriesSearchAdapter.search(s.toString().toUpperCase());
            currentSeriesSearchAdapter.notifyDataSetChanged();
            int totalHeight_3 = ViewUtil.setListViewHeightBasedOnChildren1(lvWangdaihuoqi);
            ViewGroup.LayoutParams params_3 = lvWangdaihuoqi
                    .getLayoutParams();
            params_3.height = totalHeight_3;
            lvWangdaihuoqi.setLayoutParams(params_3);
            lvWangdaihuoqi.invalidate();
        }
    };


    /**
     * Opens a name dialog. An empty name only shows a warning; otherwise NewCreditProductActivity
     * starts with customizeId and the typed name under strCreditSeriesName rather than
     * strPlatformName.
     */
    public void showCreditProductName(View view) {

        DialogTool.createUserDefineDialog(context, new IAlertDialogOperation() {
            @Override
            public void setPositiveButton(String str) {
                if (TextUtils.isEmpty(str)) {
                    ToastUtil.getInstance().showWarning(context, "请输入产品名称");
                } else {
                    Intent intent = new Intent(context, NewCreditProductActivity.class);
                    intent.putExtra("PlatformId", customizeId);
                    intent.putExtra("strCreditSeriesName", str);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Like showCreditProductName, but it opens NewCustomizeCurrentProductActivity with just the
     * typed name and no platform id.
     */
    public void showCustomizeCurrentProductName(View view) {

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
     * Looks the row up by id cast to int, so it relies on the adapter's item ids being list
     * indexes. It dismisses the popup before starting NewMonetaryProductActivity. The cast to
     * Serializable holds because baoBaoProductDtoList was created as an ArrayList and is only
     * cleared and refilled.
     */
    AdapterView.OnItemClickListener CreditSeriesClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            BaoBaoProductDto monetaryProductDto = baoBaoCreditSeriesAdapter.getItem((int) id);
            PopupWindowUtil.dismiss();

            Intent intent = new Intent(context, NewMonetaryProductActivity.class);
            intent.putExtra("MonetaryProductId", monetaryProductDto.getId());
            intent.putExtra("MonetaryProductName", monetaryProductDto.getProductName());

            intent.putExtra("MonetaryPlatformName", strPlatformName);

            intent.putExtra("MonetaryProductDtoList", (Serializable) baoBaoProductDtoList);

            startActivity(intent);


        }
    };

    /**
     * Works like CreditSeriesClickListener for current products. The annual rate is sent as a
     * String, built with String.valueOf, together with the series name saved when the series row
     * was tapped.
     */
    AdapterView.OnItemClickListener CurrentSeriesClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            CreditCurrentPorductDto creditCurrentPorductDto = currentSeriesAdapter.getItem((int) id);
            PopupWindowUtil.dismiss();

            Intent intent = new Intent(context, NewCurrentProductActivity.class);
            intent.putExtra("creditCurrentProductId", creditCurrentPorductDto.getCreditCurrentProductId());
            intent.putExtra("creditCurrentProductName", creditCurrentPorductDto.getCreditCurrentProductName());

            intent.putExtra("investCurrentSeriesName", investCurrentSeriesName);
            intent.putExtra("displayAnnualRevenueRate", String.valueOf(creditCurrentPorductDto.getDisplayAnnualRevenueRate()));

            intent.putExtra("creditCurrentPorductDtoList", (Serializable) creditCurrentPorductDtoList);

            startActivity(intent);


        }
    };

}
