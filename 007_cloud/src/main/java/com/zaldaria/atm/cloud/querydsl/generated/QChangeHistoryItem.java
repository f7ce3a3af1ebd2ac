/*
 * Describes the CHANGE_HISTORY_ITEM table to Querydsl SQL. Each row holds one field's name, its
 * original and new values, and an optional custom-field type. The row hangs off one CHANGE_HISTORY
 * entry through CHANGE_HISTORY_ID. As in the sibling classes, every constructor ends by calling
 * addMetadata to bind the paths to their columns.
 */
package com.zaldaria.atm.cloud.querydsl.generated;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ColumnMetadata;
import com.querydsl.sql.ForeignKey;
import com.querydsl.sql.PrimaryKey;
import com.querydsl.sql.RelationalPathBase;

public class QChangeHistoryItem extends RelationalPathBase<QChangeHistoryItem> {

    private static final long serialVersionUID = 1281344099;

    /**
     * Shared instance aliased CHANGE_HISTORY_ITEM.
     */
    public static final QChangeHistoryItem changeHistoryItem = new QChangeHistoryItem("CHANGE_HISTORY_ITEM");

    /**
     * Required; the key below joins it to QChangeHistory.id, where the matching inverse key is
     * _changeHistoryItemChangeHistoryChangeHistoryIdFK.
     */
    public final NumberPath<Long> changeHistoryId = createNumber("changeHistoryId", Long.class);

    public final StringPath customFieldType = createString("customFieldType");

    public final StringPath fieldName = createString("fieldName");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    /**
     * NEW_VALUE and ORIGINAL_VALUE are plain string paths, so they are compared and read like any
     * VARCHAR column.
     */
    public final StringPath newValue = createString("newValue");

    public final StringPath originalValue = createString("originalValue");

    public final PrimaryKey<QChangeHistoryItem> primary = createPrimaryKey(id);

    /**
     * Makes the join to the parent change-history row available as a key.
     */
    public final ForeignKey<QChangeHistory> changeHistoryItemChangeHistoryChangeHistoryIdFK = createForeignKey(changeHistoryId, "ID");

    public QChangeHistoryItem(String variable) {
        super(QChangeHistoryItem.class, PathMetadataFactory.forVariable(variable), "null", "CHANGE_HISTORY_ITEM");
        addMetadata();
    }

    /**
     * Sets schema and table explicitly.
     */
    public QChangeHistoryItem(String variable, String schema, String table) {
        super(QChangeHistoryItem.class, PathMetadataFactory.forVariable(variable), schema, table);
        addMetadata();
    }

    public QChangeHistoryItem(String variable, String schema) {
        super(QChangeHistoryItem.class, PathMetadataFactory.forVariable(variable), schema, "CHANGE_HISTORY_ITEM");
        addMetadata();
    }

    public QChangeHistoryItem(Path<? extends QChangeHistoryItem> path) {
        super(path.getType(), path.getMetadata(), "null", "CHANGE_HISTORY_ITEM");
        addMetadata();
    }

    public QChangeHistoryItem(PathMetadata metadata) {
        super(QChangeHistoryItem.class, metadata, "null", "CHANGE_HISTORY_ITEM");
        addMetadata();
    }

    /**
     * Column positions: ID 1, CHANGE_HISTORY_ID 2, FIELD_NAME 3, ORIGINAL_VALUE 4, NEW_VALUE 5,
     * CUSTOM_FIELD_TYPE 6.
     */
    public void addMetadata() {
        addMetadata(changeHistoryId, ColumnMetadata.named("CHANGE_HISTORY_ID").withIndex(2).ofType(-5).withSize(19).notNull());
        addMetadata(customFieldType, ColumnMetadata.named("CUSTOM_FIELD_TYPE").withIndex(6).ofType(12).withSize(25));
        addMetadata(fieldName, ColumnMetadata.named("FIELD_NAME").withIndex(3).ofType(12).withSize(255));
        addMetadata(id, ColumnMetadata.named("ID").withIndex(1).ofType(-5).withSize(19).notNull());
        // Type -1 is LONGVARCHAR, and a size of Integer.MAX_VALUE declares no practical length
        // limit, unlike FIELD_NAME with 255 and CUSTOM_FIELD_TYPE with 25.
        addMetadata(newValue, ColumnMetadata.named("NEW_VALUE").withIndex(5).ofType(-1).withSize(Integer.MAX_VALUE));
        addMetadata(originalValue, ColumnMetadata.named("ORIGINAL_VALUE").withIndex(4).ofType(-1).withSize(Integer.MAX_VALUE));
    }

}
