package com.weldato.xgassistant.dto;

/**
 * 还款方式
 */
public enum InterestPaymentType {
    /**
     * The int codes are stored externally and looked up by value, so existing numbers must not be
     * changed or reused.
     */
    Unknown(0),

    AverageCapitalPlusInterest(1),//等额本息 - 按月

    OneTimeDebt_MaturityPayAll_CountByMonth(2),//(单利)一次性付息或到期还本付息(出借人与借款人另行约定) - 按月

    OneTimeDebt_MaturityPayAll_CountByDay(3),//(单利)一次性付息或到期还本付息(出借人与借款人另行约定) - 按日

    MonthlyPayInterest_QuarterlyPayPrincipal(4),//月付息、季付本

    MonthlyPayInterest_MaturityPayPrincipal_CountByMonth(5),//月付息、到期付本 - 按月

    MonthlyPayInterest_MaturityPayPrincipal_CountByDay(6),//月付息、到期付本 - 按日

    QuarterlyPayInterest_MaturityPayPrincipal_CountByQuarterly(7),//季付息、到期付本 - 按季

    QuarterlyPayInterest_MaturityPayPrincipal_CountByDay(8),//季付息、到期付本 - 按日

    HalfYearPayInterest_MaturityPayPrincipal_CountByHalfYear(9),//半年付息、到期付本 - 按半年

    HalfYearPayInterest_MaturityPayPrincipal_CountByDay(10),//半年付息、到期付本 - 按日

    OneTimePayInterest_MaturityPayPrincipal_CountByMonth(11),//一次性付息、到期付本 - 按月

    OneTimePayInterest_MaturityPayPrincipal_CountByDay(12), //一次性付息、到期付本 - 按日

    AverageCapital(13),//等额本金

    OneTimeDebt_MaturityPayAll_CountBy30Days(14),//一次性付息到期还本付息（30天按月计算）

    MonthlyPayInterest_MaturityPayPrincipal_CountByMonth_OnOneDay(15),//月付息、到期固定一天付本

    MonthlyPayInterest_MaturityPayPrincipal_CountByDay_OnOneDay(16),//月付息、到期固定一天付本（按日计息）

    DailyPayInterest(17),//按日付息/等额本金

    MonthlyPayInterest_MaturityPayPrincipal_CountBy30Day(18),//月付息、到期固定一天付本（30天）

    ;

    private int value;

    private InterestPaymentType(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }

    /**
     * 验证回还类型是否存在
     */
    public static void validate(int interestPaymentType){
        boolean result=false;
        for (InterestPaymentType variable : InterestPaymentType.values())
        {
            if (variable.value==interestPaymentType){
                result=true;
            }
        }
        if(result==false)throw new RuntimeException("enums's validate result error！");
    }

    /**
     * 将int值转换为 ，对应的enum
     */
    public static InterestPaymentType transformEnum(int interestPaymentType){
        // Unknown is only reached if validate lets a value through that the loop does not match.
        // Validation comes first so a bad code throws instead of quietly mapping to Unknown.
        validate(interestPaymentType);
        for (InterestPaymentType variable : InterestPaymentType.values())
        {
            if (variable.value==interestPaymentType){
                return variable;
            }
        }
        return Unknown;
    }
}
