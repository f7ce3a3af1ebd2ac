/*
 * Maps the "ID", "NAME" and "PROJECT_ID" columns of the table named in the constructor and hands
 * each path to TQL through the TQLLabel accessors.
 */
package com.briledex.testmanager.tqlimpl.qclasses;

import com.zaldaria.tm4j.tql.qclasses.TQLLabel;
import com.atlassian.pocketknife.spi.querydsl.EnhancedRelationalPathBase;
import com.briledex.testmanager.model.activeobjects.LabelEntity;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * Querydsl table model for labels, which are scoped to a project.
 */
public class QLabel extends EnhancedRelationalPathBase<LabelEntity> implements TQLLabel<LabelEntity> {

    public final NumberPath<Integer> id = createIntegerCol("ID").asPrimaryKey().build();
    public final StringPath name = createString("NAME");
    /**
     * Mapped as Long although id is Integer, so values compared with this column take the Long
     * type.
     */
    public final NumberPath<Long> projectId = createLong("PROJECT_ID");

    /**
     * The table name is passed in rather than fixed here.
     */
    public QLabel(String table) {
        super(LabelEntity.class, table);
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
    public NumberPath<Long> projectId() {
        return projectId;
    }
}
