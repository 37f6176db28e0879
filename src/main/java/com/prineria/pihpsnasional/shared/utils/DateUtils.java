package com.prineria.pihpsnasional.shared.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Dates travel between the app and the server as SQL dates, yyyy-MM-dd. The readable forms are
 * Indonesian: the day, the month's name and the year, apart (DATE, MONTH, YEAR) or together (ALL).
 */
public class DateUtils {
    public static final int ALL = 0;
    public static final int DATE = 1;
    public static final int MONTH = 2;
    public static final int YEAR = 3;

    private static final String SQL_DATE = "yyyy-MM-dd";
    private static final Locale INDONESIA = new Locale("in", "ID");

    public static String getTodayDate() {
        return getSqlTimeFromCalender(Calendar.getInstance(), ALL);
    }

    public static String getSqlTimeFromCalender(Calendar calendar, int sel) {
        String[] patterns = {SQL_DATE, "dd", "MM", "yyyy"};
        return new SimpleDateFormat(patterns[sel], Locale.US).format(calendar.getTime());
    }

    /**
     * The month comes 0-based, as the date picker gives it.
     */
    public static String calenderApartToSql(int day, int month, int year) {
        return String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day);
    }

    public static Calendar sqlToCalender(String sqlDate) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat(SQL_DATE, Locale.US).parse(sqlDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }

    /**
     * A text that is no SQL date is returned as it is.
     */
    public static String getReadableTimeFromSql(String sqlDate, int sel) {
        String[] patterns = {"d MMMM yyyy", "dd", "MMMM", "yyyy"};
        try {
            return new SimpleDateFormat(patterns[sel], INDONESIA)
                    .format(new SimpleDateFormat(SQL_DATE, Locale.US).parse(sqlDate));
        } catch (ParseException e) {
            return sqlDate;
        }
    }

    public static String getTimeStamp() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Calendar.getInstance().getTime());
    }
}
