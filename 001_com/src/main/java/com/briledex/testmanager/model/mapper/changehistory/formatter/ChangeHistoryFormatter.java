package com.briledex.testmanager.model.mapper.changehistory.formatter;

/**
 * Turns a stored field value into the text recorded in change history. Implementations need a
 * public no-argument constructor, since they are created by reflection.
 */
public interface ChangeHistoryFormatter {

    /**
     * May return null. The formatters here return null for null input.
     */
    String format(Object input);
}
