/*
 * Filters test results by linked issues, using a correlated EXISTS subquery built from the
 * condition's value list. IN requires at least one trace link to a listed issue, and NOT IN
 * requires none.
 */
package com.zaldaria.tm4j.tql.whereClause.testResult;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.support.QueryBase;
import com.querydsl.sql.SQLExpressions;
import com.querydsl.sql.SQLQuery;

import java.util.List;

public class WhereTestResultIssueKeysInSubQuery extends WhereTestResult {

  @Override
  public QueryBase append(TQLCondition condition, QueryBase query) {
    TQLOperator operator = condition.getOperator();
    List<String> issueIds = condition.getValue().getList();
    SQLQuery<String> subQuery = issuesInSubQuery(issueIds);

    if (operator.isIn()) {
      query = query.where(subQuery.exists());
    } else if (operator.isNotIn()) {
      query = query.where(subQuery.notExists());
    }

    return query;
  }

  /**
   * A link counts when it points at the test result directly, or at any of that result's script
   * results found by the inner subquery correlated on the outer test result id.
   */
  private SQLQuery<String> issuesInSubQuery(List<String> issueIds) {
    // The raw cast types the inner select as SQLQuery<Integer> so it can be used as the operand of
    // in().
    SQLQuery<Integer> scriptSubQuery = (SQLQuery) SQLExpressions.select(TQLTables.TEST_SCRIPT_RESULT.id())
        .from(TQLTables.TEST_SCRIPT_RESULT)
        .where(TQLTables.TEST_SCRIPT_RESULT.testResultId().eq(TQLTables.TEST_RESULT.id()));

    return SQLExpressions.select(TQLTables.TRACE_LINK.issueId())
        .from(TQLTables.TRACE_LINK)
        .where(TQLTables.TRACE_LINK.issueId().in(issueIds))
        .where(TQLTables.TRACE_LINK.testResultId().eq(TQLTables.TEST_RESULT.id())
            .or(TQLTables.TRACE_LINK.testScriptResultId().in(scriptSubQuery)));
  }

}
