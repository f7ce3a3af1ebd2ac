package com.zaldaria.tm4j.tql.qclasses;

import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.RelationalPath;

/**
 * A permission key granted in a project to the holder named by type and parameter.
 */
public interface TQLPermission<T> extends RelationalPath<T> {
    NumberPath<? extends Number> id();

    NumberPath<? extends Number> projectId();

    StringPath key();

    /**
     * Read together with type: type says what kind of holder, and parameter which one.
     */
    StringPath parameter();

    StringPath type();
}
