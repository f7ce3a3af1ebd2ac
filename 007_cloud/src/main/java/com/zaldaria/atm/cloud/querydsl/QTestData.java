/*
 * Subclasses the generated QueryDSL SQL path class for the test data table, adding only a shared
 * instance and constructors that delegate unchanged.
 */
package com.zaldaria.atm.cloud.querydsl;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;

public class QTestData extends com.zaldaria.atm.cloud.querydsl.generated.QTestData {

    /**
     * Default instance aliased TEST_DATA; any other alias requires the String constructor.
     */
    public static final QTestData testData = new QTestData("TEST_DATA");

    public QTestData(String variable) {
        super(variable);
    }

    public QTestData(String variable, String schema, String table) {
        super(variable, schema, table);
    }

    public QTestData(String variable, String schema) {
        super(variable, schema);
    }

    public QTestData(Path<? extends com.zaldaria.atm.cloud.querydsl.generated.QTestData> entity) {
        super(entity);
    }

    public QTestData(PathMetadata metadata) {
        super(metadata);
    }

}
