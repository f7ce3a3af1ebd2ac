/*
 * Restricts test results to the project ids taken from the condition's project list rather than
 * its value. EQ is treated like IN, NOT IN excludes those projects, and any other operator leaves
 * the query unchanged.
 */
package com.zaldaria.tm4j.tql.whereClause.testResult;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClause;
import com.querydsl.core.support.QueryBase;

public class WhereTestResultProjectId implements TQLWhereClause {

  @Override
  public QueryBase append(TQLCondition condition, QueryBase query) {
    TQLOperator operator = condition.getOperator();

    if (operator.isIn() || operator.isEq()) {
      return query.where(TQLTables.TEST_RESULT.projectId().in(condition.getProjectIds()));
    } else if (operator.isNotIn()) {
      return query.where(TQLTables.TEST_RESULT.projectId().notIn(condition.getProjectIds()));
    } else {
      return query;
    }
  }

}
