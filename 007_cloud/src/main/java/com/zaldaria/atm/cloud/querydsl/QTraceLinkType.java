/*
 * Implements the TQL trace link type interface over the generated QueryDSL path by returning the
 * superclass's id, name and systemKey column paths from accessor methods. The constructors only
 * forward to the generated class.
 */
package com.zaldaria.atm.cloud.querydsl;

import com.zaldaria.tm4j.tql.qclasses.TQLTraceLinkType;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * Decorated view to allow some additional TQL features
 */

public class QTraceLinkType extends com.zaldaria.atm.cloud.querydsl.generated.QTraceLinkType implements TQLTraceLinkType<com.zaldaria.atm.cloud.querydsl.generated.QTraceLinkType> {

    /**
     * Shared instance whose variable is the table name, for queries that need only one alias.
     */
    public static final QTraceLinkType traceLinkType = new QTraceLinkType("TRACE_LINK_TYPE");

    public QTraceLinkType(String variable) {
        super(variable);
    }

    public QTraceLinkType(String variable, String schema, String table) {
        super(variable, schema, table);
    }

    public QTraceLinkType(String variable, String schema) {
        super(variable, schema);
    }

    public QTraceLinkType(Path<? extends com.zaldaria.atm.cloud.querydsl.generated.QTraceLinkType> path) {
        super(path);
    }

    public QTraceLinkType(PathMetadata metadata) {
        super(metadata);
    }

    @Override
    public NumberPath<? extends Number> id() {
        return this.id;
    }

    public StringPath name() {
        return this.name;
    }

    /**
     * Returned as a plain string path, so callers filter on it with string predicates rather than
     * through a join.
     */
    public StringPath systemKey() {
        return this.systemKey;
    }
}
