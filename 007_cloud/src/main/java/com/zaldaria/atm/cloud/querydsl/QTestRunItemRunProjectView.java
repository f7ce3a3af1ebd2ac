/*
 * Subclasses the generated QueryDSL SQL path class for the view combining test run items with run
 * and project data, adding only a shared instance and constructors that delegate unchanged.
 */
package com.zaldaria.atm.cloud.querydsl;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;

public class QTestRunItemRunProjectView extends com.zaldaria.atm.cloud.querydsl.generated.QTestRunItemRunProjectView {

    /**
     * Default instance aliased TEST_RUN_ITEM_RUN_PROJECT_VIEW; a query needing this view under a
     * second alias has to construct another instance.
     */
    public static final QTestRunItemRunProjectView testRunItemRunProjectView = new QTestRunItemRunProjectView("TEST_RUN_ITEM_RUN_PROJECT_VIEW");

    public QTestRunItemRunProjectView(String variable) {
        super(variable);
    }

    public QTestRunItemRunProjectView(String variable, String schema, String table) {
        super(variable, schema, table);
    }

    public QTestRunItemRunProjectView(String variable, String schema) {
        super(variable, schema);
    }

    public QTestRunItemRunProjectView(Path<? extends com.zaldaria.atm.cloud.querydsl.generated.QTestRunItemRunProjectView> entity) {
        super(entity);
    }

    public QTestRunItemRunProjectView(PathMetadata metadata) {
        super(metadata);
    }

}
