/*
 * Maps the TEST_RESULT table for Querydsl SQL. It declares twenty-one typed column paths, a
 * primary key on ID, eight foreign keys from its own columns to other tables and six inverse keys
 * from other tables back to ID. Field initializers build the paths first and then the key objects
 * that use them. Each constructor finishes by calling addMetadata, which records every column's
 * name, position, JDBC type, size and nullability. Queries use the static testResult instance, or
 * a new instance when a second alias, another schema or another table name is needed.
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

import java.sql.Types;

/**
 * QTestResult is a Querydsl query type for QTestResult
 */
public class QTestResult extends com.querydsl.sql.RelationalPathBase<QTestResult> {

    private static final long serialVersionUID = -2142670237;

    /**
     * Shared instance aliased by the table name in rendered SQL.
     */
    public static final QTestResult testResult = new QTestResult("TEST_RESULT");

    public final StringPath assignedTo = createString("assignedTo");

    public final BooleanPath automated = createBoolean("automated");

    /**
     * BigInteger for the size-20 CLIENT_ID, one digit wider than Long's 19-digit range.
     */
    public final NumberPath<java.math.BigInteger> clientId = createNumber("clientId", java.math.BigInteger.class);

    public final StringPath comment = createString("comment");

    public final NumberPath<Long> environmentId = createNumber("environmentId", Long.class);

    /**
     * Nullable BIGINT read as Long, so a missing value comes back as null rather than zero.
     */
    public final NumberPath<Long> estimatedTime = createNumber("estimatedTime", Long.class);

    /**
     * Timestamp path, so comparisons and ordering on EXECUTION_DATE are typed as date-times; size
     * 19 fits a timestamp written to whole seconds.
     */
    public final DateTimePath<java.sql.Timestamp> executionDate = createDateTime("executionDate", java.sql.Timestamp.class);

    public final NumberPath<Long> executionTime = createNumber("executionTime", Long.class);

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final NumberPath<Long> iterationId = createNumber("iterationId", Long.class);

    public final NumberPath<Long> jiraVersionId = createNumber("jiraVersionId", Long.class);

    public final StringPath key = createString("key");

    /**
     * Unlike AUTOMATED, LAST_TEST_RESULT may be null, so filters on it meet three states: true,
     * false and null.
     */
    public final BooleanPath lastTestResult = createBoolean("lastTestResult");

    public final StringPath owner = createString("owner");

    public final NumberPath<Long> projectId = createNumber("projectId", Long.class);

    /**
     * Mapped as a single string path, so queries can only compare or match its content as text.
     */
    public final StringPath scenarioResultIds = createString("scenarioResultIds");

    public final StringPath sourceId = createString("sourceId");

    public final NumberPath<Long> testCaseId = createNumber("testCaseId", Long.class);

    public final NumberPath<Long> testResultStatusId = createNumber("testResultStatusId", Long.class);

    public final NumberPath<Long> testRunId = createNumber("testRunId", Long.class);

    public final NumberPath<Long> testRunItemId = createNumber("testRunItemId", Long.class);

    /**
     * Primary key on ID; it is declared after id because initializers run top to bottom, and an
     * earlier key would capture null.
     */
    public final com.querydsl.sql.PrimaryKey<QTestResult> primary = createPrimaryKey(id);

    /**
     * Each foreign key pairs a local column with the referenced table's ID; three of them (status,
     * environment, iteration) all target QOptionValue.
     */
    public final com.querydsl.sql.ForeignKey<QOptionValue> _FKTestResultOptionValueTestResultStatusId = createForeignKey(testResultStatusId, "ID");

    public final com.querydsl.sql.ForeignKey<QProject> _FKTestResultProjectProjectId = createForeignKey(projectId, "ID");

    /**
     * TEST_RUN_ITEM_ID, like every column these keys use except PROJECT_ID and CLIENT_ID, is
     * nullable, so joins through it must allow for missing links.
     */
    public final com.querydsl.sql.ForeignKey<QTestRunItem> _FKTestResultTestRunItemTestRunItemId = createForeignKey(testRunItemId, "ID");

    public final com.querydsl.sql.ForeignKey<QOptionValue> _FKTestResultOptionValueEnvironmentId = createForeignKey(environmentId, "ID");

    public final com.querydsl.sql.ForeignKey<QClient> _FKTestResultClientClientId = createForeignKey(clientId, "ID");

    public final com.querydsl.sql.ForeignKey<QTestCase> _FKTestResultTestCaseTestCaseId = createForeignKey(testCaseId, "ID");

    public final com.querydsl.sql.ForeignKey<QOptionValue> _FKTestResultOptionValueIterationId = createForeignKey(iterationId, "ID");

    public final com.querydsl.sql.ForeignKey<QTestRun> _FKTestResultTestRunTestRunId = createForeignKey(testRunId, "ID");

    /**
     * Inverse keys describe references pointing at this table's ID; this one is the only one that
     * uses a TEST_EXECUTION_ID column rather than TEST_RESULT_ID.
     */
    public final com.querydsl.sql.ForeignKey<QCustomFieldValue> _customFieldValueTestResultTestResultIdFK = createInvForeignKey(id, "TEST_EXECUTION_ID");

    public final com.querydsl.sql.ForeignKey<QTraceLink> _traceLinkTestResultTestResultIdFK = createInvForeignKey(id, "TEST_RESULT_ID");

    public final com.querydsl.sql.ForeignKey<QIssueLink> _issueLinkTestResultTestResultIdFK = createInvForeignKey(id, "TEST_RESULT_ID");

    /**
     * Inverse key from the test script result table's TEST_RESULT_ID back to this ID.
     */
    public final com.querydsl.sql.ForeignKey<QTestScriptResult> __FKTestScriptResultTestResultTestResultId = createInvForeignKey(id, "TEST_RESULT_ID");

    public final com.querydsl.sql.ForeignKey<QTrTrid> _trTridTestResultTestResultIdFK = createInvForeignKey(id, "TEST_RESULT_ID");

    public final com.querydsl.sql.ForeignKey<QAttachmentMetadata> _attachmentMetadataTestResultTestResultIdFK = createInvForeignKey(id, "TEST_RESULT_ID");

    /**
     * Default table name; paths and keys are initialized before addMetadata runs.
     */
    public QTestResult(String variable) {
        super(QTestResult.class, PathMetadataFactory.forVariable(variable), "null", "TEST_RESULT");
        addMetadata();
    }

    /**
     * Overrides schema and table; the key objects keep using the same column paths.
     */
    public QTestResult(String variable, String schema, String table) {
        super(QTestResult.class, PathMetadataFactory.forVariable(variable), schema, table);
        addMetadata();
    }

    public QTestResult(String variable, String schema) {
        super(QTestResult.class, PathMetadataFactory.forVariable(variable), schema, "TEST_RESULT");
        addMetadata();
    }

    /**
     * Takes type and metadata from an existing path of this type.
     */
    public QTestResult(Path<? extends QTestResult> path) {
        super(path.getType(), path.getMetadata(), "null", "TEST_RESULT");
        addMetadata();
    }

    public QTestResult(PathMetadata metadata) {
        super(QTestResult.class, metadata, "null", "TEST_RESULT");
        addMetadata();
    }

    /**
     * Calls run in field-name order; withIndex gives the table position, e.g. ID is 1,
     * TEST_RUN_ITEM_ID is 2 and PROJECT_ID is 21, the last of the 21 columns.
     */
    public void addMetadata() {
        addMetadata(assignedTo, ColumnMetadata.named("ASSIGNED_TO").withIndex(17).ofType(Types.VARCHAR).withSize(255));
        // AUTOMATED is non-null, so inserts must supply it unless the database provides a default.
        addMetadata(automated, ColumnMetadata.named("AUTOMATED").withIndex(13).ofType(Types.BIT).withSize(3).notNull());
        addMetadata(clientId, ColumnMetadata.named("CLIENT_ID").withIndex(12).ofType(Types.BIGINT).withSize(20).notNull());
        // COMMENT is a LONGVARCHAR of size Integer.MAX_VALUE, so no practical length cap is
        // declared.
        addMetadata(comment, ColumnMetadata.named("COMMENT").withIndex(11).ofType(Types.LONGVARCHAR).withSize(2147483647));
        addMetadata(environmentId, ColumnMetadata.named("ENVIRONMENT_ID").withIndex(5).ofType(Types.BIGINT).withSize(19));
        addMetadata(estimatedTime, ColumnMetadata.named("ESTIMATED_TIME").withIndex(10).ofType(Types.BIGINT).withSize(19));
        addMetadata(executionDate, ColumnMetadata.named("EXECUTION_DATE").withIndex(8).ofType(Types.TIMESTAMP).withSize(19));
        addMetadata(executionTime, ColumnMetadata.named("EXECUTION_TIME").withIndex(9).ofType(Types.BIGINT).withSize(19));
        // ID, PROJECT_ID, CLIENT_ID and AUTOMATED are the only non-null columns in this table.
        addMetadata(id, ColumnMetadata.named("ID").withIndex(1).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(iterationId, ColumnMetadata.named("ITERATION_ID").withIndex(16).ofType(Types.BIGINT).withSize(19));
        addMetadata(jiraVersionId, ColumnMetadata.named("JIRA_VERSION_ID").withIndex(6).ofType(Types.BIGINT).withSize(19));
        addMetadata(key, ColumnMetadata.named("KEY").withIndex(15).ofType(Types.VARCHAR).withSize(191));
        addMetadata(lastTestResult, ColumnMetadata.named("LAST_TEST_RESULT").withIndex(7).ofType(Types.BIT).withSize(3));
        addMetadata(owner, ColumnMetadata.named("OWNER").withIndex(18).ofType(Types.VARCHAR).withSize(255));
        addMetadata(projectId, ColumnMetadata.named("PROJECT_ID").withIndex(21).ofType(Types.BIGINT).withSize(19).notNull());
        // SCENARIO_RESULT_IDS is the widest VARCHAR here at 5000 characters; SOURCE_ID, next, is
        // the narrowest at 40.
        addMetadata(scenarioResultIds, ColumnMetadata.named("SCENARIO_RESULT_IDS").withIndex(19).ofType(Types.VARCHAR).withSize(5000));
        addMetadata(sourceId, ColumnMetadata.named("SOURCE_ID").withIndex(20).ofType(Types.VARCHAR).withSize(40));
        addMetadata(testCaseId, ColumnMetadata.named("TEST_CASE_ID").withIndex(3).ofType(Types.BIGINT).withSize(19));
        addMetadata(testResultStatusId, ColumnMetadata.named("TEST_RESULT_STATUS_ID").withIndex(4).ofType(Types.BIGINT).withSize(19));
        addMetadata(testRunId, ColumnMetadata.named("TEST_RUN_ID").withIndex(14).ofType(Types.BIGINT).withSize(19));
        // TEST_RUN_ITEM_ID is the second column even though it is registered last.
        addMetadata(testRunItemId, ColumnMetadata.named("TEST_RUN_ITEM_ID").withIndex(2).ofType(Types.BIGINT).withSize(19));
    }

}
