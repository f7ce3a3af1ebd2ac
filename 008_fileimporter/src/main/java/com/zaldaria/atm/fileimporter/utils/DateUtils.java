package com.zaldaria.atm.fileimporter.utils;

import java.util.Date;
import java.util.TimeZone;

public class DateUtils {

    /**
     * Dates are stored as UTC wall-clock times; this adds the default zone's offset at that
     * moment, e.g. 12:00 UTC gives 14:00 in a zone two hours east.
     */
    public static Date fromUTCToLocalTime(Date date) {
        // The offset is taken at that instant, so the daylight saving rule in force on that date
        // applies.
        return new Date(date.getTime() + TimeZone.getDefault().getOffset(date.getTime()));
    }
}
