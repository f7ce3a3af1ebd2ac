/*
 * Subclasses the generated QueryDSL SQL path class for the test plan view, adding only a shared
 * instance and pass-through constructors.
 */
package com.zaldaria.atm.cloud.querydsl;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;

public class QTestPlanView extends com.zaldaria.atm.cloud.querydsl.generated.QTestPlanView {

    /**
     * Default instance aliased TEST_PLAN_VIEW; another alias needs its own instance.
     */
    public static final QTestPlanView testPlanView = new QTestPlanView("TEST_PLAN_VIEW");

    public QTestPlanView(String variable) {
        super(variable);
    }

    public QTestPlanView(String variable, String schema, String table) {
        super(variable, schema, table);
    }

    public QTestPlanView(String variable, String schema) {
        super(variable, schema);
    }

    public QTestPlanView(Path<? extends com.zaldaria.atm.cloud.querydsl.generated.QTestPlanView> entity) {
        super(entity);
    }

    public QTestPlanView(PathMetadata metadata) {
        super(metadata);
    }

}
