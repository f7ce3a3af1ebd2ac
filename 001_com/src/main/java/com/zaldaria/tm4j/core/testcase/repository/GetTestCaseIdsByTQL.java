/*
 * Returns one page of test case ids matching a TQL string, applying the archived flag and the
 * latest-version condition on top of the parsed TQL.
 */
package com.zaldaria.tm4j.core.testcase.repository;

import com.zaldaria.tm4j.common.dto.projections.TestCaseProjectionDTO;
import com.zaldaria.tm4j.core.testcase.repository.shared.GetArchivedCondition;
import com.zaldaria.tm4j.core.testcase.repository.shared.GetLatestVersionCondition;
import com.zaldaria.tm4j.tql.TQLQueryRunner;
import com.zaldaria.tm4j.tql.join.TQLJoinBuilderForTestCaseWithLastTestResult;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactoryForTestCase;
import com.querydsl.core.types.Projections;
import com.querydsl.core.types.QBean;
import com.querydsl.core.types.dsl.BooleanExpression;

import java.util.List;
import java.util.stream.Collectors;

public class GetTestCaseIdsByTQL {

    public static List<Integer> run(TQLQueryRunner tqlQueryRunner, String tql, Long startAt, Long maxResults, Boolean archived) {
        BooleanExpression archivedCondition = GetArchivedCondition.get(archived);
        BooleanExpression latestVersionCondition = GetLatestVersionCondition.get();

        QBean<TestCaseProjectionDTO> projection = Projections.bean(
                TestCaseProjectionDTO.class,
                TQLTables.TEST_CASE.id().as("id"));

        // A null startAt means offset 0, but maxResults has no fallback and must be non-null; both
        // are narrowed with intValue. Id ascending is given as the default order so that
        // consecutive pages line up. Example: startAt 50 and maxResults 25 return the 51st to 75th
        // matches.
        List<TestCaseProjectionDTO> testCases = tqlQueryRunner.select(projection)
                .from(TQLTables.TEST_CASE)
                .join(new TQLJoinBuilderForTestCaseWithLastTestResult())
                .with(new TQLWhereClauseFactoryForTestCase())
                .where(tql)
                .addCondition(archivedCondition)
                .addCondition(latestVersionCondition)
                .offset(startAt == null ? 0 : startAt.intValue())
                .limit(maxResults.intValue())
                .defaultOrderBy(TQLTables.TEST_CASE.id().asc())
                .execute();

        // Only id is projected, so each bean is reduced to its Integer id, keeping the query
        // order.
        return testCases.stream().map(TestCaseProjectionDTO::getId).collect(Collectors.toList());
    }

}
