/*
 * Carries a remaining-holdings summary as two double totals plus a list of per-product overview
 * entries, read and written through plain getters and setters with no validation or derived
 * values.
 */
package com.weldato.xgassistant.model.response;

import cn.jiajixin.nuwa.Hack;

import java.util.List;

public class InvestProductOverviewInfoDto {

    /**
     * Both totals default to 0.0 and are stored exactly as given.
     */
    private double remainHoldingCaptial;
    private double remainHoldingInterest;

    /**
     * Null until set; the setter keeps the caller's list reference, so later changes to that list
     * show through the getter.
     */
    private List<InvestProductOverviewDto> investProductOverviewInfoList;

    public InvestProductOverviewInfoDto() {
        Class<Hack> c = Hack.class;
    }

    public double getRemainHoldingCaptial() {
        return remainHoldingCaptial;
    }

    public void setRemainHoldingCaptial(double remainHoldingCaptial) {
        this.remainHoldingCaptial = remainHoldingCaptial;
    }

    public double getRemainHoldingInterest() {
        return remainHoldingInterest;
    }

    public void setRemainHoldingInterest(double remainHoldingInterest) {
        this.remainHoldingInterest = remainHoldingInterest;
    }

    public List<InvestProductOverviewDto> getInvestProductOverviewInfoList() {
        return investProductOverviewInfoList;
    }

    public void setInvestProductOverviewInfoList(List<InvestProductOverviewDto> investProductOverviewInfoList) {
        this.investProductOverviewInfoList = investProductOverviewInfoList;
    }
}
