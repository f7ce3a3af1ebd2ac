/*
 * Maps "ID", "NAME" and "SYSTEM_KEY" of the table named in the constructor and gives each path to
 * TQL through the TQLTraceLinkType accessors.
 */
package com.briledex.testmanager.tqlimpl.qclasses;

import com.zaldaria.tm4j.tql.qclasses.TQLTraceLinkType;
import com.atlassian.pocketknife.spi.querydsl.EnhancedRelationalPathBase;
import com.briledex.testmanager.model.activeobjects.TraceLinkTypeEntity;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * Querydsl table model for trace link types. The system key column holds the name of a
 * TraceLinkTypeEntity.SystemKey constant.
 */
public class QTraceLinkType extends EnhancedRelationalPathBase<TraceLinkTypeEntity> implements TQLTraceLinkType<TraceLinkTypeEntity> {

    /**
     * The primary key, an Integer like the ids of the other table models.
     */
    public final NumberPath<Integer> id = createIntegerCol("ID").asPrimaryKey().build();
    public final StringPath name = createString("NAME");
    /**
     * A string path, so matching a SystemKey constant means comparing against the constant's name,
     * for example systemKey.eq(key.name()).
     */
    public final StringPath systemKey = createString("SYSTEM_KEY");

    public QTraceLinkType(String table) {
        super(TraceLinkTypeEntity.class, table);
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
    public StringPath systemKey() {
        return systemKey;
    }
}
