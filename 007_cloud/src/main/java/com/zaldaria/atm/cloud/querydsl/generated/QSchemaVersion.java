/*
 * Lets Querydsl SQL name the schema_version table as a relational path with no column paths. Each
 * constructor only forwards a variable, a path or path metadata to the superclass, together with a
 * schema and the table name.
 */
package com.zaldaria.atm.cloud.querydsl.generated;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.sql.RelationalPathBase;

/**
 * QSchemaVersion is a Querydsl query type for the schema_version table; no column of it is read
 * through this type.
 */
public class QSchemaVersion extends RelationalPathBase<QSchemaVersion> {

    private static final long serialVersionUID = 1212536731L;

    /**
     * The default instance uses the table's own name as its alias.
     */
    public static final QSchemaVersion schemaVersion = new QSchemaVersion("schema_version");

    public QSchemaVersion(String variable) {
        super(QSchemaVersion.class, PathMetadataFactory.forVariable(variable), "null", "schema_version");
    }

    public QSchemaVersion(String variable, String schema, String table) {
        super(QSchemaVersion.class, PathMetadataFactory.forVariable(variable), schema, table);
    }

    public QSchemaVersion(String variable, String schema) {
        super(QSchemaVersion.class, PathMetadataFactory.forVariable(variable), schema, "schema_version");
    }

    /**
     * Takes the type and metadata from an existing path, so that path can be used as this table
     * type.
     */
    public QSchemaVersion(Path<? extends QSchemaVersion> path) {
        super(path.getType(), path.getMetadata(), "null", "schema_version");
    }

    public QSchemaVersion(PathMetadata metadata) {
        super(QSchemaVersion.class, metadata, "null", "schema_version");
    }

}
