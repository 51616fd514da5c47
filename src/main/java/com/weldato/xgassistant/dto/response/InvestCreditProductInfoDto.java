/*
 * Holds the detail of one credit investment a user bought: amounts, rates, loan term, and purchase
 * and expiry strings. It also has two nested parts: the interest payment option in
 * InterestPaymentMEntity and the repayment schedule as a list of RecoverInfoListEntity. Each field
 * binds to JSON through its @JsonProperty key, and the class only stores and returns values.
 * balanceAmount, lastRecoverAmount and totalInvestProfit are kept as given and are not derived
 * from the list here. The outer class and both nested classes implement Serializable, which Java
 * serialization of the whole object needs because it reaches the nested parts through fields.
 */
package com.weldato.xgassistant.dto.response;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class InvestCreditProductInfoDto implements Serializable {

    //奖励利率
    @JsonProperty("rewardAnnualRevenueRate")
    private double rewardAnnualRevenueRate;
    //付息方式
    @JsonProperty("interestPaymentM")
    private InterestPaymentMEntity interestPaymentM;
    //购买金额
    @JsonProperty("purchaseCaptial")
    private double purchaseCaptial;
    //期投产品ID
    @JsonProperty("investProductId")
    private int investProductId;
    //回款信息列表
    @JsonProperty("recoverInfoList")
    private List<RecoverInfoListEntity> recoverInfoList;
    //剩余金额
    @JsonProperty("balanceAmount")
    private double balanceAmount;
    //产品名称
    @JsonProperty("investProductName")
    private String investProductName;
    //平台管理费
    @JsonProperty("interestManagementFee")
    private double interestManagementFee;
    //贷款天数
    @JsonProperty("loanLifeByDay")
    private int loanLifeByDay;
    //贷款月数
    @JsonProperty("loanLifeByMonth")
    private int loanLifeByMonth;
    //交易利率
    @JsonProperty("annualRevenueRate")
    private double annualRevenueRate;
    //购买时间
    @JsonProperty("purchaseTime")
    private String purchaseTime;

    //备忘记录
    @JsonProperty("memo")
    private String memo;

    //离场方式
    @JsonProperty("exitType")
    private int exitType;

    //到期日期
    @JsonProperty("expireDate")
    private String expireDate;

    /**
     * A primitive int, so a missing key leaves 0, which looks the same as a real id of 0.
     */
    @JsonProperty("investPlatformId")
    private int investPlatformId;


    //最近一次回款金额
    @JsonProperty("lastRecoverAmount")
    private double lastRecoverAmount;

    //基础年化利率
    @JsonProperty("basicAnnualRevenueRate")
    private double basicAnnualRevenueRate;

    //总收益
    @JsonProperty("totalInvestProfit")
    private double totalInvestProfit;

    public void setRewardAnnualRevenueRate(double rewardAnnualRevenueRate) {
        this.rewardAnnualRevenueRate = rewardAnnualRevenueRate;
    }

    public void setInterestPaymentM(InterestPaymentMEntity interestPaymentM) {
        this.interestPaymentM = interestPaymentM;
    }

    /**
     * The key is purchaseCaptial as spelled here; a payload that uses another spelling would leave
     * this at 0.0.
     */
    public void setPurchaseCaptial(double purchaseCaptial) {
        this.purchaseCaptial = purchaseCaptial;
    }

    public void setInvestProductId(int investProductId) {
        this.investProductId = investProductId;
    }

    /**
     * Stores the given list reference without copying, and getRecoverInfoList returns that same
     * reference, so changes made through either side show in this object. A null argument or a
     * missing key leaves the field null, while an empty JSON array gives an empty list.
     */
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

    /**
     * loanLifeByDay and loanLifeByMonth are set independently, and the class does not keep them
     * consistent with each other.
     */
    public void setLoanLifeByDay(int loanLifeByDay) {
        this.loanLifeByDay = loanLifeByDay;
    }

    public void setLoanLifeByMonth(int loanLifeByMonth) {
        this.loanLifeByMonth = loanLifeByMonth;
    }

    public void setAnnualRevenueRate(double annualRevenueRate) {
        this.annualRevenueRate = annualRevenueRate;
    }

    /**
     * purchaseTime and expireDate are plain strings, so their format is whatever the source
     * provides, and no date checks happen here.
     */
    public void setPurchaseTime(String purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    public double getRewardAnnualRevenueRate() {
        return rewardAnnualRevenueRate;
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

    /**
     * exitType is a bare int code, and this class gives it no meaning or range check.
     */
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

    /**
     * basicAnnualRevenueRate and rewardAnnualRevenueRate sit beside annualRevenueRate as separate
     * values; this class neither adds them nor checks that they agree.
     */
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
     * Has the same four keys and types as CreditSeriesInterestPayment and
     * CreditProductTemplate.InterestPaymentEntity, including creditSeriesID with an uppercase ID,
     * so the same JSON object binds to each. A change to one of these shapes is not carried over
     * to the others.
     */
    public static class InterestPaymentMEntity implements Serializable{
        //编号
        @JsonProperty("id")
        private int id;
        //系列ID
        @JsonProperty("creditSeriesID")
        private int creditSeriesID;
        //付息方式
        @JsonProperty("interestPaymentType")
        private int interestPaymentType;
        //别名
        @JsonProperty("alias")
        private String alias;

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
     * One entry of the repayment schedule. recoverCaptial, recoverInterest and recoverAmount are
     * stored separately as received, and no sum is computed here. status is free text held beside
     * the isPaid flag, and the class does not keep the two in step.
     */
    public static class RecoverInfoListEntity implements Serializable{
        //回款本金
        @JsonProperty("recoverCaptial")
        private double recoverCaptial;
        //回款日期
        @JsonProperty("recoverDate")
        private String recoverDate;
        //利息
        @JsonProperty("recoverInterest")
        private double recoverInterest;
        //回款金额
        @JsonProperty("recoverAmount")
        private double recoverAmount;
        //是否已还款
        @JsonProperty("isPaid")
        private boolean isPaid;
        //状态
        @JsonProperty("status")
        private String status;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }


        /**
         * isPaid() is the bean getter for a property named paid, whereas setIsPaid and the field's
         * key use the name isPaid. The names a bean-based mapper sees come from these members, so
         * check both sides before renaming either.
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
