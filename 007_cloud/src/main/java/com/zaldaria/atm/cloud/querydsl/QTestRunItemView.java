/*
 * Subclasses the generated QueryDSL SQL path class for the test run item view, adding only a
 * shared default instance and pass-through constructors.
 */
package com.zaldaria.atm.cloud.querydsl;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;

public class QTestRunItemView extends com.zaldaria.atm.cloud.querydsl.generated.QTestRunItemView {

    /**
     * Default instance aliased TEST_RUN_ITEM_VIEW; self-joins on the view need another instance
     * with a different variable name.
     */
    public static final QTestRunItemView testRunItemView = new QTestRunItemView("TEST_RUN_ITEM_VIEW");

    public QTestRunItemView(String variable) {
        super(variable);
    }

    public QTestRunItemView(String variable, String schema, String table) {
        super(variable, schema, table);
    }

    public QTestRunItemView(String variable, String schema) {
        super(variable, schema);
    }

    public QTestRunItemView(Path<? extends com.zaldaria.atm.cloud.querydsl.generated.QTestRunItemView> entity) {
        super(entity);
    }

    public QTestRunItemView(PathMetadata metadata) {
        super(metadata);
    }

}
