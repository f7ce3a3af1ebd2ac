/*
 * Subclasses the generated QueryDSL SQL path class for test cases paired with their last version,
 * adding a shared default instance and pass-through constructors and nothing else.
 */
package com.zaldaria.atm.cloud.querydsl;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;

public class QTestCaseWithLastVersion extends com.zaldaria.atm.cloud.querydsl.generated.QTestCaseWithLastVersion {

    /**
     * Default instance aliased TEST_CASE_WITH_LAST_VERSION, referenced statically so queries do
     * not construct their own unless a second alias is needed.
     */
    public static final QTestCaseWithLastVersion testCaseWithLastVersion = new QTestCaseWithLastVersion("TEST_CASE_WITH_LAST_VERSION");

    public QTestCaseWithLastVersion(String variable) {
        super(variable);
    }

    public QTestCaseWithLastVersion(String variable, String schema, String table) {
        super(variable, schema, table);
    }

    public QTestCaseWithLastVersion(String variable, String schema) {
        super(variable, schema);
    }

    public QTestCaseWithLastVersion(Path<? extends com.zaldaria.atm.cloud.querydsl.generated.QTestCaseWithLastVersion> entity) {
        super(entity);
    }

    public QTestCaseWithLastVersion(PathMetadata metadata) {
        super(metadata);
    }

}
