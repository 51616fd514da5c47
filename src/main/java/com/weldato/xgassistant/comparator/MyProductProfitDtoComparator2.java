/*
 * Typed Comparator that orders MyProductProfitDto entries by descending operation time, the newest
 * first.
 */
package com.weldato.xgassistant.comparator;

import com.weldato.xgassistant.dto.myproduct.MyProductProfitDto;

import java.util.Comparator;

public class MyProductProfitDtoComparator2 implements Comparator<MyProductProfitDto> {

    @Override
    public int compare(MyProductProfitDto lhs, MyProductProfitDto rhs) {
        int result;
        if (lhs == null || rhs == null) {
            result = 0;
        } else {
            MyProductProfitDto mp0 = lhs;
            MyProductProfitDto mp1 = rhs;
            // The operands are swapped (rhs compared to lhs) relative to the other profit
            // comparator, which reverses the order.
            result = mp1.getOperationTime().compareTo(mp0.getOperationTime());
        }
        return result;
    }

}
