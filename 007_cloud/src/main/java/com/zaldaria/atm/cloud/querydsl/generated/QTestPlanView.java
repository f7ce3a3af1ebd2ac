/*
 * Describes the TEST_PLAN_VIEW relation to Querydsl SQL with fourteen typed paths covering
 * identity, project, folder, status, owner and text columns. Each constructor lets the field
 * initializers create the paths and then calls addMetadata, which records each column's name,
 * position, JDBC type, size and whether it is non-null. No primary or foreign keys are declared,
 * so joins against this view must state their conditions explicitly. The static testPlanView
 * instance serves ordinary queries; the other constructors give new aliases, schemas or table
 * names.
 */
package com.zaldaria.atm.cloud.querydsl.generated;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ColumnMetadata;

import java.sql.Types;

/**
 * QTestPlanView is a Querydsl query type for QTestPlanView
 */
public class QTestPlanView extends com.querydsl.sql.RelationalPathBase<QTestPlanView> {

    private static final long serialVersionUID = 387690036;

    /**
     * Default instance; its variable equals the view name and serves as the alias in SQL.
     */
    public static final QTestPlanView testPlanView = new QTestPlanView("TEST_PLAN_VIEW");

    /**
     * Integer rather than Boolean, because ACTIVE_PROJECT is an INTEGER column of size 10 and may
     * be null.
     */
    public final NumberPath<Integer> activeProject = createNumber("activeProject", Integer.class);

    /**
     * ARCHIVED is a non-null BIT column, read through a BooleanPath.
     */
    public final BooleanPath archived = createBoolean("archived");

    /**
     * BigInteger matches the size-20 CLIENT_ID, one digit wider than Long's 19-digit range.
     */
    public final NumberPath<java.math.BigInteger> clientId = createNumber("clientId", java.math.BigInteger.class);

    public final NumberPath<Long> folderId = createNumber("folderId", Long.class);

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final NumberPath<Long> jiraProjectId = createNumber("jiraProjectId", Long.class);

    public final StringPath key = createString("key");

    public final StringPath name = createString("name");

    public final StringPath objective = createString("objective");

    public final StringPath owner = createString("owner");

    public final NumberPath<Long> projectId = createNumber("projectId", Long.class);

    public final StringPath projectKey = createString("projectKey");

    public final NumberPath<Long> serverId = createNumber("serverId", Long.class);

    public final NumberPath<Long> statusId = createNumber("statusId", Long.class);

    /**
     * Uses the default view name; the paths exist before addMetadata runs because initializers
     * follow the super call.
     */
    public QTestPlanView(String variable) {
        super(QTestPlanView.class, PathMetadataFactory.forVariable(variable), "null", "TEST_PLAN_VIEW");
        addMetadata();
    }

    /**
     * Overrides both schema and table name; column paths and metadata stay the same.
     */
    public QTestPlanView(String variable, String schema, String table) {
        super(QTestPlanView.class, PathMetadataFactory.forVariable(variable), schema, table);
        addMetadata();
    }

    public QTestPlanView(String variable, String schema) {
        super(QTestPlanView.class, PathMetadataFactory.forVariable(variable), schema, "TEST_PLAN_VIEW");
        addMetadata();
    }

    /**
     * Copies type and metadata from another path of this type and keeps the default view name.
     */
    public QTestPlanView(Path<? extends QTestPlanView> path) {
        super(path.getType(), path.getMetadata(), "null", "TEST_PLAN_VIEW");
        addMetadata();
    }

    public QTestPlanView(PathMetadata metadata) {
        super(QTestPlanView.class, metadata, "null", "TEST_PLAN_VIEW");
        addMetadata();
    }

    /**
     * Calls run in field-name order; withIndex carries the real column position, e.g. ID is 1 and
     * PROJECT_KEY is 14, the last one.
     */
    public void addMetadata() {
        addMetadata(activeProject, ColumnMetadata.named("ACTIVE_PROJECT").withIndex(13).ofType(Types.INTEGER).withSize(10));
        addMetadata(archived, ColumnMetadata.named("ARCHIVED").withIndex(5).ofType(Types.BIT).withSize(3).notNull());
        addMetadata(clientId, ColumnMetadata.named("CLIENT_ID").withIndex(9).ofType(Types.BIGINT).withSize(20).notNull());
        addMetadata(folderId, ColumnMetadata.named("FOLDER_ID").withIndex(8).ofType(Types.BIGINT).withSize(19));
        addMetadata(id, ColumnMetadata.named("ID").withIndex(1).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(jiraProjectId, ColumnMetadata.named("JIRA_PROJECT_ID").withIndex(12).ofType(Types.BIGINT).withSize(19));
        // KEY allows 520 characters, more than NAME's 255, and unlike NAME it may be null.
        addMetadata(key, ColumnMetadata.named("KEY").withIndex(4).ofType(Types.VARCHAR).withSize(520));
        addMetadata(name, ColumnMetadata.named("NAME").withIndex(3).ofType(Types.VARCHAR).withSize(255).notNull());
        // Size 2147483647 is Integer.MAX_VALUE, so no practical length limit is declared for
        // OBJECTIVE.
        addMetadata(objective, ColumnMetadata.named("OBJECTIVE").withIndex(7).ofType(Types.LONGVARCHAR).withSize(2147483647));
        addMetadata(owner, ColumnMetadata.named("OWNER").withIndex(10).ofType(Types.VARCHAR).withSize(255));
        addMetadata(projectId, ColumnMetadata.named("PROJECT_ID").withIndex(2).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(projectKey, ColumnMetadata.named("PROJECT_KEY").withIndex(14).ofType(Types.VARCHAR).withSize(128));
        addMetadata(serverId, ColumnMetadata.named("SERVER_ID").withIndex(11).ofType(Types.BIGINT).withSize(19));
        // STATUS_ID is non-null, unlike FOLDER_ID, SERVER_ID and JIRA_PROJECT_ID.
        addMetadata(statusId, ColumnMetadata.named("STATUS_ID").withIndex(6).ofType(Types.BIGINT).withSize(19).notNull());
    }

}
