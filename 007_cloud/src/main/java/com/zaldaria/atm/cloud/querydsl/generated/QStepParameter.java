/*
 * Describes the STEP_PARAMETER table to Querydsl SQL so that queries can use typed column paths
 * instead of raw SQL names. Each public path field stands for one column. Field initializers
 * create these paths before any constructor body runs, so the addMetadata call in every
 * constructor can attach the SQL column name, position, JDBC type, size and nullability to each
 * one. The key fields record the ID primary key and three outgoing links: STEP_ID to a step row,
 * TEST_CASE_PARAMETER_ID to a test case parameter row and CLIENT_ID to a client row.
 */
package com.zaldaria.atm.cloud.querydsl.generated;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import static com.querydsl.core.types.PathMetadataFactory.forVariable;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ColumnMetadata;

import java.sql.Types;

/**
 * QStepParameter is a Querydsl query type for QStepParameter
 */
@SuppressWarnings("all")
public class QStepParameter
        extends com.querydsl.sql.RelationalPathBase<QStepParameter> {
    private static final long serialVersionUID = 1397275305;
    /**
     * Shared default instance whose variable is the table name. A query that uses this table twice
     * needs a second instance built with another variable.
     */
    public static final QStepParameter stepParameter = new QStepParameter("STEP_PARAMETER");
    /**
     * Typed as BigInteger, unlike the Long id columns, so comparisons on this path take BigInteger
     * values.
     */
    public final NumberPath<java.math.BigInteger> clientId = createNumber("clientId", java.math.BigInteger.class);
    public final NumberPath<Long> id = createNumber("id", Long.class);
    public final NumberPath<Long> stepId = createNumber("stepId", Long.class);
    public final NumberPath<Long> testCaseParameterId = createNumber("testCaseParameterId", Long.class);
    public final StringPath value = createString("value");
    public final com.querydsl.sql.PrimaryKey<QStepParameter> primary = createPrimaryKey(id);
    public final com.querydsl.sql.ForeignKey<QStep> _FKStepParameterStepStepId = createForeignKey(stepId, "ID");
    public final com.querydsl.sql.ForeignKey<QTestCaseParameter> _FKStepParameterTestCaseParameterTestCaseParameterId = createForeignKey(testCaseParameterId, "ID");
    public final com.querydsl.sql.ForeignKey<QClient> stepParameterClientClientIdFK = createForeignKey(clientId, "ID");
    public QStepParameter(String variable) {
        super(QStepParameter.class, forVariable(variable), "null", "STEP_PARAMETER");
        addMetadata();
    }

    public QStepParameter(String variable, String schema, String table) {
        super(QStepParameter.class, forVariable(variable), schema, table);
        addMetadata();
    }

    public QStepParameter(String variable, String schema) {
        super(QStepParameter.class, forVariable(variable), schema, "STEP_PARAMETER");
        addMetadata();
    }

    public QStepParameter(Path<? extends QStepParameter> path) {
        super(path.getType(), path.getMetadata(), "null", "STEP_PARAMETER");
        addMetadata();
    }

    public QStepParameter(PathMetadata metadata) {
        super(QStepParameter.class, metadata, "null", "STEP_PARAMETER");
        addMetadata();
    }

    /**
     * Positions follow the table's column order, not the field order: ID is 1, STEP_ID 2,
     * TEST_CASE_PARAMETER_ID 3, VALUE 4 and CLIENT_ID 5. Only CLIENT_ID and VALUE lack notNull, so
     * only those two may come back as null.
     */
    public void addMetadata() {
        addMetadata(clientId, ColumnMetadata.named("CLIENT_ID").withIndex(5).ofType(Types.BIGINT).withSize(20));
        addMetadata(id, ColumnMetadata.named("ID").withIndex(1).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(stepId, ColumnMetadata.named("STEP_ID").withIndex(2).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(testCaseParameterId, ColumnMetadata.named("TEST_CASE_PARAMETER_ID").withIndex(3).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(value, ColumnMetadata.named("VALUE").withIndex(4).ofType(Types.LONGVARCHAR).withSize(2147483647));
    }

}
