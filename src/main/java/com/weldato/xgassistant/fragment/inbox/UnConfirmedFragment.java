/*
 * Shows the inbox's unconfirmed entries in a paged, pull-to-refresh list and lets the user change
 * an entry's status. onCreate builds the page parameters, the backing list and its adapter.
 * getAndSetViews then wires the refresh, load-more and row-click listeners and loads page one. All
 * three loaders call getRecoverStatusIsUnconfirmed with the shared pullRefreshParam: refresh and
 * the first load replace infoDtoslist, and load-more appends to it. A row click passes
 * inBoxDelOperation to PopupWindowUtil; a successful status change removes the entry here and
 * hands it to inBoxMoveOperation, while addInBoxOperation puts incoming entries at the top.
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

/**
 * 收件箱：未确权
 */
public class UnConfirmedFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, InBoxAddOperation {


    /**
     * These three fields are filled by the ViewBinder from the views with ids group_list, srl and
     * loading_layout, and are set back to null on unbind.
     */
    @Bind(R.id.group_list)
    CustomListViewRefresh groupList;
    @Bind(R.id.srl)
    SwipeRefreshLayout srl;
    @Bind(R.id.loading_layout)
    LoadingLayout loading_layout;
    public static final String TAG = "UnConfirmedFragment";

    /**
     * The backing list given to the adapter in onCreate; each change to it below is followed by
     * notifyDataSetChanged.
     */
    private List<CreditProductRecoverInfoDto> infoDtoslist; //收件箱 未确权
    private ProductInBoxAdapter productInBoxAdapter = null;
    /**
     * Holds the current page index and the page size, shared by refresh, the first load and
     * load-more, so any reset to 1 also changes where load-more continues.
     */
    private PullRefreshParam pullRefreshParam;
    /**
     * Called by both success callbacks of delInBoxOperation without a null check, so it must be
     * set before a status change completes.
     */
    private InBoxMoveOperation inBoxMoveOperation = null; //移动商品的接口
    /**
     * Built in getAndSetViews and read by the row-click listener only when a row is clicked.
     */
    private InBoxDelOperation inBoxDelOperation = null; //操作——移动信息的接口
    private InBoxDelParam inBoxDelParam=null;//参数

    /**
     * Stores the move callback in a field and the position in the arguments bundle under the key
     * "position".
     */
    public static UnConfirmedFragment instantiation(int position, InBoxMoveOperation inBoxMoveOperation) {
        UnConfirmedFragment unconfirmedFragment = new UnConfirmedFragment();
        unconfirmedFragment.setInBoxMoveOperation(inBoxMoveOperation);
        Bundle args = new Bundle();
        args.putInt("position", position);
        unconfirmedFragment.setArguments(args);
        return unconfirmedFragment;

    }

    public void setInBoxMoveOperation(InBoxMoveOperation inBoxMoveOperation) {
        this.inBoxMoveOperation = inBoxMoveOperation;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Page 1 with 20 entries per page, so the first load-more asks for page 2.
        pullRefreshParam = new PullRefreshParam(1, 20);
        inBoxDelParam=new InBoxDelParam();
        infoDtoslist = new ArrayList<>();
        productInBoxAdapter = new ProductInBoxAdapter(getContext(), infoDtoslist, ProductInBoxAdapter.INBOXUNCONFIRMED);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Logs the analytics event only when the page becomes visible, not when it is hidden.
        if (isVisibleToUser) {
            UmsAgent.onEvent(context,"sy_skx_daiqueren");
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_inbox;
    }

    @Override
    public void addInBoxOperation(CreditProductRecoverInfoDto infoDto) {
        // A null entry is ignored; otherwise it goes to index 0, and the content view is shown
        // because the list can no longer be empty.
        if (infoDto != null) {
            infoDtoslist.add(0, infoDto);
            productInBoxAdapter.notifyDataSetChanged();
            loading_layout.showContent();
        }

    }

    @Override
    public void onRefresh() {
        // Resets to page 1, so a refresh always reloads from the start and the next load-more asks
        // for page 2.
        pullRefreshParam.setPageIndex(1);
        appAction.getRecoverStatusIsUnconfirmed(pullRefreshParam.getPageIndex(), pullRefreshParam.getPageSize(), true, new ActionCallbackListener<ApiResponse<List<CreditProductRecoverInfoDto>>>() {
            @Override
            public void onSuccess(ApiResponse<List<CreditProductRecoverInfoDto>> data) throws Exception {
                // Replaces rather than appends, so rows from pages loaded earlier are dropped.
                infoDtoslist.clear();
                infoDtoslist.addAll(data.getObj());
                // An empty result shows the empty view; otherwise the content view is shown and
                // onLoadMoreComplete is called, as load-more does after a non-empty page.
                if (infoDtoslist.size() <= 0) {
                    productInBoxAdapter.notifyDataSetChanged();
                    loading_layout.showEmpty();
                } else {
                    loading_layout.showContent();
                    productInBoxAdapter.notifyDataSetChanged();
                    groupList.onLoadMoreComplete();
                }
                // Stopped here and in onFailure, so the spinner does not keep running after either
                // response.
                srl.setRefreshing(false);
            }

            @Override
            public void onFailure(int errorCode) {
                srl.setRefreshing(false);
                ResponseMessageType.showError(context, errorCode);
            }
        });
    }

    @Override
    public void getAndSetViews() {
        super.getAndSetViews();
        srl.setOnRefreshListener(this);
        srl.setColorSchemeResources(R.color.COLOR_MC1, R.color.COLOR_MC1, R.color.COLOR_MC1, R.color.COLOR_MC1);
        groupList.setCanRefresh(false);//加载的时候不要刷新
        groupList.setCanLoadMore(true);
        groupList.setOnLoadListener(new CustomListViewRefresh.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page index goes up before the request and is rolled back on failure, so
                // the next load-more asks for the same page again.
                pullRefreshParam.setPageIndex(pullRefreshParam.getPageIndex() + 1);
                appAction.getRecoverStatusIsUnconfirmed(pullRefreshParam.getPageIndex(), pullRefreshParam.getPageSize(), true, new ActionCallbackListener<ApiResponse<List<CreditProductRecoverInfoDto>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<CreditProductRecoverInfoDto>> data) throws Exception {
                        // Appends the new page after the rows already shown.
                        infoDtoslist.addAll(data.getObj());

                        // Only an empty page calls onLoadComplete; any non-empty page, even one
                        // shorter than 20, calls onLoadMoreComplete, so a later load-more can
                        // still ask for the next page.
                        if (data.getObj().size() == 0) {
                            groupList.onLoadComplete();//代表没有加载数据
                        } else {
                            groupList.onLoadMoreComplete();//代表还有下一页
                        }
                        // The list can still be empty here if the earlier pages were empty or
                        // every entry was removed.
                        if (infoDtoslist.size() <= 0) {
                            loading_layout.showEmpty();
                        } else {
                            loading_layout.showContent();
                        }
                        productInBoxAdapter.notifyDataSetChanged();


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
        groupList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the row's operate button and position - 1 to the popup helper, so list
                // position 1 arrives as index 0. inBoxDelOperation is read at click time, after
                // getAndSetViews has assigned it below.
                Button but = (Button) view.findViewById(R.id.btnInBoxOperate);
                PopupWindowUtil.initPopuWindowInbox_3(getContext(), but, (Activity) getContext(), position - 1, inBoxDelOperation);

            }
        });
        groupList.setAdapter(productInBoxAdapter);
        inBoxDelOperation = new InBoxDelOperation() {
            @Override
            public void delInBoxOperation(int position, final int type) {
                // position must be a valid index into infoDtoslist, or get throws. The entry is
                // looked up before any request is sent.
                final CreditProductRecoverInfoDto infoDto = infoDtoslist.get(position);
                // Type 2 marks the entry recovered and type 3 marks it overdue; any other type
                // sends no request and only records the parameters.
                if (type == 2) {
                    // The progress dialog shown here is dismissed in both callbacks.
                    CustomProgress.getInstance(context).show(getResources().getString(R.string.loading_text), true, null);
                    // A null entry sends recover id 0.
                    appAction.doChangeRecoverStatusToRecovered(infoDto != null ? infoDto.getRecoverId() : 0, new ActionCallbackListener<ApiResponse<Void>>() {
                        @Override
                        public void onSuccess(ApiResponse<Void> data) throws Exception {
                            CustomProgress.getInstance(context).dismiss();
                            // The callbacks remove and move the entry and type captured by this
                            // call, so list changes before the response do not affect them.
                            infoDtoslist.remove(infoDto);
                            productInBoxAdapter.notifyDataSetChanged();
                            if (infoDtoslist.size() <= 0) {
                                loading_layout.showEmpty();
                            }
                            // Runs only after the server call succeeds and the entry has been
                            // removed from this list.
                            inBoxMoveOperation.moveInBoxOperation(infoDto, type);
                        }

                        @Override
                        public void onFailure(int errorCode) {
                            CustomProgress.getInstance(context).dismiss();
                            ResponseMessageType.showError(context, errorCode);
                        }
                    });
                } else if (type == 3) {
                    CustomProgress.getInstance(context).show(getResources().getString(R.string.loading_text), true, null);
                    // Same flow as type 2, but it calls doChangeRecoverStatusToOverdue.
                    appAction.doChangeRecoverStatusToOverdue(infoDto != null ? infoDto.getRecoverId() : 0, new ActionCallbackListener<ApiResponse<Void>>() {
                        @Override
                        public void onSuccess(ApiResponse<Void> data) throws Exception {
                            CustomProgress.getInstance(context).dismiss();
                            infoDtoslist.remove(infoDto);
                            productInBoxAdapter.notifyDataSetChanged();
                            if (infoDtoslist.size() <= 0) {
                                loading_layout.showEmpty();
                            }
                            inBoxMoveOperation.moveInBoxOperation(infoDto, type);
                        }

                        @Override
                        public void onFailure(int errorCode) {
                            CustomProgress.getInstance(context).dismiss();
                            ResponseMessageType.showError(context, errorCode);
                        }
                    });
                }
                // These are stored after the request starts; the callbacks do not read them.
                inBoxDelParam.setPosition(position);
                inBoxDelParam.setType(type);
            }
        };
        // The loading view stays until the first page answers; then the empty, content or error
        // view replaces it.
        loading_layout.showLoading();
        // Starts paging from page 1 each time the views are set up.
        pullRefreshParam.setPageIndex(1);
        appAction.getRecoverStatusIsUnconfirmed(pullRefreshParam.getPageIndex(), pullRefreshParam.getPageSize(), true, new ActionCallbackListener<ApiResponse<List<CreditProductRecoverInfoDto>>>() {
            @Override
            public void onSuccess(ApiResponse<List<CreditProductRecoverInfoDto>> data) throws Exception {
                // Replaces the existing list, so a recreated view does not duplicate rows.
                infoDtoslist.clear();
                infoDtoslist.addAll(data.getObj());
                if (infoDtoslist.size() <= 0) {
                    productInBoxAdapter.notifyDataSetChanged();
                    loading_layout.showEmpty();
                } else {
                    loading_layout.showContent();
                    productInBoxAdapter.notifyDataSetChanged();
                    groupList.onLoadMoreComplete();
                }
            }

            @Override
            public void onFailure(int errorCode) {
                // The error view replaces the loading view. No refresh spinner runs during this
                // load, so none is stopped.
                loading_layout.showError();
                ResponseMessageType.showError(context, errorCode);
            }
        });
    }
}
