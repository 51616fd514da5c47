/*
 * Binds each CurrentProductOperationVO to an investment operation row. The operation type is
 * mapped to a description and shown in the periods view, and the amount after the operation is
 * shown with two decimals and no thousands separator. The operation date is shown through
 * DateUtil.DisplayDate.
 */
package com.weldato.xgassistant.adapter;

import android.content.Context;
import android.widget.TextView;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.holder.ViewHolder;
import com.weldato.xgassistant.common.type.ProductOperationType;
import com.weldato.xgassistant.common.util.NumberUtil;
import com.weldato.xgassistant.model.response.CurrentProductOperationVO;
import com.weldato.xgassistant.utils.DateUtil;

import java.util.List;

public class CurrentOperationAdapter extends CommonAdapter<CurrentProductOperationVO> {


    public CurrentOperationAdapter(Context mContext, List<CurrentProductOperationVO> dataList) {
        super(mContext, dataList, R.layout.layout_investment_operation_item);
    }

    @Override
    public void convert(ViewHolder holder, CurrentProductOperationVO currentProductOperationVO, int position) {
        // A null element skips all three views, leaving whatever they already showed.
        if( currentProductOperationVO != null){
            ((TextView)holder.getView(R.id.periods)).setText(ProductOperationType.ProductOperationTypeExtend.ToDescription_1(currentProductOperationVO.getOperationType()));
            ((TextView)holder.getView(R.id.balance)).setText(NumberUtil.doubleToDecimalStringWithTwoDigits_NoThousandChar(currentProductOperationVO.getAfterAmount()));
            ((TextView)holder.getView(R.id.date)).setText(DateUtil.DisplayDate(currentProductOperationVO.getOperationDate()));
        }
    }
}
