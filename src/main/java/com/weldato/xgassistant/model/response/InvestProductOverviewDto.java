/*
 * Holds one platform's summary line: id, name, product count, total current value and an asset
 * share, each with a setter and getter. No value is computed here, so the share is neither checked
 * against the total nor kept in any range.
 */
package com.weldato.xgassistant.model.response;

import cn.jiajixin.nuwa.Hack;

import java.io.Serializable;

public class InvestProductOverviewDto implements Serializable {

    private int platformId;//平台id
    private String platformName;//平台名称
    /**
     * countProduct is an int stored as given. It is not tied to any list size and reads 0 when
     * unset.
     */
    private int countProduct;//标的数
    private double totalBalanceAmount;//当前价值
    /**
     * Stored as a double exactly as set. Whether it is a fraction such as 0.25 or a percentage
     * such as 25 is decided by whoever fills it, not by this class.
     */
    private double balanceAmountOccupancy;//实际资产占比

    public InvestProductOverviewDto() {
        // keeps a reference to the hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public void setCountProduct(int countProduct) {
        this.countProduct = countProduct;
    }

    public void setTotalBalanceAmount(double totalBalanceAmount) {
        this.totalBalanceAmount = totalBalanceAmount;
    }

    public void setBalanceAmountOccupancy(double balanceAmountOccupancy) {
        this.balanceAmountOccupancy = balanceAmountOccupancy;
    }

    public int getPlatformId() {
        return platformId;
    }

    public String getPlatformName() {
        return platformName;
    }

    public int getCountProduct() {
        return countProduct;
    }

    public double getTotalBalanceAmount() {
        return totalBalanceAmount;
    }

    public double getBalanceAmountOccupancy() {
        return balanceAmountOccupancy;
    }
}
