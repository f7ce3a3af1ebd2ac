/*
 * Describes TEST_CASE_PARAMETER for Querydsl SQL with seven column paths, a primary key on ID and
 * three foreign keys. Two keys run from this table's TEST_CASE_ID and CLIENT_ID to the ID columns
 * of the relations mapped by QTestCase and QClient. The third is an inverse key for rows of
 * QStepParameter's relation that point back here through TEST_CASE_PARAMETER_ID. These key objects
 * let queries join without spelling out conditions, and addMetadata, run by each constructor,
 * binds the paths to their columns.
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

import java.math.BigInteger;

/**
 * QTestCaseParameter is a Querydsl query type for QTestCaseParameter
 */
@SuppressWarnings("all")
public class QTestCaseParameter extends RelationalPathBase<QTestCaseParameter> {

    private static final long serialVersionUID = -1381676717;

    /**
     * Shared instance aliased by the table name; create another instance to use the relation twice
     * in one query.
     */
    public static final QTestCaseParameter testCaseParameter = new QTestCaseParameter("TEST_CASE_PARAMETER");

    public final NumberPath<BigInteger> clientId = createNumber("clientId", BigInteger.class);

    public final StringPath defaultValue = createString("defaultValue");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final NumberPath<Long> index = createNumber("index", Long.class);

    public final StringPath name = createString("name");

    public final NumberPath<Long> serverId = createNumber("serverId", Long.class);

    public final NumberPath<Long> testCaseId = createNumber("testCaseId", Long.class);

    /**
     * Key objects must be declared after the column paths they use, because field initializers run
     * top to bottom. Placed above id, createPrimaryKey would receive null.
     */
    public final PrimaryKey<QTestCaseParameter> primary = createPrimaryKey(id);

    public final ForeignKey<QTestCase> _FKTestCaseParameterTestCaseTestCaseId = createForeignKey(testCaseId, "ID");

    public final ForeignKey<QClient> testCaseParameterClientClientIdFK = createForeignKey(clientId, "ID");

    /**
     * Inverse key: it describes the other relation's TEST_CASE_PARAMETER_ID column referring to
     * this id, so it is built with createInvForeignKey and typed by the referring side.
     */
    public final ForeignKey<QStepParameter> __FKStepParameterTestCaseParameterTestCaseParameterId = createInvForeignKey(id, "TEST_CASE_PARAMETER_ID");

    public QTestCaseParameter(String variable) {
        super(QTestCaseParameter.class, PathMetadataFactory.forVariable(variable), "null", "TEST_CASE_PARAMETER");
        addMetadata();
    }

    public QTestCaseParameter(String variable, String schema, String table) {
        super(QTestCaseParameter.class, PathMetadataFactory.forVariable(variable), schema, table);
        addMetadata();
    }

    public QTestCaseParameter(String variable, String schema) {
        super(QTestCaseParameter.class, PathMetadataFactory.forVariable(variable), schema, "TEST_CASE_PARAMETER");
        addMetadata();
    }

    public QTestCaseParameter(Path<? extends QTestCaseParameter> path) {
        super(path.getType(), path.getMetadata(), "null", "TEST_CASE_PARAMETER");
        addMetadata();
    }

    public QTestCaseParameter(PathMetadata metadata) {
        super(QTestCaseParameter.class, metadata, "null", "TEST_CASE_PARAMETER");
        addMetadata();
    }

    public void addMetadata() {
        // CLIENT_ID lacks notNull here, so the metadata allows parameters without a client. Its
        // 20-digit width is why the path is BigInteger.
        addMetadata(clientId, ColumnMetadata.named("CLIENT_ID").withIndex(7).ofType(-5).withSize(20));
        // DEFAULT_VALUE is LONGVARCHAR (-1) with size Integer.MAX_VALUE.
        addMetadata(defaultValue, ColumnMetadata.named("DEFAULT_VALUE").withIndex(2).ofType(-1).withSize(2147483647));
        addMetadata(id, ColumnMetadata.named("ID").withIndex(1).ofType(-5).withSize(19).notNull());
        // INDEX is a NOT NULL BIGINT at position 3, so every parameter row carries a value for it.
        addMetadata(index, ColumnMetadata.named("INDEX").withIndex(3).ofType(-5).withSize(19).notNull());
        addMetadata(name, ColumnMetadata.named("NAME").withIndex(4).ofType(12).withSize(255));
        addMetadata(serverId, ColumnMetadata.named("SERVER_ID").withIndex(6).ofType(-5).withSize(19));
        addMetadata(testCaseId, ColumnMetadata.named("TEST_CASE_ID").withIndex(5).ofType(-5).withSize(19).notNull());
    }

}
