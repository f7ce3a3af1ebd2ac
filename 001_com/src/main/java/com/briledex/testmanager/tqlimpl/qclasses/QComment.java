/*
 * Maps the comment table. A comment has a body, creator and updater keys with their dates, and
 * three parent links: to a test case, a test run and a test plan. Each link is stored as an id
 * column plus a ForeignKey to that parent's ID column. The interface speaks of a test cycle, and
 * those accessors are served by the TEST_RUN_ID column and its key. Accessors return the field
 * instances built at construction.
 */
package com.briledex.testmanager.tqlimpl.qclasses;

import com.zaldaria.tm4j.tql.qclasses.TQLComment;
import com.atlassian.pocketknife.spi.querydsl.EnhancedRelationalPathBase;
import com.briledex.testmanager.model.activeobjects.CommentEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TestPlanEntity;
import com.briledex.testmanager.model.activeobjects.TestRunEntity;
import com.querydsl.core.types.dsl.DatePath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ForeignKey;

import java.util.Date;

/**
 * Provides types analyzed for correct use in TQLPredicates
 */
public class QComment extends EnhancedRelationalPathBase<CommentEntity> implements TQLComment<CommentEntity> {

    public final NumberPath<Integer> id = createIntegerCol("ID").asPrimaryKey().build();
    public StringPath body = createString("BODY");
    public NumberPath<Integer> testCaseId = createInteger("TEST_CASE_ID");
    /**
     * Each ForeignKey sits below its id column, because initializers run in textual order and the
     * key is built from that column path.
     */
    public ForeignKey<TestCaseEntity> testCase = createForeignKey(testCaseId, "ID");
    public NumberPath<Integer> testRunId = createInteger("TEST_RUN_ID");
    public ForeignKey<TestRunEntity> testRun = createForeignKey(testRunId, "ID");
    public NumberPath<Integer> testPlanId = createInteger("TEST_PLAN_ID");
    public ForeignKey<TestPlanEntity> testPlan = createForeignKey(testPlanId, "ID");
    public StringPath createdBy = createString("CREATED_BY");
    /**
     * The created and updated dates are java.util.Date columns.
     */
    public DatePath<Date> createdOn = createDate("CREATED_ON", Date.class);
    public StringPath updatedBy = createString("UPDATED_BY");
    public DatePath<Date> updatedOn = createDate("UPDATED_ON", Date.class);

    public QComment(String table) {
        super(CommentEntity.class, table);
    }

    @Override
    public NumberPath<Integer> id() {
        return id;
    }

    @Override
    public StringPath body() {
        return body;
    }

    @Override
    public StringPath createdBy() {
        return createdBy;
    }

    @Override
    public DatePath<Date> createdOn() {
        return createdOn;
    }

    @Override
    public StringPath updatedBy() {
        return updatedBy;
    }

    @Override
    public DatePath<Date> updatedOn() {
        return updatedOn;
    }

    @Override
    public NumberPath<Integer> testCaseId() {
        return testCaseId;
    }

    public ForeignKey testCase() {
        return testCase;
    }

    /**
     * testCycleId() returns the testRunId path, so a predicate on the cycle id compares against
     * TEST_RUN_ID.
     */
    @Override
    public NumberPath<Integer> testCycleId() {
        return testRunId;
    }

    /**
     * Returns the same key object as the testRun field. It keeps the TestRunEntity type parameter,
     * while testCase() returns the raw type.
     */
    public ForeignKey<TestRunEntity> testCycle() {
        return testRun;
    }

    @Override
    public NumberPath<Integer> testPlanId() {
        return testPlanId;
    }

    public ForeignKey<TestPlanEntity> testPlan() {
        return testPlan;
    }
}
