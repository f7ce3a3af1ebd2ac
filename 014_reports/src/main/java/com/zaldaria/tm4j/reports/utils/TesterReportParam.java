/*
 * Maps each tester option to the test result column a report groups by: EXECUTED_BY uses userKey
 * and ASSIGNED_TO uses assignedTo.
 */
package com.zaldaria.tm4j.reports.utils;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.types.dsl.StringPath;

public enum TesterReportParam {
  EXECUTED_BY, ASSIGNED_TO;

  public StringPath getGroupByColumn() {
    // The exception branch is reached only by a constant that has no branch here.
    if (EXECUTED_BY.equals(this)) return TQLTables.TEST_RESULT.userKey();
    else if (ASSIGNED_TO.equals(this)) return TQLTables.TEST_RESULT.assignedTo();
    else throw new RuntimeException("Invalid TesterReportParam: " + this);
  }
}
