/*
 * Orders monetary product settlement records by ascending settlement date, the oldest first.
 */
package com.weldato.xgassistant.comparator;

import com.weldato.xgassistant.dto.baseentity.MonetaryProductSettlementDto;

import java.util.Comparator;

public class MonetaryProductSettlementDtoComparator implements Comparator<MonetaryProductSettlementDto> {

    @Override
    public int compare(MonetaryProductSettlementDto lhs, MonetaryProductSettlementDto rhs) {
        int result;
        // A null record on either side compares as equal instead of throwing.
        if (lhs == null || rhs == null) {
            result = 0;
        } else {
            MonetaryProductSettlementDto p0 = lhs;
            MonetaryProductSettlementDto p1 = rhs;
            // Uses the date's own compareTo, so a record whose settlement date is null throws
            // NullPointerException here.
            result = p0.getSettlementDate().compareTo(p1.getSettlementDate());
        }
        return result;
    }

}
