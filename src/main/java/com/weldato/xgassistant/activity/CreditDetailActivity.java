/*
 * Shows a detail page for one lending platform, identified by the "platformID" and "Tag" extras of
 * the starting intent. beforeInitView reads the extras and builds the loader and rating adapter.
 * initView sets the layout. setViewStatus needs both steps done first: it fills the flow layout
 * with comma-separated tags, wires the website row and fires one request tagged APIType.Record.
 * DataLoader calls back into updateUI with the JSON. That method parses it, fills the platform
 * fields through updateData, refreshes the rating list, resizes the ListView and toggles the
 * no-rating image. The url field is what links the website click to the loaded data.
 */
package com.weldato.xgassistant.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.PlatformRatingInfoAdapter;
import com.weldato.xgassistant.base.BaseFragmentActivity;
import com.weldato.xgassistant.common.APIType;
import com.weldato.xgassistant.dto.response.PdtInvestPlatform;
import com.weldato.xgassistant.dto.response.PlatformInfoAndRatingInfoDto;
import com.weldato.xgassistant.dto.response.PlatformRatingInfoVO;
import com.weldato.xgassistant.service.api.IDataLoader;
import com.weldato.xgassistant.service.http.DataLoader;
import com.weldato.xgassistant.ui.widget.FlowLayout;
import com.weldato.xgassistant.ui.widget.RoundImageViewByXfermode;
import com.weldato.xgassistant.utils.DateUtil;
import com.weldato.xgassistant.utils.HttpUtil;
import com.weldato.xgassistant.utils.Netroid;
import com.weldato.xgassistant.utils.NumberUtil;
import com.weldato.xgassistant.utils.Utils;
import com.weldato.xgassistant.utils.ViewUtil;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CreditDetailActivity extends BaseFragmentActivity implements IDataLoader {

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.ivCreditCompany)
    RoundImageViewByXfermode ivCreditCompany;
    @Bind(R.id.tvCreditCompanyName)
    TextView tvCreditCompanyName;
    @Bind(R.id.manageAreaTextView)
    TextView manageAreaTextView;
    @Bind(R.id.onlineTimeTextView)
    TextView onlineTimeTextView;
    @Bind(R.id.onlineLongTextView)
    TextView onlineLongTextView;
    @Bind(R.id.corporateRepresentativeTextView)
    TextView corporateRepresentativeTextView;
    @Bind(R.id.customerHotlineTextView)
    TextView customerHotlineTextView;
    @Bind(R.id.companyAddressTextView)
    TextView companyAddressTextView;
    @Bind(R.id.rechargeCostTextView)
    TextView rechargeCostTextView;
    @Bind(R.id.vipCostTextView)
    TextView vipCostTextView;
    @Bind(R.id.incarnateCostTextView)
    TextView incarnateCostTextView;
    @Bind(R.id.tvRegisteredCapitalDisplay)
    TextView tvRegisteredCapitalDisplay;
    @Bind(R.id.lvWebSite)
    LinearLayout lvWebSite;
    @Bind(R.id.id_flowlayout)
    FlowLayout mFlowLayout;
    @Bind(R.id.tvBackgroundDescription)
    TextView tvBackgroundDescription;
    @Bind(R.id.lvRate)
    ListView lvRate;
    @Bind(R.id.ivNoRate)
    ImageView ivNoRate;

    /**
     * Raw comma-separated label string from the intent. It may be null, which setViewStatus
     * absorbs.
     */
    private String Tag;
    private int platformID;
    private DataLoader dataLoader;
    private List<PlatformRatingInfoVO> ratingInfoVOList;
    private PlatformRatingInfoAdapter platformRatingInfoAdapter;
    /**
     * Website address set by updateData. It stays null until a Record response has been handled,
     * so an earlier tap on the website row passes a null "Website" extra.
     */
    private String url;

    @Override
    public void beforeInitView() {
        super.beforeInitView();
        ratingInfoVOList = new ArrayList<>();
        // getExtras() is dereferenced directly, so starting this activity without any extras fails
        // here with a NullPointerException.
        Tag = this.getIntent().getExtras().getString("Tag");
        platformID = this.getIntent().getExtras().getInt("platformID");
        dataLoader = new DataLoader(this, this);
        // The adapter is built around this empty list. Rows appear only after updateUI calls
        // refresh.
        platformRatingInfoAdapter = new PlatformRatingInfoAdapter(context, ratingInfoVOList);
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_credit_detail);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs an analytics event each time the page returns to the foreground, not just on first
        // creation.
        ZhugeSDK.getInstance().track(context, "3.2.1P网贷档案页");
    }

    @Override
    public void setViewStatus() {
        super.setViewStatus();
        tvTitle.setText(getResources().getString(R.string.credit_record));
        lvRate.setAdapter(platformRatingInfoAdapter);
        try {
            // Splits the tags into labels: "a,b" gives two labels and "" gives one empty label. A
            // null Tag throws here, and the catch leaves the flow layout empty without stopping
            // the rest of setViewStatus.
            String[] labels = Tag.split(",");
            LayoutInflater mInflater = LayoutInflater.from(this);
            TextView tv;
            for (String label : labels) {
                // Inflating with the flow layout as parent but attach=false applies its layout
                // params. The explicit addView then attaches each label in order.
                tv = (TextView) mInflater.inflate(R.layout.tv, mFlowLayout, false);
                tv.setText(label);
                mFlowLayout.addView(tv);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        lvWebSite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // url is read when the click happens, not when the listener is created, so the
                // listener picks up the value that updateData set later.
                Intent webIntent = new Intent(context, WebViewActivity.class);
                webIntent.putExtra("Website", url);
                webIntent.putExtra("title", "官方网站");
                startActivity(webIntent);
            }
        });

        // The APIType.Record flag passed here is what routes the response to the matching case in
        // updateUI. platformID appears both in the address helper and in the path string.
        dataLoader.processStringRequst(HttpUtil.getPlatformRecordAddress(platformID), APIType.Record, true, "/1/platform/" + platformID, null);

    }

    private void updateData(PdtInvestPlatform data) throws Exception {
        // A null platform object leaves every field untouched, and url stays null.
        if (data != null) {
            url = data.getWebSite();
            Netroid.getInstance(context).displayImage(data.getLogoUrl(), ivCreditCompany);
            tvCreditCompanyName.setText(data.getPlatformName());
            // The string constructor throws on null or non-numeric capital; the catch below then
            // leaves only the capital field blank.
            try {
            BigDecimal registeredCapital = new BigDecimal(data.getRegisteredCapital());
            // 10000 * 10000 is 100,000,000, which still fits in an int. For example, "250000000"
            // is at least that, so it is divided down to 2.50 and shown with the 亿元 suffix.
            // "50000" falls to the next branch and becomes 5.00 with 万元. "800" is shown unscaled
            // with 元.
            if (registeredCapital.compareTo(new BigDecimal(10000 * 10000)) >= 0) {
                registeredCapital = registeredCapital.divide(new BigDecimal(10000 * 10000), 2, BigDecimal.ROUND_HALF_UP);
                tvRegisteredCapitalDisplay.setText(String.format("%s亿元", NumberUtil.doubleToDecimalStringWihtNoDigits(Double.valueOf(registeredCapital.toString()))));
            } else if (registeredCapital.compareTo(new BigDecimal(10000)) >= 0) {
                registeredCapital = registeredCapital.divide(new BigDecimal(10000), 2, BigDecimal.ROUND_HALF_UP);
                tvRegisteredCapitalDisplay.setText(String.format("%s万元", NumberUtil.doubleToDecimalStringWihtNoDigits(Double.valueOf(registeredCapital.toString()))));
            } else {
                tvRegisteredCapitalDisplay.setText(String.format("%s元", NumberUtil.doubleToDecimalStringWihtNoDigits(Double.valueOf(registeredCapital.toString()))));

            }
            } catch (Exception e) {
                e.printStackTrace();
            }
            manageAreaTextView.setText(data.getPlaceOfRegister());
            onlineTimeTextView.setText(DateUtil.stringYMDToNY(DateUtil.dateToString(data.getOnlineTime())));
            try {
                // Only element [0] of the returned difference is displayed. Any exception from the
                // date math leaves this field blank while the fields after it are still filled.
                onlineLongTextView.setText(DateUtil.Display(DateUtil.getDateDifferenceInMonthAndDay(data.getOnlineTime(), DateUtil.getCurrDate_1())[0]));
            } catch (Exception e) {
                e.printStackTrace();
            }
            corporateRepresentativeTextView.setText(data.getLegalRepresentative());
            customerHotlineTextView.setText(data.getCustomerHotline());
            companyAddressTextView.setText(data.getCompanyAddress());
            rechargeCostTextView.setText(data.getRechargeFee());
            incarnateCostTextView.setText(data.getWithdrawFee());
            vipCostTextView.setText(Utils.vipCostDispose(data.getVipSystemMemo()));
            tvBackgroundDescription.setText(data.getBackgroundDescription());
        }
    }

    @Override
    public void updateUI(String result, int flag, boolean error) throws Exception {

        // Only the Record flag is handled. Any other flag falls through the switch and changes
        // nothing.
        switch (flag) {
            case APIType.Record:
                // Jackson throws on malformed JSON. That exception leaves this method, which
                // declares Exception, before any view is updated.
                PlatformInfoAndRatingInfoDto platformInfoAndRatingInfoDto = HttpUtil.JACKSON_MAPPER.readValue(result, PlatformInfoAndRatingInfoDto.class);
                // The platform fields are filled before the rating list, so a failure in the
                // rating part does not undo them.
                updateData(platformInfoAndRatingInfoDto.getInvestPlatform());

                platformRatingInfoAdapter.refresh(platformInfoAndRatingInfoDto.getRatingInfoVOList());
                int height = ViewUtil.setListViewHeightBasedOnChildren1(lvRate);//重新计算ListView的高度
                // The computed height is written into the ListView's existing layout params and
                // reapplied. setLayoutParams makes the new height take effect in the next layout
                // pass.
                ViewGroup.LayoutParams layoutParams = lvRate.getLayoutParams();
                layoutParams.height = height;
                lvRate.setLayoutParams(layoutParams);
                lvRate.invalidate();

                // The no-rating image depends only on whether the list is null. An empty, non-null
                // list still hides it.
                if (platformInfoAndRatingInfoDto.getRatingInfoVOList() != null) {
                    ivNoRate.setVisibility(View.GONE);
                } else {
                    ivNoRate.setVisibility(View.VISIBLE);
                }

                break;
        }

    }
}
