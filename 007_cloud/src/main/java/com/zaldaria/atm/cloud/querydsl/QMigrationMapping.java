/*
 * Query type for migration mappings, adding to its same-named superclass just a shared instance
 * aliased MIGRATION_MAPPING and five constructors that pass their arguments straight through.
 */
package com.zaldaria.atm.cloud.querydsl;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;

public class QMigrationMapping extends com.zaldaria.atm.cloud.querydsl.generated.QMigrationMapping {


    /**
     * QMigrationMapping is a stub model type for MigrationMapping type
     */
     public static final QMigrationMapping migrationMapping = new QMigrationMapping("MIGRATION_MAPPING");

   public QMigrationMapping(String variable) {
        super(variable);
    }

    /**
     * Forwards an alias together with explicit schema and table names chosen by the caller.
     */
    public QMigrationMapping(String variable, String schema, String table) {
        super(variable, schema, table);
    }

    public QMigrationMapping(String variable, String schema) {
        super(variable, schema);
    }

    public QMigrationMapping(Path<? extends com.zaldaria.atm.cloud.querydsl.generated.QMigrationMapping> path) {
        super(path);
    }

    public QMigrationMapping(PathMetadata metadata) {
        super(metadata);
    }

}
