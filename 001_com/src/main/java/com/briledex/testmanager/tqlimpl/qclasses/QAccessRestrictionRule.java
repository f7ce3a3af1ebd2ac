/*
 * Maps the access-restriction rule table, where each row holds a group name, a role id and the id
 * of the access restriction it belongs to, each as a typed column path. The accessors return the
 * field instances, so every call yields the same path object for that column.
 */
package com.briledex.testmanager.tqlimpl.qclasses;

import com.zaldaria.tm4j.tql.qclasses.TQLAccessRestrictionRule;
import com.atlassian.pocketknife.spi.querydsl.EnhancedRelationalPathBase;
import com.briledex.testmanager.model.activeobjects.AccessRestrictionRuleEntity;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

/**
 * Provides types analyzed for correct use in TQLPredicates
 */
public class QAccessRestrictionRule extends EnhancedRelationalPathBase<AccessRestrictionRuleEntity>
        implements TQLAccessRestrictionRule<AccessRestrictionRuleEntity> {

    public final NumberPath<Integer> id = createInteger("ID");
    public final StringPath group = createString("GROUP");
    /**
     * Role ids are read as Long, while the other numeric columns here are Integer; roleId() widens
     * the type to NumberPath<? extends Number>.
     */
    public final NumberPath<Long> roleId = createLong("ROLE_ID");
    /**
     * Holds the owning access restriction's id as a plain Integer column, with no ForeignKey
     * object built for it.
     */
    public final NumberPath<Integer> accessRestrictionId = createInteger("ACCESS_RESTRICTION_ID");

    public QAccessRestrictionRule(String table) {
        super(AccessRestrictionRuleEntity.class, table);
    }

    @Override
    public StringPath group() {
        return group;
    }

    @Override
    public NumberPath<? extends Number> roleId() {
        return roleId;
    }

    @Override
    public NumberPath<? extends Number> accessRestrictionId() {
        return accessRestrictionId;
    }

    @Override
    public NumberPath<? extends Number> id() {
        return id;
    }
}
