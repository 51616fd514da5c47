/*
 * Shows the asset-safety breakdown for one risk category. The risk type arrives as an int extra,
 * sets the header labels, and is sent in a MyProductSafetyDetail request through
 * MyAssetsDataLoader. MyHandler receives the reply on the handler and appends the rows to the list
 * backing the adapter. Objects created in beforeInitView are used in setViewStatus, and onDestroy
 * clears pending messages so late replies are not handled.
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
import com.weldato.xgassistant.adapter.AssetSafetyListDetailAdapter;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.type.ProductRiskType;
import com.weldato.xgassistant.dataloader.MyAssetsDataLoader;
import com.weldato.xgassistant.dto.myproduct.MyProductSafeDetailDto;
import com.weldato.xgassistant.model.DataLoader;
import com.weldato.xgassistant.model.entity.QueryErrorEntity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AssetSafetyListDetailActivity extends BaseActivity {

    @InjectView
    private TextView tvTitle;
    @InjectView
    private TextView tvProductType;
    @InjectView
    private TextView tvExistenceSum;
    @InjectView
    private LinearLayout lvPurchaseDate;
    @InjectView
    private ListView lviList;
    public AssetSafetyListDetailAdapter adapter;


    private MyHandler mHandler;
    private DataLoader dataLoader;
    private int riskType;


    private List<MyProductSafeDetailDto> dataList;

    @Override
    public void beforeInitView() {
        super.beforeInitView();

        Intent bundle = getIntent();
        // Defaults to 0 when the "SafetyFragment" extra is absent. The value drives both the
        // labels and the request.
        riskType = bundle.getIntExtra("SafetyFragment", 0);

        dataList = new ArrayList<MyProductSafeDetailDto>();
        mHandler = new MyHandler(this);
        // The adapter is constructed on dataList, so update only has to add to that list and
        // notify.
        adapter = new AssetSafetyListDetailAdapter(context, dataList);

    }

    @Override
    public void initView() {
        super.initView();
        // Reuses the overview detail layout, which carries the same header, purchase-date row and
        // list used below.
        setContentView(R.layout.layout_asset_pandect_detail_list);
    }

    @Override
    public void setViewStatus() {
        super.setViewStatus();
        tvTitle.setText("资产安全—明细");

        // The category name comes from ProductRiskTypeExtend.toDescription_1 for the given risk
        // type.
        tvProductType.setText(ProductRiskType.ProductRiskTypeExtend.toDescription_1(riskType));
        // Only ProductRiskType.Monetary hides the purchase-date row and uses the 存蓄金额 label. Every
        // other risk type keeps the row and shows 待收金额.
        switch (riskType) {
            case ProductRiskType.Monetary:
                lvPurchaseDate.setVisibility(View.GONE);
                tvExistenceSum.setText("存蓄金额");
                break;
            default:
                tvExistenceSum.setText("待收金额");
                break;
        }

        lviList.setAdapter(adapter);
        lviList.setEnabled(true);

        // 资产安全
        MyAssetsDataLoader myAssetsDataLoader = new MyAssetsDataLoader(mHandler, MyAssetsDataLoader.MyProductSafetyDetail, context, true);
        myAssetsDataLoader.setRiskType(riskType);
        dataLoader = new DataLoader(myAssetsDataLoader);
        dataLoader.start();
    }

    @Override
    protected void onDestroy() {
        // A null token clears every queued message and callback on this handler.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    /**
     * Adds the received rows after any existing ones. A null or empty list leaves the display
     * unchanged.
     */
    private void update(List<MyProductSafeDetailDto> dataList) {
        if (dataList != null && dataList.size() > 0) {

            this.dataList.addAll(dataList);
            adapter.notifyDataSetChanged();

        }
    }


    /**
     * Holds the activity weakly, so a reply still in the queue does not keep it alive. A collected
     * activity makes get return null and the message is skipped.
     */
    static class MyHandler extends Handler {
        private WeakReference<AssetSafetyListDetailActivity> mOuter;

        public MyHandler(AssetSafetyListDetailActivity activity) {
            mOuter = new WeakReference<AssetSafetyListDetailActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AssetSafetyListDetailActivity _this = mOuter.get();
            if (_this != null) {
                switch (msg.what) {
                    case MyAssetsDataLoader.MyProductSafetyDetail:
                        // A matching reply with no payload is reported via showError using the
                        // datakerror string.
                        if (msg.obj != null) {
                            _this.update(((List<MyProductSafeDetailDto>) msg.obj));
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
