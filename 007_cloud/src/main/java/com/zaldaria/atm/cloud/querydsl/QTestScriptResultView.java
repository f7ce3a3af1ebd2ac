/*
 * Gives the test script result view a QueryDSL path type of its own by subclassing the generated
 * class without adding members. Each constructor only forwards its arguments to the matching
 * superclass constructor.
 */
package com.zaldaria.atm.cloud.querydsl;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;

public class QTestScriptResultView extends com.zaldaria.atm.cloud.querydsl.generated.QTestScriptResultView {

    /**
     * Shared instance whose variable is the view's upper-case name, for single-alias queries.
     */
    public static final QTestScriptResultView testScriptResultView = new QTestScriptResultView("TEST_SCRIPT_RESULT_VIEW");

    public QTestScriptResultView(String variable) {
        super(variable);
    }

    public QTestScriptResultView(String variable, String schema, String table) {
        super(variable, schema, table);
    }

    public QTestScriptResultView(String variable, String schema) {
        super(variable, schema);
    }

    public QTestScriptResultView(Path<? extends com.zaldaria.atm.cloud.querydsl.generated.QTestScriptResultView> path) {
        super(path);
    }

    public QTestScriptResultView(PathMetadata metadata) {
        super(metadata);
    }
}
