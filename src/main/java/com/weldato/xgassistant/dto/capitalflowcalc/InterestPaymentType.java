/*
 * Enumerates interest payment and principal repayment schemes, each tied to an int code from 0 to
 * 18, and converts between code and constant. transformEnum calls validate first, so an unknown
 * code fails with a RuntimeException rather than quietly becoming Unknown.
 */
package com.weldato.xgassistant.dto.capitalflowcalc;

public enum InterestPaymentType {
    /**
     * Code 0 belongs to a real member, so validate accepts it.
     */
    Unknown(0),
    AverageCapitalPlusInterest(1),
    OneTimeDebt_MaturityPayAll_CountByMonth(2),  //一次性还本到期付息 按月计息
    OneTimeDebt_MaturityPayAll_CountByDay(3),    //一次性还本到期付息 按天计息
    MonthlyPayInterest_QuarterlyPayPrincipal(4), //按月付息按季付本
    MonthlyPayInterest_MaturityPayPrincipal_CountByMonth (5),   //按月付息到期付本  按月计息
    MonthlyPayInterest_MaturityPayPrincipal_CountByDay(6),      // 按照日计息
    QuarterlyPayInterest_MaturityPayPrincipal_CountByQuarterly(7), //按季付息到期付本 按季度计算
    QuarterlyPayInterest_MaturityPayPrincipal_CountByDay(8), //按照日计算
    HalfYearPayInterest_MaturityPayPrincipal_CountByHalfYear(9),  //按半年付息到期付本 按半年计算
    HalfYearPayInterest_MaturityPayPrincipal_CountByDay(10),  // 按照日计算
    OneTimePayInterest_MaturityPayPrincipal_CountByMonth(11), // 一次性付息到期付本 按月计息
    OneTimePayInterest_MaturityPayPrincipal_CountByDay(12),   // 按照日计息
    AverageCapital(13),                                        //等额本金
    OneTimeDebt_MaturityPayAll_CountBy30Days(14),             //一次性还本到期付息 按30天计息
    MonthlyPayInterest_MaturityPayPrincipal_CountByMonth_OnOneDay(15), // 按月付息到期付本 按月计息 每月1号
    MonthlyPayInterest_MaturityPayPrincipal_CountByDay_OnOneDay(16),    // 按照日计息 每月1号
    DailyPayInterest(17),
    MonthlyPayInterest_MaturityPayPrincipal_CountBy30Day(18); //每30天付息

    private int value;

    private InterestPaymentType(int value){
        this.value = value;
    }

    public int value(){
        return this.value;
    }

    /**
     * Checks every constant, not stopping at a match, and throws if the code is outside 0 to 18.
     */
    public static void validate(int interestPaymentType){
        boolean exist = false;
        for (InterestPaymentType c : InterestPaymentType.values()){
            if(c.value==interestPaymentType){
                exist = true;
            }
        }

        if(!exist){
            throw new RuntimeException("enums's validate result error！");
        }
    }

    /**
     * Example: 5 returns MonthlyPayInterest_MaturityPayPrincipal_CountByMonth, 0 returns Unknown,
     * and 19 throws from validate.
     */
    public static InterestPaymentType transformEnum(int interestPaymentType){
        validate(interestPaymentType);

        // Once validate passes, some constant always matches, so this starting value is returned
        // only for code 0, which is Unknown's own code.
        InterestPaymentType returnInterestPaymentType = InterestPaymentType.Unknown;
        for (InterestPaymentType type : InterestPaymentType.values()){
            if(type.value==interestPaymentType){
                returnInterestPaymentType = type;
                break;
            }
        }
        return returnInterestPaymentType;
    }
}
