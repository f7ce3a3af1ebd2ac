/*
 * Adapts the generated Querydsl query type for custom field values to TQLCustomFieldValue. The
 * value accessors expose typed columns (boolean, date, decimal, integer and string). The owner
 * accessors pair an id column with a foreign key for each linked entity. Some interface methods
 * have no backing here: testScriptResult(), folderId() and folder() return null, so callers must
 * check before using them.
 */
package com.zaldaria.atm.cloud.querydsl;

import com.zaldaria.tm4j.tql.qclasses.TQLCustomFieldValue;
import com.querydsl.core.types.Expression;
import com.querydsl.core.types.Ops;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.DatePath;
import com.querydsl.core.types.dsl.Expressions;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringExpression;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ForeignKey;

import java.util.Date;

public class QCustomFieldValue extends com.zaldaria.atm.cloud.querydsl.generated.QCustomFieldValue implements TQLCustomFieldValue<com.zaldaria.atm.cloud.querydsl.generated.QCustomFieldValue> {

    /**
     * Shared instance with variable CUSTOM_FIELD_VALUE, used when a query needs one alias of the
     * table.
     */
    public static final QCustomFieldValue customFieldValue = new QCustomFieldValue("CUSTOM_FIELD_VALUE");

    public QCustomFieldValue(String variable) {
        super(variable);
    }

    public QCustomFieldValue(String variable, String schema, String table) {
        super(variable, schema, table);
    }

    public QCustomFieldValue(String variable, String schema) {
        super(variable, schema);
    }

    public QCustomFieldValue(Path<? extends com.zaldaria.atm.cloud.querydsl.generated.QCustomFieldValue> path) {
        super(path);
    }

    public QCustomFieldValue(PathMetadata metadata) {
        super(metadata);
    }

    @Override
    public NumberPath<? extends Number> id() {
        return this.id;
    }

    public BooleanPath booleanValue() {
        return this.booleanValue;
    }

    public DatePath<Date> dateValue() {
        // Builds a new date path named dateValue on every call rather than returning an inherited
        // field.
        return (DatePath<Date>) this.createDate("dateValue", Date.class);
    }

    public NumberPath<Double> decimalValue() {
        return this.decimalValue;
    }

    public NumberPath<? extends Number> intValue() {
        return this.intValue;
    }

    public StringPath stringValue() {
        return this.stringValue;
    }

    public StringExpression castStringValue() {
        // Wraps the string column in Querydsl's STRING_CAST operation, so the serialized SQL casts
        // stringValue to the dialect's string type instead of referencing the column directly.
        return Expressions.stringOperation(Ops.STRING_CAST, new Expression[]{this.stringValue});
    }

    @Override
    public NumberPath<? extends Number> testCaseId() {
        return this.testCaseId;
    }

    @Override
    public ForeignKey testCase() {
        return customFieldValueTestCaseTestCaseIdFK;
    }

    @Override
    public NumberPath<? extends Number> customFieldId() {
        return this.customFieldId;
    }

    @Override
    public ForeignKey customField() {
        return customFieldValueCustomFieldCustomFieldIdFK;
    }

    @Override
    public NumberPath<? extends Number> testRunId() {
        return this.testRunId;
    }

    @Override
    public ForeignKey testRun() {
        return customFieldValueTestRunTestRunIdFK;
    }

    @Override
    public NumberPath<? extends Number> testPlanId() {
        return this.testPlanId;
    }

    @Override
    public ForeignKey testPlan() {
        return customFieldValueTestPlanTestPlanIdFK;
    }

    @Override
    public NumberPath<? extends Number> testResultId() {
        // The interface's test-result id is served by the testExecutionId column, so filters on
        // test results compare against that column.
        return this.testExecutionId;
    }

    @Override
    public ForeignKey testResult() {
        return customFieldValueTestResultTestResultIdFK;
    }

    @Override
    public NumberPath<? extends Number> testScriptResultId() {
        return this.testScriptResultId;
    }

    @Override
    public ForeignKey testScriptResult() {
        // No key is provided for script results, even though testScriptResultId() returns a
        // column. A join through this accessor would receive null.
        return null;
    }

    @Override
    public NumberPath<? extends Number> stepId() {
        return this.stepId;
    }

    @Override
    public ForeignKey step() {
        return customFieldValueStepIdStepIdFK;
    }

    @Override
    public NumberPath<? extends Number> folderId() {
        // Folder links are not mapped: both folder accessors return null, so callers must skip
        // folder conditions for this table.
        return null;
    }

    @Override
    public ForeignKey folder() {
        return null;
    }
}
