/*
 * Maps the columns of a per-step result table to typed QueryDSL paths and exposes each one through
 * TQLTestScriptResult. Each row links to a parent row through TEST_RESULT_ID and to a status
 * through TEST_RESULT_STATUS_ID. Both links are built as foreign keys from their id paths.
 */
package com.briledex.testmanager.tqlimpl.qclasses;

import com.zaldaria.tm4j.reports.displayColumns.QueryDslForeignKey;
import com.zaldaria.tm4j.tql.qclasses.TQLTestScriptResult;
import com.atlassian.pocketknife.spi.querydsl.EnhancedRelationalPathBase;
import com.briledex.testmanager.model.activeobjects.TestScriptResultEntity;
import com.querydsl.core.types.dsl.DatePath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ForeignKey;

import java.util.Date;

public class QTestScriptResult extends EnhancedRelationalPathBase<TestScriptResultEntity> implements TQLTestScriptResult<TestScriptResultEntity> {

    /**
     * These fields appear above the constructor, but their initialisers still run after the base
     * constructor returns, so the entity class and table name are already set when each column is
     * created.
     */
    public final NumberPath<Integer> id = createIntegerCol("ID").asPrimaryKey().build();
    public final NumberPath<Integer> testResultId = createInteger("TEST_RESULT_ID");
    public final NumberPath<Integer> parameterSetId = createInteger("PARAMETER_SET_ID");
    public final StringPath parameterSetGroup = createString("PARAMETER_SET_GROUP");
    /**
     * Stored in a column named INDEX. It is an Integer path, so ordering on it is numeric.
     */
    public final NumberPath<Integer> index = createInteger("INDEX");
    /**
     * Must follow testResultId, which it reads in its initialiser. It joins TEST_RESULT_ID to ID
     * on the referenced table and carries no annotation.
     */
    public final ForeignKey testResult = createForeignKey(testResultId, "ID");

    public final StringPath description = createString("DESCRIPTION");
    public final StringPath testData = createString("TEST_DATA");
    public final StringPath expectedResult = createString("EXPECTED_RESULT");
    /**
     * The field is actualResult, but the column is COMMENT, so filters on actualResult query that
     * column.
     */
    public final StringPath actualResult = createString("COMMENT");
    public final StringPath sourceScriptType = createString("SOURCE_SCRIPT_TYPE");
    public final NumberPath<Integer> sourceScriptId = createInteger("SOURCE_SCRIPT_ID");
    public final NumberPath<Integer> statusId = createInteger("TEST_RESULT_STATUS_ID");

    public final StringPath stepAttachmentsMapping = createString("STEP_ATTACHMENTS_MAPPING");
    public final DatePath<Date> executionDate = createDate("EXECUTION_DATE", Date.class);

    /**
     * This is the only key here with a QueryDslForeignKey annotation. testResult has none.
     */
    @QueryDslForeignKey(qTypeName = "TEST_RESULT_STATUS")
    public final ForeignKey status = createForeignKey(statusId, "ID");

    /**
     * Passes the given name to the base class as the table name, with no alias.
     */
    public QTestScriptResult(String name) {
        super(TestScriptResultEntity.class, name);
    }

    @Override
    public NumberPath<Integer> id() {
        return id;
    }

    @Override
    public NumberPath<Integer> testResultId() {
        return testResultId;
    }

    @Override
    public NumberPath<Integer> parameterSetId() {
        return parameterSetId;
    }

    @Override
    public StringPath parameterSetGroup() {
        return parameterSetGroup;
    }

    @Override
    public NumberPath<Integer> index() {
        return index;
    }

    @Override
    public ForeignKey testResult() {
        return testResult;
    }

    @Override
    public StringPath description() {
        return description;
    }

    @Override
    public StringPath testData() {
        return testData;
    }

    @Override
    public StringPath expectedResult() {
        return expectedResult;
    }

    @Override
    public StringPath actualResult() {
        return actualResult;
    }

    @Override
    public StringPath sourceScriptType() {
        return sourceScriptType;
    }

    @Override
    public NumberPath<Integer> sourceScriptId() {
        return sourceScriptId;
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
    public StringPath stepAttachmentsMapping() {
        return stepAttachmentsMapping;
    }

    @Override
    public DatePath<Date> executionDate() {
        return executionDate;
    }
}
