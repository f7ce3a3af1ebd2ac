/*
 * Describes the TEST_CASE table to Querydsl SQL. It has one typed path per column and the ID
 * primary key. It has keys from this table's columns to folder, option value, project, test script
 * and client rows. It also has inverse keys that name the tables whose TEST_CASE_ID column points
 * back at ID. Field initializers create the paths before each constructor body runs, so the
 * addMetadata call in every constructor can attach the column name, position, JDBC type, size and
 * nullability to them. Queries then use the static instance or a new aliased instance, and the
 * registered metadata makes each path render as its table column name.
 */
package com.zaldaria.atm.cloud.querydsl.generated;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import static com.querydsl.core.types.PathMetadataFactory.forVariable;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ColumnMetadata;
import com.querydsl.sql.ForeignKey;
import com.querydsl.sql.PrimaryKey;

import java.sql.Timestamp;
import java.sql.Types;
import java.util.Arrays;

/**
 * QTestCase is a Querydsl query type for QTestCase
 */
@SuppressWarnings("all")
public class QTestCase
        extends com.querydsl.sql.RelationalPathBase<QTestCase> {
    private static final long serialVersionUID = -713294090;
    /**
     * Default instance with the table name as its variable. Build another instance with a
     * different variable to reference TEST_CASE twice in one query.
     */
    public static final QTestCase testCase = new QTestCase("TEST_CASE");
    public final BooleanPath archived = createBoolean("archived");
    public final NumberPath<Long> averageTime = createNumber("averageTime", Long.class);
    /**
     * Read and compared as BigInteger, while every other numeric column here uses Long.
     */
    public final NumberPath<java.math.BigInteger> clientId = createNumber("clientId", java.math.BigInteger.class);
    public final StringPath componentId = createString("componentId");
    public final StringPath createdBy = createString("createdBy");
    public final DateTimePath<Timestamp> createdOn = createDateTime("createdOn", Timestamp.class);
    public final StringPath data = createString("data");
    public final NumberPath<Long> estimatedTime = createNumber("estimatedTime", Long.class);
    public final NumberPath<Long> folderId = createNumber("folderId", Long.class);
    public final NumberPath<Long> id = createNumber("id", Long.class);
    public final StringPath key = createString("key");
    public final NumberPath<Long> lastTestResultStatusId = createNumber("lastTestResultStatusId", Long.class);
    public final NumberPath<Long> lastVersionId = createNumber("lastVersionId", Long.class);
    public final BooleanPath latestVersion = createBoolean("latestVersion");
    public final NumberPath<Long> majorVersion = createNumber("majorVersion", Long.class);
    public final StringPath name = createString("name");
    public final StringPath objective = createString("objective");
    public final StringPath output = createString("output");
    public final StringPath owner = createString("owner");
    public final StringPath paramType = createString("paramType");
    public final StringPath precondition = createString("precondition");
    public final NumberPath<Long> priorityId = createNumber("priorityId", Long.class);
    public final NumberPath<Long> projectId = createNumber("projectId", Long.class);
    public final NumberPath<Long> serverId = createNumber("serverId", Long.class);
    public final NumberPath<Long> statusId = createNumber("statusId", Long.class);
    public final NumberPath<Long> testScriptId = createNumber("testScriptId", Long.class);
    public final PrimaryKey<QTestCase> primary = createPrimaryKey(id);
    /**
     * Composite key that pairs columns by position: FOLDER_ID matches the folder's ID and
     * CLIENT_ID matches its CLIENT_ID, so a folder link here also ties the row to the folder's
     * client. FOLDER_ID also has the single-column key declared below.
     */
    public final ForeignKey<QFolder> _FKTestCaseFolderFolderIdClientID = createForeignKey(Arrays.asList(folderId, clientId), Arrays.asList("ID", "CLIENT_ID"));
    /**
     * STATUS_ID, PRIORITY_ID and LAST_TEST_RESULT_STATUS_ID each point at an option value ID.
     * Three separate keys therefore target the same table, and a join has to pick the key for the
     * column it needs.
     */
    public final ForeignKey<QOptionValue> _FKTestCaseOptionValueStatusId = createForeignKey(statusId, "ID");
    public final ForeignKey<QProject> _FKTestCaseProjectProjectId = createForeignKey(projectId, "ID");
    public final ForeignKey<QTestScript> _FKTestCaseTestScriptTestScriptId = createForeignKey(testScriptId, "ID");
    public final ForeignKey<QFolder> _FKTestCaseFolderFolderId = createForeignKey(folderId, "ID");
    public final ForeignKey<QClient> _FKTestCaseClientClientId = createForeignKey(clientId, "ID");
    public final ForeignKey<QOptionValue> _FKTestCaseOptionValuePriorityId = createForeignKey(priorityId, "ID");
    public final ForeignKey<QOptionValue> _FKTestCaseOptionValueLastTestResultStatusId = createForeignKey(lastTestResultStatusId, "ID");
    /**
     * The inverse keys start here. Each names another table's TEST_CASE_ID column that refers to
     * this table's ID, which gives joins from a test case to its results, parameters, change
     * history, test data, trace and issue links, comments, attachments, custom field values, steps
     * and labels.
     */
    public final ForeignKey<QTestResult> __FKTestResultTestCaseTestCaseId = createInvForeignKey(id, "TEST_CASE_ID");
    public final ForeignKey<QTestCaseParameter> __FKTestCaseParameterTestCaseTestCaseId = createInvForeignKey(id, "TEST_CASE_ID");
    public final ForeignKey<QChangeHistory> __FKChangeHistoryTestCaseTestCaseIdId = createInvForeignKey(id, "TEST_CASE_ID");
    public final ForeignKey<QTestData> __FKTestDataTestCaseTestCaseId = createInvForeignKey(id, "TEST_CASE_ID");
    public final ForeignKey<QTraceLink> _traceLinkTestCaseTestCaseIdFK = createInvForeignKey(id, "TEST_CASE_ID");
    public final ForeignKey<QIssueLink> _issueLinkTestCaseTestCaseIdFK = createInvForeignKey(id, "TEST_CASE_ID");
    public final ForeignKey<QComment> _commentTestCaseTestCaseIdFK = createInvForeignKey(id, "TEST_CASE_ID");
    public final ForeignKey<QAttachmentMetadata> _attachmentMetadataTestCaseTestCaseIdFK = createInvForeignKey(id, "TEST_CASE_ID");
    public final ForeignKey<QCustomFieldValue> _customFieldValueTestCaseTestCaseIdFK = createInvForeignKey(id, "TEST_CASE_ID");
    public final ForeignKey<QStep> _stepTestCaseTestCaseIdFK = createInvForeignKey(id, "TEST_CASE_ID");
    public final ForeignKey<QTestCaseToLabel> __FKTestCaseToLabelTestCaseTestCaseId = createInvForeignKey(id, "TEST_CASE_ID");
    public QTestCase(String variable) {
        super(QTestCase.class, forVariable(variable), "null", "TEST_CASE");
        addMetadata();
    }

    /**
     * Lets the caller supply the table name, so the same column layout can be used under another
     * name.
     */
    public QTestCase(String variable, String schema, String table) {
        super(QTestCase.class, forVariable(variable), schema, table);
        addMetadata();
    }

    public QTestCase(String variable, String schema) {
        super(QTestCase.class, forVariable(variable), schema, "TEST_CASE");
        addMetadata();
    }

    /**
     * Takes both the type and the metadata from the given path, so an instance made from a
     * subclass path keeps that subclass type.
     */
    public QTestCase(Path<? extends QTestCase> path) {
        super(path.getType(), path.getMetadata(), "null", "TEST_CASE");
        addMetadata();
    }

    public QTestCase(PathMetadata metadata) {
        super(QTestCase.class, metadata, "null", "TEST_CASE");
        addMetadata();
    }

    /**
     * Positions give the table's column order, not the field order: ID is 1, PROJECT_ID 2, NAME 3,
     * and SERVER_ID is last at 26. ARCHIVED and LATEST_VERSION are BIT columns mapped to boolean
     * paths. DATA, OBJECTIVE, OUTPUT and PRECONDITION are LONGVARCHAR with size 2147483647, the
     * largest int.
     */
    public void addMetadata() {
        addMetadata(archived, ColumnMetadata.named("ARCHIVED").withIndex(6).ofType(Types.BIT).withSize(3).notNull());
        addMetadata(averageTime, ColumnMetadata.named("AVERAGE_TIME").withIndex(8).ofType(Types.BIGINT).withSize(19));
        addMetadata(clientId, ColumnMetadata.named("CLIENT_ID").withIndex(20).ofType(Types.BIGINT).withSize(20).notNull());
        addMetadata(componentId, ColumnMetadata.named("COMPONENT_ID").withIndex(7).ofType(Types.VARCHAR).withSize(255));
        addMetadata(createdBy, ColumnMetadata.named("CREATED_BY").withIndex(14).ofType(Types.VARCHAR).withSize(255));
        addMetadata(createdOn, ColumnMetadata.named("CREATED_ON").withIndex(15).ofType(Types.TIMESTAMP).withSize(19));
        addMetadata(data, ColumnMetadata.named("DATA").withIndex(17).ofType(Types.LONGVARCHAR).withSize(2147483647));
        addMetadata(estimatedTime, ColumnMetadata.named("ESTIMATED_TIME").withIndex(9).ofType(Types.BIGINT).withSize(19));
        addMetadata(folderId, ColumnMetadata.named("FOLDER_ID").withIndex(16).ofType(Types.BIGINT).withSize(19));
        // ID, PROJECT_ID, NAME, STATUS_ID, MAJOR_VERSION, ARCHIVED, LATEST_VERSION and CLIENT_ID
        // are the only columns marked not null. Every other column here may read as null.
        addMetadata(id, ColumnMetadata.named("ID").withIndex(1).ofType(Types.BIGINT).withSize(19).notNull());
        // KEY allows 191 characters, while NAME, OWNER, CREATED_BY and COMPONENT_ID allow 255.
        addMetadata(key, ColumnMetadata.named("KEY").withIndex(5).ofType(Types.VARCHAR).withSize(191));
        addMetadata(lastTestResultStatusId, ColumnMetadata.named("LAST_TEST_RESULT_STATUS_ID").withIndex(23).ofType(Types.BIGINT).withSize(19));
        addMetadata(lastVersionId, ColumnMetadata.named("LAST_VERSION_ID").withIndex(24).ofType(Types.BIGINT).withSize(19));
        addMetadata(latestVersion, ColumnMetadata.named("LATEST_VERSION").withIndex(22).ofType(Types.BIT).withSize(3).notNull());
        addMetadata(majorVersion, ColumnMetadata.named("MAJOR_VERSION").withIndex(21).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(name, ColumnMetadata.named("NAME").withIndex(3).ofType(Types.VARCHAR).withSize(255).notNull());
        addMetadata(objective, ColumnMetadata.named("OBJECTIVE").withIndex(12).ofType(Types.LONGVARCHAR).withSize(2147483647));
        addMetadata(output, ColumnMetadata.named("OUTPUT").withIndex(18).ofType(Types.LONGVARCHAR).withSize(2147483647));
        addMetadata(owner, ColumnMetadata.named("OWNER").withIndex(4).ofType(Types.VARCHAR).withSize(255));
        addMetadata(paramType, ColumnMetadata.named("PARAM_TYPE").withIndex(25).ofType(Types.VARCHAR).withSize(9));
        addMetadata(precondition, ColumnMetadata.named("PRECONDITION").withIndex(13).ofType(Types.LONGVARCHAR).withSize(2147483647));
        addMetadata(priorityId, ColumnMetadata.named("PRIORITY_ID").withIndex(11).ofType(Types.BIGINT).withSize(19));
        addMetadata(projectId, ColumnMetadata.named("PROJECT_ID").withIndex(2).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(serverId, ColumnMetadata.named("SERVER_ID").withIndex(26).ofType(Types.BIGINT).withSize(19));
        addMetadata(statusId, ColumnMetadata.named("STATUS_ID").withIndex(10).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(testScriptId, ColumnMetadata.named("TEST_SCRIPT_ID").withIndex(19).ofType(Types.BIGINT).withSize(19));
    }

}
