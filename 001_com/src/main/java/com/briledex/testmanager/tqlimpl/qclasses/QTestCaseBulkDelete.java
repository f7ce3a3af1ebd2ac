/*
 * Maps the test case bulk delete table to Querydsl paths, with private columns behind getters for
 * status, project and audit fields. QTestCase's bulk delete foreign key points at this table's ID.
 * No keys are declared here, so joins must give explicit conditions.
 */
package com.briledex.testmanager.tqlimpl.qclasses;

import com.atlassian.pocketknife.spi.querydsl.EnhancedRelationalPathBase;
import com.briledex.testmanager.model.activeobjects.TestCaseBulkDeleteEntity;
import com.querydsl.core.types.dsl.DatePath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

import java.util.Date;

public class QTestCaseBulkDelete extends EnhancedRelationalPathBase<TestCaseBulkDeleteEntity> {

    private final NumberPath<Integer> id =
            createIntegerCol("ID").asPrimaryKey().build();
    private final StringPath status = createString("STATUS");
    /**
     * The project column is typed Integer here, while QTestCase and QTestCaseDelete type their
     * project columns as Long, so comparing across these paths requires matching types.
     */
    private final NumberPath<Integer> projectId = createInteger("PROJECT_ID");
    private final StringPath createdBy = createString("CREATED_BY");
    /**
     * The created and updated columns are typed java.util.Date, the same as in QTestCase.
     */
    private final DatePath<Date> createdOn = createDate("CREATED_ON", Date.class);
    private final StringPath updatedBy = createString("UPDATED_BY");
    private final DatePath<Date> updatedOn = createDate("UPDATED_ON", Date.class);

    public QTestCaseBulkDelete (String tableName) {
        super(TestCaseBulkDeleteEntity.class, tableName);
    }

    public NumberPath<Integer> id() {
        return id;
    }

    public NumberPath<Integer> projectId() {
        return projectId;
    }

    public StringPath status() {
        return status;
    }

    public StringPath createdBy() {
        return createdBy;
    }

    public DatePath<Date> createdOn() {
        return createdOn;
    }

    public StringPath updatedBy() {
        return updatedBy;
    }

    public DatePath<Date> updatedOn() {
        return updatedOn;
    }

}
