/*
 * Describes one item of a test case delete job for Querydsl, holding the test case's ID and key, a
 * status, start and finish times and a retry count. Each item points back to its job through
 * TEST_CASE_DELETE_ID, the column named by QTestCaseDelete's inverse key. A static instance bound
 * to TEST_CASE_DELETE_ITEM is available for shared use.
 */
package com.briledex.testmanager.tqlimpl.qclasses;

import com.atlassian.pocketknife.spi.querydsl.EnhancedRelationalPathBase;
import com.briledex.testmanager.model.activeobjects.TestCaseDeleteEntity;
import com.querydsl.core.types.dsl.DatePath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ForeignKey;
import com.querydsl.sql.PrimaryKey;

import java.util.Date;

public class QTestCaseDeleteItem extends EnhancedRelationalPathBase<TestCaseDeleteEntity> {

    public static final QTestCaseDeleteItem testCaseDeleteItem = new QTestCaseDeleteItem("TEST_CASE_DELETE_ITEM");
    public final DatePath<Date> createdOn = createDate("CREATED_ON", Date.class);
    public final DatePath<Date> finishedAt = createDate("FINISHED_AT", Date.class);
    public final NumberPath<Integer> id = createNumber("ID", Integer.class);
    public final NumberPath<Integer> retriesCount = createNumber("RETRIES_COUNT", Integer.class);
    public final DatePath<Date> startedAt = createDate("STARTED_AT", Date.class);
    public final StringPath status = createString("STATUS");
    public final NumberPath<Integer> testCaseDeleteId = createNumber("TEST_CASE_DELETE_ID", Integer.class);
    public final NumberPath<Integer> testCaseId = createNumber("TEST_CASE_ID", Integer.class);
    /**
     * The test case key is kept in its own column next to the test case ID, so queries can read it
     * from the item row without joining the test case table.
     */
    public final StringPath testCaseKey = createString("TEST_CASE_KEY");
    public final StringPath createdBy = createString("CREATED_BY");
    /**
     * The primary key is built from id and must stay below it, because initializers run in textual
     * order.
     */
    public final PrimaryKey<TestCaseDeleteEntity> primary = createPrimaryKey(id);

    /**
     * Joins an item to its job by matching TEST_CASE_DELETE_ID to the ID of the delete table; this
     * is the forward side of QTestCaseDelete's inverse key.
     */
    public final ForeignKey<QTestCaseDelete> testCaseDeleteItemTestCaseDeleteTcdIdFK = createForeignKey(testCaseDeleteId, "ID");


    public QTestCaseDeleteItem(String variable) {
        super(TestCaseDeleteEntity.class, variable);
    }

}
