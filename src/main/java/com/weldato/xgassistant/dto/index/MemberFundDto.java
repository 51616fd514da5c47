/*
 * Holds a member's fund summary as read from JSON: a member number and id, a new-member flag, and
 * three doubles for total assets, annual revenue rate and yesterday's profit. Jackson 1.x binds
 * each field to the capitalized key given in its annotation.
 */
package com.weldato.xgassistant.dto.index;

import org.codehaus.jackson.annotate.JsonProperty;

public class MemberFundDto {
    @JsonProperty("MemberNo")
    private String MemberNo;
    @JsonProperty("MemberId")
    private int MemberId;
    /**
     * When the IsNewMember key is missing, the boolean stays at false, so an absent flag reads the
     * same as a false one that was sent.
     */
    @JsonProperty("IsNewMember")
    private boolean IsNewMember;
    @JsonProperty("TotalAssets")
    private double TotalAssets;
    @JsonProperty("AnnualRevenueRate")
    private double AnnualRevenueRate;
    @JsonProperty("YesterdayProfit")
    private double YesterdayProfit;

    public String getMemberNo() {
        return MemberNo;
    }

    public void setMemberNo(String memberNo) {
        MemberNo = memberNo;
    }

    public int getMemberId() {
        return MemberId;
    }

    public void setMemberId(int memberId) {
        MemberId = memberId;
    }

    public boolean isIsNewMember() {
        return IsNewMember;
    }

    public void setIsNewMember(boolean isNewMember) {
        IsNewMember = isNewMember;
    }

    public double getTotalAssets() {
        return TotalAssets;
    }

    public void setTotalAssets(double totalAssets) {
        TotalAssets = totalAssets;
    }

    public double getAnnualRevenueRate() {
        return AnnualRevenueRate;
    }

    public void setAnnualRevenueRate(double annualRevenueRate) {
        AnnualRevenueRate = annualRevenueRate;
    }

    public double getYesterdayProfit() {
        return YesterdayProfit;
    }

    public void setYesterdayProfit(double yesterdayProfit) {
        YesterdayProfit = yesterdayProfit;
    }
}
