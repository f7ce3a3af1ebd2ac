/*
 * Maps the TRACE_LINK table for Querydsl SQL. Each row has a required CLIENT_ID and TYPE_ID, plus
 * optional references through TEST_CASE_ID, TEST_PLAN_ID, TEST_RUN_ID, TEST_RESULT_ID,
 * TEST_SCRIPT_RESULT_ID and ISSUE_ID, and optional URL and Confluence id text. Every constructor
 * calls addMetadata, which binds the column paths to their metadata. ID is the primary key, and
 * seven foreign keys join the reference columns, CLIENT_ID and TYPE_ID to the ID column of their
 * tables. ISSUE_ID has no foreign key.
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
 * QTraceLink is a Querydsl query type for QTraceLink
 */
public class QTraceLink extends RelationalPathBase<QTraceLink> {

    private static final long serialVersionUID = 1293289803;

    /**
     * Shared default instance aliased TRACE_LINK. Self-joins need a second instance created with
     * another variable name.
     */
    public static final QTraceLink traceLink = new QTraceLink("TRACE_LINK");

    /**
     * BigInteger because CLIENT_ID is declared with size 20, one digit more than Long.MAX_VALUE
     * has.
     */
    public final NumberPath<java.math.BigInteger> clientId = createNumber("clientId", java.math.BigInteger.class);

    public final StringPath confluenceAppId = createString("confluenceAppId");

    public final StringPath confluencePageId = createString("confluencePageId");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final NumberPath<Long> issueId = createNumber("issueId", Long.class);

    public final NumberPath<Long> testCaseId = createNumber("testCaseId", Long.class);

    public final NumberPath<Long> testPlanId = createNumber("testPlanId", Long.class);

    public final NumberPath<Long> testResultId = createNumber("testResultId", Long.class);

    public final NumberPath<Long> testRunId = createNumber("testRunId", Long.class);

    public final NumberPath<Long> testScriptResultId = createNumber("testScriptResultId", Long.class);

    public final NumberPath<Long> typeId = createNumber("typeId", Long.class);

    public final StringPath url = createString("url");

    public final StringPath urlDescription = createString("urlDescription");

    /**
     * Single-column primary key on ID.
     */
    public final com.querydsl.sql.PrimaryKey<QTraceLink> primary = createPrimaryKey(id);

    /**
     * Each key joins a nullable reference column to the ID of its table. For example,
     * TEST_RESULT_ID goes to the ID column of QTestResult's table. A row whose TEST_RESULT_ID is
     * null finds no partner in an inner join through this key.
     */
    public final com.querydsl.sql.ForeignKey<QTestResult> traceLinkTestResultTestResultIdFK = createForeignKey(testResultId, "ID");

    public final com.querydsl.sql.ForeignKey<QTestScriptResult> traceLinkTestScriptResultTestScriptResultIdFK = createForeignKey(testScriptResultId, "ID");

    public final com.querydsl.sql.ForeignKey<QTestCase> traceLinkTestCaseTestCaseIdFK = createForeignKey(testCaseId, "ID");

    public final com.querydsl.sql.ForeignKey<QClient> traceLinkClientClientIdFK = createForeignKey(clientId, "ID");

    public final com.querydsl.sql.ForeignKey<QTestPlan> traceLinkTestPlanTestPlanIdFK = createForeignKey(testPlanId, "ID");

    public final com.querydsl.sql.ForeignKey<QTestRun> traceLinkTestRunTestRunIdFK = createForeignKey(testRunId, "ID");

    /**
     * This is the forward side of the inverse key _traceLinkTraceLinkTypeTypeIdFK declared on
     * QTraceLinkType. Because TYPE_ID is notNull, every row can join to a type.
     */
    public final com.querydsl.sql.ForeignKey<QTraceLinkType> traceLinkTraceLinkTypeTypeIdFK = createForeignKey(typeId, "ID");

    /**
     * The schema is passed as the four-character string "null". addMetadata runs after the field
     * initializers, so all paths and keys already exist.
     */
    public QTraceLink(String variable) {
        super(QTraceLink.class, PathMetadataFactory.forVariable(variable), "null", "TRACE_LINK");
        addMetadata();
    }

    public QTraceLink(String variable, String schema, String table) {
        super(QTraceLink.class, PathMetadataFactory.forVariable(variable), schema, table);
        addMetadata();
    }

    public QTraceLink(String variable, String schema) {
        super(QTraceLink.class, PathMetadataFactory.forVariable(variable), schema, "TRACE_LINK");
        addMetadata();
    }

    public QTraceLink(Path<? extends QTraceLink> path) {
        super(path.getType(), path.getMetadata(), "null", "TRACE_LINK");
        addMetadata();
    }

    public QTraceLink(PathMetadata metadata) {
        super(QTraceLink.class, metadata, "null", "TRACE_LINK");
        addMetadata();
    }

    /**
     * Column positions differ from field order: ID is 1, URL is 2, URL_DESCRIPTION is 3 and
     * ISSUE_ID is 4. TEST_RUN_ID at 7 comes before TEST_RESULT_ID at 8.
     */
    public void addMetadata() {
        // Only CLIENT_ID, ID and TYPE_ID are notNull. Every other reference and text column may be
        // null.
        addMetadata(clientId, ColumnMetadata.named("CLIENT_ID").withIndex(11).ofType(Types.BIGINT).withSize(20).notNull());
        // URL, CONFLUENCE_APP_ID and CONFLUENCE_PAGE_ID hold up to 2048 characters.
        // URL_DESCRIPTION is LONGVARCHAR with size 65535.
        addMetadata(confluenceAppId, ColumnMetadata.named("CONFLUENCE_APP_ID").withIndex(12).ofType(Types.VARCHAR).withSize(2048));
        addMetadata(confluencePageId, ColumnMetadata.named("CONFLUENCE_PAGE_ID").withIndex(13).ofType(Types.VARCHAR).withSize(2048));
        addMetadata(id, ColumnMetadata.named("ID").withIndex(1).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(issueId, ColumnMetadata.named("ISSUE_ID").withIndex(4).ofType(Types.BIGINT).withSize(19));
        addMetadata(testCaseId, ColumnMetadata.named("TEST_CASE_ID").withIndex(5).ofType(Types.BIGINT).withSize(19));
        addMetadata(testPlanId, ColumnMetadata.named("TEST_PLAN_ID").withIndex(6).ofType(Types.BIGINT).withSize(19));
        addMetadata(testResultId, ColumnMetadata.named("TEST_RESULT_ID").withIndex(8).ofType(Types.BIGINT).withSize(19));
        addMetadata(testRunId, ColumnMetadata.named("TEST_RUN_ID").withIndex(7).ofType(Types.BIGINT).withSize(19));
        addMetadata(testScriptResultId, ColumnMetadata.named("TEST_SCRIPT_RESULT_ID").withIndex(9).ofType(Types.BIGINT).withSize(19));
        addMetadata(typeId, ColumnMetadata.named("TYPE_ID").withIndex(10).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(url, ColumnMetadata.named("URL").withIndex(2).ofType(Types.VARCHAR).withSize(2048));
        addMetadata(urlDescription, ColumnMetadata.named("URL_DESCRIPTION").withIndex(3).ofType(Types.LONGVARCHAR).withSize(65535));
    }

}
