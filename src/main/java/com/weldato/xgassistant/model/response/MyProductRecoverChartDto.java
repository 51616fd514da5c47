/*
 * Groups recovery entries under one recovery date string for a chart. Each RecoverInfoListEntity
 * names a product and holds its recovered principal, interest and total amount as doubles. The
 * outer object only stores the date and the list reference, and computes no totals.
 */
package com.weldato.xgassistant.model.response;

import cn.jiajixin.nuwa.Hack;

import java.util.List;

public class MyProductRecoverChartDto {

    private String recoverDate;
    /**
     * Null until set; the setter keeps the caller's list, so later changes to that list show up
     * through getRecoverInfoList.
     */
    private List<RecoverInfoListEntity> recoverInfoList;

    public MyProductRecoverChartDto() {
        Class<Hack> c = Hack.class;
    }

    public void setRecoverDate(String recoverDate) {
        this.recoverDate = recoverDate;
    }

    public void setRecoverInfoList(List<RecoverInfoListEntity> recoverInfoList) {
        this.recoverInfoList = recoverInfoList;
    }

    public String getRecoverDate() {
        return recoverDate;
    }

    public List<RecoverInfoListEntity> getRecoverInfoList() {
        return recoverInfoList;
    }

    public static class RecoverInfoListEntity {

        private String productName;
        private double recoverCaptial;
        private double recoverInterest;
        /**
         * Stored independently of recoverCaptial and recoverInterest, and nothing here checks that
         * it equals their sum; for example, 100.0 and 5.0 could sit beside any amount.
         */
        private double recoverAmount;

        public RecoverInfoListEntity() {
            Class<Hack> c = Hack.class;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setRecoverCaptial(double recoverCaptial) {
            this.recoverCaptial = recoverCaptial;
        }

        public void setRecoverInterest(double recoverInterest) {
            this.recoverInterest = recoverInterest;
        }

        public void setRecoverAmount(double recoverAmount) {
            this.recoverAmount = recoverAmount;
        }

        public String getProductName() {
            return productName;
        }

        public double getRecoverCaptial() {
            return recoverCaptial;
        }

        public double getRecoverInterest() {
            return recoverInterest;
        }

        public double getRecoverAmount() {
            return recoverAmount;
        }
    }
}
