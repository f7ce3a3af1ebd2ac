/*
 * Filters test results by whether they were run automatically or manually, using only the nullable
 * automated flag on the result row. append turns the condition's strings into distinct Type values
 * and hands them to one of two builders. Each builder maps every type to a flag test and combines
 * the tests, counting a null flag as manual.
 */
package com.zaldaria.tm4j.tql.whereClause.testResult;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.parser.condition.TQLValue;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.support.QueryBase;
import com.querydsl.core.types.Predicate;
import com.querydsl.core.types.dsl.BooleanExpression;
import com.querydsl.core.types.dsl.Expressions;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class WhereTestResultExecutionType extends WhereTestResult {

  /**
   * Constants are matched by name, so condition values must spell Automated or Manual exactly;
   * Type.valueOf throws IllegalArgumentException for anything else.
   */
  enum Type {
    Automated, Manual
  }

  @Override
  public QueryBase append(TQLCondition condition, QueryBase query) {
    TQLOperator operator = condition.getOperator();
    TQLValue<String> values = condition.getValue();
    List<Type> types = values.getList()
        .stream()
        .map(Type::valueOf)
        .distinct()
        .collect(Collectors.toList());

    // An empty value list adds no condition at all, rather than an empty OR or AND.
    if (!types.isEmpty()) {
      if (operator.isIn()) {
        query = query.where(expressionForInOperator(types));
      } else if (operator.isNotIn()) {
        query = query.where(expressionForNotInOperator(types));
      }
    }
    return query;
  }

  private Predicate expressionForInOperator(List<Type> types) {
    List<BooleanExpression> booleanExpressionList = new ArrayList<>();
    for (Type type : types) {
      switch (type) {
        case Automated:
          booleanExpressionList.add(automatedIsTrueExpression());
          break;
        case Manual:
          booleanExpressionList.add(automatedIsFalseExpression());
          break;
        default:
          //nothing
      }
    }
    BooleanExpression[] booleanExpressions = booleanExpressionList.toArray(new BooleanExpression[0]);
    // Any listed type may match, so IN [Manual] yields automated false or null, and IN [Automated,
    // Manual] matches every row.
    return Expressions.anyOf(booleanExpressions);
  }

  private Predicate expressionForNotInOperator(List<Type> types) {
    List<BooleanExpression> booleanExpressionList = new ArrayList<>();
    for (Type type : types) {
      switch (type) {
        case Automated:
          booleanExpressionList.add(automatedIsFalseExpression());
          break;
        case Manual:
          booleanExpressionList.add(automatedIsTrueExpression());
          break;
        default:
          //nothing
      }
    }
    BooleanExpression[] booleanExpressions = booleanExpressionList.toArray(new BooleanExpression[0]);
    // Every listed type must be excluded, so NOT IN [Automated] keeps false or null flags. NOT IN
    // [Automated, Manual] needs (false or null) and true at once, so it matches nothing.
    return Expressions.allOf(booleanExpressions);
  }

  private BooleanExpression automatedIsTrueExpression() {
    return TQLTables.TEST_RESULT.automated().isTrue();
  }

  private BooleanExpression automatedIsFalseExpression() {
    return TQLTables.TEST_RESULT
        .automated().isFalse()
        .or(TQLTables.TEST_RESULT.automated().isNull());
  }

}
