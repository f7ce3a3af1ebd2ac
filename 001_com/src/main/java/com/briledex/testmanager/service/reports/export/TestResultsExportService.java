/*
 * Exports the test results matched by a TQL string to an Excel file. It first counts the matching
 * results, using the same join and where-clause builder as the data query, and passes the count to
 * the threshold configuration. If that check is not valid, its validation result is returned and
 * no file is built. Otherwise a fixed set of test result, run and case columns is selected as
 * tuples. The columns builder derives ExcelColumns from those tuples and the timezone offset, and
 * TestResultsExcel writes them into the attachments temp directory.
 */
package com.briledex.testmanager.service.reports.export;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.common.service.DefaultServiceResult;
import com.zaldaria.tm4j.common.utils.AttachmentConfiguration;
import com.zaldaria.tm4j.core.thresholdconfig.ThresholdConfigFacade;
import com.zaldaria.tm4j.tql.TQLQueryRunner;
import com.zaldaria.tm4j.tql.join.TQLJoinBuilderForTestResult;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactory;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactoryForTestResult;
import com.querydsl.core.Tuple;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.ENVIRONMENT;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.ITERATION;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_CASE;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_CASE_PRIORITY;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_CASE_STATUS;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RESULT;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RESULT_ITERATION;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RESULT_STATUS;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RUN;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RUN_STATUS;

@Component
public class TestResultsExportService {

    private final AttachmentConfiguration attachmentConfiguration;
    private final TQLQueryRunner tqlQueryRunner;
    private final TQLWhereClauseFactory whereClauseFactory;
    private final TestResultsExcelColumnsBuilder testResultsExcelColumnsBuilder;
    private final ThresholdConfigFacade thresholdConfigFacade;

    @Autowired
    public TestResultsExportService(
            final AttachmentConfiguration attachmentConfiguration,
            final TQLQueryRunner tqlQueryRunner,
            final TestResultsExcelColumnsBuilder testResultsExcelColumnsBuilder,
            final ThresholdConfigFacade thresholdConfigFacade) {
        this.attachmentConfiguration = attachmentConfiguration;
        this.tqlQueryRunner = tqlQueryRunner;
        // A single where-clause factory is shared by the count query and the select, so both read
        // the TQL the same way.
        this.whereClauseFactory = new TQLWhereClauseFactoryForTestResult();
        this.testResultsExcelColumnsBuilder = testResultsExcelColumnsBuilder;
        this.thresholdConfigFacade = thresholdConfigFacade;
    }

    public ServiceResult<File> exportToExcel(String tql, int timezoneOffset) throws IOException {
        // Only the validity of the threshold result is checked here; its Boolean value is not
        // read. The TQL is run twice, once to count and once to select.
        ServiceResult<Boolean> result = isTestExecutionExportAboveThreshold(tql);
        if (!result.isValid()) return DefaultServiceResult.build(result.getValidationResult());

        // An IOException from writing the workbook propagates to the caller instead of becoming an
        // invalid result.
        return DefaultServiceResult.build(createExcelFile(tql, timezoneOffset));
    }

    private ServiceResult<Boolean> isTestExecutionExportAboveThreshold(final String tql) {
        return thresholdConfigFacade.isTestExecutionExportAboveThreshold(getTestResultsCount(tql));
    }

    private File createExcelFile(String tql, int timezoneOffset) throws IOException {
        // All matching rows are held in memory as tuples before any cell is written. The threshold
        // check above runs before this.
        List<Tuple> testResults = selectTestResults(tql);
        TestResultsExcel testResultsExcel = new TestResultsExcel(testResults);
        // The columns have to be set before createFile, because building the sheet iterates over
        // them.
        testResultsExcel.setColumns(testResultsExcelColumnsBuilder.buildColumns(testResults, timezoneOffset));
        testResultsExcel.setTempDir(attachmentConfiguration.getAttachmentsTempDir());
        return testResultsExcel.createFile();
    }

    private Long getTestResultsCount(final String tql) {
        // Selects only the id and asks for a count, applying the same joins and TQL filter as the
        // data query, so the count matches the number of exported rows.
        return tqlQueryRunner.select(TQLTables.TEST_RESULT.id())
                .from(TQLTables.TEST_RESULT)
                .join(new TQLJoinBuilderForTestResult())
                .with(whereClauseFactory)
                .where(tql)
                .executeCount();
    }

    private List<Tuple> selectTestResults(String tql) {
        // These expressions set the shape of every tuple that the column formatters and the
        // columns builder receive. The joins from TQLJoinBuilderForTestResult supply the status,
        // environment, iteration, run and case tables named here.
        return tqlQueryRunner.select(TEST_RESULT.id(), TEST_RESULT.userKey(), TEST_RESULT.key(), TEST_RESULT.assignedTo(),
                TEST_RESULT.plannedStartDate(), TEST_RESULT.plannedEndDate(), TEST_RESULT.actualStartDate(),
                TEST_RESULT.executionDate(), TEST_RESULT.automated(), TEST_RESULT.executionTime(), TEST_RESULT.estimatedTime(),
                TEST_RESULT.jiraVersionId(), TEST_RESULT_STATUS.name(), ENVIRONMENT.name(), TEST_RESULT_ITERATION.name(),
                TEST_RUN.projectId(), TEST_RUN.id(), TEST_RUN.key(), TEST_RUN.name(), TEST_RUN.description(),
                TEST_RUN.folderId(), TEST_RUN_STATUS.name(), TEST_RUN.versionId(), ITERATION.name(), TEST_RUN.owner(),
                TEST_RUN.plannedStartDate(), TEST_RUN.plannedEndDate(), TEST_CASE.projectId(), TEST_CASE.id(), TEST_CASE.key(),
                TEST_CASE.name(), TEST_CASE.componentId(), TEST_CASE.owner(), TEST_CASE.createdBy(), TEST_CASE.createdOn(),
                TEST_CASE.majorVersion(), TEST_CASE.estimated(), TEST_CASE.objective(), TEST_CASE.precondition(), TEST_CASE_STATUS.name(),
                TEST_CASE.folderId(), TEST_CASE_PRIORITY.name())
                .from(TEST_RESULT)
                .join(new TQLJoinBuilderForTestResult())
                .with(whereClauseFactory)
                .where(tql)
                .execute();
    }

}
