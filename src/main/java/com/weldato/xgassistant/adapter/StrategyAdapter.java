/*
 * Binds investment strategy articles into rows of the strategy-item layout: each row gets the
 * title shortened to 18 by Utils.toShortString, the tags text, the publish time formatted by
 * DateUtil.DisplayDate, and the title image.
 */
package com.weldato.xgassistant.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.jiajixin.nuwa.Hack;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.holder.ViewHolder;
import com.weldato.xgassistant.common.util.Utils;
import com.weldato.xgassistant.model.response.InvestStrategyListDto;
import com.weldato.xgassistant.utils.DateUtil;
import com.weldato.xgassistant.utils.Netroid;

import java.util.List;

public class StrategyAdapter extends CommonAdapter<InvestStrategyListDto>{
	
	public StrategyAdapter(Context context, List<InvestStrategyListDto> dataList) {
		super(context, dataList, R.layout.layout_strategy_item);
		// references the hotfix class so this class stays patchable
		Class<Hack> c = Hack.class;
	}

	@Override
	public void convert(final ViewHolder holder,
			final InvestStrategyListDto investStrategyListDto, int position) {
		// A null item leaves every view of the row unset.
		if (investStrategyListDto != null) {
			((TextView)holder.getView(R.id.tvTitle)).setText(Utils.toShortString(investStrategyListDto.getTitle(), 18));
			((TextView)holder.getView(R.id.tvTags)).setText(investStrategyListDto.getTags());
			((TextView)holder.getView(R.id.tvPublishTime)).setText(DateUtil.DisplayDate(investStrategyListDto.getPublishTime()));
			// The image is loaded through the Netroid instance returned by getInstance for the
			// adapter's context.
			Netroid.getInstance(mContext).displayDraweeView(investStrategyListDto.getTitleImageUrl(), (SimpleDraweeView) holder.getView(R.id.ivTitlePic));
		}
	}

	

}
