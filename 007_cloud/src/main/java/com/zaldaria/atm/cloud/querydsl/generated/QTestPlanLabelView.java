/*
 * Describes the TEST_PLAN_LABEL_VIEW relation to Querydsl SQL so queries can select and filter its
 * five columns through typed paths. Field initializers create the paths, then every constructor
 * calls addMetadata to attach each column's name, position, JDBC type, size and nullability to
 * them.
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
 * QTestPlanLabelView is a Querydsl query type for QTestPlanLabelView
 */
public class QTestPlanLabelView extends com.querydsl.sql.RelationalPathBase<QTestPlanLabelView> {

    /**
     * Fixed serialization version; if it changes, instances serialized earlier can no longer be
     * read back.
     */
    private static final long serialVersionUID = -1531444854;

    /**
     * Shared default instance; its variable, the view name, becomes the alias in rendered SQL.
     */
    public static final QTestPlanLabelView testPlanLabelView = new QTestPlanLabelView("TEST_PLAN_LABEL_VIEW");

    /**
     * BigInteger because CLIENT_ID is declared with size 20, one digit more than Long's 19-digit
     * maximum can hold for every value.
     */
    public final NumberPath<java.math.BigInteger> clientId = createNumber("clientId", java.math.BigInteger.class);

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final StringPath name = createString("name");

    public final NumberPath<Long> projectId = createNumber("projectId", Long.class);

    public final NumberPath<Long> testPlanId = createNumber("testPlanId", Long.class);

    /**
     * Uses the default view name; the path fields already exist when addMetadata runs, because
     * field initializers run right after the super call.
     */
    public QTestPlanLabelView(String variable) {
        super(QTestPlanLabelView.class, PathMetadataFactory.forVariable(variable), "null", "TEST_PLAN_LABEL_VIEW");
        addMetadata();
    }

    /**
     * Overrides both schema and table name while keeping the same column paths and metadata.
     */
    public QTestPlanLabelView(String variable, String schema, String table) {
        super(QTestPlanLabelView.class, PathMetadataFactory.forVariable(variable), schema, table);
        addMetadata();
    }

    public QTestPlanLabelView(String variable, String schema) {
        super(QTestPlanLabelView.class, PathMetadataFactory.forVariable(variable), schema, "TEST_PLAN_LABEL_VIEW");
        addMetadata();
    }

    /**
     * Takes type and metadata from an existing path of this type and keeps the default view name.
     */
    public QTestPlanLabelView(Path<? extends QTestPlanLabelView> path) {
        super(path.getType(), path.getMetadata(), "null", "TEST_PLAN_LABEL_VIEW");
        addMetadata();
    }

    public QTestPlanLabelView(PathMetadata metadata) {
        super(QTestPlanLabelView.class, metadata, "null", "TEST_PLAN_LABEL_VIEW");
        addMetadata();
    }

    /**
     * Column indexes give the view's column positions (ID is 1, CLIENT_ID is 4), not the order of
     * these calls.
     */
    public void addMetadata() {
        addMetadata(clientId, ColumnMetadata.named("CLIENT_ID").withIndex(4).ofType(Types.BIGINT).withSize(20).notNull());
        addMetadata(id, ColumnMetadata.named("ID").withIndex(1).ofType(Types.BIGINT).withSize(19).notNull());
        // NAME is the only column without notNull, so result rows may carry a null name.
        addMetadata(name, ColumnMetadata.named("NAME").withIndex(2).ofType(Types.VARCHAR).withSize(191));
        addMetadata(projectId, ColumnMetadata.named("PROJECT_ID").withIndex(3).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(testPlanId, ColumnMetadata.named("TEST_PLAN_ID").withIndex(5).ofType(Types.BIGINT).withSize(19).notNull());
    }
}
