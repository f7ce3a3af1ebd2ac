/*
 * Describes the step table as typed Querydsl column paths, so queries can select, filter and join
 * steps without raw SQL. Each column and key is built once during construction, and its getter
 * returns that same object. Two foreign keys link a step to the test case table and to the
 * step-by-step script table through their ID columns.
 */
package com.briledex.testmanager.tqlimpl.qclasses;

import com.atlassian.pocketknife.spi.querydsl.EnhancedRelationalPathBase;
import com.briledex.testmanager.model.activeobjects.StepByStepScriptEntity;
import com.briledex.testmanager.model.activeobjects.StepEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ForeignKey;

public class QStep extends EnhancedRelationalPathBase<StepEntity> {

    /**
     * Only the ID column goes through the builder, which marks it as the primary key; the other
     * columns are plain.
     */
    private final NumberPath<Integer> id =
            createIntegerCol("ID").asPrimaryKey().build();
    private final StringPath description = createString("DESCRIPTION");
    private final StringPath expectedResult = createString("EXPECTED_RESULT");
    private final StringPath testData = createString("TEST_DATA");
    private final NumberPath<Integer> index = createInteger("INDEX");
    private final NumberPath<Integer> stepByStepScriptId = createInteger("STEP_BY_STEP_SCRIPT_ID");
    private final NumberPath<Integer> testCaseId = createInteger("TEST_CASE_ID");

    /**
     * Field initializers run top to bottom, so the key columns above must stay declared before
     * these keys. If they were moved below, the keys would be built from null columns.
     */
    private final ForeignKey<TestCaseEntity> testCase = createForeignKey(testCaseId, "ID");
    private final ForeignKey<StepByStepScriptEntity> stepByStepScript = createForeignKey(stepByStepScriptId, "ID");

    public QStep(String tableName) {
        super(StepEntity.class, tableName);
    }

    public NumberPath<Integer> id() {
        return id;
    }

    public StringPath description() {
        return description;
    }

    public StringPath expectedResult() {
        return expectedResult;
    }

    public StringPath testData() {
        return testData;
    }

    public NumberPath<Integer> index() {
        return index;
    }

    public NumberPath<Integer> stepByStepScriptId() {
        return stepByStepScriptId;
    }

    public NumberPath<Integer> testCaseId() {
        return testCaseId;
    }

    public ForeignKey testCase() {
        return testCase;
    }

    public ForeignKey stepByStepScript() {
        return stepByStepScript;
    }

}
