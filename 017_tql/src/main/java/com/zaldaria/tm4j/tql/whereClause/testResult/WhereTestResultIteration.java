/*
 * Filters test results by iteration name, read from an iteration table that addAdditionalJoins
 * joins. The join type depends on the same operator and null-entry checks that append uses, so the
 * two methods must stay in agreement. A null in the value list stands for "no iteration" and is
 * honored only for IN.
 */
package com.zaldaria.tm4j.tql.whereClause.testResult;

import com.zaldaria.tm4j.tql.helpers.TQLConstants;
import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.parser.condition.TQLValue;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.support.QueryBase;
import com.querydsl.core.types.Predicate;
import com.querydsl.core.types.dsl.BooleanExpression;
import com.querydsl.sql.RelationalPath;

public class WhereTestResultIteration extends WhereTestResult {

  @Override
  public QueryBase append(TQLCondition condition, QueryBase query) {
    TQLOperator operator = condition.getOperator();
    TQLValue<String> value = condition.getValue();

    if (operator.isIn()) {
      // The group check stops rows of the shared option table from other groups matching a listed
      // name.
      BooleanExpression inExpression = TQLTables.TEST_RESULT_ITERATION.name().in(value.getList())
          .and(TQLTables.TEST_RESULT_ITERATION.group().eq(TQLConstants.OptionValueGroup.ITERATION.toString()));
      if (value.listContainsNull()) {
        // With the left join, results lacking an iteration have a null iteration id, so this OR
        // lets IN [X, null] return both the X results and those with no iteration.
        inExpression = inExpression.or(TQLTables.TEST_RESULT.iterationId().isNull());
      }
      return query.where(inExpression);
    } else if (operator.isNotIn()) {
      // Grouped as (name not listed AND iteration group) OR name null, so NOT IN always keeps
      // results with no iteration.
      return query.where(TQLTables.TEST_RESULT_ITERATION.name().notIn(value.getList())
          .and(TQLTables.TEST_RESULT_ITERATION.group().eq(TQLConstants.OptionValueGroup.ITERATION.toString()))
          .or(TQLTables.TEST_RESULT_ITERATION.name().isNull()));
    }
    return query;
  }

  @Override
  public void addAdditionalJoins(TQLCondition condition) {
    TQLOperator operator = condition.getOperator();
    TQLValue<String> value = condition.getValue();

    // IN with a null entry takes the left join, since an inner join would drop results with no
    // iteration.
    boolean isLeftJoin = operator.isNotIn() || operator.isIn() && value.listContainsNull();
    boolean isInnerJoin = operator.isIn() && !value.listContainsNull();

    RelationalPath table = TQLTables.TEST_RESULT_ITERATION;
    Predicate predicate = TQLTables.TEST_RESULT_ITERATION.id().eq(TQLTables.TEST_RESULT.iterationId());

    if (isInnerJoin) {
      addInnerJoin(table, predicate);
    } else if (isLeftJoin) {
      addLeftJoin(table, predicate);
    }
  }

}
