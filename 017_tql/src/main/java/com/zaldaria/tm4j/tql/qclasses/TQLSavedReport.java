package com.zaldaria.tm4j.tql.qclasses;

import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.RelationalPath;

/**
 * Saved reports; the user columns hold user keys.
 */
public interface TQLSavedReport<T> extends RelationalPath<T> {
    StringPath createdBy();

    StringPath updatedBy();
}
