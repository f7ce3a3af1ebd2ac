/*
 * Reads a delimited text file one record at a time and returns cell values of the current record
 * by column index. loadFile first scans the whole file with a separate reader to find the last
 * record holding a non-empty field, then opens a fresh reader for the actual reading. endOfFile
 * compares the records read so far against that position, so trailing blank records are never
 * returned, and it closes the reader once the end is reached. loadFile must come before every
 * other call, and readHeader must come before getHeader.
 */
package com.zaldaria.atm.fileimporter.excel;

import com.zaldaria.atm.fileimporter.CsvFileReaderException;
import com.google.common.base.Strings;
import com.opencsv.CSVParser;
import com.opencsv.CSVParserBuilder;
import com.opencsv.CSVReader;
import com.opencsv.CSVReaderBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.apache.commons.lang3.tuple.Pair;
import org.apache.poi.openxml4j.exceptions.InvalidFormatException;

public class CsvFileReader implements SpreadsheetFileReader {
    private final Character separator;
    private final String encoding;
    private CSVReader csvReader;
    private String[] currentRow;
    private List<String> headerColumnNames;
    /**
     * Zero-based index of the last record with a non-empty field; -1 when the file is empty or
     * every record is blank.
     */
    private long lastValidRecordPosition;

    public CsvFileReader(final Character separator, final String encoding) {
        this.separator = separator;
        this.encoding = encoding;
    }

    @Override
    public CsvFileReader loadFile(final File file) throws IOException, InvalidFormatException {
        lastValidRecordPosition = calculateLastValidRecordPosition(file);
        csvReader = createReader(file);
        return this;
    }

    @Override
    public boolean endOfFile() {
        // Example: a header, two data rows and a trailing blank line give a position of 2; after
        // three records are read, 3 <= 2 fails, so the blank line is reported as the end.
        if (csvReader.getRecordsRead() <= lastValidRecordPosition) {
            return false;
        } else {
            closeReader(csvReader);
            return true;
        }
    }

    @Override
    public CsvFileReader readRow() {
        if (endOfFile()) {
            throw new IllegalStateException("No rows left to read.");
        }

        try {
            currentRow = csvReader.readNext();
            return this;
        } catch (final Exception e) {
            throw new CsvFileReaderException("Unable to read the next row", e);
        }
    }

    @Override
    public CsvFileReader readHeader() {
        readRow();
        headerColumnNames = Arrays.asList(currentRow);
        return this;
    }

    @Override
    public List<Pair<Integer, String>> getHeader() {
        return IntStream.range(0, headerColumnNames.size())
                .mapToObj(it -> Pair.of(it, headerColumnNames.get(it)))
                .collect(Collectors.toList());
    }

    @Override
    public String getValue(final int columnIndex) {
        // Null stands alike for no row read yet, a column past the row's end, and an empty field.
        if (currentRow == null) {
            return null;
        }
        if (columnIndex >= currentRow.length) {
            return null;
        }
        final String value = currentRow[columnIndex];
        return Strings.isNullOrEmpty(value) ? null : value;
    }

    @Override
    public CsvFileReader skip(final int rowsToSkip) {
        try {
            csvReader.skip(rowsToSkip);
            return this;
        } catch (final IOException e) {
            throw new CsvFileReaderException(String.format("Unable to skip rows. Rows to skip: %d", rowsToSkip), e);
        }
    }

    @Override
    public int getMaxColumnCount() {
        if (currentRow != null) {
            return currentRow.length;
        }

        // With no row read yet, this consumes the next record and makes it current, so a following
        // readRow moves past it.
        readRow();
        return currentRow.length;
    }

    private void closeReader(final CSVReader reader) {
        try {
            reader.close();
        } catch (IOException e) {
            throw new CsvFileReaderException("Unable to close the file reader", e);
        }
    }

    private CSVReader createReader(final File file) throws UnsupportedEncodingException, FileNotFoundException {
        // A null separator falls back to a comma.
        final CSVParser parser = new CSVParserBuilder().withSeparator(separator != null ? separator : ',').build();
        return new CSVReaderBuilder(getReader(file)).withCSVParser(parser).build();
    }

    private Reader getReader(final File file) throws UnsupportedEncodingException, FileNotFoundException {
        // A null or empty encoding uses FileReader with the platform default charset.
        return Strings.isNullOrEmpty(encoding)
                ? new FileReader(file)
                : new InputStreamReader(new FileInputStream(file), encoding);
    }

    private long calculateLastValidRecordPosition(final File file) {
        try {
            final CSVReader reader = createReader(file);
            final Iterator<String[]> iterator = reader.iterator();
            int recordsCount, lastNonEmptyRecord;
            // Both counters start at -1 so the first record gets index 0, matching how records
            // read are counted in endOfFile.
            recordsCount = lastNonEmptyRecord = -1;
            while (iterator.hasNext()) {
                recordsCount++;
                if (!isAnEmptyRecord(iterator.next())) {
                    lastNonEmptyRecord = recordsCount;
                }
            }
            closeReader(reader);
            return lastNonEmptyRecord;
        } catch (final Exception e) {
            throw new CsvFileReaderException("Unable to calculate last valid record position", e);
        }
    }

    private boolean isAnEmptyRecord(final String[] record) {
        // True when all fields are empty strings, so the record has no effect on the last valid
        // position.
        return Arrays.stream(record).allMatch(String::isEmpty);
    }
}
