/*
 * Describes the test case delete table for Querydsl, with public final columns, an explicit
 * primary key on ID and a static shared instance bound to TEST_CASE_DELETE. Each row is tied to a
 * project through PROJECT_ID. An inverse key records that delete item rows refer back to this
 * table's ID through their TEST_CASE_DELETE_ID column.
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

public class QTestCaseDelete extends EnhancedRelationalPathBase<TestCaseDeleteEntity> {

    /**
     * The shared instance is created when the class is initialized; code that needs a different
     * name or a second copy in one query builds its own through the constructor.
     */
    public static final QTestCaseDelete testCaseDelete = new QTestCaseDelete("TEST_CASE_DELETE");
    public final DatePath<Date> createdOn = createDate("CREATED_ON", Date.class);
    public final DatePath<Date> finishedAt = createDate("FINISHED_AT", Date.class);
    public final NumberPath<Integer> id = createNumber("ID", Integer.class);
    public final NumberPath<Long> projectId = createNumber("PROJECT_ID", Long.class);
    public final StringPath status = createString("STATUS");
    public final StringPath userIdentifier = createString("USER_IDENTIFIER");
    public final StringPath createdBy = createString("CREATED_BY");
    /**
     * Here the primary key is created from the id column instead of through the builder, so it
     * must stay below id; otherwise it would be built from a null column.
     */
    public final PrimaryKey<TestCaseDeleteEntity> primary = createPrimaryKey(id);

    public final ForeignKey<QProject> testCaseDeleteProjectProjectIdFK = createForeignKey(projectId, "ID");
    /**
     * An inverse key points the other way: it names the child table's column, TEST_CASE_DELETE_ID,
     * that refers to this table's id.
     */
    public final ForeignKey<QTestCaseDeleteItem> _testCaseDeleteItemTestCaseDeleteTcdIdFK = createInvForeignKey(id, "TEST_CASE_DELETE_ID");


    public QTestCaseDelete(String variable) {
        super(TestCaseDeleteEntity.class, variable);
    }

}
