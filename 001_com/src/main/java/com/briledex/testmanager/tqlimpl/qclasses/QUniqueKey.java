/*
 * Querydsl mapping of the table behind UniqueKeyEntity, exposing its id, key number, project id,
 * project key and type columns through the TQLUniqueKey interface. Only id is public; the other
 * paths are private and reachable only through the interface methods, each of which returns the
 * field built at construction.
 */
package com.briledex.testmanager.tqlimpl.qclasses;

import com.zaldaria.tm4j.tql.qclasses.TQLUniqueKey;
import com.atlassian.pocketknife.spi.querydsl.EnhancedRelationalPathBase;
import com.briledex.testmanager.model.activeobjects.UniqueKeyEntity;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

public class QUniqueKey
        extends EnhancedRelationalPathBase<UniqueKeyEntity>
        implements TQLUniqueKey<UniqueKeyEntity> {
    public final NumberPath<Integer> id = this.createIntegerCol("ID").asPrimaryKey().build();

    /**
     * KEY_NUMBER is created as a Long column, unlike PROJECT_ID, which is an Integer column; the
     * wildcard type covers both.
     */
    private final NumberPath<? extends Number> keyNumber = this.createLong("KEY_NUMBER");

    private final NumberPath<? extends Number> projectId = this.createInteger("PROJECT_ID");

    private final StringPath projectKey = this.createString("PROJECT_KEY");

    private final StringPath type = this.createString("TYPE");


    public QUniqueKey(String alias) {
        super(UniqueKeyEntity.class, alias);
    }

    @Override
    public NumberPath<? extends Number> id() {
        return this.id;
    }

    @Override
    public NumberPath<? extends Number> keyNumber() {
        return this.keyNumber;
    }

    @Override
    public NumberPath<? extends Number> projectId() {
        return this.projectId;
    }

    @Override
    public StringPath projectKey() {
        return this.projectKey;
    }

    @Override
    public StringPath type() {
        return this.type;
    }
}
