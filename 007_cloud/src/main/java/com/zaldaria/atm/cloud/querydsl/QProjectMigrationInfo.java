/*
 * Query type for project migration info that adds nothing to its same-named superclass except a
 * shared instance aliased PROJECT_MIGRATION_INFO and five forwarding constructors.
 */
package com.zaldaria.atm.cloud.querydsl;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;

public class QProjectMigrationInfo extends com.zaldaria.atm.cloud.querydsl.generated.QProjectMigrationInfo{


    /**
     * QProjectMigrationInfo is a stub model type for ProjectMigrationInfo type
     */
     public static final QProjectMigrationInfo projectMigrationInfo = new QProjectMigrationInfo("PROJECT_MIGRATION_INFO");

   public QProjectMigrationInfo(String variable) {
        super(variable);
    }

    public QProjectMigrationInfo(String variable, String schema, String table) {
        super(variable, schema, table);
    }

    public QProjectMigrationInfo(String variable, String schema) {
        super(variable, schema);
    }

    /**
     * Hands a path typed as the superclass back to it, so that path can be treated as this
     * subclass.
     */
    public QProjectMigrationInfo(Path<? extends com.zaldaria.atm.cloud.querydsl.generated.QProjectMigrationInfo> path) {
        super(path);
    }

    public QProjectMigrationInfo(PathMetadata metadata) {
        super(metadata);
    }

}
