/*
 * Extends the generated Querydsl query type for bulk operations without adding columns. Every
 * constructor passes its arguments unchanged to the generated parent, so column paths and keys all
 * come from there.
 */
package com.zaldaria.atm.cloud.querydsl;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;

public class QBulkOperation extends com.zaldaria.atm.cloud.querydsl.generated.QBulkOperation {

    /**
     * Shared instance with variable BULK_OPERATION. Self-joins need a second instance built with a
     * different variable.
     */
    public static final QBulkOperation bulkOperation = new QBulkOperation("BULK_OPERATION");

    public QBulkOperation(String variable) {
        super(variable);
    }

    public QBulkOperation(String variable, String schema, String table) {
        super(variable, schema, table);
    }

    public QBulkOperation(String variable, String schema) {
        super(variable, schema);
    }

    public QBulkOperation(Path<? extends com.zaldaria.atm.cloud.querydsl.generated.QBulkOperation> path) {
        super(path);
    }

    public QBulkOperation(PathMetadata metadata) {
        super(metadata);
    }

}
