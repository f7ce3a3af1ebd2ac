/*
 * Adapts the generated QueryDSL path for the test run table to TQLTestRun, so TQL query code
 * reaches run columns and the folder, status, iteration and test plan foreign keys through
 * interface methods. Several interface names map onto differently named columns: planned start and
 * end dates onto startDate and endDate as Date paths built per call, execution time onto the
 * excecutionTime field, version id onto the project version id, and user keys onto userAids. Audit
 * getters return null, so callers must check before using them in expressions.
 */
package com.zaldaria.atm.cloud.querydsl;

import com.zaldaria.tm4j.tql.qclasses.TQLTestRun;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.dsl.DatePath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ForeignKey;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Date;

/**
 * Exposes the generated test run columns through {@link TQLTestRun}.
 */
public class QTestRun extends com.zaldaria.atm.cloud.querydsl.generated.QTestRun implements TQLTestRun<com.zaldaria.atm.cloud.querydsl.generated.QTestRun> {

    /**
     * Default instance aliased TEST_RUN; paths from its getters, including the per-call date
     * paths, carry that alias.
     */
    public static final QTestRun testRun = new QTestRun("TEST_RUN");

    public QTestRun(String variable) {
        super(variable);
    }

    public QTestRun(String variable, String schema, String table) {
        super(variable, schema, table);
    }

    public QTestRun(String variable, String schema) {
        super(variable, schema);
    }

    public QTestRun(Path<? extends com.zaldaria.atm.cloud.querydsl.generated.QTestRun> entity) {
        super(entity);
    }

    public QTestRun(PathMetadata metadata) {
        super(metadata);
    }


    /**
     * Returns null; the updatedBy() and updatedOn() getters below do the same.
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
    public StringPath description() {
        return description;
    }

    // Date-typed path over the endDate column
    @Override
    public DatePath<Date> plannedEndDate() {
        // Builds a fresh Date-typed path on every call from the property name endDate under this
        // instance, so it follows the instance alias; the string must match the generated property
        // if that changes.
        return createDate("endDate", Date.class);
    }

    @Override
    public StringPath environmentIds() {
        return environmentIds;
    }

    @Override
    public NumberPath<? extends Number> estimatedTime() {
        return estimatedTime;
    }

    @Override
    public NumberPath<? extends Number> executionTime() {
        // Reads the generated field spelled excecutionTime; the spelling comes from the generated
        // class and must match it.
        return excecutionTime;
    }

    @Override
    public NumberPath<? extends Number> id() {
        return id;
    }

    @Override
    public NumberPath<? extends Number> issueCount() {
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
    public NumberPath<? extends Number> projectId() {
        return projectId;
    }

    @Override
    public StringPath versionId() {
        // The interface's version id is served by the project version id column, exposed as a
        // string path.
        return jiraProjectVersionId;
    }

    // Date-typed path over the startDate column
    @Override
    public DatePath<Date> plannedStartDate() {
        // Like plannedEndDate(), creates a new path per call, here from the property name
        // startDate.
        return createDate("startDate", Date.class);
    }

    @Override
    public StringPath testResultStatusIds() {
        return testResultStatusIds;
    }

    @Override
    public NumberPath<? extends Number> testCaseCount() {
        return testCaseCount;
    }

    @Override
    public StringPath updatedBy() {
        return null;
    }

    /**
     * Declared with LocalDate rather than LocalDateTime, unlike createdOn(), yet also returns
     * null.
     */
    @Override
    public DatePath<LocalDate> updatedOn() {
        return null;
    }

    /**
     * User keys are read from the userAids column, the same path that userAids() returns.
     */
    @Override
    public StringPath userKeys() {
        return userAids;
    }

    /**
     * Not part of the interface; gives callers of this concrete class the userAids path under its
     * own name, identical to userKeys().
     */
    public StringPath userAids() {
        return userAids;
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
    public NumberPath<? extends Number> folderId() {
        return folderId;
    }

    /**
     * Foreign key from the run's folder id to the folder table.
     */
    @Override
    public ForeignKey folder() {
        return testRunFolderFolderIdFK;
    }

    @Override
    public NumberPath<? extends Number> statusId() {
        return statusId;
    }

    /**
     * Status resolves through the option value table by this foreign key.
     */
    @Override
    public ForeignKey status() {
        return testRunOptionValueStatusIdFK;
    }

    @Override
    public NumberPath<? extends Number> iterationId() {
        return iterationId;
    }

    /**
     * Iteration is a second foreign key into the option value table, next to status.
     */
    @Override
    public ForeignKey iteration() {
        return testRunOptionValueIterationIdFK;
    }

    @Override
    public NumberPath<? extends Number> testPlanId() {
        return testPlanId;
    }

    /**
     * Foreign key from the run's test plan id to the test plan table, linking runs to the plan
     * they belong to.
     */
    @Override
    public ForeignKey testPlan() {
        return testRunTestPlanTestPlanIdFK;
    }

}
