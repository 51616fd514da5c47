/*
 * Shows a paged list of products that match the filter saved in XgProductChoseConfigPreferences,
 * fetched through appAction.screeningCreditProductByCondition. onResume loads page 1 only when the
 * saved filter has platform ids and differs from the filter already applied, swipe-to-refresh
 * reloads page 1 with the applied filter, and load-more appends the next page. All three paths
 * share pullRefreshParam for paging and the applied filter in productChoseConfigerDto, and they
 * change searchProductInfoDtoList in place before notifying the adapter. getAndSetViews attaches
 * the adapter built in onCreate and registers the refresh, load-more and click listeners, so
 * onCreate must have run first.
 */
package com.weldato.xgassistant.fragment.rank;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.activity.market.CurrentProductDetailActivity;
import com.weldato.xgassistant.activity.market.ProductDetailActivity;
import com.weldato.xgassistant.adapter.TopCreditProductAdapter;
import com.weldato.xgassistant.api.ApiResponse;
import com.weldato.xgassistant.base.BaseFragment;
import com.weldato.xgassistant.common.XgProductChoseConfigPreferences;
import com.weldato.xgassistant.common.type.ProductType;
import com.weldato.xgassistant.common.type.ResponseMessageType;
import com.weldato.xgassistant.common.util.NumberUtil;
import com.weldato.xgassistant.core.ActionCallbackListener;
import com.weldato.xgassistant.model.request.ProductChoseConfigerDto;
import com.weldato.xgassistant.model.request.PullRefreshParam;
import com.weldato.xgassistant.model.response.CreditProductNewestSummeryDto;
import com.weldato.xgassistant.model.response.SearchProductInfoDto;
import com.weldato.xgassistant.ui.widget.CustomListViewRefresh;
import com.weldato.xgassistant.ui.widget.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class RankDefaultFragment extends BaseFragment implements AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {


    /**
     * Bound fields are package-private because the generated RankDefaultFragment$$ViewBinder
     * assigns them directly by name.
     */
    @Bind(R.id.product_rank_list)
    CustomListViewRefresh listView;

    @Bind(R.id.srl)
    SwipeRefreshLayout srl;

    @Bind(R.id.loading_layout)
    LoadingLayout loading_layout;

    /**
     * This is the list given to the adapter in onCreate. Every fetch callback clears it or appends
     * to this same instance instead of reassigning the field, then calls notifyDataSetChanged.
     */
    private List<SearchProductInfoDto> searchProductInfoDtoList;

    private TopCreditProductAdapter adapter;

    /**
     * This is the filter currently applied to requests. onResume compares the saved filter against
     * it and updates it only when the two differ.
     */
    private ProductChoseConfigerDto productChoseConfigerDto;

    /**
     * This page cursor is shared by all three request paths. onResume and onRefresh reset it to 1,
     * and load-more moves it forward.
     */
    private PullRefreshParam pullRefreshParam;

    public static final String TAG = "RankDefaultFragment";

    /**
     * Passed unchanged as the ordering argument of every screening request; no shown code changes
     * it.
     */
    private String productScreeningOrderType = "UP";

    @Override
    public int getLayout() {
        return R.layout.fragment_product_rank;
    }

    /**
     * The position is stored in the arguments under the key "position", so it stays with the
     * fragment when the fragment is re-created.
     */
    public static RankDefaultFragment instantiation(int position) {
        RankDefaultFragment instantiation = new RankDefaultFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        instantiation.setArguments(bundle);
        return instantiation;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        productChoseConfigerDto = new ProductChoseConfigerDto();
        // The page index starts at 1, with 20 items per page.
        pullRefreshParam = new PullRefreshParam(1, 20);
        searchProductInfoDtoList = new ArrayList<SearchProductInfoDto>();
        adapter = new TopCreditProductAdapter(getContext(), searchProductInfoDtoList);
    }

    @Override
    public void onResume() {
        super.onResume();
        ProductChoseConfigerDto tmpProductChoseConfigerDto = XgProductChoseConfigPreferences.getInstance().getProductChoseConfig();
        // The request is skipped when the saved filter has no platform ids or matches the applied
        // one, so coming back without changing the filter keeps the list as it is.
        if (tmpProductChoseConfigerDto.getPlatformIdList().size() > 0 && judgeIsHaveNew(tmpProductChoseConfigerDto) ) {
            // The applied filter is updated before the request, so this call and later refresh and
            // load-more calls all use the new values.
            productChoseConfigerDto.setProductChoseConfigDto(tmpProductChoseConfigerDto);
            pullRefreshParam.setPageIndex(1);
            this.loading_layout.showLoading();
            // Rate bounds are divided by 100, so a saved start of 5 is sent as 0.05. Loan-life
            // bounds are sent as ints, and platform ids are sent as one comma-joined string.
            appAction.screeningCreditProductByCondition(getPlatformIdListContent(), NumberUtil.StringconvertToDouble(productChoseConfigerDto.getAnnualRevenueRateStart()) / 100,
                    NumberUtil.StringconvertToDouble(productChoseConfigerDto.getAnnualRevenueRateEnd()) / 100,
                    NumberUtil.StringconvertToInt(productChoseConfigerDto.getLoanLifeByMontStart()),
                    NumberUtil.StringconvertToInt(productChoseConfigerDto.getLoanLifeByMontEnd()),
                    productChoseConfigerDto.isHaveCurrentProduct(), "DEFAULT", productScreeningOrderType,
                    pullRefreshParam.getPageIndex(),
                    pullRefreshParam.getPageSize(),
                    true, new ActionCallbackListener<ApiResponse<List<SearchProductInfoDto>>>() {
                        @Override
                        public void onSuccess(ApiResponse<List<SearchProductInfoDto>> data) throws Exception {
                            // A first page replaces the whole list, which drops any items fetched
                            // under an earlier filter.
                            searchProductInfoDtoList.clear();
                            searchProductInfoDtoList.addAll(data.getObj());
                            // An empty first page shows the empty state and calls onLoadComplete.
                            // A non-empty page calls onLoadMoreComplete instead.
                            if (searchProductInfoDtoList.size() <= 0) {
                                loading_layout.showEmpty();
                                listView.onLoadComplete();
                            } else {
                                loading_layout.showContent();
                                listView.onLoadMoreComplete();
                            }
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onFailure(int errorEvent) {
                            // Only this first-load path switches the layout to its error state.
                            loading_layout.showError();
                            ResponseMessageType.showError(context, errorEvent);
                        }
                    });
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // The row is looked up with the id argument cast to int, and the same lookup is
            // repeated below to read the product type.
            CreditProductNewestSummeryDto creditProductNewestSummeryDto = adapter.getItem((int) id).getCreditProduct();
            Intent intent = new Intent(context,ProductDetailActivity.class);
            intent.putExtra("CreditRecordActivity" ,creditProductNewestSummeryDto);
            // Rows of type Current open CurrentProductDetailActivity with getCurrentProduct(). All
            // other rows keep the ProductDetailActivity intent with getCreditProduct(). Both use
            // the extra key "CreditRecordActivity".
            if (adapter.getItem((int) id).getProductType() == ProductType.Current) {
                intent = new Intent(context, CurrentProductDetailActivity.class);
                intent.putExtra("CreditRecordActivity", adapter.getItem((int) id).getCurrentProduct());
            }
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads page 1 with the already applied filter and does not read the
        // saved preferences again.
        pullRefreshParam.setPageIndex(1);
        appAction.screeningCreditProductByCondition(getPlatformIdListContent(), NumberUtil.StringconvertToDouble(productChoseConfigerDto.getAnnualRevenueRateStart()) / 100,
                NumberUtil.StringconvertToDouble(productChoseConfigerDto.getAnnualRevenueRateEnd()) / 100,
                NumberUtil.StringconvertToInt(productChoseConfigerDto.getLoanLifeByMontStart()),
                NumberUtil.StringconvertToInt(productChoseConfigerDto.getLoanLifeByMontEnd()),
                productChoseConfigerDto.isHaveCurrentProduct(), "DEFAULT", productScreeningOrderType,
                pullRefreshParam.getPageIndex(),
                pullRefreshParam.getPageSize(),
                true, new ActionCallbackListener<ApiResponse<List<SearchProductInfoDto>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<SearchProductInfoDto>> data) throws Exception {
                        // Handling matches the first load in onResume, with the extra step of
                        // stopping the refresh indicator.
                        searchProductInfoDtoList.clear();
                        searchProductInfoDtoList.addAll(data.getObj());
                        if (searchProductInfoDtoList.size() <= 0) {
                            loading_layout.showEmpty();
                            listView.onLoadComplete();
                        } else {
                            loading_layout.showContent();
                            listView.onLoadMoreComplete();
                        }
                        adapter.notifyDataSetChanged();
                        srl.setRefreshing(false);
                    }

                    @Override
                    public void onFailure(int errorEvent) {
                        // On failure the list and the layout state stay as they were; only the
                        // indicator is stopped and the error message is shown.
                        srl.setRefreshing(false);
                        ResponseMessageType.showError(context, errorEvent);
                    }
                });

    }

    // Returns true when the saved filter differs from the one currently applied
    private boolean judgeIsHaveNew(ProductChoseConfigerDto tmpProductChoseConfigerDto) {
        // Example: with equal rates, equal loan-life bounds and an equal current-product flag,
        // applied ids [1,2] and saved ids [2,1] reach the loop, find every id and return false.
        // Saved ids [1,3] return true at 3. Id order does not matter, and saved ids [1,1] against
        // [1,2] also return false.
        boolean result = true;
        List<Integer> tmpList = tmpProductChoseConfigerDto.getPlatformIdList();
        // Rate and loan-life bounds are compared with equals on their raw values, not on the
        // numbers later parsed from them.
        if (tmpList.size() == productChoseConfigerDto.getPlatformIdList().size()
                && productChoseConfigerDto.isHaveCurrentProduct() == tmpProductChoseConfigerDto.isHaveCurrentProduct()
                && productChoseConfigerDto.getAnnualRevenueRateStart().equals(tmpProductChoseConfigerDto.getAnnualRevenueRateStart())
                && productChoseConfigerDto.getAnnualRevenueRateEnd().equals(tmpProductChoseConfigerDto.getAnnualRevenueRateEnd())
                && productChoseConfigerDto.getLoanLifeByMontStart().equals(tmpProductChoseConfigerDto.getLoanLifeByMontStart())
                && productChoseConfigerDto.getLoanLifeByMontEnd().equals(tmpProductChoseConfigerDto.getLoanLifeByMontEnd())) {
            for (Integer id : tmpList) {
                if (!productChoseConfigerDto.getPlatformIdList().contains(id)) {
                    return result;
                }
            }
            return false;
        }
        return result;
    }

    private String getPlatformIdListContent() {
        // Ids are joined with commas and the trailing comma is dropped, so [3,7,12] gives
        // "3,7,12". An empty list skips the trim.
        String content = "";
        for (int id : productChoseConfigerDto.getPlatformIdList()) {
            content = content + String.valueOf(id) + ",";
        }
        if (content.length() > 0) {
            return content.substring(0, content.length() - 1);
        }
        return content;
    }

    @Override
    public void getAndSetViews() {
        super.getAndSetViews();
        srl.setOnRefreshListener(this);
        // The same color is passed four times, so the spinner shows only that one color.
        srl.setColorSchemeResources(R.color.COLOR_MC1, R.color.COLOR_MC1, R.color.COLOR_MC1, R.color.COLOR_MC1);
        // Pull-to-refresh is handled by srl, so the list's own refresh is turned off and the list
        // only triggers load-more.
        listView.setCanRefresh(false);
        listView.setCanLoadMore(true);
        listView.setOnLoadListener(new CustomListViewRefresh.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number goes up before the request is sent, and it is lowered again
                // when the request fails.
                pullRefreshParam.setPageIndex(pullRefreshParam.getPageIndex() + 1);
                appAction.screeningCreditProductByCondition(getPlatformIdListContent(), NumberUtil.StringconvertToDouble(productChoseConfigerDto.getAnnualRevenueRateStart()) / 100,
                        NumberUtil.StringconvertToDouble(productChoseConfigerDto.getAnnualRevenueRateEnd()) / 100,
                        NumberUtil.StringconvertToInt(productChoseConfigerDto.getLoanLifeByMontStart()),
                        NumberUtil.StringconvertToInt(productChoseConfigerDto.getLoanLifeByMontEnd()),
                        productChoseConfigerDto.isHaveCurrentProduct(), "DEFAULT", productScreeningOrderType,
                        pullRefreshParam.getPageIndex(),
                        pullRefreshParam.getPageSize(),
                        true, new ActionCallbackListener<ApiResponse<List<SearchProductInfoDto>>>() {
                            @Override
                            public void onSuccess(ApiResponse<List<SearchProductInfoDto>> data) throws Exception {
                                // The new page is appended rather than replacing the list. The
                                // empty check looks only at the new page, not at the whole list.
                                searchProductInfoDtoList.addAll(data.getObj());
                                if (data.getObj().size() <= 0) {
                                    listView.onLoadComplete();
                                } else {
                                    listView.onLoadMoreComplete();
                                }
                                adapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onFailure(int errorEvent) {
                                pullRefreshParam.setPageIndex(pullRefreshParam.getPageIndex() - 1);
                                listView.onLoadMoreComplete();
                                ResponseMessageType.showError(context, errorEvent);
                            }
                        });
            }
        });
        // The adapter is attached after the listeners are set up. It wraps the list that every
        // callback above changes in place.
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

}
