/*
 * Query type for step parameters, extending its same-named superclass with just a shared instance
 * aliased STEP_PARAMETER and pass-through constructors.
 */
package com.zaldaria.atm.cloud.querydsl;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;

public class QStepParameter extends com.zaldaria.atm.cloud.querydsl.generated.QStepParameter {


    /**
     * QStepParameter is a stub model type for StepParameter type
     */
     public static final QStepParameter stepParameter = new QStepParameter("STEP_PARAMETER");

   public QStepParameter(String variable) {
        super(variable);
    }

    public QStepParameter(String variable, String schema, String table) {
        super(variable, schema, table);
    }

    public QStepParameter(String variable, String schema) {
        super(variable, schema);
    }

    public QStepParameter(Path<? extends com.zaldaria.atm.cloud.querydsl.generated.QStepParameter> path) {
        super(path);
    }

    /**
     * Forwards metadata that QueryDSL itself builds, such as for a property or variable path.
     */
    public QStepParameter(PathMetadata metadata) {
        super(metadata);
    }

}
