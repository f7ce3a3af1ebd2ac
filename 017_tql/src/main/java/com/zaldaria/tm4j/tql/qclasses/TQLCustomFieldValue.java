/*
 * Querydsl relational path for custom field values, with id and ForeignKey pairs for the custom
 * field and for a test case, run, plan, result, script result, step and folder. The value itself
 * is held in typed columns for boolean, date, decimal, integer and string values.
 */
package com.zaldaria.tm4j.tql.qclasses;

import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.DatePath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringExpression;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ForeignKey;
import com.querydsl.sql.RelationalPath;

import java.util.Date;

public interface TQLCustomFieldValue<T> extends RelationalPath<T> {
  NumberPath<? extends Number> id();

  BooleanPath booleanValue();

  DatePath<Date> dateValue();

  /**
   * decimalValue is fixed to Double, unlike the wildcard id and intValue paths.
   */
  NumberPath<Double> decimalValue();

  NumberPath<? extends Number> intValue();

  StringPath stringValue();

  /**
   * Declared as a StringExpression rather than a path, so an implementation may supply a computed
   * expression instead of a plain column.
   */
  StringExpression castStringValue();

  NumberPath<? extends Number> testCaseId();

  ForeignKey testCase();

  NumberPath<? extends Number> customFieldId();

  ForeignKey customField();

  NumberPath<? extends Number> testRunId();

  ForeignKey testRun();

  NumberPath<? extends Number> testPlanId();

  ForeignKey testPlan();

  NumberPath<? extends Number> testResultId();

  ForeignKey testResult();

  NumberPath<? extends Number> testScriptResultId();

  ForeignKey testScriptResult();

  NumberPath<? extends Number> stepId();

  ForeignKey step();

  NumberPath<? extends Number> folderId();

  ForeignKey folder();
}
