/*
 * Orders CurrentProductSettlementDto objects by parsing each settlement date string through
 * DateUtil.stringToDate and comparing the parsed dates, so earlier settlements sort first.
 */
package com.weldato.xgassistant.handle;

import com.weldato.xgassistant.model.response.CurrentProductSettlementDto;
import com.weldato.xgassistant.utils.DateUtil;

import java.text.ParseException;
import java.util.Comparator;

public class CurrentProductSettlementDtoComparator implements Comparator<CurrentProductSettlementDto>{

    public int compare(CurrentProductSettlementDto lhs, CurrentProductSettlementDto rhs) {
        // A null on either side returns 0, so it counts as equal to anything.
        if(lhs == null || rhs == null) return 0;
        CurrentProductSettlementDto lhsSort = lhs;
        CurrentProductSettlementDto rhsSort = rhs;
        try {
            // Equal dates give 0, so ties are reported as equal.
            return DateUtil.stringToDate(lhsSort.getSettlementDate()).compareTo(DateUtil.stringToDate(rhsSort.getSettlementDate()));
        } catch (ParseException e) {
            // A date string that fails to parse logs the stack trace and also yields 0.
            e.printStackTrace();
            return 0;
        }
    }

}
