/*
 * Fills the rows of a repayment schedule from a list of RecoverInfoListEntity. Each row shows a
 * period number taken from its position, the entity's recover date through DateUtil.DisplayDate,
 * and its recover amount through NumberUtil. Rows are recycled with an InvestmentRecoveryHolder
 * kept as the view's tag, and refresh replaces the whole list.
 */
package com.weldato.xgassistant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.holder.InvestmentRecoveryHolder;
import com.weldato.xgassistant.common.util.NumberUtil;
import com.weldato.xgassistant.model.response.InvestCreditProductInfoDto.RecoverInfoListEntity;
import com.weldato.xgassistant.utils.DateUtil;

import java.util.List;

/**
 * 网贷产品的回款计划：每行是期数、回款日期和本息
 */
public class InvestmentRecoveryAdapter extends BaseAdapter {
    private final Context context;
    private List<RecoverInfoListEntity> dataList;

    public InvestmentRecoveryAdapter(Context context, List<RecoverInfoListEntity> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void refresh(List<RecoverInfoListEntity> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list, whether passed to the constructor or to refresh, shows no rows.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InvestmentRecoveryHolder holder;
        // Only a freshly inflated row looks up its TextViews. A recycled row gets them back from
        // its tag, so every row from this adapter carries an InvestmentRecoveryHolder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_investment_recovery_item, parent, false);
            holder = new InvestmentRecoveryHolder();
            holder.tvPeriods = (TextView) convertView.findViewById(R.id.tvPeriods);
            holder.tvDate = (TextView) convertView.findViewById(R.id.tvDate);
            holder.tvBalance = (TextView) convertView.findViewById(R.id.tvBalance);
            convertView.setTag(holder);
        } else {
            holder = (InvestmentRecoveryHolder) convertView.getTag();
        }
        RecoverInfoListEntity entity = dataList.get(position);
        // The period is the row index plus one, so the first row reads period 1 whatever the
        // entity holds. The list therefore has to be in repayment order.
        holder.tvPeriods.setText(context.getString(R.string.base_recovery_period, position + 1));
        holder.tvDate.setText(DateUtil.DisplayDate(entity.getRecoverDate()));
        holder.tvBalance.setText(NumberUtil.doubleToDecimalStringWithTwoDigits(entity.getRecoverAmount()));
        return convertView;
    }
}
