package com.zaldaria.atm.fileimporter.excel;

import com.zaldaria.atm.fileimporter.elements.ImportConfig;

/**
 * Creates the reader for one import's file.
 */
public interface SpreadsheetFileReaderFactory {
    /**
     * Takes the whole config so the reader can follow that import's read settings.
     */
    SpreadsheetFileReader create(ImportConfig importConfig);
}
