/*
 * Maps each repayment method to a coarse payment-date category, held as the int constants 1 to 4:
 * every month, a given day each month, every quarter or every half year. getPaymentDateType is a
 * single switch over InterestPaymentType, keeps no state and only reads its argument.
 */
package com.weldato.xgassistant.dto;

public class InterestPaymentDateType {
    public final static int ONLY_MONTH = 1;//每月
    public final static int MONTH_AND_DAY = 2;//每月的哪天
    public final static int THREE_MONTH = 3;//每季度
    public final static int SIX_MONTH = 4;//每半年度

    /**
     * 根据不同的的计息方式获取每期还息的类型
     */
    public static int getPaymentDateType(InterestPaymentType interestPaymentType) {
        // Stays 0 for Unknown and for any constant the switch does not list, and 0 matches none of
        // the four category constants.
        int paymentDateType = 0;
        // A null argument throws NullPointerException here, because switching on an enum reads its
        // ordinal.
        switch (interestPaymentType) {
            case Unknown:
                break;
            // Only the two equal-instalment methods, codes 1 and 13, map to ONLY_MONTH.
            case AverageCapitalPlusInterest://等额本息 - 按月 1
                paymentDateType = ONLY_MONTH;
                break;
            case OneTimeDebt_MaturityPayAll_CountByMonth://(单利)一次性付息或到期还本付息(出借人与借款人另行约定) - 按月  2
                paymentDateType = MONTH_AND_DAY;
                break;
            case OneTimeDebt_MaturityPayAll_CountByDay://(单利)一次性付息或到期还本付息(出借人与借款人另行约定) - 按日  3
                paymentDateType = MONTH_AND_DAY;
                break;
            // Codes 4, 7 and 8 map to THREE_MONTH; code 4 pays interest monthly, so it is grouped
            // here by its quarterly principal schedule.
            case MonthlyPayInterest_QuarterlyPayPrincipal://月付息、季付本  4
                paymentDateType = THREE_MONTH;
                break;
            case MonthlyPayInterest_MaturityPayPrincipal_CountByMonth://月付息、到期付本 -按月 5
                paymentDateType = MONTH_AND_DAY;
                break;
            case MonthlyPayInterest_MaturityPayPrincipal_CountByDay://月付息、到期付本 -按日  6
                paymentDateType = MONTH_AND_DAY;
                break;
            case QuarterlyPayInterest_MaturityPayPrincipal_CountByQuarterly://季付息、到期付本 -按季 7
                paymentDateType = THREE_MONTH;
                break;
            case QuarterlyPayInterest_MaturityPayPrincipal_CountByDay://季付息、到期付本 -按日 8
                paymentDateType = THREE_MONTH;
                break;
            // Codes 9 and 10 are the only ones mapped to SIX_MONTH.
            case HalfYearPayInterest_MaturityPayPrincipal_CountByHalfYear://半年付息、到期付本 - 按半年 9
                paymentDateType = SIX_MONTH;
                break;
            case HalfYearPayInterest_MaturityPayPrincipal_CountByDay://半年付息、到期付本 - 按日  10
                paymentDateType = SIX_MONTH;
                break;
            case OneTimePayInterest_MaturityPayPrincipal_CountByMonth://一次性付息、到期付本 -按月 11
                paymentDateType = MONTH_AND_DAY;
                break;
            case OneTimePayInterest_MaturityPayPrincipal_CountByDay://一次性付息、到期付本 -按日 12
                paymentDateType = MONTH_AND_DAY;
                break;
            case AverageCapital://等额本金 13
                paymentDateType = ONLY_MONTH;
                break;
            case OneTimeDebt_MaturityPayAll_CountBy30Days://一次性付息到期还本付息（30天按月计算）14
                paymentDateType = MONTH_AND_DAY;
                break;
            case MonthlyPayInterest_MaturityPayPrincipal_CountByMonth_OnOneDay://月付息、到期固定一天付本按月15
                paymentDateType = MONTH_AND_DAY;
                break;
            case MonthlyPayInterest_MaturityPayPrincipal_CountByDay_OnOneDay://月付息、到期固定一天付本按日16
                paymentDateType = MONTH_AND_DAY;
                break;
            // Like every other one-time and monthly-interest method (codes 2, 3, 5, 6, 11, 12, 14
            // to 16 and 18), the daily-interest method 17 falls under MONTH_AND_DAY.
            case DailyPayInterest://按日付息/等额本金17
                paymentDateType = MONTH_AND_DAY;
                break;
            case MonthlyPayInterest_MaturityPayPrincipal_CountBy30Day://月付息、到期固定一天付本X天/月18
                paymentDateType = MONTH_AND_DAY;
                break;
        }
        return paymentDateType;
    }
}
