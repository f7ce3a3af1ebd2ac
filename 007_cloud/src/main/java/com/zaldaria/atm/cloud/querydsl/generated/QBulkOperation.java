/*
 * Describes the BULK_OPERATION table to Querydsl SQL so that queries can be built from typed paths
 * instead of raw column strings. Each public path field stands for one column. The addMetadata
 * method binds each path to its column name, position, JDBC type, size and nullability. The key
 * fields record the joins to PROJECT and CLIENT, and the joins back from the item and delete-item
 * tables that refer to a bulk operation.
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

public class QBulkOperation extends RelationalPathBase<QBulkOperation> {

    private static final long serialVersionUID = -1078673183;

    /**
     * Shared instance whose alias is the table name; build another instance with a different alias
     * when one query needs the table twice.
     */
    public static final QBulkOperation bulkOperation = new QBulkOperation("BULK_OPERATION");

    /**
     * BigInteger rather than Long because CLIENT_ID is declared with 20 digits, and a 20-digit
     * value can exceed Long.MAX_VALUE, which has 19; this matches the type of QClient.id.
     */
    public final NumberPath<java.math.BigInteger> clientId = createNumber("clientId", java.math.BigInteger.class);

    public final DateTimePath<java.sql.Timestamp> createdAt = createDateTime("createdAt", java.sql.Timestamp.class);

    public final DateTimePath<java.sql.Timestamp> finishedAt = createDateTime("finishedAt", java.sql.Timestamp.class);

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final NumberPath<Long> projectId = createNumber("projectId", Long.class);

    public final StringPath status = createString("status");

    public final StringPath userIdentifier = createString("userIdentifier");

    public final PrimaryKey<QBulkOperation> primary = createPrimaryKey(id);

    /**
     * Outgoing key: the local PROJECT_ID refers to ID in the project table; the CLIENT_ID key
     * below works the same way.
     */
    public final ForeignKey<com.zaldaria.atm.cloud.querydsl.generated.QProject> bulkOperationProjectProjectIdFK = createForeignKey(projectId, "ID");

    public final ForeignKey<com.zaldaria.atm.cloud.querydsl.generated.QClient> bulkOperationClientClientIdFK = createForeignKey(clientId, "ID");

    /**
     * Inverse keys: rows in the other tables point at this table's ID through their own
     * BULK_OPERATION_ID column.
     */
    public final ForeignKey<QBulkOperationItem> __FKBulkOperationItemBulkOperationBoId = createInvForeignKey(id, "BULK_OPERATION_ID");

    public final ForeignKey<com.zaldaria.atm.cloud.querydsl.generated.QTestCycleDeleteItem> __FKTestCycleDeleteItemBulkOperationBoId = createInvForeignKey(id, "BULK_OPERATION_ID");

    public final ForeignKey<com.zaldaria.atm.cloud.querydsl.generated.QTestCaseDeleteItem> __FKTestCaseDeleteItemBulkOperationBoId = createInvForeignKey(id, "BULK_OPERATION_ID");

    public QBulkOperation(String variable) {
        super(QBulkOperation.class, PathMetadataFactory.forVariable(variable), "null", "BULK_OPERATION");
        addMetadata();
    }

    /**
     * The only constructor that takes a table name, so the same column layout can be reused for a
     * table with another name.
     */
    public QBulkOperation(String variable, String schema, String table) {
        super(QBulkOperation.class, PathMetadataFactory.forVariable(variable), schema, table);
        addMetadata();
    }

    public QBulkOperation(String variable, String schema) {
        super(QBulkOperation.class, PathMetadataFactory.forVariable(variable), schema, "BULK_OPERATION");
        addMetadata();
    }

    public QBulkOperation(Path<? extends QBulkOperation> path) {
        super(path.getType(), path.getMetadata(), "null", "BULK_OPERATION");
        addMetadata();
    }

    public QBulkOperation(PathMetadata metadata) {
        super(QBulkOperation.class, metadata, "null", "BULK_OPERATION");
        addMetadata();
    }

    /**
     * Every constructor calls this. withIndex is the column's position in the table (ID 1,
     * CLIENT_ID 2, PROJECT_ID 3, USER_IDENTIFIER 4, CREATED_AT 5, FINISHED_AT 6, STATUS 7),
     * whatever the order of these calls. ofType takes java.sql.Types codes: -5 BIGINT, 93
     * TIMESTAMP, 12 VARCHAR.
     */
    public void addMetadata() {
        addMetadata(clientId, ColumnMetadata.named("CLIENT_ID").withIndex(2).ofType(-5).withSize(20).notNull());
        addMetadata(createdAt, ColumnMetadata.named("CREATED_AT").withIndex(5).ofType(93).withSize(19).notNull());
        // FINISHED_AT and STATUS lack notNull, so code that reads them must allow null.
        addMetadata(finishedAt, ColumnMetadata.named("FINISHED_AT").withIndex(6).ofType(93).withSize(19));
        addMetadata(id, ColumnMetadata.named("ID").withIndex(1).ofType(-5).withSize(19).notNull());
        addMetadata(projectId, ColumnMetadata.named("PROJECT_ID").withIndex(3).ofType(-5).withSize(19).notNull());
        addMetadata(status, ColumnMetadata.named("STATUS").withIndex(7).ofType(12).withSize(8));
        addMetadata(userIdentifier, ColumnMetadata.named("USER_IDENTIFIER").withIndex(4).ofType(12).withSize(255).notNull());
    }

}
