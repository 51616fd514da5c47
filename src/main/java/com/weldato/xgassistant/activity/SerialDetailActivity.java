/*
 * Shows the detail screen for one credit series. The series and its sort model arrive as
 * serializable intent extras, and the header is filled from them straight away. A background
 * loader then fetches the full series detail by the series DB id and reports back through a static
 * handler that holds the activity only weakly, so a result that arrives after the activity is gone
 * is dropped. On success the detail text fields and the guarantee institution list are filled.
 * initView relies on the handler, list, image loader and extras that beforeInitView creates, so
 * those two calls must keep that order.
 */
package com.weldato.xgassistant.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.AssuranceProviderAdapter;
import com.weldato.xgassistant.adapter.holder.SortModel;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.dataloader.CreditPlatformDataLoader;
import com.weldato.xgassistant.dto.baseentity.CreditSeriesDetailDto;
import com.weldato.xgassistant.dto.baseentity.CreditSeriesSumDto;
import com.weldato.xgassistant.dto.market.GuaranteeInstitutionsSumDto;
import com.weldato.xgassistant.model.DataLoader;
import com.weldato.xgassistant.model.ImageLoader;
import com.weldato.xgassistant.model.entity.QueryErrorEntity;
import com.weldato.xgassistant.utils.BitmapUtil;
import com.weldato.xgassistant.utils.HtmlUtil;
import com.weldato.xgassistant.common.util.NumberUtil;
import com.weldato.xgassistant.common.util.Utils;
import com.weldato.xgassistant.ui.widget.CustomMeasureListView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SerialDetailActivity extends BaseActivity
{
    public static final String TAG = SerialDetailActivity.class.getSimpleName();

    private ImageView organizationCompanyImageView;
    private ImageView bidRemindMonitorImageView;
    private TextView organizationCompanyNameTextView;
    private TextView investmentAmountTextView;
    private TextView revenueRangeTextView;
    private TextView paymentRulesTextView;
    private TextView transferRulesTextView;
    private TextView transferFeeTextView;
    private TextView interestManagementFeeTextView;
    private TextView paymentOfVIPPrivilegeTextView;
    private TextView serialIntroduceTextView;

    private CustomMeasureListView listView;
    private AssuranceProviderAdapter adapter;
    private List<GuaranteeInstitutionsSumDto> dataList;

    /**
     * Target for loader results. It is created in beforeInitView and emptied of pending messages
     * in onDestroy.
     */
    private MyHandler mHandler;
    private ImageLoader imageLoader;

    /**
     * Read from the "PlatformRecordFragment" extra. Its DB id keys the detail request, so it has
     * to be present by the time initView starts the loader.
     */
    private CreditSeriesSumDto serial;
    /**
     * Supplies only the platform image. When it is null, the icon keeps whatever the layout gives
     * it.
     */
    private SortModel sortModel;



    private DataLoader dataLoader;

    @Override
    public void beforeInitView()
    {
        super.beforeInitView();
        // Built before the views so that the loader started at the end of initView already has a
        // handler to post to.
        mHandler = new MyHandler(this);
        // This same list instance is handed to the adapter in initView. It starts empty, so the
        // guarantee list shows no rows until the detail arrives.
        dataList = new ArrayList<>();
        imageLoader = new ImageLoader(this);


        // The two extras are read under fixed keys. The caller must use the same strings or both
        // fields stay null.
        serial = (CreditSeriesSumDto) getIntent().getSerializableExtra("PlatformRecordFragment");
        sortModel = (SortModel) getIntent().getSerializableExtra("PlatformRecordFragment_1");

    }

    @Override
    public void initView()
    {
        super.initView();
        setContentView(R.layout.activity_market_serial_detail);
        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTitle.setText(getResources().getString(R.string.serial_detail));

        organizationCompanyImageView = (ImageView) findViewById(R.id.ivOrganizationCompanyIcon);
        organizationCompanyNameTextView = (TextView) findViewById(R.id.tvOrganizationCompanyName);
        bidRemindMonitorImageView = (ImageView) findViewById(R.id.ivMonitorContentType);
        investmentAmountTextView = (TextView) findViewById(R.id.qitou_jine);
        revenueRangeTextView = (TextView) findViewById(R.id.shouyi_qujian);
        paymentRulesTextView = (TextView) findViewById(R.id.dianfu_guize);
        transferRulesTextView = (TextView) findViewById(R.id.zhuanrang_guize);
        transferFeeTextView = (TextView) findViewById(R.id.zhuanrang_feiyong);
        interestManagementFeeTextView = (TextView) findViewById(R.id.lixi_guanlifei);
        paymentOfVIPPrivilegeTextView = (TextView) findViewById(R.id.vip_dianfu_tequan);
        serialIntroduceTextView = (TextView) findViewById(R.id.xilie_jieshou);
        listView = (CustomMeasureListView) findViewById(R.id.assurance_provider_list);
        adapter = new AssuranceProviderAdapter(this, dataList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //担保机构列表
                GuaranteeInstitutionsSumDto bean = (GuaranteeInstitutionsSumDto) adapter.getItem(position);
                // Only institutions flagged for display open a detail screen; tapping any other
                // row does nothing.
                if(bean.isIsDisplay()) {
                    // 担保机构
                    Intent intent = new Intent(context, SecuredPartyActivity.class);
                    // The institution is passed under this class's simple name as the extra key.
                    intent.putExtra(SerialDetailActivity.TAG,bean);
                    startActivity(intent);

                }

            }
        });
        // 设置初始数据
        initData();

        // The request code given here is SerialDetail, which is the success case MyHandler
        // switches on. The last constructor argument is passed as true.
        dataLoader = new DataLoader(new CreditPlatformDataLoader(mHandler,
                CreditPlatformDataLoader.SerialDetail,
                serial.getDBId(), context, true));
        dataLoader.start();

    }

    // 设置初始数据
    private void initData()
    {
        if(sortModel != null)
        {
            imageLoader.displayImage(sortModel.getPlatformImgString(),organizationCompanyImageView);
        }

        if(serial !=null)
        {
            organizationCompanyNameTextView.setText(serial.getSeriesName());
            // 设置是否处于招标中
            bidRemindMonitorImageView.setImageResource(BitmapUtil.getProductSerialBidRemindMonitorImgSourceID(serial.isCheck()));
        }

    }

    @Override
    protected void onDestroy()
    {
        // Drops any queued loader result so that it is not handled against views being torn down.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Static so it holds no implicit reference to the activity. The weak reference is its only
     * link back.
     */
    static class MyHandler extends Handler
    {
        private WeakReference<SerialDetailActivity> mOuter;

        public MyHandler(SerialDetailActivity activity)
        {
            mOuter = new WeakReference<SerialDetailActivity>(activity);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            // This is null once the activity has been collected, and then the message is ignored.
            SerialDetailActivity outer = mOuter.get();

            if (outer != null)
            {
                switch (msg.what)
                {
                // 失败消息
                case DataLoader.Faild:
                    if (msg.obj != null)
                    {
                        QueryErrorEntity errorInfo = (QueryErrorEntity) msg.obj;
                    }
                    break;
                // 加载数据成功消息
                case CreditPlatformDataLoader.SerialDetail:
                    // A success message with a null payload is treated as an error and shows the
                    // datakerror string through showError.
                    if (msg.obj != null)
                    {
                        CreditSeriesDetailDto obj = (CreditSeriesDetailDto) msg.obj;

                        outer.updateData(obj);
                    } else
                    {
                        outer.showError(outer.context,
                                outer.getResources().getString(R.string.datakerror));
                    }
                    break;


                default:
                    break;
                }
            }
        }
    }

    /**
     * Fills each detail field from the loaded DTO, routing values through formatting helpers. A
     * null bean changes nothing.
     */
    private void updateData(CreditSeriesDetailDto bean) {
        if (bean != null) {

            // The minimum investment is shown with no decimal digits.
            investmentAmountTextView.setText(NumberUtil.doubleToDecimalStringWihtNoDigits(bean.getMinInvestment()));
            revenueRangeTextView.setText(bean.getProfitRange());
            paymentRulesTextView.setText(bean.getOverduePayment());
            transferRulesTextView.setText(bean.getTransferRule());
            transferFeeTextView.setText(Utils.transferFeeDispose(bean.getTransferFee()));
            interestManagementFeeTextView.setText(Utils.interestManagementFeeDispose_1(bean.getInterestManagementFee()));
            paymentOfVIPPrivilegeTextView.setText(Utils.vipPaymentPrivilegeDispose(bean.getVipPaymentTime()));
            // The product introduction is first converted from HTML to text and then filtered, in
            // that order.
            serialIntroduceTextView.setText(HtmlUtil.filter2Text(HtmlUtil.html2Text(bean.getProductIntroduction())));

            // The list is refreshed only when institutions are present. A null or empty list
            // leaves the adapter as it was, which is initially the empty dataList.
            if(bean.getGuaranteeInstitutions() != null && bean.getGuaranteeInstitutions().size() > 0)
            {
                adapter.refresh(bean.getGuaranteeInstitutions());
            }

        }
    }
}
