/*
 * Maps the CUSTOM_FIELD_VALUE table for Querydsl SQL. It holds separate typed columns for boolean,
 * date, decimal, integer and text values, plus link columns to a custom field, client, step, test
 * case, test plan, test run, test result and test script result. Field initializers create the
 * paths. Each constructor then passes alias, schema and table to RelationalPathBase and calls
 * addMetadata, which attaches names, positions, JDBC types and sizes. The eight foreign keys pair
 * each link path with the referenced table's ID.
 */
package com.zaldaria.atm.cloud.querydsl.generated;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ColumnMetadata;

import java.sql.Types;

/**
 * QCustomFieldValue is a Querydsl query type for QCustomFieldValue
 */
public class QCustomFieldValue extends com.querydsl.sql.RelationalPathBase<QCustomFieldValue> {

    private static final long serialVersionUID = -682153220;

    /**
     * Default alias whose variable matches the table name, used where a query needs no second
     * alias.
     */
    public static final QCustomFieldValue customFieldValue = new QCustomFieldValue("CUSTOM_FIELD_VALUE");

    /**
     * Five columns hold the stored value under different types. None is marked notNull, so a row
     * may leave any of them null, and a query must pick the path matching the field's kind.
     */
    public final BooleanPath booleanValue = createBoolean("booleanValue");

    /**
     * BigInteger with size 20, while the other ID paths are Long with size 19. A 20-digit value
     * exceeds Long.MAX_VALUE, which has 19 digits.
     */
    public final NumberPath<java.math.BigInteger> clientId = createNumber("clientId", java.math.BigInteger.class);

    public final NumberPath<Long> customFieldId = createNumber("customFieldId", Long.class);

    public final DateTimePath<java.sql.Timestamp> dateValue = createDateTime("dateValue", java.sql.Timestamp.class);

    /**
     * DOUBLE column read as Double, so decimal values carry binary floating-point rounding. For
     * example, 0.1 is stored only approximately.
     */
    public final NumberPath<Double> decimalValue = createNumber("decimalValue", Double.class);

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final NumberPath<Long> intValue = createNumber("intValue", Long.class);

    public final NumberPath<Long> stepId = createNumber("stepId", Long.class);

    public final StringPath stringValue = createString("stringValue");

    public final NumberPath<Long> testCaseId = createNumber("testCaseId", Long.class);

    public final NumberPath<Long> testExecutionId = createNumber("testExecutionId", Long.class);

    public final NumberPath<Long> testPlanId = createNumber("testPlanId", Long.class);

    public final NumberPath<Long> testRunId = createNumber("testRunId", Long.class);

    public final NumberPath<Long> testScriptResultId = createNumber("testScriptResultId", Long.class);

    /**
     * Primary key on the id path, which maps to the notNull ID column at position 1.
     */
    public final com.querydsl.sql.PrimaryKey<QCustomFieldValue> primary = createPrimaryKey(id);

    /**
     * The local path is testExecutionId, but the key points at QTestResult's ID. A join through
     * this key pairs TEST_EXECUTION_ID with that table.
     */
    public final com.querydsl.sql.ForeignKey<QTestResult> customFieldValueTestResultTestResultIdFK = createForeignKey(testExecutionId, "ID");

    public final com.querydsl.sql.ForeignKey<QTestPlan> customFieldValueTestPlanTestPlanIdFK = createForeignKey(testPlanId, "ID");

    public final com.querydsl.sql.ForeignKey<QTestRun> customFieldValueTestRunTestRunIdFK = createForeignKey(testRunId, "ID");

    public final com.querydsl.sql.ForeignKey<QTestScriptResult> customFieldValueTestScriptResultIdTestScriptResultIdFK = createForeignKey(testScriptResultId, "ID");

    public final com.querydsl.sql.ForeignKey<QTestCase> customFieldValueTestCaseTestCaseIdFK = createForeignKey(testCaseId, "ID");

    public final com.querydsl.sql.ForeignKey<QClient> customFieldValueClientClientIdFK = createForeignKey(clientId, "ID");

    /**
     * CUSTOM_FIELD_ID is notNull, so each row can always be joined to its field definition. The
     * other link columns except CLIENT_ID are nullable.
     */
    public final com.querydsl.sql.ForeignKey<QCustomField> customFieldValueCustomFieldCustomFieldIdFK = createForeignKey(customFieldId, "ID");

    public final com.querydsl.sql.ForeignKey<QStep> customFieldValueStepIdStepIdFK = createForeignKey(stepId, "ID");

    public QCustomFieldValue(String variable) {
        super(QCustomFieldValue.class, PathMetadataFactory.forVariable(variable), "null", "CUSTOM_FIELD_VALUE");
        addMetadata();
    }

    /**
     * Overrides both schema and table name while keeping the same column metadata.
     */
    public QCustomFieldValue(String variable, String schema, String table) {
        super(QCustomFieldValue.class, PathMetadataFactory.forVariable(variable), schema, table);
        addMetadata();
    }

    public QCustomFieldValue(String variable, String schema) {
        super(QCustomFieldValue.class, PathMetadataFactory.forVariable(variable), schema, "CUSTOM_FIELD_VALUE");
        addMetadata();
    }

    public QCustomFieldValue(Path<? extends QCustomFieldValue> path) {
        super(path.getType(), path.getMetadata(), "null", "CUSTOM_FIELD_VALUE");
        addMetadata();
    }

    public QCustomFieldValue(PathMetadata metadata) {
        super(QCustomFieldValue.class, metadata, "null", "CUSTOM_FIELD_VALUE");
        addMetadata();
    }

    /**
     * Column positions run from ID at 1 to TEST_EXECUTION_ID at 14. They come from these withIndex
     * values, not from field order, so reordering fields leaves the mapping unchanged.
     */
    public void addMetadata() {
        addMetadata(booleanValue, ColumnMetadata.named("BOOLEAN_VALUE").withIndex(3).ofType(Types.BIT).withSize(3));
        addMetadata(clientId, ColumnMetadata.named("CLIENT_ID").withIndex(10).ofType(Types.BIGINT).withSize(20).notNull());
        addMetadata(customFieldId, ColumnMetadata.named("CUSTOM_FIELD_ID").withIndex(2).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(dateValue, ColumnMetadata.named("DATE_VALUE").withIndex(4).ofType(Types.TIMESTAMP).withSize(19));
        addMetadata(decimalValue, ColumnMetadata.named("DECIMAL_VALUE").withIndex(5).ofType(Types.DOUBLE).withSize(22));
        addMetadata(id, ColumnMetadata.named("ID").withIndex(1).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(intValue, ColumnMetadata.named("INT_VALUE").withIndex(6).ofType(Types.BIGINT).withSize(19));
        addMetadata(stepId, ColumnMetadata.named("STEP_ID").withIndex(13).ofType(Types.BIGINT).withSize(19));
        // LONGVARCHAR with size 2147483647, which equals Integer.MAX_VALUE. STRING_VALUE has no
        // practical declared length limit, unlike the 255-character VARCHAR columns elsewhere.
        addMetadata(stringValue, ColumnMetadata.named("STRING_VALUE").withIndex(7).ofType(Types.LONGVARCHAR).withSize(2147483647));
        addMetadata(testCaseId, ColumnMetadata.named("TEST_CASE_ID").withIndex(8).ofType(Types.BIGINT).withSize(19));
        addMetadata(testExecutionId, ColumnMetadata.named("TEST_EXECUTION_ID").withIndex(14).ofType(Types.BIGINT).withSize(19));
        addMetadata(testPlanId, ColumnMetadata.named("TEST_PLAN_ID").withIndex(11).ofType(Types.BIGINT).withSize(19));
        addMetadata(testRunId, ColumnMetadata.named("TEST_RUN_ID").withIndex(9).ofType(Types.BIGINT).withSize(19));
        addMetadata(testScriptResultId, ColumnMetadata.named("TEST_SCRIPT_RESULT_ID").withIndex(12).ofType(Types.BIGINT).withSize(19));
    }

}
