/*
 * Shows the credit-product recovery rows for one month. The MyProductCreditProductRecoverDto
 * passed under "ReclaimFragment" supplies a recover date. That date is shown in tvDate and,
 * formatted by DateUtil.dateToString, is sent as the month of a MyCreditProductRecoverDetailList
 * request. MyHandler receives the reply and appends it to the list behind the adapter. The handler
 * and list created in beforeInitView are needed in setViewStatus, and onDestroy clears any queued
 * replies.
 */
package com.weldato.xgassistant.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;
import android.widget.TextView;

import cn.salesuite.saf.inject.annotation.InjectView;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.AssetReclaimListDetailAdapter;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.dataloader.MyAssetsDataLoader;
import com.weldato.xgassistant.dto.myproduct.MyProductCreditProductRecoverDetailDto;
import com.weldato.xgassistant.dto.myproduct.MyProductCreditProductRecoverDto;
import com.weldato.xgassistant.model.DataLoader;
import com.weldato.xgassistant.model.entity.QueryErrorEntity;
import com.weldato.xgassistant.utils.DateUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AssetReclaimListDetailActivity extends BaseActivity {

    @InjectView
    private TextView tvTitle;
    @InjectView
    private TextView tvDate;
    @InjectView
    private TextView tvReclaimDate;
    @InjectView
    private TextView tvReclaimSum;
    @InjectView
    private ListView lviList;
    public AssetReclaimListDetailAdapter assetReclaimListDetailAdapter;

    private MyProductCreditProductRecoverDto myProductCreditProductRecoverDto;// 传递过来的数据
    private List<MyProductCreditProductRecoverDetailDto> myProductCreditProductRecoverDetailList;//由此dto显示adapter

    private DataLoader mDataLoader;
    private MyAssetsDataLoader myAssetsDataLoader;
    private MyHandler mHandler;

    @Override
    public void beforeInitView() {
        super.beforeInitView();
        Intent bundle = getIntent();
        // Null when the extra is missing. Both initData and the request start check for that case.
        myProductCreditProductRecoverDto = (MyProductCreditProductRecoverDto) bundle.getSerializableExtra("ReclaimFragment");

        myProductCreditProductRecoverDetailList = new ArrayList<MyProductCreditProductRecoverDetailDto>();
        mHandler = new MyHandler(this);
        // Built on myProductCreditProductRecoverDetailList, so updateData can refresh the rows
        // just by adding to that list and notifying.
        assetReclaimListDetailAdapter = new AssetReclaimListDetailAdapter(context, myProductCreditProductRecoverDetailList);
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.layout_asset_reclaim_detail_list);

    }

    @Override
    public void setViewStatus() {
        super.setViewStatus();
        tvTitle.setText("资产回收—明细");

        // The adapter is attached before any data exists, so the list starts empty and fills when
        // the reply arrives.
        lviList.setAdapter(assetReclaimListDetailAdapter);

        initData();

        // The loader and its DataLoader are always built, but start runs only when a dto was
        // passed. A missing extra therefore leaves the list empty and sends no request.
        myAssetsDataLoader = new MyAssetsDataLoader(mHandler, MyAssetsDataLoader.MyCreditProductRecoverDetailList, context, true);
        mDataLoader = new DataLoader(myAssetsDataLoader);
        if (myProductCreditProductRecoverDto != null) {
            // The same formatted date string shown in tvDate is what the request receives as the
            // recover month.
            myAssetsDataLoader.setRecoverMonth(DateUtil.dateToString(myProductCreditProductRecoverDto.getRecoverDate()));
            mDataLoader.start();
        }
    }

    @Override
    protected void onDestroy() {
        // Removes all pending messages for this handler, so a reply arriving after destruction
        // never reaches updateData.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    /**
     * Fills the header date from the passed dto. It does nothing when the dto is null.
     */
    private void initData() {
        // 回收日期
        if (myProductCreditProductRecoverDto!=null){
            tvDate.setText(DateUtil.dateToString(myProductCreditProductRecoverDto.getRecoverDate()));
        }

    }

    /**
     * Appends to the rows already shown. A null or empty reply changes nothing and skips the
     * refresh.
     */
    private void updateData(List<MyProductCreditProductRecoverDetailDto> dataList) {
        if (dataList != null && dataList.size() > 0) {

            myProductCreditProductRecoverDetailList.addAll(dataList);
            assetReclaimListDetailAdapter.notifyDataSetChanged();

        }
    }


    /**
     * The weak reference lets the activity be collected while a reply is still queued. A null
     * result from get means the message is dropped.
     */
    static class MyHandler extends Handler {
        private WeakReference<AssetReclaimListDetailActivity> mOuter;

        public MyHandler(AssetReclaimListDetailActivity activity) {
            mOuter = new WeakReference<AssetReclaimListDetailActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AssetReclaimListDetailActivity _this = mOuter.get();
            if (_this != null) {
                switch (msg.what) {
                    case MyAssetsDataLoader.MyCreditProductRecoverDetailList:
                        // A matching reply with a null payload is shown as the datakerror message
                        // rather than leaving the list silently empty.
                        if (msg.obj != null) {
                            _this.updateData(((List<MyProductCreditProductRecoverDetailDto>) msg.obj));

                        } else {
                            _this.showError(_this.context, _this.getResources().getString(R.string.datakerror));
                        }
                        break;
                    case DataLoader.Faild:
                        if (msg.obj != null) {
                            QueryErrorEntity queryErrorEntity = (QueryErrorEntity) msg.obj;
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
