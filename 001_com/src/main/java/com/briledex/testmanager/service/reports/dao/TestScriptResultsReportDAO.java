/*
 * Loads the step results recorded under a set of test results for reporting, each with its status
 * name, color and i18n key, and returns them grouped by owning test result id. The id list goes to
 * QueryUtils.findUsingPartitionFunctionNext along with a query lambda, which it calls with subsets
 * of the ids, each inside DatabaseAccessor.run. The rows from every call come back as one list
 * before grouping. A second method flattens already loaded test results back into a list of step
 * result ids.
 */
package com.briledex.testmanager.service.reports.dao;

import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.zaldaria.tm4j.reports.dto.StatusReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultReportDTO;
import com.zaldaria.tm4j.reports.dto.TestScriptResultReportDTO;
import com.atlassian.activeobjects.tx.Transactional;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnection;
import com.querydsl.core.types.Projections;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RESULT;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_SCRIPT_RESULT;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_SCRIPT_RESULT_STATUS;

@Component
@Transactional
public class TestScriptResultsReportDAO {

    private final DatabaseAccessor databaseAccessor;
    private final QueryUtils queryUtils;

    @Autowired
    public TestScriptResultsReportDAO(DatabaseAccessor databaseAccessor, QueryUtils queryUtils) {
        // Construction fails at once if no accessor is given, rather than on the first query.
        this.databaseAccessor = Objects.requireNonNull(databaseAccessor);
        this.queryUtils = queryUtils;
    }

    public Map<Number, List<TestScriptResultReportDTO>> getAllGroupedByTestResultIds(List<Number> testResultIds) {
        // Each call of the lambda runs one select limited to its subset of ids. The inner joins
        // drop script results whose test result or status row is missing. The nested
        // StatusReportDTO bean is set through the "status" alias, so every alias here must match a
        // DTO property name.
        List<TestScriptResultReportDTO> testScriptResultReportDTOS = queryUtils.findUsingPartitionFunctionNext(
                partitionedTestExecutionIds -> databaseAccessor.run((DatabaseConnection connection) ->
                        connection.select(Projections.bean(TestScriptResultReportDTO.class,
                                        TEST_SCRIPT_RESULT.id().as("id"),
                                        TEST_SCRIPT_RESULT.sourceScriptType().as("sourceScriptType"),
                                        TEST_SCRIPT_RESULT.index().as("index"),
                                        TEST_SCRIPT_RESULT.parameterSetId().as("parameterSetId"),
                                        TEST_SCRIPT_RESULT.testResultId().as("testResultId"),
                                        TEST_SCRIPT_RESULT.description().as("description"),
                                        TEST_SCRIPT_RESULT.testData().as("testData"),
                                        TEST_SCRIPT_RESULT.expectedResult().as("expectedResult"),
                                        TEST_SCRIPT_RESULT.actualResult().as("actualResult"),
                                        Projections.bean(StatusReportDTO.class,
                                                TEST_SCRIPT_RESULT_STATUS.name().as("name"),
                                                TEST_SCRIPT_RESULT_STATUS.color().as("color"),
                                                TEST_SCRIPT_RESULT_STATUS.i18nKey().as("i18nKey")).as("status")
                                ))
                                .from(TEST_SCRIPT_RESULT)
                                .where(TEST_SCRIPT_RESULT.testResultId().in(partitionedTestExecutionIds))
                                .innerJoin(TEST_SCRIPT_RESULT.testResult(), TEST_RESULT)
                                .innerJoin(TEST_SCRIPT_RESULT.status(), TEST_SCRIPT_RESULT_STATUS)
                                .fetch()
                ), testResultIds);

        // groupingBy keeps rows in fetch order within each list, and test result ids that have no
        // script results get no key at all.
        return testScriptResultReportDTOS.stream().collect(Collectors.groupingBy(TestScriptResultReportDTO::getTestResultId));
    }

    /**
     * Skips test results whose script result list is null and keeps duplicates and input order.
     * For example, results holding 2 and 3 script results plus one with null give 5 ids.
     */
    public List<Number> getAllTestScriptResultIdsFromTestResults(List<TestResultReportDTO> results) {
        return results.stream()
                .filter(r -> r.getTestScriptResults() != null)
                .map(TestResultReportDTO::getTestScriptResults)
                .flatMap(Collection::stream)
                .map(TestScriptResultReportDTO::getId)
                .collect(Collectors.toList());
    }
}
