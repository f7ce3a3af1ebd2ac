/*
 * Maps the custom field value table to QueryDSL SQL paths so query code can filter on stored
 * values and join a value row to whatever it belongs to. Each row has typed value columns
 * (boolean, date, decimal, integer, string) and several owner id columns (test case, test run,
 * plan, result, script result, step, folder), and each owner id has a ForeignKey built from it.
 * The accessors return the same field instances, so code using TQLCustomFieldValue and code using
 * the public fields get identical paths. The table name comes from the constructor.
 */
package com.briledex.testmanager.tqlimpl.qclasses;

import com.zaldaria.tm4j.tql.qclasses.TQLCustomFieldValue;
import com.atlassian.pocketknife.spi.querydsl.EnhancedRelationalPathBase;
import com.briledex.testmanager.model.activeobjects.CustomFieldValueEntity;
import com.briledex.testmanager.model.activeobjects.FolderEntity;
import com.querydsl.core.types.Expression;
import com.querydsl.core.types.Ops;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.DatePath;
import com.querydsl.core.types.dsl.Expressions;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringExpression;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ForeignKey;

import java.util.Date;

public class QCustomFieldValue
        extends EnhancedRelationalPathBase<CustomFieldValueEntity>
        implements TQLCustomFieldValue<CustomFieldValueEntity> {

    /**
     * Built with the column builder and flagged as primary key, unlike the plain create* columns
     * below, so the path metadata records ID as the key.
     */
    public final NumberPath<Integer> id = createIntegerCol("ID").asPrimaryKey().build();
    public final BooleanPath booleanValue = createBoolean("BOOLEAN_VALUE");

    public final NumberPath<Integer> testCaseId = createInteger("TEST_CASE_ID");
    /**
     * Field initializers run top to bottom, so this key must stay below testCaseId, or it would be
     * built from a null column. The key names only the target column ID; the table it points at is
     * given when its on(...) method builds the join condition.
     */
    public final ForeignKey testCase = createForeignKey(testCaseId, "ID");
    public final NumberPath<Integer> testRunId = createInteger("TEST_RUN_ID");

    public DatePath<Date> dateValue = createDate("DATE_VALUE", Date.class);
    public NumberPath<Double> decimalValue = createDouble("DECIMAL_VALUE");
    public NumberPath<Integer> intValue = createInteger("INT_VALUE");
    public StringPath stringValue = createString("STRING_VALUE");
    /**
     * Wraps stringValue in a STRING_CAST operation that the SQL templates render as a cast of
     * STRING_VALUE; it relies on stringValue being set on the line above.
     */
    public StringExpression castStringValue = Expressions.stringOperation(Ops.STRING_CAST, new Expression[]{stringValue});

    /**
     * Raw NumberPath, so the field and customFieldId() carry no element type.
     */
    public NumberPath customFieldId = createInteger("CUSTOM_FIELD_ID");
    public ForeignKey customField = createForeignKey(customFieldId, "ID");

    /**
     * Declared apart from testRunId but still below it, which keeps the initialization order
     * valid.
     */
    public ForeignKey testRun = createForeignKey(testRunId, "ID");

    /**
     * The path and its accessor use the plan name, but the column read is TEST_SET_ID.
     */
    public NumberPath<Integer> testPlanId = createInteger("TEST_SET_ID");
    public ForeignKey testPlan = createForeignKey(testPlanId, "ID");
    public NumberPath<Integer> testResultId = createInteger("TEST_RESULT_ID");
    public ForeignKey testResult = createForeignKey(testResultId, "ID");

    public NumberPath<Integer> testScriptResultId = createInteger("TEST_SCRIPT_RESULT_ID");
    public ForeignKey testScriptResult = createForeignKey(testScriptResultId, "ID");

    public NumberPath<Integer> stepId = createInteger("STEP_ID");
    public ForeignKey step = createForeignKey(stepId, "ID");

    public NumberPath<Integer> folderId = createInteger("FOLDER_ID");
    /**
     * The only key here typed with a target entity; folder() still hands it out as a raw
     * ForeignKey.
     */
    public ForeignKey<FolderEntity> folder = createForeignKey(folderId, "ID");

    public QCustomFieldValue(String tableName) {
        super(CustomFieldValueEntity.class, tableName);
    }

    @Override
    public NumberPath<Integer> id() {
        return id;
    }

    @Override
    public BooleanPath booleanValue() {
        return booleanValue;
    }

    @Override
    public DatePath<Date> dateValue() {
        return dateValue;
    }

    @Override
    public NumberPath<Double> decimalValue() {
        return decimalValue;
    }

    @Override
    public NumberPath<Integer> intValue() {
        return intValue;
    }

    @Override
    public StringPath stringValue() {
        return stringValue;
    }

    /**
     * Returns the expression built once at construction, so repeated calls share one instance.
     */
    public StringExpression castStringValue() {
        return castStringValue;
    }

    @Override
    public NumberPath<Integer> testCaseId() {
        return testCaseId;
    }

    public ForeignKey testCase() {
        return testCase;
    }

    @Override
    public NumberPath customFieldId() {
        return customFieldId;
    }

    @Override
    public ForeignKey customField() {
        return customField;
    }

    @Override
    public NumberPath<Integer> testRunId() {
        return testRunId;
    }

    public ForeignKey testRun() {
        return testRun;
    }

    @Override
    public NumberPath<Integer> testPlanId() {
        return testPlanId;
    }

    public ForeignKey testPlan() {
        return testPlan;
    }

    @Override
    public NumberPath<? extends Number> testResultId() {
        return testResultId;
    }

    public ForeignKey testResult() {
        return testResult;
    }

    @Override
    public NumberPath<Integer> testScriptResultId() {
        return testScriptResultId;
    }

    public ForeignKey testScriptResult() {
        return testScriptResult;
    }

    @Override
    public NumberPath<Integer> stepId() {
        return stepId;
    }

    public ForeignKey step() {
        return step;
    }

    @Override
    public NumberPath<Integer> folderId() {
        return folderId;
    }

    public ForeignKey folder() {
        return folder;
    }
}
