/*
 * Maps the TEST_CYCLE_DELETE_ITEM table for Querydsl SQL, giving typed paths to its ten columns
 * plus key objects for joins. Paths are created as fields, then each constructor calls
 * addMetadata() to attach SQL names, positions, types and nullability. The primary key covers id
 * alone. Two foreign keys tie rows to the client and bulk-operation tables through their ID
 * columns, and SQL queries can pass these keys to join methods instead of writing the condition by
 * hand.
 */
package com.zaldaria.atm.cloud.querydsl.generated;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ColumnMetadata;

import java.sql.Types;

/**
 * QTestCycleDeleteItem is a Querydsl query type for QTestCycleDeleteItem
 */
public class QTestCycleDeleteItem extends com.querydsl.sql.RelationalPathBase<QTestCycleDeleteItem> {

    private static final long serialVersionUID = 1058617694;

    /**
     * Default instance whose variable TEST_CYCLE_DELETE_ITEM becomes the query alias. Self-joins
     * need a second instance with another variable.
     */
    public static final QTestCycleDeleteItem testCycleDeleteItem = new QTestCycleDeleteItem("TEST_CYCLE_DELETE_ITEM");

    public final NumberPath<Long> bulkOperationId = createNumber("bulkOperationId", Long.class);

    public final NumberPath<java.math.BigInteger> clientId = createNumber("clientId", java.math.BigInteger.class);

    public final DateTimePath<java.sql.Timestamp> createdAt = createDateTime("createdAt", java.sql.Timestamp.class);

    public final DateTimePath<java.sql.Timestamp> finishedAt = createDateTime("finishedAt", java.sql.Timestamp.class);

    public final NumberPath<Long> id = createNumber("id", Long.class);

    /**
     * INTEGER column, so the path uses Integer rather than Long; it is NOT NULL.
     */
    public final NumberPath<Integer> retriesCount = createNumber("retriesCount", Integer.class);

    public final DateTimePath<java.sql.Timestamp> startedAt = createDateTime("startedAt", java.sql.Timestamp.class);

    public final StringPath status = createString("status");

    public final NumberPath<Long> testCycleId = createNumber("testCycleId", Long.class);

    public final StringPath testCycleKey = createString("testCycleKey");

    /**
     * Single-column primary key over ID. It must stay below the id field, because field
     * initializers run in source order and createPrimaryKey would otherwise receive null.
     */
    public final com.querydsl.sql.PrimaryKey<QTestCycleDeleteItem> primary = createPrimaryKey(id);

    /**
     * Links CLIENT_ID to the ID column of the QClient table. CLIENT_ID is nullable here, unlike
     * BULK_OPERATION_ID, so an inner join through this key drops rows whose CLIENT_ID is null.
     */
    public final com.querydsl.sql.ForeignKey<QClient> testCycleDeleteItemClientClientIdFK = createForeignKey(clientId, "ID");

    /**
     * Links the NOT NULL BULK_OPERATION_ID column to ID in the QBulkOperation table.
     */
    public final com.querydsl.sql.ForeignKey<QBulkOperation> _FKTestCycleDeleteItemBulkOperationBoId = createForeignKey(bulkOperationId, "ID");

    public QTestCycleDeleteItem(String variable) {
        super(QTestCycleDeleteItem.class, PathMetadataFactory.forVariable(variable), "null", "TEST_CYCLE_DELETE_ITEM");
        addMetadata();
    }

    public QTestCycleDeleteItem(String variable, String schema, String table) {
        // Overrides schema and table together; the column metadata stays the same.
        super(QTestCycleDeleteItem.class, PathMetadataFactory.forVariable(variable), schema, table);
        addMetadata();
    }

    public QTestCycleDeleteItem(String variable, String schema) {
        super(QTestCycleDeleteItem.class, PathMetadataFactory.forVariable(variable), schema, "TEST_CYCLE_DELETE_ITEM");
        addMetadata();
    }

    public QTestCycleDeleteItem(Path<? extends QTestCycleDeleteItem> path) {
        super(path.getType(), path.getMetadata(), "null", "TEST_CYCLE_DELETE_ITEM");
        addMetadata();
    }

    public QTestCycleDeleteItem(PathMetadata metadata) {
        super(QTestCycleDeleteItem.class, metadata, "null", "TEST_CYCLE_DELETE_ITEM");
        addMetadata();
    }

    /**
     * Positions run ID 1, BULK_OPERATION_ID 2, TEST_CYCLE_ID 3, TEST_CYCLE_KEY 4, STATUS 5, on to
     * CLIENT_ID 10. Only STARTED_AT, FINISHED_AT and CLIENT_ID are nullable.
     */
    public void addMetadata() {
        addMetadata(bulkOperationId, ColumnMetadata.named("BULK_OPERATION_ID").withIndex(2).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(clientId, ColumnMetadata.named("CLIENT_ID").withIndex(10).ofType(Types.BIGINT).withSize(20));
        addMetadata(createdAt, ColumnMetadata.named("CREATED_AT").withIndex(7).ofType(Types.TIMESTAMP).withSize(19).notNull());
        addMetadata(finishedAt, ColumnMetadata.named("FINISHED_AT").withIndex(9).ofType(Types.TIMESTAMP).withSize(19));
        addMetadata(id, ColumnMetadata.named("ID").withIndex(1).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(retriesCount, ColumnMetadata.named("RETRIES_COUNT").withIndex(6).ofType(Types.INTEGER).withSize(10).notNull());
        addMetadata(startedAt, ColumnMetadata.named("STARTED_AT").withIndex(8).ofType(Types.TIMESTAMP).withSize(19));
        // STATUS is limited to 11 characters and cannot be null.
        addMetadata(status, ColumnMetadata.named("STATUS").withIndex(5).ofType(Types.VARCHAR).withSize(11).notNull());
        addMetadata(testCycleId, ColumnMetadata.named("TEST_CYCLE_ID").withIndex(3).ofType(Types.BIGINT).withSize(19).notNull());
        // TEST_CYCLE_KEY allows 520 characters, the same width as KEY in TEST_PLAN.
        addMetadata(testCycleKey, ColumnMetadata.named("TEST_CYCLE_KEY").withIndex(4).ofType(Types.VARCHAR).withSize(520).notNull());
    }

}
