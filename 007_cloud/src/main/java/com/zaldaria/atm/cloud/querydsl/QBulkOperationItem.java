/*
 * Extends the generated Querydsl query type for bulk operation items without adding columns. Every
 * constructor hands its arguments unchanged to the generated parent, which supplies all column
 * paths and keys.
 */
package com.zaldaria.atm.cloud.querydsl;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;

public class QBulkOperationItem extends com.zaldaria.atm.cloud.querydsl.generated.QBulkOperationItem {

    /**
     * Shared instance with variable BULK_OPERATION_ITEM. A query using this table twice must
     * create another instance with its own variable.
     */
    public static final QBulkOperationItem bulkOperationItem = new QBulkOperationItem("BULK_OPERATION_ITEM");

    public QBulkOperationItem(String variable) {
        super(variable);
    }

    public QBulkOperationItem(String variable, String schema, String table) {
        super(variable, schema, table);
    }

    public QBulkOperationItem(String variable, String schema) {
        super(variable, schema);
    }

    public QBulkOperationItem(Path<? extends com.zaldaria.atm.cloud.querydsl.generated.QBulkOperationItem> path) {
        super(path);
    }

    public QBulkOperationItem(PathMetadata metadata) {
        super(metadata);
    }

}
