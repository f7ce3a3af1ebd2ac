/*
 * Maps the saved filter table for TQLSavedFilter: id, project id, owner, name, a public flag, the
 * stored query text and a format string. Only id is final. format() is the one accessor without
 * @Override, and like the rest it returns its field unchanged.
 */
package com.briledex.testmanager.tqlimpl.qclasses;

import com.zaldaria.tm4j.tql.qclasses.TQLSavedFilter;
import com.atlassian.pocketknife.spi.querydsl.EnhancedRelationalPathBase;
import com.briledex.testmanager.model.activeobjects.SavedFilterEntity;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

public class QSavedFilter extends EnhancedRelationalPathBase<SavedFilterEntity> implements TQLSavedFilter<SavedFilterEntity> {

    public final NumberPath<Integer> id = createIntegerCol("ID").asPrimaryKey().build();
    /**
     * Built with createLong, unlike the Integer id; projectId() hands it out as NumberPath<?
     * extends Number>.
     */
    public NumberPath<Long> projectId = createLong("PROJECT_ID");
    public StringPath owner = createString("OWNER");
    public StringPath name = createString("NAME");
    /**
     * The field is named isPublic while the column read is PUBLIC.
     */
    public BooleanPath isPublic = createBoolean("PUBLIC");
    public StringPath query = createString("QUERY");
    public StringPath format = createString("FORMAT");

    public QSavedFilter(String tableName) {
        super(SavedFilterEntity.class, tableName);
    }

    @Override
    public NumberPath<? extends Number> id() {
        return id;
    }

    @Override
    public NumberPath<? extends Number> projectId() {
        return projectId;
    }

    @Override
    public StringPath owner() {
        return owner;
    }

    @Override
    public StringPath name() {
        return name;
    }

    @Override
    public BooleanPath isPublic() {
        return isPublic;
    }

    @Override
    public StringPath query() {
        return query;
    }

    public StringPath format() {
        return format;
    }

}
