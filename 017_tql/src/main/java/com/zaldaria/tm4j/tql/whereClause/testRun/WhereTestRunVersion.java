/*
 * Filters test runs by version id, converting the listed values to strings and treating a null
 * entry as no version.
 */
package com.zaldaria.tm4j.tql.whereClause.testRun;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.querydsl.core.support.QueryBase;
import com.querydsl.core.types.dsl.BooleanExpression;

import java.util.List;
import java.util.Objects;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RUN;
import static java.util.stream.Collectors.toList;

public class WhereTestRunVersion extends WhereTestRun {
    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {
        TQLOperator operator = condition.getOperator();
        List<Object> rawValues = condition.getValue().getList();
        // Nulls are dropped before the IN list is built and handled through isNull instead. For
        // example, values [3, null] give versionId IN ('3') OR versionId IS NULL.
        List<String> versionIds = rawValues.stream().filter(Objects::nonNull).map(Object::toString).collect(toList());

        if (operator.isIn()) {
            BooleanExpression inExpression = TEST_RUN.versionId().in(versionIds);
            if (condition.getValue().listContainsNull()) {
                inExpression = inExpression.or(TEST_RUN.versionId().isNull());
            }
            query = query.where(inExpression);
        } else if (operator.isNotIn()) {
            // Runs without a version always pass NOT IN, because NOT IN alone returns unknown for
            // NULL.
            query = query.where(
                    TEST_RUN.versionId().notIn(versionIds)
                            .or(TEST_RUN.versionId().isNull())
            );
        }
        return query;
    }
}
