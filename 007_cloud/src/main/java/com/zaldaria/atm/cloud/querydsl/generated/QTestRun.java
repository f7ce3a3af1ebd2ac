/*
 * Describes the TEST_RUN table to Querydsl SQL so that queries against it can be built with type
 * checking. Each public field is a typed path for one column, created through the base class's
 * factory methods. addMetadata then binds each path to its column name, position, JDBC type, size
 * and nullability. The primary key and the outgoing and incoming foreign keys are declared from
 * those same paths, so joins can be written by key. Every constructor ends by calling addMetadata,
 * so each instance, including the shared static one, carries the full column description.
 */
package com.zaldaria.atm.cloud.querydsl.generated;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ColumnMetadata;
import com.querydsl.sql.RelationalPathBase;

import java.sql.Types;

/**
 * QTestRun is a Querydsl query type for QTestRun
 */
@SuppressWarnings("this-escape")
public class QTestRun extends RelationalPathBase<QTestRun> {

    /**
     * Kept fixed because Querydsl paths are serializable; changing it makes instances serialized
     * earlier unreadable.
     */
    private static final long serialVersionUID = 1085384197L;

    /**
     * Shared default instance whose variable, TEST_RUN, becomes the alias in generated SQL. To
     * reference the table twice in one query, as in a self-join, create another instance with a
     * different variable.
     */
    public static final QTestRun testRun = new QTestRun("TEST_RUN");

    /**
     * Mapped to BigInteger rather than Long, unlike the other id columns, and addMetadata gives
     * CLIENT_ID size 20 where the Long BIGINT columns get 19. Values compared against this path
     * must therefore be BigInteger.
     */
    public final NumberPath<java.math.BigInteger> clientId = createNumber("clientId", java.math.BigInteger.class);

    public final StringPath createdByAid = createString("createdByAid");

    public final StringPath description = createString("description");

    public final DateTimePath<java.sql.Timestamp> endDate = createDateTime("endDate", java.sql.Timestamp.class);

    public final StringPath environmentIds = createString("environmentIds");

    public final NumberPath<Long> estimatedTime = createNumber("estimatedTime", Long.class);

    public final NumberPath<Long> excecutionTime = createNumber("excecutionTime", Long.class);

    public final NumberPath<Long> folderId = createNumber("folderId", Long.class);

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final NumberPath<Long> issueCount = createNumber("issueCount", Long.class);

    public final StringPath issueId = createString("issueId");

    public final NumberPath<Long> iterationId = createNumber("iterationId", Long.class);

    public final StringPath jiraProjectVersionId = createString("jiraProjectVersionId");

    public final StringPath key = createString("key");

    public final StringPath name = createString("name");

    public final StringPath owner = createString("owner");

    public final NumberPath<Long> projectId = createNumber("projectId", Long.class);

    public final NumberPath<Long> serverId = createNumber("serverId", Long.class);

    public final DateTimePath<java.sql.Timestamp> startDate = createDateTime("startDate", java.sql.Timestamp.class);

    public final NumberPath<Long> statusId = createNumber("statusId", Long.class);

    public final NumberPath<Long> testCaseCount = createNumber("testCaseCount", Long.class);

    public final NumberPath<Long> testPlanId = createNumber("testPlanId", Long.class);

    public final StringPath testResultStatusIds = createString("testResultStatusIds");

    public final StringPath userAids = createString("userAids");

    /**
     * Primary key over ID alone. ID is also the column that every inverse foreign key below refers
     * to.
     */
    public final com.querydsl.sql.PrimaryKey<QTestRun> primary = createPrimaryKey(id);

    /**
     * Outgoing key: TEST_PLAN_ID in this table references the ID column of the table that
     * QTestPlan describes. The five keys that follow use the same pattern.
     */
    public final com.querydsl.sql.ForeignKey<QTestPlan> testRunTestPlanTestPlanIdFK = createForeignKey(testPlanId, "ID");

    public final com.querydsl.sql.ForeignKey<QFolder> testRunFolderFolderIdFK = createForeignKey(folderId, "ID");

    /**
     * ITERATION_ID and STATUS_ID both target the QOptionValue table. Joining through both keys in
     * one query needs two QOptionValue instances with distinct variables.
     */
    public final com.querydsl.sql.ForeignKey<QOptionValue> testRunOptionValueIterationIdFK = createForeignKey(iterationId, "ID");

    public final com.querydsl.sql.ForeignKey<QOptionValue> testRunOptionValueStatusIdFK = createForeignKey(statusId, "ID");

    public final com.querydsl.sql.ForeignKey<QClient> testRunClientClientIdFK = createForeignKey(clientId, "ID");

    public final com.querydsl.sql.ForeignKey<QProject> testRunProjectProjectIdFK = createForeignKey(projectId, "ID");

    /**
     * Inverse keys: each names a TEST_RUN_ID column in another table that refers back to this
     * table's ID, so a join from those tables can be expressed by key.
     */
    public final com.querydsl.sql.ForeignKey<QTraceLink> _traceLinkTestRunTestRunIdFK = createInvForeignKey(id, "TEST_RUN_ID");

    public final com.querydsl.sql.ForeignKey<QAttachmentMetadata> _attachmentMetadataTestRunTestRunIdFK = createInvForeignKey(id, "TEST_RUN_ID");

    public final com.querydsl.sql.ForeignKey<QComment> _commentTestRunTestRunIdFK = createInvForeignKey(id, "TEST_RUN_ID");

    public final com.querydsl.sql.ForeignKey<QChangeHistory> __FKChangeHistoryTestRunTestRunId = createInvForeignKey(id, "TEST_RUN_ID");

    public final com.querydsl.sql.ForeignKey<QTestResult> __FKTestResultTestRunTestRunId = createInvForeignKey(id, "TEST_RUN_ID");

    public final com.querydsl.sql.ForeignKey<QCustomFieldValue> _customFieldValueTestRunTestRunIdFK = createInvForeignKey(id, "TEST_RUN_ID");

    public final com.querydsl.sql.ForeignKey<QTrTrid> _trTridTestRunTestRunIdIdFK = createInvForeignKey(id, "TEST_RUN_ID");

    public final com.querydsl.sql.ForeignKey<QTestRunItem> __FKTestRunItemTestRunTestRunId = createInvForeignKey(id, "TEST_RUN_ID");

    /**
     * Builds a path for TEST_RUN under the given variable, which becomes the table alias in SQL.
     */
    public QTestRun(String variable) {
        super(QTestRun.class, PathMetadataFactory.forVariable(variable), "null", "TEST_RUN");
        // Java runs the field initializers right after super returns, so every path passed to
        // addMetadata is already set by this point. The same holds in each constructor below.
        addMetadata();
    }

    /**
     * Lets the caller supply both the schema and the table name, giving the same column layout
     * under another table.
     */
    public QTestRun(String variable, String schema, String table) {
        super(QTestRun.class, PathMetadataFactory.forVariable(variable), schema, table);
        addMetadata();
    }

    public QTestRun(String variable, String schema) {
        super(QTestRun.class, PathMetadataFactory.forVariable(variable), schema, "TEST_RUN");
        addMetadata();
    }

    /**
     * Reuses the type and metadata of an existing path, including its variable.
     */
    public QTestRun(Path<? extends QTestRun> path) {
        super(path.getType(), path.getMetadata(), "null", "TEST_RUN");
        addMetadata();
    }

    public QTestRun(PathMetadata metadata) {
        super(QTestRun.class, metadata, "null", "TEST_RUN");
        addMetadata();
    }

    /**
     * Registers one ColumnMetadata per field. withIndex is the column's 1-based position in the
     * table, so the fields appear here alphabetically while ID is 1, PROJECT_ID is 2 and NAME is
     * 3. A column without notNull stays nullable.
     */
    public void addMetadata() {
        addMetadata(clientId, ColumnMetadata.named("CLIENT_ID").withIndex(16).ofType(Types.BIGINT).withSize(20).notNull());
        addMetadata(createdByAid, ColumnMetadata.named("CREATED_BY_AID").withIndex(22).ofType(Types.VARCHAR).withSize(191));
        // The size 2147483647 is Integer.MAX_VALUE, the width recorded here for each LONGVARCHAR
        // column.
        addMetadata(description, ColumnMetadata.named("DESCRIPTION").withIndex(4).ofType(Types.LONGVARCHAR).withSize(2147483647));
        addMetadata(endDate, ColumnMetadata.named("END_DATE").withIndex(11).ofType(Types.TIMESTAMP).withSize(19));
        addMetadata(environmentIds, ColumnMetadata.named("ENVIRONMENT_IDS").withIndex(20).ofType(Types.LONGVARCHAR).withSize(2147483647));
        addMetadata(estimatedTime, ColumnMetadata.named("ESTIMATED_TIME").withIndex(7).ofType(Types.BIGINT).withSize(19));
        addMetadata(excecutionTime, ColumnMetadata.named("EXCECUTION_TIME").withIndex(8).ofType(Types.BIGINT).withSize(19));
        addMetadata(folderId, ColumnMetadata.named("FOLDER_ID").withIndex(9).ofType(Types.BIGINT).withSize(19));
        addMetadata(id, ColumnMetadata.named("ID").withIndex(1).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(issueCount, ColumnMetadata.named("ISSUE_COUNT").withIndex(18).ofType(Types.BIGINT).withSize(19));
        addMetadata(issueId, ColumnMetadata.named("ISSUE_ID").withIndex(12).ofType(Types.VARCHAR).withSize(255));
        addMetadata(iterationId, ColumnMetadata.named("ITERATION_ID").withIndex(13).ofType(Types.BIGINT).withSize(19));
        addMetadata(jiraProjectVersionId, ColumnMetadata.named("JIRA_PROJECT_VERSION_ID").withIndex(15).ofType(Types.VARCHAR).withSize(255));
        addMetadata(key, ColumnMetadata.named("KEY").withIndex(5).ofType(Types.VARCHAR).withSize(191));
        // NAME, ID, PROJECT_ID, STATUS_ID and CLIENT_ID are the only columns here marked notNull.
        addMetadata(name, ColumnMetadata.named("NAME").withIndex(3).ofType(Types.VARCHAR).withSize(255).notNull());
        addMetadata(owner, ColumnMetadata.named("OWNER").withIndex(17).ofType(Types.VARCHAR).withSize(255));
        addMetadata(projectId, ColumnMetadata.named("PROJECT_ID").withIndex(2).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(serverId, ColumnMetadata.named("SERVER_ID").withIndex(24).ofType(Types.BIGINT).withSize(19));
        addMetadata(startDate, ColumnMetadata.named("START_DATE").withIndex(10).ofType(Types.TIMESTAMP).withSize(19));
        addMetadata(statusId, ColumnMetadata.named("STATUS_ID").withIndex(14).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(testCaseCount, ColumnMetadata.named("TEST_CASE_COUNT").withIndex(19).ofType(Types.BIGINT).withSize(19));
        addMetadata(testPlanId, ColumnMetadata.named("TEST_PLAN_ID").withIndex(6).ofType(Types.BIGINT).withSize(19));
        addMetadata(testResultStatusIds, ColumnMetadata.named("TEST_RESULT_STATUS_IDS").withIndex(21).ofType(Types.LONGVARCHAR).withSize(2147483647));
        addMetadata(userAids, ColumnMetadata.named("USER_AIDS").withIndex(23).ofType(Types.LONGVARCHAR).withSize(2147483647));
    }

}
