/*
 * Describes the CLIENT table to Querydsl SQL. It is the table that the others refer to through
 * their CLIENT_ID column. A row has only an id, a client key and a configuration string, and the
 * class declares no outgoing foreign key. It does declare one inverse key for each referring
 * table, so a query can join from a client to any of them. Each constructor fixes the alias and,
 * except for the three-argument one, the table name, then calls addMetadata to bind the three
 * paths to their columns.
 */
package com.zaldaria.atm.cloud.querydsl.generated;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ColumnMetadata;
import com.querydsl.sql.ForeignKey;
import com.querydsl.sql.PrimaryKey;
import com.querydsl.sql.RelationalPathBase;

public class QClient extends RelationalPathBase<QClient> {

    private static final long serialVersionUID = -1415361313;

    /**
     * Shared instance aliased CLIENT; build another instance with its own alias to join the table
     * twice.
     */
    public static final QClient client = new QClient("CLIENT");

    /**
     * Required VARCHAR of up to 255 characters.
     */
    public final StringPath clientKey = createString("clientKey");

    /**
     * Required VARCHAR of up to 4096 characters; the configuration is kept as one string.
     */
    public final StringPath configuration = createString("configuration");

    /**
     * BigInteger because ID is declared BIGINT with 20 digits, and a 20-digit value can exceed
     * Long.MAX_VALUE, which has 19. For the same reason, the clientId paths in QBulkOperation,
     * QBulkOperationItem and QChangeHistory also use BigInteger.
     */
    public final NumberPath<java.math.BigInteger> id = createNumber("id", java.math.BigInteger.class);

    /**
     * The primary key on ID is the target of every inverse key below.
     */
    public final PrimaryKey<QClient> primary = createPrimaryKey(id);

    /**
     * Each inverse key says that the named table refers to CLIENT.ID through its CLIENT_ID column.
     * The field name mirrors the outgoing key on the other side; for example, this one pairs with
     * QBulkOperation.bulkOperationClientClientIdFK.
     */
    public final ForeignKey<com.zaldaria.atm.cloud.querydsl.generated.QBulkOperation> _bulkOperationClientClientIdFK = createInvForeignKey(id, "CLIENT_ID");

    public final ForeignKey<com.zaldaria.atm.cloud.querydsl.generated.QCustomFieldValue> _customFieldValueClientClientIdFK = createInvForeignKey(id, "CLIENT_ID");

    public final ForeignKey<com.zaldaria.atm.cloud.querydsl.generated.QStepParameter> _stepParameterClientClientIdFK = createInvForeignKey(id, "CLIENT_ID");

    public final ForeignKey<com.zaldaria.atm.cloud.querydsl.generated.QMigrationMapping> _migrationMappingClientClientIdFK = createInvForeignKey(id, "CLIENT_ID");

    public final ForeignKey<com.zaldaria.atm.cloud.querydsl.generated.QFolder> _folderClientClientIdFK = createInvForeignKey(id, "CLIENT_ID");

    public final ForeignKey<com.zaldaria.atm.cloud.querydsl.generated.QTestPlan> _testPlanClientClientIdFK = createInvForeignKey(id, "CLIENT_ID");

    public final ForeignKey<com.zaldaria.atm.cloud.querydsl.generated.QDataSetItem> _dataSetItemClientClientIdFK = createInvForeignKey(id, "CLIENT_ID");

    public final ForeignKey<com.zaldaria.atm.cloud.querydsl.generated.QTestCycleDeleteItem> _testCycleDeleteItemClientClientIdFK = createInvForeignKey(id, "CLIENT_ID");

    public final ForeignKey<com.zaldaria.atm.cloud.querydsl.generated.QComment> _commentClientClientIdFK = createInvForeignKey(id, "CLIENT_ID");

    /**
     * The double underscore mirrors QChangeHistory._FKChangeHistoryClientClientId; the test script
     * result, test case and test result keys use the same pattern.
     */
    public final ForeignKey<com.zaldaria.atm.cloud.querydsl.generated.QChangeHistory> __FKChangeHistoryClientClientId = createInvForeignKey(id, "CLIENT_ID");

    public final ForeignKey<com.zaldaria.atm.cloud.querydsl.generated.QTestCaseParameter> _testCaseParameterClientClientIdFK = createInvForeignKey(id, "CLIENT_ID");

    public final ForeignKey<com.zaldaria.atm.cloud.querydsl.generated.QTestCaseDeleteItem> _testCaseDeleteItemClientClientIdFK = createInvForeignKey(id, "CLIENT_ID");

    public final ForeignKey<com.zaldaria.atm.cloud.querydsl.generated.QProject> _projectClientClientIdFK = createInvForeignKey(id, "CLIENT_ID");

    public final ForeignKey<com.zaldaria.atm.cloud.querydsl.generated.QDataSet> _dataSetClientClientIdFK = createInvForeignKey(id, "CLIENT_ID");

    public final ForeignKey<com.zaldaria.atm.cloud.querydsl.generated.QFilter> _filterClientClientIdFK = createInvForeignKey(id, "CLIENT_ID");

    public final ForeignKey<com.zaldaria.atm.cloud.querydsl.generated.QIssueLink> _issueLinkClientClientIdFK = createInvForeignKey(id, "CLIENT_ID");

    public final ForeignKey<com.zaldaria.atm.cloud.querydsl.generated.QTestScriptResult> __FKTestScriptResultClientClientId = createInvForeignKey(id, "CLIENT_ID");

    public final ForeignKey<com.zaldaria.atm.cloud.querydsl.generated.QOptionValue> _optionValueClientClientIdFK = createInvForeignKey(id, "CLIENT_ID");

    public final ForeignKey<com.zaldaria.atm.cloud.querydsl.generated.QAttachmentMetadata> _attachmentMetadataClientClientIdFK = createInvForeignKey(id, "CLIENT_ID");

    /**
     * This name does not follow its type's table name the way its neighbours do, so search for it
     * by the type QBatchMigClient.
     */
    public final ForeignKey<com.zaldaria.atm.cloud.querydsl.generated.QBatchMigClient> _mntClientClientClientIdFK = createInvForeignKey(id, "CLIENT_ID");

    /**
     * In BULK_OPERATION_ITEM the CLIENT_ID column is nullable, so a join through this key skips
     * items with no client.
     */
    public final ForeignKey<com.zaldaria.atm.cloud.querydsl.generated.QBulkOperationItem> _bulkOperationItemClientClientIdFK = createInvForeignKey(id, "CLIENT_ID");

    public final ForeignKey<com.zaldaria.atm.cloud.querydsl.generated.QLabel> _labelClientClientIdFK = createInvForeignKey(id, "CLIENT_ID");

    public final ForeignKey<com.zaldaria.atm.cloud.querydsl.generated.QTestScript> _testScriptClientClientIdFK = createInvForeignKey(id, "CLIENT_ID");

    public final ForeignKey<com.zaldaria.atm.cloud.querydsl.generated.QTestCaseImport> _testCaseImportClientClientIdFK = createInvForeignKey(id, "CLIENT_ID");

    public final ForeignKey<com.zaldaria.atm.cloud.querydsl.generated.QTraceLink> _traceLinkClientClientIdFK = createInvForeignKey(id, "CLIENT_ID");

    /**
     * Joins to QTestCase by its CLIENT_ID and pairs with an outgoing key on that side.
     */
    public final ForeignKey<com.zaldaria.atm.cloud.querydsl.generated.QTestCase> __FKTestCaseClientClientId = createInvForeignKey(id, "CLIENT_ID");

    public final ForeignKey<com.zaldaria.atm.cloud.querydsl.generated.QTestData> _testDataClientClientIdFK = createInvForeignKey(id, "CLIENT_ID");

    public final ForeignKey<com.zaldaria.atm.cloud.querydsl.generated.QTestResult> __FKTestResultClientClientId = createInvForeignKey(id, "CLIENT_ID");

    public final ForeignKey<com.zaldaria.atm.cloud.querydsl.generated.QCustomField> _customFieldClientClientIdFK = createInvForeignKey(id, "CLIENT_ID");

    public final ForeignKey<com.zaldaria.atm.cloud.querydsl.generated.QTestRun> _testRunClientClientIdFK = createInvForeignKey(id, "CLIENT_ID");

    public final ForeignKey<com.zaldaria.atm.cloud.querydsl.generated.QPermission> _permissionClientClientIdFK = createInvForeignKey(id, "CLIENT_ID");

    public final ForeignKey<com.zaldaria.atm.cloud.querydsl.generated.QTestCaseToLabel> _testCaseToLabelClientClientIdFK = createInvForeignKey(id, "CLIENT_ID");

    /**
     * Joins to QStep through its CLIENT_ID; the pattern is the same as in all the inverse keys
     * above.
     */
    public final ForeignKey<com.zaldaria.atm.cloud.querydsl.generated.QStep> _stepClientClientIdFK = createInvForeignKey(id, "CLIENT_ID");

    /**
     * The variable becomes the alias that SQL built from this instance uses.
     */
    public QClient(String variable) {
        super(QClient.class, PathMetadataFactory.forVariable(variable), "null", "CLIENT");
        addMetadata();
    }

    /**
     * The only constructor that takes a table name, letting the same three-column layout describe
     * another table.
     */
    public QClient(String variable, String schema, String table) {
        super(QClient.class, PathMetadataFactory.forVariable(variable), schema, table);
        addMetadata();
    }

    public QClient(String variable, String schema) {
        super(QClient.class, PathMetadataFactory.forVariable(variable), schema, "CLIENT");
        addMetadata();
    }

    /**
     * Takes the type and metadata of an existing path and keeps the table name CLIENT.
     */
    public QClient(Path<? extends QClient> path) {
        super(path.getType(), path.getMetadata(), "null", "CLIENT");
        addMetadata();
    }

    /**
     * Builds the path from ready metadata rather than from an alias string.
     */
    public QClient(PathMetadata metadata) {
        super(QClient.class, metadata, "null", "CLIENT");
        addMetadata();
    }

    /**
     * Column positions: ID 1, CLIENT_KEY 2, CONFIGURATION 3. Type 12 is VARCHAR and -5 is BIGINT,
     * and all three columns are not null.
     */
    public void addMetadata() {
        addMetadata(clientKey, ColumnMetadata.named("CLIENT_KEY").withIndex(2).ofType(12).withSize(255).notNull());
        addMetadata(configuration, ColumnMetadata.named("CONFIGURATION").withIndex(3).ofType(12).withSize(4096).notNull());
        // The declared size of 20 here is why the id path uses BigInteger rather than Long.
        addMetadata(id, ColumnMetadata.named("ID").withIndex(1).ofType(-5).withSize(20).notNull());
    }

}
