/*
 * Maps the step-by-step script table to a Querydsl path that exposes only its ID column, which is
 * the column QStep's script foreign key points at.
 */
package com.briledex.testmanager.tqlimpl.qclasses;

import com.atlassian.pocketknife.spi.querydsl.EnhancedRelationalPathBase;
import com.briledex.testmanager.model.activeobjects.StepByStepScriptEntity;
import com.querydsl.core.types.dsl.NumberPath;

public class QStepByStepScript extends EnhancedRelationalPathBase<StepByStepScriptEntity> {

    private final NumberPath<Integer> id =
            createIntegerCol("ID").asPrimaryKey().build();

    public QStepByStepScript(String tableName) {
        super(StepByStepScriptEntity.class, tableName);
    }

    public NumberPath<Integer> id() {
        return id;
    }

}
