/*
 * Parses strings into numbers, rounds doubles, and formats them as grouped, fixed-decimal or
 * percent text. Parsers never throw: null, blank or malformed input yields zero. Most double
 * formatters first call convertMaxMinValue, so Double.MAX_VALUE and Double.MIN_VALUE print as
 * zero. DisplayAmount scales a money amount to 亿元, 万元 or 元 and then formats it through
 * doubleToDecimalStringWihtNoDigits.
 */
package com.weldato.xgassistant.common.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class NumberUtil {
	/**
	 * @Description: String 类型转换为 Double 类型
	 */
	public static double StringconvertToDouble(String str) {
		double result = 0.00;
		// Null or blank input returns 0.0, and malformed text also returns 0.0 because the
		// exception is swallowed. Double.valueOf accepts surrounding spaces itself.
		if (!(null == str || "".equals(str.trim()))) {
			try {
				result = Double.valueOf(str);
			} catch (Exception e) {
			}
		}
		return result;
	}

	/**
	 * @Description: String 类型转换为 Integer 类型
	 */
	public static int StringconvertToInt(String str) {
		int result = 0;
		if (!(null == str || "".equals(str.trim()))) {
			try {
				// Integer.valueOf rejects surrounding spaces, decimals and values beyond int
				// range, so " 5", "1.5" or "3000000000" all fall into the catch and give 0.
				result = Integer.valueOf(str);
			} catch (Exception e) {
			}
		}
		return result;
	}
	
	/**
	 * @Description: String 类型转换为 float 类型
	 */
	public static float StringconvertToFloat(String str) {
		float result = 0.00f;
		if (!(null == str || "".equals(str.trim()))) {
			try {
				result = Float.valueOf(str);
			} catch (Exception e) {
			}
		}

		return result;
	}
	/**
	 * @Description: String 类型转换为 百分比 类型
	 */
	public static BigDecimal StringconvertToPersentNum(String str) {
		BigDecimal result = null;
		if (!(null == str || "".equals(str.trim()))) {
			try {
				// Input is read as a percentage: "12.5" becomes 0.125. Blank or malformed input
				// gives 0, so the result is never null.
				result = BigDecimal.valueOf(Double.valueOf(str).doubleValue() / 100);
			} catch (Exception e) {
				result = BigDecimal.valueOf(0);
			}
		} else{
			result = BigDecimal.valueOf(0);
		}
		return result;
	}
	
	/**
	 * @Description: String 类型转换为 BigDecimal 类型
	 */
	public static BigDecimal StringconvertToBigDecimal(String str) {
		BigDecimal result = null;
		if (!(null == str || "".equals(str.trim()))) {
			try {
				// BigDecimal.valueOf uses the double's shortest text form, so "0.1" yields 0.1
				// rather than its full binary expansion.
				result = BigDecimal.valueOf(Double.valueOf(str).doubleValue());
			} catch (Exception e) {
				result = BigDecimal.valueOf(0);
			}
		} else{

			result = BigDecimal.valueOf(0);
		}
		return result;
	}
	
	/**
	 * @Description: 将String值转换为 百分比Number
	 * @return: BigDecimal
	 */
	public static BigDecimal StringconvertToPersentNum(String str1, String str2) {
		BigDecimal result = null;
		// Parsing goes ahead when either string is non-blank; a null or blank part counts as 0.
		if (!(null == str1 || "".equals(str1.trim()))||!(null == str2 || "".equals(str2.trim()))) {
			try {

				// A blank side counts as 0, so "5" and "" give 0.05 + 0 = 0.05. If either
				// non-blank side is malformed, the whole result is 0.
				result = BigDecimal.valueOf((null == str1 || "".equals(str1.trim()) ? 0 : Double.valueOf(str1).doubleValue()/100)
						+ (null == str2 || "".equals(str2.trim()) ? 0 : Double.valueOf(str2).doubleValue()/100));
			} catch (Exception e) {
				result = BigDecimal.valueOf(0);
			}
		} else{

			result = BigDecimal.valueOf(0);
		}
		return result;
	}
	
	/**
	 * Only these two exact values map to 0. Double.MIN_VALUE is the smallest positive double, not
	 * the most negative, so large negative values pass through unchanged.
	 */
	public static double convertMaxMinValue(double data) {
		if(data == Double.MAX_VALUE) {
			data = 0d;
		}else if(data == Double.MIN_VALUE) {
			data = 0d;
		}

		return data;
	}
	
	/**
	 * @Description:四舍五入保留小数
	 */
	public static double round(double value, int precision) {
		// result becomes 10^precision, for example 100 for precision 2. A precision of zero or
		// less leaves the factor at 1.
		double result = 1.00;
		for (int i = 0; i < precision; i++) {
			result *= 10;
		}
		value = convertMaxMinValue(value);

		if (value > 0) {
			value *= result;
			// Flooring truncates the positive sum, so adding 0.5 rounds halves away from zero: 2.345 at
			// precision 2 gives 234.5 + 0.5, so 2.35.
			value = Math.floor(value + 0.5);
			value /= result;
		} else {
			// Zero and negative values go here. Subtracting 0.5 and casting to long truncates
			// toward zero, so halves round away from zero: -2.345 at precision 2 gives -234.5 -
			// 0.5 = -235, so -2.35.
			value *= result;
			value = (long) (value - 0.5);
			value /= result;
		}
		return value;
	}
	/**
	 * @Description: 针对数据源的转换成string类型
	 */
	public static String stringToDecimalStringWithTwoDigits(String num)
			throws IllegalArgumentException, NumberFormatException {
		// The pattern groups thousands and forces two decimals: 1234.5 gives "1,234.50". A null
		// num throws NullPointerException and non-numeric text throws NumberFormatException.
		DecimalFormat df = new DecimalFormat("#,###.00");
		
		String result = "";
		// Zero is special-cased because this pattern would format it as ".00".
		if (Double.parseDouble(num) == 0) {
			result = "0.00";
		}
		else {
			result = df.format(Double.parseDouble(num));			
		}
		
		return result;		
	}
	
	/**
	 * @Description: 转化显示金额，单位
	 */
	public static String DisplayAmount(double totalCapital){
		// new BigDecimal(double) keeps the exact binary value of the amount, so the comparisons
		// below use that exact value.
		BigDecimal displayNum = new BigDecimal(totalCapital);
		BigDecimal unitIntervalNum1 = new BigDecimal(100000000);
		BigDecimal unitIntervalNum2 = new BigDecimal(100000);
		
		// 如果大于等于1亿，以1亿为单位
		String resultNum = null;
		String unit = null;
		// Amounts of 1亿 or more are divided and truncated to two places: 123456789 gives 1.23, so
		// "1.23亿元".
		if(displayNum.compareTo(unitIntervalNum1) >= 0){
			resultNum = doubleToDecimalStringWihtNoDigits(Double.valueOf(displayNum.divide(unitIntervalNum1, 2, BigDecimal.ROUND_DOWN).toString()));
			unit = "亿元";

		}
		else if(displayNum.compareTo(unitIntervalNum2) >= 0){
			// The threshold is 100000, but the divisor is 10000. So 250000 gives 25.00, shown as
			// "25万元", and amounts from 10000 to 99999 still fall to the 元 branch.
			resultNum = doubleToDecimalStringWihtNoDigits(Double.valueOf(displayNum.divide(new BigDecimal(10000), 2, BigDecimal.ROUND_DOWN).toString()));
			unit = "万元";
		}
		else{
			// Below 100000 the raw amount is formatted directly; 56789.123 gives "56,789.12".
			resultNum = doubleToDecimalStringWihtNoDigits(Double.valueOf(displayNum.toString()));
			unit = "元";
		}
		return  Utils.toShortString(resultNum,9) + unit;
	}
	
	/**
	 * @Description: 转换double到decimal string,最多保留两位小数.
	 */
	public static String doubleToDecimalStringWihtNoDigits(double data) throws IllegalArgumentException {
		
		data = convertMaxMinValue(data);

		// "#,###.##" drops trailing zeros, so 1.5 gives "1.5", yet zero is forced to "0.00" below.
		DecimalFormat df = new DecimalFormat("#,###.##");
		
		String result = "";
		if (data == 0) {
			result = "0.00";
		}
		else {
			result = df.format(data);			
		}
		return result;
	}
	
	/**
	 * @Description: double 转换为最多保留两位小数的String
	 */
	public static String  doubleToDecimalStringWithTwoDigits(double data) throws IllegalArgumentException {
		data = convertMaxMinValue(data);

		DecimalFormat df = new DecimalFormat("#,###.##");

		String result = "";
		if (data == 0) {
			result = "0.00";
		}
		else {
			result = df.format(data);			
		}
		return result;
	}
	public static String doubleToDecimalStringWithOneDigits_NoThousandChar(double data) throws IllegalArgumentException {
		data = convertMaxMinValue(data);

		// There is no grouping and exactly one decimal; DecimalFormat rounds half-even, so 1234.56
		// gives "1234.6" and 0.25 gives "0.2".
		DecimalFormat df = new DecimalFormat("0.0");
		
		String result = "";
		if (data == 0) {
			result = "0.0";
		}
		else {
			result = df.format(data);			
		}
		return result;
	}
	
	
	public static String  doubleToDecimalStringWithTwoDigits_NoThousandChar(double data) throws IllegalArgumentException {
		data = convertMaxMinValue(data);

		// Two decimals with no grouping and half-even rounding: 1234.5 gives "1234.50" and 0.125
		// gives "0.12".
		DecimalFormat df = new DecimalFormat("0.00");

		String result = "";
		if (data == 0) {
			result = "0.00";
		}
		else {
			result = df.format(data);			
		}
		return result;
	}
	
	public static String doubleToDecimalStringWithThreeDigits_NoThousandChar(double number) throws IllegalArgumentException {
		number = convertMaxMinValue(number);
		DecimalFormat f = new DecimalFormat("0.000");
		// -0.0 equals 0 here, so negative zero returns "0.000" instead of the "-0.000" the pattern
		// would produce.
		if(number == 0) {
			return "0.000";
		}
		return f.format(number);
	}

	public static String  doubleToDecimalStringWithFourDigits_NoThousandChar(double data) throws IllegalArgumentException {
		data = convertMaxMinValue(data);

		DecimalFormat df = new DecimalFormat("0.0000");

		String result = "";
		if (data == 0) {
			result = "0.0000";
		}
		else {
			result = df.format(data);			
		}
		return result;
	}
	
	public static String  floatToDecimalStringWithTwoDigits_NoThousandChar(float data) throws IllegalArgumentException {
		// This float variant skips convertMaxMinValue. The float is widened to double, so 0.1f
		// formats as "0.10".
		DecimalFormat df = new DecimalFormat("0.00");

		String result = "";
		if (data == 0) {
			result = "0.00";
		}
		else {
			result = df.format(data);			
		}
		return result;
	}
	
	/**
	 * @Description: 自定义百分比 double 转换 百分比String
	 */
	public static String customConvertToPersentStr_1(double doubeData, int digits) {
		doubeData = convertMaxMinValue(doubeData);

		// The percent instance multiplies by 100 and uses the default locale. Raising the minimum
		// fraction digits also lifts the maximum, so 0.1234 with digits 2 gives "12.34%".
		NumberFormat percentS = NumberFormat.getPercentInstance();
		percentS.setMinimumFractionDigits(digits);
		return percentS.format(doubeData);

	}
	
	/**
	 * @Description: double 转换 2位小数的百分比String
	 */
	public static String  convertToTwoDigitsPersentStr(double doubeData) {
		doubeData = convertMaxMinValue(doubeData);

		NumberFormat percentS = NumberFormat.getPercentInstance();
		percentS.setMinimumFractionDigits(2);
		return percentS.format(doubeData);

	}
	
	public static String convertToTwoDigitsPersentNum(double doubeData){
		doubeData = convertMaxMinValue(doubeData);

		NumberFormat percentS = NumberFormat.getPercentInstance();
		percentS.setMinimumFractionDigits(2);
		// The text before the first '%' is kept: 0.1234 gives "12.34". Grouping separators stay,
		// so 12.5 gives "1,250.00".
		return percentS.format(doubeData).split("%")[0];
		
	}
	
	/**
	 * @Description: BigDecimal 转换 2位小数的String
	 */
	public static String convertToTwoDigits(BigDecimal data){
		// "#.00" has no grouping and drops the leading zero, so 0.5 gives ".50" and 1234.567 gives
		// "1234.57".
		DecimalFormat df = new DecimalFormat("#.00");
		return df.format(data);
	}
	
	/**
	 * @Description: Rate利率转换 成为百分比之前的 floatNum
	 * 比如，rate为0.1234 ：转换之后为 12.34
	 */
	public static double rateConvert(double rate){
		return 100*rate;
	}
}
