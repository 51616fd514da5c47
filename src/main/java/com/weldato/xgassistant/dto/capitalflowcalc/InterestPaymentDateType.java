/*
 * Groups interest payment schemes by how their payment dates are laid out, returning one of four
 * int codes for a given InterestPaymentType. The codes are labels, not month counts: SIX_MONTH is
 * 4.
 */
package com.weldato.xgassistant.dto.capitalflowcalc;

public class InterestPaymentDateType {
    /**
     * Codes run 1 to 4; 0 is left for the no-match case of getPaymentDateType.
     */
    public final static int ONLY_MONTH = 1;
    public final static int MONTH_AND_DAY = 2;
    public final static int THREE_MONTH = 3;
    public final static int SIX_MONTH = 4;

    /**
     * Of the nineteen enum constants, AverageCapital and AverageCapitalPlusInterest map to
     * ONLY_MONTH; the monthly-interest quarterly-principal scheme and both quarterly-interest
     * schemes to THREE_MONTH; both half-year schemes to SIX_MONTH; the remaining eleven, apart
     * from Unknown, to MONTH_AND_DAY.
     */
    public static int getPaymentDateType(InterestPaymentType paymentType){
        int result = 0;
        // Switching on a null paymentType throws a NullPointerException before any case is tried.
        switch (paymentType){
            case OneTimeDebt_MaturityPayAll_CountByMonth:
                result = MONTH_AND_DAY;
                break;
            case OneTimeDebt_MaturityPayAll_CountByDay:
                result = MONTH_AND_DAY;
                break;
            case MonthlyPayInterest_QuarterlyPayPrincipal:
                result = THREE_MONTH;
                break;
            case MonthlyPayInterest_MaturityPayPrincipal_CountByMonth:
                result = MONTH_AND_DAY;
                break;
            case MonthlyPayInterest_MaturityPayPrincipal_CountByDay:
                result = MONTH_AND_DAY;
                break;
            case QuarterlyPayInterest_MaturityPayPrincipal_CountByQuarterly:
                result = THREE_MONTH;
                break;
            case QuarterlyPayInterest_MaturityPayPrincipal_CountByDay:
                result = THREE_MONTH;
                break;
            case HalfYearPayInterest_MaturityPayPrincipal_CountByHalfYear:
                result = SIX_MONTH;
                break;
            case HalfYearPayInterest_MaturityPayPrincipal_CountByDay:
                result = SIX_MONTH;
                break;
            case OneTimePayInterest_MaturityPayPrincipal_CountByMonth:
                result = MONTH_AND_DAY;
                break;
            case OneTimePayInterest_MaturityPayPrincipal_CountByDay:
                result = MONTH_AND_DAY;
                break;
            case AverageCapital:
                result = ONLY_MONTH;
                break;
            case OneTimeDebt_MaturityPayAll_CountBy30Days:
                result = MONTH_AND_DAY;
                break;
            case MonthlyPayInterest_MaturityPayPrincipal_CountByMonth_OnOneDay:
                result = MONTH_AND_DAY;
                break;
            case MonthlyPayInterest_MaturityPayPrincipal_CountByDay_OnOneDay:
                result = MONTH_AND_DAY;
                break;
            case DailyPayInterest:
                result = MONTH_AND_DAY;
                break;
            case MonthlyPayInterest_MaturityPayPrincipal_CountBy30Day:
                result = MONTH_AND_DAY;
                break;
            case AverageCapitalPlusInterest:
                result = ONLY_MONTH;
                break;
            // Only Unknown reaches here, leaving result at 0, so callers see a value outside 1 to
            // 4.
            default:
                break;
        }
        return result;
    }
}
