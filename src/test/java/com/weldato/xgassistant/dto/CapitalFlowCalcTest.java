/*
 * Checks the repayment schedule that CapitalFlowCalc builds per unit of principal for several
 * interest-payment types. Each row is checked for its total rate, its interest and principal
 * shares, and its due date. Every loan starts on 2016-01-31, so month steps hit month-end clamping
 * in a leap year. An exit date cuts the schedule short, and a term of zero months and zero days
 * gives null instead of a schedule.
 */
package com.weldato.xgassistant.dto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.weldato.xgassistant.utils.DateUtil;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Test;

public class CapitalFlowCalcTest {

    /**
     * The rate is a decimal string, so "0.12" means 12% a year; building the BigDecimal from a
     * string keeps it exact.
     */
    private static CaptialRecoveryRateInput loan(String rate, int months, int days, InterestPaymentType type) throws Exception {
        CaptialRecoveryRateInput input = new CaptialRecoveryRateInput();
        input.setAnnualRevenueRate(new BigDecimal(rate));
        input.setValueDate(DateUtil.stringToDate("2016-01-31"));
        input.setDurationMonth(months);
        input.setDurationDay(days);
        input.setInterestPayment(type);
        return input;
    }

    @Test
    public void equalInstalmentsRepayTheSameAmountEachMonth() throws Exception {
        // 12% a year over 12 months: payment = 0.01 * 1.01^12 / (1.01^12 - 1) = 0.0888488 per unit of principal,
        // first month 0.01 interest and 0.0788488 principal, the principal parts adding up to 1.
        List<CaptialRecoverDetail> rows = CapitalFlowCalc.calcCreditProductFlowOfCapital(
                loan("0.12", 12, 0, InterestPaymentType.AverageCapitalPlusInterest)).getCaptialRecoverDetailList();
        // One row for each month of the term.
        assertEquals(12, rows.size());
        BigDecimal principal = BigDecimal.ZERO;
        for (CaptialRecoverDetail row : rows) {
            // getRate is each row's total payment and is the same in every month. The 1e-7
            // tolerance allows for rounding in the BigDecimal division.
            assertEquals(0.0888488, row.getRate().doubleValue(), 1e-7);
            principal = principal.add(row.getCaptialRate());
        }
        assertEquals(0.01, rows.get(0).getInterestRate().doubleValue(), 1e-9);
        assertEquals(0.0788488, rows.get(0).getCaptialRate().doubleValue(), 1e-7);
        // The principal shares must add back up to the whole unit, so any rounding left over has
        // to be absorbed somewhere in the rows.
        assertEquals(1.0, principal.doubleValue(), 1e-9);
        // month end: one month after Jan 31 is Feb 29 in a leap year
        assertEquals("2016-02-29", new java.text.SimpleDateFormat("yyyy-MM-dd").format(rows.get(0).getRecoverDate()));
    }

    @Test
    public void monthlyInterestPaysPrincipalAtMaturity() throws Exception {
        // 6% a year over 3 months: 0.005 interest each month, principal 1 with the last one.
        List<CaptialRecoverDetail> rows = CapitalFlowCalc.calcCreditProductFlowOfCapital(
                loan("0.06", 3, 0, InterestPaymentType.MonthlyPayInterest_MaturityPayPrincipal_CountByMonth)).getCaptialRecoverDetailList();
        assertEquals(3, rows.size());
        assertEquals(0.005, rows.get(0).getRate().doubleValue(), 1e-12);
        // A signum of 0 means a middle month repays no principal, only the 0.005 interest.
        assertEquals(0, rows.get(1).getCaptialRate().signum());
        // The last row is 0.005 interest plus the whole principal of 1.
        assertEquals(1.005, rows.get(2).getRate().doubleValue(), 1e-12);
        assertEquals(1, rows.get(2).getCaptialRate().intValue());
    }

    @Test
    public void upFrontInterestPricesLeftoverDaysByTheMonthTheyFallIn() throws Exception {
        // 1 month and 10 days from Jan 31: the 10 days fall after Feb 29, in a month of 31 days
        List<CaptialRecoverDetail> rows = CapitalFlowCalc.calcCreditProductFlowOfCapital(
                loan("0.12", 1, 10, InterestPaymentType.OneTimePayInterest_MaturityPayPrincipal_CountByMonth)).getCaptialRecoverDetailList();
        // Traced: one month at 0.12 / 12 = 0.01, plus 10 days at 0.12 / 12 / 31 each, giving 0.12
        // * 10 / 372 ≈ 0.003226. The first row therefore totals ≈ 0.013226.
        assertEquals(0.01 + 0.12 * 10 / (31 * 12), rows.get(0).getRate().doubleValue(), 1e-12);
    }

    @Test
    public void equalPrincipalExitedInTheFirstMonthEndsWithTheExitRowOnly() throws Exception {
        CaptialRecoveryRateInput input = loan("0.12", 12, 0, InterestPaymentType.AverageCapital);
        // An exit on Feb 10 is 10 days into the first period, which runs from Jan 31 to Feb 29.
        input.setExitDate(DateUtil.stringToDate("2016-02-10"));
        List<CaptialRecoverDetail> rows = CapitalFlowCalc.calcCreditProductFlowOfCapital(input).getCaptialRecoverDetailList();
        // all the principal, with 1% interest for 10 of the 29 days to Feb 29
        assertEquals(1, rows.size());
        // 1 + 0.01 * 10 / 29 ≈ 1.003448: the full principal plus that month's interest prorated by
        // the days held.
        assertEquals(1 + 0.01 * 10 / 29, rows.get(0).getRate().doubleValue(), 1e-12);
    }

    @Test
    public void zeroTermIsRejected() throws Exception {
        // With no months and no days there is no term, and the calculator returns null rather than
        // an empty schedule.
        assertNull(CapitalFlowCalc.calcCreditProductFlowOfCapital(
                loan("0.12", 0, 0, InterestPaymentType.AverageCapitalPlusInterest)));
    }
}
