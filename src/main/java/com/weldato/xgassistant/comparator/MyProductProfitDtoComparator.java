/*
 * Raw Comparator that orders MyProductProfitDto objects by ascending operation time, so the
 * earliest operation comes first.
 */
package com.weldato.xgassistant.comparator;

import com.weldato.xgassistant.dto.myproduct.MyProductProfitDto;

import java.util.Comparator;

public class MyProductProfitDtoComparator implements Comparator {

    @Override
    public int compare(Object object0, Object object1) {
        int result;
        // Null on either side counts as equal; any other object type fails the casts below with
        // ClassCastException.
        if (object0 == null || object1 == null) {
            result = 0;
        } else {
            MyProductProfitDto myProductProfitDto0 = (MyProductProfitDto) object0;
            MyProductProfitDto myProductProfitDto1 = (MyProductProfitDto) object1;
            // A null operation time on the first object throws NullPointerException.
            result = myProductProfitDto0.getOperationTime().compareTo(myProductProfitDto1.getOperationTime());
        }
        return result;
    }

}
