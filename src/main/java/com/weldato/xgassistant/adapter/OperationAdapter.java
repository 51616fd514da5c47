/*
 * Binds each operation record of a monetary product to a row: the description of its operation
 * type from ProductOperationType, the balance after the operation, and the operation date.
 */
package com.weldato.xgassistant.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.jiajixin.nuwa.Hack;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.holder.ViewHolder;
import com.weldato.xgassistant.common.type.ProductOperationType;
import com.weldato.xgassistant.common.util.NumberUtil;
import com.weldato.xgassistant.model.response.InvestMonetaryProductInfoDto;
import com.weldato.xgassistant.utils.DateUtil;

import java.util.List;

public class OperationAdapter extends CommonAdapter<InvestMonetaryProductInfoDto.OperationInfoListEntity> {
    public OperationAdapter(Context context, List<InvestMonetaryProductInfoDto.OperationInfoListEntity> dataList) {
        super(context, dataList, R.layout.layout_investment_operation_item);
        Class<Hack> c = Hack.class;
    }

    @Override
    public void convert(ViewHolder holder, InvestMonetaryProductInfoDto.OperationInfoListEntity operationInfoListEntity, int position) {
        // A null entry leaves the row untouched. Otherwise all three views are rewritten, with the
        // balance formatted by doubleToDecimalStringWithTwoDigits_NoThousandChar and the date by
        // DateUtil.DisplayDate.
        if (operationInfoListEntity != null) {
            ((TextView) holder.getView(R.id.periods)).setText(ProductOperationType.ProductOperationTypeExtend.ToDescription_1(operationInfoListEntity.getOperationType()));
            ((TextView) holder.getView(R.id.balance)).setText(NumberUtil.doubleToDecimalStringWithTwoDigits_NoThousandChar(operationInfoListEntity.getAfterAmount()));
            ((TextView) holder.getView(R.id.date)).setText(DateUtil.DisplayDate(operationInfoListEntity.getOperationDate()));
        }
    }
}
