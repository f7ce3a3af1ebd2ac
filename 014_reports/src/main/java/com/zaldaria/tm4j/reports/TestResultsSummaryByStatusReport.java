/*
 * Counts the test results matched by a TQL query per status and adds each status's share of the
 * total. build projects status name, color and i18n key plus a count, groups by those same three
 * columns, and then fills in percentages on the returned list. It uses no status DAO and does no
 * per-project status lookup.
 */
package com.zaldaria.tm4j.reports;

import com.zaldaria.tm4j.reports.dto.StatusReportDTO;
import com.zaldaria.tm4j.reports.dto.StatusSummaryReportDTO;
import com.zaldaria.tm4j.tql.TQLQueryRunner;
import com.zaldaria.tm4j.tql.join.TQLJoinBuilderForTestResult;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactoryForTestResult;
import com.querydsl.core.types.Expression;
import com.querydsl.core.types.Projections;
import com.querydsl.core.types.QBean;

import java.util.List;

/**
 * Abstract class responsible for building status summary.
 */
public abstract class TestResultsSummaryByStatusReport {

    private final TQLQueryRunner tqlQueryRunner;
    /**
     * Typed to the test-result factory, so only that factory type can be supplied.
     */
    private final TQLWhereClauseFactoryForTestResult tqlWhereClauseFactory;

    /**
     * Constructor
     *
     * @param tqlQueryRunner tql query runner
     */
    public TestResultsSummaryByStatusReport(TQLQueryRunner tqlQueryRunner) {
        this(tqlQueryRunner, new TQLWhereClauseFactoryForTestResult());
    }

    /**
     * Constructor
     *
     * @param tqlQueryRunner        tql query runner
     * @param tqlWhereClauseFactory tql where clause factory
     */
    public TestResultsSummaryByStatusReport(TQLQueryRunner tqlQueryRunner,
                                            TQLWhereClauseFactoryForTestResult tqlWhereClauseFactory) {
        this.tqlQueryRunner = tqlQueryRunner;
        this.tqlWhereClauseFactory = tqlWhereClauseFactory;
    }

    /**
     * Build the report
     * @param tql the query
     * @return the report
     */
    public List<StatusSummaryReportDTO> build(String tql) {
        // Aliases must match the DTO property names, because Projections.bean fills beans by name.
        // Project ID is not projected here.
        QBean<StatusSummaryReportDTO> projection = Projections.bean(
                StatusSummaryReportDTO.class,
                Projections.bean(
                        StatusReportDTO.class,
                        TQLTables.TEST_RESULT_STATUS.name().as("name"),
                        TQLTables.TEST_RESULT_STATUS.color().as("color"),
                        TQLTables.TEST_RESULT_STATUS.i18nKey().as("i18nKey")
                ).as("status"),
                TQLTables.TEST_RESULT_STATUS.name().count().as("quantity")
        );
        List<StatusSummaryReportDTO> results = tqlQueryRunner.select(projection)
                .from(TQLTables.TEST_RESULT)
                .join(new TQLJoinBuilderForTestResult())
                .with(tqlWhereClauseFactory)
                .where(tql)
                .groupBy(TQLTables.TEST_RESULT_STATUS.name(), TQLTables.TEST_RESULT_STATUS.color(), TQLTables.TEST_RESULT_STATUS.i18nKey())
                .execute();

        // Percentages are computed over the whole returned list. For example, counts 3 and 1 are
        // each measured against the total of 4.
        StatusSummaryReportDTO.addPercentages(results);
        return results;
    }

}
