/*
 * Filters test results by the user key of whoever executed them, mapping IN and NOT IN onto the
 * listed keys. Other operators leave the query unchanged, and no join is needed because the column
 * sits on the test result row.
 */
package com.zaldaria.tm4j.tql.whereClause.testResult;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.parser.condition.TQLValue;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.support.QueryBase;

public class WhereTestResultExecutedBy extends WhereTestResult {

  @Override
  public QueryBase append(TQLCondition condition, QueryBase query) {
    TQLOperator operator = condition.getOperator();
    TQLValue value = condition.getValue();

    if (operator.isIn()) {
      query = query.where(TQLTables.TEST_RESULT.userKey().in(value.getList()));
    } else if (operator.isNotIn()) {
      query = query.where(TQLTables.TEST_RESULT.userKey().notIn(value.getList()));
    }

    return query;
  }

}
