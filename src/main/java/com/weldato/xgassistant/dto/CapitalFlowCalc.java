package com.weldato.xgassistant.dto;

import com.weldato.xgassistant.utils.DateUtil;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All state lives in two static fields; every method is static and works only on the arguments it
 * is given.
 */
public class CapitalFlowCalc {
	/**
	 * Scale passed to each BigDecimal.divide in this class, rounded half-up. Products with new
	 * BigDecimal(double) are not rounded, so results can carry long binary expansions.
	 */
	private static int ROUNDVALUE=20;
	private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	/**
	 * 计算实际获得的年化收益率
	 * @param purchaseFee
	 * @param actualInterest
	 * @return
	 */
	public static BigDecimal calcActualAnnualRevenueRate(BigDecimal purchaseFee,BigDecimal actualInterest,InterestPaymentType interestPayment,Date valueDate,Date exitDate) {
		// Divides the interest by the purchase fee at 20 decimal places, then scales the result by
		// 365 over the day count between value and exit dates. Example: fee 10000, interest 150
		// and 73 days give 0.015 × 5 = 0.075. A zero day count makes 365.0/0 a double Infinity,
		// which the BigDecimal(double) constructor rejects with NumberFormatException.
		return actualInterest.divide(purchaseFee,ROUNDVALUE,BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(365.0/DateUtil.getDayCountBetweenTwoDays(valueDate, exitDate)));
	}
	/**
	 * 计算资金回收率
	 * @param inputField
	 * @return
	 */
	public static CaptialRecoveryRate calcCreditProductFlowOfCapital(CaptialRecoveryRateInput inputField) {
		// Stays null when the type has no case below or when the chosen builder throws.
		CaptialRecoveryRate rate=null;
		// An exit on the value date itself (zero days between them) skips the type switch:
		// sendNoInterestRecover returns one day-typed row that repays principal 1 with no interest
		// and a zero fee. Without an exit date this check is skipped.
		if(inputField.getExitDate()!=null&&DateUtil.getDayCountBetweenTwoDays(inputField.getValueDate(),inputField.getExitDate())==0) {
			rate=sendNoInterestRecover(inputField,CaptialRecoverType.Day);
			return rate;
		}
		// Builders signal bad durations by throwing; the catch below prints the exception and the
		// method returns null, so callers must treat null as failure. A null interest payment type
		// makes the switch itself throw NullPointerException, which lands in the same catch.
		try {
			// Each case hands the same input object to one builder; several builders overwrite its
			// durationMonth and durationDay with normalized values, so the caller's object is
			// changed by the call.
			switch(inputField.getInterestPayment()) {
			case AverageCapitalPlusInterest:
				rate=calcCaptialFlowForAverageCapitalPlusInterest(inputField);
				break;
			case OneTimeDebt_MaturityPayAll_CountByMonth:
				rate=calcCaptialFlowForOneTimeDebt_MaturityPayAll_CountByMonth(inputField);
				break;
			case OneTimeDebt_MaturityPayAll_CountByDay:
				rate=calcCaptialFlowForOneTimeDebt_MaturityPayAll_CountByDay(inputField);
				break;
			case MonthlyPayInterest_QuarterlyPayPrincipal:
				rate=calcCaptialFlowForMonthlyPayInterest_QuarterlyPayPrincipal(inputField);
				break;
			case MonthlyPayInterest_MaturityPayPrincipal_CountByMonth:
				rate=calcCaptialFlowForMonthlyPayInterest_MaturityPayPrincipal_CountByMonth(inputField);
				break;
			case MonthlyPayInterest_MaturityPayPrincipal_CountByDay:
				rate=calcCaptialFlowForMonthlyPayInterest_MaturityPayPrincipal_CountByDay(inputField);
				break;
			case QuarterlyPayInterest_MaturityPayPrincipal_CountByQuarterly:
				rate=calcCaptialFlowForQuarterlyPayInterest_MaturityPayPrincipal_CountByQuarterly(inputField);
				break;
			case QuarterlyPayInterest_MaturityPayPrincipal_CountByDay:
				rate=calcCaptialFlowForQuarterlyPayInterest_MaturityPayPrincipal_CountByDay(inputField);
				break;
			case HalfYearPayInterest_MaturityPayPrincipal_CountByHalfYear:
				rate=calcCaptialFlowForHalfYearPayInterest_MaturityPayPrincipal_CountByHalfYear(inputField);
				break;
			case HalfYearPayInterest_MaturityPayPrincipal_CountByDay:
				rate=calcCaptialFlowForHalfYearPayInterest_MaturityPayPrincipal_CountByDay(inputField);
				break;
			case OneTimePayInterest_MaturityPayPrincipal_CountByMonth:
				rate=calcCaptialFlowForOneTimePayInterest_MaturityPayPrincipal_CountByMonth(inputField);
				break;
			case OneTimePayInterest_MaturityPayPrincipal_CountByDay:
				rate=calcCaptialFlowForOneTimePayInterest_MaturityPayPrincipal_CountByDay(inputField);
				break;
			case AverageCapital:
				rate=calcCaptialFlowForAverageCapital(inputField);
				break;
			case OneTimeDebt_MaturityPayAll_CountBy30Days:
				rate=calcCaptialFlowForOneTimeDebt_MaturityPayAll_CountBy30Days(inputField);
				break;
			case MonthlyPayInterest_MaturityPayPrincipal_CountByMonth_OnOneDay:
				rate=calcCaptialFlowForMonthlyPayInterest_MaturityPayPrincipal_CountByMonth_OnOneDay(inputField);
				break;
			case MonthlyPayInterest_MaturityPayPrincipal_CountByDay_OnOneDay:
				rate=calcCaptialFlowForMonthlyPayInterest_MaturityPayPrincipal_CountByDay_OnOneDay(inputField);
				break;
			case DailyPayInterest:
				rate=calcCaptialFlowForDailyPayInterest(inputField);
				break;
			case MonthlyPayInterest_MaturityPayPrincipal_CountBy30Day:
				rate=calcCaptialFlowForMonthlyPayInterest_MaturityPayPrincipal_CountBy30Day(inputField);
				break;
			}
		} catch(Exception ex) {
			ex.printStackTrace();
		}
		return rate;
	}
	/**
	 * Equal-installment schedule: every full period repays the same total, and the principal share
	 * grows by the factor (1 + r/12) each month. Only whole-month terms are accepted: a day part
	 * or a month count of zero or below throws, which the dispatcher turns into null. An exit date
	 * cuts the schedule at the exit month and closes it with one settlement row.
	 */
	private static CaptialRecoveryRate calcCaptialFlowForAverageCapitalPlusInterest(CaptialRecoveryRateInput inputField) throws Exception {
		if(inputField.getDurationDay()!=0) {
			throw new Exception("Invalid durationDay:"+inputField.getDurationDay()+" for "+inputField.getInterestPayment());
		}
		if(inputField.getDurationMonth()<=0) {
			throw new Exception("Invalid durationMonth:"+inputField.getDurationMonth()+" for "+inputField.getInterestPayment());
		}
		List<CaptialRecoverDetail> recoverDetailList = new ArrayList<CaptialRecoverDetail>();//明细
		CaptialRecoveryRate captialRecoveryRate = new CaptialRecoveryRate();
		captialRecoveryRate.setRecoverType(CaptialRecoverType.Month);
		//计算每项的还款金额
		BigDecimal xrate = inputField.getAnnualRevenueRate();
		int mon = inputField.getDurationMonth();
		// All three stay 0 without an exit date, so the break test in the loop never fires and the
		// exit block is skipped.
		int actualMonths = 0,actualDays = 0,actualPeriod = 0;
		if(inputField.getExitDate()!=null) {
			Map<String,Integer> map = countMonthsAndDaysWhenExit(inputField.getValueDate(), inputField.getExitDate());
			if(map.get("MONTHS")!=null) {
				actualMonths = map.get("MONTHS");
			}
			if(map.get("DAYS")!=null) {
				actualDays = map.get("DAYS");
			}
			if(map.get("PERIOD")!=null) {
				actualPeriod = map.get("PERIOD");
			}
		}

		// A partial month counts as the exit month: MONTHS 1 with DAYS 14 makes actualMonths 2, so
		// the loop emits period 1 and stops at period 2.
		if(actualDays>0) {
			actualMonths++;
		}
		// Principal not yet repaid, as a share of 1; each loop row subtracts its principal part
		// and the exit row repays what is left.
		BigDecimal captialRemainRate = new BigDecimal(1);
		// Periods are numbered from 1. The installment computed next uses a double growth factor 1
		// + r/12, so it carries double precision rather than 20 places. Example: r = 0.12 over 12
		// months gives factor 1.01, part1 ≈ 1.126825 and a fixed installment of 0.01 × 1.126825 /
		// 0.126825 ≈ 0.088849 per unit of principal.
		int passedMonth = 1;
		//借款人在未来n个月，每个月应付的本息合计(A=本金x月利率x（1+月利率）^还款月数/[（1+月利率）^还款月数-1])
		//1+月利率
		double yrate = xrate.divide(new BigDecimal(12),ROUNDVALUE,BigDecimal.ROUND_HALF_UP).add(new BigDecimal(1)).doubleValue();
		//（1+月利率）^还款月数
		double part1 = Math.pow(yrate, mon);
		//本金x月利率x（1+月利率）^还款月数/[（1+月利率）^还款月数-1]
		BigDecimal recoverRate = xrate.multiply(new BigDecimal(part1)).divide(new BigDecimal(12),ROUNDVALUE,BigDecimal.ROUND_HALF_UP).divide(new BigDecimal(part1-1.0),ROUNDVALUE,BigDecimal.ROUND_HALF_UP);
		// The loop stops at the exit month only when an exit exists (actualPeriod above 0);
		// otherwise it runs all mon periods.
		while(passedMonth<=mon) {
			if(passedMonth==actualMonths&&actualPeriod>0) {
				break;
			}
			//借款人在为第N期时，应归还的本金=本金X月利率X(1＋月利率)^(N-1)/[(1＋月利率)^还款月数-1]
			//(1＋月利率)^(N-1)
			double part2 = Math.pow(yrate, passedMonth-1);
			//本金X月利率X(1＋月利率)^(N-1)/[(1＋月利率)^还款月数-1]
			BigDecimal captialRate = xrate.multiply(new BigDecimal(part2)).divide(new BigDecimal(12),ROUNDVALUE,BigDecimal.ROUND_HALF_UP).divide(new BigDecimal(part1-1.0),ROUNDVALUE,BigDecimal.ROUND_HALF_UP);
			// Row for period passedMonth, dated at boundary passedMonth from the value date,
			// carrying the fixed installment and this period's principal part.
			CaptialRecoverDetail crDetail = new CaptialRecoverDetail(passedMonth,DateUtil.getNextDate(inputField.getValueDate(), true, passedMonth),recoverRate,captialRate,inputField.getInterestManagementFee());
			recoverDetailList.add(crDetail);
			captialRemainRate = captialRemainRate.subtract(captialRate);//剩余本金率
			passedMonth++;
		}
		// Closing row for an early exit: the interest of the exit period is prorated by the days
		// used and added to all principal still outstanding.
		if(actualPeriod>0) {
			// Undoes the increment made for a partial month, so actualMonths is again the count of
			// whole months and pow(yrate, actualMonths) gives the exponent N − 1 for exit period N
			// = actualMonths + 1.
			actualMonths--;
			//计算提前退出当期应归还的本金
			double part2 = Math.pow(yrate, actualMonths);
			// Principal part the exit period would have repaid; subtracting it from the fixed
			// installment leaves that period's full interest.
			BigDecimal captialRate = xrate.multiply(new BigDecimal(part2)).divide(new BigDecimal(12),ROUNDVALUE,BigDecimal.ROUND_HALF_UP).divide(new BigDecimal(part1-1.0),ROUNDVALUE,BigDecimal.ROUND_HALF_UP);
			//剩余利息率
			BigDecimal interestRate = recoverRate.subtract(captialRate);
			//退出当月的天数
			int daysInMonth = 1;
			// With no leftover days the proration ratio becomes 1/1 and the full period interest
			// is charged.
			if(actualDays==0) {
				actualDays = daysInMonth;
			} else {
				// Length of the exit month, from boundary actualMonths to boundary actualMonths +
				// 1. Example continued: an exit 14 days into a 28-day second month gives interest
				// (0.088849 − 0.079637) × 14/28 ≈ 0.004606, plus remaining principal 1 − 0.078849
				// = 0.921151, so the closing row repays ≈ 0.925757.
				daysInMonth = DateUtil.getDayCountBetweenTwoDays(DateUtil.getNextDate(inputField.getValueDate(), true, actualMonths), DateUtil.getNextDate(inputField.getValueDate(), true, actualMonths+1));
			}
			//按实际天数折算的利息
			interestRate = interestRate.multiply(new BigDecimal(actualDays*1.0/daysInMonth));
			//当期实际应还金额
			recoverRate=interestRate.add(captialRemainRate);

			// The closing row is dated on the actual exit date and carries the whole remaining
			// principal as its principal part.
			CaptialRecoverDetail crDetail = new CaptialRecoverDetail(passedMonth+1,inputField.getExitDate(),recoverRate,captialRemainRate,inputField.getInterestManagementFee());
			recoverDetailList.add(crDetail);
		}
		captialRecoveryRate.setCaptialRecoverDetailList(recoverDetailList);
		return captialRecoveryRate;
	}
	/**
	 * Single-payment schedule with interest counted in calendar months: one row repays principal 1
	 * plus r/12 per month, with a trailing part-month priced by its share of that month's days. An
	 * exit date replaces the maturity amount with interest up to the exit.
	 */
	private static CaptialRecoveryRate calcCaptialFlowForOneTimeDebt_MaturityPayAll_CountByMonth(CaptialRecoveryRateInput inputField) throws Exception {
		//待还月数：一次性还本付息，按自然月数
		Map<String,Integer> map = countMonthsAndDaysCommonCondition(inputField.getValueDate(), inputField.getDurationMonth(), inputField.getDurationDay());
		// Writes the normalized term back into inputField: days that fill whole months are folded
		// into durationMonth, so every later read of the input sees the adjusted values.
		if(map.get("MONTHS")!=null) {
			inputField.setDurationMonth(map.get("MONTHS"));
		}
		if(map.get("DAYS")!=null) {
			inputField.setDurationDay(map.get("DAYS"));
		}
		List<CaptialRecoverDetail> recoverDetailList = new ArrayList<CaptialRecoverDetail>();//明细
		CaptialRecoveryRate captialRecoveryRate = new CaptialRecoveryRate();
		captialRecoveryRate.setRecoverType(CaptialRecoverType.Month);
		BigDecimal xrate=inputField.getAnnualRevenueRate();
		int mon = inputField.getDurationMonth();
		//按月
		if(inputField.getDurationDay()>0) {
			// A leftover part-month counts as one more month, so mon is the index of the month the
			// maturity falls in; 2 months and 15 days give mon 3.
			mon++;
		}
		int actualMonths = 0,actualDays = 0,actualPeriod = 0;
		if(inputField.getExitDate()!=null) {
			map = countMonthsAndDaysWhenExit(inputField.getValueDate(), inputField.getExitDate());
			if(map.get("MONTHS")!=null) {
				actualMonths = map.get("MONTHS");
			}
			if(map.get("DAYS")!=null) {
				actualDays = map.get("DAYS");
			}
			if(map.get("PERIOD")!=null) {
				actualPeriod = map.get("PERIOD");
			}
		}
		BigDecimal interestRate=new BigDecimal(0);
		BigDecimal recoverRate=new BigDecimal(0);
		BigDecimal captialRate=new BigDecimal(0);
		Date exitDate=inputField.getExitDate();
		// No exit (actualPeriod is only set when an exit date exists), so the full term is priced
		// to maturity.
		if(actualPeriod==0) {
			exitDate=DateUtil.getNextDate(inputField.getValueDate(), true, mon);
			if(inputField.getDurationDay()>0) {
				// Whole months mon − 1 are charged at r/12 each and the leftover days at r/12
				// scaled by days over the length of month mon. Example: r = 0.12, 2 months 15
				// days, month 3 of 30 days: 1 + 0.02 + 0.12 × 15 / 360 = 1.025.
				recoverRate=xrate.multiply(new BigDecimal((mon-1)/12.0)).add(new BigDecimal(1));
				int daysInMonth=DateUtil.getDayCountBetweenTwoDays(DateUtil.getNextDate(inputField.getValueDate(), true, mon-1), DateUtil.getNextDate(inputField.getValueDate(), true, mon));
				recoverRate=recoverRate.add(xrate.multiply(new BigDecimal(inputField.getDurationDay()/(12.0*daysInMonth))));
				exitDate=DateUtil.getNextDate(exitDate,false,inputField.getDurationDay());
			} else {
				// Whole-month term: 1 + r × mon / 12, e.g. 1.02 for two months at 0.12.
				recoverRate=xrate.multiply(new BigDecimal(mon/12.0)).add(new BigDecimal(1));
			}
			captialRate=new BigDecimal(1);
		} else {
			//按月
			if(actualDays>0) {
				// Exit with leftover days: whole months at r/12 each plus the leftover days as a
				// share of the following month's length. Example: r = 0.12, exit after 1 month and
				// 14 days with a 28-day second month: 0.01 + 0.12 × 14 / 336 = 0.015, so the row
				// repays 1.015.
				interestRate=xrate.multiply(new BigDecimal(actualMonths/12.0));
				int daysInMonth=DateUtil.getDayCountBetweenTwoDays(DateUtil.getNextDate(inputField.getValueDate(), true, actualMonths), DateUtil.getNextDate(inputField.getValueDate(), true, actualMonths+1));
				interestRate=interestRate.add(xrate.multiply(new BigDecimal(actualDays/(12.0*daysInMonth))));
				recoverRate=interestRate.add(new BigDecimal(1));


			}else {
				interestRate=xrate.multiply(new BigDecimal((actualMonths+1)/12.0)).add(new BigDecimal(1));
				recoverRate=interestRate.add(new BigDecimal(1));
			}
			captialRate=new BigDecimal(1);

		}

		// The one row is numbered 1, dated at maturity or at the exit date, and carries principal
		// share 1.
		CaptialRecoverDetail crDetail = new CaptialRecoverDetail(1,exitDate,recoverRate,captialRate,inputField.getInterestManagementFee());
		recoverDetailList.add(crDetail);

		captialRecoveryRate.setCaptialRecoverDetailList(recoverDetailList);
		return captialRecoveryRate;
	}
	/**
	 * Single-payment schedule with interest counted on actual days over a 365-day year: one row
	 * repays 1 + r × days / 365, measured to maturity or to the exit date.
	 */
	private static CaptialRecoveryRate calcCaptialFlowForOneTimeDebt_MaturityPayAll_CountByDay(CaptialRecoveryRateInput inputField) throws Exception {
		//待还月数：一次性还本付息，按实际天数
		Map<String,Integer> map = countMonthsAndDaysCommonCondition(inputField.getValueDate(), inputField.getDurationMonth(), inputField.getDurationDay());
		if(map.get("MONTHS")!=null) {
			inputField.setDurationMonth(map.get("MONTHS"));
		}
		if(map.get("DAYS")!=null) {
			inputField.setDurationDay(map.get("DAYS"));
		}
		List<CaptialRecoverDetail> recoverDetailList = new ArrayList<CaptialRecoverDetail>();//明细
		CaptialRecoveryRate captialRecoveryRate = new CaptialRecoveryRate();
		captialRecoveryRate.setRecoverType(CaptialRecoverType.Day);
		int actualPeriod = 0;
		if(inputField.getExitDate()!=null) {
			map = countMonthsAndDaysWhenExit(inputField.getValueDate(), inputField.getExitDate());
			if(map.get("PERIOD")!=null) {
				actualPeriod = map.get("PERIOD");
			}
		}
		BigDecimal interestRate=new BigDecimal(0);
		BigDecimal captialRate=new BigDecimal(1);
		BigDecimal xrate=inputField.getAnnualRevenueRate();
		Date exitDate=inputField.getExitDate();
		// Without an exit, the end date is boundary durationMonth moved on by any leftover days;
		// with an exit, exitDate stays the input's exit date.
		if(actualPeriod==0) {
			exitDate=DateUtil.getNextDate(inputField.getValueDate(), true, inputField.getDurationMonth());
			if(inputField.getDurationDay()>0) {
				exitDate=DateUtil.getNextDate(exitDate,false,inputField.getDurationDay());
			}
		}
		int day = 0;
		day=DateUtil.getDayCountBetweenTwoDays(inputField.getValueDate(), exitDate);
		// Example: r = 0.073 over 100 days gives 0.073 × 100 / 365 = 0.02, so the row repays 1.02.
		BigDecimal recoverRate=xrate.multiply(new BigDecimal(day/365.0)).add(captialRate);
		CaptialRecoverDetail crDetail = new CaptialRecoverDetail(1,exitDate,recoverRate,captialRate,inputField.getInterestManagementFee());
		recoverDetailList.add(crDetail);

		captialRecoveryRate.setCaptialRecoverDetailList(recoverDetailList);
		return captialRecoveryRate;
	}
	/**
	 * Monthly interest with principal repaid in equal parts at each quarter end. Interest in every
	 * month of quarter n is charged on the principal outstanding at that quarter's start, r/12 ×
	 * (quarter − n + 1)/quarter. Terms must be a positive multiple of three months with no day
	 * part; otherwise the method throws.
	 */
	private static CaptialRecoveryRate calcCaptialFlowForMonthlyPayInterest_QuarterlyPayPrincipal(CaptialRecoveryRateInput inputField) throws Exception {

		if(inputField.getDurationDay()!=0) {
			throw new Exception("Invalid durationDay:"+inputField.getDurationDay()+" for "+inputField.getInterestPayment());
		}
		if(inputField.getDurationMonth()<=0||inputField.getDurationMonth()%3!=0) {
			throw new Exception("Invalid durationMonth:"+inputField.getDurationMonth()+" for "+inputField.getInterestPayment());
		}
		List<CaptialRecoverDetail> recoverDetailList = new ArrayList<CaptialRecoverDetail>();//明细
		CaptialRecoveryRate captialRecoveryRate = new CaptialRecoveryRate();
		captialRecoveryRate.setRecoverType(CaptialRecoverType.Month);
		BigDecimal xrate = inputField.getAnnualRevenueRate();
		//总月数
		int totalMonths = inputField.getDurationMonth();
		//计算出总季数
		int quarter = totalMonths/3;

		int actualMonths = 0,actualDays = 0,actualPeriod = 0;
		if(inputField.getExitDate()!=null) {
			Map<String,Integer> map = countMonthsAndDaysWhenExit(inputField.getValueDate(), inputField.getExitDate());
			if(map.get("MONTHS")!=null) {
				actualMonths = map.get("MONTHS");
			}
			if(map.get("DAYS")!=null) {
				actualDays = map.get("DAYS");
			}
			if(map.get("PERIOD")!=null) {
				actualPeriod = map.get("PERIOD");
			}
		}
		if(actualDays>0) {
			actualMonths++;
		}
		int actualQuarter = 0;
		// actualQuarter is the quarter holding the exit month, actualMonths / 3 rounded up: 4 or 5
		// months give 2, 6 gives 2, 7 gives 3. With no exit it is 0, and the loop's break test
		// stays off because actualPeriod is 0.
		if(actualMonths%3==0) {
			actualQuarter=actualMonths/3;
		} else {
			actualQuarter=(actualMonths-actualMonths%3)/3+1;
		}
		BigDecimal recoverRate = new BigDecimal(0);
		BigDecimal captialRate=new BigDecimal(0);
		//将本金按季数平均分
		BigDecimal captialRemainRate = new BigDecimal(1);
		// Principal share repaid at each quarter end, 1/quarter at 20 decimal places; 0.5 for a
		// six-month term.
		BigDecimal captialRatePerQuarter = new BigDecimal(1).divide(new BigDecimal(quarter),ROUNDVALUE,BigDecimal.ROUND_HALF_UP);
		//循环计算每个月月应还金额
		for(int i=1;i<=totalMonths;i++) {
			// Rows stop before the exit month; the exit month and everything after it are replaced
			// by the closing row.
			if(i>=actualMonths&&actualPeriod>0) {
				break;
			}
			if(i%3==0) {
				//如果当前月份为3的倍数，则需还本金
				//第几季度
				int n = i/3;
				// Quarter-end month: that quarter's interest plus one principal part. Example: 6
				// months at r = 0.12 gives quarter 2; months 1–2 repay 0.01, month 3 repays 0.51,
				// months 4–5 repay 0.005 and month 6 repays 0.505.
				recoverRate=xrate.multiply(new BigDecimal(quarter+1-n)).divide(new BigDecimal(quarter*12),ROUNDVALUE,BigDecimal.ROUND_HALF_UP).add(new BigDecimal(1).divide(new BigDecimal(quarter),ROUNDVALUE,BigDecimal.ROUND_HALF_UP));
				captialRate=captialRatePerQuarter;
				captialRemainRate=captialRemainRate.subtract(captialRate);//剩余本金率
			} else {
				//第几季度
				int n = (i-i%3)/3+1;
				// For a month inside a quarter, n is that quarter's number: month 4 gives (4 −
				// 1)/3 + 1 = 2.
				recoverRate=xrate.multiply(new BigDecimal(quarter+1-n)).divide(new BigDecimal(quarter*12),ROUNDVALUE,BigDecimal.ROUND_HALF_UP);
				captialRate=new BigDecimal(0);
			}
			CaptialRecoverDetail crDetail = new CaptialRecoverDetail(i,DateUtil.getNextDate(inputField.getValueDate(), true, i),recoverRate,captialRate,inputField.getInterestManagementFee());
			recoverDetailList.add(crDetail);
		}
		//计算提前退出情况下
		if(actualPeriod>0) {
			// Closing row for an exit: the exit month's interest, prorated by days used when DAYS
			// is above 0, plus all principal not yet repaid by earlier quarter-end rows.
			BigDecimal interestRate=new BigDecimal(0);
			// If the exit month is a quarter end, its full payment minus the quarter's principal
			// part leaves only the interest; the principal itself comes from captialRemainRate.
			if(actualMonths%3==0) {
				recoverRate=xrate.multiply(new BigDecimal(quarter+1-actualQuarter)).divide(new BigDecimal(quarter*12),ROUNDVALUE,BigDecimal.ROUND_HALF_UP).add(new BigDecimal(1).divide(new BigDecimal(quarter),ROUNDVALUE,BigDecimal.ROUND_HALF_UP));
				captialRate=captialRatePerQuarter;
				interestRate=recoverRate.subtract(captialRate);
				if(actualDays>0) {
					// Length of the exit month, boundary actualMonths − 1 to actualMonths.
					// Example: 6 months at 0.12, exit 10 days into a 30-day month 5: months 1–4
					// are emitted, 0.5 principal remains, interest is 0.005 × 10/30 ≈ 0.001667, so
					// the row repays ≈ 0.501667.
					int daysInMonth=DateUtil.getDayCountBetweenTwoDays(DateUtil.getNextDate(inputField.getValueDate(), true, actualMonths-1), DateUtil.getNextDate(inputField.getValueDate(), true, actualMonths));
					interestRate=interestRate.multiply(new BigDecimal(actualDays*1.0/daysInMonth));
				}
			}else {
				recoverRate=xrate.multiply(new BigDecimal(quarter+1-actualQuarter)).divide(new BigDecimal(quarter*12),ROUNDVALUE,BigDecimal.ROUND_HALF_UP);
				interestRate=recoverRate;
				if(actualDays>0) {
					int daysInMonth=DateUtil.getDayCountBetweenTwoDays(DateUtil.getNextDate(inputField.getValueDate(), true, actualMonths-1), DateUtil.getNextDate(inputField.getValueDate(), true, actualMonths));
					interestRate=interestRate.multiply(new BigDecimal(actualDays*1.0/daysInMonth));
				}
			}
			recoverRate=captialRemainRate.add(interestRate);
			// Numbered with the exit month and dated on the exit date.
			CaptialRecoverDetail crDetail = new CaptialRecoverDetail(actualMonths,inputField.getExitDate(),recoverRate,captialRemainRate,inputField.getInterestManagementFee());
			recoverDetailList.add(crDetail);
		}
		captialRecoveryRate.setCaptialRecoverDetailList(recoverDetailList);
		return captialRecoveryRate;
	}
	/**
	 * Monthly interest of r/12 with all principal at maturity, counted in calendar months. A
	 * leftover part-month becomes a short final period whose interest is scaled by its days over
	 * that month's length, and an exit cuts the rows short and closes with prorated interest plus
	 * principal.
	 */
	private static CaptialRecoveryRate calcCaptialFlowForMonthlyPayInterest_MaturityPayPrincipal_CountByMonth(CaptialRecoveryRateInput inputField) throws Exception {
		// As in the other day-aware builders, the normalized months and days are stored back into
		// inputField before they are read.
		Map<String,Integer> map = countMonthsAndDaysCommonCondition(inputField.getValueDate(), inputField.getDurationMonth(), inputField.getDurationDay());
		if(map.get("MONTHS")!=null) {
			inputField.setDurationMonth(map.get("MONTHS"));
		}
		if(map.get("DAYS")!=null) {
			inputField.setDurationDay(map.get("DAYS"));
		}
		List<CaptialRecoverDetail> recoverDetailList = new ArrayList<CaptialRecoverDetail>();//明细
		CaptialRecoveryRate captialRecoveryRate = new CaptialRecoveryRate();
		captialRecoveryRate.setRecoverType(CaptialRecoverType.Month);
		BigDecimal xrate = inputField.getAnnualRevenueRate();
		int mon = inputField.getDurationMonth();
		//按月
		if(inputField.getDurationDay()>0) {
			mon++;
		}
		int actualMonths = 0,actualDays = 0,actualPeriod = 0,daysInMonth=0;
		if(inputField.getExitDate()!=null) {
			map = countMonthsAndDaysWhenExit(inputField.getValueDate(), inputField.getExitDate());
			if(map.get("MONTHS")!=null) {
				actualMonths = map.get("MONTHS");
			}
			if(map.get("DAYS")!=null) {
				actualDays = map.get("DAYS");
			}
			if(map.get("PERIOD")!=null) {
				actualPeriod = map.get("PERIOD");
			}
		}
		if(actualDays>0) {
			actualMonths++;
		}
		BigDecimal interestRate=new BigDecimal(0);
		BigDecimal recoverRate=new BigDecimal(0);
		BigDecimal captialRate=new BigDecimal(0);
		// Months before the exit month get regular rows; the exit month itself is handled after
		// the loop.
		for(int i=1;i<=mon;i++) {
			if(i>=actualMonths&&actualPeriod>0) {
				break;
			}
			Date repayDate=DateUtil.getNextDate(inputField.getValueDate(), true, i);
			// Every month except the last repays only r/12.
			if(i<mon) {
				interestRate=xrate.divide(new BigDecimal(12),ROUNDVALUE,BigDecimal.ROUND_HALF_UP);
				captialRate=new BigDecimal(0);
			}else {
				//按月的条件下，月利息不变，只需要重新计算最后一期
				if(inputField.getDurationDay()>0) {
					daysInMonth=DateUtil.getDayCountBetweenTwoDays(DateUtil.getNextDate(inputField.getValueDate(), true, mon-1), DateUtil.getNextDate(inputField.getValueDate(), true, mon));
					// Short final period: r/12 × durationDay / daysInMonth plus principal 1, dated
					// durationDay days after boundary mon − 1. Example: r = 0.12, 2 months 10
					// days, month 3 of 31 days: 0.01 × 10/31 + 1 ≈ 1.003226.
					interestRate=xrate.divide(new BigDecimal(12),ROUNDVALUE,BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(inputField.getDurationDay()*1.0/daysInMonth)).add(new BigDecimal(1));
					captialRate=new BigDecimal(1);
					repayDate=DateUtil.getNextDate(DateUtil.getNextDate(inputField.getValueDate(), true, mon-1), false, inputField.getDurationDay());
				}else {
					interestRate=xrate.divide(new BigDecimal(12),ROUNDVALUE,BigDecimal.ROUND_HALF_UP).add(new BigDecimal(1));
					captialRate=new BigDecimal(1);
				}
			}
			recoverRate=interestRate;
			CaptialRecoverDetail crDetail = new CaptialRecoverDetail(i,repayDate,recoverRate,captialRate,inputField.getInterestManagementFee());
			recoverDetailList.add(crDetail);
		}
		//提前退出的情况，处理最后一期金额
		if(actualPeriod>0) {
			//实际天数大于0时，按实际天数折算最后一期利息，还款日期为实际退出日
			if(actualDays>0) {
				// Exit with days into the exit month: r/12 scaled by those days over the exit
				// month's length, plus principal 1. Example: exit 14 days into a 28-day month at r
				// = 0.12 gives 0.01 × 0.5 + 1 = 1.005.
				interestRate=xrate.divide(new BigDecimal(12),ROUNDVALUE,BigDecimal.ROUND_HALF_UP);
				daysInMonth=DateUtil.getDayCountBetweenTwoDays(DateUtil.getNextDate(inputField.getValueDate(), true, actualMonths-1), DateUtil.getNextDate(inputField.getValueDate(), true, actualMonths));
				interestRate=interestRate.multiply(new BigDecimal(actualDays*1.0/daysInMonth));
				captialRate = new BigDecimal(1);
				recoverRate = interestRate.add(captialRate);
			} else {
				interestRate=xrate.divide(new BigDecimal(12),ROUNDVALUE,BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(inputField.getDurationDay()*1.0/daysInMonth));
				captialRate = new BigDecimal(1);
				recoverRate = interestRate.add(captialRate);
			}
			CaptialRecoverDetail crDetail = new CaptialRecoverDetail(daysInMonth,inputField.getExitDate(),recoverRate,captialRate,inputField.getInterestManagementFee());
			recoverDetailList.add(crDetail);
		}
		captialRecoveryRate.setCaptialRecoverDetailList(recoverDetailList);
		return captialRecoveryRate;
	}
	/**
	 * Monthly interest with principal at maturity, where each month's interest is r × (days in
	 * that month) / 365. The recovery type is Day; the last period adds principal 1 and, when
	 * there is a leftover part-month, is priced on those days alone.
	 */
	private static CaptialRecoveryRate calcCaptialFlowForMonthlyPayInterest_MaturityPayPrincipal_CountByDay(CaptialRecoveryRateInput inputField) throws Exception {
		Map<String,Integer> map = countMonthsAndDaysCommonCondition(inputField.getValueDate(), inputField.getDurationMonth(), inputField.getDurationDay());
		if(map.get("MONTHS")!=null) {
			inputField.setDurationMonth(map.get("MONTHS"));
		}
		if(map.get("DAYS")!=null) {
			inputField.setDurationDay(map.get("DAYS"));
		}
		List<CaptialRecoverDetail> recoverDetailList = new ArrayList<CaptialRecoverDetail>();//明细
		CaptialRecoveryRate captialRecoveryRate = new CaptialRecoveryRate();
		captialRecoveryRate.setRecoverType(CaptialRecoverType.Day);
		BigDecimal xrate = inputField.getAnnualRevenueRate();
		int actualMonths = 0,actualDays = 0,actualPeriod = 0;
		if(inputField.getExitDate()!=null) {
			map = countMonthsAndDaysWhenExit(inputField.getValueDate(), inputField.getExitDate());
			if(map.get("MONTHS")!=null) {
				actualMonths = map.get("MONTHS");
			}
			if(map.get("DAYS")!=null) {
				actualDays = map.get("DAYS");
			}
			if(map.get("PERIOD")!=null) {
				actualPeriod = map.get("PERIOD");
			}
		}
		if(actualDays>0) {
			actualMonths++;
		}
		BigDecimal interestRate=new BigDecimal(0);
		BigDecimal recoverRate = new BigDecimal(0);
		BigDecimal captialRate = new BigDecimal(0);
		int months=inputField.getDurationMonth();
		if(inputField.getDurationDay()>0) {
			months++;
		}
		// A regular month repays r times the days between boundaries i − 1 and i over 365; a
		// 30-day month at r = 0.073 repays 0.006.
		for(int i=1;i<=months;i++) {
			if(i>=actualMonths&&actualPeriod>0) {
				break;
			}
			Date payDate; 						//付款日期
			// Last period: principal 1 plus interest for either the leftover days or the full
			// final month.
			if(i==months) {
				captialRate=new BigDecimal(1);
				if(inputField.getDurationDay()>0) {
					// Example: r = 0.073 with 20 leftover days gives 0.073 × 20 / 365 = 0.004, so
					// the row repays 1.004.
					recoverRate = xrate.multiply(new BigDecimal(inputField.getDurationDay()*1.0/365)).add(captialRate);
					payDate=DateUtil.getNextDate(DateUtil.getNextDate(inputField.getValueDate(), true, months-1), false, inputField.getDurationDay());
				}else {
					payDate=DateUtil.getNextDate(inputField.getValueDate(), true, months);
					int daysInMonth=DateUtil.getDayCountBetweenTwoDays(DateUtil.getNextDate(inputField.getValueDate(), true, months-1), DateUtil.getNextDate(inputField.getValueDate(), true, months));
					recoverRate = xrate.multiply(new BigDecimal(daysInMonth*1.0/365)).add(captialRate);
				}
			}else {
				//按天的月份
				recoverRate = xrate.multiply(new BigDecimal(DateUtil.getDayCountBetweenTwoDays(DateUtil.getNextDate(inputField.getValueDate(), true, i-1), DateUtil.getNextDate(inputField.getValueDate(), true, i))*1.0/365));
				captialRate=new BigDecimal(0);
				payDate=DateUtil.getNextDate(inputField.getValueDate(), true, i);
			}
			CaptialRecoverDetail crDetail = new CaptialRecoverDetail(i,payDate,recoverRate,captialRate,inputField.getInterestManagementFee());
			recoverDetailList.add(crDetail);

		}
		//提前退出的情况，处理最后一期，提前退出金额
		if(actualPeriod>0) {
			// The exit row repays principal 1 plus r × (days into the exit month) / 365, or a full
			// exit month's interest when DAYS is 0.
			captialRate=new BigDecimal(1);
			if(actualDays>0) {
				recoverRate = xrate.multiply(new BigDecimal(actualDays*1.0/365)).add(captialRate);
			}else {
				recoverRate = xrate.multiply(new BigDecimal(DateUtil.getDayCountBetweenTwoDays(DateUtil.getNextDate(inputField.getValueDate(), true, actualMonths-1), DateUtil.getNextDate(inputField.getValueDate(), true, actualMonths))*1.0/365)).add(captialRate);
			}
			CaptialRecoverDetail crDetail = new CaptialRecoverDetail(actualMonths,inputField.getExitDate(),recoverRate,captialRate,inputField.getInterestManagementFee());
			recoverDetailList.add(crDetail);
		}
		captialRecoveryRate.setCaptialRecoverDetailList(recoverDetailList);
		return captialRecoveryRate;
	}
	/**
	 * Quarterly interest of r/4 with principal at the last quarter end; quarter i is dated at
	 * boundary 3i. Terms must be a positive multiple of three months without a day part. An exit
	 * cuts the quarters short and closes with r/4 prorated by the days spent in the exit quarter.
	 */
	private static CaptialRecoveryRate calcCaptialFlowForQuarterlyPayInterest_MaturityPayPrincipal_CountByQuarterly(CaptialRecoveryRateInput inputField) throws Exception {
		if(inputField.getDurationDay()!=0) {
			throw new Exception("Invalid durationDay:"+inputField.getDurationDay()+" for "+inputField.getInterestPayment());
		}
		if(inputField.getDurationMonth()<=0||inputField.getDurationMonth()%3!=0) {
			throw new Exception("Invalid durationMonth:"+inputField.getDurationMonth()+" for "+inputField.getInterestPayment());
		}
		List<CaptialRecoverDetail> recoverDetailList = new ArrayList<CaptialRecoverDetail>();//明细
		CaptialRecoveryRate captialRecoveryRate = new CaptialRecoveryRate();
		captialRecoveryRate.setRecoverType(CaptialRecoverType.Month);//按季度
		BigDecimal xrate = inputField.getAnnualRevenueRate();
		int quarter = inputField.getDurationMonth()/3;
		int actualMonths = 0,actualDays = 0,actualPeriod = 0;
		if(inputField.getExitDate()!=null) {
			Map<String,Integer> map = countMonthsAndDaysWhenExit(inputField.getValueDate(), inputField.getExitDate());
			if(map.get("MONTHS")!=null) {
				actualMonths = map.get("MONTHS");
			}
			if(map.get("DAYS")!=null) {
				actualDays = map.get("DAYS");
			}
			if(map.get("PERIOD")!=null) {
				actualPeriod = map.get("PERIOD");
			}
		}
		if(actualDays>0) {
			actualMonths++;
		}
		int actualQuarter = 0;
		if(actualMonths%3==0) {
			actualQuarter=actualMonths/3;
		} else {
			actualQuarter=(actualMonths-actualMonths%3)/3+1;
		}
		BigDecimal recoverRate = new BigDecimal(0);
		BigDecimal captialRate=new BigDecimal(0);
		for(int i=1;i<=quarter;i++) {
			// Quarters before the exit quarter get regular rows; the exit quarter is priced after
			// the loop.
			if(i>=actualQuarter&&actualPeriod>0) {
				break;
			}
			if(i<quarter) {
				recoverRate=xrate.divide(new BigDecimal(4),ROUNDVALUE,BigDecimal.ROUND_HALF_UP);
				captialRate=new BigDecimal(0);
			}else {
				//利息+本金
				recoverRate=xrate.divide(new BigDecimal(4),ROUNDVALUE,BigDecimal.ROUND_HALF_UP).add(new BigDecimal(1));
				captialRate=new BigDecimal(1);
			}
			CaptialRecoverDetail crDetail = new CaptialRecoverDetail(i,DateUtil.getNextDate(inputField.getValueDate(), true, i*3),recoverRate,captialRate,inputField.getInterestManagementFee());
			recoverDetailList.add(crDetail);
		}
		//提前退出的情况，处理最后一期金额
		if(actualPeriod>0) {
			BigDecimal interestRate=new BigDecimal(0);
			interestRate=xrate.divide(new BigDecimal(4),ROUNDVALUE,BigDecimal.ROUND_HALF_UP);
			// Days spent in the exit quarter: PERIOD minus the days from the value date to the
			// quarter's start, boundary (actualQuarter − 1) × 3. Example: r = 0.08, exit 120 days
			// in, quarter 2 starting 90 days in and 91 days long: 0.02 × 30/91 ≈ 0.006593, so the
			// row repays ≈ 1.006593.
			int daysLast= actualPeriod-DateUtil.getDayCountBetweenTwoDays(inputField.getValueDate(), DateUtil.getNextDate(inputField.getValueDate(),true,(actualQuarter-1)*3));
			int daysInQuarter=DateUtil.getDayCountBetweenTwoDays(DateUtil.getNextDate(inputField.getValueDate(), true, (actualQuarter-1)*3), DateUtil.getNextDate(inputField.getValueDate(), true, actualQuarter*3));
			interestRate=interestRate.multiply(new BigDecimal(daysLast*1.0/daysInQuarter));
			captialRate=new BigDecimal(1);
			recoverRate=interestRate.add(captialRate);
			CaptialRecoverDetail crDetail = new CaptialRecoverDetail(actualPeriod,inputField.getExitDate(),recoverRate,captialRate,inputField.getInterestManagementFee());
			recoverDetailList.add(crDetail);
		}
		captialRecoveryRate.setCaptialRecoverDetailList(recoverDetailList);
		return captialRecoveryRate;
	}
	/**
	 * Quarterly interest counted on actual days: each quarter repays r × (days in that quarter) /
	 * 365 and the last adds principal 1. Term rules and exit cutting follow the quarterly builder
	 * above, with exit interest r × (days spent in the exit quarter) / 365.
	 */
	private static CaptialRecoveryRate calcCaptialFlowForQuarterlyPayInterest_MaturityPayPrincipal_CountByDay(CaptialRecoveryRateInput inputField) throws Exception {
		if(inputField.getDurationDay()!=0) {
			throw new Exception("Invalid durationDay:"+inputField.getDurationDay()+" for "+inputField.getInterestPayment());
		}
		if(inputField.getDurationMonth()<=0||inputField.getDurationMonth()%3!=0) {
			throw new Exception("Invalid durationMonth:"+inputField.getDurationMonth()+" for "+inputField.getInterestPayment());
		}
		List<CaptialRecoverDetail> recoverDetailList = new ArrayList<CaptialRecoverDetail>();//明细
		CaptialRecoveryRate captialRecoveryRate = new CaptialRecoveryRate();
		captialRecoveryRate.setRecoverType(CaptialRecoverType.Month);//按季度
		BigDecimal xrate = inputField.getAnnualRevenueRate();
		int quarter = inputField.getDurationMonth()/3;
		int actualMonths = 0,actualDays = 0,actualPeriod = 0;
		if(inputField.getExitDate()!=null) {
			Map<String,Integer> map = countMonthsAndDaysWhenExit(inputField.getValueDate(), inputField.getExitDate());
			if(map.get("MONTHS")!=null) {
				actualMonths = map.get("MONTHS");
			}
			if(map.get("DAYS")!=null) {
				actualDays = map.get("DAYS");
			}
			if(map.get("PERIOD")!=null) {
				actualPeriod = map.get("PERIOD");
			}
		}
		if(actualDays>0) {
			actualMonths++;
		}
		int actualQuarter = 0;
		if(actualMonths%3==0) {
			actualQuarter=actualMonths/3;
		} else {
			actualQuarter=(actualMonths-actualMonths%3)/3+1;
		}
		BigDecimal recoverRate = new BigDecimal(0);
		BigDecimal captialRate=new BigDecimal(0);
		for(int i=1;i<=quarter;i++) {
			if(i>=actualQuarter&&actualPeriod>0) {
				break;
			}
			int daysInQuarter = DateUtil.getDayCountBetweenTwoDays(DateUtil.getNextDate(inputField.getValueDate(),true,(i-1)*3), DateUtil.getNextDate(inputField.getValueDate(),true,i*3));
			if(i<quarter) {
				// Example: a 91-day quarter at r = 0.073 repays 0.073 × 91 / 365 = 0.0182.
				recoverRate=xrate.multiply(new BigDecimal(daysInQuarter*1.0/365));
				captialRate=new BigDecimal(0);
			}else {
				//利息+本金
				recoverRate=xrate.multiply(new BigDecimal(daysInQuarter*1.0/365)).add(new BigDecimal(1));
				captialRate=new BigDecimal(1);
			}
			CaptialRecoverDetail crDetail = new CaptialRecoverDetail(i,DateUtil.getNextDate(inputField.getValueDate(), true, i*3),recoverRate,captialRate,inputField.getInterestManagementFee());
			recoverDetailList.add(crDetail);
		}
		//提前退出的情况，处理最后一期金额
		if(actualPeriod>0) {
			int daysLast= actualPeriod-DateUtil.getDayCountBetweenTwoDays(inputField.getValueDate(), DateUtil.getNextDate(inputField.getValueDate(),true,(actualQuarter-1)*3));
			// Example: 30 days into the exit quarter at r = 0.073 gives 0.006 interest, so the row
			// repays 1.006.
			BigDecimal interestRate=xrate.multiply(new BigDecimal(daysLast*1.0/365));
			captialRate=new BigDecimal(1);
			recoverRate=interestRate.add(captialRate);
			CaptialRecoverDetail crDetail = new CaptialRecoverDetail(actualPeriod,inputField.getExitDate(),recoverRate,captialRate,inputField.getInterestManagementFee());
			recoverDetailList.add(crDetail);
		}
		captialRecoveryRate.setCaptialRecoverDetailList(recoverDetailList);
		return captialRecoveryRate;

	}
	/**
	 * Half-yearly interest of r/2 with principal at the final half-year end; period i is dated at
	 * boundary 6i. Terms must be a positive multiple of six months without a day part.
	 */
	private static CaptialRecoveryRate calcCaptialFlowForHalfYearPayInterest_MaturityPayPrincipal_CountByHalfYear(CaptialRecoveryRateInput inputField) throws Exception {
		if(inputField.getDurationDay()!=0) {
			throw new Exception("Invalid durationDay:"+inputField.getDurationDay()+" for "+inputField.getInterestPayment());
		}
		if(inputField.getDurationMonth()<=0||inputField.getDurationMonth()%6!=0) {
			throw new Exception("Invalid durationMonth:"+inputField.getDurationMonth()+" for "+inputField.getInterestPayment());
		}
		List<CaptialRecoverDetail> recoverDetailList = new ArrayList<CaptialRecoverDetail>();//明细
		CaptialRecoveryRate captialRecoveryRate = new CaptialRecoveryRate();
		captialRecoveryRate.setRecoverType(CaptialRecoverType.Month);//按半年
		BigDecimal xrate = inputField.getAnnualRevenueRate();
		int halfYear = inputField.getDurationMonth()/6;
		int actualMonths = 0,actualDays = 0,actualPeriod = 0;
		if(inputField.getExitDate()!=null) {
			Map<String,Integer> map = countMonthsAndDaysWhenExit(inputField.getValueDate(), inputField.getExitDate());
			if(map.get("MONTHS")!=null) {
				actualMonths = map.get("MONTHS");
			}
			if(map.get("DAYS")!=null) {
				actualDays = map.get("DAYS");
			}
			if(map.get("PERIOD")!=null) {
				actualPeriod = map.get("PERIOD");
			}
		}
		if(actualDays>0) {
			actualMonths++;
		}
		// Half-year holding the exit month, actualMonths / 6 rounded up: 7 to 12 months give 2.
		int actualHalfYear = 0;
		if(actualMonths%6==0) {
			actualHalfYear=actualMonths/6;
		} else {
			actualHalfYear=(actualMonths-actualMonths%6)/6+1;
		}
		BigDecimal recoverRate = new BigDecimal(0);
		BigDecimal captialRate=new BigDecimal(0);
		for(int i=1;i<=halfYear;i++) {
			if(i>=actualHalfYear&&actualPeriod>0) {
				break;
			}
			if(i<halfYear) {
				recoverRate=xrate.divide(new BigDecimal(2),ROUNDVALUE,BigDecimal.ROUND_HALF_UP);
				captialRate=new BigDecimal(0);
			}else {
				//利息+本金
				recoverRate=xrate.divide(new BigDecimal(2),ROUNDVALUE,BigDecimal.ROUND_HALF_UP).add(new BigDecimal(1));
				captialRate=new BigDecimal(1);
			}
			CaptialRecoverDetail crDetail = new CaptialRecoverDetail(i,DateUtil.getNextDate(inputField.getValueDate(), true, i*6),recoverRate,captialRate,inputField.getInterestManagementFee());
			recoverDetailList.add(crDetail);
		}
		//提前退出的情况，处理最后一期金额
		if(actualPeriod>0) {
			BigDecimal interestRate=new BigDecimal(0);
			// An exit inside a half-year prorates r/2 by the days spent in it over that
			// half-year's length; an exit on a half-year end with no leftover days keeps the full
			// r/2. Example: r = 0.08, exit 60 days into a 181-day half-year: 0.04 × 60/181 ≈
			// 0.013260, so ≈ 1.013260.
			if(actualDays>0||actualMonths%6!=0) {
				interestRate=xrate.divide(new BigDecimal(2),ROUNDVALUE,BigDecimal.ROUND_HALF_UP);
				int daysLast = actualPeriod - DateUtil.getDayCountBetweenTwoDays(inputField.getValueDate(), DateUtil.getNextDate(inputField.getValueDate(),true,(actualHalfYear-1)*6));
				int daysInHalfYear = DateUtil.getDayCountBetweenTwoDays(DateUtil.getNextDate(inputField.getValueDate(),true,(actualHalfYear-1)*6), DateUtil.getNextDate(inputField.getValueDate(),true,actualHalfYear*6));
				interestRate=interestRate.multiply(new BigDecimal(daysLast*1.0/daysInHalfYear));
				captialRate=new BigDecimal(1);
				recoverRate=interestRate.add(captialRate);
			}else {
				interestRate=xrate.divide(new BigDecimal(2),ROUNDVALUE,BigDecimal.ROUND_HALF_UP);
				captialRate=new BigDecimal(1);
				recoverRate=interestRate.add(captialRate);
			}
			CaptialRecoverDetail crDetail = new CaptialRecoverDetail(actualHalfYear,inputField.getExitDate(),recoverRate,captialRate,inputField.getInterestManagementFee());
			recoverDetailList.add(crDetail);
		}
		captialRecoveryRate.setCaptialRecoverDetailList(recoverDetailList);
		return captialRecoveryRate;
	}
	/**
	 * Half-yearly interest on actual days: each half-year repays r × (its days) / 365, the last
	 * adding principal 1, and the exit row charges r × (days spent in the exit half-year) / 365.
	 */
	private static CaptialRecoveryRate calcCaptialFlowForHalfYearPayInterest_MaturityPayPrincipal_CountByDay(CaptialRecoveryRateInput inputField) throws Exception {
		if(inputField.getDurationDay()!=0) {
			throw new Exception("Invalid durationDay:"+inputField.getDurationDay()+" for "+inputField.getInterestPayment());
		}
		if(inputField.getDurationMonth()<=0||inputField.getDurationMonth()%6!=0) {
			throw new Exception("Invalid durationMonth:"+inputField.getDurationMonth()+" for "+inputField.getInterestPayment());
		}
		List<CaptialRecoverDetail> recoverDetailList = new ArrayList<CaptialRecoverDetail>();//明细
		CaptialRecoveryRate captialRecoveryRate = new CaptialRecoveryRate();
		captialRecoveryRate.setRecoverType(CaptialRecoverType.Month);//按半年
		BigDecimal xrate = inputField.getAnnualRevenueRate();
		int halfYear = inputField.getDurationMonth()/6;
		int actualMonths = 0,actualDays = 0,actualPeriod = 0;
		if(inputField.getExitDate()!=null) {
			Map<String,Integer> map = countMonthsAndDaysWhenExit(inputField.getValueDate(), inputField.getExitDate());
			if(map.get("MONTHS")!=null) {
				actualMonths = map.get("MONTHS");
			}
			if(map.get("DAYS")!=null) {
				actualDays = map.get("DAYS");
			}
			if(map.get("PERIOD")!=null) {
				actualPeriod = map.get("PERIOD");
			}
		}
		if(actualDays>0) {
			actualMonths++;
		}
		int actualHalfYear = 0;
		if(actualMonths%6==0) {
			actualHalfYear=actualMonths/6;
		} else {
			actualHalfYear=(actualMonths-actualMonths%6)/6+1;
		}
		BigDecimal recoverRate = new BigDecimal(0);
		BigDecimal captialRate=new BigDecimal(0);
		for(int i=1;i<=halfYear;i++) {
			if(i>=actualHalfYear&&actualPeriod>0) {
				break;
			}
			int daysinHalfYear = DateUtil.getDayCountBetweenTwoDays(DateUtil.getNextDate(inputField.getValueDate(), true, (i-1)*6), DateUtil.getNextDate(inputField.getValueDate(), true, i*6));
			if(i<halfYear) {
				// Example: a 181-day half-year at r = 0.073 repays 0.073 × 181 / 365 = 0.0362.
				recoverRate=xrate.multiply(new BigDecimal(daysinHalfYear*1.0/365));
				captialRate=new BigDecimal(0);
			}else {
				//利息+本金
				recoverRate=xrate.multiply(new BigDecimal(daysinHalfYear*1.0/365)).add(new BigDecimal(1));
				captialRate=new BigDecimal(1);
			}
			CaptialRecoverDetail crDetail = new CaptialRecoverDetail(i,DateUtil.getNextDate(inputField.getValueDate(), true, i*6),recoverRate,captialRate,inputField.getInterestManagementFee());
			recoverDetailList.add(crDetail);
		}
		//提前退出的情况，处理最后一期金额
		if(actualPeriod>0) {
			// Days into the exit half-year: PERIOD minus the days from the value date to boundary
			// (actualHalfYear − 1) × 6.
			int daysLast = actualPeriod - DateUtil.getDayCountBetweenTwoDays(inputField.getValueDate(), DateUtil.getNextDate(inputField.getValueDate(),true,(actualHalfYear-1)*6));
			BigDecimal interestRate=xrate.multiply(new BigDecimal(daysLast*1.0/365));
			captialRate=new BigDecimal(1);
			recoverRate=interestRate.add(captialRate);
			CaptialRecoverDetail crDetail = new CaptialRecoverDetail(actualHalfYear,inputField.getExitDate(),recoverRate,captialRate,inputField.getInterestManagementFee());
			recoverDetailList.add(crDetail);
		}
		captialRecoveryRate.setCaptialRecoverDetailList(recoverDetailList);
		return captialRecoveryRate;
	}
	/**
	 * Interest for the whole term is paid at the start and principal at the end: row 1 is dated on
	 * the value date and carries only interest, row 2 carries principal 1 and no interest. An exit
	 * date only moves row 2 to the exit date; the up-front interest is not recalculated.
	 */
	private static CaptialRecoveryRate calcCaptialFlowForOneTimePayInterest_MaturityPayPrincipal_CountByMonth(CaptialRecoveryRateInput inputField) throws Exception {
		Map<String,Integer> map = countMonthsAndDaysCommonCondition(inputField.getValueDate(), inputField.getDurationMonth(), inputField.getDurationDay());
		if(map.get("MONTHS")!=null) {
			inputField.setDurationMonth(map.get("MONTHS"));
		}
		if(map.get("DAYS")!=null) {
			inputField.setDurationDay(map.get("DAYS"));
		}
		List<CaptialRecoverDetail> recoverDetailList = new ArrayList<CaptialRecoverDetail>();//明细
		CaptialRecoveryRate captialRecoveryRate = new CaptialRecoveryRate();
		captialRecoveryRate.setRecoverType(CaptialRecoverType.Month);//按月
		BigDecimal xrate = inputField.getAnnualRevenueRate();
		int actualPeriod = 0;
		if(inputField.getExitDate()!=null) {
			map = countMonthsAndDaysWhenExit(inputField.getValueDate(), inputField.getExitDate());
			if(map.get("PERIOD")!=null) {
				actualPeriod = map.get("PERIOD");
			}
		}
		BigDecimal recoverRate = new BigDecimal(0);
		BigDecimal captialRate=new BigDecimal(0);
		//期内一次性支付利息	按月
		if(inputField.getDurationDay()>0) {
			//利息=年利率*月数/12 + 年利率*天数/(最后一月实际天数*12)
			recoverRate=xrate.multiply(new BigDecimal(inputField.getDurationMonth()*1.0/12));
			// Leftover days are priced against the length of the month that follows boundary
			// durationMonth, the same month the later date calculation uses.
			recoverRate=recoverRate.add(xrate.multiply(new BigDecimal(inputField.getDurationDay()*1.0/(DateUtil.getDayCountBetweenTwoDays(DateUtil.getNextDate(inputField.getValueDate(), true, inputField.getDurationMonth()), DateUtil.getNextDate(inputField.getValueDate(), true, inputField.getDurationMonth()+1))*12))));
			captialRate=new BigDecimal(0);
		}else {
			//期内一次性支付利息	按月
			//利息
			recoverRate=xrate.multiply(new BigDecimal(inputField.getDurationMonth()*1.0/12));
			captialRate=new BigDecimal(0);
		}
		// Row 1 is dated on the value date because the interest is paid up front.
		CaptialRecoverDetail crDetail = new CaptialRecoverDetail(1,inputField.getValueDate(),recoverRate,captialRate,inputField.getInterestManagementFee());
		recoverDetailList.add(crDetail);
		//最后一期还本
		captialRate=new BigDecimal(1);
		// Row 2 repays exactly the principal, so its repayment and principal shares are both 1.
		recoverRate=new BigDecimal(1);
		//最后一期还本日过提前退出的处理
		if(actualPeriod>0) {
			// An exit redates the principal row; otherwise it falls at boundary durationMonth,
			// moved on by any leftover days.
			crDetail = new CaptialRecoverDetail(2,inputField.getExitDate(),recoverRate,captialRate,inputField.getInterestManagementFee());
		}else if(inputField.getDurationDay()>0) {
			crDetail = new CaptialRecoverDetail(2,DateUtil.getNextDate(DateUtil.getNextDate(inputField.getValueDate(), true, inputField.getDurationMonth()),false,inputField.getDurationDay()),recoverRate,captialRate,inputField.getInterestManagementFee());
		}else {
			crDetail = new CaptialRecoverDetail(2,DateUtil.getNextDate(inputField.getValueDate(), true, inputField.getDurationMonth()),recoverRate,captialRate,inputField.getInterestManagementFee());
		}
		recoverDetailList.add(crDetail);
		captialRecoveryRate.setCaptialRecoverDetailList(recoverDetailList);
		return captialRecoveryRate;
	}
	/**
	 * Same two-row layout as the month-based up-front builder, but the up-front interest is r ×
	 * (actual days from value date to maturity) / 365. The exit date again only moves the
	 * principal row.
	 */
	private static CaptialRecoveryRate calcCaptialFlowForOneTimePayInterest_MaturityPayPrincipal_CountByDay(CaptialRecoveryRateInput inputField) throws Exception {
		Map<String,Integer> map = countMonthsAndDaysCommonCondition(inputField.getValueDate(), inputField.getDurationMonth(), inputField.getDurationDay());
		if(map.get("MONTHS")!=null) {
			inputField.setDurationMonth(map.get("MONTHS"));
		}
		if(map.get("DAYS")!=null) {
			inputField.setDurationDay(map.get("DAYS"));
		}
		List<CaptialRecoverDetail> recoverDetailList = new ArrayList<CaptialRecoverDetail>();//明细
		CaptialRecoveryRate captialRecoveryRate = new CaptialRecoveryRate();
		captialRecoveryRate.setRecoverType(CaptialRecoverType.Month);//按月
		int actualPeriod = 0;
		if(inputField.getExitDate()!=null) {
			map = countMonthsAndDaysWhenExit(inputField.getValueDate(), inputField.getExitDate());
			if(map.get("PERIOD")!=null) {
				actualPeriod = map.get("PERIOD");
			}
		}
		BigDecimal xrate = inputField.getAnnualRevenueRate();
		BigDecimal recoverRate = new BigDecimal(0);
		BigDecimal captialRate=new BigDecimal(0);
		//计算总计息天数
		int daysCount = 0;
		// Interest days always run to maturity, whether or not there is an exit. Example: 182 days
		// at r = 0.073 gives 0.0364 of principal up front.
		if(inputField.getDurationDay()>0) {
			daysCount = DateUtil.getDayCountBetweenTwoDays(inputField.getValueDate(), DateUtil.getNextDate(DateUtil.getNextDate(inputField.getValueDate(), true,inputField.getDurationMonth()), false, inputField.getDurationDay()));
		}else {
			daysCount = DateUtil.getDayCountBetweenTwoDays(inputField.getValueDate(), DateUtil.getNextDate(inputField.getValueDate(), true, inputField.getDurationMonth()));
		}
		//计息按天	年化*实际天数/365天
		recoverRate = xrate.multiply(new BigDecimal(daysCount*1.0/365));
		captialRate=new BigDecimal(0);
		CaptialRecoverDetail crDetail = new CaptialRecoverDetail(1,inputField.getValueDate(),recoverRate,captialRate,inputField.getInterestManagementFee());
		recoverDetailList.add(crDetail);
		//最后一期还本
		captialRate=new BigDecimal(1);
		recoverRate=new BigDecimal(1);
		//最后一期还本日过提前退出的处理
		if(actualPeriod>0) {
			//尾期的利息为0
			crDetail = new CaptialRecoverDetail(2,inputField.getExitDate(),recoverRate,captialRate,inputField.getInterestManagementFee());
		}else if(inputField.getDurationDay()>0) {
			//尾期的利息为0
			crDetail = new CaptialRecoverDetail(2,DateUtil.getNextDate(DateUtil.getNextDate(inputField.getValueDate(), true, inputField.getDurationMonth()),false,inputField.getDurationDay()),recoverRate,captialRate,inputField.getInterestManagementFee());
		}else {
			//尾期的利息为0
			crDetail = new CaptialRecoverDetail(2,DateUtil.getNextDate(inputField.getValueDate(), true, inputField.getDurationMonth()),recoverRate,captialRate,inputField.getInterestManagementFee());
		}
		recoverDetailList.add(crDetail);
		captialRecoveryRate.setCaptialRecoverDetailList(recoverDetailList);
		return captialRecoveryRate;
	}
	/**
	 * Equal-principal schedule: each month repays 1/mon of principal plus r/12 on the principal
	 * outstanding at its start. Only whole-month terms are accepted. Unlike the other builders, it
	 * detects an exit from MONTHS or DAYS being above 0, not from PERIOD.
	 */
	private static CaptialRecoveryRate calcCaptialFlowForAverageCapital(CaptialRecoveryRateInput inputField) throws Exception {
		if(inputField.getDurationDay()!=0) {
			throw new Exception("Invalid durationDay:"+inputField.getDurationDay()+" for "+inputField.getInterestPayment());
		}
		if(inputField.getDurationMonth()<=0) {
			throw new Exception("Invalid durationMonth:"+inputField.getDurationMonth()+" for "+inputField.getInterestPayment());
		}
		List<CaptialRecoverDetail> recoverDetailList = new ArrayList<CaptialRecoverDetail>();//明细
		CaptialRecoveryRate captialRecoveryRate = new CaptialRecoveryRate();
		captialRecoveryRate.setRecoverType(CaptialRecoverType.Month);//按月
		// passedMonth starts at 1 and ends one past the last row emitted, which is the period the
		// exit row prices.
		int actualMonths = 0,actualDays = 0,passedMonth = 1;
		if(inputField.getExitDate()!=null) {
			Map<String,Integer> map = countMonthsAndDaysWhenExit(inputField.getValueDate(), inputField.getExitDate());
			if(map.get("MONTHS")!=null) {
				actualMonths = map.get("MONTHS");
			}
			if(map.get("DAYS")!=null) {
				actualDays = map.get("DAYS");
			}
		}
		BigDecimal xrate = inputField.getAnnualRevenueRate();
		int mon = inputField.getDurationMonth();
		BigDecimal recoverRate = new BigDecimal(0);
		BigDecimal captialRemainRate = new BigDecimal(1);
		while(passedMonth<=mon) {
			// The loop stops after the last whole month before the exit. When the exit falls
			// exactly on a boundary with no leftover days, the loop stops one period earlier so
			// the exit row replaces that period. An exit inside the first month has MONTHS 0 and
			// DAYS above 0, so the loop stops before period 1 and only the exit row is added.
			if((passedMonth>actualMonths&&(actualMonths>0||actualDays>0))||(actualMonths>0&&actualDays==0&&passedMonth==actualMonths)) {
				break;
			}else {
				//回款率=年化*(还款总月数-已还月数+1)/还款月数/12+1/还款月数
				//还款率(第几期)=剩余本金比例*（年化收益率/12）+每月还款本金 其中年化收益率/12 表示每个月需要归还的利息
				//在等额本金还款方式中，每个月归还本金的数量是相同的，本金比例如下: 总投资金额=(1,1,1,1,1,1,1,1,1,1,1,1)，
				//则每月归还的本金比例为： (1/12,1/12,1/12,1/12,1/12,1/12,1/12,1/12,1/12,1/12,1/12,1/12)。
				//因此，在第n期，剩余未归还的本金比例为: 1-(n-1)/还款月数，其中(n-1)表示已归还本金的期数，还款月数为总期数。
				//第n期的每期归还本金金额为: 总本金比例/还款月数。
				//综合两个公式，可以得到： 还款率(第n期)=[1-(n-1)/还款月数]*(年化/12)+1/还款月数
				BigDecimal part1 = xrate.divide(new BigDecimal(12),ROUNDVALUE,BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(1-(passedMonth-1.0)/mon));
				recoverRate=part1.add(new BigDecimal(1.0/mon));
				//每期归还本金率为1/还款月数
				BigDecimal captialRate=new BigDecimal(1.0/mon);
				CaptialRecoverDetail crDetail = new CaptialRecoverDetail(passedMonth,DateUtil.getNextDate(inputField.getValueDate(), true, passedMonth),recoverRate,captialRate,inputField.getInterestManagementFee());
				recoverDetailList.add(crDetail);
				captialRemainRate = captialRemainRate.subtract(captialRate);//剩余本金率
				passedMonth++;
			}
		}
		//提前还款的情况
		if(actualMonths>0||actualDays>0) {
			// Closing row: the interest of period passedMonth, prorated when the exit has leftover
			// days, plus the remaining principal.
			BigDecimal captialRate=new BigDecimal(1.0/mon);
			BigDecimal part1 = xrate.divide(new BigDecimal(12),ROUNDVALUE,BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(1-(passedMonth-1.0)/mon));
			recoverRate=part1.add(new BigDecimal(1.0/mon));
			BigDecimal interestRate=recoverRate.subtract(captialRate);
			// With DAYS 0 the row keeps the full period payment computed just above.
			if(actualDays!=0) {
				// Example: 12 months at 0.12, exit 1 month and 14 days in with a 28-day second
				// month: period 2 interest is 0.01 × 11/12 ≈ 0.009167, times 14/28 ≈ 0.004583,
				// plus remaining 11/12 ≈ 0.916667, giving ≈ 0.921250.
				int daysInMonth=DateUtil.getDayCountBetweenTwoDays(DateUtil.getNextDate(inputField.getValueDate(), true, actualMonths), DateUtil.getNextDate(inputField.getValueDate(), true, actualMonths+1));
				interestRate=interestRate.multiply(new BigDecimal(actualDays*1.0/daysInMonth));
				recoverRate=interestRate.add(captialRemainRate);
			}
			CaptialRecoverDetail crDetail = new CaptialRecoverDetail(passedMonth+1,inputField.getExitDate(),recoverRate,captialRemainRate,inputField.getInterestManagementFee());
			recoverDetailList.add(crDetail);
		}
		captialRecoveryRate.setCaptialRecoverDetailList(recoverDetailList);
		return captialRecoveryRate;
	}
	/**
	 * Single-payment schedule on a 360-day basis: one row repays 1 + r × days / 360, where days
	 * run to the exit (PERIOD) or to maturity.
	 */
	private static CaptialRecoveryRate calcCaptialFlowForOneTimeDebt_MaturityPayAll_CountBy30Days(CaptialRecoveryRateInput inputField) throws Exception {
		//一次性本息
		Map<String,Integer> map = countMonthsAndDaysCommonCondition(inputField.getValueDate(), inputField.getDurationMonth(), inputField.getDurationDay());
		if(map.get("MONTHS")!=null) {
			inputField.setDurationMonth(map.get("MONTHS"));
		}
		if(map.get("DAYS")!=null) {
			inputField.setDurationDay(map.get("DAYS"));
		}
		List<CaptialRecoverDetail> recoverDetailList = new ArrayList<CaptialRecoverDetail>();//明细
		CaptialRecoveryRate captialRecoveryRate = new CaptialRecoveryRate();
		captialRecoveryRate.setRecoverType(CaptialRecoverType.Day);
		BigDecimal xrate = inputField.getAnnualRevenueRate();
		int mon = inputField.getDurationMonth();
		//按月
		if(inputField.getDurationDay()>0) {
			mon = mon + 1;
		}
		int actualMonths = 0,actualDays = 0,actualPeriod = 0;
		if(inputField.getExitDate()!=null) {
			map = countMonthsAndDaysWhenExit(inputField.getValueDate(), inputField.getExitDate());
			if(map.get("MONTHS")!=null) {
				actualMonths = map.get("MONTHS");
			}
			if(map.get("DAYS")!=null) {
				actualDays = map.get("DAYS");
			}
			if(map.get("PERIOD")!=null) {
				actualPeriod = map.get("PERIOD");
			}
		}
		BigDecimal interestRate=new BigDecimal(0);
		BigDecimal recoverRate=new BigDecimal(0);
		BigDecimal captialRate=new BigDecimal(0);
		int days=0;
		if(actualPeriod>0) {
			days=actualPeriod;
		}else {
			if(inputField.getDurationDay()>0) {
				days=DateUtil.getDayCountBetweenTwoDays(inputField.getValueDate(), DateUtil.getNextDate(DateUtil.getNextDate(inputField.getValueDate(), true, inputField.getDurationMonth()),false, inputField.getDurationDay()));
			}else {
				days=DateUtil.getDayCountBetweenTwoDays(inputField.getValueDate(), DateUtil.getNextDate(inputField.getValueDate(), true, inputField.getDurationMonth()));
			}
		}
		// Example: 120 days at r = 0.09 gives 0.09 × 120 / 360 = 0.03, so the row repays 1.03.
		recoverRate=xrate.multiply(new BigDecimal(days*1.0/360)).add(new BigDecimal(1));
		captialRate=new BigDecimal(1);
		CaptialRecoverDetail crDetail=null;
		if(actualPeriod>0) {
			crDetail = new CaptialRecoverDetail(1,inputField.getExitDate(),recoverRate,captialRate,inputField.getInterestManagementFee());
		}else {
			// Without an exit, the row date is the value date moved on by the counted days with
			// the day flag false.
			crDetail = new CaptialRecoverDetail(1,DateUtil.getNextDate(inputField.getValueDate(), false, days),recoverRate,captialRate,inputField.getInterestManagementFee());
		}
		recoverDetailList.add(crDetail);

		captialRecoveryRate.setCaptialRecoverDetailList(recoverDetailList);
		return captialRecoveryRate;
	}
	private static CaptialRecoveryRate calcCaptialFlowForMonthlyPayInterest_MaturityPayPrincipal_CountByMonth_OnOneDay(CaptialRecoveryRateInput inputField){
		return null;
	}
	private static CaptialRecoveryRate calcCaptialFlowForMonthlyPayInterest_MaturityPayPrincipal_CountByDay_OnOneDay(CaptialRecoveryRateInput inputField){
		//月付收益，到期付本按每月还款日每月计息
		return null;
	}
	private static CaptialRecoveryRate calcCaptialFlowForDailyPayInterest(CaptialRecoveryRateInput inputField){
		//按天付息
		return null;
	}
	/**
	 * Monthly interest with principal at maturity on a 360-day basis: each full month repays r
	 * times a fixed fraction of about one twelfth, the last adds principal 1, and a leftover
	 * part-month is priced at r × days / 360.
	 */
	private static CaptialRecoveryRate calcCaptialFlowForMonthlyPayInterest_MaturityPayPrincipal_CountBy30Day(CaptialRecoveryRateInput inputField) throws Exception{
		//月付利息，到期还本，按30天计息
		Map<String,Integer> map = countMonthsAndDaysCommonCondition(inputField.getValueDate(), inputField.getDurationMonth(), inputField.getDurationDay());
		if(map.get("MONTHS")!=null) {
			inputField.setDurationMonth(map.get("MONTHS"));
		}
		if(map.get("DAYS")!=null) {
			inputField.setDurationDay(map.get("DAYS"));
		}
		List<CaptialRecoverDetail> recoverDetailList = new ArrayList<CaptialRecoverDetail>();//明细
		CaptialRecoveryRate captialRecoveryRate = new CaptialRecoveryRate();
		captialRecoveryRate.setRecoverType(CaptialRecoverType.Day);
		BigDecimal xrate = inputField.getAnnualRevenueRate();
		int mon = inputField.getDurationMonth();
		//按月
		if(inputField.getDurationDay()>0) {
			mon++;
		}
		int actualMonths = 0,actualDays = 0,actualPeriod = 0,daysInMonth=0;
		if(inputField.getExitDate()!=null) {
			map = countMonthsAndDaysWhenExit(inputField.getValueDate(), inputField.getExitDate());
			if(map.get("MONTHS")!=null) {
				actualMonths = map.get("MONTHS");
			}
			if(map.get("DAYS")!=null) {
				actualDays = map.get("DAYS");
			}
			if(map.get("PERIOD")!=null) {
				actualPeriod = map.get("PERIOD");
			}
		}
		if(actualDays>0) {
			actualMonths++;
		}

		BigDecimal interestRate=new BigDecimal(0);
		BigDecimal recoverRate=new BigDecimal(0);
		BigDecimal captialRate=new BigDecimal(0);
		for(int i=1;i<=mon;i++) {
			if(i>=actualMonths&&actualPeriod>0) {
				break;
			}
			Date repayDate=DateUtil.getNextDate(inputField.getValueDate(), true, i);
			if(i==mon) {
				captialRate=new BigDecimal(1);
				if(inputField.getDurationDay()>0) {
					// Example: 15 leftover days at r = 0.12 give 0.12 × 15 / 360 = 0.005, so the
					// row repays 1.005.
					recoverRate=xrate.multiply(new BigDecimal(inputField.getDurationDay()*1.0/360)).add(new BigDecimal(1));
					repayDate=DateUtil.getNextDate(DateUtil.getNextDate(inputField.getValueDate(), true, mon-1), false, inputField.getDurationDay());
				}else {
					// The fixed fraction is about one twelfth, so r = 0.12 gives about 0.01 per
					// month.
					recoverRate=xrate.multiply(new BigDecimal(0.08333333333333333)).add(new BigDecimal(1));
				}
			}else {
				recoverRate=xrate.multiply(new BigDecimal(0.08333333333333333));
				captialRate=new BigDecimal(0);
			}
			CaptialRecoverDetail crDetail = new CaptialRecoverDetail(i,repayDate,recoverRate,captialRate,inputField.getInterestManagementFee());
			recoverDetailList.add(crDetail);
		}
		if(actualPeriod>0) {
			captialRate=new BigDecimal(1);
			// Exit row: principal 1 plus r × (days into the exit month) / 360, or the fixed
			// monthly fraction when DAYS is 0.
			if(actualDays>0) {
				interestRate=xrate.multiply(new BigDecimal(actualDays*1.0/360));
				recoverRate=interestRate.add(captialRate);
			}else {
				interestRate=xrate.multiply(new BigDecimal(0.08333333333333333));
				recoverRate=interestRate.add(captialRate);
			}
			CaptialRecoverDetail crDetail = new CaptialRecoverDetail(daysInMonth,inputField.getExitDate(),recoverRate,captialRate,inputField.getInterestManagementFee());
			recoverDetailList.add(crDetail);
		}
		captialRecoveryRate.setCaptialRecoverDetailList(recoverDetailList);
		return captialRecoveryRate;
	}
	/**
	 * Prorates a period's interest by days passed over period length and adds the remaining
	 * principal; the returned row has no date. Example: interest 0.01, 15 of 30 days and remaining
	 * 0.5 give 0.505.
	 */
	private static CaptialRecoverDetail calcLastRecoverDetailWhenExit(int captialRecoverDetailListId,int daysPassedInMonth,int daysInMonth,BigDecimal interestRate,BigDecimal captialRemainRate,BigDecimal interestManagementFee) {
		BigDecimal decimal = interestRate.multiply(new BigDecimal(daysPassedInMonth*1.0/daysInMonth));
		return new CaptialRecoverDetail(captialRecoverDetailListId,null,decimal.add(captialRemainRate),captialRemainRate,interestManagementFee);
	}

	/**
	 * Splits the span from value date to exit into whole months and leftover days. Each trial
	 * boundary is measured from the fixed value date, so dayPassed is cumulative. Example with
	 * boundaries 31 and 59 days out: an exit 45 days in gives MONTHS 1, DAYS 14 and PERIOD 31 + 14
	 * = 45.
	 */
	private static Map<String,Integer> countMonthsAndDaysWhenExit(Date valueDate, Date exitDate) {
		Map<String,Integer> mdcount = new HashMap<String,Integer>();
		int totalDays = DateUtil.getDayCountBetweenTwoDays(valueDate, exitDate);
		int months = 0;
		int lastDays = 0;
		Date startDate = valueDate;
		while(true) {
			Date endDate = DateUtil.getNextDate(startDate, true, months+1);
			int dayPassed = DateUtil.getDayCountBetweenTwoDays(startDate,endDate);
			// Because the test is >=, an exit exactly on a boundary reports the month before with
			// a full month as DAYS: in the example, an exit at day 59 gives MONTHS 1, DAYS 28.
			if(dayPassed >= totalDays) {
				if(months==0) {//在第一个月内退出，剩余的totalDays就是最后一个月的天数
					lastDays = totalDays;
				}
				mdcount.put("MONTHS", months);
				mdcount.put("DAYS", lastDays);
				// PERIOD rebuilds the total day count from boundary MONTHS plus the leftover days;
				// builders use it both as an exit flag (above 0) and as the exit day count.
				mdcount.put("PERIOD",DateUtil.getDayCountBetweenTwoDays(valueDate, DateUtil.getNextDate(valueDate, true, months))+lastDays);
				return mdcount;
			}
			months++;
			// Days past boundary months, kept in case the next boundary lies beyond the exit.
			lastDays = totalDays - dayPassed;
		}
	}
	/**
	 * Normalizes a month-plus-days term so that the day part is shorter than the month it falls
	 * in. Example with month 2 of 28 days and month 3 of 31 days: 1 month 40 days becomes 2 months
	 * 12 days. With no positive days the months are returned as given, and if they are not
	 * positive either the result is null.
	 */
	private static Map<String,Integer> countMonthsAndDaysCommonCondition(Date valueDate,int months,int days){
		Map<String,Integer> mdcount = new HashMap<String,Integer>();
		if(days>0){
			//包含天，需要算出被月份整除后剩余的天数
			if(months>0) {
				Date tpDate = DateUtil.getNextDate(valueDate,true,months);
				// Each pass folds the following month into months while the remaining days cover
				// its full length.
				while(days>=DateUtil.getDayCountBetweenTwoDays(tpDate, DateUtil.getNextDate(valueDate,true,months+1))){
					months++;
					days=days-DateUtil.getDayCountBetweenTwoDays(tpDate,DateUtil.getNextDate(valueDate,true,months));
					tpDate=DateUtil.getNextDate(valueDate,true,months);
				}
			} else {
				// A term under a month starts from the value date and is folded in the same way,
				// beginning with month 1.
				Date tpDate = valueDate;
				while(days>=DateUtil.getDayCountBetweenTwoDays(tpDate, DateUtil.getNextDate(valueDate,true,months+1))){
					months++;
					days=days-DateUtil.getDayCountBetweenTwoDays(tpDate,DateUtil.getNextDate(valueDate,true,months));
					tpDate=DateUtil.getNextDate(valueDate,true,months);
				}
			}
		} else {
			//标的期限字段不记录具体天
			//待还月数，全部返回
			if(months<=0){
				//如果不传月数，返回null
				return null;
			}
		}
		mdcount.put("MONTHS", months);
		mdcount.put("DAYS", days);
		return mdcount;
	}
	/**
	 * Builds a one-row schedule that repays principal 1 with no interest and a zero fee, dated at
	 * the input's exit date and tagged with the given recovery type.
	 */
	private static CaptialRecoveryRate sendNoInterestRecover(CaptialRecoveryRateInput inputField,CaptialRecoverType crt) {
		CaptialRecoveryRate crr = new CaptialRecoveryRate();
		crr.setRecoverType(crt);
		CaptialRecoverDetail crd = new CaptialRecoverDetail(1,inputField.getExitDate(),new BigDecimal(1),new BigDecimal(1),new BigDecimal(0));
		List<CaptialRecoverDetail> captialRecoverDetailList = new ArrayList<>();
		captialRecoverDetailList.add(crd);
		crr.setCaptialRecoverDetailList(captialRecoverDetailList);
		return crr;
	}
}
