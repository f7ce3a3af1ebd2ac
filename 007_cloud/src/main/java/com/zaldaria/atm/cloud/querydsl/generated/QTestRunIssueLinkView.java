/*
 * Describes TEST_RUN_ISSUE_LINK_VIEW to Querydsl SQL as seven numeric column paths, and
 * addMetadata binds each one to its column name, position, JDBC type, size and nullability. Unlike
 * QTestRun, it declares no primary key and no foreign keys, so joins against it need explicit
 * on-conditions built from these paths. Each constructor calls addMetadata after the field
 * initializers have run.
 */
package com.zaldaria.atm.cloud.querydsl.generated;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.sql.ColumnMetadata;
import com.querydsl.sql.RelationalPathBase;

import java.sql.Types;

/**
 * QTestRunIssueLinkView is a Querydsl query type for QTestRunIssueLinkView
 */
@SuppressWarnings("this-escape")
public class QTestRunIssueLinkView extends RelationalPathBase<QTestRunIssueLinkView> {

    private static final long serialVersionUID = 729886643L;

    /**
     * Default instance aliased TEST_RUN_ISSUE_LINK_VIEW. Using it twice in one query needs a
     * second instance with another variable.
     */
    public static final QTestRunIssueLinkView testRunIssueLinkView = new QTestRunIssueLinkView("TEST_RUN_ISSUE_LINK_VIEW");

    /**
     * BigInteger, as in QTestRun.clientId, so both sides of a join on the client id use the same
     * value type.
     */
    public final NumberPath<java.math.BigInteger> clientId = createNumber("clientId", java.math.BigInteger.class);

    public final NumberPath<Long> id = createNumber("id", Long.class);

    /**
     * ISSUE_ID is a Long here, while QTestRun.issueId is a StringPath, so the two paths cannot be
     * compared directly.
     */
    public final NumberPath<Long> issueId = createNumber("issueId", Long.class);

    public final NumberPath<Long> testResultId = createNumber("testResultId", Long.class);

    public final NumberPath<Long> testRunId = createNumber("testRunId", Long.class);

    public final NumberPath<Long> testRunItemId = createNumber("testRunItemId", Long.class);

    public final NumberPath<Long> testScriptResultId = createNumber("testScriptResultId", Long.class);

    public QTestRunIssueLinkView(String variable) {
        super(QTestRunIssueLinkView.class, PathMetadataFactory.forVariable(variable), "null", "TEST_RUN_ISSUE_LINK_VIEW");
        addMetadata();
    }

    public QTestRunIssueLinkView(String variable, String schema, String table) {
        super(QTestRunIssueLinkView.class, PathMetadataFactory.forVariable(variable), schema, table);
        addMetadata();
    }

    public QTestRunIssueLinkView(String variable, String schema) {
        super(QTestRunIssueLinkView.class, PathMetadataFactory.forVariable(variable), schema, "TEST_RUN_ISSUE_LINK_VIEW");
        addMetadata();
    }

    public QTestRunIssueLinkView(Path<? extends QTestRunIssueLinkView> path) {
        super(path.getType(), path.getMetadata(), "null", "TEST_RUN_ISSUE_LINK_VIEW");
        addMetadata();
    }

    public QTestRunIssueLinkView(PathMetadata metadata) {
        super(QTestRunIssueLinkView.class, metadata, "null", "TEST_RUN_ISSUE_LINK_VIEW");
        addMetadata();
    }

    /**
     * Only ID and CLIENT_ID are notNull. The other five id columns may hold null, so filters on
     * them have to allow for that.
     */
    public void addMetadata() {
        addMetadata(clientId, ColumnMetadata.named("CLIENT_ID").withIndex(7).ofType(Types.BIGINT).withSize(20).notNull());
        addMetadata(id, ColumnMetadata.named("ID").withIndex(1).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(issueId, ColumnMetadata.named("ISSUE_ID").withIndex(2).ofType(Types.BIGINT).withSize(19));
        addMetadata(testResultId, ColumnMetadata.named("TEST_RESULT_ID").withIndex(4).ofType(Types.BIGINT).withSize(19));
        addMetadata(testRunId, ColumnMetadata.named("TEST_RUN_ID").withIndex(6).ofType(Types.BIGINT).withSize(19));
        addMetadata(testRunItemId, ColumnMetadata.named("TEST_RUN_ITEM_ID").withIndex(5).ofType(Types.BIGINT).withSize(19));
        addMetadata(testScriptResultId, ColumnMetadata.named("TEST_SCRIPT_RESULT_ID").withIndex(3).ofType(Types.BIGINT).withSize(19));
    }

}
