/*
 * Maps the deletion status table as a QueryDSL path whose columns are public final fields with no
 * accessors. A row records who created and last updated it and when, start and finish times, a
 * textual status, a progress number and a count of test result records. A shared static instance
 * on DELETION_STATUS is provided, and other instances can be built for another logical table name.
 */
package com.briledex.testmanager.tqlimpl.qclasses;

import com.atlassian.pocketknife.spi.querydsl.EnhancedRelationalPathBase;
import com.briledex.testmanager.model.activeobjects.DeletionStatusEntity;
import com.querydsl.core.types.dsl.DatePath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

import java.util.Date;

public class QDeletionStatus extends EnhancedRelationalPathBase<DeletionStatusEntity> {
    public static final QDeletionStatus deletionStatus = new QDeletionStatus("DELETION_STATUS");
    public final StringPath createdBy = createString("CREATED_BY");
    public final DatePath<Date> createdOn = createDate("CREATED_ON", Date.class);
    public final DatePath<Date> finishedAt = createDate("FINISHED_AT", Date.class);
    /**
     * ID is the only column here built as primary key; the others use plain create* calls.
     */
    public final NumberPath<Integer> id = createIntegerCol("ID").asPrimaryKey().build();
    public final NumberPath<Integer> progress = createNumber("PROGRESS", Integer.class);
    public final DatePath<Date> startedAt = createDate("STARTED_AT", Date.class);
    public final StringPath status = createString("STATUS");
    public final NumberPath<Integer> testResultRecords = createNumber("TEST_RESULT_RECORDS", Integer.class);
    public final StringPath updatedBy = createString("UPDATED_BY");
    public final DatePath<Date> updatedOn = createDate("UPDATED_ON", Date.class);

    public QDeletionStatus(String logicalTableName) {
        super(DeletionStatusEntity.class, logicalTableName);
    }
}
