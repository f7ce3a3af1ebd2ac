package com.zaldaria.tm4j.tql.qclasses;

import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ForeignKey;
import com.querydsl.sql.RelationalPath;

/**
 * Option rows of a custom field, ordered by index.
 */
public interface TQLCustomFieldOption<T> extends RelationalPath<T> {
  NumberPath<? extends Number> id();

  StringPath name();

  BooleanPath archived();

  NumberPath<? extends Number> customFieldId();

  ForeignKey customField();

  NumberPath<? extends Number> index();
}
