/*
 * Filters test results by their assignee column: an IN condition becomes a SQL IN over the listed
 * values and NOT IN becomes NOT IN. Any other operator leaves the query unchanged. No join is
 * needed because the column sits on the test result row itself.
 */
package com.zaldaria.tm4j.tql.whereClause.testResult;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.parser.condition.TQLValue;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.support.QueryBase;

public class WhereTestResultAssignedTo extends WhereTestResult {

  @Override
  public QueryBase append(TQLCondition condition, QueryBase query) {
    TQLOperator operator = condition.getOperator();
    TQLValue value = condition.getValue();

    if (operator.isIn()) {
      query = query.where(TQLTables.TEST_RESULT.assignedTo().in(value.getList()));
    } else if (operator.isNotIn()) {
      query = query.where(TQLTables.TEST_RESULT.assignedTo().notIn(value.getList()));
    }

    return query;
  }

}
