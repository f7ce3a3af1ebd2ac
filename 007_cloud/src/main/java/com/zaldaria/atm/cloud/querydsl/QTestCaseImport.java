/*
 * Query type for test case imports, extending its same-named superclass with only a shared
 * instance aliased TEST_CASE_IMPORT and pass-through constructors.
 */
package com.zaldaria.atm.cloud.querydsl;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;

public class QTestCaseImport extends com.zaldaria.atm.cloud.querydsl.generated.QTestCaseImport {


    /**
     * QTestCaseImport is a stub model type for TestCaseImport type
     */
     public static final QTestCaseImport testCaseImport = new QTestCaseImport("TEST_CASE_IMPORT");

   public QTestCaseImport(String variable) {
        super(variable);
    }

    /**
     * Forwards an alias with schema and table names supplied by the caller rather than the
     * superclass's own.
     */
    public QTestCaseImport(String variable, String schema, String table) {
        super(variable, schema, table);
    }

    public QTestCaseImport(String variable, String schema) {
        super(variable, schema);
    }

    public QTestCaseImport(Path<? extends com.zaldaria.atm.cloud.querydsl.generated.QTestCaseImport> path) {
        super(path);
    }

    public QTestCaseImport(PathMetadata metadata) {
        super(metadata);
    }

}
