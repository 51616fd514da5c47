/*
 * Holds a product selection filter: an annual revenue rate range and a loan life range in months,
 * both as Strings, a flag for whether current products are included, and a list of platform ids.
 * Every field starts as empty text, false or an empty list. The list object is created once and
 * never replaced; both the copy method and the list setter clear it and refill it, so any
 * reference handed out by getPlatformIdList sees those changes.
 */
package com.weldato.xgassistant.model.request;

import java.util.ArrayList;
import java.util.List;

/**
 * 精选配置
 */
public class ProductChoseConfigerDto {
    /**
     * The range bounds are Strings that default to empty text, not null.
     */
    private String annualRevenueRateStart = "";
    private String annualRevenueRateEnd = "";
    private String loanLifeByMontStart = "";
    private String loanLifeByMontEnd = "";
    private boolean isHaveCurrentProduct = false;
    /**
     * The list is created once here; the setters copy into this list instead of storing the
     * caller's list.
     */
    private List<Integer> platformIdList = new ArrayList<>();
    public ProductChoseConfigerDto() {

    }
    /**
     * Copies every field from another instance; the ids are copied element by element, so later
     * changes to the source's list do not reach this one. A null argument throws
     * NullPointerException on the first getter call.
     */
    public void setProductChoseConfigDto(ProductChoseConfigerDto tmpProductChoseConfigerDto){
        this.annualRevenueRateStart = tmpProductChoseConfigerDto.getAnnualRevenueRateStart();
        this.annualRevenueRateEnd = tmpProductChoseConfigerDto.getAnnualRevenueRateEnd();
        this.loanLifeByMontStart = tmpProductChoseConfigerDto.getLoanLifeByMontStart();
        this.loanLifeByMontEnd = tmpProductChoseConfigerDto.getLoanLifeByMontEnd();
        this.isHaveCurrentProduct = tmpProductChoseConfigerDto.isHaveCurrentProduct();
        // Clearing and then calling addAll keeps the same list object, so anything already holding
        // it sees the new ids.
        platformIdList.clear();
        platformIdList.addAll(tmpProductChoseConfigerDto.getPlatformIdList());
    }
    /**
     * Returns the live internal list, not a copy, so edits by the caller change this object's
     * state.
     */
    public List<Integer> getPlatformIdList() {
        return platformIdList;
    }

    /**
     * A null list makes addAll throw after the old ids have already been cleared.
     */
    public void setPlatformIdList(List<Integer> platformIdList) {
        this.platformIdList.clear();
        this.platformIdList.addAll(platformIdList);
    }

    public String getAnnualRevenueRateStart() {
        return annualRevenueRateStart;
    }

    public void setAnnualRevenueRateStart(String annualRevenueRateStart) {
        this.annualRevenueRateStart = annualRevenueRateStart;
    }

    public String getAnnualRevenueRateEnd() {
        return annualRevenueRateEnd;
    }

    public void setAnnualRevenueRateEnd(String annualRevenueRateEnd) {
        this.annualRevenueRateEnd = annualRevenueRateEnd;
    }

    public String getLoanLifeByMontStart() {
        return loanLifeByMontStart;
    }

    public void setLoanLifeByMontStart(String loanLifeByMontStart) {
        this.loanLifeByMontStart = loanLifeByMontStart;
    }

    public String getLoanLifeByMontEnd() {
        return loanLifeByMontEnd;
    }

    public void setLoanLifeByMontEnd(String loanLifeByMontEnd) {
        this.loanLifeByMontEnd = loanLifeByMontEnd;
    }

    public boolean isHaveCurrentProduct() {
        return isHaveCurrentProduct;
    }

    /**
     * The setter drops the is prefix while the getter is isHaveCurrentProduct, which is the usual
     * bean naming for a boolean.
     */
    public void setHaveCurrentProduct(boolean haveCurrentProduct) {
        isHaveCurrentProduct = haveCurrentProduct;
    }

    /**
     * Lists every field, with the platform ids printed in the List's own format.
     */
    @Override
    public String toString() {
        return "ProductChoseConfigerDto{" +
                "annualRevenueRateStart='" + annualRevenueRateStart + '\'' +
                ", annualRevenueRateEnd='" + annualRevenueRateEnd + '\'' +
                ", loanLifeByMontStart='" + loanLifeByMontStart + '\'' +
                ", loanLifeByMontEnd='" + loanLifeByMontEnd + '\'' +
                ", isHaveCurrentProduct=" + isHaveCurrentProduct +
                ", platformIdList=" + platformIdList +
                '}';
    }
}
