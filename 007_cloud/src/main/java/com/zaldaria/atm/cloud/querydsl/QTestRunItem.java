/*
 * Adapts the generated QueryDSL path for the test run item table to TQLTestRunItem, so TQL query
 * code can use the id, index, issue count and test run id columns and the test run foreign key
 * through interface methods. Each override returns an inherited generated field, so all paths are
 * qualified by the alias of the instance they are called on.
 */
package com.zaldaria.atm.cloud.querydsl;

import com.zaldaria.tm4j.tql.qclasses.TQLTestRunItem;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.sql.ForeignKey;

/**
 * Exposes the generated test run item columns through {@link TQLTestRunItem}.
 */
public class QTestRunItem extends com.zaldaria.atm.cloud.querydsl.generated.QTestRunItem implements TQLTestRunItem<com.zaldaria.atm.cloud.querydsl.generated.QTestRunItem> {

    /**
     * Default instance aliased TEST_RUN_ITEM; its getters return paths bound to that alias.
     */
    public static final QTestRunItem testRunItem = new QTestRunItem("TEST_RUN_ITEM");

    public QTestRunItem(String variable) {
        super(variable);
    }

    public QTestRunItem(String variable, String schema, String table) {
        super(variable, schema, table);
    }

    public QTestRunItem(String variable, String schema) {
        super(variable, schema);
    }

    public QTestRunItem(Path<? extends com.zaldaria.atm.cloud.querydsl.generated.QTestRunItem> entity) {
        super(entity);
    }

    public QTestRunItem(PathMetadata metadata) {
        super(metadata);
    }




    @Override
    public NumberPath<? extends Number> id() {
        return id;
    }

    /**
     * Returns the item's index column, a number path usable for ordering items within a run.
     */
    @Override
    public NumberPath<? extends Number> index() {
        return index;
    }

    @Override
    public NumberPath<? extends Number> issueCount() {
        return issueCount;
    }

    @Override
    public NumberPath<? extends Number> testRunId() {
        return testRunId;
    }

    /**
     * Foreign key from the item's test run id to the test run table, the join partner of
     * testRunId() and the link test results use through their test run item key.
     */
    @Override
    public ForeignKey testRun() {
        return _FKTestRunItemTestRunTestRunId;
    }
}
