/*
 * Numbers the repayment and interest schemes of a product with int ids and converts between those
 * ids and Chinese names. getInterestPaymentTypeIdByString parses a name into an id, and
 * InterestPaymentTypeExtend.ToDisplay turns an id back into a name for display. Parsing expects
 * full-width parentheses while display writes ASCII ones, and some display names drop the
 * parenthesised part, so a displayed name does not always parse back to its id. No state is held.
 */
package com.weldato.xgassistant.common.type;

public class InterestPaymentType {
    /**
     * Id 0 is returned by the parser when no name matches; ToDisplay has no case for it and shows
     * 未知.
     */
    public static final int Unknown = 0;
    // 等额本息
    public static final int PrincipalAndInterestEqual = 1;
    // 一次性到期还本付息（按月计息）
    public static final int OneTime_OneTime_ByMonth = 2;
    // 一次性到期还本付息（按日计息）
    public static final int OneTime_OneTime_ByDay = 3;
    // 按月付息按季还本
    public static final int Month_Quarter = 4;
    // 按月付息到期还本（按月计息）
    public static final int Month_OneTime_ByMonth = 5;

    /**
     * Id 6 is the name 按月付息到期还本（按日计息） in the parser and the same name with ASCII parentheses in
     * ToDisplay.
     */
    public static final int Month_OnTime_ByDay = 6;
    //按季付息到期还本（按季计息）
    public static final int Quarter_OneTime_ByQuarter = 7;
    //按季付息到期还本（按日计息）
    public static final int Quarter_OneTime_ByDay = 8;
    //按半年付息到期还本（按半年计息）
    public static final int HalfYear_OneTime_ByHalfYear = 9;
    //按半年付息到期还本（按日计息）
    public static final int HalfYear_OneTime_ByDay = 10;
    //一次付息到期还本（按月计息）
    public static final int OneTime_Pre_ByMonth = 11;
    //一次付息到期还本（按日计息）
    public static final int OneTime_Pre_ByDay = 12;
    //等额本金
    public static final int MatchingPrincipal = 13;
    // 一次性到期还本付息（按30日计息）
    public static final int OneTime_OneTime_ByThirtyDay = 14;
    // 按月付息到期还本（按月计息固定日）
    public static final int MonthlyPayInterest_MaturityPayPrincipal_CountByMonth_OnOneDay = 15;
    // 按月付息到期还本（按日计息固定日）
    public static final int MonthlyPayInterest_MaturityPayPrincipal_CountByDay_OnOneDay = 16;
    // 每日付息
    public static final int DailyPayInterest = 17;
    // 按月付息到期还本（按30日计息）
    public static final int MonthlyPayInterest_MaturityPayPrincipal_CountBy30Day = 18;

    /**
     * Compares the whole text with each known name in turn and returns the id of the first exact
     * match, or Unknown when none match. The comparison is exact, so surrounding spaces or ASCII
     * parentheses give Unknown, and a null argument throws NullPointerException at the first
     * equals call.
     */
    public static int getInterestPaymentTypeIdByString(String interestPaymentType){
        // Stays Unknown unless a branch below assigns it, which makes 0 the no-match result.
        int result = Unknown;
        if(interestPaymentType.equals("等额本息"))
        {
            result = PrincipalAndInterestEqual;
        }
        else if(interestPaymentType.equals("一次性到期还本付息（按月计息）"))
        {
            result = OneTime_OneTime_ByMonth;
        }
        else if(interestPaymentType.equals("一次性到期还本付息（按日计息）"))
        {
            result = OneTime_OneTime_ByDay;
        }
        else if(interestPaymentType.equals("按月付息按季还本"))
        {
            result = Month_Quarter;
        }
        else if(interestPaymentType.equals("按月付息到期还本（按月计息）"))
        {
            result = Month_OneTime_ByMonth;
        }
        else if(interestPaymentType.equals("按月付息到期还本（按日计息）"))
        {
            result = Month_OnTime_ByDay;
        }
        else if(interestPaymentType.equals("按季付息到期还本（按季计息）"))
        {
            result = Quarter_OneTime_ByQuarter;
        }
        else if(interestPaymentType.equals("按季付息到期还本（按日计息）"))
        {
            result = Quarter_OneTime_ByDay;
        }
        else if(interestPaymentType.equals("按半年付息到期还本（按半年计息）"))
        {
            result = HalfYear_OneTime_ByHalfYear;
        }
        else if(interestPaymentType.equals("按半年付息到期还本（按日计息）"))
        {
            result = HalfYear_OneTime_ByDay;
        }
        else if(interestPaymentType.equals("一次付息到期还本（按月计息）"))
        {
            result = OneTime_Pre_ByMonth;
        }
        else if(interestPaymentType.equals("一次付息到期还本（按日计息）"))
        {
            result = OneTime_Pre_ByDay;
        }
        else if(interestPaymentType.equals("等额本金"))
        {
            result = MatchingPrincipal;
        }
        else if(interestPaymentType.equals("一次性到期还本付息（按30日计息）"))
        {
            // The （按30日计息） names map to 14 and 18; the parser has a branch for every id from 1 to
            // 18.
            result = OneTime_OneTime_ByThirtyDay;
        }
        else if(interestPaymentType.equals("按月付息到期还本（按月计息固定日）"))
        {
            result = MonthlyPayInterest_MaturityPayPrincipal_CountByMonth_OnOneDay;
        }
        else if(interestPaymentType.equals("按月付息到期还本（按日计息固定日）"))
        {
            result = MonthlyPayInterest_MaturityPayPrincipal_CountByDay_OnOneDay;
        }
        else if(interestPaymentType.equals("每日付息"))
        {
            result = DailyPayInterest;
        }
        else if(interestPaymentType.equals("按月付息到期还本（按30日计息）"))
        {
            result = MonthlyPayInterest_MaturityPayPrincipal_CountBy30Day;
        }

        return result;
    }

    public static class InterestPaymentTypeExtend{
        /**
         * Returns the display name for an id through a switch, and ids without a case give 未知. For
         * example, ToDisplay(5) gives 按月付息到期还本(按月计息), while ToDisplay(14) gives only 一次性到期还本付息,
         * without the counting note.
         */
        public static String ToDisplay(int id){
            String interestPaymentTypeName = "";
            switch (id){

                // Cases follow id order except that 3 comes before 2; the order has no effect
                // because each case breaks.
                case PrincipalAndInterestEqual:
                    interestPaymentTypeName = "等额本息";
                    break;
                case OneTime_OneTime_ByDay:
                    interestPaymentTypeName = "一次性到期还本付息(按日计息)";
                    break;
                case OneTime_OneTime_ByMonth:
                    interestPaymentTypeName = "一次性到期还本付息(按月计息)";
                    break;
                case Month_Quarter:
                    interestPaymentTypeName = "按月付息按季还本";
                    break;
                case Month_OneTime_ByMonth:
                    interestPaymentTypeName = "按月付息到期还本(按月计息)";
                    break;
                case Month_OnTime_ByDay:
                    interestPaymentTypeName = "按月付息到期还本(按日计息)";
                    break;
                case Quarter_OneTime_ByQuarter:
                    interestPaymentTypeName = "按季付息到期还本(按季计息)";
                    break;
                case Quarter_OneTime_ByDay:
                    // Ids 8 and 10, counted by day, display without the bracketed counting note,
                    // unlike ids 7 and 9.
                    interestPaymentTypeName = "按季付息到期还本";
                    break;
                case HalfYear_OneTime_ByHalfYear:
                    interestPaymentTypeName = "按半年付息到期还本(按半年计息)";
                    break;
                case HalfYear_OneTime_ByDay:
                    interestPaymentTypeName = "按半年付息到期还本";
                    break;
                case OneTime_Pre_ByMonth:
                    interestPaymentTypeName = "一次付息到期还本(按月计息)";
                    break;
                case OneTime_Pre_ByDay:
                    interestPaymentTypeName = "一次付息到期还本(按日计息)";
                    break;
                case MatchingPrincipal:
                    interestPaymentTypeName = "等额本金";
                    break;
                case OneTime_OneTime_ByThirtyDay:
                    interestPaymentTypeName = "一次性到期还本付息";
                    break;
                default:
                    interestPaymentTypeName = "未知";
                    break;
            }
            return interestPaymentTypeName;
        }
    }
}
