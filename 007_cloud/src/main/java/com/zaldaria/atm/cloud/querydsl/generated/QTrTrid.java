/*
 * Maps the TR_TRID table, whose rows join a test result to a test run within a project and carry
 * created and updated timestamps, for Querydsl SQL queries. Each constructor calls addMetadata,
 * which binds the five column paths to their column metadata. Three foreign keys let queries join
 * from the row's TEST_RUN_ID, PROJECT_ID and TEST_RESULT_ID to the ID column of the referenced
 * tables. No primary key is declared.
 */
package com.zaldaria.atm.cloud.querydsl.generated;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.sql.ColumnMetadata;
import com.querydsl.sql.RelationalPathBase;

import java.sql.Types;

/**
 * QTrTrid is a Querydsl query type for QTrTrid
 */
public class QTrTrid extends RelationalPathBase<QTrTrid> {

    private static final long serialVersionUID = -923737909;

    public static final QTrTrid trTrid = new QTrTrid("TR_TRID");

    public final DateTimePath<java.sql.Timestamp> createdTs = createDateTime("createdTs", java.sql.Timestamp.class);

    public final NumberPath<Long> projectId = createNumber("projectId", Long.class);

    public final NumberPath<Long> testResultId = createNumber("testResultId", Long.class);

    public final NumberPath<Long> testRunId = createNumber("testRunId", Long.class);

    public final DateTimePath<java.sql.Timestamp> updatedTs = createDateTime("updatedTs", java.sql.Timestamp.class);

    /**
     * Each foreign key pairs a local column path with the referenced table's ID column. For
     * example, TR_TRID.TEST_RUN_ID goes to the ID column of the table mapped by QTestRun.
     */
    public final com.querydsl.sql.ForeignKey<QTestRun> trTridTestRunTestRunIdIdFK = createForeignKey(testRunId, "ID");

    public final com.querydsl.sql.ForeignKey<QProject> trTridProjectProjectIdFK = createForeignKey(projectId, "ID");

    public final com.querydsl.sql.ForeignKey<QTestResult> trTridTestResultTestResultIdFK = createForeignKey(testResultId, "ID");

    public QTrTrid(String variable) {
        super(QTrTrid.class, PathMetadataFactory.forVariable(variable), "null", "TR_TRID");
        addMetadata();
    }

    public QTrTrid(String variable, String schema, String table) {
        super(QTrTrid.class, PathMetadataFactory.forVariable(variable), schema, table);
        addMetadata();
    }

    public QTrTrid(String variable, String schema) {
        super(QTrTrid.class, PathMetadataFactory.forVariable(variable), schema, "TR_TRID");
        addMetadata();
    }

    public QTrTrid(Path<? extends QTrTrid> path) {
        super(path.getType(), path.getMetadata(), "null", "TR_TRID");
        addMetadata();
    }

    public QTrTrid(PathMetadata metadata) {
        super(QTrTrid.class, metadata, "null", "TR_TRID");
        addMetadata();
    }

    /**
     * All five columns are notNull, so every row has a project, a result, a run and both
     * timestamps. Size 19 on the TIMESTAMP columns matches the 19 characters of a yyyy-MM-dd
     * HH:mm:ss value.
     */
    public void addMetadata() {
        addMetadata(createdTs, ColumnMetadata.named("CREATED_TS").withIndex(4).ofType(Types.TIMESTAMP).withSize(19).notNull());
        addMetadata(projectId, ColumnMetadata.named("PROJECT_ID").withIndex(1).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(testResultId, ColumnMetadata.named("TEST_RESULT_ID").withIndex(2).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(testRunId, ColumnMetadata.named("TEST_RUN_ID").withIndex(3).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(updatedTs, ColumnMetadata.named("UPDATED_TS").withIndex(5).ofType(Types.TIMESTAMP).withSize(19).notNull());
    }

}
