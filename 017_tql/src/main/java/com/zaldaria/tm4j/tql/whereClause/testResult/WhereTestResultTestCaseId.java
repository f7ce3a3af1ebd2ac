/*
 * Filters test results by test case id. EQ is treated the same as IN and matches against the whole
 * value list, NOT IN excludes the listed ids, and other operators return the query unchanged.
 */
package com.zaldaria.tm4j.tql.whereClause.testResult;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.parser.condition.TQLValue;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.support.QueryBase;

public class WhereTestResultTestCaseId extends WhereTestResult {

  @Override
  public QueryBase append(TQLCondition condition, QueryBase query) {
    TQLOperator operator = condition.getOperator();
    TQLValue value = condition.getValue();

    if (operator.isIn() || operator.isEq()) {
      return query.where(TQLTables.TEST_RESULT.testCaseId().in(value.getList()));
    } else if (operator.isNotIn()) {
      return query.where(TQLTables.TEST_RESULT.testCaseId().notIn(value.getList()));
    }

    return query;
  }

}
