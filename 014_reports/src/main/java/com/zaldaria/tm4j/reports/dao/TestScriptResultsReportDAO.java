/*
 * Loads the test script results of the given test results, each with its status name, color and
 * i18n key, and groups them by test result id. A second method works on test results that are
 * already loaded and collects the ids of their script results without touching the database.
 */
package com.zaldaria.tm4j.reports.dao;

import com.zaldaria.tm4j.reports.dto.StatusReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultReportDTO;
import com.zaldaria.tm4j.reports.dto.TestScriptResultReportDTO;
import com.zaldaria.tm4j.tql.TQLDatabaseAccessor;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.types.Projections;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import static java.util.Objects.requireNonNull;
import static java.util.stream.Collectors.groupingBy;
import static java.util.stream.Collectors.toList;

public abstract class TestScriptResultsReportDAO {

    private final TQLDatabaseAccessor tqlDatabaseAccessor;

    public TestScriptResultsReportDAO(TQLDatabaseAccessor databaseAccessor) {
        // Construction fails at once if no accessor is given, rather than on the first query.
        this.tqlDatabaseAccessor = requireNonNull(databaseAccessor);
    }

    /**
     * The inner joins drop any script result whose test result or status row is missing. Querydsl
     * places the where clause after the joins in the generated SQL, whatever the order of the
     * builder calls.
     */
    public Map<Number, List<TestScriptResultReportDTO>> getAllGroupedByTestResultIds(List<Number> testResultIds) {
        List<TestScriptResultReportDTO> testScriptResultReportDTOS = tqlDatabaseAccessor.run(connection ->
                connection.select(Projections.bean(TestScriptResultReportDTO.class,
                        TQLTables.TEST_SCRIPT_RESULT.id().as("id"),
                        TQLTables.TEST_SCRIPT_RESULT.sourceScriptType().as("sourceScriptType"),
                        TQLTables.TEST_SCRIPT_RESULT.index().as("index"),
                        TQLTables.TEST_SCRIPT_RESULT.parameterSetId().as("parameterSetId"),
                        TQLTables.TEST_SCRIPT_RESULT.testResultId().as("testResultId"),
                        TQLTables.TEST_SCRIPT_RESULT.description().as("description"),
                        TQLTables.TEST_SCRIPT_RESULT.testData().as("testData"),
                        TQLTables.TEST_SCRIPT_RESULT.expectedResult().as("expectedResult"),
                        TQLTables.TEST_SCRIPT_RESULT.actualResult().as("actualResult"),
                        Projections.bean(
                                StatusReportDTO.class,
                                TQLTables.TEST_SCRIPT_RESULT_STATUS.name().as("name"),
                                TQLTables.TEST_SCRIPT_RESULT_STATUS.color().as("color"),
                                TQLTables.TEST_SCRIPT_RESULT_STATUS.i18nKey().as("i18nKey")
                        ).as("status")
                ))
                        .from(TQLTables.TEST_SCRIPT_RESULT)
                        .where(TQLTables.TEST_SCRIPT_RESULT.testResultId().in(testResultIds))
                        .innerJoin(TQLTables.TEST_SCRIPT_RESULT.testResult(), TQLTables.TEST_RESULT)
                        .innerJoin(TQLTables.TEST_SCRIPT_RESULT.status(), TQLTables.TEST_SCRIPT_RESULT_STATUS).fetch()

        );

        // Keys are whatever Number the DTO's testResultId getter returns. A lookup with a Number
        // of another class, such as Integer 5 against a Long 5 key, finds nothing, because Number
        // equality depends on the class.
        return testScriptResultReportDTOS.stream().collect(groupingBy(TestScriptResultReportDTO::getTestResultId));
    }

    /**
     * Results whose testScriptResults is null are skipped, and empty lists add nothing. The ids
     * come out in the order of the results, then in the order of the script results within each.
     */
    public List<Number> getAllTestScriptResultIdsFromTestResults(List<TestResultReportDTO> results) {
        return results.stream().filter(r -> r.getTestScriptResults() != null)
                .map(TestResultReportDTO::getTestScriptResults)
                .flatMap(Collection::stream)
                .map(TestScriptResultReportDTO::getId)
                .collect(toList());
    }

}
