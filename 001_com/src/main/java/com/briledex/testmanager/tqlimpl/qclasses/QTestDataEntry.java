/*
 * Maps test data entries to Querydsl paths as public final fields. Each row carries a name, a
 * value and an index, and is tied by ID to a test case parameter and a data set item. No foreign
 * keys are declared, so joins must state their conditions column by column.
 */
package com.briledex.testmanager.tqlimpl.qclasses;

import com.atlassian.pocketknife.spi.querydsl.EnhancedRelationalPathBase;
import com.briledex.testmanager.model.activeobjects.TestDataEntryEntity;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

public class QTestDataEntry extends EnhancedRelationalPathBase<TestDataEntryEntity> {

    public final NumberPath<Integer> id = createIntegerCol("ID").asPrimaryKey().build();
    public final NumberPath<Integer> index = createInteger("INDEX");
    public final StringPath name = createString("NAME");
    public final NumberPath<Integer> testCaseParameterId = createInteger("TEST_CASE_PARAMETER_ID");
    public final StringPath value = createString("VALUE");
    public final NumberPath<Integer> dataSetItemId = createInteger("DATA_SET_ITEM_ID");

    public QTestDataEntry(String tableName) {
        super(TestDataEntryEntity.class, tableName);
    }

}
