package com.zaldaria.tm4j.tql.whereClause.testResult;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.parser.condition.TQLValue;
import com.querydsl.core.support.QueryBase;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TRACE_LINK;

/**
 * Reads the TRACE_LINK the query is rooted at: IS true keeps links with an issue, IS false those
 * without.
 */
public class WhereTestResultHasIssues extends WhereTestResult {

  @Override
  public QueryBase append(TQLCondition condition, QueryBase query) {
    TQLOperator operator = condition.getOperator();
    TQLValue<Boolean> value = condition.getValue();

    // IS NOT mirrors IS, so IS NOT true keeps links without an issue. A null value throws on
    // unboxing, and any other operator leaves the query unchanged.
    if (operator.isIs()) {
      query = value.getOne() ? query.where(TRACE_LINK.issueId().isNotNull()) : query.where(TRACE_LINK.issueId().isNull());
    } else if (operator.isIsNot()) {
      query = value.getOne() ? query.where(TRACE_LINK.issueId().isNull()) : query.where(TRACE_LINK.issueId().isNotNull());
    }

    return query;
  }
}
