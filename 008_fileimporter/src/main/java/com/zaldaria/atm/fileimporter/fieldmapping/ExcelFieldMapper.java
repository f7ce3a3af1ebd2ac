/*
 * Builds the list of importable columns for a spreadsheet file. The reader is created from the
 * import config and loads the file. It is then moved past any rows before the configured start
 * row, and either that row's header names or numbered placeholder columns become the column list.
 * Each column then becomes a mapping entry. The entry is marked as a step field when its name
 * carries the step marker text, and as a test case field otherwise.
 */
package com.zaldaria.atm.fileimporter.fieldmapping;

import com.zaldaria.atm.fileimporter.elements.FieldMappingElement;
import com.zaldaria.atm.fileimporter.elements.FieldMappingType;
import com.zaldaria.atm.fileimporter.elements.ImportConfig;
import com.zaldaria.atm.fileimporter.excel.SpreadsheetFileReader;
import com.zaldaria.atm.fileimporter.excel.SpreadsheetFileReaderFactory;
import com.google.common.base.Function;
import com.google.common.collect.Lists;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import org.apache.commons.lang3.tuple.Pair;
import org.apache.poi.openxml4j.exceptions.InvalidFormatException;

public class ExcelFieldMapper implements FieldMapper {

    /**
     * Replaced on every createFieldMapping call. getHeaderNames reads this field, so it must
     * already be created and loaded.
     */
    private SpreadsheetFileReader fileReader;
    private final SpreadsheetFileReaderFactory fileReaderFactory;

    public ExcelFieldMapper(SpreadsheetFileReaderFactory fileReaderFactory) {
        this.fileReaderFactory = fileReaderFactory;
    }

    @Override
    public List<FieldMappingElement> createFieldMapping(File file, ImportConfig importConfig) throws IOException, InvalidFormatException {
            // The order matters: the reader must exist and hold the file before getHeaderNames
            // skips rows or reads the header.
            createFileReader(importConfig);
            fileReader.loadFile(file);
            List<Pair<Integer, String>> headerNames = getHeaderNames(importConfig);
            // Guava's Lists.transform returns a lazy view. apply runs on each element access, so
            // every get builds a new FieldMappingElement from the pair.
            return Lists.transform(headerNames, new Function<Pair<Integer,String>, FieldMappingElement>() {
                @Nullable
                @Override
                public FieldMappingElement apply(@Nullable Pair<Integer, String> headerColumnName) {
                    FieldMappingElement fieldMappingElement = new FieldMappingElement();
                    fieldMappingElement.name = headerColumnName.getRight();
                    fieldMappingElement.columnIndex = headerColumnName.getLeft();
                    // Placeholder names such as "1" or "2" never contain the marker, so without a
                    // header row every column becomes TEST_CASE.
                    if (isHeaderForStepField(headerColumnName)) {
                        fieldMappingElement.fieldMappingType = FieldMappingType.TEST_STEP;
                    } else {
                        fieldMappingElement.fieldMappingType = FieldMappingType.TEST_CASE;
                    }
                    return fieldMappingElement;
                }
            });
    }

    private boolean isHeaderForStepField(Pair<Integer, String> headerColumnName) {
        return headerColumnName.getRight().contains("Test Script (Step-by-Step) - ");
    }

    private void createFileReader(ImportConfig importConfig) {
        fileReader = fileReaderFactory.create(importConfig);
    }

    private List<Pair<Integer, String>> getHeaderNames(ImportConfig importConfig) {
        if (importConfig.startRowIsNotTheFirst()) {
            // Places the reader on the start row. For example, startRow 3 skips 2 rows, so the
            // next read sees row 3.
            fileReader.skip(importConfig.startRow - 1);
        }
        if (fileReader.endOfFile()) {
            // Returns no columns when the skip used up the file or the file has no rows.
            return new ArrayList<Pair<Integer, String>>();
        }
        if (importConfig.firstRowIsHeader()) {
            return fileReader.readHeader().getHeader();
        } else {
            // Numbers columns from 1 up to the widest row. A maximum of 3 gives (1,"1"), (2,"2"),
            // (3,"3"), with each name being its index as text.
            List<Pair<Integer, String>> headerNames = new ArrayList<Pair<Integer, String>>();
            int maxColumnCount = fileReader.getMaxColumnCount();
            for (int i = 1; i <= maxColumnCount; i++) {
                headerNames.add(Pair.of(i, String.valueOf(i)));
            }
            return headerNames;
        }
    }
}
