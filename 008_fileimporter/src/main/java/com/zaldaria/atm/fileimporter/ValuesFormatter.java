/*
 * Stateless helpers that turn imported values into display text. They cover dates, custom fields,
 * durations, step order, XML escaping and HTML sanitizing. The Date-based formatters go through
 * formateDate, which prints in UTC. The String-based date paths parse and print in the JVM default
 * zone, so the two families can disagree on the calendar day. Parse failures are rethrown as
 * unchecked RuntimeException.
 */
package com.zaldaria.atm.fileimporter;

import com.zaldaria.atm.fileimporter.elements.CustomFieldElement;
import com.zaldaria.atm.fileimporter.elements.TestScriptStepElement;
import com.zaldaria.atm.fileimporter.utils.DateUtils;
import com.zaldaria.tm4j.security.sanitization.RichTextSanitizer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.commons.lang3.StringEscapeUtils;
import org.jsoup.Jsoup;

public class ValuesFormatter {

    /**
     * The trailing "z" pattern letter makes the output end with a zone name, which here is always
     * UTC.
     */
    public static final String DATE_TIME_DEFAULT_FORMAT = "yyyy-MM-dd HH:mm:ss z";
    public static final String DATE_TIME_DEFAULT_FORMAT_PRETTY = "MM/dd/yyyy HH:mm:ss";
    public static final String DATE_DEFAULT_FORMAT_PRETTY = "MM/dd/yyyy";
    public static final String DATE_DEFAULT_FORMAT = "yyyy-MM-dd";
    public static final String DATE_HOURS_MINUTES_FORMAT = "yyyy-MM-dd HH:mm";
    public static final String UTC = "UTC";

    public String formatDateTimeFromUTC(Date date) {
        // The date is shifted by DateUtils first and then printed in UTC like every other Date
        // formatter.
        return formateDate(DateUtils.fromUTCToLocalTime(date), DATE_TIME_DEFAULT_FORMAT);
    }

    public String formatDateTime(Date date) {
        return formateDate(date, DATE_TIME_DEFAULT_FORMAT);
    }

    public String formatPrettyDateTime(Date date) {
        return formateDate(date, DATE_TIME_DEFAULT_FORMAT_PRETTY);
    }

    public String formatPrettyDateTime(String date) {
        // The string must match DATE_TIME_DEFAULT_FORMAT, including its zone text. The parsed
        // instant is then printed again in UTC without the zone.
        SimpleDateFormat formatter = new SimpleDateFormat(DATE_TIME_DEFAULT_FORMAT);
        Date d; // parsing date string, not current date
        try {
            d = formatter.parse(date);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        return formateDate(d, DATE_TIME_DEFAULT_FORMAT_PRETTY);

    }

    public String formatDate(Date date) {
        return formateDate(date, DATE_DEFAULT_FORMAT);
    }

    /**
     * The date is printed in the default zone to minute precision, which drops seconds. It is
     * reparsed as a zone-less LocalDateTime, timeOffset minutes are subtracted, and only the date
     * is returned. For example, 00:30 with an offset of 60 yields the previous day, and a negative
     * offset adds minutes.
     */
    public String formatDateWithTimezone(Date dateWithTZ, int timeOffset) {
        SimpleDateFormat formatter = new SimpleDateFormat(DATE_HOURS_MINUTES_FORMAT);
        String utcDate = formatter.format(dateWithTZ);
        DateTimeFormatter fmt = DateTimeFormatter.ofPattern(DATE_HOURS_MINUTES_FORMAT);
        LocalDateTime date = LocalDateTime.parse(utcDate, fmt);
        date = date.minusMinutes(timeOffset);
        return date.format(DateTimeFormatter.ofPattern(DATE_DEFAULT_FORMAT));
    }

    public String formatPrettyDate(Date date) {
        return formateDate(date, DATE_DEFAULT_FORMAT_PRETTY);
    }

    /**
     * Parses and prints in the default zone, so the date is not shifted by the zone.
     */
    public String formatPrettyDate(String date) {
        return formatPrettyDateWithNoTimeZoneConversion(date);

    }


    /**
     * Parsing and printing both use the default zone, so the calendar day in the yyyy-MM-dd input
     * comes out unchanged in MM/dd/yyyy form.
     */
    public String formatPrettyDateWithNoTimeZoneConversion(String date) {
        Date d = convertStringToDate(date);
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_DEFAULT_FORMAT_PRETTY);
        return sdf.format(d);
    }

    /**
     * Type names are compared case-sensitively, and any type other than the three listed returns
     * the raw value.
     */
    public String formatCustomField(CustomFieldElement customField) {
        if (customField.getType().equals("CHECKBOX"))
            return customField.getBooleanValue() ? "Yes" : "No";
        if (customField.getType().equals("DATE"))
            return formatPrettyDateWithNoTimeZoneConversion(customField.getValue());
        // Locale.ENGLISH fixes the decimal point as the separator, and the value is rounded to two
        // places, so 3.456 becomes "3.46".
        if (customField.getType().equals("DECIMAL"))
            return String.format(Locale.ENGLISH, "%.2f", customField.getDecimalValue());
        return customField.getValue();
    }

    /**
     * A null or "0" input returns "-". A non-numeric input throws NumberFormatException from
     * Long.parseLong. Seconds are dropped: 5400000 ms gives "1h 30m" and 3600000 gives "1h 0m". A
     * value under one minute, such as 30000, returns an empty string rather than "-".
     */
    public String longTimeFriendlyFormat(String millis) {
        if (millis == null) return "-";
        Long timeInMillis = Long.parseLong(millis);
        if (timeInMillis == 0L) return "-";
        String longTime = "";
        Long hours = calculateHours(timeInMillis);
        if (hours > 0L)
            longTime = hours + "h ";
        Long minutes = calculateMinutes(timeInMillis);
        if (minutes > 0L || hours > 0L)
            longTime = longTime.concat(minutes + "m ");
        return longTime.trim();
    }

    /**
     * The list is sorted in place by the natural order of getIndex, so it must be modifiable.
     */
    public void sortStepsByIndex(List<TestScriptStepElement> steps){
        Collections.sort(steps, new Comparator<TestScriptStepElement>() {
            @Override
            public int compare(TestScriptStepElement o1, TestScriptStepElement o2) {
                return o1.getIndex().compareTo(o2.getIndex());
            }
        });
    }

    public String escapeText(String text) {
        if(text == null) {
            return null;
        }
        // Special characters are escaped for XML 1.1, while null passes through as null.
        return StringEscapeUtils.escapeXml11(text);
    }
    
    public String parseHTMLFragment(String htmlBody){
        if(htmlBody == null){
            return null;
        } else {
            // Jsoup first rebuilds the fragment as well-formed body HTML, closing unclosed tags,
            // and only then is it passed to RichTextSanitizer.
            String fixedHtmlBody = Jsoup.parseBodyFragment(htmlBody).body().html();
            return RichTextSanitizer.sanitizeHtml(fixedHtmlBody);
        }
    }

    private String formateDate(Date date, String format) {
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe.
        // Fixing it to UTC prints the instant's UTC wall time whatever the JVM zone is.
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        formatter.setTimeZone(TimeZone.getTimeZone(UTC));
        return formatter.format(date);
    }

    private Long calculateHours(Long timeInMillis) {
        // The division is integer division, so floor changes nothing. For example, 5400000 /
        // 3600000 gives 1.
        Double hours = Math.floor(timeInMillis / (1000 * 60 * 60));
        return hours.longValue();
    }

    private Date convertStringToDate(String dateStr) {
        // No zone is set, so the string is read as midnight in the default zone, which
        // formatPrettyDateWithNoTimeZoneConversion relies on.
        SimpleDateFormat formatter = new SimpleDateFormat(DATE_DEFAULT_FORMAT);
        Date d; // parsing date string, not current date
        try {
            d = formatter.parse(dateStr);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        return d;
    }

    private Long calculateMinutes(Long timeInMillis) {
        // Taking the total minutes modulo 60 leaves the minutes beyond whole hours. For example,
        // 5400000 ms is 90 minutes, and 90 % 60 gives 30.
        Double minutes = Math.floor((timeInMillis / (1000 * 60)) % 60);
        return minutes.longValue();
    }

}
