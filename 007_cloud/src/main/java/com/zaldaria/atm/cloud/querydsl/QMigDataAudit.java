/*
 * Query type for MigDataAudit that adds nothing to its same-named superclass: one shared instance
 * aliased MIG_DATA_AUDIT and five constructors that forward unchanged.
 */
package com.zaldaria.atm.cloud.querydsl;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;

public class QMigDataAudit extends com.zaldaria.atm.cloud.querydsl.generated.QMigDataAudit {


    /**
     * QMigDataAudit is a stub model type for MigDataAudit type
     */
     public static final QMigDataAudit migDataAudit = new QMigDataAudit("MIG_DATA_AUDIT");

   public QMigDataAudit(String variable) {
        super(variable);
    }

    public QMigDataAudit(String variable, String schema, String table) {
        super(variable, schema, table);
    }

    public QMigDataAudit(String variable, String schema) {
        super(variable, schema);
    }

    /**
     * Passes a path typed as the superclass on to it, so that path can be used as this subclass.
     */
    public QMigDataAudit(Path<? extends com.zaldaria.atm.cloud.querydsl.generated.QMigDataAudit> path) {
        super(path);
    }

    public QMigDataAudit(PathMetadata metadata) {
        super(metadata);
    }

}
