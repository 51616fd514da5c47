/*
 * Shows a profit detail list built only from data passed in the intent: a serialized list of
 * MyProductProfitDto under "ProfitFragment". No request is made, and the first record's operation
 * time fills the date header.
 */
package com.weldato.xgassistant.activity;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import cn.salesuite.saf.inject.annotation.InjectView;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.AssetProfitListDetailAdapter;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.dto.myproduct.MyProductProfitDto;
import com.weldato.xgassistant.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class AssetProfitListDetailActivity extends BaseActivity {

    @InjectView
    private TextView tvTitle;
    @InjectView
    private TextView tvDate;
    @InjectView
    private ListView lviList;
    public AssetProfitListDetailAdapter adapter;


    private List<MyProductProfitDto> myProductProfitDtos;

    private List<MyProductProfitDto> dataList;

    @Override
    public void beforeInitView() {
        super.beforeInitView();

        Intent bundle = getIntent();
        // The cast assumes the extra holds a List of MyProductProfitDto. The value is null when
        // the extra is absent, which setViewStatus checks for.
        myProductProfitDtos = (List<MyProductProfitDto>) bundle.getSerializableExtra("ProfitFragment");

        dataList = new ArrayList<MyProductProfitDto>();
        adapter = new AssetProfitListDetailAdapter(context, dataList);
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.layout_asset_profit_detail_list);

    }

    @Override
    public void setViewStatus() {
        super.setViewStatus();
        tvTitle.setText("资产收益—明细");
        lviList.setAdapter(adapter);
        lviList.setEnabled(true);

        // Null or empty input leaves both the date label and the list blank.
        if (myProductProfitDtos != null && myProductProfitDtos.size() > 0) {
            // 显示第一条记录的操作日期
            tvDate.setText(DateUtil.dateToString(myProductProfitDtos.get(0).getOperationTime()));

            // Copies the records into dataList, which is the same list object the adapter was
            // constructed with.
            dataList.addAll(myProductProfitDtos);
        }
    }
}
