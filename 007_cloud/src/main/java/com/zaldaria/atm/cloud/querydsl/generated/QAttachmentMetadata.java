/*
 * Describes the attachment metadata table for QueryDSL SQL queries. Each field is a typed path for
 * one column, alongside a primary key on id and foreign keys to test script results, test runs,
 * test results, test cases, steps, projects, clients and test plans. Each constructor sets the
 * path variable, schema and table, then calls addMetadata, which records every column's SQL name,
 * position, JDBC type, size and nullability. Java runs field initializers before the rest of a
 * constructor body, so all paths exist by the time addMetadata registers them.
 */
package com.zaldaria.atm.cloud.querydsl.generated;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ColumnMetadata;
import com.querydsl.sql.RelationalPathBase;

import java.sql.Types;

public class QAttachmentMetadata extends RelationalPathBase<QAttachmentMetadata> {

    private static final long serialVersionUID = 1895874694;

    /**
     * Shared instance whose variable is the table name; build another with a different variable to
     * use the table twice in one query, for example in a self-join.
     */
    public static final QAttachmentMetadata attachmentMetadata = new QAttachmentMetadata("ATTACHMENT_METADATA");

    /**
     * Client id is the one id typed as BigInteger; the other id columns use Long, and in
     * addMetadata its column size is 20 where theirs is 19.
     */
    public final NumberPath<java.math.BigInteger> clientId = createNumber("clientId", java.math.BigInteger.class);

    /**
     * Registered in addMetadata as a BIT column of size 3 that is not null.
     */
    public final BooleanPath copyFromStep = createBoolean("copyFromStep");

    /**
     * Timestamp paths; createdOn is not null, while insertedOn has no notNull in addMetadata and
     * may hold null.
     */
    public final DateTimePath<java.sql.Timestamp> createdOn = createDateTime("createdOn", java.sql.Timestamp.class);

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final DateTimePath<java.sql.Timestamp> insertedOn = createDateTime("insertedOn", java.sql.Timestamp.class);

    public final StringPath mimeType = createString("mimeType");

    public final StringPath name = createString("name");

    public final NumberPath<Long> projectId = createNumber("projectId", Long.class);

    /**
     * Maps to the S3KEY column, a VARCHAR of up to 130 characters that is not null.
     */
    public final StringPath s3key = createString("s3key");

    public final NumberPath<Long> size = createNumber("size", Long.class);

    public final NumberPath<Long> stepId = createNumber("stepId", Long.class);

    public final NumberPath<Long> testCaseId = createNumber("testCaseId", Long.class);

    public final NumberPath<Long> testPlanId = createNumber("testPlanId", Long.class);

    public final NumberPath<Long> testResultId = createNumber("testResultId", Long.class);

    public final NumberPath<Long> testRunId = createNumber("testRunId", Long.class);

    public final NumberPath<Long> testScriptResultId = createNumber("testScriptResultId", Long.class);

    public final StringPath uniqueKey = createString("uniqueKey");

    public final StringPath userAccountId = createString("userAccountId");

    /**
     * Primary key over the single id column.
     */
    public final com.querydsl.sql.PrimaryKey<QAttachmentMetadata> primary = createPrimaryKey(id);

    /**
     * Each foreign key ties a local id column to the ID column of the table named by its type
     * parameter; SQL queries pass these keys to join methods so the join condition need not be
     * written by hand.
     */
    public final com.querydsl.sql.ForeignKey<QTestScriptResult> attachmentMetadataTestScriptResultTestScriptResultIdFK = createForeignKey(testScriptResultId, "ID");

    public final com.querydsl.sql.ForeignKey<QTestRun> attachmentMetadataTestRunTestRunIdFK = createForeignKey(testRunId, "ID");

    public final com.querydsl.sql.ForeignKey<QTestResult> attachmentMetadataTestResultTestResultIdFK = createForeignKey(testResultId, "ID");

    public final com.querydsl.sql.ForeignKey<QTestCase> attachmentMetadataTestCaseTestCaseIdFK = createForeignKey(testCaseId, "ID");

    /**
     * Step link; STEP_ID has no notNull, so an attachment row may have no step.
     */
    public final com.querydsl.sql.ForeignKey<QStep> attachmentMetadataStepStepIdFK = createForeignKey(stepId, "ID");

    public final com.querydsl.sql.ForeignKey<QProject> attachmentMetadataProjectProjectIdFK = createForeignKey(projectId, "ID");

    public final com.querydsl.sql.ForeignKey<QClient> attachmentMetadataClientClientIdFK = createForeignKey(clientId, "ID");

    public final com.querydsl.sql.ForeignKey<QTestPlan> attachmentMetadataTestPlanTestPlanIdFK = createForeignKey(testPlanId, "ID");

    /**
     * Uses the fixed table name ATTACHMENT_METADATA with the given variable as alias.
     */
    public QAttachmentMetadata(String variable) {
        super(QAttachmentMetadata.class, PathMetadataFactory.forVariable(variable), "null", "ATTACHMENT_METADATA");
        addMetadata();
    }

    /**
     * The only constructor that lets the caller choose the table name; the column names registered
     * by addMetadata stay the same.
     */
    public QAttachmentMetadata(String variable, String schema, String table) {
        super(QAttachmentMetadata.class, PathMetadataFactory.forVariable(variable), schema, table);
        addMetadata();
    }

    /**
     * Lets the caller choose the schema while keeping the fixed table name.
     */
    public QAttachmentMetadata(String variable, String schema) {
        super(QAttachmentMetadata.class, PathMetadataFactory.forVariable(variable), schema, "ATTACHMENT_METADATA");
        addMetadata();
    }

    /**
     * Takes type and metadata from an existing path, so the new object keeps that path's alias.
     */
    public QAttachmentMetadata(Path<? extends QAttachmentMetadata> path) {
        super(path.getType(), path.getMetadata(), "null", "ATTACHMENT_METADATA");
        addMetadata();
    }

    /**
     * Builds from ready-made path metadata instead of a variable name, with the fixed table name.
     */
    public QAttachmentMetadata(PathMetadata metadata) {
        super(QAttachmentMetadata.class, metadata, "null", "ATTACHMENT_METADATA");
        addMetadata();
    }

    /**
     * Registers column details for every path field. withIndex is the column's position in the
     * table: for example, NAME is at position 2 as a VARCHAR of 255 characters and is not null.
     * Only the columns marked notNull are declared non-nullable. Inserted on and the step, test
     * case, test plan, test result, test run and test script result ids have no notNull and so may
     * be null, which lets one attachment row point at only one of its possible owners.
     */
    public void addMetadata() {
        addMetadata(clientId, ColumnMetadata.named("CLIENT_ID").withIndex(8).ofType(Types.BIGINT).withSize(20).notNull());
        addMetadata(copyFromStep, ColumnMetadata.named("COPY_FROM_STEP").withIndex(17).ofType(Types.BIT).withSize(3).notNull());
        addMetadata(createdOn, ColumnMetadata.named("CREATED_ON").withIndex(6).ofType(Types.TIMESTAMP).withSize(19).notNull());
        addMetadata(id, ColumnMetadata.named("ID").withIndex(1).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(insertedOn, ColumnMetadata.named("INSERTED_ON").withIndex(18).ofType(Types.TIMESTAMP).withSize(19));
        addMetadata(mimeType, ColumnMetadata.named("MIME_TYPE").withIndex(4).ofType(Types.VARCHAR).withSize(255).notNull());
        addMetadata(name, ColumnMetadata.named("NAME").withIndex(2).ofType(Types.VARCHAR).withSize(255).notNull());
        addMetadata(projectId, ColumnMetadata.named("PROJECT_ID").withIndex(9).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(s3key, ColumnMetadata.named("S3KEY").withIndex(5).ofType(Types.VARCHAR).withSize(130).notNull());
        addMetadata(size, ColumnMetadata.named("SIZE").withIndex(3).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(stepId, ColumnMetadata.named("STEP_ID").withIndex(10).ofType(Types.BIGINT).withSize(19));
        addMetadata(testCaseId, ColumnMetadata.named("TEST_CASE_ID").withIndex(11).ofType(Types.BIGINT).withSize(19));
        addMetadata(testPlanId, ColumnMetadata.named("TEST_PLAN_ID").withIndex(15).ofType(Types.BIGINT).withSize(19));
        addMetadata(testResultId, ColumnMetadata.named("TEST_RESULT_ID").withIndex(12).ofType(Types.BIGINT).withSize(19));
        addMetadata(testRunId, ColumnMetadata.named("TEST_RUN_ID").withIndex(13).ofType(Types.BIGINT).withSize(19));
        addMetadata(testScriptResultId, ColumnMetadata.named("TEST_SCRIPT_RESULT_ID").withIndex(14).ofType(Types.BIGINT).withSize(19));
        addMetadata(uniqueKey, ColumnMetadata.named("UNIQUE_KEY").withIndex(16).ofType(Types.VARCHAR).withSize(190).notNull());
        addMetadata(userAccountId, ColumnMetadata.named("USER_ACCOUNT_ID").withIndex(7).ofType(Types.VARCHAR).withSize(191).notNull());
    }

}
