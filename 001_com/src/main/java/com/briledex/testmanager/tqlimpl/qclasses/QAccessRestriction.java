/*
 * Maps the access-restriction table for Querydsl queries, with an id, a name and an enabled flag.
 * Each column is one path object, and the TQLAccessRestriction accessors return those same objects
 * every time.
 */
package com.briledex.testmanager.tqlimpl.qclasses;

import com.zaldaria.tm4j.tql.qclasses.TQLAccessRestriction;
import com.atlassian.pocketknife.spi.querydsl.EnhancedRelationalPathBase;
import com.briledex.testmanager.model.activeobjects.AccessRestrictionEntity;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * Provides types analyzed for correct use in TQLPredicates
 */
public class QAccessRestriction extends EnhancedRelationalPathBase<AccessRestrictionEntity>
        implements TQLAccessRestriction<AccessRestrictionEntity> {

    /**
     * Column paths are created while the fields initialize. That happens after the super
     * constructor has bound the entity class and the caller's table name.
     */
    public final NumberPath<Integer> id = createInteger("ID");
    public final StringPath name = createString("NAME");
    public final BooleanPath enabled = createBoolean("ENABLED");

    public QAccessRestriction(String table) {
        super(AccessRestrictionEntity.class, table);
    }

    @Override
    public BooleanPath enabled() {
        return enabled;
    }

    @Override
    public NumberPath<? extends Number> id() {
        return id;
    }

    @Override
    public StringPath name() {
        return name;
    }
}
