/*
 * Loads the member's exitable investments, shows them through LoadingLayout's loading, content,
 * empty and error states, and routes a tap to one of three exit screens according to product type.
 * It registers itself in the static productOperations lists of those three screens so they can
 * call back into it, and it removes itself in onDestroy. Of the callbacks, only onDeleteProduct
 * acts: it drops the matching item from the list.
 */
package com.weldato.xgassistant.activity.home;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnItemClick;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.MyCombineExitAdapter;
import com.weldato.xgassistant.api.ApiResponse;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.type.ProductType;
import com.weldato.xgassistant.common.type.ResponseMessageType;
import com.weldato.xgassistant.core.ActionCallbackListener;
import com.weldato.xgassistant.interfacecallback.IProductOperation;
import com.weldato.xgassistant.model.response.InvestProductInfoDto;
import com.weldato.xgassistant.ui.widget.LoadingLayout;
import com.weldato.xgassistant.utils.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class ExitActivity extends BaseActivity implements IProductOperation {
    public static final String TAG = "ExitActivity";
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.lvExit)
    ListView lvExit;
    @Bind(R.id.loading_layout)
    LoadingLayout loading_layout;
    /**
     * Handed to the adapter; the fetch appends to this list and onDeleteProduct removes from it.
     */
    private List<InvestProductInfoDto> myCombineCreditProductDtos;
    private MyCombineExitAdapter myCombineExitAdapter;

    @Override
    public void beforeInitView() {
        super.beforeInitView();
        // Added on every creation and removed again in onDestroy, so the static lists only hold
        // a reference to this activity while it exists.
        CreditProductExitActivity.productOperations.add(this);
        MonetaryProductExitActivity.productOperations.add(this);
        CurrentProductExitActivity.productOperations.add(this);
        myCombineCreditProductDtos = new ArrayList<>();
        myCombineExitAdapter = new MyCombineExitAdapter(context, myCombineCreditProductDtos);
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_home_exit);
    }

    @Override
    public void setViewStatus() {
        super.setViewStatus();
        tvTitle.setText("退出产品");
        lvExit.setAdapter(myCombineExitAdapter);

        /**
         * 加载组合可退出产品列表
         */
        getMemberExitInvestInfoList();
        // Retry runs the same fetch again.
        loading_layout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重新加载页面
                getMemberExitInvestInfoList();
            }
        });

    }

    private void getMemberExitInvestInfoList() {
        loading_layout.showLoading();
        appAction.getMemberExitInvestInfoList(true, new ActionCallbackListener<ApiResponse<List<InvestProductInfoDto>>>() {
            @Override
            public void onSuccess(ApiResponse<List<InvestProductInfoDto>> data) throws Exception {
                // Appends to the existing list instead of replacing it.
                myCombineCreditProductDtos.addAll(data.getObj());
                myCombineExitAdapter.notifyDataSetChanged();

                // The state is chosen by the list size after the append: content if there are any
                // items, empty if there are none.
                if (myCombineCreditProductDtos.size() > 0) {
                    loading_layout.showContent();
                } else {
                    loading_layout.showEmpty();
                }
            }

            @Override
            public void onFailure(int errorCode) {
                loading_layout.showError();
                ResponseMessageType.showError(context, errorCode);
            }
        });

    }

    @OnItemClick(R.id.lvExit)
    void itemClickListView(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = null;
        InvestProductInfoDto bean = myCombineExitAdapter.getItem((int) id);
        // Any product type other than these three leaves intent null, so the tap does nothing.
        switch (bean.getProductType()) {
            case ProductType.WangDai://定期产品
                intent = new Intent(context, CreditProductExitActivity.class);
                break;
            case ProductType.BaoBao://货币产品
                intent = new Intent(context, MonetaryProductExitActivity.class);
                break;
            case ProductType.Current://活期产品
                intent = new Intent(context, CurrentProductExitActivity.class);
                break;
        }

        if (intent != null) {
            // The chosen item is passed under the key "ExitActivity".
            intent.putExtra("ExitActivity", bean);//退出产品页面
            startActivity(intent);
        }
    }

    @Override
    public void onAddProduct(InvestProductInfoDto obj) {

    }

    @Override
    public void onDeleteProduct(InvestProductInfoDto obj) {
        // A null argument is ignored, with no removal and no refresh.
        if (obj != null) {
            for (InvestProductInfoDto investProductInfoDto : myCombineCreditProductDtos) {
                // Matches by investProductId and removes only the first match; break leaves the
                // for-each loop right after the removal, so its iterator is never advanced over
                // the changed list.
                if (investProductInfoDto.getInvestProductId() == obj.getInvestProductId()) {
                    myCombineCreditProductDtos.remove(investProductInfoDto);
                    break;
                }
            }
            myCombineExitAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onExitProduct(InvestProductInfoDto obj) {

    }

    @Override
    public void onAdjustProduct(InvestProductInfoDto obj) {

    }

    @Override
    public void onDestroy() {
        // Mirrors the three adds in beforeInitView, so each list drops this activity before
        // teardown continues.
        CreditProductExitActivity.productOperations.remove(this);
        MonetaryProductExitActivity.productOperations.remove(this);
        CurrentProductExitActivity.productOperations.remove(this);
        super.onDestroy();
    }

    private void invalidateListView() {
        myCombineExitAdapter.notifyDataSetChanged();
        int height = ViewUtil.setListViewHeightBasedOnChildren1(lvExit);
        /**
         * 重新设置列表的高度
         */
        ViewGroup.LayoutParams params = lvExit.getLayoutParams();
        params.height = height;
        lvExit.setLayoutParams(params);

        lvExit.invalidate();
    }
}
