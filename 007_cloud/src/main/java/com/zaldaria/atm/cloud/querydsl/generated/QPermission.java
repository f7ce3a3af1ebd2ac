/*
 * Describes the PERMISSION table to Querydsl SQL queries. Each column is a typed path, and
 * addMetadata attaches that column's SQL name, position, JDBC type, size and nullability. Every
 * constructor calls addMetadata after the superclass constructor. Java has run the field
 * initializers by then, so the paths exist before their metadata is registered. The static
 * permission instance is the default alias. The keys make id the primary key and tie clientId and
 * projectId to the ID columns behind QClient and QProject.
 */
package com.zaldaria.atm.cloud.querydsl.generated;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ColumnMetadata;
import com.querydsl.sql.RelationalPathBase;

import java.sql.Types;

/**
 * QPermission is a Querydsl query type for QPermission; the columns are those that
 * PERMISSION_VIEW shows, less the Jira project id.
 */
public class QPermission extends RelationalPathBase<QPermission> {

    private static final long serialVersionUID = 1047239846L;

    public static final QPermission permission = new QPermission("PERMISSION");

    /**
     * Read as BigInteger, while the other BIGINT columns use Long; its metadata gives size 20
     * rather than 19.
     */
    public final NumberPath<java.math.BigInteger> clientId = createNumber("clientId", java.math.BigInteger.class);

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final StringPath key = createString("key");

    public final StringPath parameter = createString("parameter");

    public final NumberPath<Long> projectId = createNumber("projectId", Long.class);

    public final StringPath type = createString("type");

    /**
     * The primary key is the ID column alone.
     */
    public final com.querydsl.sql.PrimaryKey<QPermission> primary = createPrimaryKey(id);

    public final com.querydsl.sql.ForeignKey<QClient> permissionClientClientIdFK = createForeignKey(clientId, "ID");

    public final com.querydsl.sql.ForeignKey<QProject> permissionProjectProjectIdFK = createForeignKey(projectId, "ID");

    public QPermission(String variable) {
        // The table name defaults to PERMISSION; only the three-argument constructor lets the
        // caller choose the table.
        super(QPermission.class, PathMetadataFactory.forVariable(variable), "null", "PERMISSION");
        addMetadata();
    }

    public QPermission(String variable, String schema, String table) {
        super(QPermission.class, PathMetadataFactory.forVariable(variable), schema, table);
        addMetadata();
    }

    public QPermission(String variable, String schema) {
        super(QPermission.class, PathMetadataFactory.forVariable(variable), schema, "PERMISSION");
        addMetadata();
    }

    public QPermission(Path<? extends QPermission> path) {
        super(path.getType(), path.getMetadata(), "null", "PERMISSION");
        addMetadata();
    }

    public QPermission(PathMetadata metadata) {
        super(QPermission.class, metadata, "null", "PERMISSION");
        addMetadata();
    }

    /**
     * The indexes give the column order ID, PROJECT_ID, TYPE, KEY, PARAMETER, CLIENT_ID. ID,
     * PROJECT_ID and CLIENT_ID are marked not null, while TYPE, KEY and PARAMETER may hold null.
     */
    public void addMetadata() {
        addMetadata(clientId, ColumnMetadata.named("CLIENT_ID").withIndex(6).ofType(Types.BIGINT).withSize(20).notNull());
        addMetadata(id, ColumnMetadata.named("ID").withIndex(1).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(key, ColumnMetadata.named("KEY").withIndex(4).ofType(Types.VARCHAR).withSize(24));
        addMetadata(parameter, ColumnMetadata.named("PARAMETER").withIndex(5).ofType(Types.VARCHAR).withSize(255));
        addMetadata(projectId, ColumnMetadata.named("PROJECT_ID").withIndex(2).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(type, ColumnMetadata.named("TYPE").withIndex(3).ofType(Types.VARCHAR).withSize(5));
    }

}
