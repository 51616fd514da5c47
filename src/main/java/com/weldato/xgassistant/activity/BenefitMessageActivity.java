/*
 * Shows benefit messages page by page and opens a detail screen when one is tapped. setViewStatus
 * issues the first page request and sets up load-more, which advances the page index, while the
 * swipe layout's pull-down asks for page 1 again. Every reply comes back to updateUI with the same
 * tag. The ON_PULL_DOWN_TO_REFRESH flag, set by whichever request was issued last, decides whether
 * a page replaces the adapter's rows or is appended to them.
 */
package com.weldato.xgassistant.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.BenefitMessageAdapter;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.APIType;
import com.weldato.xgassistant.dto.response.BenefitMessageListDto;
import com.weldato.xgassistant.service.api.IDataLoader;
import com.weldato.xgassistant.service.entity.PullRefreshParam;
import com.weldato.xgassistant.service.http.DataLoader;
import com.weldato.xgassistant.ui.widget.CustomListViewRefresh;
import com.weldato.xgassistant.utils.HttpUtil;
import com.weldato.xgassistant.utils.ListUtils;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.codehaus.jackson.type.TypeReference;

/**
 * @Title：BenefitMessageActivity
 * @Description：福利通知列表
 */
public class BenefitMessageActivity extends BaseActivity implements AdapterView.OnItemClickListener,IDataLoader,SwipeRefreshLayout.OnRefreshListener{

    public static final String TAG = "BenefitMessageActivity";

    private List<BenefitMessageListDto> benefitMessageListDtoList = new ArrayList<BenefitMessageListDto>();//福利消息列表的数据

    @Bind(R.id.group_list)
    CustomListViewRefresh groupList;

    @Bind(R.id.tvTitle)
    TextView tvTitle;

    /**
     * Starts as false, so the first page is appended to the empty adapter. Once a pull-down sets
     * it, it stays true until the next load-more.
     */
    public boolean ON_PULL_DOWN_TO_REFRESH = false;
    @Bind(R.id.srl)
    SwipeRefreshLayout srl;//SwipeRefreshLayout

    private BenefitMessageAdapter benefitMessageAdapter;// 适配器

    private PullRefreshParam pullRefreshParam;// 分页对象

    private DataLoader dataLoader;// 数据请求对象

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.fragment_news_activity);
    }

    @Override
    public void initAnalyzeData() {
        super.initAnalyzeData();
        //诸葛SDK点击追踪
        ZhugeSDK.getInstance().track(context, "4.2P薅羊毛列表");
    }
    @Override
    public void setViewStatus() {
        super.setViewStatus();
        tvTitle.setText(getResources().getString(R.string.BenefitMessageActivity));
        srl.setOnRefreshListener(this);//监听器
        //颜色设置
        srl.setColorSchemeResources(R.color.COLOR_MC1,
                R.color.COLOR_MC1,
                R.color.COLOR_MC1,
                R.color.COLOR_MC1);
        benefitMessageAdapter = new BenefitMessageAdapter(context, benefitMessageListDtoList);
        // Holds the paging state that the first request, load-more and pull-down all read and
        // change.
        pullRefreshParam = new PullRefreshParam(1, 20);
        dataLoader = new DataLoader(BenefitMessageActivity.this, this);
        HashMap<String, String> params = new HashMap();
        params.put("pageSize", String.valueOf(pullRefreshParam.getPageSize()));
        params.put("pageIndex", String.valueOf(pullRefreshParam.getPageIndex()));
        dataLoader.processStringRequst(HttpUtil.getBenefitMessageAddress(pullRefreshParam.getPageSize(),pullRefreshParam.getPageIndex()), APIType.QueryBenefitMessageList, false, "/0/benefitMessage", params);

        // The list's own pull-to-refresh is turned off because srl handles pull-down. The list
        // only triggers load-more.
        groupList.setCanRefresh(false);
        groupList.setCanLoadMore(true);
        groupList.setOnLoadListener(new CustomListViewRefresh.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                ON_PULL_DOWN_TO_REFRESH = false;
                // Advances the page before building the request, so each load-more asks for the
                // index after the last one requested.
                pullRefreshParam.setPageIndex(pullRefreshParam.getPageIndex() + 1);
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("pageSize", String.valueOf(pullRefreshParam.getPageSize()));
                params.put("pageIndex", String.valueOf(pullRefreshParam.getPageIndex()));
                dataLoader.processStringRequst(HttpUtil.getBenefitMessageAddress(pullRefreshParam.getPageSize(),pullRefreshParam.getPageIndex()), APIType.QueryBenefitMessageList, true, "/0/benefitMessage", params);

            }
        });//上拉刷新
        groupList.setAdapter(benefitMessageAdapter);
        groupList.setOnItemClickListener(this);

    }

//下拉刷新
    @Override
    public void onRefresh() {
        HashMap<String, String> params = new HashMap();
        params.put("pageSize", String.valueOf(pullRefreshParam.getPageSize()));
        // Asks for page 1 and resets pullRefreshParam's pageIndex, so the next load-more
        // asks for page 2.
        pullRefreshParam.setPageIndex(1);
        params.put("pageIndex", "1");
        dataLoader.processStringRequst(HttpUtil.getBenefitMessageAddress(pullRefreshParam.getPageSize(), 1), APIType.QueryBenefitMessageList, true, "/0/benefitMessage", params);
        // Set after the request is issued; updateUI reads it when the reply arrives and replaces
        // the rows instead of appending them.
        ON_PULL_DOWN_TO_REFRESH = true;

        // Stops the spinner at once instead of waiting for the reply.
        srl.setRefreshing(false);
        //参数的设置 数据返回的时候清除相关数据

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Passes the tapped DTO whole under the key "BenefitMessageActivity", which is the same
        // text as TAG.
        BenefitMessageListDto benefitMessageListDto = benefitMessageAdapter.getItem((int) id);
        Intent intent = new Intent(context, BenefitMessageDetailActivity.class);
        intent.putExtra("BenefitMessageActivity",benefitMessageListDto);
        startActivity(intent);

    }

    @Override
    public void updateUI(String data, int tag, boolean isLoad) throws Exception {
        switch (tag){
            case APIType.QueryBenefitMessageList:
                // This local list shadows the field of the same name. A malformed reply makes
                // readValue throw out of updateUI.
                List<BenefitMessageListDto> benefitMessageListDtoList = HttpUtil.JACKSON_MAPPER.readValue(data, new TypeReference<List<BenefitMessageListDto>>() {
                });
                if(ON_PULL_DOWN_TO_REFRESH){
                    benefitMessageAdapter.refresh(benefitMessageListDtoList);
                }else {
                    updateData(benefitMessageListDtoList);
                }
                break;
            default:
                break;
        }
    }
    /**
     * 为ListView填充数据
     * @param data
     * @throws Exception
     */
    private void updateData(List<BenefitMessageListDto> data) throws Exception {
        // A non-empty page is added to the adapter and the list is told that loading more has
        // finished. An empty page calls onLoadComplete instead.
        if (!ListUtils.isEmpty(data)) {
            benefitMessageAdapter.add(data);
            groupList.onLoadMoreComplete();
        } else {
            groupList.onLoadComplete();
        }

    }

}
