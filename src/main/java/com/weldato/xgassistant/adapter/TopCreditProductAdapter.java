/*
 * Binds ranked product search results into rows of the product-rank layout. WangDai products show
 * the credit product's alias as the payment method and a term in days or months. Current products
 * show compound-rate text and a fixed term label. Every row then shares the same logo, name and
 * annual-rate steps.
 */
package com.weldato.xgassistant.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.jiajixin.nuwa.Hack;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.holder.ViewHolder;
import com.weldato.xgassistant.common.type.ProductType;
import com.weldato.xgassistant.common.util.NumberUtil;
import com.weldato.xgassistant.model.response.SearchProductInfoDto;
import com.weldato.xgassistant.utils.Netroid;

import java.util.List;

public class TopCreditProductAdapter extends CommonAdapter<SearchProductInfoDto>{
	
	public TopCreditProductAdapter(Context context,	List<SearchProductInfoDto> dataList) {
		super(context, dataList, R.layout.layout_productrank_item);
		// references the hotfix class so this class stays patchable
		Class<Hack> c = Hack.class;
	}

	/**
	 * Fills one row; a null item sets nothing, and getCreditProduct is read only on the WangDai
	 * path.
	 */
	@Override
	public void convert(final ViewHolder holder,final SearchProductInfoDto searchProductInfoDto, int position) throws Exception{
		if (searchProductInfoDto != null) {
			// Types other than WangDai and Current match neither branch, so the payment and term
			// fields are not set for them.
			if(searchProductInfoDto.getProductType()==ProductType.WangDai ){
				//债权类的期限 有天数的显示天数，没有的话就显示月份
				((TextView)holder.getView(R.id.product_paytype)).setText("付息方式");
				((TextView)holder.getView(R.id.product_paytype_content)).setText(searchProductInfoDto.getCreditProduct().getAlias());
				// Days take priority here, the reverse of the month-first rule in the recommend
				// adapter; if both counts are 0, neither term field is set.
				if(searchProductInfoDto.getCreditProduct().getLoanLifeByDay()!=0){
					((TextView)holder.getView(R.id.product_item_time_content)).setText(""+searchProductInfoDto.getCreditProduct().getLoanLifeByDay());
					((TextView)holder.getView(R.id.product_item_time_content_unit)).setText("天");
				}else if(searchProductInfoDto.getCreditProduct().getLoanLifeByMonth()!=0){
					((TextView)holder.getView(R.id.product_item_time_content)).setText(""+searchProductInfoDto.getCreditProduct().getLoanLifeByMonth());
					((TextView)holder.getView(R.id.product_item_time_content_unit)).setText("个月");
				}
				
			}else if(searchProductInfoDto.getProductType()==ProductType.Current){
				((TextView)holder.getView(R.id.product_paytype)).setText("收益方式");
				((TextView)holder.getView(R.id.product_paytype_content)).setText(searchProductInfoDto.isIsCompoundRate()?"收益复投":"不复投");
				((TextView)holder.getView(R.id.product_item_time_content)).setText("活期");
				((TextView)holder.getView(R.id.product_item_time_content_unit)).setText("");
				
			}
            // After the type branches, every row gets the logo, name and rate; the rate is
            // multiplied by 100 before two-digit formatting and a percent sign is appended, so
            // 0.085 passes 8.5 to the formatter.
            Netroid.getInstance(mContext).displayDraweeView(searchProductInfoDto.getLogoUrl(),(SimpleDraweeView) holder.getView(R.id.platform_img));
			
            ((TextView)holder.getView(R.id.product_name)).setText(searchProductInfoDto.getProductName());
			 ((TextView)holder.getView(R.id.profit)).setText(NumberUtil.doubleToDecimalStringWithTwoDigits_NoThousandChar(searchProductInfoDto.getAnnualRevenueRate()*100)+"%");


		}
	}



}
