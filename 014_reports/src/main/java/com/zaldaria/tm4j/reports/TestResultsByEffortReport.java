package com.zaldaria.tm4j.reports;

import com.zaldaria.tm4j.reports.dto.EffortReportDTO;
import com.zaldaria.tm4j.tql.TQLQueryRunner;
import com.zaldaria.tm4j.tql.join.TQLJoinBuilderForTestResult;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactoryForTestResult;
import com.querydsl.core.types.Projections;
import com.querydsl.core.types.QBean;

import java.util.List;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RESULT;

/**
 * Build a report of the estimated and actual effort of all test results matching the TQL filter.
 */
public abstract class TestResultsByEffortReport {

    private final TQLQueryRunner tqlQueryRunner;
    private final TQLWhereClauseFactoryForTestResult tqlWhereClauseFactory;

    public TestResultsByEffortReport(TQLQueryRunner tqlQueryRunner) {
        // This constructor uses a new default where-clause factory; the other one lets callers
        // supply their own.
        this(tqlQueryRunner, new TQLWhereClauseFactoryForTestResult());
    }

    public TestResultsByEffortReport(TQLQueryRunner tqlQueryRunner,
                                     TQLWhereClauseFactoryForTestResult tqlWhereClauseFactory) {
        this.tqlQueryRunner = tqlQueryRunner;
        this.tqlWhereClauseFactory = tqlWhereClauseFactory;
    }

    /**
     * The query has no grouping, so it returns one row; its sums are null when no result has a
     * time set.
     */
    public EffortReportDTO build(String tql) {
        // The bean projection sets the properties named estimated and actual, so these aliases
        // must match EffortReportDTO's setters.
        final QBean<EffortReportDTO> projection = Projections.bean(EffortReportDTO.class,
                TEST_RESULT.estimatedTime().sum().as("estimated"),
                TEST_RESULT.executionTime().sum().as("actual")
        );

        final List<EffortReportDTO> result = tqlQueryRunner.select(projection)
                .from(TEST_RESULT)
                .join(new TQLJoinBuilderForTestResult())
                .with(tqlWhereClauseFactory)
                .where(tql)
                .execute();

        // The aggregate has no grouping, so this single row is the whole report even when no
        // result matches.
        return result.get(0);
    }
}
