/*
 * Shows a paged list of benefit messages with pull-to-refresh, scroll-to-load-more and a detail
 * screen opened on tap. setViewStatus wires the widgets, builds the adapter over an initially
 * empty list, starts paging at page 1 with 20 items per page, and fires the first request. The
 * first load and load-more both pass their page to updateData, which appends it, while refresh
 * replaces the adapter's items. pullRefreshParam is the shared paging state that all three request
 * paths read, and load-more and refresh also change it.
 */
package com.weldato.xgassistant.activity.recommended;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.BenefitMessageAdapter;
import com.weldato.xgassistant.api.ApiResponse;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.type.ResponseMessageType;
import com.weldato.xgassistant.core.ActionCallbackListener;
import com.weldato.xgassistant.model.request.PullRefreshParam;
import com.weldato.xgassistant.model.response.BenefitMessageListDto;
import com.weldato.xgassistant.ui.widget.CustomListViewRefresh;
import com.weldato.xgassistant.ui.widget.LoadingLayout;
import com.weldato.xgassistant.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class BenefitMessageActivity extends BaseActivity implements  AdapterView.OnItemClickListener,SwipeRefreshLayout.OnRefreshListener {
    public static final String TAG = "BenefitMessageActivity";
    @Bind(R.id.group_list)
    CustomListViewRefresh groupList;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.srl)
    SwipeRefreshLayout srl;
    @Bind(R.id.loading_layout)
    LoadingLayout loading_layout;
    private BenefitMessageAdapter benefitMessageAdapter;
    /**
     * Handed to the adapter at construction and starts empty; items arrive only through the
     * adapter's add and refresh calls below.
     */
    private List<BenefitMessageListDto> benefitMessageListDtoList = new ArrayList<BenefitMessageListDto>();
    /**
     * Holds the page size and the index of the most recently requested page; the first load,
     * load-more and refresh all read it, and load-more and refresh change it.
     */
    private PullRefreshParam pullRefreshParam;
    @Override
    public void initView() {
        super.initView();
        // The layout must contain group_list, tvTitle, srl and loading_layout, because the bound
        // fields are required lookups.
        setContentView(R.layout.fragment_news_activity);
    }

    @Override
    public void setViewStatus() {
        super.setViewStatus();
        tvTitle.setText(getResources().getString(R.string.BenefitMessageActivity));
        srl.setOnRefreshListener(this);
        srl.setColorSchemeResources(R.color.COLOR_MC1, R.color.COLOR_MC1, R.color.COLOR_MC1, R.color.COLOR_MC1);
        benefitMessageAdapter=new BenefitMessageAdapter(context,benefitMessageListDtoList);
        // The first load requests page 1, so the first load-more asks for page 2 with 20 items.
        pullRefreshParam=new PullRefreshParam(1,20);
        // Pull-down refresh goes through srl, so the list itself only loads more.
        groupList.setCanRefresh(false);
        groupList.setCanLoadMore(true);
        groupList.setOnLoadListener(new CustomListViewRefresh.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The index advances before the request and is rolled back on failure, so the
                // failed page is requested again by the next scroll.
                pullRefreshParam.setPageIndex(pullRefreshParam.getPageIndex()+1);
                appAction.getBenefitMessageList(pullRefreshParam.getPageSize(), pullRefreshParam.getPageIndex(), true, new ActionCallbackListener<ApiResponse<List<BenefitMessageListDto>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<BenefitMessageListDto>> data) throws Exception {
                        updateData(data.getObj());
                    }
                    @Override
                    public void onFailure(int errorCode) {
                        pullRefreshParam.setPageIndex(pullRefreshParam.getPageIndex()-1);
                        // Ends the list's loading state so a later scroll can trigger load-more
                        // again.
                        groupList.onLoadMoreComplete();
                        ResponseMessageType.showError(context,errorCode);
                    }
                });
            }
        });
        groupList.setAdapter(benefitMessageAdapter);
        groupList.setOnItemClickListener(this);
        // Uses the page index still at 1, since no load-more has run yet.
        getBenefitMessageList();
    }

    /**
     * 获取福利消息列表
     */
    private void getBenefitMessageList(){
        // The loading view covers the list until updateData shows content or a failure switches it
        // to the error state.
        loading_layout.showLoading();
        appAction.getBenefitMessageList(pullRefreshParam.getPageSize(), pullRefreshParam.getPageIndex(), true, new ActionCallbackListener<ApiResponse<List<BenefitMessageListDto>>>() {
            @Override
            public void onSuccess(ApiResponse<List<BenefitMessageListDto>> data) throws Exception {
                updateData(data.getObj());
            }
            @Override
            public void onFailure(int errorCode) {
                // The page index is left at 1, so a pull-to-refresh can still recover the screen.
                loading_layout.showError();
                ResponseMessageType.showError(context,errorCode);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Always requests page 1 and resets pullRefreshParam to page 1 on success, so later
        // load-more calls continue from there.
        appAction.getBenefitMessageList(pullRefreshParam.getPageSize(), 1, true, new ActionCallbackListener<ApiResponse<List<BenefitMessageListDto>>>() {
            @Override
            public void onSuccess(ApiResponse<List<BenefitMessageListDto>> data) throws Exception {
                // Replaces the list contents instead of appending as updateData does.
                benefitMessageAdapter.refresh(data.getObj());
                pullRefreshParam.setPageIndex(1);
                // Also clears an error state left by a failed first load.
                loading_layout.showContent();
                srl.setRefreshing(false);
            }
            @Override
            public void onFailure(int errorCode) {
                // On failure the page index and the current items stay as they were.
                ResponseMessageType.showError(context,errorCode);
                srl.setRefreshing(false);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // Looks up the item by the row id cast to int, not by position; any exception during
            // the lookup or the launch is caught, and the tap then does nothing.
            BenefitMessageListDto benefitMessageListDto = benefitMessageAdapter.getItem((int)id);
            Intent intent=new Intent(context,BenefitMessageDetailActivity.class);
            // The detail activity must read the item under the same TAG key, and putExtra requires
            // the item to be Serializable or Parcelable.
            intent.putExtra(TAG, benefitMessageListDto);
            startActivity(intent);
        }catch(Exception e){}
    }

    /**
     * 追加一页数据，空页时结束加载更多
     */
    private void updateData(List<BenefitMessageListDto> obj) throws Exception {
        // An empty or null page stops load-more; the loading view is hidden either way, so the
        // first load shows an empty list.
        if(ListUtils.isEmpty(obj)){
            // This calls onLoadComplete, a different list call from the onLoadMoreComplete used
            // for a filled page.
            groupList.onLoadComplete();
            loading_layout.showContent();
        }else{
            // Appends the page, so after pages 1 and 2 of 20 items each the adapter holds 40.
            benefitMessageAdapter.add(obj);
            groupList.onLoadMoreComplete();
            loading_layout.showContent();
        }
    }

}
