/*
 * Describes the BATCH_MIG_CLIENT table for QueryDSL SQL queries. It has two columns: a client id,
 * linked by a foreign key to the client table's ID, and a status string. Each constructor fixes
 * the path variable and table name, then addMetadata records the columns' SQL names, positions,
 * JDBC types and sizes.
 */
package com.zaldaria.atm.cloud.querydsl.generated;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ColumnMetadata;
import com.querydsl.sql.RelationalPathBase;

import java.sql.Types;

public class QBatchMigClient extends RelationalPathBase<QBatchMigClient> {

    private static final long serialVersionUID = -421711632;

    /**
     * Shared instance aliased by the table name.
     */
    public static final QBatchMigClient batchMigClient = new QBatchMigClient("BATCH_MIG_CLIENT");

    /**
     * Typed BigInteger; addMetadata gives its column size 20.
     */
    public final NumberPath<java.math.BigInteger> clientId = createNumber("clientId", java.math.BigInteger.class);

    public final StringPath status = createString("status");

    /**
     * Lets queries join from the client id column to QClient's ID column without writing the
     * condition by hand.
     */
    public final com.querydsl.sql.ForeignKey<QClient> mntClientClientClientIdFK = createForeignKey(clientId, "ID");

    /**
     * Uses the fixed table name BATCH_MIG_CLIENT, with the given variable as alias.
     */
    public QBatchMigClient(String variable) {
        super(QBatchMigClient.class, PathMetadataFactory.forVariable(variable), "null", "BATCH_MIG_CLIENT");
        addMetadata();
    }

    /**
     * Lets the caller choose schema and table name, while the registered column names stay the
     * same.
     */
    public QBatchMigClient(String variable, String schema, String table) {
        super(QBatchMigClient.class, PathMetadataFactory.forVariable(variable), schema, table);
        addMetadata();
    }

    public QBatchMigClient(String variable, String schema) {
        super(QBatchMigClient.class, PathMetadataFactory.forVariable(variable), schema, "BATCH_MIG_CLIENT");
        addMetadata();
    }

    /**
     * Takes type and metadata from an existing path, keeping its alias.
     */
    public QBatchMigClient(Path<? extends QBatchMigClient> path) {
        super(path.getType(), path.getMetadata(), "null", "BATCH_MIG_CLIENT");
        addMetadata();
    }

    public QBatchMigClient(PathMetadata metadata) {
        super(QBatchMigClient.class, metadata, "null", "BATCH_MIG_CLIENT");
        addMetadata();
    }

    /**
     * CLIENT_ID comes first and is not null; STATUS is at position 2, holds up to 100 characters
     * and has no notNull, so it may be null.
     */
    public void addMetadata() {
        addMetadata(clientId, ColumnMetadata.named("CLIENT_ID").withIndex(1).ofType(Types.BIGINT).withSize(20).notNull());
        addMetadata(status, ColumnMetadata.named("STATUS").withIndex(2).ofType(Types.VARCHAR).withSize(100));
    }

}
