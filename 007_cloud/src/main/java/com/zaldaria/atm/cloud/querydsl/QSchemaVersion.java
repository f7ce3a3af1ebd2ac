/*
 * Query type for the schema version table, with a shared instance and forwarding constructors; its
 * variable, schema_version, is lower case, unlike the upper-case aliases of the other shared
 * instances here.
 */
package com.zaldaria.atm.cloud.querydsl;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;

public class QSchemaVersion extends com.zaldaria.atm.cloud.querydsl.generated.QSchemaVersion {


    /**
     * QSchemaVersion is a stub model type for SchemaVersion type
     */
     public static final QSchemaVersion schemaVersion = new QSchemaVersion("schema_version");

   /**
    * The variable string sets the alias that queries using this instance refer to.
    */
   public QSchemaVersion(String variable) {
        super(variable);
    }

    public QSchemaVersion(String variable, String schema, String table) {
        super(variable, schema, table);
    }

    public QSchemaVersion(String variable, String schema) {
        super(variable, schema);
    }

    public QSchemaVersion(Path<? extends com.zaldaria.atm.cloud.querydsl.generated.QSchemaVersion> path) {
        super(path);
    }

    public QSchemaVersion(PathMetadata metadata) {
        super(metadata);
    }

}
