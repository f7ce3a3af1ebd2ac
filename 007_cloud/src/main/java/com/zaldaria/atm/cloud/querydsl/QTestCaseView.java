/*
 * Subclasses the generated QueryDSL SQL path class for the test case view, adding only a shared
 * default instance and constructors that pass straight through.
 */
package com.zaldaria.atm.cloud.querydsl;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;

public class QTestCaseView extends com.zaldaria.atm.cloud.querydsl.generated.QTestCaseView {

    /**
     * Default instance aliased TEST_CASE_VIEW; self-joins need another instance with its own
     * variable name.
     */
    public static final QTestCaseView testCaseView = new QTestCaseView("TEST_CASE_VIEW");

    public QTestCaseView(String variable) {
        super(variable);
    }

    public QTestCaseView(String variable, String schema, String table) {
        super(variable, schema, table);
    }

    public QTestCaseView(String variable, String schema) {
        super(variable, schema);
    }

    public QTestCaseView(Path<? extends com.zaldaria.atm.cloud.querydsl.generated.QTestCaseView> entity) {
        super(entity);
    }

    public QTestCaseView(PathMetadata metadata) {
        super(metadata);
    }

}
