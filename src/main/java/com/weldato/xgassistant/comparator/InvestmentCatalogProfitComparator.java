/*
 * Raw Comparator that orders InvestmentCatalogProfitDto objects by ascending catalog type,
 * treating a null on either side as equal to anything.
 */
package com.weldato.xgassistant.comparator;

import com.weldato.xgassistant.dto.index.InvestmentCatalogProfitDto;

import java.util.Comparator;

public class InvestmentCatalogProfitComparator implements Comparator {

    @Override
    public int compare(Object object0, Object object1) {
        int result;
        if (object0 == null || object1 == null) {
            result = 0;
        } else {
            // The raw Object parameters are cast unchecked, so sorting a list holding other types
            // throws ClassCastException here.
            InvestmentCatalogProfitDto investmentProfit0 = (InvestmentCatalogProfitDto) object0;
            InvestmentCatalogProfitDto investmentProfit1 = (InvestmentCatalogProfitDto) object1;
            // Ascending by subtraction: catalog types 1 and 3 give -2, so the first object sorts
            // ahead of the second.
            result = investmentProfit0.getCatalogType() - investmentProfit1.getCatalogType();
        }
        return result;
    }

}
