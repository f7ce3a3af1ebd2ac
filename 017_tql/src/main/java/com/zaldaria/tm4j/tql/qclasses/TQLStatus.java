/*
 * Querydsl relational path for status rows: name, description, color, i18n key, group, icon class,
 * index, and default and archived flags, scoped by project id; all() returns every column.
 */
package com.zaldaria.tm4j.tql.qclasses;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.RelationalPath;

public interface TQLStatus<T> extends RelationalPath<T> {
  NumberPath<? extends Number> id();

  StringPath name();

  StringPath description();

  StringPath color();

  StringPath i18nKey();

  StringPath group();

  NumberPath<? extends Number> projectId();

  StringPath iconClass();

  NumberPath<? extends Number> index();

  BooleanPath isDefault();

  BooleanPath isArchived();

  /**
   * Every column of the table, as RelationalPathBase gives them.
   */
  Path<?>[] all();
}
