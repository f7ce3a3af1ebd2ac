package com.briledex.testmanager.tqlimpl.qclasses;

import com.zaldaria.tm4j.tql.qclasses.TQLTestRunItem;
import com.atlassian.pocketknife.spi.querydsl.EnhancedRelationalPathBase;
import com.briledex.testmanager.model.activeobjects.TestRunEntity;
import com.briledex.testmanager.model.activeobjects.TestRunItemEntity;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.sql.ForeignKey;

/**
 * Querydsl table model for the items of a test run, one per test case slot, in index order.
 */
public class QTestRunItem extends EnhancedRelationalPathBase<TestRunItemEntity> implements TQLTestRunItem<TestRunItemEntity> {

    public final NumberPath<Integer> id = createIntegerCol("ID").asPrimaryKey().build();
    /**
     * The items of one run are selected through testRunId and ordered by this column to keep slot
     * order.
     */
    public final NumberPath<Integer> index = createInteger("INDEX");
    public final NumberPath<Integer> issueCount = createInteger("ISSUE_COUNT");
    /**
     * Many items share one testRunId. Joining the run through it repeats the run row once for each
     * item.
     */
    public final NumberPath<Integer> testRunId = createInteger("TEST_RUN_ID");
    /**
     * This must stay after testRunId, because the key is built from that path at initialisation.
     */
    public final ForeignKey<TestRunEntity> testRun = createForeignKey(testRunId, "ID");

    public QTestRunItem(String table) {
        super(TestRunItemEntity.class, table);
    }

    @Override
    public NumberPath<Integer> id() {
        return id;
    }

    @Override
    public NumberPath<Integer> index() {
        return index;
    }

    @Override
    public NumberPath<Integer> issueCount() {
        return issueCount;
    }

    @Override
    public NumberPath<Integer> testRunId() {
        return testRunId;
    }

    /**
     * Typed to TestRunEntity, unlike the untyped keys in QTestPlanLabel.
     */
    @Override
    public ForeignKey<TestRunEntity> testRun() {
        return testRun;
    }
}
