/*
 * Holds one credit product's detail as plain mutable fields, each with a getter and setter, and no
 * logic or checks of its own. The outer object owns one InterestPaymentMEntity and a list of
 * RecoverInfoListEntity entries, so a full detail is a small tree of three types, and all three
 * implement Serializable. Nothing is computed here. Rates, amounts and dates are stored exactly as
 * the setters receive them, and the getters return the same values or references.
 */
package com.weldato.xgassistant.model.response;

import cn.jiajixin.nuwa.Hack;

import java.io.Serializable;
import java.util.List;

/**
 * 产品信息返回参数
 */
public class InvestCreditProductInfoDto implements Serializable {

    private String memo;//备注
    private String investProductName;
    /**
     * loanLifeByMonth and loanLifeByDay are independent ints. No code here keeps them consistent
     * or converts one into the other, and both read 0 when unset.
     */
    private int loanLifeByMonth;//月
    private int loanLifeByDay;//天
    /**
     * exitType is an int code that this class does not interpret. An unset field also reads 0, so
     * a 0 alone cannot show that a value was supplied.
     */
    private int exitType;//退出类型
    private double lastRecoverAmount;//上期还款金额
    /**
     * annualRevenueRate, basicAnnualRevenueRate and rewardAnnualRevenueRate are stored separately.
     * Nothing here checks that base plus reward equals the combined rate, so callers must not
     * assume it.
     */
    private double annualRevenueRate;//综合年化
    private double purchaseCaptial;//投资本金
    private double balanceAmount;//持有金额
    /**
     * Dates are kept as Strings just as given, with no parsing or format check here. Comparing or
     * sorting them needs parsing by the caller.
     */
    private String expireDate;//预期到期日期
    private String purchaseTime;//起息日期

    /**
     * Stays null until setInterestPaymentM is called, because the constructor sets no field, so
     * readers should check for null.
     */
    private InterestPaymentMEntity interestPaymentM;//付息类型
    private int investProductId;
    private int investPlatformId;//投资平台id
    /**
     * The setter stores the caller's list reference and the getter returns that same reference
     * without copying. Later changes to that list are therefore seen through this object, and the
     * field is null when never set.
     */
    private List<RecoverInfoListEntity> recoverInfoList;//还款计划

    private double interestManagementFee;//利息管理费

    private double basicAnnualRevenueRate;//基础年化
    private double rewardAnnualRevenueRate;//奖励利率

    private double totalInvestProfit;//累计收益

    /**
     * No field is assigned here, so every int and double starts at 0, and every String, entity and
     * list starts at null until a setter runs.
     */
    public InvestCreditProductInfoDto() {
        // keeps a reference to the hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public void setRewardAnnualRevenueRate(double rewardAnnualRevenueRate) {
        this.rewardAnnualRevenueRate = rewardAnnualRevenueRate;
    }

    public double getRewardAnnualRevenueRate() {
        return rewardAnnualRevenueRate;
    }

    public void setInterestPaymentM(InterestPaymentMEntity interestPaymentM) {
        this.interestPaymentM = interestPaymentM;
    }

    public void setPurchaseCaptial(double purchaseCaptial) {
        this.purchaseCaptial = purchaseCaptial;
    }

    public void setInvestProductId(int investProductId) {
        this.investProductId = investProductId;
    }

    public void setRecoverInfoList(List<RecoverInfoListEntity> recoverInfoList) {
        this.recoverInfoList = recoverInfoList;
    }

    public void setBalanceAmount(double balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public void setInvestProductName(String investProductName) {
        this.investProductName = investProductName;
    }

    public void setInterestManagementFee(double interestManagementFee) {
        this.interestManagementFee = interestManagementFee;
    }

    public void setLoanLifeByDay(int loanLifeByDay) {
        this.loanLifeByDay = loanLifeByDay;
    }

    public void setLoanLifeByMonth(int loanLifeByMonth) {
        this.loanLifeByMonth = loanLifeByMonth;
    }

    public void setAnnualRevenueRate(double annualRevenueRate) {
        this.annualRevenueRate = annualRevenueRate;
    }


    public void setPurchaseTime(String purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    public InterestPaymentMEntity getInterestPaymentM() {
        return interestPaymentM;
    }

    public double getPurchaseCaptial() {
        return purchaseCaptial;
    }

    public int getInvestProductId() {
        return investProductId;
    }



    public List<RecoverInfoListEntity> getRecoverInfoList() {
        return recoverInfoList;
    }

    public double getBalanceAmount() {
        return balanceAmount;
    }


    public String getInvestProductName() {
        return investProductName;
    }

    public double getInterestManagementFee() {
        return interestManagementFee;
    }


    public int getLoanLifeByDay() {
        return loanLifeByDay;
    }

    public int getLoanLifeByMonth() {
        return loanLifeByMonth;
    }

    public double getAnnualRevenueRate() {
        return annualRevenueRate;
    }



    public String getPurchaseTime() {
        return purchaseTime;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public int getExitType() {
        return exitType;
    }

    public void setExitType(int exitType) {
        this.exitType = exitType;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public int getInvestPlatformId() {
        return investPlatformId;
    }

    public void setInvestPlatformId(int investPlatformId) {
        this.investPlatformId = investPlatformId;
    }

    public double getLastRecoverAmount() {
        return lastRecoverAmount;
    }

    public void setLastRecoverAmount(double lastRecoverAmount) {
        this.lastRecoverAmount = lastRecoverAmount;
    }

    public double getBasicAnnualRevenueRate() {
        return basicAnnualRevenueRate;
    }

    public void setBasicAnnualRevenueRate(double basicAnnualRevenueRate) {
        this.basicAnnualRevenueRate = basicAnnualRevenueRate;
    }

    public double getTotalInvestProfit() {
        return totalInvestProfit;
    }

    public void setTotalInvestProfit(double totalInvestProfit) {
        this.totalInvestProfit = totalInvestProfit;
    }

    /**
     * Describes how interest is paid for the product: an id, a series id, a type code and an
     * alias, all stored as given. The int fields read 0 and alias reads null until set.
     */
    public static class InterestPaymentMEntity implements Serializable {
        private int id;
        private int creditSeriesID;
        private int interestPaymentType;
        private String alias;

        public InterestPaymentMEntity() {
            // keeps a reference to the hotfix Hack class
            Class<Hack> hackClass = Hack.class;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setCreditSeriesID(int creditSeriesID) {
            this.creditSeriesID = creditSeriesID;
        }

        public void setInterestPaymentType(int interestPaymentType) {
            this.interestPaymentType = interestPaymentType;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public int getId() {
            return id;
        }

        public int getCreditSeriesID() {
            return creditSeriesID;
        }

        public int getInterestPaymentType() {
            return interestPaymentType;
        }

        public String getAlias() {
            return alias;
        }
    }

    /**
     * One entry of the repayment plan. recoverAmount, recoverCaptial and recoverInterest are
     * stored independently, so nothing makes the amount equal capital plus interest. For example,
     * setting capital 100.0 and interest 5.0 leaves recoverAmount at 0.0 unless it is set too.
     */
    public static class RecoverInfoListEntity implements Serializable {
        /**
         * isPaid and status are separate fields, and nothing here keeps them in step with each
         * other.
         */
        private boolean isPaid;
        private String status;//还款状态
        private double recoverAmount;//本息
        private double recoverCaptial;//本金
        private String recoverDate;//还款日期
        private double recoverInterest;//利息

        public RecoverInfoListEntity() {
            // keeps a reference to the hotfix Hack class
            Class<Hack> hackClass = Hack.class;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * The getter is isPaid(), which pairs with a property named paid, while the setter
         * setIsPaid pairs with isPaid. Tools that match accessors by name therefore see two
         * property names, and field-based mapping uses the field name isPaid. Renaming any of the
         * three changes what such tools see.
         */
        public boolean isPaid() {
            return isPaid;
        }

        public void setIsPaid(boolean isPaid) {
            this.isPaid = isPaid;
        }

        public double getRecoverAmount() {
            return recoverAmount;
        }

        public void setRecoverAmount(double recoverAmount) {
            this.recoverAmount = recoverAmount;
        }

        public void setRecoverCaptial(double recoverCaptial) {
            this.recoverCaptial = recoverCaptial;
        }

        public void setRecoverDate(String recoverDate) {
            this.recoverDate = recoverDate;
        }

        public void setRecoverInterest(double recoverInterest) {
            this.recoverInterest = recoverInterest;
        }

        public double getRecoverCaptial() {
            return recoverCaptial;
        }

        public String getRecoverDate() {
            return recoverDate;
        }

        public double getRecoverInterest() {
            return recoverInterest;
        }
    }
}
