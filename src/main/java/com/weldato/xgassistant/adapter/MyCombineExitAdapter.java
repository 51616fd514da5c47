/*
 * Binds each exited product in the combination list to a row, choosing labels and figures by
 * product type. WangDai products show an exit-type icon, the invested amount and a term in months
 * and days. Every other type shows the accumulated income and the exit date. Customised products
 * show a button with the first character of the name instead of the logo image, and every row ends
 * with the annual revenue rate on the profit button.
 */
package com.weldato.xgassistant.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jiajixin.nuwa.Hack;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.holder.ViewHolder;
import com.weldato.xgassistant.common.type.ProductType;
import com.weldato.xgassistant.common.util.NumberUtil;
import com.weldato.xgassistant.common.util.Utils;
import com.weldato.xgassistant.model.response.InvestProductInfoDto;
import com.weldato.xgassistant.utils.BitmapUtil;
import com.weldato.xgassistant.utils.DateUtil;
import com.weldato.xgassistant.utils.Netroid;

import java.util.List;

public class MyCombineExitAdapter extends CommonAdapter<InvestProductInfoDto> {

    public MyCombineExitAdapter(Context context, List<InvestProductInfoDto> dataList) {
        super(context, dataList, R.layout.layout_my_combine_exit_item);
        Class<Hack> c = Hack.class;
    }

    @Override
    public void convert(ViewHolder holder, InvestProductInfoDto investProductInfoDto, int position) {

        if(investProductInfoDto != null){

            // Only ProductType.WangDai takes the first branch; any other type falls to default.
            switch (investProductInfoDto.getProductType()) {
                // Icon from the WangDai mapping of getExitType, label 投资金额 (invested amount), term
                // built by Utils.getMMDDStr from months and days in grey #676767 with its unit
                // text blanked, and the purchase capital as the amount.
                case ProductType.WangDai://封闭,期限固定
                    ((ImageView)holder.getView(R.id.ivExitType)).setBackgroundResource(BitmapUtil.getExitType_1_WangDai(investProductInfoDto.getExitType()));
                    ((TextView)holder.getView(R.id.investment_funds_text)).setText("投资金额");

                    // Logo and button visibility are set together, so a row shows exactly one of
                    // them; a customised product needs a non-empty name, since subSequence(0,1)
                    // takes its first character.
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

                    ((TextView)holder.getView(R.id.investment_funds)).setText(NumberUtil.DisplayAmount(investProductInfoDto.getPurchaseCaptial()));

                    break;
                // Any non-WangDai product: icon from the BaoBao mapping of getExitType, label 累计收益
                // (accumulated income) with the income followed by 元, the exit date from
                // getExpireDate in the term slot, and the term unit view hidden rather than
                // blanked.
                default://宝宝
                    if (investProductInfoDto.isCustomize()) {
                        holder.getView(R.id.platform_img).setVisibility(View.GONE);
                        holder.getView(R.id.btnUserDefine).setVisibility(View.VISIBLE);
                        ((Button)holder.getView(R.id.btnUserDefine)).setText(investProductInfoDto.getProductName().subSequence(0,1));

                    } else {
                        holder.getView(R.id.platform_img).setVisibility(View.VISIBLE);
                        holder.getView(R.id.btnUserDefine).setVisibility(View.GONE);
                        Netroid.getInstance(mContext).displayDraweeView(investProductInfoDto.getLogoUrl(), (SimpleDraweeView) holder.getView(R.id.platform_img));
                    }

                    ((ImageView)holder.getView(R.id.ivExitType)).setBackgroundResource(BitmapUtil.getExitType_1_BaoBao(investProductInfoDto.getExitType()));

                    ((TextView)holder.getView(R.id.investment_funds_text)).setText("累计收益");

                    ((TextView)holder.getView(R.id.platform_name)).setText(investProductInfoDto.getProductName());

                    ((TextView)holder.getView(R.id.product_term_text)).setText("退出日期");
                    ((TextView)holder.getView(R.id.product_term)).setText(DateUtil.DisplayDate(investProductInfoDto.getExpireDate()));
                    ((TextView)holder.getView(R.id.product_term_unit)).setVisibility(View.GONE);

                    ((TextView)holder.getView(R.id.investment_funds)).setText(String.format("%s元",NumberUtil.doubleToDecimalStringWithTwoDigits_NoThousandChar(investProductInfoDto.getAccumulatedIncome())));
                    break;
            }

            // The profit button is made visible and restyled on every bind, with the grey stroked
            // background and COLOR_QC1 text. It then shows the annual revenue rate as a percentage
            // string from NumberUtil.
            holder.getView(R.id.profit).setVisibility(View.VISIBLE);
            ((Button)holder.getView(R.id.profit)).setBackground(mContext.getResources().getDrawable(R.drawable.gray_stroke_corners_circle));
            ((Button)holder.getView(R.id.profit)).setTextColor(mContext.getResources().getColor(R.color.COLOR_QC1));
            ((Button)holder.getView(R.id.profit)).setText(NumberUtil.convertToTwoDigitsPersentStr(investProductInfoDto.getAnnualRevenueRate()));
        }
    }
}
