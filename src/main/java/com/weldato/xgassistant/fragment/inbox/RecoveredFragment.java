/*
 * Shows a paged list of recover records loaded through appAction.getRecoverStatusIsRecovered.
 * Swipe-to-refresh reloads page 1, and load-more appends the next page. All requests share
 * infoDtoslist, whose rows the adapter built in onCreate displays, and pullRefreshParam, which
 * holds the current page index. Another component can insert a record through addInBoxOperation.
 * Picking the popup action on a row sends a status change; on success the row is removed and
 * passed, with the chosen type, to the InBoxMoveOperation. onCreate must run before
 * getAndSetViews, because getAndSetViews uses the list, adapter and paging object that onCreate
 * creates.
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
 * Acts as the refresh listener of srl, so a pull-down calls onRefresh. As an InBoxAddOperation, it
 * lets other code push single records into this list.
 */
public class RecoveredFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, InBoxAddOperation {

    public static final String TAG = "RecoveredFragment";


    @Bind(R.id.group_list)
    CustomListViewRefresh groupList;
    @Bind(R.id.srl)
    SwipeRefreshLayout srl;
    @Bind(R.id.loading_layout)
    LoadingLayout loading_layout;
    private ProductInBoxAdapter productInBoxAdapter;
    /**
     * The page index shared by the first load, refresh and load-more; the first two reset it to 1,
     * and load-more continues from whatever value it holds.
     */
    private PullRefreshParam pullRefreshParam;
    /**
     * Receives each removed entry after a successful status change; it is set only by
     * instantiation or setInBoxMoveOperation.
     */
    private InBoxMoveOperation inBoxMoveOperation = null;//移动到已过期接口声明
    private InBoxDelOperation inBoxDelOperation = null;//删除已收款操作
    private InBoxDelParam inBoxDelParam = null;
    /**
     * The rows on screen; each callback below changes this list in place and then notifies the
     * adapter.
     */
    private List<CreditProductRecoverInfoDto> infoDtoslist;

    public RecoveredFragment() {
        // Required empty public constructor
    }

    /**
     * The position goes into the arguments Bundle under the key "position", while the move
     * callback is stored in a field on the new instance.
     */
    public static RecoveredFragment instantiation(int position, InBoxMoveOperation inBoxMoveOperation) {
        RecoveredFragment recoveredFragment = new RecoveredFragment();
        recoveredFragment.setInBoxMoveOperation(inBoxMoveOperation);
        Bundle args = new Bundle();
        args.putInt("position", position);
        recoveredFragment.setArguments(args);
        return recoveredFragment;
    }

    public void setInBoxMoveOperation(InBoxMoveOperation inBoxMoveOperation) {
        this.inBoxMoveOperation = inBoxMoveOperation;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every request in this class reads its page index and page size from this object.
        pullRefreshParam = new PullRefreshParam(1, 20);
        inBoxDelParam = new InBoxDelParam();
        infoDtoslist = new ArrayList<CreditProductRecoverInfoDto>();
        // The adapter is built over infoDtoslist in the INBOXRECOVERED mode; the code below
        // changes that list and then calls notifyDataSetChanged.
        productInBoxAdapter = new ProductInBoxAdapter(getContext(), infoDtoslist, ProductInBoxAdapter.INBOXRECOVERED);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A tracking event is recorded each time this page becomes visible; hiding it records
        // nothing.
        if (isVisibleToUser) {
            UmsAgent.onEvent(context, "sy_skx_yishoukuan");
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_inbox;
    }

    @Override
    public void addInBoxOperation(CreditProductRecoverInfoDto creditProductRecoverInfoDto) {
        if (creditProductRecoverInfoDto != null) {
            infoDtoslist.add(0, creditProductRecoverInfoDto);
            productInBoxAdapter.notifyDataSetChanged();
            loading_layout.showContent();

        }
    }

    @Override
    public void onRefresh() {
        // Refresh always starts again from page 1, so load-more after a refresh asks for page 2.
        pullRefreshParam.setPageIndex(1);
        appAction.getRecoverStatusIsRecovered(pullRefreshParam.getPageIndex(), pullRefreshParam.getPageSize(), true, new ActionCallbackListener<ApiResponse<List<CreditProductRecoverInfoDto>>>() {
            @Override
            public void onSuccess(ApiResponse<List<CreditProductRecoverInfoDto>> data) throws Exception {
                // Clearing before addAll replaces the rows instead of appending them; on failure
                // the old rows stay on screen.
                infoDtoslist.clear();
                infoDtoslist.addAll(data.getObj());
                // An empty first page shows the empty state after notifying the adapter.
                if (infoDtoslist.size() <= 0) {
                    productInBoxAdapter.notifyDataSetChanged();
                    loading_layout.showEmpty();
                } else {
                    loading_layout.showContent();
                    productInBoxAdapter.notifyDataSetChanged();
                    groupList.onLoadMoreComplete();
                }
                // The refresh spinner is stopped after both branches, and in onFailure too, so it
                // never stays spinning after a reply.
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
        // Pull-down refresh is handled by srl, so the list itself only loads more at its end.
        groupList.setCanRefresh(false);
        groupList.setCanLoadMore(true);
        groupList.setOnLoadListener(new CustomListViewRefresh.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The index is advanced before the request and is rolled back in onFailure, so a
                // failed page is requested again on the next load-more.
                pullRefreshParam.setPageIndex(pullRefreshParam.getPageIndex() + 1);
                appAction.getRecoverStatusIsRecovered(pullRefreshParam.getPageIndex(), pullRefreshParam.getPageSize(), true, new ActionCallbackListener<ApiResponse<List<CreditProductRecoverInfoDto>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<CreditProductRecoverInfoDto>> data) throws Exception {
                        // The new page is appended after the rows already loaded.
                        infoDtoslist.addAll(data.getObj());

                        // An empty page calls onLoadComplete and a page with rows calls
                        // onLoadMoreComplete, so the list can tell the two cases apart.
                        if (data.getObj().size() == 0) {
                            groupList.onLoadComplete();
                        } else {
                            groupList.onLoadMoreComplete();
                        }

                        // This checks the whole list, not the new page. If page 2 returns no rows
                        // after 20 rows from page 1, content stays visible.
                        if (infoDtoslist.size() <= 0) {
                            loading_layout.showEmpty();
                        } else {
                            loading_layout.showContent();
                        }
                        productInBoxAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        // For example, if page 3 fails, the index drops back to 2, and the next
                        // load-more asks for page 3 again.
                        pullRefreshParam.setPageIndex(pullRefreshParam.getPageIndex() - 1);
                        groupList.onLoadMoreComplete();
                        ResponseMessageType.showError(context, errorCode);
                    }
                });
            }
        });

        // Called from the popup with an index into infoDtoslist. The type is not used here except
        // to be passed unchanged to moveInBoxOperation.
        inBoxDelOperation = new InBoxDelOperation() {
            @Override
            public void delInBoxOperation(int position, final int type) {
                // The entry is read now to choose between the two requests, to get its recoverId,
                // and to be removed and moved when the reply arrives.
                final CreditProductRecoverInfoDto creditProductRecoverInfoDto = infoDtoslist.get(position);
                // The progress dialog is shown before the request, and every callback path below
                // dismisses it.
                CustomProgress.getInstance(context).show(getResources().getString(R.string.loading_text), true, null);

                // isIsTradeRecover picks doChangeRecoverStatusToOverdue_1 over
                // doChangeRecoverStatusToOverdue; both callbacks handle the reply the same way.
                if (creditProductRecoverInfoDto.isIsTradeRecover()) {
                    appAction.doChangeRecoverStatusToOverdue_1(creditProductRecoverInfoDto.getRecoverId(), new ActionCallbackListener<ApiResponse<Void>>() {
                        @Override
                        public void onSuccess(ApiResponse<Void> data) throws Exception {
                            CustomProgress.getInstance(context).dismiss();
                            //拿到相应的位置
                            infoDtoslist.remove(creditProductRecoverInfoDto);
                            productInBoxAdapter.notifyDataSetChanged();
                            if (infoDtoslist.size() <= 0) {
                                loading_layout.showEmpty();
                            }
                            //调用接口，发送值
                            inBoxMoveOperation.moveInBoxOperation(creditProductRecoverInfoDto, type);
                        }

                        @Override
                        public void onFailure(int errorCode) {
                            CustomProgress.getInstance(context).dismiss();
                            ResponseMessageType.showError(context, errorCode);
                        }
                    });
                } else {
                    appAction.doChangeRecoverStatusToOverdue(creditProductRecoverInfoDto.getRecoverId(), new ActionCallbackListener<ApiResponse<Void>>() {
                        @Override
                        public void onSuccess(ApiResponse<Void> data) throws Exception {
                            CustomProgress.getInstance(context).dismiss();
                            //拿到相应的位置
                            infoDtoslist.remove(creditProductRecoverInfoDto);
                            productInBoxAdapter.notifyDataSetChanged();
                            if (infoDtoslist.size() <= 0) {
                                loading_layout.showEmpty();
                            }
                            //调用接口，发送值
                            inBoxMoveOperation.moveInBoxOperation(creditProductRecoverInfoDto, type);
                        }

                        @Override
                        public void onFailure(int errorCode) {
                            CustomProgress.getInstance(context).dismiss();
                            ResponseMessageType.showError(context, errorCode);
                        }
                    });
                }

                // These lines run right after the request is sent, before any callback can run on
                // the main thread. The callbacks use the entry and type captured by this call, so
                // a second delete started before the first reply does not affect them.
                inBoxDelParam.setPosition(position);
                inBoxDelParam.setType(type);
            }
        };


        groupList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                Button but = (Button) view.findViewById(R.id.btnInBoxOperate);
                // The popup gets the click position minus one, together with inBoxDelOperation,
                // which reads infoDtoslist at the position it is given. The clicked row's
                // btnInBoxOperate button is passed as well.
                PopupWindowUtil.initPopuWindowInbox_2(getContext(), 3, but, (Activity) getContext(), (position - 1), inBoxDelOperation);
            }
        });

        // The adapter is attached before the first request, so the rows that callback adds are
        // shown once it notifies.
        groupList.setAdapter(productInBoxAdapter);

        // The first load runs each time the views are set up. It loads page 1 and replaces the
        // rows, so a second setup of the same instance does not duplicate them.
        loading_layout.showLoading();
        pullRefreshParam.setPageIndex(1);
        appAction.getRecoverStatusIsRecovered(pullRefreshParam.getPageIndex(), pullRefreshParam.getPageSize(), true, new ActionCallbackListener<ApiResponse<List<CreditProductRecoverInfoDto>>>() {
            @Override
            public void onSuccess(ApiResponse<List<CreditProductRecoverInfoDto>> data) throws Exception {
                infoDtoslist.clear();
                infoDtoslist.addAll(data.getObj());
                if (infoDtoslist.size() <= 0) {
                    productInBoxAdapter.notifyDataSetChanged();
                    loading_layout.showEmpty();
                } else {
                    loading_layout.showContent();
                    productInBoxAdapter.notifyDataSetChanged();
                    // As in onRefresh, a non-empty first page calls onLoadMoreComplete on the list
                    // after it is notified.
                    groupList.onLoadMoreComplete();
                }
            }

            @Override
            public void onFailure(int errorCode) {
                ResponseMessageType.showError(context, errorCode);
            }
        });
    }
}
