/*
 * Maps step parameter rows to Querydsl paths, with the columns as public final fields instead of
 * getters. Each row holds a step ID, a test case parameter ID and a text value. No foreign keys
 * are declared, so joins must state their conditions column by column.
 */
package com.briledex.testmanager.tqlimpl.qclasses;

import com.atlassian.pocketknife.spi.querydsl.EnhancedRelationalPathBase;
import com.briledex.testmanager.model.activeobjects.StepParameterEntity;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

public class QStepParameter extends EnhancedRelationalPathBase<StepParameterEntity> {

    public final NumberPath<Integer> id =
            createIntegerCol("ID").asPrimaryKey().build();
    public final NumberPath<Integer> stepId = createInteger("STEP_ID");
    public final NumberPath<Integer> testCaseParameterId = createInteger("TEST_CASE_PARAMETER_ID");
    public final StringPath value = createString("VALUE");

    public QStepParameter(String tableName) {
        super(StepParameterEntity.class, tableName);
    }

}
