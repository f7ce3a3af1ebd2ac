/*
 * Describes PERMISSION_VIEW to Querydsl SQL as typed paths over its seven columns. Each
 * constructor calls addMetadata to attach column details. No primary key or foreign key is
 * declared, so a join against it needs an explicit on condition, with no key path to pass.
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
 * QPermissionView is a Querydsl query type for QPermissionView
 */
public class QPermissionView extends RelationalPathBase<QPermissionView> {

    private static final long serialVersionUID = 1992882728;

    /**
     * Shared default instance, with PERMISSION_VIEW as its path variable.
     */
    public static final QPermissionView permissionView = new QPermissionView("PERMISSION_VIEW");

    /**
     * Mapped to BigInteger because CLIENT_ID is a BIGINT of size 20. Here it is also NOT NULL,
     * unlike CLIENT_ID in some of the other tables.
     */
    public final NumberPath<java.math.BigInteger> clientId = createNumber("clientId", java.math.BigInteger.class);

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final NumberPath<Long> jiraProjectId = createNumber("jiraProjectId", Long.class);

    /**
     * KEY holds at most 24 characters and TYPE at most 5, as addMetadata declares.
     */
    public final StringPath key = createString("key");

    public final StringPath parameter = createString("parameter");

    public final NumberPath<Long> projectId = createNumber("projectId", Long.class);

    public final StringPath type = createString("type");

    /**
     * All five constructors run addMetadata, so column details are present however the object is
     * built.
     */
    public QPermissionView(String variable) {
        super(QPermissionView.class, PathMetadataFactory.forVariable(variable), "null", "PERMISSION_VIEW");
        addMetadata();
    }

    public QPermissionView(String variable, String schema, String table) {
        super(QPermissionView.class, PathMetadataFactory.forVariable(variable), schema, table);
        addMetadata();
    }

    public QPermissionView(String variable, String schema) {
        super(QPermissionView.class, PathMetadataFactory.forVariable(variable), schema, "PERMISSION_VIEW");
        addMetadata();
    }

    public QPermissionView(Path<? extends QPermissionView> path) {
        super(path.getType(), path.getMetadata(), "null", "PERMISSION_VIEW");
        addMetadata();
    }

    public QPermissionView(PathMetadata metadata) {
        super(QPermissionView.class, metadata, "null", "PERMISSION_VIEW");
        addMetadata();
    }

    /**
     * ID, PROJECT_ID and CLIENT_ID are NOT NULL. JIRA_PROJECT_ID, KEY, PARAMETER and TYPE may be
     * null.
     */
    public void addMetadata() {
        addMetadata(clientId, ColumnMetadata.named("CLIENT_ID").withIndex(6).ofType(Types.BIGINT).withSize(20).notNull());
        addMetadata(id, ColumnMetadata.named("ID").withIndex(1).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(jiraProjectId, ColumnMetadata.named("JIRA_PROJECT_ID").withIndex(7).ofType(Types.BIGINT).withSize(19));
        addMetadata(key, ColumnMetadata.named("KEY").withIndex(4).ofType(Types.VARCHAR).withSize(24));
        addMetadata(parameter, ColumnMetadata.named("PARAMETER").withIndex(5).ofType(Types.VARCHAR).withSize(255));
        addMetadata(projectId, ColumnMetadata.named("PROJECT_ID").withIndex(2).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(type, ColumnMetadata.named("TYPE").withIndex(3).ofType(Types.VARCHAR).withSize(5));
    }

}
