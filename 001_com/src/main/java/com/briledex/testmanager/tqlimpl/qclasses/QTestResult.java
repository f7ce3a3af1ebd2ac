/*
 * Maps the columns of one result table to typed QueryDSL paths and exposes them through the
 * TQLTestResult interface, so query code written against that interface can build SQL for this
 * table. Every field is created in its declaration, which runs after the base constructor, from a
 * column name string. Foreign keys are built from the id path fields declared just before them.
 * Each accessor hands back the field itself, so callers share the path objects of the instance
 * they hold.
 */
package com.briledex.testmanager.tqlimpl.qclasses;

import com.zaldaria.tm4j.reports.displayColumns.QueryDslForeignKey;
import com.zaldaria.tm4j.tql.qclasses.TQLTestResult;
import com.atlassian.pocketknife.spi.querydsl.EnhancedRelationalPathBase;
import com.briledex.testmanager.model.activeobjects.OptionValueEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TestResultEntity;
import com.briledex.testmanager.model.activeobjects.TestRunEntity;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.DatePath;
import com.querydsl.core.types.dsl.DateTimeExpression;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ForeignKey;

import java.time.LocalDateTime;
import java.util.Date;

/**
 * The entity class given as the type parameter is also passed to the base constructor, so both of
 * them must name the same entity.
 */
public class QTestResult extends EnhancedRelationalPathBase<TestResultEntity> implements TQLTestResult<TestResultEntity> {

    /**
     * Passes the single string on as the table name. No separate alias is supplied.
     */
    public QTestResult(String table) {
        super(TestResultEntity.class, table);
    }

    /**
     * Gives the base class a table name and a distinct alias, so two instances can refer to the
     * same table side by side in one query.
     */
    public QTestResult(final String table, final String tableAlias) {
        super(TestResultEntity.class, table, tableAlias);
    }

    /**
     * Only this column is marked as primary key, through the column builder. The other paths use
     * the plain create helpers and carry no key flag.
     */
    public final NumberPath<Integer> id = createIntegerCol("ID").asPrimaryKey().build();
    public final StringPath key = createString("KEY");
    public final BooleanPath lastTestResult = createBoolean("LAST_TEST_RESULT");
    public final BooleanPath automated = createBoolean("AUTOMATED");
    public final StringPath userKey = createString("USER_KEY");
    /**
     * This field and executionDateAsDateTime both read the column EXECUTION_DATE. Pick the date
     * path for day-level comparisons and the date-time path when the time part matters.
     */
    public final DatePath<Date> executionDate = createDate("EXECUTION_DATE", Date.class);
    public final DateTimePath<Date> executionDateAsDateTime = createDateTime("EXECUTION_DATE", Date.class);
    public final NumberPath<Long> executionTime = createLong("EXECUTION_TIME");
    public final NumberPath<Long> estimatedTime = createLong("ESTIMATED_TIME");
    public final NumberPath<Integer> statusId = createInteger("TEST_RESULT_STATUS_ID");
    public final StringPath createdBy = createString("CREATED_BY");
    /**
     * Created through createDate but typed as LocalDateTime, so the Java type holds a time while
     * the path is treated as a date.
     */
    public final DatePath<LocalDateTime> createdOn = createDate("CREATED_ON", LocalDateTime.class);
    public final StringPath updatedBy = createString("UPDATED_BY");
    public final DatePath<LocalDateTime> updatedOn = createDate("UPDATED_ON", LocalDateTime.class);
    public final StringPath assignedTo = createString("ASSIGNED_TO");
    public final NumberPath<Long> jiraVersionId = createLong("JIRA_VERSION_ID");
    public final DatePath<Date> plannedStartDate = createDate("PLANNED_START_DATE", Date.class);
    public final DatePath<Date> plannedEndDate = createDate("PLANNED_END_DATE", Date.class);
    public final DatePath<Date> actualStartDate = createDate("ACTUAL_START_DATE", Date.class);
    public final StringPath comment = createString("COMMENT");
    public final NumberPath<Long> projectId = createLong("PROJECT_ID");

    /**
     * Must stay declared above testRunItem. Java rejects a field initializer that reads a field
     * declared later by its simple name, so reordering these two lines stops the class compiling.
     * The same holds for each id and key pair below.
     */
    public final NumberPath<Integer> testRunItemId = createInteger("TEST_RUN_ITEM_ID");
    /**
     * Joins TEST_RUN_ITEM_ID to a column named ID on the referenced table. Unlike the keys below,
     * it has no QueryDslForeignKey annotation and no entity type parameter.
     */
    public final ForeignKey testRunItem = createForeignKey(testRunItemId, "ID");

    /**
     * The annotation only carries a qTypeName string alongside the key. The join itself is defined
     * by createForeignKey on statusId.
     */
    @QueryDslForeignKey(qTypeName = "TEST_RESULT_STATUS")
    public final ForeignKey<OptionValueEntity> status = createForeignKey(statusId, "ID");

    public final NumberPath<Integer> testCaseId = createInteger("TEST_CASE_ID");
    @QueryDslForeignKey(qTypeName = "TEST_CASE")
    public final ForeignKey<TestCaseEntity> testCase = createForeignKey(testCaseId, "ID");

    public final NumberPath<Integer> testRunId = createInteger("TEST_RUN_ID");
    @QueryDslForeignKey(qTypeName = "TEST_RUN")
    public final ForeignKey<TestRunEntity> testRun = createForeignKey(testRunId, "ID");

    /**
     * The field is called iterationId, but the column it reads is SPRINT_ID, so any filter on it
     * goes to that column.
     */
    public final NumberPath<Integer> iterationId = createInteger("SPRINT_ID");
    @QueryDslForeignKey(qTypeName = "ITERATION")
    public final ForeignKey iteration = createForeignKey(iterationId, "ID");

    /**
     * Not final, unlike the fields above. The environment key below captures the path held here at
     * construction, so assigning a new path to environmentId later leaves environment pointing at
     * the old one.
     */
    public NumberPath<Integer> environmentId = createInteger("ENVIRONMENT_ID");
    @QueryDslForeignKey(qTypeName = "ENVIRONMENT")
    public ForeignKey environment = createForeignKey(environmentId, "ID");

    @Override
    public NumberPath<Integer> id() {
        return id;
    }

    @Override
    public StringPath key() {
        return key;
    }

    @Override
    public BooleanPath lastTestResult() {
        return lastTestResult;
    }

    @Override
    public BooleanPath automated() {
        return automated;
    }

    @Override
    public StringPath userKey() {
        return userKey;
    }

    @Override
    public DatePath<Date> executionDate() {
        return executionDate;
    }

    public DateTimeExpression executionDateAsDateTime() {
        return executionDateAsDateTime;
    }

    @Override
    public NumberPath<Long> executionTime() {
        return executionTime;
    }

    @Override
    public NumberPath<Long> estimatedTime() {
        return estimatedTime;
    }

    @Override
    public NumberPath<Integer> statusId() {
        return statusId;
    }

    @Override
    public StringPath createdBy() {
        return createdBy;
    }

    @Override
    public DatePath<LocalDateTime> createdOn() {
        return createdOn;
    }

    @Override
    public StringPath updatedBy() {
        return updatedBy;
    }

    @Override
    public DatePath<LocalDateTime> updatedOn() {
        return updatedOn;
    }

    @Override
    public NumberPath<Integer> testRunItemId() {
        return testRunItemId;
    }

    @Override
    public ForeignKey testRunItem() {
        return testRunItem;
    }

    /**
     * Returns the raw ForeignKey type, dropping the OptionValueEntity parameter that the field
     * carries. The same applies to testCase() and testRun().
     */
    @Override
    public ForeignKey status() {
        return status;
    }

    @Override
    public NumberPath<Integer> testCaseId() {
        return testCaseId;
    }

    @Override
    public ForeignKey testCase() {
        return testCase;
    }

    @Override
    public NumberPath<Integer> testRunId() {
        return testRunId;
    }

    @Override
    public ForeignKey testRun() {
        return testRun;
    }

    @Override
    public NumberPath<Integer> environmentId() {
        return environmentId;
    }

    @Override
    public ForeignKey environment() {
        return environment;
    }

    @Override
    public StringPath assignedTo() {
        return assignedTo;
    }

    @Override
    public NumberPath<Long> jiraVersionId() {
        return jiraVersionId;
    }

    @Override
    public NumberPath<Integer> iterationId() {
        return iterationId;
    }

    public ForeignKey iteration() {
        return iteration;
    }

    @Override
    public DatePath<Date> plannedStartDate() {
        return plannedStartDate;
    }

    @Override
    public DatePath<Date> plannedEndDate() {
        return plannedEndDate;
    }

    @Override
    public DatePath<Date> actualStartDate() {
        return actualStartDate;
    }

    @Override
    public StringPath comment() {
        return comment;
    }

    // No column backs this path in this table
    public StringPath scenarioResultIds() {
        // Callers get null, not a path, and must check for it before building any expression from
        // it.
        return null;
    }

    @Override
    public NumberPath<Long> projectId() {
        return projectId;
    }

}
