/*
 * Describes one day of a repayment chart: a date label bound from the JSON key recoverDate and a
 * list of per-product entries. Each entry holds a product name, the amount repaid that day, and
 * that amount split into principal and interest. Jackson builds the outer object and each nested
 * entry through their setters. The three amounts are stored independently, and none of them is
 * computed from the others here.
 */
package com.weldato.xgassistant.dto.response;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 查询我的产品回款图信息
 *
 */
public class MyProductRecoverChartDto {
    /**
     * 每日产品回款信息
     */
    @JsonProperty("recoverInfoList")
    private List<RecoverInfoListEntity> recoverInfoList;

    /**
     * 日期（月日）
     */
    @JsonProperty("recoverDate")
    private String date;

    /**
     * Declared static so Jackson can create it with its implicit no-arg constructor; a non-static
     * inner class would need an enclosing instance.
     */
    public static class RecoverInfoListEntity {
        /**
         * 产品名称
         */
        @JsonProperty("productName")
        private String myProductName;

        /**
         * 每日产品还款金额
         */
        @JsonProperty("recoverAmount")
        private double recoverAmount;
        /**
         * 本金
         */
        @JsonProperty("recoverCaptial")
        private double recoverCaptial;
        /**
         * 收益
         */
        @JsonProperty("recoverInterest")
        private double recoverInterest;

        public double getRecoverAmount() {
            return recoverAmount;
        }

        public void setRecoverAmount(double recoverAmount) {
            this.recoverAmount = recoverAmount;
        }

        /**
         * The setter name keeps the spelling Captial, matching the field and the JSON key
         * recoverCaptial, so all three must change together.
         */
        public void setRecoverCaptial(double recoverCaptial) {
            this.recoverCaptial = recoverCaptial;
        }

        /**
         * Binding goes through the annotated field, so this value comes from the JSON key
         * productName, not from anything named myProductName.
         */
        public void setMyProductName(String myProductName) {
            this.myProductName = myProductName;
        }

        public void setRecoverInterest(double recoverInterest) {
            this.recoverInterest = recoverInterest;
        }

        public double getRecoverCaptial() {
            return recoverCaptial;
        }

        public String getMyProductName() {
            return myProductName;
        }

        public double getRecoverInterest() {
            return recoverInterest;
        }

    }

    /**
     * The list reference is stored as given, so a missing key leaves it null and an empty array
     * leaves an empty list; check before iterating.
     */
    public void setRecoverInfoList(List<RecoverInfoListEntity> recoverInfoList) {
        this.recoverInfoList = recoverInfoList;
    }

    /**
     * The field is named date, but the field annotation makes it read from and written to the key
     * recoverDate.
     */
    public void setDate(String date) {
        this.date = date;
    }

    public List<RecoverInfoListEntity> getRecoverInfoList() {
        return recoverInfoList;
    }

    public String getDate() {
        return date;
    }
}
