/*
 * Subclasses the generated QueryDSL SQL path class for the test plan label view, adding one shared
 * default instance and constructors that forward to the superclass.
 */
package com.zaldaria.atm.cloud.querydsl;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;

public class QTestPlanLabelView extends com.zaldaria.atm.cloud.querydsl.generated.QTestPlanLabelView {

    /**
     * Default instance aliased TEST_PLAN_LABEL_VIEW; a query using the view under a second alias
     * needs a new instance.
     */
    public static final QTestPlanLabelView testPlanLabelView = new QTestPlanLabelView("TEST_PLAN_LABEL_VIEW");

    public QTestPlanLabelView(String variable) {
        super(variable);
    }

    public QTestPlanLabelView(String variable, String schema, String table) {
        super(variable, schema, table);
    }

    public QTestPlanLabelView(String variable, String schema) {
        super(variable, schema);
    }

    public QTestPlanLabelView(Path<? extends com.zaldaria.atm.cloud.querydsl.generated.QTestPlanLabelView> entity) {
        super(entity);
    }

    public QTestPlanLabelView(PathMetadata metadata) {
        super(metadata);
    }

}
