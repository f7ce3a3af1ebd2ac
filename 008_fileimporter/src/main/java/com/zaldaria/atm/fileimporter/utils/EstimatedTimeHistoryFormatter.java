/*
 * Formats Integer or Long values as milliseconds in hours and minutes. For example, 5,400,000
 * becomes 90 minutes and then "01:30". Null stays null, and any other object uses toString.
 */
package com.zaldaria.atm.fileimporter.utils;

public class EstimatedTimeHistoryFormatter {

    public static String format(Object input) {
        if (input == null) {
            return null;
        } else if (input instanceof Integer) {
            Long longInput = (long) (Integer) input;
            return formatToHoursAndMinutes(longInput);
        } else if (input instanceof Long) {
            return formatToHoursAndMinutes((Long) input);
        } else {
            return input.toString();
        }
    }

    private static String lpad(Long time) { // LeftPad long time with the 0
        return time < 10 ? "0" + time.toString() : time.toString();

    }
    private static String formatToHoursAndMinutes(Long longInput)  {
        // Integer division drops leftover seconds. 119,999 ms gives 1 minute, shown as "00:01".
        long minutes = (longInput/1000) / 60;
        Long hours = minutes/60;
        minutes = minutes % 60;

        // Hours above 99 are not capped, so they print with three or more digits.
        return lpad(hours)+":"+lpad(minutes);
    }

}
