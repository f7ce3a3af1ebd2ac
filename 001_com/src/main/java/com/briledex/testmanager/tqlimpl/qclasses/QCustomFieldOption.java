/*
 * Maps the table of selectable options for a custom field. Each option has a name, an archived
 * flag, an ordering index and the id of its custom field. The parent link exists both as the
 * CUSTOM_FIELD_ID column and as a ForeignKey built from it against an ID column. Accessors return
 * these same objects on every call.
 */
package com.briledex.testmanager.tqlimpl.qclasses;

import com.zaldaria.tm4j.tql.qclasses.TQLCustomFieldOption;
import com.atlassian.pocketknife.spi.querydsl.EnhancedRelationalPathBase;
import com.briledex.testmanager.model.activeobjects.CustomFieldOptionEntity;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ForeignKey;

/**
 * Provides types analyzed for correct use in TQLPredicates
 */
public class QCustomFieldOption extends EnhancedRelationalPathBase<CustomFieldOptionEntity>
        implements TQLCustomFieldOption<CustomFieldOptionEntity> {

    public final NumberPath<Integer> id = createIntegerCol("ID").asPrimaryKey().build();
    public StringPath name = createString("NAME");
    public BooleanPath archived = createBoolean("ARCHIVED");
    public NumberPath<Integer> customFieldId = createInteger("CUSTOM_FIELD_ID");
    public NumberPath<Integer> index = createInteger("INDEX");
    /**
     * Declared below customFieldId because its initializer reads that field. It uses the raw
     * ForeignKey type, matching what customField() returns.
     */
    public ForeignKey customField = createForeignKey(customFieldId, "ID");

    public QCustomFieldOption(String table) {
        super(CustomFieldOptionEntity.class, table);
    }

    @Override
    public NumberPath<Integer> id() {
        return id;
    }

    @Override
    public StringPath name() {
        return name;
    }

    @Override
    public BooleanPath archived() {
        return archived;
    }

    @Override
    public NumberPath<Integer> customFieldId() {
        return customFieldId;
    }

    @Override
    public ForeignKey customField() {
        return customField;
    }

    /**
     * index() returns the Integer path under the wider NumberPath<? extends Number> type declared
     * by this override.
     */
    @Override
    public NumberPath<? extends Number> index() {
        return index;
    }
}
