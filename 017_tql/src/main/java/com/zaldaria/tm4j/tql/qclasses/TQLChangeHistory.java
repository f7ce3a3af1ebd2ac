package com.zaldaria.tm4j.tql.qclasses;

import com.querydsl.core.types.dsl.DatePath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.RelationalPath;

import java.util.Date;

/**
 * One change made by a user to an entity, identified by source and sourceId.
 */
public interface TQLChangeHistory<T> extends RelationalPath<T> {
    NumberPath<? extends Number> id();

    StringPath userKey();

    /**
     * source gives the kind of entity and sourceId its id; together they find the changed entity.
     */
    StringPath source();

    NumberPath<? extends Number> sourceId();

    StringPath type();

    DatePath<Date> historyDate();
}
