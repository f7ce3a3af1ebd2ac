/*
 * Maps a run table's columns to typed QueryDSL paths and exposes them through the TQLTestRun
 * interface for query building. Fields are initialised in declaration order right after the base
 * constructor. The four foreign keys are created from the id paths declared just above each of
 * them. Several fields map to columns whose names differ from the field name, so go by the string
 * passed to each create call.
 */
package com.briledex.testmanager.tqlimpl.qclasses;

import com.zaldaria.tm4j.reports.displayColumns.QueryDslForeignKey;
import com.zaldaria.tm4j.tql.qclasses.TQLTestRun;
import com.atlassian.pocketknife.spi.querydsl.EnhancedRelationalPathBase;
import com.briledex.testmanager.model.activeobjects.TestRunEntity;
import com.querydsl.core.types.dsl.DatePath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ForeignKey;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Date;

public class QTestRun extends EnhancedRelationalPathBase<TestRunEntity> implements TQLTestRun<TestRunEntity> {

    /**
     * Only one constructor exists, and it passes a single string to the base class. No separate
     * alias can be given here.
     */
    public QTestRun(String identifier) {
        super(TestRunEntity.class, identifier);
    }

    /**
     * The primary key is an Integer here, while projectId below is a Long.
     */
    public final NumberPath<Integer> id = createIntegerCol("ID").asPrimaryKey().build();
    public final NumberPath<Integer> statusId = createInteger("TEST_RUN_STATUS_ID");
    @QueryDslForeignKey(qTypeName = "TEST_RUN_STATUS")
    public final ForeignKey status = createForeignKey(statusId, "ID");

    /**
     * This table's iteration column is ITERATION_ID, while the result table maps the same field
     * name to SPRINT_ID.
     */
    public final NumberPath<Integer> iterationId = createInteger("ITERATION_ID");
    @QueryDslForeignKey(qTypeName = "ITERATION")
    public final ForeignKey iteration = createForeignKey(iterationId, "ID");

    /**
     * The field is named testPlanId but reads TEST_SET_ID, and its key is annotated with TEST_SET.
     */
    public final NumberPath<Integer> testPlanId = createInteger("TEST_SET_ID");
    @QueryDslForeignKey(qTypeName = "TEST_SET")
    public final ForeignKey testPlan = createForeignKey(testPlanId, "ID");


    /**
     * From here down the fields are not final. The folder key captures whatever path folderId
     * holds when it is initialised, so reassigning folderId afterwards does not move that key.
     */
    public StringPath createdBy = createString("CREATED_BY");
    public DatePath<LocalDateTime> createdOn = createDate("CREATED_ON", LocalDateTime.class);
    public StringPath description = createString("DESCRIPTION");
    /**
     * Reads END_DATE. plannedStartDate reads START_DATE.
     */
    public DatePath<Date> plannedEndDate = createDate("END_DATE", Date.class);
    public StringPath environmentIds = createString("ENVIRONMENT_IDS");
    public NumberPath<Integer> estimatedTime = createInteger("ESTIMATED_TIME");
    public NumberPath<Integer> executionTime = createInteger("EXECUTION_TIME");
    public NumberPath<Integer> issueCount = createInteger("ISSUE_COUNT");
    public StringPath issueId = createString("ISSUE_ID");
    public StringPath name = createString("NAME");
    public NumberPath<Long> projectId = createLong("PROJECT_ID");
    /**
     * A string path over PROJECT_VERSION_ID, so comparisons on it are string comparisons, not
     * numeric ones.
     */
    public StringPath versionId = createString("PROJECT_VERSION_ID");
    public DatePath<Date> plannedStartDate = createDate("START_DATE", Date.class);
    /**
     * Field testResultStatusIds reads the column STATUS as a string. It is separate from statusId,
     * which reads TEST_RUN_STATUS_ID.
     */
    public StringPath testResultStatusIds = createString("STATUS");
    public NumberPath<Integer> testCaseCount = createInteger("TEST_CASE_COUNT");
    public StringPath updatedBy = createString("UPDATED_BY");
    /**
     * Typed as LocalDate, so it holds no time part, while createdOn is typed as LocalDateTime.
     */
    public DatePath<LocalDate> updatedOn = createDate("UPDATED_ON", LocalDate.class);
    public StringPath userKeys = createString("USER_KEYS");
    public StringPath key = createString("KEY");
    public StringPath owner = createString("OWNER");

    /**
     * Declared above folder because that key's initialiser reads it.
     */
    public NumberPath<Integer> folderId = createInteger("FOLDER_ID");
    @QueryDslForeignKey(qTypeName = "TEST_RUN_FOLDER")
    public ForeignKey folder = createForeignKey(folderId, "ID");

    @Override
    public StringPath createdBy() {
        return createdBy;
    }

    @Override
    public DatePath<LocalDateTime> createdOn() {
        return createdOn;
    }

    @Override
    public StringPath description() {
        return description;
    }

    @Override
    public DatePath<Date> plannedEndDate() {
        return plannedEndDate;
    }

    @Override
    public StringPath environmentIds() {
        return environmentIds;
    }

    @Override
    public NumberPath<Integer> estimatedTime() {
        return estimatedTime;
    }

    @Override
    public NumberPath<Integer> executionTime() {
        return executionTime;
    }

    @Override
    public NumberPath<Integer> id() {
        return id;
    }

    @Override
    public NumberPath<Integer> issueCount() {
        return issueCount;
    }

    @Override
    public StringPath issueId() {
        return issueId;
    }

    @Override
    public StringPath name() {
        return name;
    }

    @Override
    public NumberPath<Long> projectId() {
        return projectId;
    }

    @Override
    public StringPath versionId() {
        return versionId;
    }

    @Override
    public DatePath<Date> plannedStartDate() {
        return plannedStartDate;
    }

    @Override
    public StringPath testResultStatusIds() {
        return testResultStatusIds;
    }

    @Override
    public NumberPath<Integer> testCaseCount() {
        return testCaseCount;
    }

    @Override
    public StringPath updatedBy() {
        return updatedBy;
    }

    @Override
    public DatePath<LocalDate> updatedOn() {
        return updatedOn;
    }

    @Override
    public StringPath userKeys() {
        return userKeys;
    }

    @Override
    public StringPath key() {
        return key;
    }

    @Override
    public StringPath owner() {
        return owner;
    }

    @Override
    public NumberPath<Integer> folderId() {
        return folderId;
    }

    @Override
    public ForeignKey folder() {
        return folder;
    }


    @Override
    public NumberPath<Integer> statusId() {
        return statusId;
    }

    @Override
    public ForeignKey status() {
        return status;
    }

    @Override
    public NumberPath<Integer> iterationId() {
        return iterationId;
    }

    @Override
    public ForeignKey iteration() {
        return iteration;
    }

    /**
     * Declared with a wildcard number type, so callers see only NumberPath<? extends Number>,
     * although the field is an Integer path.
     */
    @Override
    public NumberPath<? extends Number> testPlanId() {
        return testPlanId;
    }

    public ForeignKey testPlan() {
        return testPlan;
    }

}
