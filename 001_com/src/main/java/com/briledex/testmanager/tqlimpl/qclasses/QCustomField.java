/*
 * Maps the custom field definition table: name, type, category, description, archived and required
 * flags, an ordering index and the owning project id. The accessors back the TQLCustomField
 * interface and return the same path object on each call. Only id is final. required is private,
 * while the other column paths are public mutable fields.
 */
package com.briledex.testmanager.tqlimpl.qclasses;

import com.zaldaria.tm4j.tql.qclasses.TQLCustomField;
import com.atlassian.pocketknife.spi.querydsl.EnhancedRelationalPathBase;
import com.briledex.testmanager.model.activeobjects.CustomFieldEntity;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * Provides types analyzed for correct use in TQLPredicates
 */
public class QCustomField extends EnhancedRelationalPathBase<CustomFieldEntity> implements TQLCustomField<CustomFieldEntity> {

    public final NumberPath<Integer> id = createIntegerCol("ID").asPrimaryKey().build();
    /**
     * required is the only private path here, so outside code must go through required().
     */
    private final BooleanPath required = createBoolean("REQUIRED");
    public StringPath category = createString("CATEGORY");
    public StringPath name = createString("NAME");
    public StringPath type = createString("TYPE");
    public StringPath description = createString("DESCRIPTION");
    public BooleanPath archived = createBoolean("ARCHIVED");
    /**
     * The project id is read as Long, while id and index are Integer columns.
     */
    public NumberPath<Long> projectId = createLong("PROJECT_ID");
    public NumberPath<Integer> index = createInteger("INDEX");

    public QCustomField(String table) {
        super(CustomFieldEntity.class, table);
    }

    @Override
    public NumberPath<Integer> id() {
        return id;
    }

    @Override
    public StringPath category() {
        return category;
    }

    @Override
    public StringPath name() {
        return name;
    }

    @Override
    public StringPath type() {
        return type;
    }

    @Override
    public StringPath description() {
        return description;
    }

    @Override
    public BooleanPath archived() {
        return archived;
    }

    @Override
    public BooleanPath required() {
        return required;
    }

    @Override
    public NumberPath<Long> projectId() {
        return projectId;
    }

    @Override
    public NumberPath<Integer> index() {
        return index;
    }
}
