/*
 * Query type for steps that adds only a shared instance aliased STEP and constructors forwarding
 * to the same-named superclass.
 */
package com.zaldaria.atm.cloud.querydsl;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;

public class QStep extends com.zaldaria.atm.cloud.querydsl.generated.QStep {


    /**
     * QStep is a stub model type for Step type
     */
     public static final QStep step = new QStep("STEP");

   /**
    * A new alias from this constructor lets one query refer to the step table twice.
    */
   public QStep(String variable) {
        super(variable);
    }

    public QStep(String variable, String schema, String table) {
        super(variable, schema, table);
    }

    public QStep(String variable, String schema) {
        super(variable, schema);
    }

    public QStep(Path<? extends com.zaldaria.atm.cloud.querydsl.generated.QStep> path) {
        super(path);
    }

    public QStep(PathMetadata metadata) {
        super(metadata);
    }

}
