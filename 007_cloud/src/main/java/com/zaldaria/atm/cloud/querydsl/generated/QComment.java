/*
 * Maps the COMMENT table for Querydsl SQL as typed paths for its ten columns. It also declares a
 * primary key on ID and four outgoing links to client, test case, test plan and test run rows.
 * Each constructor fixes the alias, schema and table through RelationalPathBase and then runs
 * addMetadata. Column names, positions and JDBC types are attached there rather than at field
 * declaration. Queries usually start from the static comment instance.
 */
package com.zaldaria.atm.cloud.querydsl.generated;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ColumnMetadata;

import java.sql.Types;

/**
 * QComment is a Querydsl query type for QComment
 */
public class QComment extends com.querydsl.sql.RelationalPathBase<QComment> {

    /**
     * Java serialization compares this value when it reads an instance back. Changing it makes
     * previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = -836716597;

    public static final QComment comment = new QComment("COMMENT");

    public final StringPath body = createString("body");

    /**
     * Declared size is 20 rather than 19, and the Java type is BigInteger rather than Long. A
     * 20-digit value such as 18446744073709551615 exceeds Long.MAX_VALUE (9223372036854775807, 19
     * digits).
     */
    public final NumberPath<java.math.BigInteger> clientId = createNumber("clientId", java.math.BigInteger.class);

    public final StringPath createdBy = createString("createdBy");

    public final DateTimePath<java.sql.Timestamp> createdOn = createDateTime("createdOn", java.sql.Timestamp.class);

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final NumberPath<Long> testCaseId = createNumber("testCaseId", Long.class);

    public final NumberPath<Long> testPlanId = createNumber("testPlanId", Long.class);

    public final NumberPath<Long> testRunId = createNumber("testRunId", Long.class);

    public final StringPath updatedBy = createString("updatedBy");

    public final DateTimePath<java.sql.Timestamp> updatedOn = createDateTime("updatedOn", java.sql.Timestamp.class);

    /**
     * Primary key over the single ID path, usable where Querydsl SQL expects the table's key.
     */
    public final com.querydsl.sql.PrimaryKey<QComment> primary = createPrimaryKey(id);

    /**
     * Each foreign key pairs a local path with the ID column of the referenced table, so a join
     * can be built from the key object instead of a hand-written on clause.
     */
    public final com.querydsl.sql.ForeignKey<QClient> commentClientClientIdFK = createForeignKey(clientId, "ID");

    public final com.querydsl.sql.ForeignKey<QTestCase> commentTestCaseTestCaseIdFK = createForeignKey(testCaseId, "ID");

    public final com.querydsl.sql.ForeignKey<QTestPlan> commentTestPlanTestPlanIdFK = createForeignKey(testPlanId, "ID");

    public final com.querydsl.sql.ForeignKey<QTestRun> commentTestRunTestRunIdFK = createForeignKey(testRunId, "ID");

    /**
     * The variable becomes the alias that identifies this table in rendered SQL. Two instances
     * with the same variable in one query refer to the same table occurrence.
     */
    public QComment(String variable) {
        super(QComment.class, PathMetadataFactory.forVariable(variable), "null", "COMMENT");
        addMetadata();
    }

    public QComment(String variable, String schema, String table) {
        super(QComment.class, PathMetadataFactory.forVariable(variable), schema, table);
        addMetadata();
    }

    public QComment(String variable, String schema) {
        super(QComment.class, PathMetadataFactory.forVariable(variable), schema, "COMMENT");
        addMetadata();
    }

    /**
     * Reuses the type and metadata of an existing path but still registers this class's own column
     * metadata.
     */
    public QComment(Path<? extends QComment> path) {
        super(path.getType(), path.getMetadata(), "null", "COMMENT");
        addMetadata();
    }

    public QComment(PathMetadata metadata) {
        super(QComment.class, metadata, "null", "COMMENT");
        addMetadata();
    }

    /**
     * Must run in every constructor because it attaches each column's metadata to its path. The
     * withIndex values give the table position, which differs from field order: BODY is sixth and
     * ID first.
     */
    public void addMetadata() {
        addMetadata(body, ColumnMetadata.named("BODY").withIndex(6).ofType(Types.LONGVARCHAR).withSize(2147483647));
        addMetadata(clientId, ColumnMetadata.named("CLIENT_ID").withIndex(2).ofType(Types.BIGINT).withSize(20).notNull());
        addMetadata(createdBy, ColumnMetadata.named("CREATED_BY").withIndex(7).ofType(Types.VARCHAR).withSize(255).notNull());
        addMetadata(createdOn, ColumnMetadata.named("CREATED_ON").withIndex(8).ofType(Types.TIMESTAMP).withSize(19).notNull());
        addMetadata(id, ColumnMetadata.named("ID").withIndex(1).ofType(Types.BIGINT).withSize(19).notNull());
        // TEST_CASE_ID, TEST_PLAN_ID and TEST_RUN_ID have no notNull, so a row may leave any of
        // them empty. The foreign keys above then have nothing to match for that row.
        addMetadata(testCaseId, ColumnMetadata.named("TEST_CASE_ID").withIndex(3).ofType(Types.BIGINT).withSize(19));
        addMetadata(testPlanId, ColumnMetadata.named("TEST_PLAN_ID").withIndex(4).ofType(Types.BIGINT).withSize(19));
        addMetadata(testRunId, ColumnMetadata.named("TEST_RUN_ID").withIndex(5).ofType(Types.BIGINT).withSize(19));
        addMetadata(updatedBy, ColumnMetadata.named("UPDATED_BY").withIndex(9).ofType(Types.VARCHAR).withSize(255));
        addMetadata(updatedOn, ColumnMetadata.named("UPDATED_ON").withIndex(10).ofType(Types.TIMESTAMP).withSize(19));
    }

}
