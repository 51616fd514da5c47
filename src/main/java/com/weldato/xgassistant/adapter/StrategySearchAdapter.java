/*
 * Binds strategy search results into rows, highlighting the current search keyword in each title.
 * The caller stores the keyword with search before rows are bound. convert then finds the
 * keyword's first occurrence in the full title and colors that range on a copy of the title
 * shortened to 16. It falls back to plain shortened text when the keyword is absent or runs past
 * the cut.
 */
package com.weldato.xgassistant.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import cn.jiajixin.nuwa.Hack;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.holder.ViewHolder;
import com.weldato.xgassistant.common.util.Utils;
import com.weldato.xgassistant.model.response.InvestStrategyListDto;

import java.util.List;

public class StrategySearchAdapter extends CommonAdapter<InvestStrategyListDto>{
	
	private String words;
	
	public StrategySearchAdapter(Context context, List<InvestStrategyListDto> dataList) {
		super(context, dataList, R.layout.layout_strategy_search_item);
		// references the hotfix class so this class stays patchable
		Class<Hack> c = Hack.class;
	}

	/**
	 * Only stores the keyword, which takes effect on rows bound afterwards; it must be non-null
	 * before convert runs, since String.indexOf with a null argument throws.
	 */
	public void search(String words){
		this.words = words;
	}
	
	
	@Override
	public void convert(final ViewHolder holder,
			final InvestStrategyListDto investStrategyListDto, int position)
			throws Exception {
		
		if (investStrategyListDto != null) {
			((TextView)holder.getView(R.id.tvTags)).setText(investStrategyListDto.getTags());
			
			// The highlight color is read from the COLOR_TC6 resource for each row.
			ForegroundColorSpan blueSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.COLOR_TC6));
			SpannableStringBuilder builder = new SpannableStringBuilder(Utils.toShortString(investStrategyListDto.getTitle(),16));
			
			// Only the first occurrence is highlighted, and matching is case sensitive.
			int start = investStrategyListDto.getTitle().indexOf(words);
			if(start == -1){
				start = investStrategyListDto.getTitle().indexOf(words);
			}
			
			// the keyword may lie beyond the shortened title
			if(start != -1 && start+words.length() <= builder.length()){
				builder.setSpan(blueSpan, start, start+words.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				((TextView)holder.getView(R.id.tvTitle)).setText(builder);
			} else {
				((TextView)holder.getView(R.id.tvTitle)).setText(Utils.toShortString(investStrategyListDto.getTitle(), 16));
			}

		}
	}

}
