/*
 * Shows the signed-in user's portfolio summary and held products, and switches to a signed-out
 * panel otherwise. When views are set up or an IsLoginEvent arrives while signed in, it fires
 * requests through appAction for the header figures, the holding list and the monitored platforms.
 * Their callbacks fill the header through updateMemberInvestInfo and fill the list shared with
 * myCombineHoldAdapter. Product screens call back through IProductOperation to add, replace or
 * remove entries, and every list change ends in invalidateListView. A SignOutEvent clears the list
 * and resets the header, and the menu button notifies every handler in the static iOpenMenus list.
 */
package com.weldato.xgassistant.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnItemClick;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.activity.account.LoginActivity;
import com.weldato.xgassistant.activity.home.AssetActivity;
import com.weldato.xgassistant.activity.home.CreditProductHoldActivity;
import com.weldato.xgassistant.activity.home.CurrentProductHoldActivity;
import com.weldato.xgassistant.activity.home.EditCreditProductActivity;
import com.weldato.xgassistant.activity.home.ExitActivity;
import com.weldato.xgassistant.activity.home.InBoxActivity;
import com.weldato.xgassistant.activity.home.MonetaryProductHoldActivity;
import com.weldato.xgassistant.activity.home.NewCreditProductActivity;
import com.weldato.xgassistant.activity.home.NewCurrentProductActivity;
import com.weldato.xgassistant.activity.home.NewCustomizeCurrentProductActivity;
import com.weldato.xgassistant.activity.home.NewMonetaryProductActivity;
import com.weldato.xgassistant.activity.home.NewProductActivity;
import com.weldato.xgassistant.adapter.MyCombineHoldAdapter;
import com.weldato.xgassistant.api.ApiResponse;
import com.weldato.xgassistant.base.BaseFragment;
import com.weldato.xgassistant.common.XgProductChoseConfigPreferences;
import com.weldato.xgassistant.common.eventbus.IsLoginEvent;
import com.weldato.xgassistant.common.eventbus.SignOutEvent;
import com.weldato.xgassistant.common.type.ProductType;
import com.weldato.xgassistant.common.type.ResponseMessageType;
import com.weldato.xgassistant.common.util.GsonUtil;
import com.weldato.xgassistant.common.util.NumberUtil;
import com.weldato.xgassistant.core.ActionCallbackListener;
import com.weldato.xgassistant.interfacecallback.IOpenMenu;
import com.weldato.xgassistant.interfacecallback.IProductOperation;
import com.weldato.xgassistant.manager.XgLoginAccountManager;
import com.weldato.xgassistant.model.request.ProductChoseConfigerDto;
import com.weldato.xgassistant.model.response.InvestProductInfoDto;
import com.weldato.xgassistant.model.response.MemberInvestInfo;
import com.weldato.xgassistant.model.response.MonitorPlatformDto;
import com.weldato.xgassistant.model.response.RecoverStatusIsUnconfirmedDto;
import com.weldato.xgassistant.ui.badgeview.BGABadgeImageView;
import com.weldato.xgassistant.ui.breath.BreathButton;
import com.weldato.xgassistant.ui.widget.LoadingLayout;
import com.weldato.xgassistant.ui.widget.MagicTextView;
import com.weldato.xgassistant.utils.ViewUtil;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements IProductOperation,SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    public final static String TAG = "HomeFragment";
    @Bind(R.id.tvTotalAssets)
    MagicTextView tvTotalAssets;
    @Bind(R.id.tvTotalAssetsUnit)
    TextView tvTotalAssetsUnit;
    @Bind(R.id.ivAsset)
    BreathButton ivAsset;
    @Bind(R.id.tvAnnualEarnings)
    MagicTextView tvAnnualEarnings;
    @Bind(R.id.tvDailyEarnings)
    MagicTextView tvDailyEarnings;
    @Bind(R.id.tvDailyEarningsUnit)
    TextView tvDailyEarningsUnit;
    @Bind(R.id.ivInbox)
    BGABadgeImageView ivInbox;
    @Bind(R.id.btnNote)
    Button btnNote;
    @Bind(R.id.tvExit)
    TextView tvExit;
    @Bind(R.id.lvHold)
    ListView lvHold;
    @Bind(R.id.lvHomeLogin)
    LinearLayout lvHomeLogin;
    @Bind(R.id.lvHomeNotLogin)
    LinearLayout lvHomeNotLogin;
    @Bind(R.id.srl)
    SwipeRefreshLayout srl;
    @Bind(R.id.loading_layout)
    LoadingLayout loading_layout;
    @Bind(R.id.ivOpenMenu)
    ImageButton ivOpenMenu;
    /**
     * Backing data for lvHold, shared by reference with myCombineHoldAdapter; added holdings are
     * inserted at index 0 so they appear first.
     */
    private List<InvestProductInfoDto> myCombineCreditProductDtos;
    private MyCombineHoldAdapter myCombineHoldAdapter;
    /**
     * Static and shared by all instances; onClick on ivOpenMenu calls openMenu on each entry in
     * insertion order.
     */
    public static List<IOpenMenu> iOpenMenus = new ArrayList<>();

    public HomeFragment() {
    }

    /**
     * The Fragment构造器
     */
    public static HomeFragment instantiation(int result) {
        // The value is stored under the key "position" in the arguments bundle, which Android
        // keeps when it re-creates the fragment, rather than in a constructor parameter.
        HomeFragment frag = new HomeFragment();
        Bundle args = new Bundle();
        args.putInt("position", result);
        frag.setArguments(args);
        return frag;
    }

    /**
     * The backing list is created here, before the adapter, because the adapter is built over this
     * same list instance. Later add, set and remove calls on myCombineCreditProductDtos change
     * what the adapter shows once invalidateListView runs. The fragment is added to each
     * activity's static productOperations list on every onCreate, and onDestroy removes it again.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus delivers IsLoginEvent and SignOutEvent to the onEventMainThread methods on the
        // main thread, so they may touch views; onDestroy unregisters to balance this call.
        EventBus.getDefault().register(this);
        myCombineCreditProductDtos = new ArrayList<>();
        CreditProductHoldActivity.productOperations.add(this);
        MonetaryProductHoldActivity.productOperations.add(this);
        NewMonetaryProductActivity.productOperations.add(this);
        NewCreditProductActivity.productOperations.add(this);
        EditCreditProductActivity.productOperations.add(this);

        NewCurrentProductActivity.productOperations.add(this);
        NewCustomizeCurrentProductActivity.productOperations.add(this);

        CurrentProductHoldActivity.productOperations.add(this);
        myCombineHoldAdapter = new MyCombineHoldAdapter(context, myCombineCreditProductDtos);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The unconfirmed count is fetched again on every resume, so the inbox badge is refreshed
        // each time the fragment returns to the foreground; signed-out users make no request.
        if (XgLoginAccountManager.getInstance().isLogined()) {
            countRecoverStatusIsUnconfirmed();
        }
    }




    @Override
    public int getLayout() {
        return R.layout.fragment_main_home;
    }

    @Override
    public void getAndSetViews() {
        super.getAndSetViews();
        ivAsset.setOnClickListener(this);
        btnNote.setOnClickListener(this);
        tvExit.setOnClickListener(this);
        ivInbox.setOnClickListener(this);
        ivOpenMenu.setOnClickListener(this);
        srl.setOnRefreshListener(this);
        // The same color is passed four times, so the refresh spinner shows a single color
        // throughout.
        srl.setColorSchemeResources(R.color.COLOR_MC1,
                R.color.COLOR_MC1,
                R.color.COLOR_MC1,
                R.color.COLOR_MC1);
        // The adapter is attached before any request starts, so every callback that calls
        // invalidateListView works on a list that is already shown.
        lvHold.setAdapter(myCombineHoldAdapter);
        if (XgLoginAccountManager.getInstance().isLogined()) {
            lvHomeNotLogin.setVisibility(View.GONE);
            lvHomeLogin.setVisibility(View.VISIBLE);
            // The loading state stays until the getMemberHoldingInvestInfoList callback switches
            // it to content or empty; the other three requests never change it.
            loading_layout.showLoading();
            getMemberInvestInfo();
            getMemberHoldingInvestInfoList();
            countRecoverStatusIsUnconfirmed();
            getMonitorPlatform();
        } else {
            lvHomeNotLogin.setVisibility(View.VISIBLE);
            lvHomeLogin.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        if (XgLoginAccountManager.getInstance().isLogined()) {
            getMemberInvestInfo();
            // The refresh variant replaces the list instead of appending to it, and it stops the
            // srl spinner in both of its callbacks.
            refreshMemberHoldingInvestInfoList();
            getMonitorPlatform();
        } else {
            // Signed out, nothing is requested, so the spinner started by the swipe is stopped
            // here; otherwise it would keep spinning.
            srl.setRefreshing(false);
        }

    }

    public void onEventMainThread(IsLoginEvent isLoginEvent) {
        // Only a true value acts. It shows the signed-in panel and fetches the header, holdings
        // and platforms, but it neither calls showLoading nor fetches the inbox count, which
        // onResume requests.
        if (isLoginEvent.isLoginEvent()) {

            lvHomeLogin.setVisibility(View.VISIBLE);
            lvHomeNotLogin.setVisibility(View.GONE);
            getMemberInvestInfo();
            getMemberHoldingInvestInfoList();
            getMonitorPlatform();

        }
    }

    /**
     * Clears the local list and resets the header text to "0.00". The adapter is notified and
     * the list height is recalculated here.
     */
    public void onEventMainThread(SignOutEvent signOutEvent) {
        // The header is reset with setText instead of setValue, and the badge is hidden, so no
        // figures from the previous account stay on screen.
        if (signOutEvent.isSignOut()) {
            myCombineCreditProductDtos.clear();
            invalidateListView();
            ivInbox.hiddenBadge();
            tvTotalAssets.setText("0.00");
            tvAnnualEarnings.setText("0.00");
            tvDailyEarnings.setText("0.00");
            lvHomeNotLogin.setVisibility(View.VISIBLE);
            lvHomeLogin.setVisibility(View.GONE);

        }
    }
    /**
     * 初始化平台监测数据
     */
    private void getMonitorPlatform() {
        this.appAction.getMonitorPlatform(true, new ActionCallbackListener<ApiResponse<List<MonitorPlatformDto>>>() {
            @Override
            public void onSuccess(ApiResponse<List<MonitorPlatformDto>> data) throws Exception {
                // The raw list is cached as JSON under "monitorPlatformList", then only the
                // platform ids are saved as the product choice config; for platforms with ids 3
                // and 7 the saved list is [3, 7], in response order.
                xgApplication.getACache().put("monitorPlatformList", GsonUtil.getInstance().toJson(data.getObj()));
                List<Integer> platformIdList = new ArrayList<Integer>();
                for (MonitorPlatformDto temp : data.getObj()) {
                    platformIdList.add(temp.getPlatformId());
                }
                ProductChoseConfigerDto productChoseConfigerDto = new ProductChoseConfigerDto();
                productChoseConfigerDto.setPlatformIdList(platformIdList);
                XgProductChoseConfigPreferences.getInstance().saveProductChoseConfig(productChoseConfigerDto);
            }

            @Override
            public void onFailure(int errorCode) {
                // A failure only shows the error; neither the cache nor the saved config changes.
                ResponseMessageType.showError(context, errorCode);
            }
        });
    }

    /**
     * 获取在投产品
     */
    private void getMemberHoldingInvestInfoList() {
        this.appAction.getMemberHoldingInvestInfoList(true, new ActionCallbackListener<ApiResponse<List<InvestProductInfoDto>>>() {
            @Override
            public void onSuccess(ApiResponse<List<InvestProductInfoDto>> data) throws Exception {
                if (data.getObj() != null){
                    // The response is appended to the same list instance the adapter holds. A null
                    // obj leaves the loading state as it was.
                    myCombineCreditProductDtos.addAll(data.getObj());
                    if (data.getObj().size() > 0) {
                        loading_layout.showContent();
                        invalidateListView();
                    } else {
                        // An empty but non-null list shows the empty state without invalidating
                        // the list view.
                        loading_layout.showEmpty();
                    }
                }
            }
            @Override
            public void onFailure(int errorCode) {
                // On failure the loading state becomes empty, so the loading indicator does not
                // stay up.
                loading_layout.showEmpty();
                ResponseMessageType.showError(context, errorCode);
            }
        });
    }

    private void refreshMemberHoldingInvestInfoList() {
        this.appAction.getMemberHoldingInvestInfoList(true, new ActionCallbackListener<ApiResponse<List<InvestProductInfoDto>>>() {
            @Override
            public void onSuccess(ApiResponse<List<InvestProductInfoDto>> data) throws Exception {
                if (data.getObj() != null){
                    // The field now points at the response list itself, and the same reference
                    // goes to adapter.refresh, so later add, set and remove calls act on this new
                    // list.
                    myCombineCreditProductDtos = data.getObj();
                    myCombineHoldAdapter.refresh(myCombineCreditProductDtos);
                    if (data.getObj().size() > 0) {
                        loading_layout.showContent();
                        invalidateListView();
                    } else {
                        loading_layout.showEmpty();
                    }
                }
                // Runs after the null check, so the spinner stops even when obj is null.
                srl.setRefreshing(false);
            }
            @Override
            public void onFailure(int errorCode) {
                srl.setRefreshing(false);
                ResponseMessageType.showError(context, errorCode);
            }
        });
    }

    private void getMemberInvestInfo() {
        this.appAction.getMemberInvestInfo(true, new ActionCallbackListener<ApiResponse<MemberInvestInfo>>() {
            @Override
            public void onSuccess(ApiResponse<MemberInvestInfo> data) throws Exception {
                // updateMemberInvestInfo ignores a null obj, which leaves the header unchanged.
                updateMemberInvestInfo(data.getObj());
            }
            @Override
            public void onFailure(int errorCode) {
                ResponseMessageType.showError(context, errorCode);
            }
        });
    }

    private void countRecoverStatusIsUnconfirmed() {
        this.appAction.countRecoverStatusIsUnconfirmed(true, new ActionCallbackListener<ApiResponse<RecoverStatusIsUnconfirmedDto>>() {
            @Override
            public void onSuccess(ApiResponse<RecoverStatusIsUnconfirmedDto> data) throws Exception {
                // A count from 1 to 99 shows as digits, anything above 99 shows as "99+", and 0 or
                // less hides the badge; for example 42 shows "42" and 150 shows "99+".
                if (data.getObj().getCount() > 0 && data.getObj().getCount() <= 99) {
                    ivInbox.showTextBadge(String.valueOf(data.getObj().getCount()));
                } else if (data.getObj().getCount() > 99) {
                    ivInbox.showTextBadge("99+");
                } else {
                    ivInbox.hiddenBadge();
                }
            }

            @Override
            public void onFailure(int errorCode) {
                ResponseMessageType.showError(context, errorCode);
            }
        });
    }

    /**
     * 更新页头数据
     */
    private void updateMemberInvestInfo(MemberInvestInfo investInfo) throws Exception {
        if (investInfo != null) {
            // Total assets always carry the plain unit; only yesterday's profit is rescaled below.
            tvTotalAssets.setValue(investInfo.getRemainHoldingInvestment());
            tvTotalAssetsUnit.setText("元");
            // A BigDecimal makes the threshold comparisons and divisions exact; each division
            // keeps two decimals with ROUND_HALF_UP.
            BigDecimal yesterdayProfit = new BigDecimal(investInfo.getYesterdayProfit());
            // The scale comes from the largest threshold reached: 250000000 becomes 2.50 with
            // "亿元", 123456 becomes 12.35 with "万元", and 9999 stays 9999 with "元".
            if (yesterdayProfit.compareTo(new BigDecimal(100000000)) >= 0) {
                yesterdayProfit = yesterdayProfit.divide(new BigDecimal(100000000), 2, BigDecimal.ROUND_HALF_UP);
                // The rounded BigDecimal goes back to a double through its string form, so 2.50
                // reaches setValue as 2.5.
                tvDailyEarnings.setValue(Double.valueOf(yesterdayProfit.toString()));
                tvDailyEarningsUnit.setText("亿元");
            } else if (yesterdayProfit.compareTo(new BigDecimal(10000)) >= 0) {
                yesterdayProfit = yesterdayProfit.divide(new BigDecimal(10000), 2, BigDecimal.ROUND_HALF_UP);
                tvDailyEarnings.setValue(Double.valueOf(yesterdayProfit.toString()));
                tvDailyEarningsUnit.setText("万元");
            } else {
                tvDailyEarnings.setValue(Double.valueOf(yesterdayProfit.toString()));
                tvDailyEarningsUnit.setText("元");
            }
            // The annual rate goes through NumberUtil.rateConvert before display; its scaling is
            // defined there.
            tvAnnualEarnings.setValue(NumberUtil.rateConvert(investInfo.getAnnualRevenueRate()));
        }
    }

    @Override
    public void onClick(View v) {
        // intent stays null for the menu button and for any unmatched id, so the final check
        // starts an activity only in the four navigation cases.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.ivOpenMenu:
                // Each handler is called inside its own try, so an exception from one is swallowed
                // and the rest still run.
                for (IOpenMenu handler : iOpenMenus) {
                    try {
                        handler.openMenu();
                    } catch (Exception e) {
                    }
                }
                break;
            case R.id.ivAsset:
                // Each navigation case sends a signed-out user to LoginActivity instead of its own
                // screen.
                if (!XgLoginAccountManager.getInstance().isLogined()) {
                    intent = new Intent(context, LoginActivity.class);
                } else {
                    intent = new Intent(context, AssetActivity.class);
                }
                break;
            case R.id.ivInbox:
                if (!XgLoginAccountManager.getInstance().isLogined()) {
                    intent = new Intent(context, LoginActivity.class);
                } else {
                    intent = new Intent(context, InBoxActivity.class);
                }
                break;
            case R.id.btnNote:
                if (!XgLoginAccountManager.getInstance().isLogined()) {
                    intent = new Intent(context, LoginActivity.class);
                } else {
                    intent = new Intent(context, NewProductActivity.class);
                }
                break;
            case R.id.tvExit:
                if (!XgLoginAccountManager.getInstance().isLogined()) {
                    intent = new Intent(context, LoginActivity.class);
                } else {
                    intent = new Intent(context, ExitActivity.class);
                }
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @OnItemClick(R.id.lvHold)
    void itemClickHoldResult(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = null;
        // position comes straight from the ListView, so it indexes the adapter's current items.
        InvestProductInfoDto bean = myCombineHoldAdapter.getItem(position);
        // Only the three listed product types open a detail screen; any other type leaves intent
        // null, and the click does nothing.
        switch (bean.getProductType()) {
            case ProductType.WangDai:
                intent = new Intent(context, CreditProductHoldActivity.class);
                break;
            case ProductType.BaoBao:
                intent = new Intent(context, MonetaryProductHoldActivity.class);
                break;
            case ProductType.Current:
                intent = new Intent(context, CurrentProductHoldActivity.class);
                break;
        }
        if (intent != null) {
            // The whole item is passed as an extra under the key "HomeFragment".
            intent.putExtra("HomeFragment", bean);
            startActivity(intent);
        }
    }

    @Override
    public void onAddProduct(InvestProductInfoDto obj) {
        // Content is shown first, so a list that was in the empty state becomes visible once a
        // product is added; the header figures are fetched again whatever the status.
        loading_layout.showContent();
        getMemberInvestInfo();
        // Only HOLDING or WAITING products join the list, at index 0 so the newest comes first; a
        // non-null obj must have a non-null status.
        if (obj != null && (obj.getStatus().equals("HOLDING") || obj.getStatus().equals("WAITING"))) {
            myCombineCreditProductDtos.add(0,obj);
            invalidateListView();
        }
    }

    @Override
    public void onDeleteProduct(InvestProductInfoDto obj) {
        getMemberInvestInfo();
        if (obj != null) {
            // Matching is by investProductId. The loop breaks right after the removal because
            // continuing a for-each over a list it just changed can throw
            // ConcurrentModificationException. With no match the list is unchanged, but
            // invalidateListView still runs.
            for (InvestProductInfoDto investProductInfoDto : myCombineCreditProductDtos) {
                if (investProductInfoDto.getInvestProductId() == obj.getInvestProductId()) {
                    myCombineCreditProductDtos.remove(investProductInfoDto);
                    break;
                }
            }
            invalidateListView();
        }
    }

    @Override
    public void onExitProduct(InvestProductInfoDto obj) {
        getMemberInvestInfo();
        if (obj != null) {
            // Handled exactly like a deletion: the entry matching by investProductId is removed
            // and the header figures are fetched again.
            for (InvestProductInfoDto investProductInfoDto : myCombineCreditProductDtos) {
                if (investProductInfoDto.getInvestProductId() == obj.getInvestProductId()) {
                    myCombineCreditProductDtos.remove(investProductInfoDto);
                    break;
                }
            }
            invalidateListView();
        }
    }

    @Override
    public void onAdjustProduct(InvestProductInfoDto obj) {
        getMemberInvestInfo();
        // A product still HOLDING or WAITING replaces its entry at the same index, so its place in
        // the list is kept; i counts the entries passed before the match.
        if (obj != null && (obj.getStatus().equals("HOLDING") || obj.getStatus().equals("WAITING"))) {
            int i = 0;
            for (InvestProductInfoDto investProductInfoDto : myCombineCreditProductDtos) {
                if (investProductInfoDto.getInvestProductId() == obj.getInvestProductId()) {
                    // set leaves the list's size unchanged, so it is allowed inside the for-each,
                    // and break ends the search at the first match; with no match nothing is
                    // replaced.
                    myCombineCreditProductDtos.set(i, obj);
                    break;
                } else {
                    i++;
                }
            }
            invalidateListView();
        }else if (obj != null) {
            for (InvestProductInfoDto investProductInfoDto : myCombineCreditProductDtos) {
                if (investProductInfoDto.getInvestProductId() == obj.getInvestProductId()) {
                    myCombineCreditProductDtos.remove(investProductInfoDto);
                    break;
                }
            }
            invalidateListView();
        }
    }

    private void invalidateListView() {
        // The adapter is notified first. Then the ListView height is set to the value ViewUtil
        // computes from its children, applied through the layout params, and followed by a redraw.
        myCombineHoldAdapter.notifyDataSetChanged();
        int height = ViewUtil.setListViewHeightBasedOnChildren1(lvHold);
        ViewGroup.LayoutParams params = lvHold.getLayoutParams();
        params.height = height;
        lvHold.setLayoutParams(params);
        lvHold.invalidate();
    }

    @Override
    public void onDestroy() {
        // Each removal mirrors an add in onCreate; without them the static lists and EventBus
        // would keep references to this destroyed fragment and keep calling it.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        CreditProductHoldActivity.productOperations.remove(this);
        MonetaryProductHoldActivity.productOperations.remove(this);
        NewMonetaryProductActivity.productOperations.remove(this);
        NewCreditProductActivity.productOperations.remove(this);
        EditCreditProductActivity.productOperations.remove(this);
        NewCurrentProductActivity.productOperations.remove(this);
        NewCustomizeCurrentProductActivity.productOperations.remove(this);
        CurrentProductHoldActivity.productOperations.remove(this);
    }
}
