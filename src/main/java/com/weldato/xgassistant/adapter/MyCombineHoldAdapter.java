/*
 * Binds each held product in the combination list to a row, choosing labels and figures by product
 * type. WangDai products show the term and the amount still to be collected, or a red 待计息
 * (interest pending) note when isAfterTimeProduct is true. Every other type shows the saved
 * balance and the accumulated income in yuan. Customised products show a button with the name's
 * first character instead of the logo, and every row shows the annual revenue rate on the profit
 * button.
 */
package com.weldato.xgassistant.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.jiajixin.nuwa.Hack;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.holder.ViewHolder;
import com.weldato.xgassistant.common.type.ProductType;
import com.weldato.xgassistant.common.util.NumberUtil;
import com.weldato.xgassistant.common.util.Utils;
import com.weldato.xgassistant.model.response.InvestProductInfoDto;
import com.weldato.xgassistant.utils.Netroid;

import java.util.List;

public class MyCombineHoldAdapter extends CommonAdapter<InvestProductInfoDto> {

    public MyCombineHoldAdapter(Context context, List<InvestProductInfoDto> dataList) {
        super(context, dataList, R.layout.layout_my_combine_item);
        Class<Hack> c = Hack.class;
    }

    @Override
    public void convert(ViewHolder holder, InvestProductInfoDto investProductInfoDto, int position) {
        if(investProductInfoDto != null){
            switch (investProductInfoDto.getProductType()){

                // Only ProductType.WangDai lands here. Label 待收金额 (amount to collect); the term is
                // built by Utils.getMMDDStr from months and days in grey #676767, and its unit
                // text is blanked.
                case ProductType.WangDai://封闭
                    ((TextView)holder.getView(R.id.investment_funds_text)).setText("待收金额");

                    // Logo and button visibility are set together, so one of them shows; a
                    // customised product needs a non-empty name for subSequence(0,1).
                    if (investProductInfoDto.isCustomize()) {
                        holder.getView(R.id.platform_img).setVisibility(View.GONE);
                        holder.getView(R.id.btnUserDefine).setVisibility(View.VISIBLE);
                        ((Button)holder.getView(R.id.btnUserDefine)).setText(investProductInfoDto.getProductName().subSequence(0,1));

                    } else {
                        holder.getView(R.id.platform_img).setVisibility(View.VISIBLE);
                        holder.getView(R.id.btnUserDefine).setVisibility(View.GONE);
                        Netroid.getInstance(mContext).displayDraweeView(investProductInfoDto.getLogoUrl(), (SimpleDraweeView) holder.getView(R.id.platform_img));
                    }

                    ((TextView)holder.getView(R.id.platform_name)).setText(investProductInfoDto.getProductName());

                    ((TextView)holder.getView(R.id.product_term_text)).setText("产品期限");
                    ((TextView)holder.getView(R.id.product_term)).setText(Utils.getMMDDStr(investProductInfoDto.getLoanLifeByMonth(), investProductInfoDto.getLoanLifeByDay()));
                    ((TextView)holder.getView(R.id.product_term)).setTextColor(Color.parseColor("#676767"));
                    ((TextView)holder.getView(R.id.product_term_unit)).setText("");

                        // Both branches set the amount's colour, red #fb5959 for the pending note
                        // and #666666 for the balance from NumberUtil.DisplayAmount, so the colour
                        // always matches the text shown.
                        if (investProductInfoDto.isAfterTimeProduct()) { //在购买时间之后，待计息
                            ((TextView) holder.getView(R.id.investment_funds)).setText("待计息");
                            ((TextView) holder.getView(R.id.investment_funds)).setTextColor(Color.parseColor("#fb5959"));
                        } else {

                            ((TextView) holder.getView(R.id.investment_funds)).setTextColor(Color.parseColor("#666666"));
                            ((TextView) holder.getView(R.id.investment_funds)).setText(NumberUtil.DisplayAmount(investProductInfoDto.getBalanceAmount()));
                        }

                    break;
                // Any other type: label 存蓄金额 (saved amount). The term slot is reused for the
                // accumulated income, coloured COLOR_TC6 with 元 as its unit, and the balance fills
                // the amount.
                default://宝宝
                    ((TextView)holder.getView(R.id.investment_funds_text)).setText("存蓄金额");

                    if (investProductInfoDto.isCustomize()) {
                        holder.getView(R.id.platform_img).setVisibility(View.GONE);
                        holder.getView(R.id.btnUserDefine).setVisibility(View.VISIBLE);
                        ((Button)holder.getView(R.id.btnUserDefine)).setText(investProductInfoDto.getProductName().subSequence(0,1));

                    } else {
                        holder.getView(R.id.platform_img).setVisibility(View.VISIBLE);
                        holder.getView(R.id.btnUserDefine).setVisibility(View.GONE);
                        Netroid.getInstance(mContext).displayDraweeView(investProductInfoDto.getLogoUrl(), (SimpleDraweeView) holder.getView(R.id.platform_img));
                    }

                    ((TextView)holder.getView(R.id.platform_name)).setText(investProductInfoDto.getProductName());

                    ((TextView)holder.getView(R.id.product_term_text)).setText("累计收益");
                    ((TextView)holder.getView(R.id.product_term)).setText(NumberUtil.doubleToDecimalStringWithTwoDigits_NoThousandChar(investProductInfoDto.getAccumulatedIncome()));
                    ((TextView)holder.getView(R.id.product_term)).setTextColor(mContext.getResources().getColor(R.color.COLOR_TC6));
                    ((TextView)holder.getView(R.id.product_term_unit)).setText("元");
                    ((TextView)holder.getView(R.id.product_term_unit)).setTextColor(mContext.getResources().getColor(R.color.COLOR_TC6));

                    ((TextView)holder.getView(R.id.investment_funds)).setText(NumberUtil.DisplayAmount(investProductInfoDto.getBalanceAmount()));


                    break;
            }

            // The profit button is made visible on every bind and shows the annual revenue rate as
            // a percentage string; its background and colours are not set here.
            holder.getView(R.id.profit).setVisibility(View.VISIBLE);
            ((Button)holder.getView(R.id.profit)).setText(NumberUtil.convertToTwoDigitsPersentStr(investProductInfoDto.getAnnualRevenueRate()));
        }
    }
}
