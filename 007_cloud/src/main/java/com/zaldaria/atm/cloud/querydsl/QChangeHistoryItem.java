/*
 * Extends the generated Querydsl query type for change history items without adding columns. All
 * constructors forward their arguments unchanged to the generated parent, which defines each
 * column path and key.
 */
package com.zaldaria.atm.cloud.querydsl;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;

public class QChangeHistoryItem extends com.zaldaria.atm.cloud.querydsl.generated.QChangeHistoryItem {

    /**
     * Shared instance with variable CHANGE_HISTORY_ITEM. A second alias of the table in one query
     * needs its own instance.
     */
    public static final QChangeHistoryItem changeHistoryItem = new QChangeHistoryItem("CHANGE_HISTORY_ITEM");

    public QChangeHistoryItem(String variable) {
        super(variable);
    }

    public QChangeHistoryItem(String variable, String schema, String table) {
        super(variable, schema, table);
    }

    public QChangeHistoryItem(String variable, String schema) {
        super(variable, schema);
    }

    public QChangeHistoryItem(Path<? extends com.zaldaria.atm.cloud.querydsl.generated.QChangeHistoryItem> path) {
        super(path);
    }

    public QChangeHistoryItem(PathMetadata metadata) {
        super(metadata);
    }

}
