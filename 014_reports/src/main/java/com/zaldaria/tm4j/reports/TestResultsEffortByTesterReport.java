/*
 * Totals the estimated and actual effort of the test results matched by a TQL filter, giving one
 * row for each distinct value of a tester column. build picks the string column to group by from
 * TesterReportParam. It projects that column as the key of a nested UserReportDTO, alongside two
 * effort sums, into EffortByTesterReportDTO. The query runs through the TQL runner with the
 * test-result joins and where-clause factory. The user objects are then handed to the Jira
 * resolver before the same list is returned.
 */
package com.zaldaria.tm4j.reports;

import com.zaldaria.tm4j.reports.dto.EffortByTesterReportDTO;
import com.zaldaria.tm4j.reports.dto.UserReportDTO;
import com.zaldaria.tm4j.reports.jira.JiraDependenciesResolver;
import com.zaldaria.tm4j.reports.utils.TesterReportParam;
import com.zaldaria.tm4j.tql.TQLQueryRunner;
import com.zaldaria.tm4j.tql.join.TQLJoinBuilderForTestResult;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactoryForTestResult;
import com.querydsl.core.types.Projections;
import com.querydsl.core.types.QBean;
import com.querydsl.core.types.dsl.StringPath;

import java.util.List;
import java.util.stream.Collectors;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RESULT;

/**
 * Build a report by tester.
 * Estimated and actual effort of the test results matching the TQL filter are summed per tester.
 */
public abstract class TestResultsEffortByTesterReport {

    private final TQLQueryRunner tqlQueryRunner;
    private final JiraDependenciesResolver jiraDependenciesResolver;
    private final TQLWhereClauseFactoryForTestResult tqlWhereClauseFactory;

    public TestResultsEffortByTesterReport(TQLQueryRunner tqlQueryRunner,
                                           JiraDependenciesResolver jiraDependenciesResolver) {
        this(tqlQueryRunner, jiraDependenciesResolver, new TQLWhereClauseFactoryForTestResult());
    }

    public TestResultsEffortByTesterReport(TQLQueryRunner tqlQueryRunner,
                                           JiraDependenciesResolver jiraDependenciesResolver,
                                           TQLWhereClauseFactoryForTestResult tqlWhereClauseFactory) {
        this.tqlQueryRunner = tqlQueryRunner;
        this.jiraDependenciesResolver = jiraDependenciesResolver;
        this.tqlWhereClauseFactory = tqlWhereClauseFactory;
    }

    /**
     * With no tester given, grouping falls back to EXECUTED_BY.
     */
    public List<EffortByTesterReportDTO> build(String tql) {
        return build(tql, TesterReportParam.EXECUTED_BY);
    }

    public List<EffortByTesterReportDTO> build(String tql, TesterReportParam tester) {
        // The same column is both projected as the user key and used in groupBy, so each row
        // carries exactly one distinct key value.
        final StringPath groupByColumn = getGroupByColumn(tester);
        // Projections.bean fills properties by alias, so the aliases "key", "user", "estimated"
        // and "actual" must match the property names of the DTOs.
        final QBean<EffortByTesterReportDTO> projection = Projections.bean(EffortByTesterReportDTO.class,
                Projections.bean(UserReportDTO.class,
                        groupByColumn.as("key")
                ).as("user"),
                TEST_RESULT.estimatedTime().sum().as("estimated"),
                TEST_RESULT.executionTime().sum().as("actual")
        );

        final List<EffortByTesterReportDTO> result = tqlQueryRunner.select(projection)
                .from(TEST_RESULT)
                .join(new TQLJoinBuilderForTestResult())
                .with(tqlWhereClauseFactory)
                .where(tql)
                .groupBy(groupByColumn)
                .execute();

        // The mapped list holds the UserReportDTO instances that the result rows reference, and
        // the resolver's return value is ignored, so only changes made on those objects reach the
        // caller.
        jiraDependenciesResolver.decorateUsers(result.stream().map(r -> r.getUser()).collect(Collectors.toList()));
        return result;
    }

    /**
     * A null tester maps to EXECUTED_BY, so build(tql, null) behaves like build(tql).
     */
    private StringPath getGroupByColumn(TesterReportParam tester) {
        if (tester == null) {
            return TesterReportParam.EXECUTED_BY.getGroupByColumn();
        }
        return tester.getGroupByColumn();
    }

}
