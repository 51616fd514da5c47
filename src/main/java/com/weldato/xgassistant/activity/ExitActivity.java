/*
 * Shows the logged-in member's exited investment products in a list and opens a product-specific
 * exit screen when a row is tapped. setViewStatus registers the activity with the shared
 * productOperations lists of three exit screens, installs an adapter on an empty list and, when
 * logged in, requests the first page. The response comes back through updateUI, which fills the
 * adapter and switches between the list and a background image. Those screens can remove entries
 * through onDeleteProduct, and onDestroy unregisters from all three lists.
 */
package com.weldato.xgassistant.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnItemClick;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.MyCombineExitAdapter;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.APIType;
import com.weldato.xgassistant.common.type.ProductType;
import com.weldato.xgassistant.dto.response.InvestProductInfoDto;
import com.weldato.xgassistant.interfacecallback.IProductOperation;
import com.weldato.xgassistant.manager.XgLoginAccountManager;
import com.weldato.xgassistant.service.api.IDataLoader;
import com.weldato.xgassistant.service.http.DataLoader;
import com.weldato.xgassistant.utils.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.codehaus.jackson.type.TypeReference;

public class ExitActivity extends BaseActivity implements IDataLoader, IProductOperation {
    /**
     * Also serves as the Intent extra key under which the tapped product is passed on.
     */
    public static final String TAG = "ExitActivity";
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.ivExitbg)
    ImageView ivExitbg;
    @Bind(R.id.lvExit)
    ListView lvExit;
    private MyCombineExitAdapter myCombineExitAdapter;
    /**
     * Replaced by each parsed response in updateUI; onDeleteProduct removes entries from this
     * list.
     */
    private List<InvestProductInfoDto> myCombineCreditProductDtos;
    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_home_exit);
    }

    @Override
    public void setViewStatus() {
        super.setViewStatus();
        tvTitle.setText("退出产品");
        // These registrations pair with the removals in onDestroy; the lists are static, so
        // skipping those removals would keep the finished activity reachable from them.
        WangDaiExitActivity.productOperations.add(this);
        BaoBaoExitActivity.productOperations.add(this);
        CurrentProductExitActivity.productOperations.add(this);
        myCombineCreditProductDtos = new ArrayList<>();
        List<InvestProductInfoDto> myCombineProductSumList = new ArrayList<>();
        DataLoader dataLoader = new DataLoader(this, this);
        // Without a login no request is sent, so the list stays empty and updateUI never runs.
        if (XgLoginAccountManager.getInstance().isLogined()) {
            HashMap<String, String> map = new HashMap<String, String>();
            // The map asks for page 1 with up to 100 items, matching the arguments given to the
            // address builder.
            map.put("pageSize", "100");
            map.put("pageIndex", "1");

            dataLoader.processStringRequst(HttpUtil.getMemberExitInvestInfoListAddress(100, 1),
                    APIType.PostLoadMyExitCombineProduct, true, "/0/invest/status/exit", map);
        }
        // The adapter starts on an empty list so the view has an adapter before any response
        // arrives.
        myCombineExitAdapter = new MyCombineExitAdapter(context,myCombineProductSumList);
        lvExit.setAdapter(myCombineExitAdapter);
    }
    @OnItemClick(R.id.lvExit)
    void itemClickListView(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = null;
        // The row id, cast to int, is used as the adapter index.
        InvestProductInfoDto bean = myCombineExitAdapter.getItem((int) id);
        switch (bean.getProductType()) {
            case ProductType.WangDai:
                intent = new Intent(context, WangDaiExitActivity.class);
                break;
            case ProductType.BaoBao:
                intent = new Intent(context, BaoBaoExitActivity.class);
                break;
            case ProductType.Current:
                intent = new Intent(context, CurrentProductExitActivity.class);
                break;
            // Any other product type leaves intent null, so the tap does nothing.
            default:
                break;
        }
        if (intent != null) {
            intent.putExtra(ExitActivity.TAG, bean);
            startActivity(intent);
        }
    }

    @Override
    public void updateUI(String result, int type, boolean isReferesh) throws Exception {
        switch (type){
            case APIType.PostLoadMyExitCombineProduct:
                // A null parse result leaves the adapter and both views untouched.
                myCombineCreditProductDtos = HttpUtil.JACKSON_MAPPER.readValue(result, new TypeReference<List<InvestProductInfoDto>>() {});
                if (myCombineCreditProductDtos != null) {
                    // A refresh goes to the adapter's refresh; any other load goes to its add.
                    if (isReferesh) {
                        myCombineExitAdapter.refresh(myCombineCreditProductDtos);
                    } else {
                        myCombineExitAdapter.add(myCombineCreditProductDtos);
                    }
                    // A non-empty result hides the background image and shows the list; an empty
                    // one does the reverse, so zero items shows only the image.
                    if(myCombineCreditProductDtos.size()>0){
                        ivExitbg.setVisibility(View.GONE);
                        lvExit.setVisibility(View.VISIBLE);
                    }else{
                        lvExit.setVisibility(View.GONE);
                        ivExitbg.setVisibility(View.VISIBLE);

                    }
                }
                break;
        }
    }

    @Override
    public void onAddProduct(InvestProductInfoDto obj) {

    }

    @Override
    public void onDeleteProduct(InvestProductInfoDto obj) {
        // Matches by investProductId and removes only the first match, then breaks at once so the
        // for-each does not continue over a list it has just changed.
        if (obj!=null) {
            for (InvestProductInfoDto investProductInfoDto :
                    myCombineCreditProductDtos) {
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
    protected void onDestroy() {
        // Unregisters from the same three lists joined in setViewStatus, before the base teardown
        // runs.
        WangDaiExitActivity.productOperations.remove(this);
        BaoBaoExitActivity.productOperations.remove(this);
        CurrentProductExitActivity.productOperations.remove(this);
        super.onDestroy();
    }
}
