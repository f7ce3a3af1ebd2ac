/*
 * Filters outer rows by whether their test case has a test result in a run with one of the listed
 * version ids. The values are converted to strings with nulls dropped, and the correlated probe is
 * built from them. append adds the probe as exists for IN or notExists for NOT IN, and leaves
 * other operators alone.
 */
package com.zaldaria.tm4j.tql.whereClause.testRun;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClause;
import com.querydsl.core.support.QueryBase;
import com.querydsl.core.types.Expression;
import com.querydsl.sql.SQLExpressions;
import com.querydsl.sql.SQLQuery;

import java.util.List;
import java.util.Objects;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_CASE;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_CASE_SUB_QUERY;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RESULT;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RUN;
import static java.util.stream.Collectors.toList;

public class WhereTestRunVersionInSubQuery implements TQLWhereClause {
    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {
        TQLOperator operator = condition.getOperator();
        List<Object> rawValues = condition.getValue().getList();
        List<String> versionIds = rawValues.stream().filter(Objects::nonNull).map(Object::toString).collect(toList());
        SQLQuery<String> subQuery = (SQLQuery) SQLExpressions.select(TEST_RESULT.id())
                .from(TEST_RESULT)
                .innerJoin(TEST_RESULT.testRun(), TEST_RUN)
                .innerJoin(TEST_RESULT.testCase(), TEST_CASE_SUB_QUERY)
                .where(TEST_RUN.versionId().in(versionIds))
                .where(TEST_CASE_SUB_QUERY.key().eq((Expression) TEST_CASE.key())
                        .and(TEST_CASE_SUB_QUERY.projectId().eq(TEST_CASE.projectId()))
                );

        if (operator.isIn()) {
            return query.where(subQuery.exists());
        } else if (operator.isNotIn()) {
            return query.where(subQuery.notExists());
        }
        return query;
    }
}
