package com.zaldaria.atm.fileimporter.excel;

import com.zaldaria.atm.fileimporter.elements.ImportConfig;

/**
 * Reads with the separator and encoding chosen for the import.
 */
public class CsvFileReaderFactory implements SpreadsheetFileReaderFactory {

    @Override
    public SpreadsheetFileReader create(ImportConfig importConfig) {
        // A new reader for every import, so one import's separator and encoding never carry over
        // to another.
        return new CsvFileReader(importConfig.separator, importConfig.encoding);
    }
}
