/*
 * Gives the test run test result view a query path type of its own by subclassing the generated
 * QueryDSL class without adding columns or methods. Each constructor only forwards its arguments
 * to the matching superclass constructor, so queries built from it behave like the generated type.
 */
package com.zaldaria.atm.cloud.querydsl;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;

public class QTestRunTestResultView extends com.zaldaria.atm.cloud.querydsl.generated.QTestRunTestResultView {

    /**
     * Shared ready-made instance whose variable is the view's upper-case name; reuse it when a
     * query needs only one alias.
     */
    public static final QTestRunTestResultView testRunTestResultView = new QTestRunTestResultView("TEST_RUN_TEST_RESULT_VIEW");


    public QTestRunTestResultView(String variable) {
        super(variable);
    }

    public QTestRunTestResultView(String variable, String schema, String table) {
        super(variable, schema, table);
    }

    public QTestRunTestResultView(String variable, String schema) {
        super(variable, schema);
    }

    public QTestRunTestResultView(Path<? extends com.zaldaria.atm.cloud.querydsl.generated.QTestRunTestResultView> path) {
        super(path);
    }

    public QTestRunTestResultView(PathMetadata metadata) {
        super(metadata);
    }
}
