/*
 * Query type for the latest test case version that adds nothing to its same-named superclass
 * beyond a shared instance aliased TEST_CASE_LAST_VERSION and forwarding constructors.
 */
package com.zaldaria.atm.cloud.querydsl;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;

public class QTestCaseLastVersion extends com.zaldaria.atm.cloud.querydsl.generated.QTestCaseLastVersion {


    /**
     * QTestCaseLastVersion is a stub model type for TestCaseLastVersion type
     */
     public static final QTestCaseLastVersion testCaseLastVersion = new QTestCaseLastVersion("TEST_CASE_LAST_VERSION");

   public QTestCaseLastVersion(String variable) {
        super(variable);
    }

    public QTestCaseLastVersion(String variable, String schema, String table) {
        super(variable, schema, table);
    }

    public QTestCaseLastVersion(String variable, String schema) {
        super(variable, schema);
    }

    public QTestCaseLastVersion(Path<? extends com.zaldaria.atm.cloud.querydsl.generated.QTestCaseLastVersion> path) {
        super(path);
    }

    /**
     * Accepts metadata that QueryDSL builds itself, for example for a variable or property path,
     * and hands it to the superclass.
     */
    public QTestCaseLastVersion(PathMetadata metadata) {
        super(metadata);
    }

}
