/*
 * Querydsl relational path for attachment rows: file name, size, MIME type, creation time, a
 * temporary flag and a user key, plus a project id and id columns for a test result, run, case,
 * plan, script result and step. Each of these targets except the step also has a ForeignKey
 * accessor for joins.
 */
package com.zaldaria.tm4j.tql.qclasses;

import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.DatePath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ForeignKey;
import com.querydsl.sql.RelationalPath;

import java.time.LocalDateTime;

public interface TQLAttachment<T> extends RelationalPath<T> {
  NumberPath<? extends Number> id();

  NumberPath<? extends Number> projectId();

  StringPath name();

  NumberPath<? extends Number> testResultId();

  NumberPath<? extends Number> testRunId();

  NumberPath<? extends Number> stepId();

  NumberPath<? extends Number> testCaseId();

  NumberPath<? extends Number> testPlanId();

  ForeignKey testRun();

  ForeignKey testCase();

  ForeignKey testPlan();

  ForeignKey testResult();

  NumberPath<? extends Number> testScriptResultId();

  ForeignKey testScriptResult();

  StringPath fileName();

  NumberPath<? extends Number> fileSize();

  StringPath mimeType();

  DatePath<LocalDateTime> createdOn();

  BooleanPath temporary();

  StringPath userKey();
}
