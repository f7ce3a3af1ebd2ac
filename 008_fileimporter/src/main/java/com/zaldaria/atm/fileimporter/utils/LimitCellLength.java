/*
 * Truncates cell text to at most 32767 characters, or to a caller-given length.
 */
package com.zaldaria.atm.fileimporter.utils;

public class LimitCellLength {

    private static final int MAX_CELL_LENGTH = 32767;

    public static String limitCellLength(String cellContent) {
        return limitCellLength(cellContent, MAX_CELL_LENGTH);
    }

    public static String limitCellLength(String cellContent, int cellLength) {
        // Null, and text at or under the limit, are returned untouched.
        if (cellContent != null && cellContent.length() > cellLength) {
            return cellContent.substring(0, cellLength);
        }
        return cellContent;
    }
}
