/*
 * Shows a paged list of credit products, filtered by the saved product-choice config and sorted by
 * loan life in ascending or descending order. onResume compares the stored config with the
 * fragment's applied copy and reloads page 1 only when it has changed. Pull-to-refresh and a sort
 * change also reload page 1 and replace the list, while load-more appends the next page. Every
 * request is built from the same shared state: the applied filter in productChoseConfigerDto, the
 * page in pullRefreshParam and the order in productScreeningOrderType. All results land in one
 * list that the adapter reads.
 */
package com.weldato.xgassistant.fragment.rank;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.belrovia.api_trc_apptrace.UmsAgent;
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
import com.weldato.xgassistant.interfacecallback.IProductOrderOperation;
import com.weldato.xgassistant.model.request.ProductChoseConfigerDto;
import com.weldato.xgassistant.model.request.PullRefreshParam;
import com.weldato.xgassistant.model.response.CreditProductNewestSummeryDto;
import com.weldato.xgassistant.model.response.SearchProductInfoDto;
import com.weldato.xgassistant.ui.widget.CustomListViewRefresh;
import com.weldato.xgassistant.ui.widget.CustomProgress;
import com.weldato.xgassistant.ui.widget.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles its own row taps, pull-to-refresh and sort callbacks, so every entry point works on the
 * same fields rather than on separate copies.
 */
public class RankTimeFragment extends BaseFragment implements AdapterView.OnItemClickListener,SwipeRefreshLayout.OnRefreshListener,IProductOrderOperation {

    //TAG
    public static final String TAG = "RankProfitFragment";
    /**
     * Its built-in pull refresh is switched off in getAndSetViews, so it only loads more at the
     * bottom; srl handles refresh.
     */
    @Bind(R.id.product_rank_list)
    CustomListViewRefresh listView;

    @Bind(R.id.srl)
    SwipeRefreshLayout srl;
    /**
     * Wraps searchProductInfoDtoList. Requests mutate that list in place and then call
     * notifyDataSetChanged, so the field must never be reassigned to a new list.
     */
    private TopCreditProductAdapter adapter;
    private List<SearchProductInfoDto> searchProductInfoDtoList;
    /**
     * The filter currently applied to the list. It is updated only in onResume when the stored
     * config differs, and every request reads its ranges, platforms and current-product flag.
     */
    private ProductChoseConfigerDto productChoseConfigerDto;
    /**
     * Created as page 1 with 20 rows per page. Every reload resets the index to 1, and load-more
     * moves it forward.
     */
    private PullRefreshParam pullRefreshParam;
    /**
     * Switches between the loading, empty, content and error views. Only onResume and onRefresh
     * change it; a sort reload does not.
     */
    @Bind(R.id.loading_layout)
    LoadingLayout loading_layout;
    //产品排序类型，默认是从小到大
    private String productScreeningOrderType = "UP";

    /**
     * Puts the position under the key "position" in the fragment's arguments.
     */
    public static RankTimeFragment instantiation(int position) {
        RankTimeFragment fragment = new RankTimeFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is created before the adapter because the adapter is handed this exact
        // instance, which later requests clear and refill.
        productChoseConfigerDto = new ProductChoseConfigerDto();
        pullRefreshParam = new PullRefreshParam(1, 20);
        searchProductInfoDtoList = new ArrayList<SearchProductInfoDto>();
        adapter = new TopCreditProductAdapter(getContext(),searchProductInfoDtoList);
    }

    public void setUserVisibleHint(boolean isVisibleToUser){
        super.setUserVisibleHint(isVisibleToUser);
        // Logs an analytics event through UmsAgent each time this page becomes the visible one.
        if(isVisibleToUser){
             UmsAgent.onEvent(context, "tj_sx_qixian");
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_product_rank;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the stored config on each resume. The list reloads only if at least one
        // platform is selected and the config differs from the applied one, so returning with
        // nothing changed keeps the current rows.
        ProductChoseConfigerDto tmpProductChoseConfigerDto = XgProductChoseConfigPreferences.getInstance().getProductChoseConfig();
        if (tmpProductChoseConfigerDto.getPlatformIdList().size() > 0 && judgeIsHaveNew(tmpProductChoseConfigerDto)) {
            // Apply the new config before building the request, so this call, later refresh, sort
            // and load-more, and the next onResume comparison all use it.
            productChoseConfigerDto.setProductChoseConfigDto(tmpProductChoseConfigerDto);
            //初始化并且加载第一页数据
            pullRefreshParam.setPageIndex(1);
            loading_layout.showLoading();
            // Rate bounds arrive as percent strings and are sent as fractions, e.g. "12.5" becomes
            // 12.5 / 100.0 = 0.125. Loan-life bounds are parsed as whole months. "LOANLIFE" is the
            // sort field and productScreeningOrderType its direction.
            appAction.screeningCreditProductByCondition(getPlatformIdListContent(),
                    NumberUtil.StringconvertToDouble(productChoseConfigerDto.getAnnualRevenueRateStart()) / 100.0, // 得到的是百分比，例如10
                    NumberUtil.StringconvertToDouble(productChoseConfigerDto.getAnnualRevenueRateEnd()) / 100.0,
                    NumberUtil.StringconvertToInt(productChoseConfigerDto.getLoanLifeByMontStart()),
                    NumberUtil.StringconvertToInt(productChoseConfigerDto.getLoanLifeByMontEnd()),
                    productChoseConfigerDto.isHaveCurrentProduct(),
                    "LOANLIFE",
                    productScreeningOrderType,
                    pullRefreshParam.getPageIndex(),
                    pullRefreshParam.getPageSize(), true,
                    new ActionCallbackListener<ApiResponse<List<SearchProductInfoDto>>>() {
                        @Override
                        public void onSuccess(ApiResponse<List<SearchProductInfoDto>> data) throws Exception {
                            // Clear and refill rather than append, since this is always page 1 of
                            // a new filter.
                            searchProductInfoDtoList.clear();
                            searchProductInfoDtoList.addAll(data.getObj());
                            // An empty first page shows the empty view and calls onLoadComplete;
                            // any rows show the content view and call onLoadMoreComplete instead.
                            if ((searchProductInfoDtoList.size() <= 0)) {
                                loading_layout.showEmpty();
                                listView.onLoadComplete();
                            } else {
                                loading_layout.showContent();
                                listView.onLoadMoreComplete();
                            }
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onFailure(int errorCode) {
                            // On failure the earlier rows stay in the list, but the layout covers
                            // them with the error view.
                            loading_layout.showError();
                            ResponseMessageType.showError(context, errorCode);
                        }
                    });
        }
    }

    /**
     * Looks up the tapped product by the row id cast to int. It opens ProductDetailActivity with
     * the credit product by default, or CurrentProductDetailActivity with the current product when
     * the type is Current; both use the extra key "CreditRecordActivity". Any exception is
     * swallowed, so a failed lookup just ignores the tap.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try{
            CreditProductNewestSummeryDto creditProductNewestSummeryDto = adapter.getItem((int)id).getCreditProduct();
            Intent intent = new Intent(context, ProductDetailActivity.class);
            intent.putExtra("CreditRecordActivity",creditProductNewestSummeryDto);
            // The Current case replaces the whole intent, so the credit-product extra set above is
            // discarded.
            if (adapter.getItem((int) id).getProductType() == ProductType.Current) {
                intent = new Intent(context, CurrentProductDetailActivity.class);
                intent.putExtra("CreditRecordActivity", adapter.getItem((int) id).getCurrentProduct());
            }
            startActivity(intent);
        }catch (Exception e){}
    }

    /**
     * 判断配置有没有变化
     * @param tmpProductChoseConfigerDto
     * @return  true 有变化 false 没有变化
     */
    private boolean judgeIsHaveNew(ProductChoseConfigerDto tmpProductChoseConfigerDto){
        // 所选平台的长度不一样，肯定变化了
        List<Integer> tmpList = tmpProductChoseConfigerDto.getPlatformIdList();
        // The checks run cheapest first. A different platform count, a different current-product
        // flag or any changed range string returns true right away.
        if(tmpList.size() != productChoseConfigerDto.getPlatformIdList().size())
            return true;
        // 开元理财显示状态产生了变化，肯定变化了
        if (productChoseConfigerDto.isHaveCurrentProduct() != tmpProductChoseConfigerDto.isHaveCurrentProduct()) {
            return true;
        }
        //原来设置的参数产生了变化
        if (!productChoseConfigerDto.getAnnualRevenueRateStart().equals(tmpProductChoseConfigerDto.getAnnualRevenueRateStart()) ||
                !productChoseConfigerDto.getAnnualRevenueRateEnd().equals(tmpProductChoseConfigerDto.getAnnualRevenueRateEnd()) ||
                !productChoseConfigerDto.getLoanLifeByMontStart().equals(tmpProductChoseConfigerDto.getLoanLifeByMontStart()) ||
                !productChoseConfigerDto.getLoanLifeByMontEnd().equals(tmpProductChoseConfigerDto.getLoanLifeByMontEnd())) {
            return true;
        }


        // 根据所选平台id查询产品，此处需要判断暂时每选平台和所选平台之间有无差异
        for (Integer platformId : tmpList) {
            if (!productChoseConfigerDto.getPlatformIdList().contains(platformId)) {
                return true;
            }
        }
        // Reached only when the count, flag and all four range strings match and every new id is
        // in the applied list.
        return false;
    }

    /**
     * Joins the applied platform ids with commas for the request, e.g. [3,7,12] gives "3,7,12".
     */
    private String getPlatformIdListContent() {
        String content = "";
        for (Integer platformId : productChoseConfigerDto.getPlatformIdList()) {
            content = content + platformId.toString() + ",";
        }
        // Drops the trailing comma. An empty id list skips this and returns "".
        if (content.length() > 0)
            content = content.substring(0, content.length() - 1);
        return content;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh replaces the whole list from page 1. On success it updates the loading
        // layout like onResume; the spinner stops on both success and failure.
        pullRefreshParam.setPageIndex(1);
        // Reads the applied filter without re-reading stored preferences, so a config saved
        // elsewhere only takes effect through onResume.
        appAction.screeningCreditProductByCondition(getPlatformIdListContent(),
                NumberUtil.StringconvertToDouble(productChoseConfigerDto.getAnnualRevenueRateStart()) / 100.0, // 得到的是百分比，例如10
                NumberUtil.StringconvertToDouble(productChoseConfigerDto.getAnnualRevenueRateEnd()) / 100.0,
                NumberUtil.StringconvertToInt(productChoseConfigerDto.getLoanLifeByMontStart()),
                NumberUtil.StringconvertToInt(productChoseConfigerDto.getLoanLifeByMontEnd()),
                productChoseConfigerDto.isHaveCurrentProduct(),
                "LOANLIFE",
                productScreeningOrderType,
                pullRefreshParam.getPageIndex(),
                pullRefreshParam.getPageSize(), true,
                new ActionCallbackListener<ApiResponse<List<SearchProductInfoDto>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<SearchProductInfoDto>> data) throws Exception {
                        searchProductInfoDtoList.clear();
                        searchProductInfoDtoList.addAll(data.getObj());
                        if ((searchProductInfoDtoList.size() <= 0)) {
                            loading_layout.showEmpty();
                            listView.onLoadComplete();
                        } else {
                            loading_layout.showContent();
                            listView.onLoadMoreComplete();
                        }
                        adapter.notifyDataSetChanged();
                        // The spinner is stopped only after the adapter is notified, so the new
                        // rows are already in place when it disappears.
                        srl.setRefreshing(false);
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        // Unlike onResume, a failed refresh leaves the loading layout and the
                        // current rows as they were.
                        srl.setRefreshing(false);
                        ResponseMessageType.showError(context, errorCode);
                    }
                });
    }

    @Override
    public void getAndSetViews() {
        super.getAndSetViews();
        srl.setOnRefreshListener(this);
        // The same color is given four times, so the refresh spinner uses one color throughout.
        srl.setColorSchemeResources(R.color.COLOR_MC1, R.color.COLOR_MC1, R.color.COLOR_MC1, R.color.COLOR_MC1);
        listView.setCanRefresh(false);
        listView.setCanLoadMore(true);
        listView.setOnLoadListener(new CustomListViewRefresh.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page index is advanced before the request and is rolled back on failure,
                // so the next load-more asks for the same page again.
                pullRefreshParam.setPageIndex(pullRefreshParam.getPageIndex() + 1);
                // Sends the same filter and order as the first page, with only the page index
                // advanced, so pages stay consistent while the filter is unchanged.
                appAction.screeningCreditProductByCondition(getPlatformIdListContent(),
                        NumberUtil.StringconvertToDouble(productChoseConfigerDto.getAnnualRevenueRateStart()) / 100.0, // 得到的是百分比，例如10
                        NumberUtil.StringconvertToDouble(productChoseConfigerDto.getAnnualRevenueRateEnd()) / 100.0,
                        NumberUtil.StringconvertToInt(productChoseConfigerDto.getLoanLifeByMontStart()),
                        NumberUtil.StringconvertToInt(productChoseConfigerDto.getLoanLifeByMontEnd()),
                        productChoseConfigerDto.isHaveCurrentProduct(),
                        "LOANLIFE",
                        productScreeningOrderType,
                        pullRefreshParam.getPageIndex(),
                        pullRefreshParam.getPageSize(), true, new ActionCallbackListener<ApiResponse<List<SearchProductInfoDto>>>() {
                            @Override
                            public void onSuccess(ApiResponse<List<SearchProductInfoDto>> data) throws Exception {
                                // Appends rather than replaces. The end check below looks at the
                                // size of the new page, not the whole list, e.g. an empty page 3
                                // keeps the 40 rows already loaded and calls onLoadComplete.
                                searchProductInfoDtoList.addAll(data.getObj());
                                if ((data.getObj().size() <= 0)) {
                                    listView.onLoadComplete();
                                } else {
                                    listView.onLoadMoreComplete();
                                }
                                adapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onFailure(int errorCode) {
                                pullRefreshParam.setPageIndex(pullRefreshParam.getPageIndex() - 1);
                                listView.onLoadMoreComplete();
                                ResponseMessageType.showError(context, errorCode);
                            }
                        });
            }
        });
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    /**
     * Switches to descending loan life and reloads from page 1.
     */
    @Override
    public void getProductOrderedByDesc() {
        productScreeningOrderType = "DOWN";
        getOrderedRequest();
    }

    @Override
    public void getProductOrderedByAsc() {
        // Switches back to ascending, the default order.
        productScreeningOrderType = "UP";
        getOrderedRequest();
    }

    /**
     * Resets to page 1 so that a later load-more continues at page 2 in the new order instead of
     * mixing the two orders.
     */
    private void getOrderedRequest() {
        pullRefreshParam.setPageIndex(1);
        // Shows a modal progress dialog instead of the loading layout. It is dismissed on both
        // success and failure.
        CustomProgress.getInstance(context).show(getResources().getString(R.string.loading_text), true, null);
        appAction.screeningCreditProductByCondition(getPlatformIdListContent(),
                NumberUtil.StringconvertToDouble(productChoseConfigerDto.getAnnualRevenueRateStart()) / 100.0, // 得到的是百分比，例如10
                NumberUtil.StringconvertToDouble(productChoseConfigerDto.getAnnualRevenueRateEnd()) / 100.0,
                NumberUtil.StringconvertToInt(productChoseConfigerDto.getLoanLifeByMontStart()),
                NumberUtil.StringconvertToInt(productChoseConfigerDto.getLoanLifeByMontEnd()),
                productChoseConfigerDto.isHaveCurrentProduct(),
                "LOANLIFE",
                productScreeningOrderType,
                pullRefreshParam.getPageIndex(),
                pullRefreshParam.getPageSize(), true, new ActionCallbackListener<ApiResponse<List<SearchProductInfoDto>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<SearchProductInfoDto>> data) throws Exception {
                        CustomProgress.getInstance(context).dismiss();
                        searchProductInfoDtoList.clear();
                        searchProductInfoDtoList.addAll(data.getObj());
                        // Only the list's load state is updated here; the loading layout is left
                        // as it was, so an empty result does not switch to the empty view.
                        if ((searchProductInfoDtoList.size() <= 0)) {
                            listView.onLoadComplete();
                        } else {
                            listView.onLoadMoreComplete();
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        // A failed sort keeps the old rows even though productScreeningOrderType
                        // has already changed, so a later load-more requests the next page in the
                        // new order.
                        CustomProgress.getInstance(context).dismiss();
                        ResponseMessageType.showError(context, errorCode);
                    }
                });
    }
}
