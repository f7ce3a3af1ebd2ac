/*
 * Query paths over the BDD script table, its id and script text, for TQL queries to select and
 * filter on.
 */
package com.zaldaria.tm4j.tql.qclasses;

import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.RelationalPath;

/**
 * BDD scripts of test cases.
 */
public interface TQLBDDScript<T> extends RelationalPath<T> {
    NumberPath<? extends Number> id();

    StringPath text();
}
