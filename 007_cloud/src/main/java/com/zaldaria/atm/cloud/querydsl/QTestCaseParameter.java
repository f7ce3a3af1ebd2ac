/*
 * Subclasses the generated QueryDSL SQL path class for the test case parameter table without
 * adding behaviour, so callers in this package get one shared instance plus the same five
 * constructors the superclass offers.
 */
package com.zaldaria.atm.cloud.querydsl;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;

public class QTestCaseParameter extends com.zaldaria.atm.cloud.querydsl.generated.QTestCaseParameter {

    /**
     * Shared default instance with the alias TEST_CASE_PARAMETER; a query that needs this table
     * twice must build a second instance with a different variable name so the aliases do not
     * collide.
     */
    public static final QTestCaseParameter testCaseParameter = new QTestCaseParameter("TEST_CASE_PARAMETER");

    public QTestCaseParameter(String variable) {
        super(variable);
    }

    public QTestCaseParameter(String variable, String schema, String table) {
        super(variable, schema, table);
    }

    public QTestCaseParameter(String variable, String schema) {
        super(variable, schema);
    }

    public QTestCaseParameter(Path<? extends com.zaldaria.atm.cloud.querydsl.generated.QTestCaseParameter> entity) {
        super(entity);
    }

    public QTestCaseParameter(PathMetadata metadata) {
        super(metadata);
    }

}
