/*
 * Querydsl relational path for dataset rows, with numeric id, project id, index and name columns.
 */
package com.zaldaria.tm4j.tql.qclasses;

import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.RelationalPath;

public interface TQLDataset<T> extends RelationalPath<T> {
  NumberPath<? extends Number> id();

  NumberPath<? extends Number> projectId();

  NumberPath<? extends Number> index();

  StringPath name();
}
