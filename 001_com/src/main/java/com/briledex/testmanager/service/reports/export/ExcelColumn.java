/*
 * Describes one export column. TestResultsExcel joins the alias and name as "alias.name" for the
 * header cell, and the column's FieldFormatter turns each result tuple into that column's cell
 * text.
 */
package com.briledex.testmanager.service.reports.export;

import com.briledex.testmanager.service.reports.export.fieldFormatters.FieldFormatter;

public class ExcelColumn {

    private final String name;
    private final FieldFormatter fieldFormatter;
    private final String alias;

    public ExcelColumn(String alias, String name, FieldFormatter fieldFormatter) {
        this.alias = alias;
        this.name = name;
        this.fieldFormatter = fieldFormatter;
    }

    public String getName() {
        return name;
    }

    public String getAlias() {
        return alias;
    }

    public FieldFormatter getFieldFormatter() {
        return fieldFormatter;
    }
}
