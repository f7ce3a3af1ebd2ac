/*
 * Querydsl relational path for project settings: disabled issue types, issue link options, two
 * further feature flags, and both an id and a separate projectId column.
 */
package com.zaldaria.tm4j.tql.qclasses;

import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.RelationalPath;

public interface TQLProject<T> extends RelationalPath<T> {
  StringPath disabledIssueTypes();

  NumberPath<? extends Number> id();

  BooleanPath issueLinksEnabled();

  StringPath issueLinkTypeId();

  BooleanPath briledexTestsEnabled();

  BooleanPath permissionSystemEnabled();

  NumberPath<? extends Number> projectId();

}
