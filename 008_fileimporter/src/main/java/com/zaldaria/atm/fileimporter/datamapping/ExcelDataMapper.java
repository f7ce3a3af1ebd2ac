/*
 * Builds a summary of the distinct status, component, label and priority values found in a
 * spreadsheet, each paired with how often it occurs. createDataMapping asks the factory for a
 * reader and requires a mapping for the name column. It then keeps only the mappings whose matched
 * field is one of four names and passes one list per field to readFieldValues. readFieldValues
 * walks the rows after the configured start row and header, appending each mapped cell's trimmed
 * value. The reader lives in a field set by createFileReader, so createFileReader must run before
 * readFieldValues or getValueFromFieldMapping touch it.
 */
package com.zaldaria.atm.fileimporter.datamapping;

import com.zaldaria.atm.fileimporter.databuilder.DataBuilderUtils;
import com.zaldaria.atm.fileimporter.databuilder.TestCaseFieldParser;
import com.zaldaria.atm.fileimporter.elements.DataMappingElement;
import com.zaldaria.atm.fileimporter.elements.FieldMappingElement;
import com.zaldaria.atm.fileimporter.elements.ImportConfig;
import com.zaldaria.atm.fileimporter.excel.SpreadsheetFileReader;
import com.zaldaria.atm.fileimporter.excel.SpreadsheetFileReaderFactory;
import com.google.common.collect.Collections2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.poi.openxml4j.exceptions.InvalidFormatException;

public class ExcelDataMapper implements com.zaldaria.atm.fileimporter.datamapping.DataMapper {

    /**
     * Only mappings whose matchedFieldName is in this list are read, and the switch in
     * readFieldValues must name the same four strings; a name added here but not there is read and
     * then dropped.
     */
    private static final List<String> fieldsThatNeedsMapping = Arrays
            .asList("statusId", "componentId",
                    "labels", "priorityId");
    /**
     * Replaced on every createDataMapping call because the reader is chosen from that call's
     * import config.
     */
    private SpreadsheetFileReader fileReader;
    private final SpreadsheetFileReaderFactory fileReaderFactory;

    public ExcelDataMapper(SpreadsheetFileReaderFactory fileReaderFactory) {
        this.fileReaderFactory = fileReaderFactory;
    }

    @Override
    public DataMappingElement createDataMapping(File file, ImportConfig importConfig) throws IOException, InvalidFormatException {
        createFileReader(importConfig);
        DataMappingElement dataMappings = new DataMappingElement();
        List<FieldMappingElement> fieldMappings = importConfig.fieldMappings;
        FieldMappingElement nameFieldMapping = DataBuilderUtils
                .filterFieldMappings(fieldMappings, TestCaseFieldParser.NAME);
        // Rows are recognised by their name cell, so without a name mapping no row could be
        // accepted; this fails before the file is opened.
        if (nameFieldMapping == null)
            throw new IllegalStateException("Column name need to be mapped to create data mapping.");

        // Collections2.filter returns a live filtered view, so copying it into an ArrayList fixes
        // the selection at this point.
        List<FieldMappingElement> fieldsToMap = new ArrayList<>(
                Collections2.filter(fieldMappings,
                        fieldMapping -> fieldsThatNeedsMapping.contains(fieldMapping.matchedFieldName)));
        List<String> labelList = new ArrayList<>();
        List<String> componentList = new ArrayList<>();
        List<String> statusList = new ArrayList<>();
        List<String> priorityList = new ArrayList<>();

        // The four lists are filled in place; if fieldsToMap is empty the file is never loaded and
        // all four lists stay empty.
        readFieldValues(fieldsToMap, labelList, componentList, statusList,
                priorityList, file, importConfig, nameFieldMapping);

        // The sets hold each distinct value once while the lists keep one entry per row or label,
        // e.g. statuses Draft, Draft, Approved give a set of two and a list of three, and both go
        // to DataMappingUtils.getNameAndOccurences.
        Set<String> labelSet = new HashSet<>(labelList);
        Set<String> componentSet = new HashSet<>(componentList);
        Set<String> statusSet = new HashSet<>(statusList);
        Set<String> prioritySet = new HashSet<>(priorityList);

        dataMappings.labels.addAll(DataMappingUtils.getNameAndOccurences(labelSet, labelList));
        dataMappings.components.addAll(DataMappingUtils.getNameAndOccurences(componentSet, componentList));
        dataMappings.statuses.addAll(DataMappingUtils.getNameAndOccurences(statusSet, statusList));
        dataMappings.priorities.addAll(DataMappingUtils.getNameAndOccurences(prioritySet, priorityList));

        return dataMappings;
    }

    private void createFileReader(ImportConfig importConfig) {
        fileReader = fileReaderFactory.create(importConfig);
    }

    private void readFieldValues(List<FieldMappingElement> fieldMappings, List<String> labelList, List<String> componentList, List<String> statusList, List<String> priorityList, File file, ImportConfig importConfig, FieldMappingElement nameFieldMapping) throws IOException, InvalidFormatException {
        // Returning here avoids opening the file at all when none of the four fields is mapped.
        if (fieldMappings.isEmpty()) return;

        fileReader.loadFile(file);
        // startRow is treated as 1-based: a start row of 3 passes 2 to skip.
        if (importConfig.startRowIsNotTheFirst())
            fileReader.skip(importConfig.startRow - 1);
        // The header is read after the skip, so it is expected at the start row rather than at the
        // top of the sheet.
        if (importConfig.firstRowIsHeader())
            fileReader.readHeader();

        while (!fileReader.endOfFile()) {
            fileReader.readRow();
            // When the trimmed name cell comes back null the whole row is skipped, so none of its
            // status, component, label or priority values are counted.
            String value = getValueFromFieldMapping(importConfig, nameFieldMapping);
            if (value == null) {
                continue;
            }
            for (FieldMappingElement fieldMapping : fieldMappings) {
                String valueFromFieldMapping = getValueFromFieldMapping(importConfig, fieldMapping);
                // There is no default branch; the filter in createDataMapping keeps any other
                // field name from reaching this switch.
                switch (fieldMapping.matchedFieldName) {
                    case "statusId":
                        statusList.add(valueFromFieldMapping);
                        break;
                    case "componentId":
                        componentList.add(valueFromFieldMapping);
                        break;
                    case "labels":
                        // One cell may hold several comma-separated labels, and each is added as
                        // its own entry so it is counted separately.
                        labelList.addAll(ExcelLabelHandler.handleLabelsValue(valueFromFieldMapping));
                        break;
                    case "priorityId":
                        priorityList.add(valueFromFieldMapping);
                        break;
                }
            }
        }
    }

    /**
     * Used for every mapping, not only the name. With a header row columnIndex is passed as is,
     * without one it is reduced by 1, e.g. columnIndex 3 reads cell 3 or cell 2.
     */
    private String getValueFromFieldMapping(ImportConfig importConfig, FieldMappingElement nameFieldMapping) {
        String value = importConfig.firstRowIsHeader() ?
                fileReader.getValue(nameFieldMapping.columnIndex) :
                fileReader.getValue(nameFieldMapping.columnIndex - 1);
        return TestCaseFieldParser.trimValue(value);
    }
}
