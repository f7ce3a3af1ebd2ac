/*
 * Adapts the generated QueryDSL path for the test result table to TQLTestResult, so TQL query code
 * can filter and join on result columns and foreign keys through interface methods. Most overrides
 * return inherited generated fields; some interface names map onto differently named columns, such
 * as the user key onto owner and the status id onto the test result status id. Execution date is
 * offered both as a Date path built on demand and as the generated Timestamp path. Audit and
 * planned or actual date methods return null, so callers must check before building predicates
 * from them.
 */
package com.zaldaria.atm.cloud.querydsl;

import com.zaldaria.tm4j.tql.qclasses.TQLTestResult;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.DatePath;
import com.querydsl.core.types.dsl.DateTimeExpression;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ForeignKey;

import java.sql.Timestamp;
import java.time.LocalDateTime;
import java.util.Date;

/**
 * Exposes the generated test result columns through {@link TQLTestResult}.
 */
public class QTestResult extends com.zaldaria.atm.cloud.querydsl.generated.QTestResult implements TQLTestResult<com.zaldaria.atm.cloud.querydsl.generated.QTestResult> {

    /**
     * Default instance aliased TEST_RESULT; every returned path, including the on-demand execution
     * date path, is qualified by this alias.
     */
    public static final QTestResult testResult = new QTestResult("TEST_RESULT");

    public QTestResult(String variable) {
        super(variable);
    }

    public QTestResult(String variable, String schema, String table) {
        super(variable, schema, table);
    }

    public QTestResult(String variable, String schema) {
        super(variable, schema);
    }

    public QTestResult(Path<? extends com.zaldaria.atm.cloud.querydsl.generated.QTestResult> entity) {
        super(entity);
    }

    public QTestResult(PathMetadata metadata) {
        super(metadata);
    }




    @Override
    public NumberPath<? extends Number> id() {
        return super.id;
    }

    @Override
    public StringPath key() {
        return super.key;
    }

    @Override
    public BooleanPath lastTestResult() {
        return super.lastTestResult;
    }

    @Override
    public BooleanPath automated() {
        return super.automated;
    }

    /**
     * The interface's user key is served by the owner column, so filters on a result's user key
     * compare against owner.
     */
    @Override
    public StringPath userKey() {
        return super.owner;
    }

    // Date-typed path over the same column as the Timestamp-typed executionDate field
    @Override
    public DatePath<Date> executionDate() {
        // Builds a new path object on each call from the property string executionDate relative to
        // this instance, so it follows this instance's alias; renaming the generated property
        // would not update this string.
        return createDate("executionDate", Date.class);
    }

    @Override
    public DateTimeExpression<Timestamp> executionDateAsDateTime() {
        // Returns the generated Timestamp-typed field, for comparisons that need the time of day
        // as well as the date.
        return super.executionDate;
    }

    @Override
    public NumberPath<? extends Number> executionTime() {
        return super.executionTime;
    }

    @Override
    public NumberPath<? extends Number> estimatedTime() {
        return super.estimatedTime;
    }

    /**
     * Status id maps to the generated testResultStatusId column, whose foreign key is returned by
     * status().
     */
    @Override
    public NumberPath<? extends Number> statusId() {
        return super.testResultStatusId;
    }

    /**
     * Returns null; the same holds for the other three audit getters below.
     */
    @Override
    public StringPath createdBy() {
        return null;
    }

    @Override
    public DatePath<LocalDateTime> createdOn() {
        return null;
    }

    @Override
    public StringPath updatedBy() {
        return null;
    }

    @Override
    public DatePath<LocalDateTime> updatedOn() {
        return null;
    }

    @Override
    public NumberPath<? extends Number> testRunItemId() {
        return super.testRunItemId;
    }

    /**
     * Foreign key from the result's test run item id to the test run item table.
     */
    @Override
    public ForeignKey testRunItem() {
        return super._FKTestResultTestRunItemTestRunItemId;
    }

    /**
     * Foreign key from the result status id to the option value table, so result statuses resolve
     * through option values.
     */
    @Override
    public ForeignKey status() {
        return super._FKTestResultOptionValueTestResultStatusId;
    }

    @Override
    public NumberPath<? extends Number> testCaseId() {
        return super.testCaseId;
    }

    @Override
    public ForeignKey testCase() {
        return super._FKTestResultTestCaseTestCaseId;
    }

    @Override
    public NumberPath<? extends Number> testRunId() {
        return super.testRunId;
    }

    @Override
    public ForeignKey testRun() {
        return super._FKTestResultTestRunTestRunId;
    }

    @Override
    public NumberPath<? extends Number> environmentId() {
        return super.environmentId;
    }

    /**
     * Environment also resolves through the option value table, via its own foreign key.
     */
    @Override
    public ForeignKey environment() {
        return super._FKTestResultOptionValueEnvironmentId;
    }

    @Override
    public StringPath assignedTo() {
        return super.assignedTo;
    }

    @Override
    public NumberPath<? extends Number> jiraVersionId() {
        return super.jiraVersionId;
    }

    @Override
    public NumberPath<? extends Number> iterationId() {
        return super.iterationId;
    }

    /**
     * Iteration is a third foreign key into the option value table, alongside status and
     * environment.
     */
    @Override
    public ForeignKey iteration() {
        return super._FKTestResultOptionValueIterationId;
    }

    /**
     * Returns null, as do plannedEndDate() and actualStartDate(), so these date filters have no
     * column on this table.
     */
    @Override
    public DatePath<Date> plannedStartDate() {
        return null;
    }

    @Override
    public DatePath<Date> plannedEndDate() {
        return null;
    }

    @Override
    public DatePath<Date> actualStartDate() {
        return null;
    }

    @Override
    public StringPath comment() {
        return super.comment;
    }

    /**
     * Returns the scenario result ids column as a plain string path, so any matching on individual
     * ids has to be done on the string.
     */
    @Override
    public StringPath scenarioResultIds() {
        return super.scenarioResultIds;
    }

    @Override
    public NumberPath<? extends Number> projectId() {
        return super.projectId;
    }
}
