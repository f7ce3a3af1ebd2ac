/*
 * Maps the change-history item table, whose rows hold a field name, its original and new values
 * and a custom field type, each tied to a parent change-history row. The parent link is kept
 * twice: as the CHANGE_HISTORY_ID column path and as a ForeignKey built from it against a column
 * named ID. Both are exposed through accessors that return the same objects each time.
 */
package com.briledex.testmanager.tqlimpl.qclasses;

import com.zaldaria.tm4j.tql.qclasses.TQLChangeHistoryItem;
import com.atlassian.pocketknife.spi.querydsl.EnhancedRelationalPathBase;
import com.briledex.testmanager.model.activeobjects.ChangeHistoryItemEntity;
import com.briledex.testmanager.model.activeobjects.OptionValueEntity;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ForeignKey;

/**
 * Provides types analyzed for correct use in TQLPredicates
 */
public class QChangeHistoryItem extends EnhancedRelationalPathBase<ChangeHistoryItemEntity>
        implements TQLChangeHistoryItem<ChangeHistoryItemEntity> {

    public final NumberPath<Integer> id = createIntegerCol("ID").asPrimaryKey().build();
    public NumberPath<Integer> changeHistoryId = createInteger("CHANGE_HISTORY_ID");
    /**
     * Declared after changeHistoryId because its initializer reads that path. The key carries an
     * OptionValueEntity type parameter, while changeHistory() returns the raw ForeignKey type.
     */
    public final ForeignKey<OptionValueEntity> changeHistory =
            createForeignKey(changeHistoryId, "ID");
    public StringPath customFieldType = createString("CUSTOM_FIELD_TYPE");
    public StringPath fieldName = createString("FIELD_NAME");
    /**
     * newValue and originalValue are string columns, so any comparison on them is textual.
     */
    public StringPath newValue = createString("NEW_VALUE");
    public StringPath originalValue = createString("ORIGINAL_VALUE");

    public QChangeHistoryItem(String table) {
        super(ChangeHistoryItemEntity.class, table);
    }

    @Override
    public NumberPath<? extends Number> id() {
        return id;
    }

    @Override
    public NumberPath<? extends Number> changeHistoryId() {
        return changeHistoryId;
    }

    public ForeignKey changeHistory() {
        return changeHistory;
    }

    @Override
    public StringPath customFieldType() {
        return customFieldType;
    }

    @Override
    public StringPath fieldName() {
        return fieldName;
    }

    @Override
    public StringPath newValue() {
        return newValue;
    }

    @Override
    public StringPath originalValue() {
        return originalValue;
    }
}
