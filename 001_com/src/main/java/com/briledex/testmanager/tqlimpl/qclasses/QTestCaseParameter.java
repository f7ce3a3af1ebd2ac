/*
 * Maps a test case's declared parameters to Querydsl paths behind getters, each parameter having a
 * name, a default value and an index. The foreign key joins a parameter to its test case by ID.
 * QStepParameter and QTestDataEntry refer to these rows through their TEST_CASE_PARAMETER_ID
 * columns.
 */
package com.briledex.testmanager.tqlimpl.qclasses;

import com.atlassian.pocketknife.spi.querydsl.EnhancedRelationalPathBase;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseParameterEntity;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ForeignKey;

public class QTestCaseParameter extends EnhancedRelationalPathBase<TestCaseParameterEntity> {

    private final NumberPath<Integer> id =
            createIntegerCol("ID").asPrimaryKey().build();
    private final NumberPath<Integer> testCaseId = createInteger("TEST_CASE_ID");
    /**
     * Built from testCaseId on the line above; moving this key above that column would build it
     * from null.
     */
    private final ForeignKey<TestCaseEntity> testCase = createForeignKey(testCaseId, "ID");
    private final StringPath name = createString("NAME");
    private final StringPath defaultValue = createString("DEFAULT_VALUE");
    /**
     * INDEX is a plain Integer column. No uniqueness or ordering rule is declared on it here.
     */
    private final NumberPath<Integer> index = createInteger("INDEX");

    public QTestCaseParameter(String tableName) {
        super(TestCaseParameterEntity.class, tableName);
    }

    public NumberPath<Integer> id() {
        return id;
    }

    public NumberPath<Integer> testCaseId() {
        return testCaseId;
    }

    public ForeignKey testCase() {
        return testCase;
    }

    public StringPath name() {
        return name;
    }

    public StringPath defaultValue() {
        return defaultValue;
    }

    public NumberPath<Integer> index() {
        return index;
    }

}
