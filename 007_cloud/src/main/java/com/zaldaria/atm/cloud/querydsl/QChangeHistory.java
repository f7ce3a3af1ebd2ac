/*
 * Extends the generated Querydsl query type for change history without adding columns. All
 * constructors forward their arguments unchanged to the generated parent, which holds every column
 * path and key.
 */
package com.zaldaria.atm.cloud.querydsl;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;

public class QChangeHistory extends com.zaldaria.atm.cloud.querydsl.generated.QChangeHistory {

    /**
     * Shared instance with variable CHANGE_HISTORY. Use a separately named instance when the table
     * appears twice in one query.
     */
    public static final QChangeHistory changeHistory = new QChangeHistory("CHANGE_HISTORY");

    public QChangeHistory(String variable) {
        super(variable);
    }

    public QChangeHistory(String variable, String schema, String table) {
        super(variable, schema, table);
    }

    public QChangeHistory(String variable, String schema) {
        super(variable, schema);
    }

    public QChangeHistory(Path<? extends com.zaldaria.atm.cloud.querydsl.generated.QChangeHistory> path) {
        super(path);
    }

    public QChangeHistory(PathMetadata metadata) {
        super(metadata);
    }

}
