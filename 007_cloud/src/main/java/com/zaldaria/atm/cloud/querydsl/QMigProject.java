/*
 * Query type for MigProject that only adds a shared instance aliased MIG_PROJECT and constructors
 * forwarding to the same-named superclass.
 */
package com.zaldaria.atm.cloud.querydsl;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;

public class QMigProject extends com.zaldaria.atm.cloud.querydsl.generated.QMigProject {


    /**
     * QMigProject is a stub model type for MigProject type
     */
     public static final QMigProject migProject = new QMigProject("MIG_PROJECT");

   /**
    * The variable given here is the alias; a second instance with another name lets one query use
    * the table twice.
    */
   public QMigProject(String variable) {
        super(variable);
    }

    public QMigProject(String variable, String schema, String table) {
        super(variable, schema, table);
    }

    public QMigProject(String variable, String schema) {
        super(variable, schema);
    }

    public QMigProject(Path<? extends com.zaldaria.atm.cloud.querydsl.generated.QMigProject> path) {
        super(path);
    }

    public QMigProject(PathMetadata metadata) {
        super(metadata);
    }

}
