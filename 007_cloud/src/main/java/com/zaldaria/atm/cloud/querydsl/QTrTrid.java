/*
 * Subclasses the generated QueryDSL path for the TR_TRID table without adding members; every
 * constructor only forwards to the matching superclass constructor.
 */
package com.zaldaria.atm.cloud.querydsl;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;

public class QTrTrid extends com.zaldaria.atm.cloud.querydsl.generated.QTrTrid {

    /**
     * Shared default instance, aliased by the table name.
     */
    public static final QTrTrid trTrid = new QTrTrid("TR_TRID");

    public QTrTrid(String variable) {
        super(variable);
    }

    public QTrTrid(String variable, String schema, String table) {
        super(variable, schema, table);
    }

    public QTrTrid(String variable, String schema) {
        super(variable, schema);
    }

    public QTrTrid(Path<? extends com.zaldaria.atm.cloud.querydsl.generated.QTrTrid> path) {
        super(path);
    }

    public QTrTrid(PathMetadata metadata) {
        super(metadata);
    }
}
