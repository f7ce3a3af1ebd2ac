/*
 * Query paths for change history items; each row holds one field's original and new values under
 * the history entry that changeHistoryId points to.
 */
package com.zaldaria.tm4j.tql.qclasses;

import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ForeignKey;
import com.querydsl.sql.RelationalPath;

/**
 * One changed field of a change history entry.
 */
public interface TQLChangeHistoryItem<T> extends RelationalPath<T> {
    NumberPath<? extends Number> id();

    NumberPath<? extends Number> changeHistoryId();

    /**
     * The foreign key to that entry, for joins built from the key instead of an explicit on
     * clause.
     */
    ForeignKey changeHistory();

    StringPath customFieldType();

    StringPath fieldName();

    StringPath newValue();

    StringPath originalValue();
}
