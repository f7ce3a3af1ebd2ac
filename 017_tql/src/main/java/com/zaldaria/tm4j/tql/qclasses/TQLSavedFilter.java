/*
 * Querydsl relational path for saved filters: id, project id, owner, name, a public flag, and the
 * stored query text with its format.
 */
package com.zaldaria.tm4j.tql.qclasses;

import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.RelationalPath;

public interface TQLSavedFilter<T> extends RelationalPath<T> {
  NumberPath<? extends Number> id();

  NumberPath<? extends Number> projectId();

  StringPath owner();

  StringPath name();

  BooleanPath isPublic();

  StringPath query();

  StringPath format();
}
