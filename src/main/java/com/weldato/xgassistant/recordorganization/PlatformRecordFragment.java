/*
 * Shows a platform's record: its registration details, its fees and its product series, with the
 * series the user monitors marked. onCreate builds four loaders for the platform in the SortModel
 * argument, for record, series, server time and monitor settings, and all of them report to
 * MyHandler. onActivityCreated starts them once, and starts the monitor loader only for a
 * logged-in user. MyHandler routes each result: the server time is kept for the online-duration
 * text, the record fills the text views, and the series and monitor settings both work on the
 * series list shared with ProductSerialAdapter. Because series and monitor settings may arrive in
 * either order, the settings are stored and reapplied when series arrive.
 */
package com.weldato.xgassistant.recordorganization;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.activity.SerialDetailActivity;
import com.weldato.xgassistant.adapter.ProductSerialAdapter;
import com.weldato.xgassistant.adapter.holder.SortModel;
import com.weldato.xgassistant.base.BaseFragment;
import com.weldato.xgassistant.dataloader.CreditPlatformDataLoader;
import com.weldato.xgassistant.dataloader.MonitorDataLoader;
import com.weldato.xgassistant.dataloader.ServerDataLoader;
import com.weldato.xgassistant.dto.baseentity.CreditPlatformDto;
import com.weldato.xgassistant.dto.baseentity.CreditSeriesSumDto;
import com.weldato.xgassistant.dto.mymonitor.MyMonitorPlatformContentDto;
import com.weldato.xgassistant.manager.XgUserLoginManager;
import com.weldato.xgassistant.model.DataLoader;
import com.weldato.xgassistant.model.entity.QueryErrorEntity;
import com.weldato.xgassistant.utils.DateUtil;
import com.weldato.xgassistant.utils.Utils;
import com.weldato.xgassistant.widget.CustomMeasureListView;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PlatformRecordFragment extends BaseFragment {

    /**
     * Key for the SortModel argument and, in the detail intent, for the tapped series.
     */
    public static final String TAG = "PlatformRecordFragment";
/**
 * Key for the platform's SortModel in the detail intent.
 */
public static final String TAG_1 = "PlatformRecordFragment_1";
    private Context context;
    private SortModel sortModel;

    /**
     * dataLoader loads the platform record, dataLoader2 its series, dataLoader3 the server time
     * and dataLoader4 the monitor settings.
     */
    private DataLoader dataLoader;
    private DataLoader dataLoader2;
    private DataLoader dataLoader3;
    private DataLoader dataLoader4;
    private MyHandler handler;
    /**
     * Server time from dataLoader3; while it is null, the online duration is measured to the
     * device's current date and time.
     */
    private Date serverDateTime=null;
    private TextView manageAreaTextView;
    private TextView onlineTimeTextView;
    private TextView onlineLongTextView;
    private TextView corporateRepresentativeTextView;
    private TextView customerHotlineTextView;
    private TextView companyAddressTextView;
    private TextView rechargeCostTextView;
    private TextView incarnateCostTextView;
    private TextView vipCostTextView;

    private CustomMeasureListView productSerialListView;
    /**
     * Created here and handed to the adapter; series updates change its contents in place, so the
     * adapter keeps reading the same list.
     */
    private List<CreditSeriesSumDto> creditSeriesSumDtoList;
    private ProductSerialAdapter productSerialAdapter;
    /**
     * The argument is cast to Serializable here and to SortModel in onCreate, so anything other
     * than a SortModel fails with a ClassCastException.
     */
    public static PlatformRecordFragment instantiation(Object obj) {
        PlatformRecordFragment fragment = new PlatformRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(TAG, (Serializable) obj);
        fragment.setArguments(bundle);
        return fragment;
    }
    private MonitorDataLoader myMonitorDataLoader;
    /**
     * Last monitor settings received, kept so their marks can be reapplied to a series list that
     * arrives later.
     */
    private MyMonitorPlatformContentDto monitorContentDto;
    /**
     * 设置Activity创建时，初始化对象
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read first because every loader below needs the platform ID.
        sortModel = (SortModel) getArguments().getSerializable(TAG);
        context = this.getActivity();
        handler = new MyHandler();
        creditSeriesSumDtoList = new ArrayList<CreditSeriesSumDto>();
        productSerialAdapter = new ProductSerialAdapter(context, creditSeriesSumDtoList);
        this.dataLoader = new DataLoader(new CreditPlatformDataLoader(
                handler, CreditPlatformDataLoader.Record,
                sortModel.getPlatformID(),context,true));
        this.dataLoader2 = new DataLoader(new CreditPlatformDataLoader(
                handler, CreditPlatformDataLoader.Serial,
                sortModel.getPlatformID(),context,true));
        this.dataLoader3 = new DataLoader(new ServerDataLoader(
                handler, ServerDataLoader.ServerTime));
        myMonitorDataLoader=new MonitorDataLoader(handler,
                MonitorDataLoader.PlatformMonitorContentType,context,true);
        // The monitor loader gets monitor type 1 and this platform before it is wrapped, so the
        // start in onActivityCreated uses these values.
        myMonitorDataLoader.setMonitorType(1);
        myMonitorDataLoader.setPlatformId(sortModel.getPlatformID());
        dataLoader4=new DataLoader(myMonitorDataLoader);
    }

    /**
     * 设置对应的UI
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_platform_record,
                container, false);
        getAndSetViews(view);
        return view;
    }

    /**
     * Activity设置完成之后回调
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading starts here once per activity creation, not in onResume, so returning to the
        // screen keeps the data already shown.
        dataLoader3.start();
        dataLoader.start();
        dataLoader2.start();
        // Monitor settings are requested only for a logged-in user; otherwise monitorContentDto
        // stays null and no series is marked.
        if(XgUserLoginManager.getInstance().isLogined()){
            dataLoader4.start();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);
        // Hides the root view whenever the menu is set invisible and shows it again when visible;
        // getView is null before onCreateView has run, hence the check.
        if (this.getView() != null)
            this.getView().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 初始化View
     */
    private void getAndSetViews(View view) {
        manageAreaTextView = (TextView) view.findViewById(R.id.manage_area);
        onlineTimeTextView = (TextView) view.findViewById(R.id.online_time);
        onlineLongTextView = (TextView) view.findViewById(R.id.online_long);
        corporateRepresentativeTextView = (TextView) view.findViewById(R.id.corporate_representative);
        customerHotlineTextView = (TextView) view.findViewById(R.id.customer_hotline);
        companyAddressTextView = (TextView) view.findViewById(R.id.company_address);
        rechargeCostTextView = (TextView) view.findViewById(R.id.recharge_cost);
        incarnateCostTextView = (TextView) view.findViewById(R.id.incarnate_cost);
        vipCostTextView = (TextView) view.findViewById(R.id.vip_cost);

        productSerialListView = (CustomMeasureListView) view.findViewById(R.id.product_serial_list);
        // The adapter is attached once here; later series updates only notify it.
        productSerialListView.setAdapter(productSerialAdapter);
        productSerialListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
                // The item at the tapped position is read from the adapter, which is backed by
                // creditSeriesSumDtoList.
                CreditSeriesSumDto creditSeriesSumDto=(CreditSeriesSumDto) productSerialAdapter.getItem(position);
                Intent intent = new Intent(context,
                        SerialDetailActivity.class);
                // The detail screen receives both the series, under TAG, and the platform's
                // SortModel, under TAG_1.
                intent.putExtra(TAG,creditSeriesSumDto);
                intent.putExtra(TAG_1,sortModel);
                startActivity(intent);
            }
        });
    }

    // 滚动到定位
    private void scrollTo() {

    }

    // 更新平台信息
    private void updateRecordData(CreditPlatformDto creditPlatformDto) {
        // A null record leaves the text views as they are.
        if (creditPlatformDto == null)
            return;
        String serverDateTimeStr;
        // The reference time is the server time when known; otherwise it is the device's current
        // date and time.
        if(serverDateTime==null){
            serverDateTimeStr=DateUtil.getCurrDateTime();
        }else
        {
            serverDateTimeStr=DateUtil.dateToString(serverDateTime);
        }
        manageAreaTextView.setText(creditPlatformDto.getPlaceOfRegister());
        // The online time is turned into a string and then reformatted by DateUtil for display.
        onlineTimeTextView.setText(DateUtil.stringYMDToNY(DateUtil.dateToString(creditPlatformDto.getOnlineTime())));
        try {
            // The years-and-months span from online time to the reference time; a parse, null or
            // argument failure leaves only this field unset, and the fields below are still
            // filled.
            onlineLongTextView.setText(DateUtil.getYearMonthSpaceStr(DateUtil.dateToString(creditPlatformDto.getOnlineTime()), serverDateTimeStr));
        }  catch (NullPointerException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (ParseException e) {

            e.printStackTrace();
        }
        corporateRepresentativeTextView.setText(creditPlatformDto.getLegalRepresentative());
        customerHotlineTextView.setText(creditPlatformDto.getCustomerHotline());
        companyAddressTextView.setText(creditPlatformDto.getCompanyAddress());
        rechargeCostTextView.setText(creditPlatformDto.getRechargeFee());
        incarnateCostTextView.setText(creditPlatformDto.getWithdrawFee());
        // The VIP memo is passed through Utils.vipCostDispose before it is displayed.
        vipCostTextView.setText( Utils.vipCostDispose(creditPlatformDto.getVipSystemMemo()));
    }

    // 更新获取的系列列表
    private void updateProductSerial(
            List<CreditSeriesSumDto> creditSeriesSumDtoList) {
        // A null or empty reply keeps the series already shown.
        if (creditSeriesSumDtoList == null || creditSeriesSumDtoList.size() <= 0)
            return;
        // The new series replace the contents of the list the adapter holds, so the adapter sees them
        // without being reset.
        this.creditSeriesSumDtoList.clear();
        this.creditSeriesSumDtoList.addAll(creditSeriesSumDtoList);
        // Stored monitor settings are reapplied to the new series objects before the adapter
        // refreshes, which covers settings that arrived before the series.
        if (monitorContentDto != null)
            updatePlatformMonitorContentType(monitorContentDto);
        productSerialAdapter.notifyDataSetChanged();
    }

    // 更改产品系列显示状态
    private void updatePlatformMonitorContentType(
            MyMonitorPlatformContentDto myMonitorPlatformContentDto) {
        // Settings with no monitored series are neither applied nor stored, so any settings stored
        // earlier stay in effect.
        if (myMonitorPlatformContentDto == null
                || myMonitorPlatformContentDto.getMonitorSeriesForNewProduct() == null
                || myMonitorPlatformContentDto
                .getMonitorSeriesForNewProduct().size() <= 0)
            return;

        // Marks work only on series that are already loaded, so the settings are kept and
        // reapplied when the series list arrives.
        monitorContentDto = myMonitorPlatformContentDto;
        // Each monitored ID is compared with every series DBId; e.g. IDs 3 and 7 over series with
        // DBIds 3 and 5 mark only series 3, and 7 is matched when a later series list contains it.
        // Marks are only set here, never cleared.
        for(int  monitorId:myMonitorPlatformContentDto.getMonitorSeriesForNewProduct()){
            for (CreditSeriesSumDto creditSeriesSumDto : creditSeriesSumDtoList) {
                if(creditSeriesSumDto.getDBId()==monitorId) {
                    creditSeriesSumDto.setCheck(true);
                }
            }
        }
        productSerialAdapter.notifyDataSetChanged();
    }

    @SuppressLint("HandlerLeak")
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each loader reports with its own what code; a null obj skips the update for that
            // code.
            switch (msg.what) {
                case ServerDataLoader.ServerTime:
                    //1.1获取服务器时间
                    if (msg.obj != null) {
                        serverDateTime = (Date) msg.obj;

                    }
                    break;
                case DataLoader.Faild:
                    // 2.解析异常结农服务器提示信息
                    if (msg.obj != null) {
                        QueryErrorEntity queryError = (QueryErrorEntity) msg.obj;
                    }
                    break;
                case CreditPlatformDataLoader.Record:
                    // 3.获取平台信息更新
                    if (msg.obj != null) {
                        updateRecordData((CreditPlatformDto) msg.obj);
                    }
                    break;
                case CreditPlatformDataLoader.Serial:
                    // 4.获取产品系列更新
                    if (msg.obj != null) {
                        // The cast relies on the series loader sending a List of
                        // CreditSeriesSumDto.
                        updateProductSerial((List<CreditSeriesSumDto>) msg.obj);
                    }
                    scrollTo();
                    break;
                case MonitorDataLoader.PlatformMonitorContentType:
                    // 5.更改产品系列显示状态
                    if (msg.obj != null){
                        // The settings are applied now to any series already loaded, and stored
                        // for series that arrive later.
                        updatePlatformMonitorContentType((MyMonitorPlatformContentDto)msg.obj);
                    }
                    break;
            }
        }
    }
}
