/*
 * Subclasses the generated QueryDSL path for the TR_TRID_AUDIT table without adding members; every
 * constructor only forwards to the matching superclass constructor.
 */
package com.zaldaria.atm.cloud.querydsl;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;

public class QTrTridAudit extends com.zaldaria.atm.cloud.querydsl.generated.QTrTridAudit {

    /**
     * Shared default instance whose variable is the table name.
     */
    public static final QTrTridAudit trTridAudit = new QTrTridAudit("TR_TRID_AUDIT");

    public QTrTridAudit(String variable) {
        super(variable);
    }

    public QTrTridAudit(String variable, String schema, String table) {
        super(variable, schema, table);
    }

    public QTrTridAudit(String variable, String schema) {
        super(variable, schema);
    }

    public QTrTridAudit(Path<? extends com.zaldaria.atm.cloud.querydsl.generated.QTrTridAudit> path) {
        super(path);
    }

    public QTrTridAudit(PathMetadata metadata) {
        super(metadata);
    }
}
