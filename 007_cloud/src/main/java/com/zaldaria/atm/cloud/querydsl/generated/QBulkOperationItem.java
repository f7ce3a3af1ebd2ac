/*
 * Describes the BULK_OPERATION_ITEM table to Querydsl SQL. Each row belongs to one bulk operation
 * through BULK_OPERATION_ID and names one entity by id, key and type. A row also carries a status,
 * a retry count, and creation, start and finish times. The path fields are bound to their columns
 * by addMetadata, which each constructor calls. The two foreign keys join the rows to
 * BULK_OPERATION and to CLIENT.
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

public class QBulkOperationItem extends RelationalPathBase<QBulkOperationItem> {

    private static final long serialVersionUID = 1675253652;

    /**
     * Shared instance aliased with the table name; a query that needs a second copy of the table
     * must create its own instance with another alias.
     */
    public static final QBulkOperationItem bulkOperationItem = new QBulkOperationItem("BULK_OPERATION_ITEM");

    /**
     * Not null; the key _FKBulkOperationItemBulkOperationBoId joins it to QBulkOperation.id, which
     * declares the matching inverse key __FKBulkOperationItemBulkOperationBoId.
     */
    public final NumberPath<Long> bulkOperationId = createNumber("bulkOperationId", Long.class);

    /**
     * BigInteger and 20 digits, to match QClient.id. Unlike the column in QBulkOperation, this one
     * has no notNull, so an inner join on it drops items without a client.
     */
    public final NumberPath<java.math.BigInteger> clientId = createNumber("clientId", java.math.BigInteger.class);

    public final DateTimePath<java.sql.Timestamp> createdAt = createDateTime("createdAt", java.sql.Timestamp.class);

    public final NumberPath<Long> entityId = createNumber("entityId", Long.class);

    public final StringPath entityKey = createString("entityKey");

    public final StringPath entityType = createString("entityType");

    public final DateTimePath<java.sql.Timestamp> finishedAt = createDateTime("finishedAt", java.sql.Timestamp.class);

    public final NumberPath<Long> id = createNumber("id", Long.class);

    /**
     * An Integer path, because RETRIES_COUNT is declared as type 4, INTEGER, with 10 digits,
     * rather than BIGINT like the id columns.
     */
    public final NumberPath<Integer> retriesCount = createNumber("retriesCount", Integer.class);

    public final DateTimePath<java.sql.Timestamp> startedAt = createDateTime("startedAt", java.sql.Timestamp.class);

    public final StringPath status = createString("status");

    public final PrimaryKey<QBulkOperationItem> primary = createPrimaryKey(id);

    public final ForeignKey<com.zaldaria.atm.cloud.querydsl.generated.QBulkOperation> _FKBulkOperationItemBulkOperationBoId = createForeignKey(bulkOperationId, "ID");

    public final ForeignKey<com.zaldaria.atm.cloud.querydsl.generated.QClient> bulkOperationItemClientClientIdFK = createForeignKey(clientId, "ID");

    /**
     * The variable becomes the alias that the query uses for this table.
     */
    public QBulkOperationItem(String variable) {
        super(QBulkOperationItem.class, PathMetadataFactory.forVariable(variable), "null", "BULK_OPERATION_ITEM");
        addMetadata();
    }

    public QBulkOperationItem(String variable, String schema, String table) {
        super(QBulkOperationItem.class, PathMetadataFactory.forVariable(variable), schema, table);
        addMetadata();
    }

    public QBulkOperationItem(String variable, String schema) {
        super(QBulkOperationItem.class, PathMetadataFactory.forVariable(variable), schema, "BULK_OPERATION_ITEM");
        addMetadata();
    }

    /**
     * Takes its type and metadata from an existing path but keeps the table name fixed.
     */
    public QBulkOperationItem(Path<? extends QBulkOperationItem> path) {
        super(path.getType(), path.getMetadata(), "null", "BULK_OPERATION_ITEM");
        addMetadata();
    }

    public QBulkOperationItem(PathMetadata metadata) {
        super(QBulkOperationItem.class, metadata, "null", "BULK_OPERATION_ITEM");
        addMetadata();
    }

    /**
     * The indexes give the table's column order: ID 1, BULK_OPERATION_ID 2, ENTITY_TYPE 3,
     * ENTITY_ID 4, ENTITY_KEY 5, STATUS 6, RETRIES_COUNT 7, CREATED_AT 8, STARTED_AT 9,
     * FINISHED_AT 10, CLIENT_ID 11.
     */
    public void addMetadata() {
        addMetadata(bulkOperationId, ColumnMetadata.named("BULK_OPERATION_ID").withIndex(2).ofType(-5).withSize(19).notNull());
        addMetadata(clientId, ColumnMetadata.named("CLIENT_ID").withIndex(11).ofType(-5).withSize(20));
        addMetadata(createdAt, ColumnMetadata.named("CREATED_AT").withIndex(8).ofType(93).withSize(19).notNull());
        addMetadata(entityId, ColumnMetadata.named("ENTITY_ID").withIndex(4).ofType(-5).withSize(19).notNull());
        // ENTITY_KEY allows up to 520 characters, while ENTITY_TYPE allows 10 and STATUS 11;
        // values longer than these declared sizes will not fit.
        addMetadata(entityKey, ColumnMetadata.named("ENTITY_KEY").withIndex(5).ofType(12).withSize(520).notNull());
        addMetadata(entityType, ColumnMetadata.named("ENTITY_TYPE").withIndex(3).ofType(12).withSize(10).notNull());
        addMetadata(finishedAt, ColumnMetadata.named("FINISHED_AT").withIndex(10).ofType(93).withSize(19));
        addMetadata(id, ColumnMetadata.named("ID").withIndex(1).ofType(-5).withSize(19).notNull());
        addMetadata(retriesCount, ColumnMetadata.named("RETRIES_COUNT").withIndex(7).ofType(4).withSize(10).notNull());
        // STARTED_AT and FINISHED_AT are nullable, while CREATED_AT is required.
        addMetadata(startedAt, ColumnMetadata.named("STARTED_AT").withIndex(9).ofType(93).withSize(19));
        addMetadata(status, ColumnMetadata.named("STATUS").withIndex(6).ofType(12).withSize(11).notNull());
    }

}
