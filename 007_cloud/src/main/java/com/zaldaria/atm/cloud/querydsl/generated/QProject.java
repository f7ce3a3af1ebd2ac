/*
 * Describes the PROJECT table to Querydsl SQL as typed paths for its eleven columns, with column
 * details attached by addMetadata from each constructor. Its ID is the primary key. One outgoing
 * key links CLIENT_ID to a client, and a long list of inverse keys names the PROJECT_ID column of
 * every table whose rows belong to a project. These inverse keys pair with the outgoing keys
 * declared in those tables, such as the ones in QOptionValue and QProjectMigrationInfo, so a join
 * can start from either side.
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
import com.querydsl.sql.ForeignKey;
import com.querydsl.sql.PrimaryKey;
import com.querydsl.sql.RelationalPathBase;

import java.sql.Types;

/**
 * QProject is a Querydsl query type for QProject
 */
public class QProject extends RelationalPathBase<QProject> {

    private static final long serialVersionUID = -2096425851;

    /**
     * Shared default instance, with PROJECT as its path variable.
     */
    public static final QProject project = new QProject("PROJECT");

    /**
     * ACTIVE is an INTEGER column read as Integer. It is not one of the BIT columns that back the
     * BooleanPath flags below.
     */
    public final NumberPath<Integer> active = createNumber("active", Integer.class);

    /**
     * BigInteger because CLIENT_ID is declared BIGINT of size 20, one digit wider than
     * Long.MAX_VALUE.
     */
    public final NumberPath<java.math.BigInteger> clientId = createNumber("clientId", java.math.BigInteger.class);

    /**
     * CREATED_TS and UPDATED_TS are both NOT NULL TIMESTAMP columns read as java.sql.Timestamp.
     */
    public final DateTimePath<java.sql.Timestamp> createdTs = createDateTime("createdTs", java.sql.Timestamp.class);

    /**
     * LONGVARCHAR whose declared size 2147483647 equals Integer.MAX_VALUE, read as a single
     * String.
     */
    public final StringPath disabledIssueTypes = createString("disabledIssueTypes");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final NumberPath<Long> jiraProjectId = createNumber("jiraProjectId", Long.class);

    /**
     * Both flag columns are NOT NULL BIT columns, so queries see only true or false here.
     */
    public final BooleanPath briledexTestsEnabled = createBoolean("briledexTestsEnabled");

    public final BooleanPath permissionSystemEnabled = createBoolean("permissionSystemEnabled");

    public final StringPath projectKey = createString("projectKey");

    public final NumberPath<Long> serverId = createNumber("serverId", Long.class);

    public final DateTimePath<java.sql.Timestamp> updatedTs = createDateTime("updatedTs", java.sql.Timestamp.class);

    public final PrimaryKey<QProject> primary = createPrimaryKey(id);

    /**
     * Outgoing key from CLIENT_ID to the ID column of the table QClient describes.
     */
    public final ForeignKey<QClient> projectClientClientIdFK = createForeignKey(clientId, "ID");

    /**
     * Each inverse key from here down names the PROJECT_ID column of another table that holds this
     * table's ID, for use in joins from a project to its rows.
     */
    public final ForeignKey<QPermission> _permissionProjectProjectIdFK = createInvForeignKey(id, "PROJECT_ID");

    public final ForeignKey<QTestCaseImport> _testCaseImportProjectProjectIdFK = createInvForeignKey(id, "PROJECT_ID");

    public final ForeignKey<QTestResult> __FKTestResultProjectProjectId = createInvForeignKey(id, "PROJECT_ID");

    /**
     * Counterpart of pROJECTMIGRATIONINFOIbfk1 in QProjectMigrationInfo.
     */
    public final ForeignKey<QProjectMigrationInfo> _pROJECTMIGRATIONINFOIbfk1 = createInvForeignKey(id, "PROJECT_ID");

    public final ForeignKey<QMigProject> _migProjectProjectProjectIdFK = createInvForeignKey(id, "PROJECT_ID");

    public final ForeignKey<QTestRun> _testRunProjectProjectIdFK = createInvForeignKey(id, "PROJECT_ID");

    /**
     * Counterpart of _FKOptionValueProjectProjectId in QOptionValue.
     */
    public final ForeignKey<QOptionValue> __FKOptionValueProjectProjectId = createInvForeignKey(id, "PROJECT_ID");

    public final ForeignKey<QAttachmentMetadata> _attachmentMetadataProjectProjectIdFK = createInvForeignKey(id, "PROJECT_ID");

    public final ForeignKey<QTestCase> __FKTestCaseProjectProjectId = createInvForeignKey(id, "PROJECT_ID");

    public final ForeignKey<QTrTrid> _trTridProjectProjectIdFK = createInvForeignKey(id, "PROJECT_ID");

    public final ForeignKey<QFolder> _folderProjectProjectIdFK = createInvForeignKey(id, "PROJECT_ID");

    public final ForeignKey<QTestPlan> _testPlanProjectProjectIdFK = createInvForeignKey(id, "PROJECT_ID");

    public final ForeignKey<QDataSet> _dataSetProjectProjectIdFK = createInvForeignKey(id, "PROJECT_ID");

    public final ForeignKey<QCustomField> _customFieldProjectProjectIdFK = createInvForeignKey(id, "PROJECT_ID");

    public final ForeignKey<QLabel> _labelProjectProjectIdFK = createInvForeignKey(id, "PROJECT_ID");

    public final ForeignKey<QBulkOperation> _bulkOperationProjectProjectIdFK = createInvForeignKey(id, "PROJECT_ID");

    public final ForeignKey<QFilter> _filterProjectProjectIdFK = createInvForeignKey(id, "PROJECT_ID");

    /**
     * As in each constructor, addMetadata runs after Java has set the path fields, so every column
     * gets its details.
     */
    public QProject(String variable) {
        super(QProject.class, PathMetadataFactory.forVariable(variable), "null", "PROJECT");
        addMetadata();
    }

    public QProject(String variable, String schema, String table) {
        super(QProject.class, PathMetadataFactory.forVariable(variable), schema, table);
        addMetadata();
    }

    public QProject(String variable, String schema) {
        super(QProject.class, PathMetadataFactory.forVariable(variable), schema, "PROJECT");
        addMetadata();
    }

    public QProject(Path<? extends QProject> path) {
        super(path.getType(), path.getMetadata(), "null", "PROJECT");
        addMetadata();
    }

    public QProject(PathMetadata metadata) {
        super(QProject.class, metadata, "null", "PROJECT");
        addMetadata();
    }

    /**
     * Positions run from 1 (ID) to 11 (SERVER_ID). ID, CLIENT_ID, both flags and both timestamps
     * are NOT NULL. JIRA_PROJECT_ID, PROJECT_KEY, ACTIVE, SERVER_ID and DISABLED_ISSUE_TYPES may
     * be null.
     */
    public void addMetadata() {
        addMetadata(active, ColumnMetadata.named("ACTIVE").withIndex(10).ofType(Types.INTEGER).withSize(10));
        addMetadata(clientId, ColumnMetadata.named("CLIENT_ID").withIndex(2).ofType(Types.BIGINT).withSize(20).notNull());
        addMetadata(createdTs, ColumnMetadata.named("CREATED_TS").withIndex(8).ofType(Types.TIMESTAMP).withSize(19).notNull());
        addMetadata(disabledIssueTypes, ColumnMetadata.named("DISABLED_ISSUE_TYPES").withIndex(5).ofType(Types.LONGVARCHAR).withSize(2147483647));
        addMetadata(id, ColumnMetadata.named("ID").withIndex(1).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(jiraProjectId, ColumnMetadata.named("JIRA_PROJECT_ID").withIndex(3).ofType(Types.BIGINT).withSize(19));
        addMetadata(briledexTestsEnabled, ColumnMetadata.named("BRILEDEX_TESTS_ENABLED").withIndex(6).ofType(Types.BIT).withSize(3).notNull());
        addMetadata(permissionSystemEnabled, ColumnMetadata.named("PERMISSION_SYSTEM_ENABLED").withIndex(7).ofType(Types.BIT).withSize(3).notNull());
        addMetadata(projectKey, ColumnMetadata.named("PROJECT_KEY").withIndex(4).ofType(Types.VARCHAR).withSize(128));
        addMetadata(serverId, ColumnMetadata.named("SERVER_ID").withIndex(11).ofType(Types.BIGINT).withSize(19));
        addMetadata(updatedTs, ColumnMetadata.named("UPDATED_TS").withIndex(9).ofType(Types.TIMESTAMP).withSize(19).notNull());
    }

}
