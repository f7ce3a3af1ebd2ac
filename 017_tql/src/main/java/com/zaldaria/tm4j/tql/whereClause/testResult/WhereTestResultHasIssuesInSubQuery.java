/*
 * Filters test results by whether any trace link with an issue points at them, using a correlated
 * EXISTS subquery. The condition holds one Boolean, and the operator IS or IS NOT together with
 * that Boolean decides between EXISTS and NOT EXISTS.
 */
package com.zaldaria.tm4j.tql.whereClause.testResult;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.parser.condition.TQLValue;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.support.QueryBase;
import com.querydsl.sql.SQLExpressions;
import com.querydsl.sql.SQLQuery;

public class WhereTestResultHasIssuesInSubQuery extends WhereTestResult {

  @Override
  public QueryBase append(TQLCondition condition, QueryBase query) {
    TQLOperator operator = condition.getOperator();
    TQLValue<Boolean> value = condition.getValue();
    SQLQuery<String> subQuery = hasIssuesSubQuery();

    if (operator.isIs()) {
      // IS true and IS NOT false both become EXISTS; IS false and IS NOT true both become NOT
      // EXISTS.
      query = value.getOne() ? query.where(subQuery.exists()) : query.where(subQuery.notExists());
    } else if (operator.isIsNot()) {
      query = value.getOne() ? query.where(subQuery.notExists()) : query.where(subQuery.exists());
    }

    return query;
  }

  private SQLQuery<String> hasIssuesSubQuery() {
    // Correlates on the outer test result id, so only links belonging to the row being filtered
    // are considered.
    return SQLExpressions.select(TQLTables.TRACE_LINK.issueId())
                         .from(TQLTables.TRACE_LINK)
                         .where(TQLTables.TRACE_LINK.issueId().isNotNull())
                         .where(TQLTables.TRACE_LINK.testResultId().eq(TQLTables.TEST_RESULT.id()));
  }

}
