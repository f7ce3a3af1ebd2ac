/*
 * Adapts the generated Querydsl query type for comments to the TQLComment interface, so code
 * written against that interface can query this table. Most accessors return an inherited column
 * path or foreign key. The test-cycle accessors reuse the test-run column and key, so filtering by
 * cycle and filtering by run hit the same column. The two timestamp accessors instead build a date
 * path by name on each call.
 */
package com.zaldaria.atm.cloud.querydsl;

import com.zaldaria.tm4j.tql.qclasses.TQLComment;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.dsl.DatePath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ForeignKey;

import java.util.Date;

public class QComment extends com.zaldaria.atm.cloud.querydsl.generated.QComment implements TQLComment<com.zaldaria.atm.cloud.querydsl.generated.QComment> {

    /**
     * Shared instance with variable COMMENT, for queries that need only one alias of the table.
     */
    public static final QComment comment = new QComment("COMMENT");

    public QComment(String variable) {
        super(variable);
    }

    public QComment(String variable, String schema, String table) {
        super(variable, schema, table);
    }

    public QComment(String variable, String schema) {
        super(variable, schema);
    }

    public QComment(Path<? extends com.zaldaria.atm.cloud.querydsl.generated.QComment> path) {
        super(path);
    }

    public QComment(PathMetadata metadata) {
        super(metadata);
    }

    @Override
    public NumberPath<? extends Number> id() {
        return this.id;
    }

    public StringPath body() {
        return super.body;
    }

    public StringPath createdBy() {
        return super.createdBy;
    }

    public DatePath<Date> createdOn() {
        // A fresh date path named createdOn is created on every call rather than read from an
        // inherited field.
        return (DatePath<Date>) this.createDate("createdOn", Date.class);
    }

    public StringPath updatedBy() {
        return super.updatedBy;
    }

    public DatePath<Date> updatedOn() {
        return (DatePath<Date>) this.createDate("updatedOn", Date.class);
    }

    @Override
    public NumberPath<? extends Number> testCaseId() {
        return this.testCaseId;
    }

    @Override
    public ForeignKey testCase() {
        return super.commentTestCaseTestCaseIdFK;
    }

    @Override
    public NumberPath<? extends Number> testCycleId() {
        // Test cycles are served by the test-run column, so this returns the same path as
        // testRunId().
        return super.testRunId;
    }

    @Override
    public ForeignKey testCycle() {
        return super.commentTestRunTestRunIdFK;
    }

    @Override
    public NumberPath<? extends Number> testPlanId() {
        return super.testPlanId;
    }

    @Override
    public ForeignKey testPlan() {
        return super.commentTestPlanTestPlanIdFK;
    }

    /**
     * Returns the same column as testCycleId(). testRun() likewise returns the same key as
     * testCycle().
     */
    public NumberPath<? extends Number> testRunId() {
        return super.testRunId;
    }

    public ForeignKey testRun() {
        return super.commentTestRunTestRunIdFK;
    }

}
