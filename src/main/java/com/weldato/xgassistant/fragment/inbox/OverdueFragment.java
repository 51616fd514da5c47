/*
 * Shows a paged, refreshable list of overdue recover records and lets the user mark a record as
 * recovered, then hands that record to a move callback. All records live in one list that the
 * adapter shows. The first load and pull-to-refresh replace its contents with page 1, load-more
 * appends the next page, and addInBoxOperation inserts a record at the top. View setup relies on
 * onCreate having already created the paging parameters, the list and the adapter. Row clicks open
 * a popup that calls inBoxDelOperation, which picks one of two status-change requests from the
 * record's trade-recover flag and, on success, removes the record and passes it to
 * inBoxMoveOperation.
 */
package com.weldato.xgassistant.fragment.inbox;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import butterknife.Bind;

import com.belrovia.api_trc_apptrace.UmsAgent;
import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.ProductInBoxAdapter;
import com.weldato.xgassistant.api.ApiResponse;
import com.weldato.xgassistant.base.BaseFragment;
import com.weldato.xgassistant.common.type.ResponseMessageType;
import com.weldato.xgassistant.core.ActionCallbackListener;
import com.weldato.xgassistant.interfacecallback.InBoxAddOperation;
import com.weldato.xgassistant.interfacecallback.InBoxDelOperation;
import com.weldato.xgassistant.interfacecallback.InBoxMoveOperation;
import com.weldato.xgassistant.model.request.InBoxDelParam;
import com.weldato.xgassistant.model.request.PullRefreshParam;
import com.weldato.xgassistant.model.response.CreditProductRecoverInfoDto;
import com.weldato.xgassistant.ui.widget.CustomListViewRefresh;
import com.weldato.xgassistant.ui.widget.CustomProgress;
import com.weldato.xgassistant.ui.widget.LoadingLayout;
import com.weldato.xgassistant.utils.PopupWindowUtil;

import java.util.ArrayList;
import java.util.List;

public class OverdueFragment extends BaseFragment implements

        SwipeRefreshLayout.OnRefreshListener, InBoxAddOperation
{

    public static final String TAG = "OverdueFragment";

    /**
     * groupList, srl and loading_layout are filled by OverdueFragment$$ViewBinder and set to null
     * on unbind, so they are usable only while the view exists.
     */
    @Bind(R.id.group_list)
    CustomListViewRefresh groupList;
    @Bind(R.id.srl)
    SwipeRefreshLayout srl;

    /**
     * Holds the current page index and page size; the first load, refresh and load-more each send
     * its values and change only the index.
     */
    private PullRefreshParam pullRefreshParam;
    private ProductInBoxAdapter productInBoxAdapter;
    /**
     * Backing list of the adapter, changed in place and assigned only in onCreate, so the adapter
     * always sees the same instance.
     */
    private List<CreditProductRecoverInfoDto> infoDtoslist;

    /**
     * Set through instantiation or setInBoxMoveOperation; receives each record after it is marked
     * recovered, together with the type passed to delInBoxOperation.
     */
    private InBoxMoveOperation inBoxMoveOperation = null;
    private InBoxDelOperation inBoxDelOperation = null;
    /**
     * Receives the position and type of the latest delInBoxOperation call.
     */
    private InBoxDelParam inBoxDelParam = null;

    @Bind(R.id.loading_layout)
    LoadingLayout loading_layout;

    /**
     * The move callback is kept in a plain field, while only the position goes into the arguments
     * bundle under the key "position".
     */
    public static OverdueFragment instantiation(int position, InBoxMoveOperation inBoxMoveOperation)
    {
        OverdueFragment overdueFragment = new OverdueFragment();
        overdueFragment.setInBoxMoveOperation(inBoxMoveOperation);
        Bundle args = new Bundle();
        args.putInt("position", position);
        overdueFragment.setArguments(args);
        return overdueFragment;
    }

    public void setInBoxMoveOperation(InBoxMoveOperation inBoxMoveOperation)
    {
        this.inBoxMoveOperation = inBoxMoveOperation;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Starts at page 1 with 20 rows per page.
        pullRefreshParam = new PullRefreshParam(1, 20);
        inBoxDelParam = new InBoxDelParam();
        infoDtoslist = new ArrayList<>();
        // The adapter wraps infoDtoslist itself, so each change to the list becomes visible only
        // after notifyDataSetChanged.
        productInBoxAdapter = new ProductInBoxAdapter(context, infoDtoslist, ProductInBoxAdapter.INBOXOVERDUE);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);

        // Logs an analytics event each time the page becomes visible; becoming hidden logs
        // nothing.
        if (isVisibleToUser)
        {
            UmsAgent.onEvent(context, "sy_skx_yuqi");
        }
    }

    @Override
    public int getLayout()
    {
        return R.layout.fragment_inbox;
    }

    @Override
    public void addInBoxOperation(CreditProductRecoverInfoDto creditProductRecoverInfoDto)
    {
        // Null records are ignored. A non-null record goes to index 0 so it shows first, and the
        // content state is shown even if the list was empty before.
        if (creditProductRecoverInfoDto != null)
        {
            infoDtoslist.add(0, creditProductRecoverInfoDto);
            productInBoxAdapter.notifyDataSetChanged();
            loading_layout.showContent();
        }
    }

    @Override
    public void onRefresh()
    {
        // Refresh always restarts paging at page 1, so the next load-more asks for page 2.
        pullRefreshParam.setPageIndex(1);
        appAction.getRecoverStatusIsOverdue(pullRefreshParam.getPageIndex(), pullRefreshParam.getPageSize(), true, new ActionCallbackListener<ApiResponse<List<CreditProductRecoverInfoDto>>>()
        {
            @Override
            public void onSuccess(final ApiResponse<List<CreditProductRecoverInfoDto>> data) throws Exception
            {
                // Clearing first drops every page loaded so far, so after a refresh only page 1 is
                // shown.
                infoDtoslist.clear();
                infoDtoslist.addAll(data.getObj());

                // The adapter is notified in the empty case as well, so rows from earlier pages
                // disappear.
                if (infoDtoslist.size() <= 0)
                {
                    productInBoxAdapter.notifyDataSetChanged();
                    loading_layout.showEmpty();
                }
                else
                {
                    loading_layout.showContent();
                    productInBoxAdapter.notifyDataSetChanged();
                    groupList.onLoadMoreComplete();
                }
                // The refresh spinner is stopped on success and on failure alike.
                srl.setRefreshing(false);
            }

            @Override
            public void onFailure(int errorCode)
            {

                // On failure the current list stays as it was; only the spinner stops and an error
                // message is shown.
                srl.setRefreshing(false);
                ResponseMessageType.showError(context, errorCode);
                //产生异常

            }
        });
    }

    @Override
    public void getAndSetViews()
    {
        super.getAndSetViews();
        srl.setOnRefreshListener(this);

        srl.setColorSchemeResources(R.color.COLOR_MC1, R.color.COLOR_MC1, R.color.COLOR_MC1, R.color.COLOR_MC1);
        //本地刷新
        groupList.setCanRefresh(false);
        //服务器加载更多
        groupList.setCanLoadMore(true);

        // Appends the next page when the list asks for more rows.
        groupList.setOnLoadListener(new CustomListViewRefresh.OnLoadMoreListener()
        {
            @Override
            public void onLoadMore()
            {
                // The page index is advanced before the request and is rolled back on failure,
                // so a failed page is asked for again on the next scroll.
                pullRefreshParam.setPageIndex(pullRefreshParam.getPageIndex() + 1);
                appAction.getRecoverStatusIsOverdue(pullRefreshParam.getPageIndex(), pullRefreshParam.getPageSize(), true, new ActionCallbackListener<ApiResponse<List<CreditProductRecoverInfoDto>>>()
                {
                    @Override
                    public void onSuccess(final ApiResponse<List<CreditProductRecoverInfoDto>> data) throws Exception
                    {
                        // Appended without clearing, so pages add up: after pages 1 and 2 with 20
                        // rows each, the list holds 40 records.
                        infoDtoslist.addAll(data.getObj());
                        // An empty page is reported with onLoadComplete and a non-empty one, even
                        // if shorter than 20 rows, with onLoadMoreComplete.
                        if (data.getObj().size() == 0)
                        {
                            groupList.onLoadComplete();
                        }
                        else
                        {
                            groupList.onLoadMoreComplete();
                        }

                        // Checked on the whole list, so an empty later page still leaves the
                        // content shown when earlier pages had records.
                        if (infoDtoslist.size() <= 0)
                        {
                            loading_layout.showEmpty();
                        }
                        else
                        {
                            loading_layout.showContent();
                        }

                        productInBoxAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onFailure(int errorCode)
                    {
                        pullRefreshParam.setPageIndex(pullRefreshParam.getPageIndex() - 1);
                        groupList.onLoadMoreComplete();
                        ResponseMessageType.showError(context, errorCode);
                        //产生异常

                    }
                });
            }
        });

        // Built here and passed to the popup on every row click; position is an index into
        // infoDtoslist.
        inBoxDelOperation = new InBoxDelOperation()
        {

            @Override
            public void delInBoxOperation(int position, final int type)
            {
                // The record is read before any request is sent, so position must be a valid index
                // into the list.
                final CreditProductRecoverInfoDto creditProductRecoverInfoDto = infoDtoslist.get(position);

                // The modal progress is shown before either request and dismissed on both outcomes
                // of both branches.
                CustomProgress.getInstance(context).show(getResources().getString(R.string.loading_text), true, null);

                // The trade-recover flag alone decides which of the two requests marks the record
                // recovered; both send only its recover id.
                if (creditProductRecoverInfoDto.isIsTradeRecover())
                {
                    appAction.doChangeRecoverStatusToRecovered_1(creditProductRecoverInfoDto.getRecoverId(), new ActionCallbackListener<ApiResponse<Void>>()
                    {
                        @Override
                        public void onSuccess(ApiResponse<Void> data) throws Exception
                        {
                            CustomProgress.getInstance(context).dismiss();
                            // The captured record is removed rather than the row at a saved
                            // position, so changes to the list in between do not affect which
                            // record is removed and moved.
                            infoDtoslist.remove(creditProductRecoverInfoDto);
                            productInBoxAdapter.notifyDataSetChanged();
                            // Only the empty case switches state; otherwise the content stays
                            // shown.
                            if (infoDtoslist.size() <= 0)
                            {
                                loading_layout.showEmpty();
                            }
                            // Called after the record has been removed here, so the receiver gets
                            // a record this list no longer holds.
                            inBoxMoveOperation.moveInBoxOperation(creditProductRecoverInfoDto, type);
                        }

                        @Override
                        public void onFailure(int errorCode)
                        {
                            // On failure the record stays in the list and nothing is moved.
                            CustomProgress.getInstance(context).dismiss();
                            ResponseMessageType.showError(context, errorCode);
                        }
                    });
                }
                else
                {
                    appAction.doChangeRecoverStatusToRecovered(creditProductRecoverInfoDto.getRecoverId(), new ActionCallbackListener<ApiResponse<Void>>()
                    {
                        @Override
                        public void onSuccess(ApiResponse<Void> data) throws Exception
                        {
                            CustomProgress.getInstance(context).dismiss();
                            // This branch follows the same rule as the trade-recover branch: the
                            // captured record is removed and moved.
                            infoDtoslist.remove(creditProductRecoverInfoDto);
                            productInBoxAdapter.notifyDataSetChanged();
                            if (infoDtoslist.size() <= 0)
                            {
                                loading_layout.showEmpty();
                            }
                            inBoxMoveOperation.moveInBoxOperation(creditProductRecoverInfoDto, type);
                        }

                        @Override
                        public void onFailure(int errorCode)
                        {
                            CustomProgress.getInstance(context).dismiss();
                            ResponseMessageType.showError(context, errorCode);
                        }
                    });
                }
                // Position and type are stored only after the request is sent. The success
                // callbacks use the captured record and type instead of reading them back.
                inBoxDelParam.setPosition(position);
                inBoxDelParam.setType(type);
            }
        };

        // A row click opens the operation popup, anchored to that row's operate button.
        groupList.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                Button but = (Button) view.findViewById(R.id.btnInBoxOperate);
                // position - 1 turns the clicked row into a list index, so row 1 maps to index 0;
                // the cast requires the fragment's context to be an Activity.
                PopupWindowUtil.initPopuWindowInbox_2(OverdueFragment.this.getContext(), 2, but, (Activity) OverdueFragment.this.getContext(), position - 1, inBoxDelOperation);
            }
        });
        // The adapter is attached before the first request, so the success callback's notify
        // updates the list on screen.
        groupList.setAdapter(productInBoxAdapter);
        // The loading state stays until the first response switches it to content, empty or error.
        loading_layout.showLoading();
        // Loads page 1 with 20 rows per page, also when the view is recreated.
        pullRefreshParam.setPageIndex(1);
        appAction.getRecoverStatusIsOverdue(pullRefreshParam.getPageIndex(), pullRefreshParam.getPageSize(), true, new ActionCallbackListener<ApiResponse<List<CreditProductRecoverInfoDto>>>()
        {
            @Override
            public void onSuccess(final ApiResponse<List<CreditProductRecoverInfoDto>> data) throws Exception
            {
                // The initial load replaces the list contents, so a recreated view does not
                // duplicate records.
                infoDtoslist.clear();
                infoDtoslist.addAll(data.getObj());

                if (infoDtoslist.size() <= 0)
                {
                    productInBoxAdapter.notifyDataSetChanged();
                    loading_layout.showEmpty();
                }
                else
                {
                    loading_layout.showContent();
                    productInBoxAdapter.notifyDataSetChanged();
                    groupList.onLoadMoreComplete();
                }
            }

            @Override
            public void onFailure(int errorCode)
            {
                // Only the first load switches to the error state; failures on refresh and
                // load-more leave the current view as it was.
                loading_layout.showError();
                ResponseMessageType.showError(context, errorCode);
                //产生异常

            }
        });
    }

}
