/*
 * Querydsl relational path for comment rows: body text, creator and updater with java.util.Date
 * timestamps, and links to a test case, test cycle and test plan, each as an id column plus a
 * ForeignKey.
 */
package com.zaldaria.tm4j.tql.qclasses;

import com.querydsl.core.types.dsl.DatePath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ForeignKey;
import com.querydsl.sql.RelationalPath;

import java.util.Date;

public interface TQLComment<T> extends RelationalPath<T> {

  NumberPath<? extends Number> id();

  StringPath body();

  StringPath createdBy();

  DatePath<Date> createdOn();

  StringPath updatedBy();

  DatePath<Date> updatedOn();

  NumberPath<? extends Number> testCaseId();

  ForeignKey testCase();

  NumberPath<? extends Number> testCycleId();

  ForeignKey testCycle();

  NumberPath<? extends Number> testPlanId();

  ForeignKey testPlan();
}
