/*
 * Querydsl relational path for folder rows: id, project, name, index, type, audit columns with
 * java.util.Date timestamps, a locked flag and a parent link, plus all() for selecting every
 * column.
 */
package com.zaldaria.tm4j.tql.qclasses;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.DatePath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ForeignKey;
import com.querydsl.sql.RelationalPath;

import java.util.Date;

public interface TQLFolder<T> extends RelationalPath<T> {
  NumberPath<? extends Number> id();

  NumberPath<? extends Number> projectId();

  StringPath name();

  NumberPath<? extends Number> index();

  StringPath type();

  StringPath createdBy();

  DatePath<Date> createdOn();

  StringPath updatedBy();

  DatePath<Date> updatedOn();

  /**
   * The parent link appears both as a raw id column and as a ForeignKey.
   */
  NumberPath<? extends Number> parentId();

  ForeignKey parent();

  BooleanPath locked();

  /**
   * Every column of the table, as RelationalPathBase gives them.
   */
  Path<?>[] all();
}
