/*
 * Subclasses the generated QueryDSL SQL path class for the test run issue link view, adding only a
 * shared default instance and constructors that forward unchanged to the superclass.
 */
package com.zaldaria.atm.cloud.querydsl;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;

public class QTestRunIssueLinkView extends com.zaldaria.atm.cloud.querydsl.generated.QTestRunIssueLinkView {

    /**
     * Default instance aliased TEST_RUN_ISSUE_LINK_VIEW; using the view twice in one query
     * requires a second instance with another variable name.
     */
    public static final QTestRunIssueLinkView testRunIssueLinkView = new QTestRunIssueLinkView("TEST_RUN_ISSUE_LINK_VIEW");

    public QTestRunIssueLinkView(String variable) {
        super(variable);
    }

    public QTestRunIssueLinkView(String variable, String schema, String table) {
        super(variable, schema, table);
    }

    public QTestRunIssueLinkView(String variable, String schema) {
        super(variable, schema);
    }

    public QTestRunIssueLinkView(Path<? extends com.zaldaria.atm.cloud.querydsl.generated.QTestRunIssueLinkView> entity) {
        super(entity);
    }

    public QTestRunIssueLinkView(PathMetadata metadata) {
        super(metadata);
    }

}
