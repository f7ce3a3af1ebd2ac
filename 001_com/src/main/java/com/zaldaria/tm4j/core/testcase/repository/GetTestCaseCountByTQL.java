/*
 * Counts test cases matching a TQL string through TQLQueryRunner, joining the last test result,
 * building where clauses with the test case factory, and adding the archived and latest-version
 * conditions. It uses the same join, factory and extra conditions as GetTestCaseIdsByTQL but has
 * no offset or limit, so the count covers every match rather than one page.
 */
package com.zaldaria.tm4j.core.testcase.repository;

import com.zaldaria.tm4j.core.testcase.repository.shared.GetArchivedCondition;
import com.zaldaria.tm4j.core.testcase.repository.shared.GetLatestVersionCondition;
import com.zaldaria.tm4j.tql.TQLQueryRunner;
import com.zaldaria.tm4j.tql.join.TQLJoinBuilderForTestCaseWithLastTestResult;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactoryForTestCase;
import com.querydsl.core.types.dsl.BooleanExpression;

public class GetTestCaseCountByTQL {

    public static Long run(TQLQueryRunner tqlQueryRunner, String tql, Boolean archived) {
        BooleanExpression archivedCondition = GetArchivedCondition.get(archived);
        BooleanExpression latestVersionCondition = GetLatestVersionCondition.get();

        return tqlQueryRunner.select(TQLTables.TEST_CASE.id().count())
                .from(TQLTables.TEST_CASE)
                .join(new TQLJoinBuilderForTestCaseWithLastTestResult())
                .with(new TQLWhereClauseFactoryForTestCase())
                .where(tql)
                .addCondition(archivedCondition)
                .addCondition(latestVersionCondition)
                .executeCount();
    }

}
