/*
 * Request body naming the invest strategy to add to favorites by its int id; if never set, the id
 * is 0.
 */
package com.weldato.xgassistant.model.request;

public class AddInvestStrategyFavoriteDto {
    private int investStrategyId;

    public int getInvestStrategyId() {
        return investStrategyId;
    }

    public void setInvestStrategyId(int investStrategyId) {
        this.investStrategyId = investStrategyId;
    }
}
