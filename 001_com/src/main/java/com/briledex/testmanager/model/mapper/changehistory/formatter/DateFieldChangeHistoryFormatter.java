package com.briledex.testmanager.model.mapper.changehistory.formatter;

import com.briledex.testmanager.utils.DateUtils;

import java.util.Date;

/**
 * Formats dates in the default format used for dates elsewhere.
 */
public class DateFieldChangeHistoryFormatter implements ChangeHistoryFormatter {

    @Override
    public String format(Object input) {
        // Non-null input must be a java.util.Date. Any other type fails the cast with
        // ClassCastException.
        return input == null ? null : DateUtils.toDefaultFormat((Date) input);
    }
}
