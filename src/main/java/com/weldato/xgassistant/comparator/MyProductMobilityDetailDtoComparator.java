/*
 * Raw Comparator that reports every pair as equal, so a stable sort leaves the input order
 * unchanged.
 */
package com.weldato.xgassistant.comparator;

import java.util.Comparator;

public class MyProductMobilityDetailDtoComparator implements Comparator {

    @Override
    public int compare(Object lhs, Object rhs) {
        return 0;
    }

}
