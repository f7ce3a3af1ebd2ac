/*
 * Describes the CLIENT_PROJECT_VIEW relation to Querydsl SQL, so queries can name its three
 * columns through typed paths instead of raw strings. Each constructor hands the variable, schema
 * and table to RelationalPathBase and then calls addMetadata. That call binds each path field to
 * its column name, position, JDBC type, size and nullability.
 */
package com.zaldaria.atm.cloud.querydsl.generated;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ColumnMetadata;

import java.sql.Types;

/**
 * QClientProjectView is a Querydsl query type for QClientProjectView
 */
public class QClientProjectView extends com.querydsl.sql.RelationalPathBase<QClientProjectView> {

    private static final long serialVersionUID = 1555672831;

    /**
     * Shared default alias whose variable equals the table name. A query that joins this relation
     * to itself needs a second instance built with another variable.
     */
    public static final QClientProjectView clientProjectView = new QClientProjectView("CLIENT_PROJECT_VIEW");

    public final StringPath clientKey = createString("clientKey");

    public final NumberPath<Long> jiraProjectId = createNumber("jiraProjectId", Long.class);

    public final NumberPath<Long> projectId = createNumber("projectId", Long.class);

    /**
     * Field initializers run after super() returns and before addMetadata, so the three paths
     * already exist when they are registered.
     */
    public QClientProjectView(String variable) {
        super(QClientProjectView.class, PathMetadataFactory.forVariable(variable), "null", "CLIENT_PROJECT_VIEW");
        addMetadata();
    }

    public QClientProjectView(String variable, String schema, String table) {
        super(QClientProjectView.class, PathMetadataFactory.forVariable(variable), schema, table);
        addMetadata();
    }

    public QClientProjectView(String variable, String schema) {
        super(QClientProjectView.class, PathMetadataFactory.forVariable(variable), schema, "CLIENT_PROJECT_VIEW");
        addMetadata();
    }

    public QClientProjectView(Path<? extends QClientProjectView> path) {
        super(path.getType(), path.getMetadata(), "null", "CLIENT_PROJECT_VIEW");
        addMetadata();
    }

    public QClientProjectView(PathMetadata metadata) {
        super(QClientProjectView.class, metadata, "null", "CLIENT_PROJECT_VIEW");
        addMetadata();
    }

    public void addMetadata() {
        // CLIENT_KEY and PROJECT_ID are marked notNull, but JIRA_PROJECT_ID is not and may be
        // null. No primary or foreign key is declared for this relation.
        addMetadata(clientKey, ColumnMetadata.named("CLIENT_KEY").withIndex(1).ofType(Types.VARCHAR).withSize(255).notNull());
        addMetadata(jiraProjectId, ColumnMetadata.named("JIRA_PROJECT_ID").withIndex(2).ofType(Types.BIGINT).withSize(19));
        addMetadata(projectId, ColumnMetadata.named("PROJECT_ID").withIndex(3).ofType(Types.BIGINT).withSize(19).notNull());
    }

}
