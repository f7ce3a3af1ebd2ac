/*
 * Query type for MigDataChangeHistory, extending the superclass of the same simple name with only
 * a shared instance aliased MIG_DATA_CHANGE_HISTORY and forwarding constructors.
 */
package com.zaldaria.atm.cloud.querydsl;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;

public class QMigDataChangeHistory extends com.zaldaria.atm.cloud.querydsl.generated.QMigDataChangeHistory {


    /**
     * QMigDataChangeHistory is a stub model type for MigDataChangeHistory type
     */
     public static final QMigDataChangeHistory migDataChangeHistory = new QMigDataChangeHistory("MIG_DATA_CHANGE_HISTORY");

   public QMigDataChangeHistory(String variable) {
        super(variable);
    }

    public QMigDataChangeHistory(String variable, String schema, String table) {
        super(variable, schema, table);
    }

    public QMigDataChangeHistory(String variable, String schema) {
        super(variable, schema);
    }

    public QMigDataChangeHistory(Path<? extends com.zaldaria.atm.cloud.querydsl.generated.QMigDataChangeHistory> path) {
        super(path);
    }

    /**
     * Accepts metadata QueryDSL builds itself, such as for a variable or property path, and
     * forwards it to the superclass.
     */
    public QMigDataChangeHistory(PathMetadata metadata) {
        super(metadata);
    }

}
