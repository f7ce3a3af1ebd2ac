/*
 * Maps MIG_DATA_CHANGE_HISTORY for QueryDSL SQL as a single column, CHANGE_HISTORY_ID. That column
 * is both the primary key and a foreign key to the ID column of the relation typed QChangeHistory.
 * Because the key is the only column, the table holds at most one row per referenced id and
 * carries no data beyond that reference.
 */
package com.zaldaria.atm.cloud.querydsl.generated;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.sql.ColumnMetadata;
import com.querydsl.sql.RelationalPathBase;

import java.sql.Types;

public class QMigDataChangeHistory extends RelationalPathBase<QMigDataChangeHistory> {

    private static final long serialVersionUID = 2105468483L;

    public static final QMigDataChangeHistory migDataChangeHistory = new QMigDataChangeHistory("MIG_DATA_CHANGE_HISTORY");

    public final NumberPath<Long> changeHistoryId = createNumber("changeHistoryId", Long.class);

    /**
     * The primary key and the foreign key below both use changeHistoryId, so they must stay
     * declared after it; Java runs these initializers in textual order.
     */
    public final com.querydsl.sql.PrimaryKey<QMigDataChangeHistory> primary = createPrimaryKey(changeHistoryId);

    public final com.querydsl.sql.ForeignKey<QChangeHistory> migDataChangeHistoryChangeHistoryChangeHistoryIdFK = createForeignKey(changeHistoryId, "ID");

    public QMigDataChangeHistory(String variable) {
        super(QMigDataChangeHistory.class, PathMetadataFactory.forVariable(variable), "null", "MIG_DATA_CHANGE_HISTORY");
        addMetadata();
    }

    public QMigDataChangeHistory(String variable, String schema, String table) {
        super(QMigDataChangeHistory.class, PathMetadataFactory.forVariable(variable), schema, table);
        addMetadata();
    }

    public QMigDataChangeHistory(String variable, String schema) {
        super(QMigDataChangeHistory.class, PathMetadataFactory.forVariable(variable), schema, "MIG_DATA_CHANGE_HISTORY");
        addMetadata();
    }

    public QMigDataChangeHistory(Path<? extends QMigDataChangeHistory> path) {
        super(path.getType(), path.getMetadata(), "null", "MIG_DATA_CHANGE_HISTORY");
        addMetadata();
    }

    public QMigDataChangeHistory(PathMetadata metadata) {
        super(QMigDataChangeHistory.class, metadata, "null", "MIG_DATA_CHANGE_HISTORY");
        addMetadata();
    }

    /**
     * The one column is NOT NULL and sits at position 1.
     */
    public void addMetadata() {
        addMetadata(changeHistoryId, ColumnMetadata.named("CHANGE_HISTORY_ID").withIndex(1).ofType(Types.BIGINT).withSize(19).notNull());
    }

}
