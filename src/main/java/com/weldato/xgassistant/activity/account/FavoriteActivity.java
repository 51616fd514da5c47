/*
 * Shows the logged-in member's favorite investment strategies as a paged list whose rows can be
 * swiped to delete. The first page loads when the views are set up. Load-more fetches the next
 * page and appends it, while pull-to-refresh fetches page 1 and replaces the list.
 * pullRefreshParam holds the page index that all these paths share. While the activity is alive it
 * sits in WebViewStrategyActivity's static operation list, and its onAddStrategy and
 * onDeleteStrategy callbacks refetch page 1.
 */
package com.weldato.xgassistant.activity.account;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.activity.WebViewStrategyActivity;
import com.weldato.xgassistant.adapter.SwipeAdapterViewAdapter;
import com.weldato.xgassistant.api.ApiResponse;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.type.ResponseMessageType;
import com.weldato.xgassistant.core.ActionCallbackListener;
import com.weldato.xgassistant.interfacecallback.IStrategyOperation;
import com.weldato.xgassistant.manager.XgLoginAccountManager;
import com.weldato.xgassistant.model.request.AddInvestStrategyFavoriteDto;
import com.weldato.xgassistant.model.request.PullRefreshParam;
import com.weldato.xgassistant.model.response.InvestStrategyListDto;
import com.weldato.xgassistant.ui.widget.CustomListViewRefresh;
import com.weldato.xgassistant.ui.widget.LoadingLayout;
import com.weldato.xgassistant.utils.ListUtils;

import java.util.List;

/**
 * 收藏
 */

public class FavoriteActivity extends BaseActivity implements AdapterView.OnItemClickListener, IStrategyOperation,BGAOnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener {
    public static final String TAG="FavoriteActivity";
    @Bind(R.id.group_list)
    CustomListViewRefresh groupList;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.srl)
    SwipeRefreshLayout srl;

    @Bind(R.id.loading_layout)
    LoadingLayout loading_layout;
    /**
     * Adapter behind the list. Row clicks and swipe deletes find their strategy through it by
     * index.
     */
    private SwipeAdapterViewAdapter swipeAdapterViewAdapter;
    /**
     * Paging state shared by all requests. It starts at page 1 with 20 items per page, load-more
     * raises the index, and refresh or the add/delete callbacks reset it to 1.
     */
    private PullRefreshParam pullRefreshParam;

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_strategy_favorite);
        // Registers with a static list so add or delete actions on the strategy screen can refresh
        // this list; the entry is removed in onDestroy.
        WebViewStrategyActivity.iStrategyOperations.add(this);
    }

    @Override
    protected void onDestroy() {
        // Removing this activity before super.onDestroy keeps the static list from holding a
        // destroyed activity whose callbacks would touch dead views.
        WebViewStrategyActivity.iStrategyOperations.remove(this);
        super.onDestroy();
    }

    @Override
    public void setViewStatus() {
        super.setViewStatus();
        tvTitle.setText("收藏");
        srl.setOnRefreshListener(this);
        srl.setColorSchemeResources(R.color.COLOR_MC1, R.color.COLOR_MC1, R.color.COLOR_MC1, R.color.COLOR_MC1);

        swipeAdapterViewAdapter=new SwipeAdapterViewAdapter(context);
        swipeAdapterViewAdapter.setOnItemChildClickListener(this);
        // Page 1 with 20 items per page. The first request below uses these values.
        pullRefreshParam = new PullRefreshParam(1, 20);
        // Pull-to-refresh comes from srl, not from the list widget itself.
        groupList.setCanRefresh(false);
        groupList.setCanLoadMore(true);
        groupList.setOnLoadListener(new CustomListViewRefresh.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page index is raised before the request and lowered again on failure, so a
                // failed load asks for that page on the next try.
                pullRefreshParam.setPageIndex(pullRefreshParam.getPageIndex() + 1);
                appAction.getMemberFavoriteInvestStrategyList(pullRefreshParam.getPageIndex(), pullRefreshParam.getPageSize(), true, new ActionCallbackListener<ApiResponse<List<InvestStrategyListDto>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<InvestStrategyListDto>> data) throws Exception {
                        updateData(data.getObj());
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        pullRefreshParam.setPageIndex(pullRefreshParam.getPageIndex() - 1);
                        groupList.onLoadMoreComplete();
                        ResponseMessageType.showError(context, errorCode);
                    }
                });

            }
        });
        groupList.setAdapter(swipeAdapterViewAdapter);
        groupList.setOnItemClickListener(this);
        // Requested last, once the adapter and listeners exist, because updateData uses both.
        getFavoriteStrategyList();
    }

    private void getFavoriteStrategyList() {
        // If no member is logged in, no request is sent and the loading view stays shown.
        loading_layout.showLoading();
        if(XgLoginAccountManager.getInstance().isLogined()) {
            appAction.getMemberFavoriteInvestStrategyList(pullRefreshParam.getPageIndex(),pullRefreshParam.getPageSize(),true, new ActionCallbackListener<ApiResponse<List<InvestStrategyListDto>>>() {
                @Override
                public void onSuccess(ApiResponse<List<InvestStrategyListDto>> data) throws Exception {
                    updateData(data.getObj());
                }

                @Override
                public void onFailure(int errorCode) {
                    // Only this first load switches the screen to its error view. Load-more and
                    // refresh failures just show a message.
                    loading_layout.showError();
                    ResponseMessageType.showError(context, errorCode);
                }
            });
        }
    }
    @Override
    public void onRefresh() {
        // Refresh always asks for page 1 and resets pullRefreshParam to page 1 once it succeeds,
        // so later load-more calls continue from page 2.
        appAction.getMemberFavoriteInvestStrategyList(1, pullRefreshParam.getPageSize(), true, new ActionCallbackListener<ApiResponse<List<InvestStrategyListDto>>>() {
            @Override
            public void onSuccess(ApiResponse<List<InvestStrategyListDto>> data) throws Exception {
                // Clearing before adding replaces the list with page 1 instead of appending to it.
                swipeAdapterViewAdapter.getDatas().clear();
                swipeAdapterViewAdapter.addNewDatas(data.getObj());
                pullRefreshParam.setPageIndex(1);
                // The content view is shown even if page 1 comes back empty.
                loading_layout.showContent();
                srl.setRefreshing(false);
            }

            @Override
            public void onFailure(int errorCode) {
                ResponseMessageType.showError(context, errorCode);
                // The refresh spinner is stopped on failure as well as on success.
                srl.setRefreshing(false);
            }
        });
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // Looks up the item by the row id cast to int, not by position. Any exception in this
            // block is caught and dropped, so a failed lookup makes the click do nothing.
            InvestStrategyListDto investStrategyListDto = swipeAdapterViewAdapter.getItem((int) id);
            Intent intent = new Intent(context, WebViewStrategyActivity.class);
            // The strategy is passed under the key "NewsFragment".
            intent.putExtra("NewsFragment", investStrategyListDto);
            startActivity(intent);
        }catch(Exception ex){

        }

    }

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, final int position) {
        // Only taps on the swipe menu's delete view are handled. Other child clicks do nothing.
        if (childView.getId() == R.id.tv_item_swipe_delete) {
            // Closes the open swipe row before the request, so the menu does not stay open while
            // the request runs.
            swipeAdapterViewAdapter.closeOpenedSwipeItemLayout();
            AddInvestStrategyFavoriteDto addInvestStrategyFavoriteDto=new AddInvestStrategyFavoriteDto();
            // The favorite is removed by strategy id, using the same DTO type that adding a
            // favorite uses.
            addInvestStrategyFavoriteDto.setInvestStrategyId(swipeAdapterViewAdapter.getItem(position).getId());
            appAction.removeInvestStrategyFavorite(addInvestStrategyFavoriteDto, new ActionCallbackListener<ApiResponse<Void>>() {
                @Override
                public void onSuccess(ApiResponse<Void> data) throws Exception {
                    // The row leaves the list only after the server confirms. position is the
                    // value captured when the row was tapped.
                    swipeAdapterViewAdapter.removeItem(position);

                }

                @Override
                public void onFailure(int errorCode) {
                    ResponseMessageType.showError(context,errorCode);
                }
            });
        }
    }

    /**
     * Appends one fetched page. An empty page ends loading and shows the empty view only if the
     * list has no rows yet. For example, a load-more of page 3 returning nothing calls
     * onLoadComplete and leaves pages 1–2 visible. A non-empty page is added after the existing
     * rows and the content view is shown.
     */
    private void updateData(List<InvestStrategyListDto> obj) throws Exception {
        if(ListUtils.isEmpty(obj)) {
            groupList.onLoadComplete();
            if(swipeAdapterViewAdapter.isEmpty())
            loading_layout.showEmpty();
        }
        else {
            swipeAdapterViewAdapter.addMoreDatas(obj);
            groupList.onLoadMoreComplete();
            loading_layout.showContent();
            groupList.startLayoutAnimation();
        }
    }

    @Override
    public void onAddStrategy(InvestStrategyListDto obj) {
        // Refetches page 1 and replaces the list. Unlike onRefresh, it touches neither the spinner
        // nor the loading layout.
        appAction.getMemberFavoriteInvestStrategyList(1, pullRefreshParam.getPageSize(), true, new ActionCallbackListener<ApiResponse<List<InvestStrategyListDto>>>() {
            @Override
            public void onSuccess(ApiResponse<List<InvestStrategyListDto>> data) throws Exception {
                swipeAdapterViewAdapter.getDatas().clear();
                swipeAdapterViewAdapter.addNewDatas(data.getObj());
                pullRefreshParam.setPageIndex(1);
            }

            @Override
            public void onFailure(int errorCode) {
                ResponseMessageType.showError(context, errorCode);
            }
        });
    }

    @Override
    public void onDeleteStrategy(InvestStrategyListDto obj) {
        // Same reload as onAddStrategy: the list is refetched from page 1 rather than edited in
        // place.
        appAction.getMemberFavoriteInvestStrategyList(1, pullRefreshParam.getPageSize(), true, new ActionCallbackListener<ApiResponse<List<InvestStrategyListDto>>>() {
            @Override
            public void onSuccess(ApiResponse<List<InvestStrategyListDto>> data) throws Exception {
                swipeAdapterViewAdapter.getDatas().clear();
                swipeAdapterViewAdapter.addNewDatas(data.getObj());
                pullRefreshParam.setPageIndex(1);
            }

            @Override
            public void onFailure(int errorCode) {
                ResponseMessageType.showError(context, errorCode);
            }
        });
    }
}
