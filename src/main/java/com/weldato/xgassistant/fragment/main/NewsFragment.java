/*
 * Shows a paged list of investment strategies with pull-to-refresh and load-more, plus buttons for
 * search and favorites. The first page loads through getInvestStrategyList once views are set up,
 * and load-more requests the next page; both feed updateData, which appends to the adapter's list.
 * Pull-to-refresh instead fetches page 1 and replaces the adapter content. All three share
 * pullRefreshParam, whose page index decides which page the next load-more asks for. Tapping a row
 * opens that strategy in a web view, and the favorites button requires a login first.
 */
package com.weldato.xgassistant.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;

import butterknife.Bind;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.activity.WebViewStrategyActivity;
import com.weldato.xgassistant.activity.account.FavoriteActivity;
import com.weldato.xgassistant.activity.account.LoginActivity;
import com.weldato.xgassistant.activity.account.StrategySearchActivity;
import com.weldato.xgassistant.adapter.StrategyAdapter;
import com.weldato.xgassistant.api.ApiResponse;
import com.weldato.xgassistant.base.BaseFragment;
import com.weldato.xgassistant.common.type.ResponseMessageType;
import com.weldato.xgassistant.core.ActionCallbackListener;
import com.weldato.xgassistant.manager.XgLoginAccountManager;
import com.weldato.xgassistant.model.request.PullRefreshParam;
import com.weldato.xgassistant.model.response.InvestStrategyListDto;
import com.weldato.xgassistant.ui.widget.CustomListViewRefresh;
import com.weldato.xgassistant.ui.widget.LoadingLayout;
import com.weldato.xgassistant.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    public static final String TAG = "NewsFragment";

    @Bind(R.id.group_list)
    CustomListViewRefresh groupList;
    @Bind(R.id.srl)
    SwipeRefreshLayout srl;

    @Bind(R.id.loading_layout)
    LoadingLayout loading_layout;
    @Bind(R.id.imgBtnSearch)
    ImageButton imgBtnSearch;
    @Bind(R.id.imgBtnFavorite)
    ImageButton imgBtnFavorite;

    private StrategyAdapter strategyAdapter;
    private List<InvestStrategyListDto> investStrategyListDtoList = new ArrayList<>();

    private PullRefreshParam pullRefreshParam;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        strategyAdapter = new StrategyAdapter(context, investStrategyListDtoList);
        // Shared paging state: getInvestStrategyList and load-more read its index and size, and
        // onRefresh resets the index to 1 after a successful reload.
        pullRefreshParam = new PullRefreshParam(1, 20);
    }

    /**
     * Factory that stores the given position in the arguments bundle under the key "position";
     * setArguments keeps the value when the system recreates the fragment.
     */
    public static NewsFragment instantiation(int position) {
        NewsFragment newsFragment = new NewsFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        newsFragment.setArguments(args);
        return newsFragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_main_news;
    }

    @Override
    public void getAndSetViews() {
        super.getAndSetViews();

        imgBtnSearch.setOnClickListener(this);
        imgBtnFavorite.setOnClickListener(this);

        srl.setOnRefreshListener(this);
        // The same color resource is passed four times, so the refresh spinner stays one color
        // through its whole cycle.
        srl.setColorSchemeResources(R.color.COLOR_MC1, R.color.COLOR_MC1, R.color.COLOR_MC1, R.color.COLOR_MC1);

        // Pull-down refresh on the list itself is off because the surrounding SwipeRefreshLayout
        // handles it; the list only reacts to load-more at the bottom.
        groupList.setCanRefresh(false);
        groupList.setCanLoadMore(true);
        groupList.setOnLoadListener(new CustomListViewRefresh.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The index is advanced before the request and rolled back on failure, so a failed
                // load-more retries that page on the next attempt.
                pullRefreshParam.setPageIndex(pullRefreshParam.getPageIndex() + 1);
                appAction.getInvestStrategyList(pullRefreshParam.getPageIndex(), pullRefreshParam.getPageSize(), true, new ActionCallbackListener<ApiResponse<List<InvestStrategyListDto>>>() {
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
        groupList.setAdapter(strategyAdapter);
        groupList.setOnItemClickListener(this);

        //获取组合列表
        getInvestStrategyList();

        // Retry after a failed first load repeats the request with the current page index, and
        // because updateData appends, any rows already shown stay in place.
        loading_layout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getInvestStrategyList();
            }
        });
    }

    /**
     * Initial or retried load: shows the spinner and requests the page at the current index. On
     * failure it switches the loading layout to its error view, and the retry listener calls back
     * here from there.
     */
    private void getInvestStrategyList(){
        loading_layout.showLoading();
        appAction.getInvestStrategyList(pullRefreshParam.getPageIndex(), pullRefreshParam.getPageSize(), true, new ActionCallbackListener<ApiResponse<List<InvestStrategyListDto>>>() {
            @Override
            public void onSuccess(ApiResponse<List<InvestStrategyListDto>> data) throws Exception {
                updateData(data.getObj());
            }

            @Override
            public void onFailure(int errorCode) {
                loading_layout.showError();
                ResponseMessageType.showError(context, errorCode);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Always asks for page 1 and resets the stored page index on success, so a later load-more
        // continues from page 2.
        appAction.getInvestStrategyList(1, pullRefreshParam.getPageSize(), true, new ActionCallbackListener<ApiResponse<List<InvestStrategyListDto>>>() {
            @Override
            public void onSuccess(ApiResponse<List<InvestStrategyListDto>> data) throws Exception {
                pullRefreshParam.setPageIndex(1);
                // refresh replaces the adapter content with page 1, where updateData would append.
                // The loading layout is also cleared in case the first load had failed and left
                // the error view showing.
                strategyAdapter.refresh(data.getObj());
                loading_layout.showContent();
                srl.setRefreshing(false);
            }

            @Override
            public void onFailure(int errorCode) {
                ResponseMessageType.showError(context, errorCode);
                srl.setRefreshing(false);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            InvestStrategyListDto investStrategyListDto = strategyAdapter.getItem((int) id);

            Intent intent = new Intent(context, WebViewStrategyActivity.class);
            // The item is looked up by the row id and passed to WebViewStrategyActivity as an
            // extra under the TAG key.
            intent.putExtra(TAG, investStrategyListDto);
            startActivity(intent);
        } catch (Exception e) {

        }
    }

    /**
     * An empty or null page ends the load-more state; the loading view is hidden either way, so an
     * empty first page shows an empty list.
     */
    private void updateData(List<InvestStrategyListDto> investStrategyList) throws Exception {
        if (ListUtils.isEmpty(investStrategyList)) {
            groupList.onLoadComplete();
            loading_layout.showContent();
        } else {
            // Appends rather than replaces, so each page lands after the rows already loaded; a
            // 20-row page added after a 20-row page gives 40 rows.
            strategyAdapter.add(investStrategyList);
            groupList.onLoadMoreComplete();

            loading_layout.showContent();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.imgBtnSearch:
                startActivity(new Intent(context, StrategySearchActivity.class));
                break;

            case R.id.imgBtnFavorite:
                // Favorites need a signed-in account. Otherwise the login screen is started for a
                // result, with request code 0 and the "ForResult" extra set, and onActivityResult
                // opens favorites afterwards.
                if (XgLoginAccountManager.getInstance().isLogined()) {
                    startActivity(new Intent(context, FavoriteActivity.class));
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.putExtra("ForResult", true);
                    startActivityForResult(intent, 0);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 matches the login launch in onClick. Only result code 200 from that
        // screen leads on to FavoriteActivity; any other result leaves the user here.
        switch (requestCode) {
            case 0:
                if (resultCode == 200) {
                    startActivity(new Intent(context, FavoriteActivity.class));
                }
                break;
            default:
                break;
        }
    }
}
