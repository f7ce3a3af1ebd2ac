/*
 * Querydsl relational path for analytics rows, with a numeric id, an enabled flag and an app name
 * column.
 */
package com.zaldaria.tm4j.tql.qclasses;

import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.RelationalPath;

public interface TQLAnalytics<T> extends RelationalPath<T> {
  NumberPath<? extends Number> id();

  BooleanPath enabled();

  StringPath appName();
}
