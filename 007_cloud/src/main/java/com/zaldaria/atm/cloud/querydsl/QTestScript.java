/*
 * Subclasses the generated QueryDSL path for the test script table without adding members, so this
 * package has its own type; all five constructors only delegate to the superclass.
 */
package com.zaldaria.atm.cloud.querydsl;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;

public class QTestScript extends com.zaldaria.atm.cloud.querydsl.generated.QTestScript {

    /**
     * Shared default instance, aliased by the table name.
     */
    public static final QTestScript testScript = new QTestScript("TEST_SCRIPT");

    public QTestScript(String variable) {
        super(variable);
    }

    public QTestScript(String variable, String schema, String table) {
        super(variable, schema, table);
    }

    public QTestScript(String variable, String schema) {
        super(variable, schema);
    }

    public QTestScript(Path<? extends com.zaldaria.atm.cloud.querydsl.generated.QTestScript> path) {
        super(path);
    }

    public QTestScript(PathMetadata metadata) {
        super(metadata);
    }
}
