/*
 * Maps the data set table to QueryDSL paths for an id, a position index, an owning project id and
 * a name. The paths are private and reached only through the TQLDataset accessors, each returning
 * the same instance on every call.
 */
package com.briledex.testmanager.tqlimpl.qclasses;

import com.zaldaria.tm4j.tql.qclasses.TQLDataset;
import com.atlassian.pocketknife.spi.querydsl.EnhancedRelationalPathBase;
import com.briledex.testmanager.model.activeobjects.DataSetEntity;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

public class QDataset
        extends EnhancedRelationalPathBase<DataSetEntity>
        implements TQLDataset<DataSetEntity> {

    private final NumberPath<Integer> id = createIntegerCol("ID").asPrimaryKey().build();
    private final NumberPath<Integer> index = createInteger("INDEX");
    private final NumberPath<Integer> projectId = createInteger("PROJECT_ID");
    private final StringPath name = createString("NAME");

    public QDataset(String tableName) {
        super(DataSetEntity.class, tableName);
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
    public NumberPath<? extends Number> index() {
        return index;
    }

    @Override
    public StringPath name() {
        return name;
    }
}
