/*
 * Shows one lending platform taken from the "MarketFragment" intent extra: a header with logo,
 * name, tags, turnover and annual rate, a paged list of its credit products, and two line-chart
 * dialogs. The calls run in order: beforeInitView creates the backing list and loader, initView
 * creates the dialog and sets the layout, and setViewStatus wires the adapter, paging and button
 * before calling loadData. loadData sends the first product page request and a chart data request.
 * Responses return through updateUI, keyed by APIType. Product pages are appended to the list
 * behind the adapter, and chart points are reversed and scanned for extremes. The dialogs read
 * whatever chart list is held when they open.
 */
package com.weldato.xgassistant.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnItemClick;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.PlatformProductAdapter;
import com.weldato.xgassistant.base.BaseFragmentActivity;
import com.weldato.xgassistant.common.APIType;
import com.weldato.xgassistant.dto.request.ReqTipInfoDto;
import com.weldato.xgassistant.dto.response.CreditProductNewestSummeryDto;
import com.weldato.xgassistant.dto.response.PlatformChartDataDto;
import com.weldato.xgassistant.dto.response.SortModel;
import com.weldato.xgassistant.interfacecallback.ISelectedIndex;
import com.weldato.xgassistant.service.api.IDataLoader;
import com.weldato.xgassistant.service.http.DataLoader;
import com.weldato.xgassistant.ui.widget.CustomListViewRefresh;
import com.weldato.xgassistant.ui.widget.FlowLayout;
import com.weldato.xgassistant.ui.widget.MarketPlatformLineChart;
import com.weldato.xgassistant.ui.widget.RoundImageViewByXfermode;
import com.weldato.xgassistant.utils.DateUtil;
import com.weldato.xgassistant.utils.HttpUtil;
import com.weldato.xgassistant.utils.ListUtils;
import com.weldato.xgassistant.utils.Netroid;
import com.weldato.xgassistant.utils.NumberUtil;
import com.weldato.xgassistant.utils.Utils;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.codehaus.jackson.type.TypeReference;

/**
 * 网贷产品列表
 */
public class CreditRecordActivity extends BaseFragmentActivity implements IDataLoader, ISelectedIndex {
    public static final String TAG = CreditRecordActivity.class.getSimpleName();

    /**
     * Backing list shared with platformProductAdapter. Pages are appended to it in place, so the
     * adapter sees them after notifyDataSetChanged without being recreated.
     */
    private List<CreditProductNewestSummeryDto> creditProductNewestSummeryDtoList;
    /**
     * Null until the chart response arrives. Each chart response replaces it, and updateMinMaxData
     * then reverses it.
     */
    private List<PlatformChartDataDto> platformChartDataDtoList;

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvOperate)
    Button tvOperate;
    @Bind(R.id.ivCreditCompany)
    RoundImageViewByXfermode ivCreditCompany;
    @Bind(R.id.tvCreditCompanyName)
    TextView tvCreditCompanyName;
    @Bind(R.id.tvYesTurnover)
    TextView tvYesTurnover;
    @Bind(R.id.tvYesAnnualRevenueRate)
    TextView tvYesAnnualRevenueRate;
    @Bind(R.id.yesterday_deal_unit)
    TextView yesterdayDealUnit;
    @Bind(R.id.id_flowlayout)
    FlowLayout mFlowLayout;
    @Bind(R.id.ivNoproduct)
    ImageView ivNoproduct;
    @Bind(R.id.list)
    CustomListViewRefresh list;

    @Bind(R.id.lvFlow)
    LinearLayout lvFlow;
    @Bind(R.id.lvCreditCompanyName)
    LinearLayout lvCreditCompanyName;
    @Bind(R.id.ivShiChangTurnover)
    ImageView ivShiChangTurnover;
    @Bind(R.id.ivShiChangProfit)
    ImageView ivShiChangProfit;


    private PlatformProductAdapter platformProductAdapter;
    private DataLoader dataLoader;
    private SortModel sortModel;
    private ReqTipInfoDto tipDto;

    //shichang Tu

    private TextView dialogTime = null;
    private TextView dialogProfit = null;
    private TextView dialogProfitContent = null;
    private TextView dialogTitle = null;
    private TextView dialogUnit = null;

    /**
     * Static, so it is shared by all instances. It records which chart the latest dialog shows, so
     * onSelectedIndex can pick the matching format.
     */
    private static int CurrentType = 0;
    private int PageSize = 10;
    private final int SHICHANG_DIALOG_TURNOVER = 1;
    private final int SHICHANG_DIALOG_PROFIT = 2;

    /**
     * Running extremes that start at 0 and are never reset. For example, turnovers 5 and 8 leave
     * minTurnover at 0 and maxTurnover at 8.
     */
    private double maxTurnover = 0;
    private double minTurnover = 0;
    private double maxRate = 0;
    private double minRate = 0;
    /**
     * Created once in initView and reused by both chart dialogs.
     */
    private AlertDialog dialog = null;

    @Override
    public void beforeInitView() {
        super.beforeInitView();
        creditProductNewestSummeryDtoList = new ArrayList<CreditProductNewestSummeryDto>();
        // May be null. Later uses either check it or fall back to platform id 0.
        sortModel = getIntent().getParcelableExtra("MarketFragment");
        // The activity is both the context and the IDataLoader callback, so responses come back to
        // updateUI.
        dataLoader = new DataLoader(this, this);
    }

    @Override
    public void initView() {
        super.initView();
        dialog = new AlertDialog.Builder(this).create();
        setContentView(R.layout.activity_credit_record);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ZhugeSDK.getInstance().track(context, "3.2.2P网贷产品列表页");
    }

    @Override
    public void setViewStatus() {
        super.setViewStatus();
        tvTitle.setText(this.getResources().getString(R.string.credit_record));
        platformProductAdapter = new PlatformProductAdapter(context, creditProductNewestSummeryDtoList);
        list.setAdapter(platformProductAdapter);
        // Starts at page 1 to match loadData's first request. The first load-more therefore asks
        // for page 2.
        tipDto = new ReqTipInfoDto(1, PageSize);

        // Pull-to-refresh is off and only load-more paging is enabled.
        list.setCanRefresh(false);
        list.setCanLoadMore(true);
        list.setOnLoadListener(new CustomListViewRefresh.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                tipDto.setPageIndex(tipDto.getPageIndex() + 1);
                tipDto.setPageSize(PageSize);
                HashMap<String, String> map = new HashMap<String, String>();

                map.put("pageSize", String.valueOf(tipDto.getPageSize()));
                map.put("pageIndex", String.valueOf(tipDto.getPageIndex()));
                // The platform id appears in both the address and the path string, and the map
                // repeats the paging values. The reply arrives as QueryNewestCreditProduct and is
                // appended to the list.
                dataLoader.processStringRequst(
                        HttpUtil.getCreditProductNewestSummeryAddress((sortModel != null ? sortModel.getPlatformID() : 0), tipDto.getPageSize(), tipDto.getPageIndex()), APIType.QueryNewestCreditProduct, true,
                        "/" + 0 + "/platform/" + (sortModel != null ? sortModel.getPlatformID() : 0) + "/credit/product", map);
            }
        });
        tvOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CreditDetailActivity.class);
                // The extras fall back to 0 and null when there is no platform.
                intent.putExtra("platformID", (sortModel != null ? sortModel.getPlatformID() : 0));
                intent.putExtra("Tag", (sortModel != null ? sortModel.getTags() : null));
                startActivity(intent);
            }
        });
        // Runs last, after the adapter and listeners are set up.
        loadData();
    }

    private void loadData() {   //加载数据

        // Without a platform, no requests are made and the header and list stay empty.
        if (sortModel != null) {
            Netroid.getInstance(context).displayImage(sortModel.getLogoUrl(), ivCreditCompany);
            tvCreditCompanyName.setText(sortModel.getPlatformName());
            // Tags are comma separated, and each piece becomes one chip inflated from R.layout.tv.
            // For example, "a,b" adds two chips. The name row uses bottom gravity while tags show
            // and vertical centering otherwise.
            if (sortModel.getTags() != null) {
                lvCreditCompanyName.setGravity(Gravity.BOTTOM);
                lvFlow.setVisibility(View.VISIBLE);
                String[] s = sortModel.getTags().split(",");
                LayoutInflater mInflater = LayoutInflater.from(this);
                for (String value : s) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.tv, mFlowLayout, false);
                    tv.setText(value);
                    mFlowLayout.addView(tv);
                }
            } else {
                lvCreditCompanyName.setGravity(Gravity.CENTER_VERTICAL);
                lvFlow.setVisibility(View.GONE);
            }
            // The value text and the unit label are derived separately from the same raw turnover.
            tvYesTurnover.setText(NumberUtil.doubleToDecimalStringWithTwoDigits_NoThousandChar(Utils.jineConvert(sortModel.getTurnover())));
            Utils.jineUnitDisplay(sortModel.getTurnover(), yesterdayDealUnit);
            tvYesAnnualRevenueRate.setText(NumberUtil.doubleToDecimalStringWithTwoDigits_NoThousandChar(NumberUtil.rateConvert(sortModel.getAvgAnnualRevenueRate())));
            HashMap<String, String> map1 = new HashMap<String, String>();
            map1.put("pageSize", "10");
            map1.put("pageIndex", "1");
            // The first page is fixed at size 10 and index 1, matching PageSize and tipDto's
            // starting index.
            dataLoader.processStringRequst(
                    HttpUtil.getCreditProductNewestSummeryAddress((sortModel != null ? sortModel.getPlatformID() : 0), 10, 1),
                    APIType.QueryNewestCreditProduct, true, "/" + 0 + "/platform/" + (sortModel != null ? sortModel.getPlatformID() : 0) + "/credit/product", map1);

            HashMap<String, String> map = new HashMap<String, String>();
            map.put("count", "7");
            dataLoader.processStringRequst(
                    HttpUtil.getPlatformChatDataAddress((sortModel != null ? sortModel.getPlatformID() : 0)), APIType.getPlatformChatData, true, "/" + 0 + "/platform/" + (sortModel != null ? sortModel.getPlatformID() : 0) + "/credit/settlement", map);
        }
    }

    /**
     * The product is looked up by the row id cast to int, not by position. The adapter's getItem
     * therefore has to accept that id as an index.
     */
    @OnItemClick(R.id.list)
    void itemClickListView(AdapterView<?> parent, final View view, int position, long id) {
        CreditProductNewestSummeryDto creditProductNewestSummeryDto = platformProductAdapter.getItem((int) id);
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("CreditRecordActivity", creditProductNewestSummeryDto);
        startActivity(intent);
    }

    @Override
    public void updateUI(String response, int type, boolean forceUpdate) throws Exception {
        switch (type) {
            case APIType.QueryNewestCreditProduct:
                // This local shadows the field, which is why the check below uses this. to reach
                // the accumulated list.
                List<CreditProductNewestSummeryDto> creditProductNewestSummeryDtoList = HttpUtil.JACKSON_MAPPER.readValue(response, new TypeReference<List<CreditProductNewestSummeryDto>>() {
                });
                updateData(creditProductNewestSummeryDtoList);
                // Visibility follows the accumulated list, so an empty later page keeps earlier
                // products visible. ivNoproduct shows only when nothing has loaded at all.
                if (this.creditProductNewestSummeryDtoList.size() > 0) {
                    list.setVisibility(View.VISIBLE);
                    ivNoproduct.setVisibility(View.GONE);
                } else {
                    list.setVisibility(View.GONE);
                    ivNoproduct.setVisibility(View.VISIBLE);
                }
                break;
            case APIType.getPlatformChatData:
                platformChartDataDtoList = HttpUtil.JACKSON_MAPPER.readValue(response, new TypeReference<List<PlatformChartDataDto>>() {
                });
                updateMinMaxData();
                break;
            default:
                break;
        }
    }


    /**
     * Reverses the chart list in place, so [c, b, a] becomes [a, b, c], then widens the four
     * extremes. With <=, an equal value just reassigns the same number.
     */
    private void updateMinMaxData() throws Exception {
        if (platformChartDataDtoList != null && platformChartDataDtoList.size() > 0) {
            List<PlatformChartDataDto> dataList = new ArrayList<PlatformChartDataDto>();
            // The list is copied in reverse, then cleared and refilled. This keeps the same list
            // object, which createLineChartDialog later passes to the chart.
            for (int i = platformChartDataDtoList.size() - 1; i >= 0; i--) {
                dataList.add(platformChartDataDtoList.get(i));
            }
            platformChartDataDtoList.clear();
            platformChartDataDtoList.addAll(dataList);
            for (PlatformChartDataDto platformChartDataDto : platformChartDataDtoList) {
                if (platformChartDataDto.getYesTurnover() > maxTurnover) {
                    maxTurnover = platformChartDataDto.getYesTurnover();
                }
                if (platformChartDataDto.getYesTurnover() <= minTurnover) {
                    minTurnover = platformChartDataDto.getYesTurnover();
                }
                if (platformChartDataDto.getYesAnnualRevenueRate() > maxRate) {
                    maxRate = platformChartDataDto.getYesAnnualRevenueRate();
                }
                if (platformChartDataDto.getYesAnnualRevenueRate() <= minRate) {
                    minRate = platformChartDataDto.getYesAnnualRevenueRate();
                }
            }

        }
    }

    /**
     * An empty page, as judged by ListUtils.isEmpty, ends loading through onLoadComplete.
     * Otherwise the page is appended, the adapter is notified, and onLoadMoreComplete is called.
     */
    private void updateData(List<CreditProductNewestSummeryDto> creditProductNewestSummeryDtoList) throws Exception {
        if (ListUtils.isEmpty(creditProductNewestSummeryDtoList)) {
            list.onLoadComplete();
        } else {
            this.creditProductNewestSummeryDtoList.addAll(creditProductNewestSummeryDtoList);
            platformProductAdapter.notifyDataSetChanged();
            list.onLoadMoreComplete();

        }
    }

    /**
     * Takes a View to fit a click-handler signature. Any exception from opening the dialog is
     * printed and swallowed.
     */
    public void ivShiChangTurnover(View view) {
        try {
            createLineChartDialog(SHICHANG_DIALOG_TURNOVER);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void ivShiChangProfit(View view) {
        try {
            createLineChartDialog(SHICHANG_DIALOG_PROFIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The order matters: the content is set, the dialog shown, and then the window content is
     * replaced and searched for views. The dialog label fields are rebound on every open, so
     * onSelectedIndex writes into the latest dialog.
     */
    public void createLineChartDialog(int type) throws Exception {
        CurrentType = type;
        dialog.setView(LayoutInflater.from(this).inflate(R.layout.layout_dialog_linechart, null));
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.layout_dialog_linechart);

        dialogTime = (TextView) window.findViewById(R.id.tvDialogTimeContent);
        dialogProfit = (TextView) window.findViewById(R.id.tvDialogProfit);
        dialogProfitContent = (TextView) window.findViewById(R.id.tvDialogProfitContent);
        dialogTitle = (TextView) window.findViewById(R.id.dialogLineChartTitle);
        dialogUnit = (TextView) window.findViewById(R.id.tvDialogProfitUnit);

        // The profit chart uses a "%" unit. The turnover chart starts with "万", which
        // onSelectedIndex later replaces with the unit returned by the number formatter.
        if (type == SHICHANG_DIALOG_PROFIT) {
            dialogProfit.setText(R.string.shichang_dialog_profit);
            dialogTitle.setText(R.string.shichang_dialog_title_profit);
            dialogUnit.setText("%");
        } else {
            dialogProfit.setText(R.string.shichang_dialog_turnout);
            dialogTitle.setText(R.string.shichang_dialog_title_turnout);
            dialogUnit.setText("万");
        }

        MarketPlatformLineChart marketPlatformLineChart = (MarketPlatformLineChart) window.findViewById(R.id.dialogLineChart);
        // Point selections on the chart call back into onSelectedIndex on this activity.
        marketPlatformLineChart.setSelectedIndexListener(this);


        // type tells the chart which series to draw from the same list.
        marketPlatformLineChart.updateData(platformChartDataDtoList, type);
        marketPlatformLineChart.postInvalidate();
    }

    @Override
    public void onSelectedIndex(int index) {
        try {
            // Indexes past the end of the list are ignored.
            if (index < platformChartDataDtoList.size()) {
                dialogTime.setText(DateUtil.stringYMDToNYR_1(platformChartDataDtoList.get(index).getSettlementDate()));
                if (CurrentType == SHICHANG_DIALOG_PROFIT) {
                    // The rate is multiplied by 100 before formatting. For example, 0.1234 is
                    // shown as 12.34 next to the "%" unit.
                    dialogProfitContent.setText(NumberUtil.stringToDecimalStringWithTwoDigits("" + (platformChartDataDtoList.get(index).getYesAnnualRevenueRate() * 100)));
                } else {
                    // Element 0 is the number text and element 1 its unit. The number is cut at
                    // the first dot, so "12.56" shows as 12. A dot at position 0 fails the > 0
                    // test and leaves the text whole.
                    String[] tmpProfit = NumberUtil.convertToDecimalStringWithTwoDigits_NoThousandChar("" + platformChartDataDtoList.get(index).getYesTurnover(), false);
                    dialogUnit.setText(tmpProfit[1]);
                    String content = "";
                    if (tmpProfit[0].indexOf(".") > 0) {
                        content = tmpProfit[0].substring(0, tmpProfit[0].indexOf("."));
                    } else
                        content = tmpProfit[0];
                    dialogProfitContent.setText(content);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
