/*
 * Holds one settlement record for a product: a date string, the platform, series and product ids,
 * three yield figures and a flag. Values pass through plain setters and getters unchanged.
 * compoundAnnualRevenueRate and perMillionProfit are stored alongside annualRevenueRate rather
 * than derived from it, so callers must keep all three in step.
 */
package com.weldato.xgassistant.model.response;

import cn.jiajixin.nuwa.Hack;

public class CurrentProductSettlementDto {

    private int id;
    private String settlementDate;
    private int investPlatformId;
    private int seriesId;
    private int creditCurrentProductId;
    private double annualRevenueRate;
    private double compoundAnnualRevenueRate;
    private double perMillionProfit;
    /**
     * The pair setIsCopy/isIsCopy exposes a JavaBean property named isCopy, and it defaults to
     * false.
     */
    private boolean isCopy;

    /**
     * The constructor assigns nothing, so ids and rates start at 0 and settlementDate at null
     * until set.
     */
    public CurrentProductSettlementDto(){Class<Hack> c = Hack.class;};

    public void setId(int id){this.id=id;}

    public void setSettlementDate(String settlementDate){this.settlementDate=settlementDate;}

    public void setInvestPlatformId(int investPlatformId){this.investPlatformId=investPlatformId;}

    public void setSeriesId(int seriesId){this.seriesId=seriesId;}

    public void setCreditCurrentProductId(int creditCurrentProductId){this.creditCurrentProductId=creditCurrentProductId;}

    public void setAnnualRevenueRate(double annualRevenueRate){this.annualRevenueRate=annualRevenueRate;}

    public void setCompoundAnnualRevenueRate(double compoundAnnualRevenueRate){this.compoundAnnualRevenueRate=compoundAnnualRevenueRate;}

    public void setPerMillionProfit(double perMillionProfit){this.perMillionProfit=perMillionProfit;}

    public void setIsCopy(boolean isCopy){this.isCopy=isCopy;}

    public int getId(){return this.id;}

    public String getSettlementDate(){return this.settlementDate;}

    public int getInvestPlatformId(){return this.investPlatformId;}

    public int getSeriesId(){return this.seriesId;}

    public int getCreditCurrentProductId(){return this.creditCurrentProductId;}

    public double getAnnualRevenueRate(){return this.annualRevenueRate;}

    public double getCompoundAnnualRevenueRate(){return this.compoundAnnualRevenueRate;}

    public double getPerMillionProfit(){return this.perMillionProfit;}

    public boolean isIsCopy(){return this.isCopy;}

}
