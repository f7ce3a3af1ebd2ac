/*
 * Writes a list of Querydsl tuples to a single-sheet xlsx temp file. setColumns must be called
 * before createFile, and the temp directory may be set beforehand. createFile writes a header row
 * of "alias.name" labels, then one row per tuple filled by each column's formatter, saves the
 * streaming workbook and disposes it. The row and cell counters form a cursor shared by the build
 * methods.
 */
package com.briledex.testmanager.service.reports.export;

import com.zaldaria.atm.fileimporter.utils.LimitCellLength;
import com.briledex.testmanager.service.utils.FileUtils;
import com.querydsl.core.Tuple;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;

public class TestResultsExcel {
    private final Sheet sheet;
    private final Workbook wb;
    private final List<Tuple> testResults;
    private File tempDir;

    private Row currentRow;
    private Integer currentRowNumber = 0;
    private Integer currentCellNumber = 0;
    private List<ExcelColumn> columns;

    public TestResultsExcel(List<Tuple> testResults) {
        this.testResults = testResults;
        // SXSSFWorkbook streams rows out to temporary files and keeps only a window of recent rows
        // in memory. Rows are therefore written strictly in order and never revisited.
        this.wb = new SXSSFWorkbook();
        this.sheet = wb.createSheet();
    }

    public File createFile() throws IOException {
        // The finally block disposes the streaming workbook's temporary files and closes it even
        // when building or writing throws, so each instance can produce its file only once.
        try {
            buildExcel();
            File file = FileUtils.createTempFile("test-results-export", ".".concat("xlsx"), tempDir);
            try (FileOutputStream outputStream = new FileOutputStream(file)) {
                wb.write(outputStream);
            }
            return file;
        } finally {
            ((SXSSFWorkbook) wb).dispose();
            wb.close();
        }
    }

    private void buildExcel() {
        buildHeader();
        // Each tuple fills the row already open, then opens the next one. With two results, row 0
        // is the header, rows 1 and 2 hold data, and row 3 is created without cells.
        createNewRow();
        testResults.forEach(testResult -> {
            buildRow(testResult);
            createNewRow();
            // The reset comes after the new row is opened, so the next tuple starts again at
            // column 0.
            resetCurrentCellNumber();
        });

    }

    private void buildRow(Tuple tuple) {
        columns.forEach((column) -> {
            String format = column.getFieldFormatter().format(tuple);
            addCellToCurrentRow(format);
        });
    }

    private void buildHeader() {
        createNewRow();
        // For example, alias "testCase" and name "key" give the header text "testCase.key".
        columns.forEach((column) -> addCellToCurrentRow(String.format("%s.%s", column.getAlias(), column.getName())));
        resetCurrentCellNumber();
    }

    private void createNewRow() {
        currentRow = sheet.createRow(currentRowNumber);
        currentRowNumber += 1;
    }

    private void addCellToCurrentRow(String cellContent) {
        // Cell text passes through LimitCellLength before it is stored, and cells are placed left
        // to right in the order of the column list.
        currentRow.createCell(currentCellNumber)
                .setCellValue(LimitCellLength.limitCellLength(cellContent));
        currentCellNumber += 1;
    }

    public void setTempDir(File tempDir) {
        this.tempDir = tempDir;
    }

    private void resetCurrentCellNumber() {
        this.currentCellNumber = 0;
    }

    public void setColumns(List<ExcelColumn> columns) {
        this.columns = columns;
    }
}
