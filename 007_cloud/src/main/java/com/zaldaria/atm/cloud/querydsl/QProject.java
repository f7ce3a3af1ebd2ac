/*
 * Query type for projects, adding only a shared instance aliased PROJECT and constructors that
 * forward to the same-named superclass.
 */
package com.zaldaria.atm.cloud.querydsl;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;

public class QProject extends com.zaldaria.atm.cloud.querydsl.generated.QProject {


    /**
     * QProject is a stub model type for Project type
     */
     public static final QProject project = new QProject("PROJECT");

   /**
    * The alias given here distinguishes this instance from the shared one in a query.
    */
   public QProject(String variable) {
        super(variable);
    }

    public QProject(String variable, String schema, String table) {
        super(variable, schema, table);
    }

    public QProject(String variable, String schema) {
        super(variable, schema);
    }

    public QProject(Path<? extends com.zaldaria.atm.cloud.querydsl.generated.QProject> path) {
        super(path);
    }

    public QProject(PathMetadata metadata) {
        super(metadata);
    }

}
