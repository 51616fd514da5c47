/*
 * Turns numbers into display strings: amounts are scaled into 万 (10^4) or 亿 (10^8) units with a
 * suffix, rounded to fixed decimals, or shown as percentages. Most double formatters first pass
 * the value through convertMaxMinValue, so the two Double extremes show as zero. Every method is
 * static and builds its own formatter on each call, so no state is shared between calls.
 */
package com.weldato.xgassistant.utils;

import com.orhanobut.logger.Logger;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.IllegalFormatException;

public class NumberUtil {
    /**
     * Returns {number, unit}: the value is divided by 10^8 when at least 10^8, by 10^4 when at
     * least 10^4, and kept as 元 otherwise. For example, "123456789" divided by 10^8 with HALF_UP
     * at scale 2 gives "1.23" and "亿". When bConvertNumber is true, BigDecimal.toString keeps the
     * scale, so an unscaled "12.5" stays "12.5"; otherwise it is reformatted as "12.50". A string
     * that isn't numeric makes the BigDecimal constructor throw NumberFormatException.
     */
    public static String[] convertToDecimalStringWithTwoDigits_NoThousandChar( String strValue, boolean bConvertNumber) {

        String[] str = new String[2];
        BigDecimal value =  new BigDecimal(strValue);
        if(value.compareTo(new BigDecimal(100000000)) >=0 ) {
            value = value.divide(new BigDecimal(100000000), 2, BigDecimal.ROUND_HALF_UP);
            if(bConvertNumber) {
                str[0] = value.toString();
            }
            else {
                str[0] = doubleToDecimalStringWithTwoDigits_NoThousandChar(Double.valueOf(value.toString()));
            }
            str[1] = "亿";
        }
        else if(value.compareTo(new BigDecimal(10000)) >=0)  {
            value = value.divide(new BigDecimal(10000), 2, BigDecimal.ROUND_HALF_UP);
            if(bConvertNumber) {
                str[0] = value.toString();
            }
            else {
                str[0] = doubleToDecimalStringWithTwoDigits_NoThousandChar(Double.valueOf(value.toString())); // wan
            }
            str[1] = "万";
        }
        else {
            if(bConvertNumber) {
                str[0] = value.toString();
            }
            else {
                str[0] = doubleToDecimalStringWithTwoDigits_NoThousandChar(Double.valueOf(value.toString()));
            }
            str[1] = "元";
        }

        Logger.d(str[0]);
        Logger.d(str[1]);

        return str;
    }

    // Treats Double.MAX_VALUE and Double.MIN_VALUE as 0
    public static double convertMaxMinValue(double number) {
        if(number == Double.MAX_VALUE) {
            number = 0;
        }
        else if (number == Double.MIN_VALUE) {
            number = 0;
        }
        return number;
    }

    public static double round(double number, int digits) {

        number = convertMaxMinValue(number);
        // The loop builds 10^digits, so a digits value of zero or less leaves the factor at 1 and
        // rounds to a whole number.
        double factor = 1; // 10^0

        for(int i=0; i<digits; i++) {
            factor*=10;
        }

        // Adding or subtracting 0.5 before the long cast, which truncates toward zero, rounds
        // halves away from zero: 2.345 with 2 digits gives 234.5 + 0.5, so the result is 2.35.
        if(number > 0) {
            return (long)(number * factor + 0.5) / factor;
        }
        else {
            return (long)(number * factor - 0.5) / factor;
        }
    }

    public static String stringToDecimalStringWithTwoDigits(String data) throws IllegalArgumentException, NumberFormatException {
        //保留两位小数后面补齐0
        DecimalFormat f = new DecimalFormat("#,###.00");
        // Zero is returned directly because the pattern's optional integer digit would otherwise
        // print ".00".
        if(Double.parseDouble(data) == 0) {
            return "0.00";
        }
        return f.format(Double.parseDouble(data));
    }

    public static String DisplayAmount(double data) {
        String amount;
        String unit;

        // new BigDecimal(double) keeps the exact binary value, and ROUND_DOWN below then truncates
        // it rather than rounding up.
        BigDecimal value2 =  new BigDecimal(data);

        if(value2.compareTo(new BigDecimal(100000000)) >=0) {
            amount = NumberUtil.doubleToDecimalStringWihtNoDigits(Double.valueOf(value2.divide(new BigDecimal(100000000), 2, BigDecimal.ROUND_DOWN).toString())); // Y
            unit = "亿元";
        }
        else if (value2.compareTo(new BigDecimal(100000)) >=0) {
            amount = NumberUtil.doubleToDecimalStringWihtNoDigits(Double.valueOf(value2.divide(new BigDecimal(10000), 2, BigDecimal.ROUND_DOWN).toString())); // wan
            unit = "万元";
        }
        else {
            amount = NumberUtil.doubleToDecimalStringWihtNoDigits(Double.valueOf(value2.toString())); // yuan
            unit = "元";
        }


        return Utils.toShortString(amount, 9)+unit;
    }

    public static String doubleToDecimalStringWihtNoDigits(double number) throws IllegalArgumentException {
        number = convertMaxMinValue(number);
        // The pattern groups thousands and prints at most two decimals with trailing zeros
        // dropped, so 1234.5 gives "1,234.5"; only zero is forced to "0.00".
        DecimalFormat f = new DecimalFormat("#,###.##");
        if(number == 0) {
            return "0.00";
        }
        return f.format(number);
    }

    public static String doubleToDecimalStringWihtNoDigits_NoThousandChar(double number) throws IllegalArgumentException {
        number = convertMaxMinValue(number);
        // The "#" pattern prints no decimals and rounds with DecimalFormat's default HALF_EVEN, so
        // 2.5 gives "2" and 3.5 gives "4".
        DecimalFormat f = new DecimalFormat("#");
        if(number == 0) {
            return "0";
        }
        return f.format(number);
    }

    public static String doubleToDecimalStringWithTwoDigits(double number) throws IllegalArgumentException {
        number = convertMaxMinValue(number);
        // Uses the same pattern and zero case as doubleToDecimalStringWihtNoDigits, so the output
        // can have fewer than two decimals.
        DecimalFormat f = new DecimalFormat("#,###.##");
        if(number == 0) {
            return "0.00";
        }
        return f.format(number);
    }

    public static String doubleToDecimalStringWithOneDigits_NoThousandChar(double number) throws IllegalArgumentException {
        number = convertMaxMinValue(number);
        DecimalFormat f = new DecimalFormat("0.0");
        if(number == 0) {
            return "0.0";
        }
        return f.format(number);
    }

    public static String doubleToDecimalStringWithTwoDigits_NoThousandChar(double number) throws IllegalArgumentException {
        number = convertMaxMinValue(number);
        //保留两位小数后面补齐0
        DecimalFormat f = new DecimalFormat("0.00");
        if(number == 0) {
            return "0.00";
        }
        return f.format(number);
    }

    public static String doubleToDecimalStringWithThreeDigits_NoThousandChar(double number) throws IllegalArgumentException {
        number = convertMaxMinValue(number);
        DecimalFormat f = new DecimalFormat("0.000");
        if(number == 0) {
            return "0.000";
        }
        return f.format(number);
    }

    public static String doubleToDecimalStringWithFourDigits_NoThousandChar(double number) throws IllegalArgumentException {
        number = convertMaxMinValue(number);
        DecimalFormat f = new DecimalFormat("0.0000");
        if(number == 0) {
            return "0.0000";
        }
        return f.format(number);
    }

    // 4.0->4.00
    public static String floatToDecimalStringWithTwoDigits_NoThousandChar(float data) throws IllegalArgumentException {
        //保留两位小数后面补齐0
        DecimalFormat f = new DecimalFormat("0.00");
        if(data == 0) {
            return "0.00";
        }
        return f.format(data);
    }



    //double 转 nd 百分比字符串
    public static String customConvertToPersentStr(double number, int digits) throws NullPointerException, IllegalFormatException {

        number = convertMaxMinValue(number);
        // Builds a format such as "%.2f", so 0.1234 gives "0.12"; unlike the other percent
        // helpers, it neither multiplies by 100 nor adds a sign.
        String formatString = "%." + String.valueOf(digits) + "f";
        return String.format(formatString, Double.valueOf(number));
    }

    //double 转 nd 百分比字符串
    public static String customConvertToPersentStr_1(double number, int digits) {

        number = convertMaxMinValue(number);
        // The percent formatter multiplies by 100 and adds the locale's percent sign; raising the
        // minimum fraction digits also lifts the maximum, so 0.1234 with 2 digits gives "12.34%".
        NumberFormat nf = NumberFormat.getPercentInstance();
        nf.setMinimumFractionDigits(digits);

        return nf.format(number);
    }

    public static String convertToOneDigitsPersentStr(double number) {

        number = convertMaxMinValue(number);
        NumberFormat nf = NumberFormat.getPercentInstance();
        nf.setMinimumFractionDigits(1);

        return nf.format(number);
    }

    public static String convertToTwoDigitsPersentStr(double number) {

        number = convertMaxMinValue(number);
        NumberFormat nf = NumberFormat.getPercentInstance();
        nf.setMinimumFractionDigits(2);

        return nf.format(number);
    }

    public static String convertToTwoDigitsPersentNum(double number) {

        number = convertMaxMinValue(number);
        NumberFormat nf = NumberFormat.getPercentInstance();
        nf.setMinimumFractionDigits(2);

        // Keeps only the text before the "%" sign, so 0.1234 gives "12.34".
        return nf.format(number).split("%")[0];
    }

    public static String convertToThreeDigitsPersentStr(double number) {

        number = convertMaxMinValue(number);
        NumberFormat nf = NumberFormat.getPercentInstance();
        nf.setMinimumFractionDigits(3);

        return nf.format(number);
    }

    public static String convertToTwoDigits(BigDecimal number) {
        // The integer part is optional, so 0.5 gives ".50".
        DecimalFormat df = new DecimalFormat("#.00");
        return df.format(number);
    }

    public static double rateConvert(double rate) {
        // Turns a fraction into percentage points, for example 0.05 gives 5.0.
        return 100 * rate;
    }

    /**
     * 适用于投资规模展示
     * @param num
     * @param isFinancialFormat 是否财务标准，整数部分每3位，用","分隔
     * @param maxDisplayLength 最大显示长度，超出最大长度后，末尾用..
     * @return
     */
    public static String getDisplayNumber(double num,boolean isFinancialFormat,int maxDisplayLength) {
        // The tests below are strict, so exactly 10000 gives numWan 1 and stays in the 元 branch.
        double numWan = num / 10000;
        String displayUnit;
        String displayNum;
        if (numWan > 1) { // >万以上，小数点后2位
            double numYi = numWan / 10000;
            if (numYi > 1) { //>亿
            	BigDecimal bNum = new BigDecimal(numYi);
                // Gives the 亿 amount as a scaled string, for example 123456789012 gives numYi
                // 1234.56789012 and "1234.57".
                displayNum = String.valueOf(bNum.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
                displayUnit = "亿";
            }else { //小于亿，精确到万
            	BigDecimal bNum = new BigDecimal(numWan);
            	displayNum = String.valueOf(bNum.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                displayUnit = "万";
            }
        } else { //小于一万，保留两位小数
        	// A value that rounds above its truncated integer keeps its decimals (12.345 gives
        	// "12.35"), while 12.0 gives "12" with no point, so the grouping below is skipped for
        	// it.
        	BigDecimal bNum = new BigDecimal(num);
        	double numtemp = bNum.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        	if(numtemp > (int)num) {
        		displayNum = String.valueOf(numtemp);
        		displayUnit = "元";
        	}else {
        		displayNum = String.valueOf((int)num);
        		displayUnit = "元";
        	}
        }
        if(isFinancialFormat) {//财务标准，整数部分每3位，用","分隔
        	int tt = displayNum.indexOf(".");
        	// Grouping runs only when there is a decimal point; the integer part is cut into
        	// threes from the right, and "," is a marker that is later removed as ",,".
        	if(tt>0) {
        		String displayNumDecimal = displayNum.substring(tt);
        		String integerString = displayNum.substring(0, tt);
        		displayNum = ",";
        		//整数部分每3位加逗号
        		int intStrCount;
        		int intStrCountMod;
        		// When the length is a multiple of 3, the first group is a full three digits and
        		// one fewer loop pass is needed: "123456" gives one pass and a lead of "123".
        		if(integerString.length()%3 ==0) {
        			intStrCount = integerString.length()/3 -1;
        			intStrCountMod = 3;
        		}else {
        			intStrCountMod = integerString.length()%3;
        			intStrCount = (integerString.length()-intStrCountMod)/3;
        		}
        		for(int i=1;i<=intStrCount;i++) {
        			// Adds the i-th group of three from the right, for example "1234" adds "234"
        			// to make "234,,".
        			displayNum = integerString.substring(integerString.length()-i*3, integerString.length()+3-i*3)+","+displayNum;
        		}
        		//取前部分
        		displayNum = integerString.substring(0, intStrCountMod)+","+displayNum;
        		// Removes the end marker: "1,234,," becomes "1,234", and then ".57" is added back
        		// to make "1,234.57".
        		displayNum = displayNum.replace(",,", "");
        		displayNum = displayNum+displayNumDecimal;
        	}
        }
        if(("亿").equals(displayUnit)) {
        	// Only 亿 values are cut off: with a maxDisplayLength of 6, "1,234.57" becomes "1,234."
        	// plus "..".
        	if (maxDisplayLength < displayNum.length()) {
        		displayNum = displayNum.substring(0, maxDisplayLength);
        		displayNum = displayNum+"..";
        	}
        }
        return displayNum+displayUnit;
    }

}
