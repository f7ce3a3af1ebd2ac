/*
 * Filters test results by environment name, read through a joined environment table.
 * addAdditionalJoins registers that join, inner for IN and left for NOT IN, so the environment
 * columns used in append have a table to refer to. Both methods branch on the same operator
 * checks.
 */
package com.zaldaria.tm4j.tql.whereClause.testResult;

import com.zaldaria.tm4j.tql.helpers.TQLConstants;
import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.parser.condition.TQLValue;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.support.QueryBase;
import com.querydsl.core.types.Predicate;
import com.querydsl.sql.RelationalPath;

public class WhereTestResultEnvironment extends WhereTestResult {

  @Override
  public QueryBase append(TQLCondition condition, QueryBase query) {
    TQLOperator operator = condition.getOperator();
    TQLValue value = condition.getValue();

    // The group check stops rows of the shared option table that belong to other groups from
    // matching a listed name.
    if (operator.isIn()) {
      return query.where(TQLTables.ENVIRONMENT.name().in(value.getList()))
              .where(TQLTables.ENVIRONMENT.group().eq(TQLConstants.OptionValueGroup.ENVIRONMENT.toString()));

    } else if (operator.isNotIn()) {
      // Grouped as (name not listed AND environment group) OR name null. With the left join, a
      // result with no environment has a null name and is still returned.
      return query.where(TQLTables.ENVIRONMENT.name().notIn(value.getList())
              .and(TQLTables.ENVIRONMENT.group().eq(TQLConstants.OptionValueGroup.ENVIRONMENT.toString()))
              .or(TQLTables.ENVIRONMENT.name().isNull()));
    }

    return query;
  }

  @Override
  public void addAdditionalJoins(TQLCondition condition) {
    TQLOperator operator = condition.getOperator();
    RelationalPath table = TQLTables.ENVIRONMENT;
    Predicate predicate = TQLTables.ENVIRONMENT.id().eq(TQLTables.TEST_RESULT.environmentId());

    if (operator.isIn()) {
      addInnerJoin(table, predicate);
    } else if (operator.isNotIn()) {
      addLeftJoin(table, predicate);
    }
  }

}
