/*
 * Filters test results by status name through an inner join to the status table, which
 * addAdditionalJoins registers for every operator. append then compares the status names for IN or
 * NOT IN.
 */
package com.zaldaria.tm4j.tql.whereClause.testResult;

import com.zaldaria.tm4j.tql.helpers.TQLConstants;
import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.support.QueryBase;

import java.util.List;

public class WhereTestResultStatus extends WhereTestResult {

  @Override
  public QueryBase append(TQLCondition condition, QueryBase query) {
    TQLOperator operator = condition.getOperator();
    List<String> statusNames = condition.getValue().getList();

    if (operator.isIn()) {
      query = query.where(TQLTables.TEST_RESULT_STATUS.name().in(statusNames));
    } else if (operator.isNotIn()) {
      query = query.where(TQLTables.TEST_RESULT_STATUS.name().notIn(statusNames));
    }

    // Be sure we only use result statuses & not some other object type like test script result statuses
    query = query.where(TQLTables.TEST_RESULT_STATUS.group().eq(TQLConstants.OptionValueGroup.TEST_RESULT_STATUS.toString()));

    return query;
  }

  @Override
  public void addAdditionalJoins(TQLCondition condition) {
    addInnerJoin(TQLTables.TEST_RESULT_STATUS, TQLTables.TEST_RESULT_STATUS.id().eq(TQLTables.TEST_RESULT.statusId()));
  }

}
