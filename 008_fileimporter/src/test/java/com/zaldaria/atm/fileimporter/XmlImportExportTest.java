/*
 * Builds a small project in memory and exports it to this program's XML. The file is then imported
 * back through upload, field mapping, data mapping and build, and each field, script and mapping
 * is checked. The same project is exported to Excel and the cells are read back with Apache POI. A
 * TestLink export is sent through the external transformer to check how its structure maps onto
 * test cases.
 */
package com.zaldaria.atm.fileimporter;

import com.zaldaria.atm.fileimporter.elements.CustomFieldElement;
import com.zaldaria.atm.fileimporter.elements.DataMappingElement;
import com.zaldaria.atm.fileimporter.elements.FieldMappingElement;
import com.zaldaria.atm.fileimporter.elements.FieldMappingType;
import com.zaldaria.atm.fileimporter.elements.ImportConfig;
import com.zaldaria.atm.fileimporter.elements.IssueElement;
import com.zaldaria.atm.fileimporter.elements.ProjectRoot;
import com.zaldaria.atm.fileimporter.elements.TestCaseElement;
import com.zaldaria.atm.fileimporter.elements.TestCaseFolderElement;
import com.zaldaria.atm.fileimporter.elements.TestScriptElement;
import com.zaldaria.atm.fileimporter.elements.TestScriptStepElement;
import com.zaldaria.atm.fileimporter.exporter.ExportExcel;
import com.zaldaria.atm.fileimporter.exporter.ExportXML;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Exports to this program's XML format and Excel, imports of that format and of another tool's
 * XML.
 */
class XmlImportExportTest {

    @TempDir
    File tempDir;

    /**
     * Makes a custom field with only name, type and value set.
     */
    private static CustomFieldElement customField(String name, String type, String value) {
        CustomFieldElement customField = new CustomFieldElement();
        customField.setName(name);
        customField.setType(type);
        customField.setValue(value);
        return customField;
    }

    /**
     * Every test case gets the same Env field, so the mapper should list it once, not once per
     * case.
     */
    private static TestCaseElement testCase(String key, String name, String status) {
        TestCaseElement testCase = new TestCaseElement();
        testCase.setKey(key);
        testCase.setName(name);
        testCase.setStatus(status);
        testCase.getCustomFields().add(customField("Env", "SINGLE_LINE_TEXT", "QA"));
        return testCase;
    }

    /**
     * The first case puts markup, "&" and "]]>" in its name to test CDATA output. It has one step
     * with HTML in the description and a CHECKBOX step field. Its estimated time is 5400000 ms,
     * which is 1.5 hours. The second case has a plain script.
     */
    private static ProjectRoot exportedProject() {
        TestScriptStepElement step = new TestScriptStepElement();
        step.setIndex(0);
        step.setDescription("<p>Open</p>");
        step.setExpectedResult("Shown");
        step.getCustomFields().add(customField("Checked", "CHECKBOX", "true"));
        TestScriptElement steps = new TestScriptElement();
        steps.setType("steps");
        steps.setSteps(Collections.singletonList(step));

        TestCaseElement first = testCase("P-T1", "Check <b>bold</b> & ]]> end", "Draft");
        first.setFolder("A/B");
        first.setEstimatedTime("5400000");
        first.getLabels().add("smoke");
        IssueElement issue = new IssueElement();
        issue.setKey("P-1");
        first.getIssues().add(issue);
        first.setTestScriptElement(steps);

        TestScriptElement plain = new TestScriptElement();
        plain.setType("plain");
        plain.setDetails("Just do it");
        TestCaseElement second = testCase("P-T2", "Second", "Draft");
        second.setTestScriptElement(plain);

        ProjectRoot projectRoot = new ProjectRoot();
        projectRoot.projectKey = "P";
        projectRoot.folders.add(new TestCaseFolderElement("A/B", 3));
        // A fixed-size list replaces the default list; export only reads it.
        projectRoot.testCases = Arrays.asList(first, second);
        return projectRoot;
    }

    @Test
    void exportedXmlIsImportedBackWithItsFieldsScriptsAndMappings() throws Exception {
        File exported = new ExportXML(exportedProject()).exportToFile(new File(tempDir, "export.xml"));
        // The name is written as raw CDATA and not escaped as "&lt;b&gt;".
        assertTrue(new String(Files.readAllBytes(exported.toPath()), StandardCharsets.UTF_8)
                .contains("<name><![CDATA[Check <b>bold</b>"), "free text is written as CDATA");

        ImportSourceTransformer source = ImportSourceTransformer.KANOAHTESTS;
        File uploaded = source.getFileTransformer().executeTransformation(Files.newInputStream(exported.toPath()), tempDir);
        ImportConfig config = new ImportConfig();

        // The config is left empty. For this source the mappings come from the custom fields: test
        // case fields first, then step fields, each with its declared type.
        List<FieldMappingElement> fieldMappings = source.getFieldMapper().createFieldMapping(uploaded, config);
        assertEquals(Arrays.asList("Env SINGLE_LINE_TEXT TEST_CASE", "Checked CHECKBOX TEST_STEP"), fieldMappings.stream()
                .map(m -> m.name + " " + m.type + " " + m.fieldMappingType).collect(Collectors.toList()));

        DataMappingElement dataMappings = source.getDataMapper().createDataMapping(uploaded, config);
        assertEquals("Draft", dataMappings.statuses.get(0).name);
        // Both cases are Draft, so it is counted twice.
        assertEquals(2, dataMappings.statuses.get(0).occurrences);
        assertEquals("smoke", dataMappings.labels.get(0).name);

        ProjectRoot imported = source.getDataBuilder().createProjectRoot(uploaded, config);
        assertEquals("P", imported.projectKey);
        // The folder's index 3 comes back unchanged from the export.
        assertEquals("A/B 3", imported.folders.get(0).fullPath + " " + imported.folders.get(0).index);
        TestCaseElement first = imported.testCases.get(0);
        assertEquals("P-T1", first.getKey());
        // The name comes back intact despite "]]>" inside it.
        assertEquals("Check <b>bold</b> & ]]> end", first.getName());
        assertEquals("A/B", first.getFolder());
        assertEquals(Collections.singletonList("smoke"), first.getLabels());
        assertEquals("P-1", first.getIssues().get(0).getKey());
        assertEquals("QA", first.getCustomFields().get(0).getValue());
        TestScriptStepElement step = first.getTestScriptElement().getSteps().get(0);
        assertEquals("0 <p>Open</p> Shown", step.getIndex() + " " + step.getDescription() + " " + step.getExpectedResult());
        // The CHECKBOX value "true" is read back as Boolean true.
        assertEquals(true, step.getCustomFields().get(0).getBooleanValue());
        assertEquals("plain Just do it", imported.testCases.get(1).getTestScriptElement().getType() + " "
                + imported.testCases.get(1).getTestScriptElement().getDetails());
    }

    @Test
    void testLinkExportIsTransformedIntoTestCases() throws Exception {
        // The outer suite has an empty name and the two inner suites give the folder. Importance
        // 3, a duration of 1.5 minutes, and steps numbered from 1 test how TestLink values are
        // translated.
        String export = "<testsuite name=\"\"><testsuite name=\"Web\"><testsuite name=\"Auth\">"
                + "<testcase name=\"Login\"><summary><![CDATA[<p>Log in</p>]]></summary><preconditions>User exists</preconditions>"
                + "<importance>3</importance><estimated_exec_duration>1.5</estimated_exec_duration>"
                + "<steps><step><step_number>1</step_number><actions>Open</actions><expectedresults>Shown</expectedresults></step>"
                + "<step><step_number>2</step_number><actions>Submit</actions><expectedresults>In</expectedresults></step></steps>"
                + "<keywords><keyword name=\"smoke\"/></keywords>"
                + "<custom_fields><custom_field><name>Env</name><value>QA</value></custom_field></custom_fields>"
                + "</testcase></testsuite></testsuite></testsuite>";
        ImportSourceTransformer source = ImportSourceTransformer.TESTLINK;

        File uploaded = source.getFileTransformer().executeTransformation(
                new ByteArrayInputStream(export.getBytes(StandardCharsets.UTF_8)), tempDir);
        TestCaseElement testCase = source.getDataBuilder().createProjectRoot(uploaded, new ImportConfig()).testCases.get(0);

        assertEquals("Login", testCase.getName());
        assertEquals("<p>Log in</p>", testCase.getObjective());
        assertEquals("User exists", testCase.getPrecondition());
        // The empty outer suite name adds no folder level.
        assertEquals("Web/Auth", testCase.getFolder());
        // TestLink importance 3 becomes High.
        assertEquals("High", testCase.getPriority());
        // 1.5 minutes is 90000 ms.
        assertEquals("90000", testCase.getEstimatedTime());
        assertEquals(Collections.singletonList("smoke"), testCase.getLabels());
        assertEquals("Env=QA", testCase.getCustomFields().get(0).getName() + "=" + testCase.getCustomFields().get(0).getValue());
        assertEquals(Arrays.asList("0 Open Shown", "1 Submit In"), testCase.getTestScriptElement().getSteps().stream()
                .map(s -> s.getIndex() + " " + s.getDescription() + " " + s.getExpectedResult()).collect(Collectors.toList()));
        // The copied upload was deleted after the transform, so only the stylesheet output
        // remains.
        assertEquals(1, tempDir.listFiles().length, "only the transformed file is left");
    }

    @Test
    void excelExportHasOneRowPerStepAndThePlainTextInItsOwnColumn() throws Exception {
        File file = new ExportExcel(exportedProject()).build().exportToFile(new File(tempDir, "export.xlsx"));

        try (XSSFWorkbook workbook = new XSSFWorkbook(file)) {
            Sheet sheet = workbook.getSheetAt(0);
            Row header = sheet.getRow(0);
            // The Env column comes right before the step columns. The step field is named with the
            // step prefix, and plain text follows the step columns.
            assertEquals("Env", header.getCell(13).getStringCellValue());
            assertEquals("Test Script (Step-by-Step) - Step", header.getCell(14).getStringCellValue());
            assertEquals("Test Script (Step-by-Step) - Checked", header.getCell(17).getStringCellValue());
            assertEquals("Test Script (Plain Text)", header.getCell(18).getStringCellValue());

            Row first = sheet.getRow(1);
            assertEquals("P-T1", first.getCell(0).getStringCellValue());
            // The folder is written with a leading "/".
            assertEquals("/A/B", first.getCell(5).getStringCellValue());
            // 5400000 ms is 90 minutes, shown as hours and minutes.
            assertEquals("01:30", first.getCell(10).getStringCellValue());
            assertEquals("P-1", first.getCell(11).getStringCellValue());
            // The step description "<p>Open</p>" comes out as plain "Open".
            assertEquals("Open", first.getCell(14).getStringCellValue());
            assertEquals("true", first.getCell(17).getStringCellValue());
            // The first case has one step, so the second case starts on the next row.
            Row second = sheet.getRow(2);
            assertEquals("P-T2", second.getCell(0).getStringCellValue());
            assertEquals("Just do it", second.getCell(18).getStringCellValue());
        }
    }
}
