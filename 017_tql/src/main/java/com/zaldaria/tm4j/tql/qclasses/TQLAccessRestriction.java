/*
 * Querydsl relational path for access restriction rows, exposing an enabled flag, a numeric id and
 * a name column.
 */
package com.zaldaria.tm4j.tql.qclasses;

import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.RelationalPath;

public interface TQLAccessRestriction<T> extends RelationalPath<T> {
  BooleanPath enabled();

  NumberPath<? extends Number> id();

  StringPath name();
}
