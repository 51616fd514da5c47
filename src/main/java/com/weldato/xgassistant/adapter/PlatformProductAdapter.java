/*
 * Binds one credit product summary to a list row built from layout_creditproduct_item. convert
 * receives the row's ViewHolder and fills five parts of the row: the status button, which depends
 * on the online state, and the loan term, which shows months when positive and days otherwise. It
 * also sets the alias, the product name cut by Utils.toShortString to a 15 limit, and the annual
 * rate multiplied by 100 before it is formatted.
 */
package com.weldato.xgassistant.adapter;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.holder.ViewHolder;
import com.weldato.xgassistant.common.type.OnlineStateType;
import com.weldato.xgassistant.common.util.NumberUtil;
import com.weldato.xgassistant.common.util.Utils;
import com.weldato.xgassistant.model.response.CreditProductNewestSummeryDto;

import java.util.List;

public class PlatformProductAdapter extends CommonAdapter<CreditProductNewestSummeryDto> {

    public PlatformProductAdapter(Context context, List<CreditProductNewestSummeryDto> dataList) {
        super(context, dataList, R.layout.layout_creditproduct_item);
    }

    @Override
    public void convert(ViewHolder holder, CreditProductNewestSummeryDto creditProductNewestSummeryDto, int position) {
        // A null item sets nothing, so the row's views keep whatever text and background they
        // already had.
        if (creditProductNewestSummeryDto != null) {
            // Only _INVESTING gets the red "抢购中" button; every other online state value falls
            // through to the gray "已结束" style.
            if (creditProductNewestSummeryDto.getOnlineState() == OnlineStateType._INVESTING) {//产品在线中
                ((Button)holder.getView(R.id.btnStatus)).setText("抢购中");
                ((Button)holder.getView(R.id.btnStatus)).setBackgroundResource(R.drawable.red_solid_corners_rectangle);
            } else {
                ((Button)holder.getView(R.id.btnStatus)).setText("已结束");
                ((Button)holder.getView(R.id.btnStatus)).setBackgroundResource(R.drawable.gray_solid_corners_rectangle);
            }
            // The month term wins whenever it is above zero. A month count of 0 or less shows the
            // day count with the "天" unit instead, so month 0 with day 30 shows "30" and "天".
            if(creditProductNewestSummeryDto.getLoanLifeByMonth() > 0){
                ((TextView)holder.getView(R.id.tvUnit)).setText("个月");
                ((TextView)holder.getView(R.id.tvPeriod)).setText(String.valueOf(creditProductNewestSummeryDto.getLoanLifeByMonth()));
            } else {
                ((TextView)holder.getView(R.id.tvUnit)).setText("天");
                ((TextView)holder.getView(R.id.tvPeriod)).setText(String.valueOf(creditProductNewestSummeryDto.getLoanLifeByDay()));
            }

            ((TextView)holder.getView(R.id.tvAlias)).setText(creditProductNewestSummeryDto.getAlias());
            ((TextView)holder.getView(R.id.tvProductName)).setText(Utils.toShortString(creditProductNewestSummeryDto.getProductName(), 15));
            ((TextView)holder.getView(R.id.tvAnnualRevenueRate)).setText(String.valueOf(NumberUtil.doubleToDecimalStringWihtNoDigits(creditProductNewestSummeryDto.getAnnualRevenueRate() * 100)));

        }
    }


}
