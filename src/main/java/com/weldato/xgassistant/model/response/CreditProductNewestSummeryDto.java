/*
 * Holds one credit product record as a mutable, serializable bean. The record covers identifiers,
 * rates, the loan term in months and in days, progress figures, a set of dates and several status
 * flags. Each private field has a plain setter and getter that store or return the value
 * unchanged, with no validation, conversion or cross-field checks. Dates and times are kept as raw
 * strings, so their format is whatever the producer supplied.
 */
package com.weldato.xgassistant.model.response;

import cn.jiajixin.nuwa.Hack;

import java.io.Serializable;

public class CreditProductNewestSummeryDto implements Serializable {

    /**
     * The id and the platform, series and guarantee references are primitive ints, so an unset
     * reference reads as 0 and cannot be told apart from a real 0.
     */
    private int id;
    private String productCode;
    private String productName;
    private int investPlatformId;
    private int creditSeriesId;

    private int interestPaymentType;
    private String alias;
    /**
     * Both rates are plain doubles stored as given. No unit or range is enforced, and this class
     * never computes annualRevenueRate from basicAnnualRevenueRate, so a caller that changes one
     * must update the other itself.
     */
    private double annualRevenueRate;
    private double basicAnnualRevenueRate;
    /**
     * The term is kept in two independent fields, and nothing here keeps loanLifeByMonth and
     * loanLifeByDay consistent with each other, so a reader has to decide which one applies.
     */
    private int loanLifeByMonth;
    private int loanLifeByDay;
    private int periodStandardDay;
    private String productUrl;
    private int onlineState;

    /**
     * Like the other counters, numberCount starts at 0 and is neither incremented nor bounded
     * here; only setNumberCount changes it.
     */
    private int numberCount;
    /**
     * 完成度
     */
    private double scale;
    /**
     * 累计投资
     */
    private int totalInvestment;
    private int guaranteeId;
    /**
     * The date fields are unparsed strings, so comparing or sorting them as text only works if the
     * producer uses one fixed, ordered format; null means the value was never set.
     */
    private String publishDate;
    private String establishmentDate;
    private String valueDate;
    private String expireDate;
    private String repayDate;

    private String addTime;
    private String updateTime;
    /**
     * The boolean flags default to false, so a record built without calling their setters reads as
     * not deleted, not manually updated, not manually inserted and not eligible for first-buy.
     */
    private boolean isDelete;
    private boolean manualUpdate4TFlag;//是否已经手动更新
    private boolean manualUpdate4GFlag;//是否已经手动更新
    private boolean manualUpdate4SFlag;//是否已经手动更新
    private boolean isFirstBuyType;//是否可以首投加息
    //是否手动插入值
    private boolean isManualInsert;
    //上一次还款进度
    private double lastScale;

    /**
     * The constructor sets no fields, so every property starts at its Java default: 0, 0.0, false
     * or null.
     */
    public CreditProductNewestSummeryDto(){Class<Hack> c = Hack.class;};

    public void setNumberCount(int numberCount){this.numberCount=numberCount;}

    public void setId(int id){this.id=id;}

    public void setProductCode(String productCode){this.productCode=productCode;}

    public void setProductName(String productName){this.productName=productName;}

    public void setInvestPlatformId(int investPlatformId){this.investPlatformId=investPlatformId;}

    public void setCreditSeriesId(int creditSeriesId){this.creditSeriesId=creditSeriesId;}

    public void setInterestPaymentType(int interestPaymentType){this.interestPaymentType=interestPaymentType;}

    public void setAlias(String alias){this.alias=alias;}

    public void setAnnualRevenueRate(double annualRevenueRate){this.annualRevenueRate=annualRevenueRate;}

    public void setBasicAnnualRevenueRate(double basicAnnualRevenueRate){this.basicAnnualRevenueRate=basicAnnualRevenueRate;}

    public void setLoanLifeByMonth(int loanLifeByMonth){this.loanLifeByMonth=loanLifeByMonth;}

    public void setLoanLifeByDay(int loanLifeByDay){this.loanLifeByDay=loanLifeByDay;}

    public void setPeriodStandardDay(int periodStandardDay){this.periodStandardDay=periodStandardDay;}

    public void setProductUrl(String productUrl){this.productUrl=productUrl;}

    public void setOnlineState(int onlineState){this.onlineState=onlineState;}

    /**
     * scale and lastScale are set independently and no range is checked, so keeping lastScale as
     * the previous value of scale is up to the caller.
     */
    public void setScale(double scale){this.scale=scale;}

    public void setTotalInvestment(int totalInvestment){this.totalInvestment=totalInvestment;}

    public void setGuaranteeId(int guaranteeId){this.guaranteeId=guaranteeId;}

    public void setPublishDate(String publishDate){this.publishDate=publishDate;}

    public void setEstablishmentDate(String establishmentDate){this.establishmentDate=establishmentDate;}

    public void setValueDate(String valueDate){this.valueDate=valueDate;}

    public void setExpireDate(String expireDate){this.expireDate=expireDate;}

    public void setRepayDate(String repayDate){this.repayDate=repayDate;}

    public void setAddTime(String addTime){this.addTime=addTime;}

    public void setUpdateTime(String updateTime){this.updateTime=updateTime;}

    /**
     * For a boolean field named isDelete, the pair setIsDelete and isIsDelete follows the JavaBean
     * pattern, so introspection sees a property called isDelete. The same holds for isFirstBuyType
     * and isManualInsert, so renaming a field or its accessors changes the property name that
     * binders see.
     */
    public void setIsDelete(boolean isDelete){this.isDelete=isDelete;}

    public void setManualUpdate4TFlag(boolean manualUpdate4TFlag){this.manualUpdate4TFlag=manualUpdate4TFlag;}

    public void setManualUpdate4GFlag(boolean manualUpdate4GFlag){this.manualUpdate4GFlag=manualUpdate4GFlag;}

    public void setManualUpdate4SFlag(boolean manualUpdate4SFlag){this.manualUpdate4SFlag=manualUpdate4SFlag;}

    public void setIsFirstBuyType(boolean isFirstBuyType){this.isFirstBuyType=isFirstBuyType;}

    public void setIsManualInsert(boolean isManualInsert){this.isManualInsert=isManualInsert;}

    public void setLastScale(double lastScale){this.lastScale=lastScale;}

    public int getNumberCount(){return this.numberCount;}

    public int getId(){return this.id;}

    public String getProductCode(){return this.productCode;}

    public String getProductName(){return this.productName;}

    public int getInvestPlatformId(){return this.investPlatformId;}

    public int getCreditSeriesId(){return this.creditSeriesId;}

    public int getInterestPaymentType(){return this.interestPaymentType;}

    public String getAlias(){return this.alias;}

    public double getAnnualRevenueRate(){return this.annualRevenueRate;}

    public double getBasicAnnualRevenueRate(){return this.basicAnnualRevenueRate;}

    public int getLoanLifeByMonth(){return this.loanLifeByMonth;}

    public int getLoanLifeByDay(){return this.loanLifeByDay;}

    public int getPeriodStandardDay(){return this.periodStandardDay;}

    public String getProductUrl(){return this.productUrl;}

    public int getOnlineState(){return this.onlineState;}

    public double getScale(){return this.scale;}

    public int getTotalInvestment(){return this.totalInvestment;}

    public int getGuaranteeId(){return this.guaranteeId;}

    public String getPublishDate(){return this.publishDate;}

    public String getEstablishmentDate(){return this.establishmentDate;}

    public String getValueDate(){return this.valueDate;}

    public String getExpireDate(){return this.expireDate;}

    public String getRepayDate(){return this.repayDate;}

    public String getAddTime(){return this.addTime;}

    public String getUpdateTime(){return this.updateTime;}

    public boolean isIsDelete(){return this.isDelete;}

    public boolean isManualUpdate4TFlag(){return this.manualUpdate4TFlag;}

    public boolean isManualUpdate4GFlag(){return this.manualUpdate4GFlag;}

    public boolean isManualUpdate4SFlag(){return this.manualUpdate4SFlag;}

    public boolean isIsFirstBuyType(){return this.isFirstBuyType;}

    public boolean isIsManualInsert(){return this.isManualInsert;}

    public double getLastScale(){return this.lastScale;}
}
