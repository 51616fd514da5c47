/*
 * Describes one member's investment on one platform as mutable fields that are set after
 * no-argument construction and returned unchanged by getters, with no validation. Because it is
 * Serializable and every field is a primitive or a String, a whole instance can be written and
 * restored with standard Java serialization.
 */
package com.weldato.xgassistant.model.response;

import cn.jiajixin.nuwa.Hack;

import java.io.Serializable;

public class TradeMemberPlatformInvestListDto implements Serializable{

    private int memberTradePlatformInvestId;
    private int platformId;
    private String platformName;
    private String platformLogoUrl;
    private String platfromAccount;
    /**
     * Balance, capital and interest are stored independently. None is computed from another, so a
     * caller that changes one must update the others itself.
     */
    private double balanceAmount;
    private double totalCaptial;
    private double totalInterest;
    /**
     * Under JavaBeans naming, the accessors setIsExpired and isIsExpired expose this field as a
     * property called isExpired. Tools that map by property name therefore see isExpired, not
     * expired.
     */
    private boolean isExpired;

    public TradeMemberPlatformInvestListDto() {
        // keeps a reference to the hotfix Hack class
        Class<Hack> c = Hack.class;
    }

    public void setMemberTradePlatformInvestId(int memberTradePlatformInvestId) {
        this.memberTradePlatformInvestId = memberTradePlatformInvestId;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public void setPlatformLogoUrl(String platformLogoUrl) {
        this.platformLogoUrl = platformLogoUrl;
    }

    public void setPlatfromAccount(String platfromAccount) {
        this.platfromAccount = platfromAccount;
    }

    public void setBalanceAmount(double balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public void setTotalCaptial(double totalCaptial) {
        this.totalCaptial = totalCaptial;
    }

    public void setTotalInterest(double totalInterest) {
        this.totalInterest = totalInterest;
    }

    public void setIsExpired(boolean isExpired) {
        this.isExpired = isExpired;
    }

    public int getMemberTradePlatformInvestId() {
        return memberTradePlatformInvestId;
    }

    public int getPlatformId() {
        return platformId;
    }

    public String getPlatformName() {
        return platformName;
    }

    public String getPlatformLogoUrl() {
        return platformLogoUrl;
    }

    public String getPlatfromAccount() {
        return platfromAccount;
    }

    public double getBalanceAmount() {
        return balanceAmount;
    }

    public double getTotalCaptial() {
        return totalCaptial;
    }

    public double getTotalInterest() {
        return totalInterest;
    }

    public boolean isIsExpired() {
        return isExpired;
    }
}
