/*
 * Turns a spreadsheet into a ProjectRoot of test cases, using an ImportConfig that maps columns to
 * test-case fields and custom fields. createProjectRoot builds a reader from the factory, keeps
 * the config, then reads rows in order: leading rows are skipped and a header row is read if
 * configured. After that, each row either starts a new test case or, when its name cell is blank,
 * adds step values to the previous one. Step indexes are renumbered after every row, and
 * TestCaseFieldParser relies on this to decide when a new step begins.
 */
package com.zaldaria.atm.fileimporter.databuilder;

import com.zaldaria.atm.fileimporter.elements.CustomFieldElement;
import com.zaldaria.atm.fileimporter.elements.FieldMappingElement;
import com.zaldaria.atm.fileimporter.elements.ImportConfig;
import com.zaldaria.atm.fileimporter.elements.ProjectRoot;
import com.zaldaria.atm.fileimporter.elements.TestCaseElement;
import com.zaldaria.atm.fileimporter.elements.TestScriptStepElement;
import com.zaldaria.atm.fileimporter.excel.SpreadsheetFileReader;
import com.zaldaria.atm.fileimporter.excel.SpreadsheetFileReaderFactory;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.openxml4j.exceptions.InvalidFormatException;

public class ExcelDataBuilder implements DataBuilder {

    private final SpreadsheetFileReaderFactory fileReaderFactory;
    /**
     * Set by each createProjectRoot call and read by the private helpers, so one instance serves
     * one import at a time; overlapping calls would mix their state.
     */
    private ImportConfig importConfig;
    /**
     * Replaced on every import; its current row is the implicit input of getValueFromFile.
     */
    private SpreadsheetFileReader fileReader;

    public ExcelDataBuilder(SpreadsheetFileReaderFactory fileReaderFactory) {
        this.fileReaderFactory = fileReaderFactory;
    }

    @Override
    public ProjectRoot createProjectRoot(File file, ImportConfig importConfig) throws Exception {
        // The reader is built from the argument, but the field must be assigned before
        // readTestCases, which reads importConfig throughout.
        createFileReader(importConfig);
        this.importConfig = importConfig;
        ProjectRoot projectRoot = new ProjectRoot();
        readTestCases(file, projectRoot);
        return projectRoot;
    }

    private void createFileReader(ImportConfig importConfig) {
        fileReader = fileReaderFactory.create(importConfig);
    }

    private void readTestCases(File file, ProjectRoot projectRoot) throws IOException, InvalidFormatException {
        fileReader.loadFile(file);
        handleFileHeader();
        List<FieldMappingElement> fieldMappings = importConfig.fieldMappings;

        // Each pass reads one row and routes it by its name cell. The first data row needs a name,
        // since a blank one would look up a previous test case in an empty list.
        while (!fileReader.endOfFile()) {
            fileReader.readRow();

            if (isTestCaseExtraRow(fieldMappings)) {
                handleTestCaseExtraRow(fieldMappings, projectRoot);
            } else {
                handleTestCaseFirstRow(fieldMappings, projectRoot);
            }
        }
    }

    private void handleFileHeader() {
        // startRow counts from one, so for startRow 3 two rows are skipped and reading resumes at
        // row 3.
        if (importConfig.startRowIsNotTheFirst()) {
            fileReader.skip(importConfig.startRow - 1);
        }
        if (importConfig.firstRowIsHeader()) {
            fileReader.readHeader();
        }
    }

    // A row with a blank name continues the previous test case
    private boolean isTestCaseExtraRow(List<FieldMappingElement> fieldMappings) {
        // Uses the first mapping DataBuilderUtils returns for NAME, so the config must map the
        // name column; with none, get(0) throws IndexOutOfBoundsException.
        ArrayList<FieldMappingElement> fieldMappingElements =
                DataBuilderUtils.filterFieldMappings(fieldMappings, Arrays.asList(TestCaseFieldParser.NAME));
        return StringUtils.isBlank(getValueFromFile(fieldMappingElements.get(0).columnIndex));
    }

    private String getValueFromFile(Integer columnIndex) {
        // With a header the columnIndex is used as is; without one it is treated as one-based, so
        // column 3 reads cell index 2.
        if (importConfig.firstRowIsHeader()) {
            return fileReader.getValue(columnIndex);
        } else {
            return fileReader.getValue(Integer.valueOf(columnIndex) -1);
        }
    }

    private void handleTestCaseExtraRow(List<FieldMappingElement> fieldMappings, ProjectRoot projectRoot) {
        List<FieldMappingElement> testScriptFieldMappings =
                DataBuilderUtils.filterFieldMappings(
                        fieldMappings,
                        Arrays.asList(TestCaseFieldParser.TEST_SCRIPT_STEP_BY_STEP_DESCRIPTION,
                                TestCaseFieldParser.TEST_SCRIPT_STEP_BY_STEP_TEST_DATA,
                                TestCaseFieldParser.TEST_SCRIPT_STEP_BY_STEP_EXPECTED_RESULT)
                );

        List<FieldMappingElement> testScriptFieldMappingsForStepsCustomFields = getTestScriptFieldMappingsForStepsCustomFields(fieldMappings);
        testScriptFieldMappings.addAll(testScriptFieldMappingsForStepsCustomFields);

        // With no step mappings, a continuation row has nothing to import and is dropped.
        if (testScriptFieldMappings.isEmpty()) {
            return;
        }

        // Only step fields and step custom fields are applied here, so other columns on a
        // continuation row, such as priority, are ignored.
        TestCaseElement lastTestCase = projectRoot.testCases.get(projectRoot.testCases.size() - 1);
        IntStream.range(0, testScriptFieldMappings.size()).forEach(it -> handleFieldMapping(lastTestCase, testScriptFieldMappings.get(it), it));
        // Indexing every step after the row marks it as finished, so the next row's values start a
        // new step instead of overwriting this one.
        setStepIndexes(lastTestCase);
    }

    private List<FieldMappingElement> getTestScriptFieldMappingsForStepsCustomFields(List<FieldMappingElement> fieldMappings) {
        // Step custom fields are recognised only by this substring in the mapping name;
        // handleCustomField applies the same test.
        return fieldMappings.stream().filter(fieldMappingElement -> fieldMappingElement.name.contains("Test Script (Step-by-Step) - ")).collect(Collectors.toList());
    }

    private void handleTestCaseFirstRow(List<FieldMappingElement> fieldMappings, ProjectRoot projectRoot) {
        TestCaseElement testCaseElement = new TestCaseElement();
        // Mappings run in config order, and that order decides which script type wins when plain,
        // BDD and step columns are all filled.
        IntStream.range(0, fieldMappings.size()).forEach(it -> handleFieldMapping(testCaseElement, fieldMappings.get(it), it));
        setStepIndexes(testCaseElement);
        projectRoot.testCases.add(testCaseElement);
    }

    private void handleFieldMapping(TestCaseElement testCaseElement, FieldMappingElement fieldMapping, int index) {
        // A matched regular field takes precedence over a custom field id; a mapping with neither
        // is skipped.
        if (fieldMapping.matchedFieldName != null) {
            handleRegularField(getValueFromFile(fieldMapping.columnIndex), testCaseElement, fieldMapping, index);
        } else if (fieldMapping.matchedCustomFieldId != null) {
            handleCustomField(getValueFromFile(fieldMapping.columnIndex), testCaseElement, fieldMapping, index);
        }
    }

    private void setStepIndexes(TestCaseElement testCaseElement){
        if(testCaseElement.getTestScriptElement() == null || testCaseElement.getTestScriptElement().getSteps() == null)
            return;

        // Example: steps from rows one and two get indexes 0 and 1, and numbering by position also
        // covers the step just added.
        List<TestScriptStepElement> steps = testCaseElement.getTestScriptElement().getSteps();
        for(int i = 0; i < steps.size(); i++){
            TestScriptStepElement element = steps.get(i);
            element.setIndex(i);
        }
    }

    private void handleRegularField(String fieldValue, TestCaseElement testCaseElement, FieldMappingElement fieldMapping, int index) {
        // matchedFieldName must be the lowerCamel form of a constant, e.g. priorityId for
        // PRIORITY_ID, or getParser throws IllegalArgumentException.
        TestCaseFieldParser fieldParser = TestCaseFieldParser.getParser(fieldMapping.matchedFieldName);
        fieldParser.setValue(testCaseElement, fieldValue);
    }

    private void handleCustomField(String fieldValue, TestCaseElement testCaseElement, FieldMappingElement fieldMapping, int index) {
        if (fieldMapping.name.contains("Test Script (Step-by-Step) - ")) {
            // Only null or empty cells are skipped. A whitespace-only cell still adds a step
            // custom field, whose value trimRichTextValue turns to null.
            if (fieldValue != null && !fieldValue.equals("")) {
                TestCaseFieldParser.setCustomFieldValue(testCaseElement, fieldMapping.name, fieldMapping.type, fieldValue, importConfig.dateFormat);
            }
        } else {
            CustomFieldElement customFieldElement;
            // Non-step custom fields are added even for blank cells, giving one element per
            // mapping per row.
            if (importConfig.dateFormat != null) {
                customFieldElement = new CustomFieldElement(importConfig.dateFormat);
            } else {
                customFieldElement = new CustomFieldElement();
            }
            customFieldElement.setName(fieldMapping.name);
            customFieldElement.setType(fieldMapping.type);
            // Account id values are stored untouched, without the trimming and line-break
            // conversion applied to other custom fields.
            if (fieldMapping.isAccountId != null && fieldMapping.isAccountId) {
                customFieldElement.setValueAid(fieldValue);
            } else {
                customFieldElement.setValue(TestCaseFieldParser.trimRichTextValue(fieldValue));
            }

            testCaseElement.getCustomFields().add(customFieldElement);
        }
    }
}
