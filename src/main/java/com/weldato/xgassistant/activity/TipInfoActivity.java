/*
 * Shows a paged list of tip messages. initView requests the first page right away, and each
 * load-more gesture raises the page index held in tipDto and requests the next page; both requests
 * go through dataLoader as PostTipInfos. updateUI parses each reply into a TipInfoDto list, and
 * updateTipInfo appends it to dataList, which the adapter shares, or ends loading when a page
 * comes back empty.
 */
package com.weldato.xgassistant.activity;

import android.widget.TextView;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.TipInfoAdapter;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.APIType;
import com.weldato.xgassistant.model.request.ReqTipInfoDto;
import com.weldato.xgassistant.dto.response.TipInfoDto;
import com.weldato.xgassistant.service.api.IDataLoader;
import com.weldato.xgassistant.service.http.DataLoader;
import com.weldato.xgassistant.ui.widget.CustomListViewRefresh;
import com.weldato.xgassistant.utils.HttpUtil;
import com.weldato.xgassistant.utils.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.codehaus.jackson.type.TypeReference;

/**
 * 功能：提示信息列表
 */
public class TipInfoActivity extends BaseActivity implements IDataLoader {

    /**
     * Custom list that supports load-more; its completion calls tell it when to stop showing the
     * loading state.
     */
    private CustomListViewRefresh listView;

    //提示信息的适配器
    private TipInfoAdapter adapter;

    // 提示信息的集合
    private List<TipInfoDto> dataList;
    // 请求的每页记录条数对象
    private ReqTipInfoDto tipDto;
    // 网络请求DataLoader
    private DataLoader dataLoader;

    /**
     * Number of tips asked for with every request, first page and load-more alike.
     */
    private int PageSize = 20;

    // 页面索引
    private int pageIndex = 1;

    @Override
    public void beforeInitView() {
        super.beforeInitView();
        dataList = new ArrayList<TipInfoDto>();
        dataLoader = new DataLoader(this, this);
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_slidemenu_tip);

        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTitle.setText(getResources().getString(R.string.tip));

        listView = (CustomListViewRefresh) findViewById(R.id.tipinfo_list);
        // The adapter holds dataList itself, so appending to it and calling notifyDataSetChanged
        // updates the list.
        adapter = new TipInfoAdapter(context, dataList);
        listView.setAdapter(adapter);
        tipDto = new ReqTipInfoDto(pageIndex, PageSize);
        // Pull-to-refresh is turned off; pages are only ever appended at the bottom.
        listView.setCanRefresh(false);
        listView.setCanLoadMore(true);
        listView.setOnLoadListener(new CustomListViewRefresh.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The index is raised before the request is sent, so the first load-more asks for
                // page 2.
                tipDto.setPageIndex(tipDto.getPageIndex() + 1);
                tipDto.setPageSize(PageSize);
                // The same page size and index go both into the address and into the parameter
                // map.
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("pageSize", String.valueOf(tipDto.getPageSize()));
                map.put("pageIndex", String.valueOf(tipDto.getPageIndex()));

                dataLoader.processStringRequst(
                        HttpUtil.getTipInfoListAddress(tipDto.getPageSize(), tipDto.getPageIndex()),
                        APIType.PostTipInfos, true, "/0/tipInfo", map);
            }
        });
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("pageSize", String.valueOf(tipDto.getPageSize()));
        map.put("pageIndex", String.valueOf(tipDto.getPageIndex()));

        dataLoader.processStringRequst(
                HttpUtil.getTipInfoListAddress(tipDto.getPageSize(), tipDto.getPageIndex()),
                APIType.PostTipInfos, true, "/0/tipInfo", map);
    }

    private void updateTipInfo(List<TipInfoDto> investRecordEntityList) throws Exception {
        // An empty page calls onLoadComplete instead of onLoadMoreComplete, which signals the end
        // of loading.
        if (ListUtils.isEmpty(investRecordEntityList)) {
            listView.onLoadComplete();
        } else {
            dataList.addAll(investRecordEntityList);
            adapter.notifyDataSetChanged();
            listView.onLoadMoreComplete();
        }
    }

    @Override
    public void updateUI(String result, int what, boolean isSuccess)
            throws Exception {
        switch (what) {
            case APIType.PostTipInfos:
                // The TypeReference keeps the element type, so Jackson builds TipInfoDto objects
                // instead of maps; a parse error leaves updateUI as an exception.
                List<TipInfoDto> tipInfoDtos = HttpUtil.JACKSON_MAPPER
                        .readValue(result,
                                new TypeReference<List<TipInfoDto>>() {
                                });
                updateTipInfo(tipInfoDtos);
                break;
        }
    }
}
