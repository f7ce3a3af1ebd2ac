/*
 * Declares the trace-link-type table columns as a QueryDSL RelationalPath, with a nested enum of
 * known system keys.
 */
package com.zaldaria.tm4j.tql.qclasses;

import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.RelationalPath;

public interface TQLTraceLinkType<T> extends RelationalPath<T> {
    NumberPath<? extends Number> id();

    StringPath name();

    StringPath systemKey();

    enum SystemKey {
        COVERAGE, RELATED, BLOCKS
    }
}
