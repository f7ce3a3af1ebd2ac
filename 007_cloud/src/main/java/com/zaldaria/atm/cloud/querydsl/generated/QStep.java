/*
 * Describes the STEP table to Querydsl SQL as typed paths, with column details attached by
 * addMetadata from each constructor. ID is the primary key. Outgoing keys link a step to a test
 * script, a client and a test case, and inverse keys name the STEP_ID columns in parameter,
 * attachment and custom field value tables that refer back to it. Only ID and INDEX are NOT NULL,
 * so the test case and test script references may each be absent.
 */
package com.zaldaria.atm.cloud.querydsl.generated;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ColumnMetadata;
import com.querydsl.sql.ForeignKey;
import com.querydsl.sql.PrimaryKey;
import com.querydsl.sql.RelationalPathBase;

import java.sql.Types;

/**
 * QStep is a Querydsl query type for QStep
 */
public class QStep extends RelationalPathBase<QStep> {

    private static final long serialVersionUID = 1567724768;

    /**
     * Shared default instance, with STEP as its path variable.
     */
    public static final QStep step = new QStep("STEP");

    /**
     * BigInteger because CLIENT_ID is a BIGINT of size 20. Here it may be null.
     */
    public final NumberPath<java.math.BigInteger> clientId = createNumber("clientId", java.math.BigInteger.class);

    /**
     * DESCRIPTION, EXPECTED_RESULT and TEST_DATA are LONGVARCHAR columns with declared size
     * Integer.MAX_VALUE, each read as one String.
     */
    public final StringPath description = createString("description");

    public final StringPath expectedResult = createString("expectedResult");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    /**
     * INDEX is a NOT NULL BIGINT read as Long.
     */
    public final NumberPath<Long> index = createNumber("index", Long.class);

    public final NumberPath<Long> serverId = createNumber("serverId", Long.class);

    /**
     * TEST_CASE_ID and TEST_SCRIPT_ID are both nullable. Each has its own outgoing key below.
     */
    public final NumberPath<Long> testCaseId = createNumber("testCaseId", Long.class);

    public final StringPath testData = createString("testData");

    public final NumberPath<Long> testScriptId = createNumber("testScriptId", Long.class);

    public final PrimaryKey<QStep> primary = createPrimaryKey(id);

    /**
     * Outgoing keys from this table's TEST_SCRIPT_ID, CLIENT_ID and TEST_CASE_ID columns to the ID
     * columns of the referenced tables.
     */
    public final ForeignKey<QTestScript> stepTestScriptTestScriptIdFK = createForeignKey(testScriptId, "ID");

    public final ForeignKey<QClient> stepClientClientIdFK = createForeignKey(clientId, "ID");

    public final ForeignKey<QTestCase> stepTestCaseTestCaseIdFK = createForeignKey(testCaseId, "ID");

    /**
     * Inverse keys naming the STEP_ID columns in other tables that hold this table's ID.
     */
    public final ForeignKey<QStepParameter> __FKStepParameterStepStepId = createInvForeignKey(id, "STEP_ID");

    public final ForeignKey<QAttachmentMetadata> _attachmentMetadataStepStepIdFK = createInvForeignKey(id, "STEP_ID");

    public final ForeignKey<QCustomFieldValue> _customFieldValueStepIdStepIdFK = createInvForeignKey(id, "STEP_ID");

    /**
     * Each constructor calls addMetadata after Java has set the path fields, so the column details
     * always attach.
     */
    public QStep(String variable) {
        super(QStep.class, PathMetadataFactory.forVariable(variable), "null", "STEP");
        addMetadata();
    }

    public QStep(String variable, String schema, String table) {
        super(QStep.class, PathMetadataFactory.forVariable(variable), schema, table);
        addMetadata();
    }

    public QStep(String variable, String schema) {
        super(QStep.class, PathMetadataFactory.forVariable(variable), schema, "STEP");
        addMetadata();
    }

    public QStep(Path<? extends QStep> path) {
        super(path.getType(), path.getMetadata(), "null", "STEP");
        addMetadata();
    }

    public QStep(PathMetadata metadata) {
        super(QStep.class, metadata, "null", "STEP");
        addMetadata();
    }

    /**
     * Positions run from 1 (ID) to 9 (CLIENT_ID). Only ID and INDEX are NOT NULL.
     */
    public void addMetadata() {
        addMetadata(clientId, ColumnMetadata.named("CLIENT_ID").withIndex(9).ofType(Types.BIGINT).withSize(20));
        addMetadata(description, ColumnMetadata.named("DESCRIPTION").withIndex(3).ofType(Types.LONGVARCHAR).withSize(2147483647));
        addMetadata(expectedResult, ColumnMetadata.named("EXPECTED_RESULT").withIndex(5).ofType(Types.LONGVARCHAR).withSize(2147483647));
        addMetadata(id, ColumnMetadata.named("ID").withIndex(1).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(index, ColumnMetadata.named("INDEX").withIndex(2).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(serverId, ColumnMetadata.named("SERVER_ID").withIndex(8).ofType(Types.BIGINT).withSize(19));
        addMetadata(testCaseId, ColumnMetadata.named("TEST_CASE_ID").withIndex(7).ofType(Types.BIGINT).withSize(19));
        addMetadata(testData, ColumnMetadata.named("TEST_DATA").withIndex(4).ofType(Types.LONGVARCHAR).withSize(2147483647));
        addMetadata(testScriptId, ColumnMetadata.named("TEST_SCRIPT_ID").withIndex(6).ofType(Types.BIGINT).withSize(19));
    }

}
