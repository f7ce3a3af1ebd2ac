package com.zaldaria.tm4j.tql.helpers;

import java.util.Calendar;
import java.util.Date;

/**
 * Day bounds for whole-day date comparisons, in the default time zone.
 */
public class TQLDateHelper {

    /**
     * 00:00:00.000 of the date's day.
     */
    public static Date beginningOfDay(Date date) {
        // Calendar.getInstance uses the JVM's default zone, so both bounds follow it.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * 23:59:59.999 of the date's day.
     */
    public static Date endOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Date has millisecond precision, so 23:59:59.999 is the last instant of the day; the
        // bound is inclusive.
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTime();
    }
}
