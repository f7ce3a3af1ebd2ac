/*
 * Filters test results by the version id on the result row itself. Null entries are dropped and
 * the rest are turned into strings before comparison, because a null in the list stands for "no
 * version" rather than an id.
 */
package com.zaldaria.tm4j.tql.whereClause.testResult;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.support.QueryBase;
import com.querydsl.core.types.dsl.BooleanExpression;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class WhereTestResultVersion extends WhereTestResult {

  @Override
  public QueryBase append(TQLCondition condition, QueryBase query) {
    TQLOperator operator = condition.getOperator();
    List<Object> rawValues = condition.getValue().getList();
    List<String> versionIds = rawValues.stream()
      .filter(Objects::nonNull)
      .map(Object::toString)
      .collect(Collectors.toList());

    if (operator.isIn()) {
      BooleanExpression inExpression = TQLTables.TEST_RESULT.jiraVersionId().in(versionIds);
      // For example, IN [10, null] becomes version in ("10") or version is null.
      if(condition.getValue().listContainsNull()) {
        inExpression = inExpression.or(TQLTables.TEST_RESULT.jiraVersionId().isNull());
      }
      query = query.where(inExpression);
    } else if (operator.isNotIn()) {
      // NOT IN always keeps results with no version, since a null column would not satisfy a NOT
      // IN test on its own.
      query = query.where(TQLTables.TEST_RESULT.jiraVersionId().notIn(versionIds).or(TQLTables.TEST_RESULT.jiraVersionId().isNull()));
    }

    return query;
  }

}
