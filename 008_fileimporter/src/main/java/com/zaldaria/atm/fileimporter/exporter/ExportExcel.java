/*
 * Builds a single-sheet streaming Excel workbook that lists every test case of a project root,
 * then writes it to a file. The constructor collects the sorted names of test case and step custom
 * fields, and these fix the header layout: thirteen fixed columns, one column per test case custom
 * field, three step columns, one column per step custom field, then a plain text column and a BDD
 * column. build must run before exportToFile; it writes the header on row 0 and starts each test
 * case on a fresh row. The shared cell and row counters carry the write position between helpers,
 * so each helper depends on where the previous one stopped.
 */
package com.zaldaria.atm.fileimporter.exporter;

import com.zaldaria.atm.fileimporter.elements.CustomFieldElement;
import com.zaldaria.atm.fileimporter.elements.IssueElement;
import com.zaldaria.atm.fileimporter.elements.PageLinkElement;
import com.zaldaria.atm.fileimporter.elements.ProjectRoot;
import com.zaldaria.atm.fileimporter.elements.TestCaseElement;
import com.zaldaria.atm.fileimporter.elements.TestScriptStepElement;
import com.zaldaria.atm.fileimporter.utils.EstimatedTimeHistoryFormatter;
import com.zaldaria.atm.fileimporter.utils.LimitCellLength;
import com.google.common.base.Function;
import com.google.common.base.Joiner;
import com.google.common.collect.Collections2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import net.htmlparser.jericho.Source;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;

public class ExportExcel {
    public static final String WORD_JOINER_CHAR = "\u2060";
    public static final String EMPTY_STRING = "";
    public static final String STEP_BY_STEP_HEADER_PREFIX = "Test Script (Step-by-Step) - ";

    /**
     * This order fixes the first thirteen column positions and must match the order of writes in
     * buildTestCase.
     */
    private final List<String> FIELDS = Arrays.asList(
            "Key",
            "Name",
            "Status",
            "Precondition",
            "Objective",
            "Folder",
            "Priority",
            "Component",
            "Labels",
            "Owner",
            "Estimated Time",
            "Coverage (Issues)",
            "Coverage (Pages)"
    );
    public static final String STEP_NAME = STEP_BY_STEP_HEADER_PREFIX + "Step";
    public static final String STEP_TEST_DATA = STEP_BY_STEP_HEADER_PREFIX + "Test Data";
    public static final String STEP_EXPECTED_RESULT = STEP_BY_STEP_HEADER_PREFIX + "Expected Result";
    private final List<String> STEP_BY_STEP_FIELDS = Arrays.asList(
            STEP_NAME,
            STEP_TEST_DATA,
            STEP_EXPECTED_RESULT
    );
    public static final String STEP_PLAIN_TEXT = "Test Script (Plain Text)";
    private final List<String> PLAIN_TEXT_FIELDS = Collections.singletonList(
            STEP_PLAIN_TEXT
    );
    public static final String STEP_BDD = "Test Script (BDD)";
    private final List<String> BDD_FIELDS = Collections.singletonList(
            STEP_BDD
    );



    private final ProjectRoot projectRoot;
    private final List<String> sortedCustomFieldNames;
    private final List<String> sortedStepCustomFieldNames;

    /**
     * Next column to write; helpers advance it, and a gap is left by incrementing it without
     * creating a cell.
     */
    private Integer currentCellNumber = 0;
    /**
     * Index the next created row will get; rows are created only through createNewRow.
     */
    private Integer currentRowNumber = 0;
    private Row currentRow;

    private final Sheet sheet;
    private final Workbook wb;

    public ExportExcel(ProjectRoot projectRoot) {
        this.projectRoot = projectRoot;
        this.sortedCustomFieldNames = sortedCustomFieldNames(projectRoot);
        this.sortedStepCustomFieldNames = sortedStepCustomFieldNames(projectRoot);

        wb = new SXSSFWorkbook();
        sheet = wb.createSheet();
    }

    public ExportExcel build() {

        buildHeader();

        // Opens row 1 for the first test case; each test case then ends by opening the next row
        // itself.
        createNewRow();

        for(TestCaseElement testCase : projectRoot.testCases) {
            buildTestCase(testCase);
            resetCurrentCellNumber();
        }

        return this;
    }

    public File exportToFile(File file) throws IOException {
        // The finally block disposes the streaming workbook, deleting its temporary files even
        // when writing fails; the cast holds because the constructor always creates an
        // SXSSFWorkbook.
        try (FileOutputStream outputStream = new FileOutputStream(file)) {
            wb.write(outputStream);
        } finally {
            ((SXSSFWorkbook) wb).dispose();
        }
        return file;
    }

    private void buildHeader() {
        createNewRow();

        FIELDS.forEach(this::addCellToCurrentRow);

        sortedCustomFieldNames.forEach(this::addCellToCurrentRow);

        STEP_BY_STEP_FIELDS.forEach(this::addCellToCurrentRow);

        // Step custom field headers take the step prefix, so a field named Browser becomes "Test
        // Script (Step-by-Step) - Browser".
        sortedStepCustomFieldNames.forEach(customFieldName -> {
            addCellToCurrentRow(STEP_BY_STEP_HEADER_PREFIX + customFieldName);
        });

        PLAIN_TEXT_FIELDS.forEach(this::addCellToCurrentRow);


        BDD_FIELDS.forEach(this::addCellToCurrentRow);

        // Leaves the counter at 0 for the first test case row.
        resetCurrentCellNumber();
    }

    private void buildTestCase(TestCaseElement testCase) {
        addCellToCurrentRow(testCase.getKey());
        addCellToCurrentRow(testCase.getName());
        addCellToCurrentRow(testCase.getStatus());
        addCellToCurrentRow(convertToPlainText(testCase.getPrecondition()));
        addCellToCurrentRow(convertToPlainText(testCase.getObjective()));
        if (testCase.getFolder() != null) {
            addCellToCurrentRow("/" + testCase.getFolder());
        } else {
            addCellToCurrentRow(EMPTY_STRING);
        }
        addCellToCurrentRow(testCase.getPriority());
        addCellToCurrentRow(testCase.getComponent());
        addCellToCurrentRow(Joiner.on(", ").join(testCase.getLabels()));
        addCellToCurrentRow(testCase.getOwner());
        // The stored estimate is a numeric string; Integer.parseInt throws NumberFormatException
        // for anything else, and null gives an empty cell.
        addCellToCurrentRow(testCase.getEstimatedTime() != null ?
                EstimatedTimeHistoryFormatter.format(Integer.parseInt(testCase.getEstimatedTime())) : EMPTY_STRING);
        addIssuesToCurrentRow(testCase);
        addConfluencePagesToCurrentRow(testCase);
        addCustomFieldsToCurrentRow(sortedCustomFieldNames, testCase.getCustomFields());

        // The counter now sits just after the test case custom field columns, which every script
        // builder relies on; any type other than steps or bdd is written as plain text.
        if (testCase.getTestScriptElement().getType().equals("steps")) {
            buildSteps(testCase);
        } else if(testCase.getTestScriptElement().getType().equals("bdd")) {
            buildBddText(testCase);
        } else {
            buildPlainText(testCase);
        }
    }

    /**
     * Null and empty input come back unchanged; other text is parsed as HTML and rendered to text
     * with \n line breaks.
     */
    private String convertToPlainText(String htmlText) {
        if (htmlText == null || htmlText.isEmpty()) {
            return htmlText;
        }

        // Strip word joiner characters before the HTML is rendered to text
        Source source = new Source(htmlText.replace(WORD_JOINER_CHAR, EMPTY_STRING));
        // Turns off the parser's logging of problems found in the markup.
        source.setLogger(null);
        return source.getRenderer().setNewLine("\n").toString();
    }

    private void buildPlainText(TestCaseElement testCase) {
        // Plain text scripts are rendered from HTML to text, while BDD scripts below are written
        // as stored.
        addPlainTextCellToCurrentRow(convertToPlainText(testCase.getTestScriptElement().getDetails()));
        createNewRow();
    }

    private void buildBddText(TestCaseElement testCase) {
        addBDDCellToCurrentRow(testCase.getTestScriptElement().getDetails());
        createNewRow();
    }

    private void buildSteps(TestCaseElement testCase) {
        // Example with two test case custom fields and one step custom field: steps start at
        // column 15, and each step fills columns 15 to 18. The counter then returns to 15 and a
        // new row opens, so the first step shares the test case row and later steps sit alone on
        // the rows below it.
        int stepsStartCellNumber = currentCellNumber;

        List<TestScriptStepElement> steps = testCase.getTestScriptElement().getSteps();
        for (TestScriptStepElement step : steps) {
            addCellToCurrentRow(convertToPlainText(step.getDescription()));
            addCellToCurrentRow(convertToPlainText(step.getTestData()));
            addCellToCurrentRow(convertToPlainText(step.getExpectedResult()));
            addCustomFieldsToCurrentRow(sortedStepCustomFieldNames, step.getCustomFields());
            currentCellNumber = stepsStartCellNumber;
            createNewRow();
        }

        // A test case without steps still moves on to a new row
        if (steps.isEmpty()) {
            createNewRow();
        }
    }

    private void addConfluencePagesToCurrentRow(TestCaseElement testCase) {
        List<PageLinkElement> pages =
                testCase.getConfluencePageLinks() != null ?
                        testCase.getConfluencePageLinks() :
                        new ArrayList<>();

        // Collections2.transform gives a lazy view, so titles are read only when the Joiner
        // iterates it; a null link list gives an empty cell.
        Collection<String> pageNames =
                Collections2.transform(pages, new Function<PageLinkElement, String>() {
                    @Nullable
                    @Override
                    public String apply(@Nullable PageLinkElement pageLinkElement) {
                        return pageLinkElement.getTitle();
                    }
                });

        addCellToCurrentRow(Joiner.on(", ").join(pageNames));
    }

    private void addIssuesToCurrentRow(TestCaseElement testCase) {
        List<IssueElement> issues =
                testCase.getIssues() != null ?
                        testCase.getIssues() :
                        new ArrayList<>();

        Collection<String> issueKeys =
                Collections2.transform(issues, new Function<IssueElement, String>() {
                    @Nullable
                    @Override
                    public String apply(@Nullable IssueElement issueElement) {
                        return issueElement.getKey();
                    }
                });

        addCellToCurrentRow(Joiner.on(", ").join(issueKeys));
    }

    private void addCustomFieldsToCurrentRow(List<String> customFieldNames, List<CustomFieldElement> customFields) {
        // Sorts the caller's list in place; the lookup below matches by name, so cell positions
        // come from customFieldNames and not from this order.
        customFields.sort(Comparator.comparing(CustomFieldElement::getName));

        customFieldNames.forEach(customFieldName -> {
            Optional<CustomFieldElement> customFieldByName = customFields.stream()
                    .filter(cf -> cf.getName().equals(customFieldName))
                    .findFirst();

            if (customFieldByName.isPresent()) {
                CustomFieldElement customField = customFieldByName.get();
                addCellToCurrentRow(customField.isRichText() ? convertToPlainText(customField.getValue()) : customField.getValue());
            } else {
                // A missing field leaves its cell uncreated but still advances the counter, which
                // keeps later columns aligned. Example: with columns [A, B, C] and only C present,
                // A and B are skipped and C lands in the third column.
                currentCellNumber++;
            }
        });
    }

    /**
     * Union of custom field names across all test cases; the set collapses duplicates, and sorting
     * keeps the header order stable.
     */
    private List<String> sortedCustomFieldNames(ProjectRoot projectRoot) {
        Set<String> customFieldNames = new HashSet<>();
        for(TestCaseElement testCase : projectRoot.testCases) {
            for(CustomFieldElement customField : testCase.getCustomFields()) {
                customFieldNames.add(customField.getName());
            }
        }
        List<String> sortedCustomFieldNames = new ArrayList<>(customFieldNames);
        Collections.sort(sortedCustomFieldNames);

        return sortedCustomFieldNames;
    }

    /**
     * Works the same way for step fields, skipping test cases without a script or steps and steps
     * without custom fields; distinct and then sorted gives one header column per name.
     */
    private List<String> sortedStepCustomFieldNames(ProjectRoot projectRoot) {
        return projectRoot.testCases.stream()
                .filter(testCase -> testCase.getTestScriptElement() != null && testCase.getTestScriptElement().getSteps() != null)
                .map(testCase -> testCase.getTestScriptElement().getSteps())
                .flatMap(List::stream)
                .filter(step -> step.getCustomFields() != null)
                .map(TestScriptStepElement::getCustomFields)
                .flatMap(List::stream)
                .map(CustomFieldElement::getName)
                .distinct()
                .sorted()
                .collect(Collectors.toList());
    }

    private void addCellToCurrentRow(String cellContent) {
        // Post-increment writes at the current column and then moves on to the next; content
        // passes through LimitCellLength before it is stored.
        currentRow.createCell(currentCellNumber++).setCellValue(LimitCellLength.limitCellLength(cellContent));
    }

    private void addPlainTextCellToCurrentRow(String cellContent) {
        // Jumps over the three step columns and the step custom field columns to land on the plain
        // text column. Example: with two test case custom fields and one step custom field, the
        // counter goes from 15 to 19.
        currentCellNumber += STEP_BY_STEP_FIELDS.size() + sortedStepCustomFieldNames.size();
        currentRow.createCell(currentCellNumber).setCellValue(LimitCellLength.limitCellLength(cellContent));
    }

    private void addBDDCellToCurrentRow(String cellContent) {
        // Also skips the plain text column, so in the same example 15 + 3 + 1 + 1 gives column 20.
        currentCellNumber += STEP_BY_STEP_FIELDS.size() + PLAIN_TEXT_FIELDS.size() + sortedStepCustomFieldNames.size();
        currentRow.createCell(currentCellNumber).setCellValue(LimitCellLength.limitCellLength(cellContent));
    }

    private void createNewRow() {
        currentRow = sheet.createRow(currentRowNumber++);
    }

    private void resetCurrentCellNumber() {
        currentCellNumber = 0;
    }
}
