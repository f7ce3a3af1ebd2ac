/*
 * Maps the data set item table with an id, a position index, a name and the DATA_SET_ID link
 * column. dataset is a ForeignKey from datasetId to a column ID; query code passes a dataset path
 * to it when joining items to their set. It implements no TQL interface, so callers use its own
 * accessors.
 */
package com.briledex.testmanager.tqlimpl.qclasses;

import com.atlassian.pocketknife.spi.querydsl.EnhancedRelationalPathBase;
import com.briledex.testmanager.model.activeobjects.DataSetEntity;
import com.briledex.testmanager.model.activeobjects.DataSetItemEntity;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ForeignKey;

public class QDatasetItem extends EnhancedRelationalPathBase<DataSetItemEntity> {

    private final NumberPath<Integer> id = createIntegerCol("ID").asPrimaryKey().build();
    private final NumberPath<Integer> index = createInteger("INDEX");
    private final NumberPath<Integer> datasetId = createInteger("DATA_SET_ID");
    private final StringPath name = createString("NAME");
    /**
     * Must stay below datasetId, since field initializers run in order.
     */
    private final ForeignKey<DataSetEntity> dataset = createForeignKey(datasetId, "ID");

    public QDatasetItem(String tableName) {
        super(DataSetItemEntity.class, tableName);
    }

    public NumberPath<Integer> id() {
        return id;
    }

    public NumberPath<Integer> index() {
        return index;
    }

    public NumberPath<Integer> datasetId() {
        return datasetId;
    }

    public StringPath name() {
        return name;
    }

    /**
     * Returns the raw ForeignKey type, dropping the DataSetEntity parameter the field carries.
     */
    public ForeignKey dataset() {
        return dataset;
    }
}
