package com.briledex.testmanager.service.reports.gateway;

import com.zaldaria.tm4j.reports.dto.StatusReportDTO;
import com.zaldaria.tm4j.tql.TQLQueryRunner;
import com.zaldaria.tm4j.tql.join.TQLJoinBuilderForTestResult;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactoryForTestResult;
import com.briledex.testmanager.service.reports.dto.TestResultsMatrixReportDTO;
import com.briledex.testmanager.service.reports.dto.TestResultsMatrixRowReportDTO;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.Expression;
import com.querydsl.core.types.Predicate;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.Function;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.ENVIRONMENT;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_CASE;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RESULT;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RESULT_STATUS;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RUN;

/**
 * Spring-managed bean that builds the matrices of test cases against test runs, environments or
 * execution days, holding in each cell the status of the test case's last result there.
 */
@Component
public class TestResultsMatrixReportGateway {

    private static final String DAY_FORMAT = "yyyy-MM-dd";

    private final TQLQueryRunner tqlQueryRunner;

    @Autowired
    public TestResultsMatrixReportGateway(final TQLQueryRunner tqlQueryRunner) {
        this.tqlQueryRunner = tqlQueryRunner;
    }

    /**
     * Columns are the keys of the test runs; results outside any test run are left out.
     */
    public TestResultsMatrixReportDTO buildByTestRun(final String tql) {
        // Results without a test run are excluded in the query itself, so the column function
        // never sees a null key here.
        return build(tql, TEST_RUN.key(), TEST_RESULT.testRunId().isNotNull(), tuple -> tuple.get(TEST_RUN.key()));
    }

    /**
     * Columns are the environment names; results without an environment are left out.
     */
    public TestResultsMatrixReportDTO buildByEnvironment(final String tql) {
        return build(tql, ENVIRONMENT.name(), TEST_RESULT.environmentId().isNotNull(), tuple -> tuple.get(ENVIRONMENT.name()));
    }

    /**
     * Columns are the days results were executed on; results not executed yet are left out.
     */
    public TestResultsMatrixReportDTO buildByOverTime(final String tql) {
        // Days are zero-padded year first, so the TreeSet's text order is also date order. A new
        // SimpleDateFormat is made per row because instances are not thread-safe.
        return build(tql, TEST_RESULT.executionDate(), TEST_RESULT.executionDate().isNotNull(),
                tuple -> new SimpleDateFormat(DAY_FORMAT).format((Date) tuple.get(TEST_RESULT.executionDate())));
    }

    /**
     * Results are read oldest execution first, so a later result of the same test case in the same
     * column replaces the status of an earlier one.
     */
    private TestResultsMatrixReportDTO build(final String tql, final Expression<?> columnExpression,
                                             final Predicate condition, final Function<Tuple, String> column) {
        // Ordering by execution date, then by id, gives a fixed order even for equal dates. Nulls
        // first makes unexecuted results come before executed ones, so an executed result wins the
        // cell.
        final List<Tuple> results = tqlQueryRunner
                .select(TEST_CASE.key(), TEST_CASE.name(), columnExpression, TEST_RESULT.executionDate(),
                        TEST_RESULT_STATUS.name(), TEST_RESULT_STATUS.color(), TEST_RESULT_STATUS.i18nKey())
                .from(TEST_RESULT)
                .join(new TQLJoinBuilderForTestResult())
                .with(new TQLWhereClauseFactoryForTestResult())
                .where(tql)
                .addCondition(condition)
                .orderBy(TEST_RESULT.executionDate().asc().nullsFirst(), TEST_RESULT.id().asc())
                .execute();

        // The TreeSet drops duplicate column names and sorts them as text, so test run keys and
        // environment names come out in lexicographic order.
        final TreeSet<String> columns = new TreeSet<>();
        // Rows keep the order of each test case's earliest result and are keyed by test case key.
        // Two results of the same case share one row.
        final Map<String, TestResultsMatrixRowReportDTO> rows = new LinkedHashMap<>();
        results.forEach(result -> {
            final String columnName = column.apply(result);
            columns.add(columnName);

            final StatusReportDTO status = new StatusReportDTO();
            status.setName(result.get(TEST_RESULT_STATUS.name()));
            status.setColor(result.get(TEST_RESULT_STATUS.color()));
            status.setI18nKey(result.get(TEST_RESULT_STATUS.i18nKey()));

            // The name is taken from the first result of the test case. Put replaces any earlier
            // status in the same column, which leaves the last result.
            rows.computeIfAbsent(result.get(TEST_CASE.key()),
                    key -> new TestResultsMatrixRowReportDTO(key, result.get(TEST_CASE.name())))
                    .getStatuses().put(columnName, status);
        });

        final TestResultsMatrixReportDTO matrix = new TestResultsMatrixReportDTO();
        matrix.setColumns(new ArrayList<>(columns));
        matrix.setTestCases(new ArrayList<>(rows.values()));
        return matrix;
    }
}
