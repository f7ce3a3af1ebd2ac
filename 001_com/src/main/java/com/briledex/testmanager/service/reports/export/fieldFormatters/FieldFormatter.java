package com.briledex.testmanager.service.reports.export.fieldFormatters;

import com.querydsl.core.Tuple;

/**
 * Turns one exported row into the text of one Excel cell; null leaves the cell empty.
 */
public interface FieldFormatter {

    /**
     * Gets the whole row, so one formatter can read several columns.
     */
    String format(Tuple tuple);

}
