/*
 * Reads tabular files row by row: load a file, optionally read a header or skip rows, then loop on
 * endOfFile and readRow while fetching cell values by column index. Chainable calls return the
 * reader.
 */
package com.zaldaria.atm.fileimporter.excel;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.apache.commons.lang3.tuple.Pair;
import org.apache.poi.openxml4j.exceptions.InvalidFormatException;

public interface SpreadsheetFileReader {
    SpreadsheetFileReader loadFile(final File file) throws IOException, InvalidFormatException;

    boolean endOfFile();

    SpreadsheetFileReader readRow();

    SpreadsheetFileReader readHeader();

    List<Pair<Integer, String>> getHeader();

    String getValue(int columnIndex);

    SpreadsheetFileReader skip(int rowsToSkip);

    int getMaxColumnCount();
}
