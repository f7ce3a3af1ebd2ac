/*
 * Adds an IN or NOT IN filter on a test run's testers; any other operator returns the query
 * unchanged.
 */
package com.zaldaria.tm4j.tql.whereClause.testRun;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.querydsl.core.support.QueryBase;
import com.querydsl.core.types.dsl.BooleanExpression;
import com.querydsl.core.types.dsl.Expressions;

import java.util.List;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RUN;

/**
 * Filters test runs by their testers: the user keys of the run's results, stored as a JSON list
 * such as ["admin","jane"].
 */
public class WhereTestRunTester extends WhereTestRun {

    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {
        TQLOperator operator = condition.getOperator();
        List<String> userKeys = condition.getValue().getList();

        // Each key is wrapped in quotes, so "jane" matches the entry "jane" but not "janet", and
        // the matches are ORed; an empty list yields a false condition, so IN matches nothing and
        // NOT IN matches every run.
        BooleanExpression anyTester = userKeys.stream()
                .map(userKey -> TEST_RUN.userKeys().contains("\"" + userKey + "\""))
                .reduce(BooleanExpression::or)
                .orElse(Expressions.FALSE.isTrue());

        if (operator.isIn()) {
            return query.where(anyTester);
        } else if (operator.isNotIn()) {
            // Runs whose userKeys is NULL are added explicitly, since the negated contains is
            // unknown for them in SQL and would drop them.
            return query.where(anyTester.not().or(TEST_RUN.userKeys().isNull()));
        }
        return query;
    }
}
