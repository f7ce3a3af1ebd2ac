/*
 * Querydsl relational path for custom field definitions: id, category, name, type, description,
 * archived and required flags, project id and an index column, plus the category enum.
 */
package com.zaldaria.tm4j.tql.qclasses;

import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.RelationalPath;

public interface TQLCustomField<T> extends RelationalPath<T> {
  NumberPath<? extends Number> id();

  StringPath category();

  StringPath name();

  StringPath type();

  StringPath description();

  BooleanPath archived();

  BooleanPath required();

  NumberPath<? extends Number> projectId();

  NumberPath<? extends Number> index();

  enum CustomFieldCategory {
    TEST_PLAN("TEST_PLAN"),
    /**
     * TEST_CYCLE stores the string TEST_RUN, so getValue differs from name() here; the other five
     * constants match their names.
     */
    TEST_CYCLE("TEST_RUN"),
    TEST_STEP("TEST_STEP"),
    TEST_EXECUTION("TEST_EXECUTION"),
    TEST_CASE("TEST_CASE"),
    FOLDER("FOLDER");

    private final String value;

    CustomFieldCategory(String value) {
      this.value = value;
    }

    public String getValue() {
      return this.value;
    }
  }
}
