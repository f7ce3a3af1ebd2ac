/*
 * Query paths for labels; test cases reach them through TEST_CASE_LABEL, as
 * TQLJoinBuilderForTestResultWithLabel joins them.
 */
package com.zaldaria.tm4j.tql.qclasses;

import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.RelationalPath;

/**
 * Labels belong to a project.
 */
public interface TQLLabel<T> extends RelationalPath<T> {
    NumberPath<? extends Number> id();

    StringPath name();

    NumberPath<? extends Number> projectId();
}
