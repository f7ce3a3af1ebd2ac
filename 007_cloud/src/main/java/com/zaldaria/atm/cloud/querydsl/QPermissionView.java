/*
 * Query type for the permission view; beyond its same-named superclass it adds only a shared
 * instance aliased PERMISSION_VIEW and pass-through constructors.
 */
package com.zaldaria.atm.cloud.querydsl;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;

public class QPermissionView extends com.zaldaria.atm.cloud.querydsl.generated.QPermissionView {


    /**
     * QPermissionView is a stub model type for PermissionView type
     */
     public static final QPermissionView permissionView = new QPermissionView("PERMISSION_VIEW");

   public QPermissionView(String variable) {
        super(variable);
    }

    public QPermissionView(String variable, String schema, String table) {
        super(variable, schema, table);
    }

    /**
     * Takes an alias and a schema name from the caller, leaving the table name to the superclass.
     */
    public QPermissionView(String variable, String schema) {
        super(variable, schema);
    }

    public QPermissionView(Path<? extends com.zaldaria.atm.cloud.querydsl.generated.QPermissionView> path) {
        super(path);
    }

    public QPermissionView(PathMetadata metadata) {
        super(metadata);
    }

}
