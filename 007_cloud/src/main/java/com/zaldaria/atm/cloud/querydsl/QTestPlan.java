/*
 * Adapts the generated QueryDSL path for the test plan table to TQLTestPlan, so TQL query code can
 * read plan columns and the folder and status foreign keys through interface methods. Most
 * overrides return inherited generated fields, so the path is tied to this instance's alias. The
 * created and updated user and timestamp methods return null rather than a path, so code building
 * predicates from TQLTestPlan must check those results before using them.
 */
package com.zaldaria.atm.cloud.querydsl;

import com.zaldaria.tm4j.tql.qclasses.TQLTestPlan;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.DatePath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ForeignKey;

import java.time.LocalDateTime;

/**
 * Exposes the generated test plan columns through {@link TQLTestPlan}.
 */
public class QTestPlan extends com.zaldaria.atm.cloud.querydsl.generated.QTestPlan implements TQLTestPlan<com.zaldaria.atm.cloud.querydsl.generated.QTestPlan> {

    /**
     * Default instance aliased TEST_PLAN; its paths all carry that alias in generated SQL.
     */
    public static final QTestPlan testPlan = new QTestPlan("TEST_PLAN");

    public QTestPlan(String variable) {
        super(variable);
    }

    public QTestPlan(String variable, String schema, String table) {
        super(variable, schema, table);
    }

    public QTestPlan(String variable, String schema) {
        super(variable, schema);
    }

    public QTestPlan(Path<? extends com.zaldaria.atm.cloud.querydsl.generated.QTestPlan> entity) {
        super(entity);
    }

    public QTestPlan(PathMetadata metadata) {
        super(metadata);
    }


    @Override
    public BooleanPath archived() {
        return archived;
    }

    /**
     * Returns null instead of a column path; a caller composing an expression from this result
     * would fail, so it has to test for null first.
     */
    @Override
    public StringPath createdBy() {
        return null;
    }

    /**
     * Returns null like createdBy(), so no created-on column is available through this interface
     * on this table.
     */
    @Override
    public DatePath<LocalDateTime> createdOn() {
        return null;
    }

    @Override
    public NumberPath<? extends Number> id() {
        return id;
    }

    @Override
    public StringPath name() {
        return name;
    }

    @Override
    public StringPath objective() {
        return objective;
    }

    @Override
    public NumberPath<? extends Number> projectId() {
        return projectId;
    }

    @Override
    public StringPath key() {
        return key;
    }

    @Override
    public StringPath owner() {
        return owner;
    }

    /**
     * Returns null, matching the other audit getters on this class.
     */
    @Override
    public StringPath updatedBy() {
        return null;
    }

    /**
     * Returns null; of the four audit methods here none yields a path.
     */
    @Override
    public DatePath<LocalDateTime> updatedOn() {
        return null;
    }

    @Override
    public NumberPath<? extends Number> folderId() {
        return folderId;
    }

    /**
     * Foreign key from the plan's folder id to the folder table, the join partner of folderId().
     */
    @Override
    public ForeignKey folder() {
        return testPlanFolderFolderIdFK;
    }

    @Override
    public NumberPath<? extends Number> statusId() {
        return statusId;
    }

    /**
     * Foreign key from the plan's status id to the option value table, so the plan status resolves
     * through option values rather than a dedicated status table.
     */
    @Override
    public ForeignKey status() {
        return testPlanOptionValueStatusIdFK;
    }

}
