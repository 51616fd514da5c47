/*
 * Shows credit products filtered by the saved product-choice settings and sorted by annual revenue
 * rate, paging 20 rows at a time. Every request goes through
 * appAction.screeningCreditProductByCondition with the same filter arguments. onResume,
 * pull-to-refresh and the sort switches reload page 1 into the shared list, while load-more
 * appends the next page. The filter in productChoseConfigerDto and the page index in
 * pullRefreshParam are shared state that each path reads and changes. The sort direction set by
 * the order callbacks stays in effect for later refreshes and page loads.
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
 * 排行-收益
 */
public class RankProfitFragment extends BaseFragment implements AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, IProductOrderOperation
{
    public static final String TAG = RankProfitFragment.class.getSimpleName();

    @Bind(R.id.product_rank_list)
    CustomListViewRefresh listView;
    @Bind(R.id.srl)
    SwipeRefreshLayout srl;
    @Bind(R.id.loading_layout)
    LoadingLayout loading_layout;

    /**
     * Filter last applied to the list. onResume copies the saved settings into it only when they
     * differ, and every request reads its fields.
     */
    private ProductChoseConfigerDto productChoseConfigerDto;
    /**
     * Page index and page size. It starts at page 1 with 20 rows, every full reload resets it to
     * page 1, and load-more advances it.
     */
    private PullRefreshParam pullRefreshParam;

    /**
     * Rows shown by the adapter, which is built on this list. The handlers clear and refill it in
     * place, then call notifyDataSetChanged.
     */
    private List<SearchProductInfoDto> searchProductInfoDtoList;
    private TopCreditProductAdapter adapter;

    /**
     * Sort direction sent with each request, "UP" by default. getProductOrderedByAsc and
     * getProductOrderedByDesc set it, and it is kept for later refreshes and page loads.
     */
    private String productScreeningOrderType="UP";

    /**
     * Stores the given position under the "position" argument key; nothing in this class reads it
     * back.
     */
    public static RankProfitFragment instantiation(int position)
    {
        RankProfitFragment fragment = new RankProfitFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        productChoseConfigerDto = new ProductChoseConfigerDto();
        pullRefreshParam = new PullRefreshParam(1, 20);
        searchProductInfoDtoList=new ArrayList<>();
        adapter = new TopCreditProductAdapter(getContext(),searchProductInfoDtoList);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        // Sends the analytics event each time this tab becomes visible, so switching back and
        // forth logs the event repeatedly.
        if (isVisibleToUser)
        {
            UmsAgent.onEvent(context, "tj_sx_shouyi");
        }
    }

    @Override
    public int getLayout()
    {
        return R.layout.fragment_product_rank;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        ProductChoseConfigerDto tmpProductChoseConfigerDto = XgProductChoseConfigPreferences.getInstance().getProductChoseConfig();
        // Reloads only when the saved settings name at least one platform and differ from the
        // filter already applied. Returning with unchanged settings keeps the current rows and
        // page index.
        if (tmpProductChoseConfigerDto.getPlatformIdList().size() > 0 && judgeIsHaveNew(tmpProductChoseConfigerDto))
        {
            productChoseConfigerDto.setProductChoseConfigDto(tmpProductChoseConfigerDto);
            // A changed filter restarts paging; otherwise load-more would continue from a page of
            // the old result.
            pullRefreshParam.setPageIndex(1);
            loading_layout.showLoading();
            // The rate bounds are divided by 100 before sending, so a setting of 8 goes out as
            // 0.08, while the loan-life bounds are sent as ints.
            appAction.screeningCreditProductByCondition(getPlatformIdListContent(), NumberUtil.StringconvertToDouble(productChoseConfigerDto.getAnnualRevenueRateStart()) / 100, NumberUtil.StringconvertToDouble(productChoseConfigerDto.getAnnualRevenueRateEnd()) / 100, NumberUtil.StringconvertToInt(productChoseConfigerDto.getLoanLifeByMontStart()), NumberUtil.StringconvertToInt(productChoseConfigerDto.getLoanLifeByMontEnd()), productChoseConfigerDto.isHaveCurrentProduct(), "ANNUALREVENUERATE", productScreeningOrderType, pullRefreshParam.getPageIndex(), pullRefreshParam.getPageSize(), true, new ActionCallbackListener<ApiResponse<List<SearchProductInfoDto>>>()
            {
                @Override
                public void onSuccess(ApiResponse<List<SearchProductInfoDto>> data) throws Exception
                {
                    searchProductInfoDtoList.clear();
                    searchProductInfoDtoList.addAll(data.getObj());
                    // An empty first page shows the empty state and calls onLoadComplete on the
                    // list instead of onLoadMoreComplete.
                    if (searchProductInfoDtoList.size() <= 0)
                    {
                        loading_layout.showEmpty();
                        listView.onLoadComplete();
                    } else
                    {
                        loading_layout.showContent();
                        listView.onLoadMoreComplete();
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(int errorCode)
                {
                    // Only this initial load switches the layout to its error view; the other
                    // reloads leave the screen as it was and just show the message.
                    loading_layout.showError();
                    ResponseMessageType.showError(context, errorCode);
                }
            });
        }
    }

    private String getPlatformIdListContent()
    {
        // Joins the platform ids with commas, so [3, 7, 12] gives "3,7,12". The trailing comma is
        // cut off, and an empty list gives an empty string.
        String content = "";
        for (Integer item : productChoseConfigerDto.getPlatformIdList())
        {
            content += item.toString() + ",";
        }
        if (content.length() > 0)
            content = content.substring(0, content.length() - 1);
        return content;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Any exception thrown while looking up the row or launching the activity is caught, and
        // the click then has no effect.
        try
        {
            // The row id, cast to int, is used as the adapter index. Credit products open
            // ProductDetailActivity.
            CreditProductNewestSummeryDto creditProductNewestSummeryDto = adapter.getItem((int) id).getCreditProduct();
            Intent intent = new Intent(context, ProductDetailActivity.class);
            intent.putExtra("CreditRecordActivity", creditProductNewestSummeryDto);
            // Current-type products replace the intent with one for CurrentProductDetailActivity,
            // carrying the current product under the same extra key.
            if (adapter.getItem((int) id).getProductType() == ProductType.Current)
            {
                intent = new Intent(context, CurrentProductDetailActivity.class);
                intent.putExtra("CreditRecordActivity", adapter.getItem((int) id).getCurrentProduct());
            }
            startActivity(intent);
        } catch (Exception e)
        {
        }
    }

    @Override
    public void onRefresh()
    {
        // Pull-to-refresh reloads page 1 with the current filter and sort direction, replacing all
        // rows.
        pullRefreshParam.setPageIndex(1);
        appAction.screeningCreditProductByCondition(getPlatformIdListContent(), NumberUtil.StringconvertToDouble(productChoseConfigerDto.getAnnualRevenueRateStart()) / 100, NumberUtil.StringconvertToDouble(productChoseConfigerDto.getAnnualRevenueRateEnd()) / 100, NumberUtil.StringconvertToInt(productChoseConfigerDto.getLoanLifeByMontStart()), NumberUtil.StringconvertToInt(productChoseConfigerDto.getLoanLifeByMontEnd()), productChoseConfigerDto.isHaveCurrentProduct(), "ANNUALREVENUERATE", productScreeningOrderType, pullRefreshParam.getPageIndex(), pullRefreshParam.getPageSize(), true, new ActionCallbackListener<ApiResponse<List<SearchProductInfoDto>>>()
        {
            @Override
            public void onSuccess(ApiResponse<List<SearchProductInfoDto>> data) throws Exception
            {
                searchProductInfoDtoList.clear();
                searchProductInfoDtoList.addAll(data.getObj());
                if (searchProductInfoDtoList.size() <= 0)
                {
                    loading_layout.showEmpty();
                    listView.onLoadComplete();
                } else
                {
                    loading_layout.showContent();
                    listView.onLoadMoreComplete();
                }
                adapter.notifyDataSetChanged();
                // The spinner is stopped on success and on failure. On failure the old rows stay
                // and only an error message is shown.
                srl.setRefreshing(false);
            }

            @Override
            public void onFailure(int errorCode)
            {
                srl.setRefreshing(false);
                ResponseMessageType.showError(context, errorCode);
            }
        });
    }

    /**
     * 判断是否有新的筛选条件
     */
    private boolean judgeIsHaveNew(ProductChoseConfigerDto tmpProductChoseConfigerDto)
    {
        // The settings count as new when the platform count differs or when the current-product
        // flag, a rate bound or a loan-life bound differs. Only when all of these match does the
        // id check below run. For example, with current ids [1,2], saved ids [2,1] give false and
        // saved ids [1,3] give true.
        boolean result = true;
        List<Integer> tmpList = tmpProductChoseConfigerDto.getPlatformIdList();
        if (tmpList.size() == productChoseConfigerDto.getPlatformIdList().size())
        {
            if (productChoseConfigerDto.isHaveCurrentProduct() == tmpProductChoseConfigerDto.isHaveCurrentProduct() && productChoseConfigerDto.getAnnualRevenueRateStart().equals(tmpProductChoseConfigerDto.getAnnualRevenueRateStart()) && productChoseConfigerDto.getAnnualRevenueRateEnd().equals(tmpProductChoseConfigerDto.getAnnualRevenueRateEnd()) && productChoseConfigerDto.getLoanLifeByMontStart().equals(tmpProductChoseConfigerDto.getLoanLifeByMontStart()) && productChoseConfigerDto.getLoanLifeByMontEnd().equals(tmpProductChoseConfigerDto.getLoanLifeByMontEnd()))
            {
                // unchanged unless some platform id is not in the current list
                result = false;
                for (Integer item : tmpList)
                {
                    if (!productChoseConfigerDto.getPlatformIdList().contains(item))
                    {
                        result = true;
                        break;
                    }
                }
            }
        }
        return result;
    }

    @Override
    public void getAndSetViews()
    {
        super.getAndSetViews();
        /* 下拉刷新开始 */
        srl.setOnRefreshListener(this);
        // All four color slots use the same color, so the refresh spinner shows a single color.
        srl.setColorSchemeResources(R.color.COLOR_MC1, R.color.COLOR_MC1, R.color.COLOR_MC1, R.color.COLOR_MC1);
        // The list's own refresh is turned off while srl handles pull-down; the list keeps only
        // load-more.
        listView.setCanRefresh(false);
        listView.setCanLoadMore(true);
        listView.setOnLoadListener(new CustomListViewRefresh.OnLoadMoreListener()
        {
            @Override
            public void onLoadMore()
            {
                // The page index goes up before the request; a failed load lowers it again, so
                // the next load-more asks for the same page.
                pullRefreshParam.setPageIndex(pullRefreshParam.getPageIndex() + 1);
                // Kept so the failure handler can tell whether another request has moved the index
                // in the meantime.
                final int requestedPageIndex = pullRefreshParam.getPageIndex();
                appAction.screeningCreditProductByCondition(getPlatformIdListContent(), NumberUtil.StringconvertToDouble(productChoseConfigerDto.getAnnualRevenueRateStart()) / 100, NumberUtil.StringconvertToDouble(productChoseConfigerDto.getAnnualRevenueRateEnd()) / 100, NumberUtil.StringconvertToInt(productChoseConfigerDto.getLoanLifeByMontStart()), NumberUtil.StringconvertToInt(productChoseConfigerDto.getLoanLifeByMontEnd()), productChoseConfigerDto.isHaveCurrentProduct(), "ANNUALREVENUERATE", productScreeningOrderType, pullRefreshParam.getPageIndex(), pullRefreshParam.getPageSize(), true, new ActionCallbackListener<ApiResponse<List<SearchProductInfoDto>>>()
                {
                    @Override
                    public void onSuccess(ApiResponse<List<SearchProductInfoDto>> data) throws Exception
                    {
                        // Appends the new page after the existing rows. An empty page ends with
                        // onLoadComplete, the same split the full reloads use.
                        searchProductInfoDtoList.addAll(data.getObj());
                        if (data.getObj().size() <= 0)
                            listView.onLoadComplete();
                        else
                            listView.onLoadMoreComplete();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(int errorCode)
                    {
                        // Rolls back only if nothing else changed the index meanwhile. For
                        // example, the index is 2, load-more sets it to 3, then pull-to-refresh
                        // resets it to 1. When the page-3 request fails the index reads 1, not 3,
                        // so it stays 1 instead of dropping to 2.
                        if (pullRefreshParam.getPageIndex() == requestedPageIndex)
                            pullRefreshParam.setPageIndex(requestedPageIndex - 1);
                        listView.onLoadMoreComplete();
                        ResponseMessageType.showError(context, errorCode);
                    }
                });
            }
        });
        // Attaches the adapter created in onCreate and routes row clicks to onItemClick.
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void getProductOrderedByDesc()
    {
        // Switches to descending annual revenue rate and reloads from page 1; the direction stays
        // in effect for later loads.
        productScreeningOrderType="DOWN";
        getOrderedRequest();
    }

    @Override
    public void getProductOrderedByAsc()
    {
        // Switches back to ascending, the default, and reloads from page 1.
        productScreeningOrderType="UP";
        getOrderedRequest();
    }

    private void getOrderedRequest()
    {
        // Sort changes restart at page 1 and show a progress dialog instead of the loading layout.
        // The dialog is dismissed first in both callbacks.
        pullRefreshParam.setPageIndex(1);
        CustomProgress.getInstance(context).show(getResources().getString(R.string.loading_text), true, null);
        appAction.screeningCreditProductByCondition(getPlatformIdListContent(), NumberUtil.StringconvertToDouble(productChoseConfigerDto.getAnnualRevenueRateStart()) / 100, NumberUtil.StringconvertToDouble(productChoseConfigerDto.getAnnualRevenueRateEnd()) / 100, NumberUtil.StringconvertToInt(productChoseConfigerDto.getLoanLifeByMontStart()), NumberUtil.StringconvertToInt(productChoseConfigerDto.getLoanLifeByMontEnd()), productChoseConfigerDto.isHaveCurrentProduct(), "ANNUALREVENUERATE", productScreeningOrderType, pullRefreshParam.getPageIndex(), pullRefreshParam.getPageSize(), true, new ActionCallbackListener<ApiResponse<List<SearchProductInfoDto>>>()
        {
            @Override
            public void onSuccess(ApiResponse<List<SearchProductInfoDto>> data) throws Exception
            {
                CustomProgress.getInstance(context).dismiss();
                searchProductInfoDtoList.clear();
                searchProductInfoDtoList.addAll(data.getObj());
                // Unlike onResume, an empty result here leaves the loading layout unchanged and
                // only signals the list through onLoadComplete.
                if (searchProductInfoDtoList.size() <= 0)
                    listView.onLoadComplete();
                else
                    listView.onLoadMoreComplete();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int errorCode)
            {
                CustomProgress.getInstance(context).dismiss();
                ResponseMessageType.showError(context, errorCode);
            }
        });
    }
}
