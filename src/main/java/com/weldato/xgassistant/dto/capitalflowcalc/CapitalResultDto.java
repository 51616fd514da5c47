/*
 * Carries one row of a capital-flow result: a month number and its principal, interest and total
 * amounts, held as strings.
 */
package com.weldato.xgassistant.dto.capitalflowcalc;

public class CapitalResultDto {
    private int resultMonth;
    /**
     * Because the amounts are strings, nothing here checks or computes them; resultSum is not
     * derived from principal and interest and must be set by whoever fills the row.
     */
    private String resultPrincipal;
    private String resultInterest;
    private String resultSum;

    public int getResultMonth() {
        return resultMonth;
    }

    public void setResultMonth(int resultMonth) {
        this.resultMonth = resultMonth;
    }

    public String getResultPrincipal() {
        return resultPrincipal;
    }

    public void setResultPrincipal(String resultPrincipal) {
        this.resultPrincipal = resultPrincipal;
    }

    public String getResultInterest() {
        return resultInterest;
    }

    public void setResultInterest(String resultInterest) {
        this.resultInterest = resultInterest;
    }

    public String getResultSum() {
        return resultSum;
    }

    public void setResultSum(String resultSum) {
        this.resultSum = resultSum;
    }
}
