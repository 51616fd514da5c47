/*
 * Carries the detail of one monetary holding: rate, profit, balance, holding days, fund code and
 * name, two product names, memo, expiry date, two ids and a list of operation records. Values are
 * stored and returned as given, with no computation between fields. Neither this type nor its
 * nested OperationInfoListEntity implements Serializable, unlike most of the types alongside them.
 */
package com.weldato.xgassistant.model.response;

import cn.jiajixin.nuwa.Hack;

import java.util.List;

/**
 * 投资返回参数
 */
public class InvestMonetaryProductInfoDto {

    private double annualRevenueRate;//年化
    private double totalInvestProfit;//累计收益
    private double balanceAmount;// 持有金额
    /**
     * countHoldingDay is a plain int, so it reads 0 both when unset and when a value of zero was
     * set.
     */
    private int countHoldingDay;//持有天数
    /**
     * fundCode and fundName are independent Strings, and nothing here checks that the code matches
     * the name.
     */
    private String fundCode;//基金代码
    private String fundName;//基金名称
    /**
     * investProductName and productName are separate fields with their own setters, so setting one
     * leaves the other unchanged.
     */
    private String investProductName;//投资产品名称
    private String productName;//产品名称
    private String memo;//备注
    private String expireDate;//预期到期日期
    /**
     * investProductId and monetaryProductId both read 0 when unset, and no check ties one to the
     * other.
     */
    private int investProductId;
    private int monetaryProductId;
    /**
     * The setter keeps the caller's list reference and the getter returns it unchanged, so the
     * list is shared with the caller. It is null until set.
     */
    private List<OperationInfoListEntity> operationInfoList;//操作信息列表

    public InvestMonetaryProductInfoDto() {
        // keeps a reference to the hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public int getCountHoldingDay() {
        return countHoldingDay;
    }

    public void setCountHoldingDay(int countHoldingDay) {
        this.countHoldingDay = countHoldingDay;
    }

    public void setTotalInvestProfit(double totalInvestProfit) {
        this.totalInvestProfit = totalInvestProfit;
    }

    public void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }

    public void setInvestProductId(int investProductId) {
        this.investProductId = investProductId;
    }

    public void setBalanceAmount(double balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public void setFundName(String fundName) {
        this.fundName = fundName;
    }


    public void setInvestProductName(String investProductName) {
        this.investProductName = investProductName;
    }

    public void setOperationInfoList(List<OperationInfoListEntity> operationInfoList) {
        this.operationInfoList = operationInfoList;
    }

    public void setAnnualRevenueRate(double annualRevenueRate) {
        this.annualRevenueRate = annualRevenueRate;
    }


    public void setProductName(String productName) {
        this.productName = productName;
    }

    public double getTotalInvestProfit() {
        return totalInvestProfit;
    }

    public String getFundCode() {
        return fundCode;
    }

    public int getInvestProductId() {
        return investProductId;
    }

    public double getBalanceAmount() {
        return balanceAmount;
    }


    public String getFundName() {
        return fundName;
    }


    public String getInvestProductName() {
        return investProductName;
    }

    public List<OperationInfoListEntity> getOperationInfoList() {
        return operationInfoList;
    }

    public double getAnnualRevenueRate() {
        return annualRevenueRate;
    }


    public String getProductName() {
        return productName;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public int getMonetaryProductId() {
        return monetaryProductId;
    }

    public void setMonetaryProductId(int monetaryProductId) {
        this.monetaryProductId = monetaryProductId;
    }

    /**
     * 预期到期日期
     */
    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    /**
     * One operation record: a type code, the amount after the operation, and its date as a String.
     * No amount is added or subtracted here, so each afterAmount comes wholly from its setter.
     */
    public static class OperationInfoListEntity {
        /**
         * The int code is not interpreted here, and 0 is both the default and a value a setter
         * could pass.
         */
        private int operationType;//操作类型
        private double afterAmount;//操作后金额
        private String operationDate;//操作日期

        public OperationInfoListEntity() {
            // keeps a reference to the hotfix Hack class
            Class<Hack> hackClass = Hack.class;
        }

        public void setOperationType(int operationType) {
            this.operationType = operationType;
        }

        public void setAfterAmount(double afterAmount) {
            this.afterAmount = afterAmount;
        }

        public void setOperationDate(String operationDate) {
            this.operationDate = operationDate;
        }

        public int getOperationType() {
            return operationType;
        }

        public double getAfterAmount() {
            return afterAmount;
        }

        public String getOperationDate() {
            return operationDate;
        }
    }


}
