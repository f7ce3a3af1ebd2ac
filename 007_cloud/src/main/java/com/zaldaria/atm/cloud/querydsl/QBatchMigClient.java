/*
 * Extends the generated Querydsl query type for BATCH_MIG_CLIENT without adding columns. Each
 * constructor forwards its arguments unchanged to the generated parent.
 */
package com.zaldaria.atm.cloud.querydsl;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;

public class QBatchMigClient extends com.zaldaria.atm.cloud.querydsl.generated.QBatchMigClient {

    public static final QBatchMigClient batchMigClient = new QBatchMigClient("BATCH_MIG_CLIENT");

    public QBatchMigClient(String variable) {
        super(variable);
    }

    public QBatchMigClient(String variable, String schema, String table) {
        super(variable, schema, table);
    }

    public QBatchMigClient(String variable, String schema) {
        super(variable, schema);
    }

    /**
     * Accepts only paths typed to this subclass, whereas the other query types here accept paths
     * of their generated parent.
     */
    public QBatchMigClient(Path<? extends QBatchMigClient> path) {
        super(path);
    }

    public QBatchMigClient(PathMetadata metadata) {
        super(metadata);
    }

}
