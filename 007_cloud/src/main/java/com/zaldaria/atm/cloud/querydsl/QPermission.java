/*
 * Query type for permissions that adds only a shared instance aliased PERMISSION and constructors
 * forwarding to the same-named superclass.
 */
package com.zaldaria.atm.cloud.querydsl;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;

public class QPermission extends com.zaldaria.atm.cloud.querydsl.generated.QPermission {


    /**
     * QPermission is a stub model type for Permission type
     */
     public static final QPermission permission = new QPermission("PERMISSION");

   /**
    * The variable is the alias this path carries in rendered SQL.
    */
   public QPermission(String variable) {
        super(variable);
    }

    public QPermission(String variable, String schema, String table) {
        super(variable, schema, table);
    }

    public QPermission(String variable, String schema) {
        super(variable, schema);
    }

    public QPermission(Path<? extends com.zaldaria.atm.cloud.querydsl.generated.QPermission> path) {
        super(path);
    }

    public QPermission(PathMetadata metadata) {
        super(metadata);
    }

}
