/*
 * Shows the per-product breakdown behind the asset overview. The product type arrives as an int
 * extra and is sent in a MyAssetsDataLoader request keyed by MyProductOverviewDetail. The reply
 * comes back as a Message on MyHandler, which appends the rows to the list the adapter was built
 * on. beforeInitView must run before setViewStatus, because the handler, list and adapter it
 * creates are used there. onDestroy drops queued messages so a late reply is never handled.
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
import com.weldato.xgassistant.adapter.AssetPandectListDetailAdapter;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.type.ProductType;
import com.weldato.xgassistant.dataloader.MyAssetsDataLoader;
import com.weldato.xgassistant.dto.myproduct.MyProductSumDetailDto;
import com.weldato.xgassistant.model.DataLoader;
import com.weldato.xgassistant.model.entity.QueryErrorEntity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 资产总览明细
 */
public class AssetPandectListDetailActivity extends BaseActivity {
    public static final String TAG = AssetPandectListDetailActivity.class.getSimpleName();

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
    /**
     * Built in beforeInitView on the dataList object itself, so rows added to that list appear
     * once notifyDataSetChanged is called.
     */
    public AssetPandectListDetailAdapter adapter;


    private MyHandler mHandler;
    private DataLoader dataLoader;
    /**
     * Read from the "PandectFragment" extra, falling back to 0 when the extra is absent. It picks
     * both the header labels and the request parameter.
     */
    private int productType;// 产品类型


    private List<MyProductSumDetailDto> dataList;

    @Override
    public void beforeInitView() {
        super.beforeInitView();
        // Must exist before setViewStatus builds the loader, because the loader takes this handler
        // as the target for its reply.
        mHandler = new MyHandler(this);

        Intent bundle = getIntent();
        productType = bundle.getIntExtra("PandectFragment", 0);

        // The list has to be created before the adapter, since the adapter is constructed on this
        // exact instance.
        dataList = new ArrayList<MyProductSumDetailDto>();
        adapter = new AssetPandectListDetailAdapter(context, dataList);

    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.layout_asset_pandect_detail_list);
    }

    @Override
    public void setViewStatus() {
        super.setViewStatus();
        tvTitle.setText("资产总览—明细");

        tvProductType.setText(ProductType.ProductTypeExtend.toDescription_2(productType));

        // Only ProductType.WangDai keeps the purchase-date row and the 待收金额 label. Any other
        // value, including the 0 fallback unless it equals WangDai, hides that row and uses the
        // 宝宝资产 and 存蓄金额 labels.
        switch (productType) {
            case ProductType.WangDai:
                tvProductType.setText("网贷资产");
                tvExistenceSum.setText("待收金额");
                break;
            default:
                tvProductType.setText("宝宝资产");
                lvPurchaseDate.setVisibility(View.GONE);
                tvExistenceSum.setText("存蓄金额");
                break;
        }

        lviList.setAdapter(adapter);
        lviList.setEnabled(true);

        // 资产总览--点明细
        MyAssetsDataLoader myAssetsDataLoader = new MyAssetsDataLoader(mHandler, MyAssetsDataLoader.MyProductOverviewDetail, context, true);
        // Set before start, so the request carries the product type read from the intent.
        myAssetsDataLoader.setProductType(productType);
        dataLoader = new DataLoader(myAssetsDataLoader);
        dataLoader.start();
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending message and callback for this handler, so no reply
        // reaches the activity after it is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    /**
     * Appends rather than replaces, so a second successful reply adds its rows after the first. A
     * null or empty list leaves the rows untouched and skips the refresh.
     */
    private void update(List<MyProductSumDetailDto> dataList) {
        if (dataList != null && dataList.size() > 0) {

            this.dataList.addAll(dataList);
            adapter.notifyDataSetChanged();

        }
    }


    /**
     * Static and holding only a weak reference, so queued messages do not keep a finished activity
     * reachable. If the activity has already been collected, get returns null and the message is
     * ignored.
     */
    static class MyHandler extends Handler {
        private WeakReference<AssetPandectListDetailActivity> mOuter;

        public MyHandler(AssetPandectListDetailActivity activity) {
            mOuter = new WeakReference<AssetPandectListDetailActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AssetPandectListDetailActivity _this = mOuter.get();
            if (_this != null) {
                switch (msg.what) {
                    case MyAssetsDataLoader.MyProductOverviewDetail:
                        // A success code with no payload is treated as a data error and reported
                        // through showError with the datakerror string.
                        if (msg.obj != null) {
                            _this.update(((List<MyProductSumDetailDto>) msg.obj));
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
