/*
 * Raw Comparator that orders MyProductSumDto objects by descending purchase rate.
 */
package com.weldato.xgassistant.comparator;

import com.weldato.xgassistant.dto.myproduct.MyProductSumDto;
import com.weldato.xgassistant.utils.NumberUtil;

import java.util.Comparator;

public class MyProductSumComparator implements Comparator {

    @Override
    public int compare(Object object0, Object object1) {
        int result;
        if (object0 == null || object1 == null) {
            result = 0;
        } else {
            MyProductSumDto myProductSumDto0 = (MyProductSumDto) object0;
            MyProductSumDto myProductSumDto1 = (MyProductSumDto) object1;
            // Subtracting the first rate from the second puts higher rates first: rates 2.0 and
            // 5.0 give 3.0, a positive result, so the 5.0 item sorts ahead.
            double rate = myProductSumDto1.getPurchaseRate() - myProductSumDto0.getPurchaseRate();
            // The double difference passes through NumberUtil.convertMaxMinValue, and the int cast
            // then drops any fractional part of what it returns.
            result = (int) NumberUtil.convertMaxMinValue(rate);
        }
        return result;
    }

}
