/*
 * Querydsl relational path for access restriction rules, each row tying a group and a role id to
 * an access restriction id.
 */
package com.zaldaria.tm4j.tql.qclasses;

import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.RelationalPath;

public interface TQLAccessRestrictionRule<T> extends RelationalPath<T> {
  StringPath group();

  NumberPath<? extends Number> roleId();

  NumberPath<? extends Number> accessRestrictionId();

  NumberPath<? extends Number> id();

}
