/*
 * Adapts the generated QueryDSL test script result path to the TQL interface by returning the
 * superclass's column paths and foreign keys from accessor methods. Most accessors return an
 * existing field unchanged; actualResult reads the comment column, and executionDate builds its
 * date path on demand. The constructors only forward to the generated superclass, so the column
 * definitions themselves come from there.
 */
package com.zaldaria.atm.cloud.querydsl;

import com.zaldaria.tm4j.tql.qclasses.TQLTestScriptResult;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.dsl.DatePath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ForeignKey;

import java.util.Date;

/**
 * Decorated view to allow some additional TQL features
 */
public class QTestScriptResult extends com.zaldaria.atm.cloud.querydsl.generated.QTestScriptResult implements TQLTestScriptResult<com.zaldaria.atm.cloud.querydsl.generated.QTestScriptResult>{

    /**
     * Shared instance for queries that need no second alias for this table.
     */
    public static final QTestScriptResult testScriptResult = new QTestScriptResult("TEST_SCRIPT_RESULT");


    public QTestScriptResult(String variable) {
        super(variable);
    }

    public QTestScriptResult(String variable, String schema, String table) {
        super(variable, schema, table);
    }

    public QTestScriptResult(String variable, String schema) {
        super(variable, schema);
    }

    public QTestScriptResult(Path<? extends com.zaldaria.atm.cloud.querydsl.generated.QTestScriptResult> path) {
        super(path);
    }

    public QTestScriptResult(PathMetadata metadata) {
        super(metadata);
    }

    @Override
    public NumberPath<? extends Number> id() {
        return this.id;
    }

    public NumberPath<? extends Number> testResultId() {
        return this.testResultId;
    }

    public NumberPath<? extends Number> parameterSetId() {
        return this.parameterSetId;
    }

    public StringPath parameterSetGroup() {
        return this.parameterSetGroup;
    }

    public NumberPath<? extends Number> index() {
        return this.index;
    }

    /**
     * Paired with testResultId(): the id path is used for direct comparisons, this key for joining
     * to the test result row.
     */
    public ForeignKey testResult() {
        return this._FKTestScriptResultTestResultTestResultId;
    }
    @Override
    public StringPath description() {
        return this.description;
    }

    public StringPath testData() {
        return this.testData;
    }

    public StringPath expectedResult() {
        return this.expectedResult;
    }

    /**
     * TQL's actual result is the comment column, so a filter on actual result compares against
     * that column.
     */
    public StringPath actualResult() {
        return this.comment;
    }

    public StringPath sourceScriptType() {
        return this.sourceScriptType;
    }

    public NumberPath<? extends Number> sourceScriptId() {
        return this.sourceScriptId;
    }

    /**
     * TQL calls this statusId, but it returns the testResultStatusId column path.
     */
    public NumberPath<? extends Number> statusId() {
        return this.testResultStatusId;
    }

    public ForeignKey status() {
        return this._FKTestScriptResultOptionValueTestResultStatusId;
    }

    public StringPath stepAttachmentsMapping() {
        return null;
    }

    /**
     * Creates a new date path named executionDate under this path on every call rather than
     * returning a stored field.
     */
    @Override
    public DatePath<Date> executionDate() {
        return createDate("executionDate", Date.class);
    }
}
