/*
 * Shows the asset-mobility breakdown for one recovery-date category. The recovery type arrives as
 * an int extra and is passed to both the adapter and a MyProductMobilityDetail request through
 * MyAssetsDataLoader. MyHandler receives the reply and appends the rows to the list backing the
 * adapter. beforeInitView must run first because setViewStatus uses its handler and adapter, and
 * onDestroy drops queued messages.
 */
package com.weldato.xgassistant.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.salesuite.saf.inject.annotation.InjectView;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.AssetStreamingListDetailAdapter;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.type.CaptialRecoveryDateType;
import com.weldato.xgassistant.dataloader.MyAssetsDataLoader;
import com.weldato.xgassistant.dto.myproduct.MyProductMobilityDetailDto;
import com.weldato.xgassistant.model.DataLoader;
import com.weldato.xgassistant.model.entity.QueryErrorEntity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AssetStreamingListDetailActivity extends BaseActivity {

    @InjectView
    private TextView tvTitle;
    @InjectView
    private TextView tvProductType;
    @InjectView
    private TextView tvExistenceSum;
    @InjectView
    private LinearLayout lvPurchaseDate;
    @InjectView
    private TextView tvPurchaseDate;
    @InjectView
    private ListView lviList;
    public AssetStreamingListDetailAdapter adapter;


    private MyHandler mHandler;
    private DataLoader dataLoader;
    private int recoverType;


    private List<MyProductMobilityDetailDto> dataList;

    @Override
    public void beforeInitView() {
        super.beforeInitView();

        Intent bundle = getIntent();
        // Falls back to 0 when the "StreamingFragment" extra is absent.
        recoverType = bundle.getIntExtra("StreamingFragment", 0);

        dataList = new ArrayList<MyProductMobilityDetailDto>();
        mHandler = new MyHandler(this);
        // Unlike the sibling detail screens, the adapter also receives recoverType, along with the
        // same dataList instance that update fills.
        adapter = new AssetStreamingListDetailAdapter(context, dataList, recoverType);

    }

    @Override
    public void initView() {
        super.initView();
        // Uses the overview detail layout, so the purchase-date row and amount header exist here
        // too.
        setContentView(R.layout.layout_asset_pandect_detail_list);
    }

    @Override
    public void setViewStatus() {
        super.setViewStatus();
        tvTitle.setText("资产流动—明细");

        // The category text comes from CaptialRecoveryDateTypeExtend.toDescription_1 for the given
        // recovery type.
        tvProductType.setText(CaptialRecoveryDateType.CaptialRecoveryDateTypeExtend.toDescription_1(recoverType));


        // Both branches hide the purchase-date row and differ only in the amount label. For
        // example, recoverType 1 shows 存蓄金额, while 0 or any other value shows 回收本金.
        switch (recoverType) {
            case 1:
                lvPurchaseDate.setVisibility(View.GONE);
                tvExistenceSum.setText("存蓄金额");
                break;
            default:
                lvPurchaseDate.setVisibility(View.GONE);
                tvExistenceSum.setText("回收本金");
                break;
        }

        lviList.setAdapter(adapter);
        lviList.setEnabled(true);

        // 资产流动
        MyAssetsDataLoader myAssetsDataLoader = new MyAssetsDataLoader(mHandler, MyAssetsDataLoader.MyProductMobilityDetail, context, true);
        myAssetsDataLoader.setRecoverType(recoverType);
        dataLoader = new DataLoader(myAssetsDataLoader);
        dataLoader.start();
    }

    @Override
    protected void onDestroy() {
        // Removes all pending messages for this handler, so no reply is processed once the
        // activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    /**
     * Appends each non-empty reply to the rows already present and refreshes the adapter. Null or
     * empty input is ignored.
     */
    private void update(List<MyProductMobilityDetailDto> dataList) {
        if (dataList != null && dataList.size() > 0) {

            this.dataList.addAll(dataList);
            adapter.notifyDataSetChanged();

        }
    }


    /**
     * Keeps only a weak reference, so queued replies do not hold the activity in memory. When get
     * returns null the message is discarded.
     */
    static class MyHandler extends Handler {
        private WeakReference<AssetStreamingListDetailActivity> mOuter;

        public MyHandler(AssetStreamingListDetailActivity activity) {
            mOuter = new WeakReference<AssetStreamingListDetailActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AssetStreamingListDetailActivity _this = mOuter.get();
            if (_this != null) {
                switch (msg.what) {
                    case MyAssetsDataLoader.MyProductMobilityDetail:
                        // A matching reply with no payload shows the datakerror message through
                        // showError.
                        if (msg.obj != null) {
                            _this.update(((List<MyProductMobilityDetailDto>) msg.obj));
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
