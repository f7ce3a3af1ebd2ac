/*
 * Describes the TEST_CASE_DELETE_ITEM table to Querydsl SQL. Each row holds a test case ID and
 * key, a bulk operation ID, a status, a retry count and creation, start and finish timestamps.
 * Field initializers create the typed paths, and each constructor then calls addMetadata to bind
 * them to column names, positions, JDBC types, sizes and nullability. The keys record the ID
 * primary key, BULK_OPERATION_ID pointing at a bulk operation row and CLIENT_ID pointing at a
 * client row.
 */
package com.zaldaria.atm.cloud.querydsl.generated;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import static com.querydsl.core.types.PathMetadataFactory.forVariable;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ColumnMetadata;
import com.querydsl.sql.ForeignKey;
import com.querydsl.sql.PrimaryKey;

import java.sql.Timestamp;
import java.sql.Types;

/**
 * QTestCaseDeleteItem is a Querydsl query type for QTestCaseDeleteItem
 */
@SuppressWarnings("all")
public class QTestCaseDeleteItem
        extends com.querydsl.sql.RelationalPathBase<QTestCaseDeleteItem> {
    private static final long serialVersionUID = 1423230708;
    /**
     * Default instance aliased by the table name. Create another with a different variable to use
     * the table twice in one query.
     */
    public static final QTestCaseDeleteItem testCaseDeleteItem = new QTestCaseDeleteItem("TEST_CASE_DELETE_ITEM");
    public final NumberPath<Long> bulkOperationId = createNumber("bulkOperationId", Long.class);
    public final NumberPath<java.math.BigInteger> clientId = createNumber("clientId", java.math.BigInteger.class);
    public final DateTimePath<Timestamp> createdAt = createDateTime("createdAt", Timestamp.class);
    public final DateTimePath<Timestamp> finishedAt = createDateTime("finishedAt", Timestamp.class);
    public final NumberPath<Long> id = createNumber("id", Long.class);
    public final NumberPath<Integer> retriesCount = createNumber("retriesCount", Integer.class);
    public final DateTimePath<Timestamp> startedAt = createDateTime("startedAt", Timestamp.class);
    public final StringPath status = createString("status");
    /**
     * No foreign key is declared for TEST_CASE_ID here, unlike BULK_OPERATION_ID and CLIENT_ID, so
     * a join to the test case table has to state its condition explicitly.
     */
    public final NumberPath<Long> testCaseId = createNumber("testCaseId", Long.class);
    public final StringPath testCaseKey = createString("testCaseKey");
    public final PrimaryKey<QTestCaseDeleteItem> primary = createPrimaryKey(id);
    public final ForeignKey<QBulkOperation> _FKTestCaseDeleteItemBulkOperationBoId = createForeignKey(bulkOperationId, "ID");
    public final ForeignKey<QClient> testCaseDeleteItemClientClientIdFK = createForeignKey(clientId, "ID");
    public QTestCaseDeleteItem(String variable) {
        super(QTestCaseDeleteItem.class, forVariable(variable), "null", "TEST_CASE_DELETE_ITEM");
        addMetadata();
    }

    public QTestCaseDeleteItem(String variable, String schema, String table) {
        super(QTestCaseDeleteItem.class, forVariable(variable), schema, table);
        addMetadata();
    }

    public QTestCaseDeleteItem(String variable, String schema) {
        super(QTestCaseDeleteItem.class, forVariable(variable), schema, "TEST_CASE_DELETE_ITEM");
        addMetadata();
    }

    public QTestCaseDeleteItem(Path<? extends QTestCaseDeleteItem> path) {
        super(path.getType(), path.getMetadata(), "null", "TEST_CASE_DELETE_ITEM");
        addMetadata();
    }

    public QTestCaseDeleteItem(PathMetadata metadata) {
        super(QTestCaseDeleteItem.class, metadata, "null", "TEST_CASE_DELETE_ITEM");
        addMetadata();
    }

    /**
     * Positions follow table order: ID 1, TEST_CASE_ID 2, TEST_CASE_KEY 3, STATUS 4, RETRIES_COUNT
     * 5, then CREATED_AT, STARTED_AT, FINISHED_AT, BULK_OPERATION_ID and CLIENT_ID at 6 to 10.
     * STARTED_AT, FINISHED_AT and CLIENT_ID are the only columns without notNull, so only they may
     * read as null.
     */
    public void addMetadata() {
        addMetadata(bulkOperationId, ColumnMetadata.named("BULK_OPERATION_ID").withIndex(9).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(clientId, ColumnMetadata.named("CLIENT_ID").withIndex(10).ofType(Types.BIGINT).withSize(20));
        addMetadata(createdAt, ColumnMetadata.named("CREATED_AT").withIndex(6).ofType(Types.TIMESTAMP).withSize(19).notNull());
        addMetadata(finishedAt, ColumnMetadata.named("FINISHED_AT").withIndex(8).ofType(Types.TIMESTAMP).withSize(19));
        addMetadata(id, ColumnMetadata.named("ID").withIndex(1).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(retriesCount, ColumnMetadata.named("RETRIES_COUNT").withIndex(5).ofType(Types.INTEGER).withSize(10).notNull());
        addMetadata(startedAt, ColumnMetadata.named("STARTED_AT").withIndex(7).ofType(Types.TIMESTAMP).withSize(19));
        // STATUS holds at most 11 characters.
        addMetadata(status, ColumnMetadata.named("STATUS").withIndex(4).ofType(Types.VARCHAR).withSize(11).notNull());
        addMetadata(testCaseId, ColumnMetadata.named("TEST_CASE_ID").withIndex(2).ofType(Types.BIGINT).withSize(19).notNull());
        // TEST_CASE_KEY allows 520 characters, wider than the 191 allowed for the KEY column in
        // TEST_CASE.
        addMetadata(testCaseKey, ColumnMetadata.named("TEST_CASE_KEY").withIndex(3).ofType(Types.VARCHAR).withSize(520).notNull());
    }

}
