/*
 * Describes PROJECT_MIGRATION_INFO to Querydsl SQL as typed paths over four columns, each declared
 * NOT NULL in addMetadata. ID is the primary key, and one outgoing key ties PROJECT_ID to a
 * project. QProject holds the matching inverse key, so a join can run from either side.
 */
package com.zaldaria.atm.cloud.querydsl.generated;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ColumnMetadata;
import com.querydsl.sql.ForeignKey;
import com.querydsl.sql.PrimaryKey;
import com.querydsl.sql.RelationalPathBase;

import java.sql.Types;

/**
 * QProjectMigrationInfo is a Querydsl query type for QProjectMigrationInfo
 */
public class QProjectMigrationInfo extends RelationalPathBase<QProjectMigrationInfo> {

    private static final long serialVersionUID = -20131561;

    /**
     * Shared default instance, with PROJECT_MIGRATION_INFO as its path variable.
     */
    public static final QProjectMigrationInfo projectMigrationInfo = new QProjectMigrationInfo("PROJECT_MIGRATION_INFO");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    /**
     * MIGRATION_STATE is a VARCHAR limited to 10 characters. SERVER_KEY below allows 255.
     */
    public final StringPath migrationState = createString("migrationState");

    public final NumberPath<Long> projectId = createNumber("projectId", Long.class);

    public final StringPath serverKey = createString("serverKey");

    public final PrimaryKey<QProjectMigrationInfo> primary = createPrimaryKey(id);

    /**
     * Outgoing key from PROJECT_ID to the ID column of the table QProject describes. It pairs with
     * QProject._pROJECTMIGRATIONINFOIbfk1.
     */
    public final ForeignKey<QProject> pROJECTMIGRATIONINFOIbfk1 = createForeignKey(projectId, "ID");

    /**
     * Each constructor calls addMetadata after the path fields are set, so all four columns get
     * their details.
     */
    public QProjectMigrationInfo(String variable) {
        super(QProjectMigrationInfo.class, PathMetadataFactory.forVariable(variable), "null", "PROJECT_MIGRATION_INFO");
        addMetadata();
    }

    public QProjectMigrationInfo(String variable, String schema, String table) {
        super(QProjectMigrationInfo.class, PathMetadataFactory.forVariable(variable), schema, table);
        addMetadata();
    }

    public QProjectMigrationInfo(String variable, String schema) {
        super(QProjectMigrationInfo.class, PathMetadataFactory.forVariable(variable), schema, "PROJECT_MIGRATION_INFO");
        addMetadata();
    }

    public QProjectMigrationInfo(Path<? extends QProjectMigrationInfo> path) {
        super(path.getType(), path.getMetadata(), "null", "PROJECT_MIGRATION_INFO");
        addMetadata();
    }

    public QProjectMigrationInfo(PathMetadata metadata) {
        super(QProjectMigrationInfo.class, metadata, "null", "PROJECT_MIGRATION_INFO");
        addMetadata();
    }

    /**
     * Every column here is NOT NULL, so no row can lack a project, server key or state.
     */
    public void addMetadata() {
        addMetadata(id, ColumnMetadata.named("ID").withIndex(1).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(migrationState, ColumnMetadata.named("MIGRATION_STATE").withIndex(4).ofType(Types.VARCHAR).withSize(10).notNull());
        addMetadata(projectId, ColumnMetadata.named("PROJECT_ID").withIndex(2).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(serverKey, ColumnMetadata.named("SERVER_KEY").withIndex(3).ofType(Types.VARCHAR).withSize(255).notNull());
    }

}
