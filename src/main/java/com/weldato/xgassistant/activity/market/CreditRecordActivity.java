/*
 * Shows one credit platform from the market list: its logo, name and tag chips, a list of its
 * newest credit products and a list of its current products. The platform arrives as a SortModel
 * in the "MarketFragment" extra. loadData fills the header and starts both requests, whose
 * callbacks append into the shared lists and then pick the loading layout's content, empty or
 * error state from both lists together. Further pages of newest products load when a drag on the
 * scroll view ends at the bottom, with paging held in tipDto. Tapping a row opens that product's
 * detail screen, and the operate button opens CreditDetailActivity for the platform.
 */
package com.weldato.xgassistant.activity.market;

import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnItemClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.CreditCurrentProductAdapter;
import com.weldato.xgassistant.adapter.PlatformProductAdapter;
import com.weldato.xgassistant.api.ApiResponse;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.type.ResponseMessageType;
import com.weldato.xgassistant.core.ActionCallbackListener;
import com.weldato.xgassistant.model.request.ReqTipInfoDto;
import com.weldato.xgassistant.model.response.CreditProductNewestSummeryDto;
import com.weldato.xgassistant.model.response.PdtCreditCurrentProduct;
import com.weldato.xgassistant.model.response.SortModel;
import com.weldato.xgassistant.ui.widget.CustomListViewRefresh;
import com.weldato.xgassistant.ui.widget.CustomProgress;
import com.weldato.xgassistant.ui.widget.FlowLayout;
import com.weldato.xgassistant.ui.widget.LoadingLayout;
import com.weldato.xgassistant.utils.ListUtils;
import com.weldato.xgassistant.utils.Netroid;
import com.weldato.xgassistant.utils.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class CreditRecordActivity extends BaseActivity {
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvOperate)
    Button tvOperate;
    @Bind(R.id.ivCreditCompany)
    SimpleDraweeView ivCreditCompany;
    @Bind(R.id.tvCreditCompanyName)
    TextView tvCreditCompanyName;
    @Bind(R.id.id_flowlayout)
    FlowLayout mFlowLayout;
    @Bind(R.id.lvCurrent)
    CustomListViewRefresh lvCurrent;
    @Bind(R.id.lvCredit)
    CustomListViewRefresh lvCredit;
    @Bind(R.id.lvFlow)
    LinearLayout lvFlow;
    @Bind(R.id.lvCurrentTitle)
    LinearLayout lvCurrentTitle;
    @Bind(R.id.lvCreditTitle)
    LinearLayout lvCreditTitle;

    public static final String TAG = "CreditRecordActivity";
    private CreditCurrentProductAdapter creditCurrentProductAdapter;
    private PlatformProductAdapter platformProductAdapter;
    /**
     * The adapters are given these same two list instances in beforeInitView; the update methods
     * append to them and the retry handler clears them.
     */
    private List<CreditProductNewestSummeryDto> creditProductNewestSummeryDtoList;
    private List<PdtCreditCurrentProduct> pdtCreditCurrentProductList;
    /**
     * Paging state for scroll loads. Page 1 of size 10 matches the first request, so the first
     * scroll asks for page 2.
     */
    private ReqTipInfoDto tipDto;
    @Bind(R.id.lvCreditCompanyName)
    LinearLayout lvCreditCompanyName;
    @Bind(R.id.slCredit)
    ScrollView slCredit;
    /**
     * May be null when the extra is absent; then loadData does nothing, and any request made sends
     * platform id 0.
     */
    private SortModel sortModel;
    /**
     * Counts ACTION_MOVE events since the last lift, so a tap without dragging never triggers a
     * page load.
     */
    private int index = 0;
    @Bind(R.id.loading_layout)
    LoadingLayout loading_layout;

    @Override
    public void initIntentParam(Intent intent) throws Exception {
        super.initIntentParam(intent);
        sortModel = (SortModel) intent.getSerializableExtra("MarketFragment");
    }


    @Override
    public void beforeInitView() {
        super.beforeInitView();
        pdtCreditCurrentProductList = new ArrayList<>();
        creditProductNewestSummeryDtoList = new ArrayList<>();
        platformProductAdapter = new PlatformProductAdapter(context, creditProductNewestSummeryDtoList);
        creditCurrentProductAdapter = new CreditCurrentProductAdapter(context, pdtCreditCurrentProductList);
        tipDto = new ReqTipInfoDto(1, 10);
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_credit_record);
    }

    @Override
    public void setViewStatus() {
        super.setViewStatus();
        tvTitle.setText(getResources().getString(R.string.credit_record));
        lvCredit.setAdapter(platformProductAdapter);
        lvCurrent.setAdapter(creditCurrentProductAdapter);
        slCredit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {


                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        index++;
                        break;
                }
                // index is reset on every lift after a drag, whether or not the bottom was
                // reached.
                if (event.getAction() == MotionEvent.ACTION_UP && index > 0) {
                    index = 0;
                    View contentView = ((ScrollView) v).getChildAt(0);
                    // A drag that ends with the content's bottom inside the visible area loads the
                    // next page. For example, content 2000 px tall, scrolled 1200 px, in a view
                    // 800 px tall gives 2000 <= 2000 and a load, while a scroll of 1100 px does
                    // not.
                    if (contentView.getMeasuredHeight() <= v.getScrollY() + v.getHeight()) {
                        CustomProgress.getInstance(context).show(getResources().getString(R.string.loading_text), true, null);
                        // The page index is raised before the request and lowered again on
                        // failure, so a failed page is asked for again on the next scroll.
                        tipDto.setPageIndex(tipDto.getPageIndex() + 1);
                        tipDto.setPageSize(10);
                        appAction.getNewCreditProductByPlatformId(sortModel != null ? sortModel.getPlatformID() : 0, tipDto.getPageSize(), tipDto.getPageIndex(), true, new ActionCallbackListener<ApiResponse<List<CreditProductNewestSummeryDto>>>() {
                            @Override
                            public void onSuccess(ApiResponse<List<CreditProductNewestSummeryDto>> data) throws Exception {
                                // The new page is appended to the rows already shown; the list and
                                // its title are then shown or hidden from the total row count.
                                updateCreditData(data.getObj());
                                if (creditProductNewestSummeryDtoList.size() > 0) {
                                    lvCredit.setVisibility(View.VISIBLE);
                                    lvCreditTitle.setVisibility(View.VISIBLE);
                                } else {
                                    lvCredit.setVisibility(View.GONE);
                                    lvCreditTitle.setVisibility(View.GONE);
                                }
                                CustomProgress.getInstance(context).dismiss();
                            }

                            @Override
                            public void onFailure(int errorCode) {
                                tipDto.setPageIndex(tipDto.getPageIndex() - 1);
                                ResponseMessageType.showError(context, errorCode);
                            }
                        });
                        CustomProgress.getInstance(context).dismiss();
                    }
                }
                // Returning false leaves the touch to the ScrollView, so scrolling itself still
                // works.
                return false;
            }
        });
        loading_layout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loading_layout.showLoading();
                // Both lists are fetched again on retry. The lists are cleared first, so rows
                // kept from an earlier success are not shown twice.
                creditProductNewestSummeryDtoList.clear();
                pdtCreditCurrentProductList.clear();
                platformProductAdapter.notifyDataSetChanged();
                creditCurrentProductAdapter.notifyDataSetChanged();
                // Paging restarts at page 1, since the retry refetches only the first page of
                // newest products.
                tipDto.setPageIndex(1);
                getNewCreditProductByPlatformId();
                getCurrenProductByPlatformId();
            }
        });
        tvOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a platform there is no id to pass, so the button does nothing.
                if (sortModel == null) {
                    return;
                }
                Intent intent = new Intent(context, CreditDetailActivity.class);
                // CreditDetailActivity reads this as "creditDetailId" and builds its page address
                // from it.
                intent.putExtra("creditDetailId", sortModel.getPlatformID());
                startActivity(intent);
            }
        });
        loadData();
    }

    private void loadData() {
        if (sortModel != null) {
            Netroid.getInstance(context).displayDraweeView(sortModel.getLogoUrl(), ivCreditCompany);
            tvCreditCompanyName.setText(sortModel.getPlatformName());

            // Tags are a comma-separated string, with one chip per piece: "a,b" adds two text
            // views to the flow layout. With tags, the name block sits at the bottom next to the
            // chips; without them, it is centered and the chip row is hidden.
            if (sortModel.getTags() != null) {
                lvCreditCompanyName.setGravity(Gravity.BOTTOM);
                lvFlow.setVisibility(View.VISIBLE);
                String[] s = sortModel.getTags().split(",");
                LayoutInflater mInflater = LayoutInflater.from(this);
                for (String value : s) {
                    // Inflated with the flow layout as parent for layout parameters but not
                    // attached, since addView attaches it next.
                    TextView tv = (TextView) mInflater.inflate(R.layout.tv, mFlowLayout, false);
                    tv.setText(value);
                    mFlowLayout.addView(tv);
                }
            } else {
                lvCreditCompanyName.setGravity(Gravity.CENTER_VERTICAL);
                lvFlow.setVisibility(View.GONE);
            }
            // Both requests run at once, and either may finish first.
            loading_layout.showLoading();
            getNewCreditProductByPlatformId();
            getCurrenProductByPlatformId();
        }

    }


    /**
     * Fetches the platform's current products once, without paging. The newest-products request
     * may not have returned yet, so the content-or-empty choice looks at both lists. If this one
     * is empty and the other has not arrived, the empty state shows until the other callback
     * switches to content, provided it brings rows.
     */
    private void getCurrenProductByPlatformId() {
        appAction.getCurrenProductByPlatformId(sortModel != null ? sortModel.getPlatformID() : 0, true, new ActionCallbackListener<ApiResponse<List<PdtCreditCurrentProduct>>>() {
            @Override
            public void onSuccess(ApiResponse<List<PdtCreditCurrentProduct>> data) throws Exception {
                updateCreditCurrentData(data.getObj());
                if (creditProductNewestSummeryDtoList.size() > 0 || pdtCreditCurrentProductList.size() > 0) {
                    loading_layout.showContent();
                } else {
                    loading_layout.showEmpty();
                }
            }

            @Override
            public void onFailure(int errorCode) {
                // Either request failing shows the error state, from which the retry button
                // refetches both lists.
                loading_layout.showError();
                ResponseMessageType.showError(context, errorCode);
            }
        });
    }

    /**
     * Fetches page 1 of 10 newest products; scroll loads continue from tipDto.
     */
    private void getNewCreditProductByPlatformId() {
        appAction.getNewCreditProductByPlatformId(sortModel != null ? sortModel.getPlatformID() : 0, 10, 1, true, new ActionCallbackListener<ApiResponse<List<CreditProductNewestSummeryDto>>>() {
            @Override
            public void onSuccess(ApiResponse<List<CreditProductNewestSummeryDto>> data) throws Exception {
                updateCreditData(data.getObj());

                if (creditProductNewestSummeryDtoList.size() > 0) {
                    lvCredit.setVisibility(View.VISIBLE);
                    lvCreditTitle.setVisibility(View.VISIBLE);
                } else {
                    lvCredit.setVisibility(View.GONE);
                    lvCreditTitle.setVisibility(View.GONE);
                }
                // Same rule as the current-products callback: content if either list has rows,
                // otherwise empty.
                if (creditProductNewestSummeryDtoList.size() > 0 || pdtCreditCurrentProductList.size() > 0) {
                    loading_layout.showContent();
                } else {
                    loading_layout.showEmpty();
                }

            }

            @Override
            public void onFailure(int errorCode) {
                loading_layout.showError();
                ResponseMessageType.showError(context, errorCode);
            }
        });
    }

    /**
     * The row id, cast to int, is what getItem receives. The product goes to ProductDetailActivity
     * under the "CreditRecordActivity" key, together with the platform's trade access flag.
     */
    @OnItemClick(R.id.lvCredit)
    void itemClicklvCredit(AdapterView<?> parent, View view, int position, long id) {
        CreditProductNewestSummeryDto creditProductNewestSummeryDto = platformProductAdapter.getItem((int) id);
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("isTradeAPIAccess", sortModel.isTradeAPIAccess());
        intent.putExtra("CreditRecordActivity", creditProductNewestSummeryDto);
        startActivity(intent);
    }

    /**
     * Works like itemClicklvCredit, with the current-product adapter and
     * CurrentProductDetailActivity, and without the trade flag.
     */
    @OnItemClick(R.id.lvCurrent)
    void itemClicklvCurrent(AdapterView<?> parent, View view, int position, long id) {
        PdtCreditCurrentProduct pdtCreditCurrentProduct = creditCurrentProductAdapter.getItem((int) id);
        Intent intent = new Intent(context, CurrentProductDetailActivity.class);
        intent.putExtra("CreditRecordActivity", pdtCreditCurrentProduct);
        startActivity(intent);
    }

    /**
     * Appends a page of newest products. A null or empty page calls onLoadComplete on the list.
     * Otherwise the rows are added and the list is given the height ViewUtil computes from its
     * children, so its height grows with its rows inside the scroll view, and then
     * onLoadMoreComplete is called.
     */
    private void updateCreditData(List<CreditProductNewestSummeryDto> creditProductNewestSummeryDtoList) throws Exception {
        if (ListUtils.isEmpty(creditProductNewestSummeryDtoList)) {
            lvCredit.onLoadComplete();
        } else {
            this.creditProductNewestSummeryDtoList.addAll(creditProductNewestSummeryDtoList);
            platformProductAdapter.notifyDataSetChanged();
            int height = ViewUtil.setListViewHeightBasedOnChildren1(lvCredit);
            ViewGroup.LayoutParams params = lvCredit.getLayoutParams();
            params.height = height; //设置高
            lvCredit.setLayoutParams(params);
            lvCredit.invalidate();
            lvCredit.onLoadMoreComplete();

        }
    }

    /**
     * Appends current products and resizes the list the same way. An empty or null result hides
     * the list and its title, but rows added earlier stay in the list.
     */
    private void updateCreditCurrentData(List<PdtCreditCurrentProduct> pdtCreditCurrentProductList) throws Exception {
        if (ListUtils.isEmpty(pdtCreditCurrentProductList)) {
            lvCurrent.setVisibility(View.GONE);
            lvCurrentTitle.setVisibility(View.GONE);
        } else {
            lvCurrent.setVisibility(View.VISIBLE);
            lvCurrentTitle.setVisibility(View.VISIBLE);
            this.pdtCreditCurrentProductList.addAll(pdtCreditCurrentProductList);
            creditCurrentProductAdapter.notifyDataSetChanged();
            int height = ViewUtil.setListViewHeightBasedOnChildren1(lvCurrent);
            ViewGroup.LayoutParams params = lvCurrent.getLayoutParams();
            params.height = height; //设置高
            lvCurrent.setLayoutParams(params);
            lvCurrent.invalidate();
        }

    }
}
