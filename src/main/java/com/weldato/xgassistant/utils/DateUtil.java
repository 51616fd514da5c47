package com.weldato.xgassistant.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers: the server sends dates as "yyyy-MM-dd" or "yyyy-MM-ddTHH:mm:ss", the screens show
 * "yyyy-MM-dd", "MM-dd" or "yyyy年MM月dd日".
 */
public class DateUtil {
    private static final String YMD = "yyyy-MM-dd";

    /**
     * A new formatter per call, since SimpleDateFormat keeps parse state and isn't meant to be
     * shared between threads.
     */
    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    /** Today as "yyyy-MM-dd". */
    public static String getCurrDate() {
        return format(YMD).format(new Date());
    }

    /** "yyyy-MM-dd" to a date; the callers catch the ParseException of a text that is not a date. */
    public static Date stringToDate(String date) throws ParseException {
        return format(YMD).parse(date);
    }

    /** Whether a "yyyy-MM-dd" date lies after today. */
    public static boolean isAfterToday(String date) {
        try {
            // Both sides parse to midnight, so today itself is not after today; unparsable input
            // counts as not after.
            return stringToDate(date).after(stringToDate(getCurrDate()));
        } catch (ParseException e) {
            return false;
        }
    }

    /** The date part "yyyy-MM-dd" of a server date or date-time. */
    public static String DisplayDate(String dateTime) {
        // Null or shorter input comes back unchanged.
        if (dateTime == null || dateTime.length() < 10) {
            return dateTime;
        }
        return dateTime.substring(0, 10);
    }

    /** A server date-time "yyyy-MM-ddTHH:mm:ss" as "yyyy-MM-dd HH:mm". */
    public static String DisplayDateTime(String dateTime) {
        if (dateTime == null || dateTime.length() < 16) {
            return DisplayDate(dateTime);
        }
        // Takes characters 0-9 and 11-15, skipping the 'T' at index 10.
        return dateTime.substring(0, 10) + " " + dateTime.substring(11, 16);
    }

    /** "yyyy-MM-dd" as "yyyy年MM月dd日". */
    public static String stringYMDToNYR(String date) {
        // Parts are kept as written, so leading zeros stay; fewer than three parts throws
        // ArrayIndexOutOfBoundsException.
        String[] part = date.split("-");
        return part[0] + "年" + part[1] + "月" + part[2] + "日";
    }

    /** "yyyy-MM-dd" as "MM-dd". */
    public static String stringYMDToYR(String date) {
        // Drops the first five characters "yyyy-"; input shorter than five characters throws.
        return DisplayDate(date).substring(5);
    }

    /** Whole days from one date to the other (negative when the second lies before the first). */
    public static int getDayCountBetweenTwoDays(Date from, Date to) {
        long fromDay = dayNumber(from);
        long toDay = dayNumber(to);
        return (int) (toDay - fromDay);
    }

    /**
     * Day number of the calendar date taken as UTC midnight, so a daylight-saving shift can't make
     * a local day 23 or 25 hours and throw the count off by one.
     */
    private static long dayNumber(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Date.UTC wants the year minus 1900 and a 0-based month, matching Calendar.MONTH.
        return Date.UTC(calendar.get(Calendar.YEAR) - 1900, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0) / 86400000L;
    }

    /** The date that lies count months (isMonth) or count days after the given one. */
    public static Date getNextDate(Date date, boolean isMonth, int count) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar clamps month steps to the month's last day: one month after January 31 gives
        // the end of February.
        calendar.add(isMonth ? Calendar.MONTH : Calendar.DAY_OF_MONTH, count);
        return calendar.getTime();
    }

    /** A date as "yyyy-MM-dd". */
    public static String dateToString(Date date) {
        return format(YMD).format(date);
    }

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    public static String getCurrDateTime() {
        return format("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A server date-time "yyyy-MM-ddTHH:mm:ss" to a date. */
    public static Date stringToTDateTime(String dateTime) throws ParseException {
        // The literal 'T' must match; a date without a time part throws ParseException.
        return format("yyyy-MM-dd'T'HH:mm:ss").parse(dateTime);
    }

    /** Whole days from one "yyyy-MM-dd" date to the other. */
    public static int getDaySpace(String from, String to) throws ParseException {
        return getDayCountBetweenTwoDays(stringToDate(from), stringToDate(to));
    }
}
