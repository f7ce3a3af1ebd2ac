/*
 * Runs the CSV source through the same order the service uses: upload, field mapping, user
 * choices, data mapping and project build. The import config is shared and filled in between
 * steps. Each step reads the file that the upload returned. The tests cover a header row with
 * multi-row steps and dates, a file without a header read from a start row, and a BDD script next
 * to an empty plain text column.
 */
package com.zaldaria.atm.fileimporter;

import com.zaldaria.atm.fileimporter.elements.CustomFieldElement;
import com.zaldaria.atm.fileimporter.elements.DataMappingElement;
import com.zaldaria.atm.fileimporter.elements.FieldMappingElement;
import com.zaldaria.atm.fileimporter.elements.FieldMappingType;
import com.zaldaria.atm.fileimporter.elements.GenericDataElement;
import com.zaldaria.atm.fileimporter.elements.ImportConfig;
import com.zaldaria.atm.fileimporter.elements.ProjectRoot;
import com.zaldaria.atm.fileimporter.elements.TestCaseElement;
import com.zaldaria.atm.fileimporter.elements.TestScriptStepElement;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * A CSV upload followed by the field mappings, data mappings and test cases, as the import service
 * asks for them.
 */
class CsvImportTest {
    /**
     * Supplies the transformer, field mapper, data mapper and data builder that each test uses in
     * turn.
     */
    private static final ImportSourceTransformer CSV = ImportSourceTransformer.CSV;

    @TempDir
    File tempDir;

    /**
     * Encodes the text as UTF-8, matching the encoding that config() sets.
     */
    private File upload(String content) throws Exception {
        return CSV.getFileTransformer().executeTransformation(
                new ByteArrayInputStream(content.getBytes(StandardCharsets.UTF_8)), tempDir);
    }

    /**
     * The first and third tests leave separator null and still expect the columns split at commas.
     */
    private static ImportConfig config() {
        ImportConfig config = new ImportConfig();
        config.appId = "csv";
        config.encoding = "UTF-8";
        return config;
    }

    @Test
    void csvWithHeaderGivesFieldMappingsDataMappingsAndTestCasesWithSteps() throws Exception {
        // Row 2 quotes "ui, smoke" so its comma stays in one cell. Row 3 leaves the test case
        // cells empty and adds a second step to Login. The two Due values are written in different
        // date formats.
        File file = upload("Name,Status,Labels,Due,Test Script (Step-by-Step) - Step,Test Script (Step-by-Step) - Expected Result\n"
                + "Login,Draft,\"ui, smoke\",31/12/2021,Open page,Page shown\n"
                + ",,,,Sign in,Signed in\n"
                + "Logout,Approved,ui,2021-12-31,Click logout,Signed out\n");
        ImportConfig config = config();
        config.firstRowIsHeader = true;
        config.dateFormat = "dd/MM/yyyy";

        List<FieldMappingElement> fieldMappings = new ArrayList<>(CSV.getFieldMapper().createFieldMapping(file, config));
        assertEquals(Arrays.asList("Name", "Status", "Labels", "Due", "Test Script (Step-by-Step) - Step",
                "Test Script (Step-by-Step) - Expected Result"), fieldMappings.stream().map(m -> m.name).collect(Collectors.toList()));
        // Indexes count from 0, in header order.
        assertEquals(Arrays.asList(0, 1, 2, 3, 4, 5), fieldMappings.stream().map(m -> m.columnIndex).collect(Collectors.toList()));
        // Only the two "Test Script (Step-by-Step)" columns come back as step fields.
        assertEquals(Arrays.asList(FieldMappingType.TEST_CASE, FieldMappingType.TEST_CASE, FieldMappingType.TEST_CASE,
                FieldMappingType.TEST_CASE, FieldMappingType.TEST_STEP, FieldMappingType.TEST_STEP),
                fieldMappings.stream().map(m -> m.fieldMappingType).collect(Collectors.toList()));

        // the user's choices
        fieldMappings.get(0).matchedFieldName = "name";
        fieldMappings.get(1).matchedFieldName = "statusId";
        fieldMappings.get(2).matchedFieldName = "labels";
        // Mapping Due to custom field 5 with type DATE makes the builder read it with
        // config.dateFormat.
        fieldMappings.get(3).matchedCustomFieldId = 5;
        fieldMappings.get(3).type = "DATE";
        fieldMappings.get(4).matchedFieldName = "testScriptStepByStepDescription";
        fieldMappings.get(5).matchedFieldName = "testScriptStepByStepExpectedResult";
        config.fieldMappings = fieldMappings;

        // Values are counted per mapped field. The continuation row's empty status is not counted,
        // and "ui, smoke" splits into trimmed labels, so ui appears twice: once here and once in
        // the Logout row.
        DataMappingElement dataMappings = CSV.getDataMapper().createDataMapping(file, config);
        assertEquals("Approved=1, Draft=1", counts(dataMappings.statuses));
        assertEquals("smoke=1, ui=2", counts(dataMappings.labels));
        assertTrue(dataMappings.components.isEmpty());

        // Three data rows give two test cases, because the row with an empty name continues Login.
        ProjectRoot projectRoot = CSV.getDataBuilder().createProjectRoot(file, config);
        assertEquals(2, projectRoot.testCases.size());
        TestCaseElement login = projectRoot.testCases.get(0);
        assertEquals("Login", login.getName());
        assertEquals("Draft", login.getStatus());
        assertEquals(Arrays.asList("ui", "smoke"), login.getLabels());
        assertEquals("steps", login.getTestScriptElement().getType());
        // Step indexes start again at 0 for each test case.
        assertEquals(Arrays.asList("0 Open page -> Page shown", "1 Sign in -> Signed in"), steps(login));
        assertEquals(Arrays.asList("0 Click logout -> Signed out"), steps(projectRoot.testCases.get(1)));

        CustomFieldElement due = login.getCustomFields().get(0);
        assertEquals("Due", due.getName());
        assertTrue(due.canParseDate());
        // "31/12/2021" in dd/MM/yyyy is read as midnight UTC on that day.
        assertEquals(Instant.parse("2021-12-31T00:00:00Z"), due.getUTCDateValue().toInstant());
        // "2021-12-31" does not fit dd/MM/yyyy, so the value is kept but cannot be parsed as a
        // date.
        assertFalse(projectRoot.testCases.get(1).getCustomFields().get(0).canParseDate(), "not in the import's date format");
    }

    @Test
    void csvWithoutHeaderFromAStartRowNamesColumnsByPosition() throws Exception {
        // The first line is not data. With startRow 2 (counted from 1), reading begins at
        // "Login;High".
        File file = upload("exported by a tool\nLogin;High\nLogout;Low\n");
        ImportConfig config = config();
        config.separator = ';';
        config.startRow = 2;

        List<FieldMappingElement> fieldMappings = new ArrayList<>(CSV.getFieldMapper().createFieldMapping(file, config));
        // With no header row, columns are named by their 1-based position.
        assertEquals(Arrays.asList("1", "2"), fieldMappings.stream().map(m -> m.name).collect(Collectors.toList()));
        fieldMappings.get(0).matchedFieldName = "name";
        fieldMappings.get(1).matchedFieldName = "priorityId";
        config.fieldMappings = fieldMappings;

        ProjectRoot projectRoot = CSV.getDataBuilder().createProjectRoot(file, config);
        assertEquals(Arrays.asList("Login High", "Logout Low"), projectRoot.testCases.stream()
                .map(testCase -> testCase.getName() + " " + testCase.getPriority()).collect(Collectors.toList()));
        // No script column was mapped, so no script element is created at all.
        assertNull(projectRoot.testCases.get(0).getTestScriptElement());
    }

    @Test
    void bddScriptIsKeptWhenThePlainTextColumnComesAfterIt() throws Exception {
        // The plain text cell is empty and comes after the BDD column.
        File file = upload("Name,Test Script (BDD),Test Script (Plain Text)\nLogin,Given a user,\n");
        ImportConfig config = config();
        config.firstRowIsHeader = true;
        List<FieldMappingElement> fieldMappings = new ArrayList<>(CSV.getFieldMapper().createFieldMapping(file, config));
        fieldMappings.get(0).matchedFieldName = "name";
        fieldMappings.get(1).matchedFieldName = "testScriptBdd";
        fieldMappings.get(2).matchedFieldName = "testScriptPlainText";
        config.fieldMappings = fieldMappings;

        TestCaseElement login = CSV.getDataBuilder().createProjectRoot(file, config).testCases.get(0);
        // The empty plain text cell does not replace the BDD script.
        assertEquals("bdd", login.getTestScriptElement().getType());
        assertEquals("Given a user", login.getTestScriptElement().getDetails());
    }

    /**
     * Sorts the "name=occurrences" pairs so the assertions do not depend on mapping order.
     */
    private static String counts(List<GenericDataElement> elements) {
        return elements.stream().map(e -> e.name + "=" + e.occurrences).sorted().collect(Collectors.joining(", "));
    }

    /**
     * Shows each step as "index description -> expected result", so one assertion checks order,
     * numbering and text together.
     */
    private static List<String> steps(TestCaseElement testCase) {
        List<String> steps = new ArrayList<>();
        for (TestScriptStepElement step : testCase.getTestScriptElement().getSteps()) {
            steps.add(step.getIndex() + " " + step.getDescription() + " -> " + step.getExpectedResult());
        }
        return steps;
    }
}
