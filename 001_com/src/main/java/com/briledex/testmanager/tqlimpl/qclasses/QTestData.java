package com.briledex.testmanager.tqlimpl.qclasses;

import com.zaldaria.tm4j.tql.qclasses.TQLTestData;
import com.atlassian.pocketknife.spi.querydsl.EnhancedRelationalPathBase;
import com.briledex.testmanager.model.activeobjects.TestDataEntity;
import com.querydsl.core.types.dsl.NumberPath;

/**
 * Querydsl table model for the test data rows of a test case. Its entries (columns and values)
 * live in the test data entry table.
 */
public class QTestData extends EnhancedRelationalPathBase<TestDataEntity> implements TQLTestData<TestDataEntity> {

    public final NumberPath<Integer> id = createIntegerCol("ID").asPrimaryKey().build();
    /**
     * Several test data rows can point to one test case. Joining on this column repeats the test
     * case row once for each data row.
     */
    public final NumberPath<Integer> testCaseId = createInteger("TEST_CASE_ID");

    public QTestData(String table) {
        super(TestDataEntity.class, table);
    }

    @Override
    public NumberPath<Integer> id() {
        return id;
    }

    @Override
    public NumberPath<Integer> testCaseId() {
        return testCaseId;
    }
}
