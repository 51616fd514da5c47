/*
 * Orders recover chart entries by ascending recover date, so the earliest recovery comes first.
 */
package com.weldato.xgassistant.comparator;

import com.weldato.xgassistant.dto.myproduct.MyProductRecoverChartDto;

import java.util.Comparator;

public class MyProductRecoverDtoComparator implements Comparator<MyProductRecoverChartDto> {

    @Override
    public int compare(MyProductRecoverChartDto lhs, MyProductRecoverChartDto rhs) {
        int result;
        // A null entry on either side compares as equal.
        if (lhs == null || rhs == null) {
            result = 0;
        } else {
            MyProductRecoverChartDto p0 = lhs;
            MyProductRecoverChartDto p1 = rhs;
            // Relies on the date's compareTo; a null recover date on the left throws
            // NullPointerException.
            result = p0.getRecoverDate().compareTo(p1.getRecoverDate());
        }
        return result;
    }

}
