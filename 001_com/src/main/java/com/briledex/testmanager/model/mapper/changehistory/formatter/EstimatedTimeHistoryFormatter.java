package com.briledex.testmanager.model.mapper.changehistory.formatter;

/**
 * Formats a duration in milliseconds as "HH:MM", using the file importer's formatter.
 */
public class EstimatedTimeHistoryFormatter implements ChangeHistoryFormatter {

    @Override
    public String format(Object input) {
        // The fully qualified name is needed because the delegate has the same simple name as this
        // class.
        return com.zaldaria.atm.fileimporter.utils.EstimatedTimeHistoryFormatter.format(input);
    }
}
