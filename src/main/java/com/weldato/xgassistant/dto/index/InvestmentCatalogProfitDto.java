/*
 * Holds one profit figure keyed by an integer catalog type, filled by Jackson 1.x from the
 * capitalized JSON keys named on its two fields.
 */
package com.weldato.xgassistant.dto.index;

import org.codehaus.jackson.annotate.JsonProperty;

public class InvestmentCatalogProfitDto {
    @JsonProperty("CatalogType")
    private int CatalogType;

    @JsonProperty("Profit")
    private double Profit;

    public int getCatalogType() {
        return CatalogType;
    }

    public void setCatalogType(int catalogType) {
        CatalogType = catalogType;
    }

    public double getProfit() {
        return Profit;
    }

    public void setProfit(double profit) {
        Profit = profit;
    }
}
