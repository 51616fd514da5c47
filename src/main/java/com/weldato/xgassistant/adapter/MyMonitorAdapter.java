/*
 * Fills the rows of a monitor list whose items may be either credit-platform or monetary-platform
 * monitor records. getView inflates a row once, caches its views in a holder, and on every call
 * writes labels, logo, name, two figures and a status icon, choosing labels, image base and number
 * format by the item's runtime type. refresh swaps in a new list and redraws.
 */
package com.weldato.xgassistant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.holder.MyMonitoerHolder;
import com.weldato.xgassistant.dto.mymonitor.MyCreditPlatformMonitorDto;
import com.weldato.xgassistant.dto.mymonitor.MyMonetaryPlatformMonitorDto;
import com.weldato.xgassistant.model.ImageLoader;
import com.weldato.xgassistant.utils.BitmapUtil;
import com.weldato.xgassistant.utils.HttpUtil;
import com.weldato.xgassistant.utils.NumberUtil;
import com.weldato.xgassistant.utils.Utils;
import com.weldato.xgassistant.widget.RoundImageViewByXfermode;

import java.util.List;

/**
 * 我的风险/收益监控适配器
 * 
 */
public class MyMonitorAdapter extends BaseAdapter {

    @SuppressWarnings("unused")
    private static final String TAG = "MyMonitorAdapter";

    private Context mContext;

    private LayoutInflater mInflater;

    /**
     * Holds mixed item types; only the two monitor record types checked in getView are drawn.
     */
    private List<Object> mMyMonitorListData;

    private ImageLoader imageLoader;

    public MyMonitorAdapter(Context ctx, List<Object> list) {
        this.mContext = ctx;
        this.mInflater = LayoutInflater.from(ctx);
        // Kept by reference, so later changes by the caller show after the next redraw.
        this.mMyMonitorListData = list;
        this.imageLoader = new ImageLoader(ctx);
    }

    /**
     * A null list is ignored and the current data stays shown.
     */
    public void refresh(List<Object> list) {
        if (list != null) {
            mMyMonitorListData = list;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // Requires a non-null list, since it is used without a check.
        return mMyMonitorListData.size();
    }

    @Override
    public Object getItem(int position) {
        return mMyMonitorListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyMonitoerHolder holder = null;
        if (convertView == null) {
            holder = new MyMonitoerHolder();
            // Inflated with a null root and attachToRoot false, so the row is not attached here;
            // the ListView adds it.
            convertView = mInflater.inflate(R.layout.layout_home_my_monitor_list_item, null, false);
            holder.companyImg = (RoundImageViewByXfermode) convertView.findViewById(R.id.company_img);
            holder.companyName = (TextView) convertView.findViewById(R.id.company_name);
            holder.yesterdayDeal = (TextView) convertView.findViewById(R.id.yesterday_deal);
            holder.yesterday_deal_text = (TextView) convertView.findViewById(R.id.yesterday_deal_text);
            holder.today_earnings_text = (TextView) convertView.findViewById(R.id.today_earnings_text);
            holder.todayEarnings = (TextView) convertView.findViewById(R.id.today_earnings);
            holder.monitorMessageType = (ImageView) convertView.findViewById(R.id.monitor_message_type);
            holder.yuan = (TextView) convertView.findViewById(R.id.yuan);
            convertView.setTag(holder);
        } else {
            holder = (MyMonitoerHolder) convertView.getTag();
        }
        // Branching on the item's class lets one list hold both record types; an item of neither
        // type writes nothing, so a recycled row keeps what it showed before.
        Object data = getItem(position);
        if (data instanceof MyCreditPlatformMonitorDto) {
            // Labels are set on every call because a recycled row may last have shown the other
            // record type.
            holder.yesterday_deal_text.setText("昨日成交");
            holder.today_earnings_text.setText("今日收益");

            MyCreditPlatformMonitorDto dto = (MyCreditPlatformMonitorDto) data;
            // The unit view is set from the same turnover amount that is shown below after
            // conversion.
            Utils.jineUnitDisplay(dto.getYesTurnover(), holder.yuan);
            imageLoader.displayImage(HttpUtil.getWebImagesAddress(HttpUtil.WEB_IMAGES_CreditPlatform_ADDRESS, dto.getPlatformCode()), holder.companyImg);
            holder.companyName.setText(dto.getPlatformName());
            // Turnover passes through jineConvert and is shown with two decimals and no thousands
            // separator.
            holder.yesterdayDeal.setText(NumberUtil.doubleToDecimalStringWithTwoDigits_NoThousandChar(Utils.jineConvert(dto
                    .getYesTurnover())));
            holder.todayEarnings
                    .setText(NumberUtil.doubleToDecimalStringWithTwoDigits_NoThousandChar(NumberUtil.rateConvert(dto.getTodayProfit())));
            // The icon is chosen from the monitor state, the last read message ID and the
            // platform's highest message ID.
            holder.monitorMessageType.setImageResource(BitmapUtil.getPlatformMonitorStateTypeLightImgSourceID(dto.getMonitorState(),
                    dto.getLastReadMessageId(), dto.getPlatformMessageMaxID()));
        } else if (data instanceof MyMonetaryPlatformMonitorDto) {
            holder.yesterday_deal_text.setText("万分收益");
            holder.today_earnings_text.setText("7天年化");

            MyMonetaryPlatformMonitorDto dto = (MyMonetaryPlatformMonitorDto) data;
            Utils.jineUnitDisplay(dto.getPerMillionProfit(), holder.yuan);
            // Logo address uses the monetary-platform image base instead of the credit one.
            imageLoader.displayImage(HttpUtil.getWebImagesAddress(HttpUtil.WEB_IMAGES_MonetaryPlatform_ADDRESS, dto.getPlatformCode()),
                    holder.companyImg);
            holder.companyName.setText(dto.getPlatformName());
            // This figure keeps four decimals, while the annual rate below keeps two.
            holder.yesterdayDeal.setText(NumberUtil.doubleToDecimalStringWithFourDigits_NoThousandChar(Utils.jineConvert(dto
                    .getPerMillionProfit())));
            holder.todayEarnings.setText(NumberUtil.doubleToDecimalStringWithTwoDigits_NoThousandChar(NumberUtil.rateConvert(dto
                    .getAnnualRevenueRate())));
            holder.monitorMessageType.setImageResource(BitmapUtil.getPlatformMonitorStateTypeLightImgSourceID(dto.getMonitorState(),
                    dto.getLastReadMessageId(), dto.getPlatformMessageMaxID()));
        }

        return convertView;
    }

}
