/*
 * Describes the CHANGE_HISTORY table to Querydsl SQL. Each row records one change, with its type,
 * the user who made it and a date. The row must belong to a client, and it may point at a test
 * case, a test plan or a test run. The key fields give the four outgoing joins, plus the joins
 * back from CHANGE_HISTORY_ITEM and MIG_DATA_CHANGE_HISTORY, which refer to a row by
 * CHANGE_HISTORY_ID. As in the sibling classes, every constructor ends by calling addMetadata.
 */
package com.zaldaria.atm.cloud.querydsl.generated;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ColumnMetadata;
import com.querydsl.sql.ForeignKey;
import com.querydsl.sql.PrimaryKey;
import com.querydsl.sql.RelationalPathBase;

public class QChangeHistory extends RelationalPathBase<QChangeHistory> {

    private static final long serialVersionUID = 612756272;

    /**
     * Shared instance aliased CHANGE_HISTORY; create another instance when the table must appear
     * under two aliases.
     */
    public static final QChangeHistory changeHistory = new QChangeHistory("CHANGE_HISTORY");

    /**
     * BigInteger with 20 digits and not null, so it joins QClient.id with matching types.
     */
    public final NumberPath<java.math.BigInteger> clientId = createNumber("clientId", java.math.BigInteger.class);

    public final DateTimePath<java.sql.Timestamp> historyDate = createDateTime("historyDate", java.sql.Timestamp.class);

    public final NumberPath<Long> id = createNumber("id", Long.class);

    /**
     * No key is declared for SERVER_ID, so a join on it has to be written out in the query itself.
     */
    public final NumberPath<Long> serverId = createNumber("serverId", Long.class);

    /**
     * The test case, test plan and test run ids are all nullable, so a row may refer to any of
     * these or to none.
     */
    public final NumberPath<Long> testCaseId = createNumber("testCaseId", Long.class);

    public final NumberPath<Long> testPlanId = createNumber("testPlanId", Long.class);

    public final NumberPath<Long> testRunId = createNumber("testRunId", Long.class);

    public final StringPath type = createString("type");

    public final StringPath user = createString("user");

    public final PrimaryKey<QChangeHistory> primary = createPrimaryKey(id);

    /**
     * The outgoing keys each go from one local column to ID in the named table, so the client,
     * run, plan or case row can be joined directly.
     */
    public final ForeignKey<com.zaldaria.atm.cloud.querydsl.generated.QClient> _FKChangeHistoryClientClientId = createForeignKey(clientId, "ID");

    public final ForeignKey<com.zaldaria.atm.cloud.querydsl.generated.QTestRun> _FKChangeHistoryTestRunTestRunId = createForeignKey(testRunId, "ID");

    public final ForeignKey<com.zaldaria.atm.cloud.querydsl.generated.QTestPlan> _FKChangeHistoryTestPlanTestPlanId = createForeignKey(testPlanId, "ID");

    public final ForeignKey<com.zaldaria.atm.cloud.querydsl.generated.QTestCase> _FKChangeHistoryTestCaseTestCaseIdId = createForeignKey(testCaseId, "ID");

    /**
     * Both inverse keys use this table's ID as the target of another table's CHANGE_HISTORY_ID.
     */
    public final ForeignKey<QChangeHistoryItem> _changeHistoryItemChangeHistoryChangeHistoryIdFK = createInvForeignKey(id, "CHANGE_HISTORY_ID");

    public final ForeignKey<com.zaldaria.atm.cloud.querydsl.generated.QMigDataChangeHistory> _migDataChangeHistoryChangeHistoryChangeHistoryIdFK = createInvForeignKey(id, "CHANGE_HISTORY_ID");

    public QChangeHistory(String variable) {
        super(QChangeHistory.class, PathMetadataFactory.forVariable(variable), "null", "CHANGE_HISTORY");
        addMetadata();
    }

    /**
     * Sets schema and table explicitly, so the same column layout can be used for another table.
     */
    public QChangeHistory(String variable, String schema, String table) {
        super(QChangeHistory.class, PathMetadataFactory.forVariable(variable), schema, table);
        addMetadata();
    }

    public QChangeHistory(String variable, String schema) {
        super(QChangeHistory.class, PathMetadataFactory.forVariable(variable), schema, "CHANGE_HISTORY");
        addMetadata();
    }

    /**
     * Reuses another path's type and metadata.
     */
    public QChangeHistory(Path<? extends QChangeHistory> path) {
        super(path.getType(), path.getMetadata(), "null", "CHANGE_HISTORY");
        addMetadata();
    }

    public QChangeHistory(PathMetadata metadata) {
        super(QChangeHistory.class, metadata, "null", "CHANGE_HISTORY");
        addMetadata();
    }

    /**
     * Column positions: ID 1, TEST_CASE_ID 2, TEST_PLAN_ID 3, TEST_RUN_ID 4, TYPE 5, HISTORY_DATE
     * 6, CLIENT_ID 7, USER 8, SERVER_ID 9. Only ID and CLIENT_ID are not null.
     */
    public void addMetadata() {
        addMetadata(clientId, ColumnMetadata.named("CLIENT_ID").withIndex(7).ofType(-5).withSize(20).notNull());
        addMetadata(historyDate, ColumnMetadata.named("HISTORY_DATE").withIndex(6).ofType(93).withSize(19));
        addMetadata(id, ColumnMetadata.named("ID").withIndex(1).ofType(-5).withSize(19).notNull());
        addMetadata(serverId, ColumnMetadata.named("SERVER_ID").withIndex(9).ofType(-5).withSize(19));
        addMetadata(testCaseId, ColumnMetadata.named("TEST_CASE_ID").withIndex(2).ofType(-5).withSize(19));
        addMetadata(testPlanId, ColumnMetadata.named("TEST_PLAN_ID").withIndex(3).ofType(-5).withSize(19));
        addMetadata(testRunId, ColumnMetadata.named("TEST_RUN_ID").withIndex(4).ofType(-5).withSize(19));
        // TYPE is VARCHAR (type 12) limited to 10 characters; USER allows 255.
        addMetadata(type, ColumnMetadata.named("TYPE").withIndex(5).ofType(12).withSize(10));
        addMetadata(user, ColumnMetadata.named("USER").withIndex(8).ofType(12).withSize(255));
    }

}
