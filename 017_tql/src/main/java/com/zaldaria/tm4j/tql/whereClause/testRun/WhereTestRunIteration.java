/*
 * Filters test runs by iteration name. append adds the predicate, and addAdditionalJoins chooses
 * how ITERATION joins to TEST_RUN, so both must read the same condition. Plain IN uses an inner
 * join. NOT IN, and IN with a null entry, use a left join so that runs without an iteration reach
 * the null checks.
 */
package com.zaldaria.tm4j.tql.whereClause.testRun;

import com.zaldaria.tm4j.tql.helpers.TQLConstants;
import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.parser.condition.TQLValue;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.support.QueryBase;
import com.querydsl.core.types.Predicate;
import com.querydsl.core.types.dsl.BooleanExpression;
import com.querydsl.sql.RelationalPath;

public class WhereTestRunIteration extends WhereTestRun {

    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {
        TQLOperator operator = condition.getOperator();
        TQLValue<String> value = condition.getValue();

        if (operator.isIn()) {
            // The group check restricts matches to option values of the ITERATION group.
            BooleanExpression inExpression = TQLTables.ITERATION.name().in(value.getList())
                    .and(TQLTables.ITERATION.group().eq(TQLConstants.OptionValueGroup.ITERATION.toString()));

            // A null in the list also admits runs with no iteration: IN ('A', null) becomes (name
            // in list and group matches) or iterationId is null.
            if (value.listContainsNull()) {
                inExpression = inExpression.or(TQLTables.TEST_RUN.iterationId().isNull());
            }
            return query.where(inExpression);

        } else if (operator.isNotIn()) {
            // Keeps runs whose iteration name is outside the list, plus runs with no iteration,
            // whose left-joined name is null.
            return query.where(TQLTables.ITERATION.name().notIn(value.getList())
                    .and(TQLTables.ITERATION.group().eq(TQLConstants.OptionValueGroup.ITERATION.toString()))
                    .or(TQLTables.ITERATION.name().isNull()));
        }
        return query;
    }

    @Override
    public void addAdditionalJoins(TQLCondition condition) {
        TQLOperator operator = condition.getOperator();
        TQLValue<String> value = condition.getValue();
        // For IN without a null, the inner join itself drops runs that have no iteration. Other
        // operators add no join.
        boolean isLeftJoin = operator.isNotIn() || operator.isIn() && value.listContainsNull();
        boolean isInnerJoin = operator.isIn() && !value.listContainsNull();

        RelationalPath relationalPath = TQLTables.ITERATION;
        Predicate predicate = TQLTables.ITERATION.id().eq(TQLTables.TEST_RUN.iterationId());

        if (isInnerJoin) {
            addInnerJoin(relationalPath, predicate);
        } else if (isLeftJoin) {
            addLeftJoin(relationalPath, predicate);
        }
    }
}
