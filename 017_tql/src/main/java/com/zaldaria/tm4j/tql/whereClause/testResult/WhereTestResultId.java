/*
 * Filters test results by numeric id. GTE and LTE compare inclusively against the single value, IN
 * matches the listed ids, and any other operator returns the query untouched. For example, id >=
 * 10 and id <= 20 applied as two conditions keep ids 10 through 20.
 */
package com.zaldaria.tm4j.tql.whereClause.testResult;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.parser.condition.TQLValue;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.support.QueryBase;

public class WhereTestResultId extends WhereTestResult {
  
  @Override
  public QueryBase append(TQLCondition condition, QueryBase query) {
      TQLOperator operator = condition.getOperator();
      TQLValue<? extends Number> value = condition.getValue();

      if (operator.isGte()) {
          return query.where(TQLTables.TEST_RESULT.id().goe(value.getOne()));
      } else if (operator.isLte()) {
          return query.where(TQLTables.TEST_RESULT.id().loe(value.getOne()));
      } else if (operator.isIn()) {
          return query.where(TQLTables.TEST_RESULT.id().in(value.getList()));
      }

      return query;
  }

}
