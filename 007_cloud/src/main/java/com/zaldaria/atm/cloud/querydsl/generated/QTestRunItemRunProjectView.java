/*
 * Describes TEST_RUN_ITEM_RUN_PROJECT_VIEW to Querydsl SQL, whose rows carry item, run, project
 * and client ids together. Like QTestRunIssueLinkView, it declares no keys, so joins need explicit
 * conditions on these paths. addMetadata, called last in every constructor, binds each path to its
 * column name, position, JDBC type, size and nullability.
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
 * QTestRunItemRunProjectView is a Querydsl query type for QTestRunItemRunProjectView
 */
@SuppressWarnings("this-escape")
public class QTestRunItemRunProjectView extends RelationalPathBase<QTestRunItemRunProjectView> {

    private static final long serialVersionUID = 106558123L;

    /**
     * Default instance whose variable is the view name. Use a new instance with another variable
     * when the view appears twice in one query.
     */
    public static final QTestRunItemRunProjectView testRunItemRunProjectView = new QTestRunItemRunProjectView("TEST_RUN_ITEM_RUN_PROJECT_VIEW");

    /**
     * ACTIVE_PROJECT is the only INTEGER column, so this path uses Integer rather than Long, and
     * comparisons against it need Integer values.
     */
    public final NumberPath<Integer> activeProject = createNumber("activeProject", Integer.class);

    public final NumberPath<java.math.BigInteger> clientId = createNumber("clientId", java.math.BigInteger.class);

    public final NumberPath<Long> jiraProjectId = createNumber("jiraProjectId", Long.class);

    /**
     * A string path, as in QTestRun.jiraProjectVersionId, while jiraProjectId next to it is
     * numeric.
     */
    public final StringPath jiraProjectVersionId = createString("jiraProjectVersionId");

    public final NumberPath<Long> projectId = createNumber("projectId", Long.class);

    public final NumberPath<Long> testRunId = createNumber("testRunId", Long.class);

    public final NumberPath<Long> testRunItemId = createNumber("testRunItemId", Long.class);

    public QTestRunItemRunProjectView(String variable) {
        super(QTestRunItemRunProjectView.class, PathMetadataFactory.forVariable(variable), "null", "TEST_RUN_ITEM_RUN_PROJECT_VIEW");
        addMetadata();
    }

    /**
     * Overrides both the schema and the table name while keeping these seven column descriptions.
     */
    public QTestRunItemRunProjectView(String variable, String schema, String table) {
        super(QTestRunItemRunProjectView.class, PathMetadataFactory.forVariable(variable), schema, table);
        addMetadata();
    }

    public QTestRunItemRunProjectView(String variable, String schema) {
        super(QTestRunItemRunProjectView.class, PathMetadataFactory.forVariable(variable), schema, "TEST_RUN_ITEM_RUN_PROJECT_VIEW");
        addMetadata();
    }

    public QTestRunItemRunProjectView(Path<? extends QTestRunItemRunProjectView> path) {
        super(path.getType(), path.getMetadata(), "null", "TEST_RUN_ITEM_RUN_PROJECT_VIEW");
        addMetadata();
    }

    public QTestRunItemRunProjectView(PathMetadata metadata) {
        super(QTestRunItemRunProjectView.class, metadata, "null", "TEST_RUN_ITEM_RUN_PROJECT_VIEW");
        addMetadata();
    }

    /**
     * TEST_RUN_ITEM_ID, TEST_RUN_ID, PROJECT_ID and CLIENT_ID are notNull. ACTIVE_PROJECT,
     * JIRA_PROJECT_ID and JIRA_PROJECT_VERSION_ID may be null.
     */
    public void addMetadata() {
        addMetadata(activeProject, ColumnMetadata.named("ACTIVE_PROJECT").withIndex(7).ofType(Types.INTEGER).withSize(10));
        addMetadata(clientId, ColumnMetadata.named("CLIENT_ID").withIndex(6).ofType(Types.BIGINT).withSize(20).notNull());
        addMetadata(jiraProjectId, ColumnMetadata.named("JIRA_PROJECT_ID").withIndex(5).ofType(Types.BIGINT).withSize(19));
        addMetadata(jiraProjectVersionId, ColumnMetadata.named("JIRA_PROJECT_VERSION_ID").withIndex(4).ofType(Types.VARCHAR).withSize(255));
        addMetadata(projectId, ColumnMetadata.named("PROJECT_ID").withIndex(3).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(testRunId, ColumnMetadata.named("TEST_RUN_ID").withIndex(2).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(testRunItemId, ColumnMetadata.named("TEST_RUN_ITEM_ID").withIndex(1).ofType(Types.BIGINT).withSize(19).notNull());
    }

}
