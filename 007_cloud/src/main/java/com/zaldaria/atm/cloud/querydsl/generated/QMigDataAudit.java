/*
 * Maps the MIG_DATA_AUDIT table for QueryDSL SQL as six typed column paths: two timestamps, three
 * numeric ids and a string key. Constructors pass variable, schema and table to RelationalPathBase
 * and then call addMetadata to bind each path to its column name, position, JDBC type, size and
 * nullability. No primary key or foreign keys are declared, so queries select and join rows only
 * by explicit column conditions.
 */
package com.zaldaria.atm.cloud.querydsl.generated;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ColumnMetadata;
import com.querydsl.sql.RelationalPathBase;

import java.sql.Types;

public class QMigDataAudit extends RelationalPathBase<QMigDataAudit> {

    private static final long serialVersionUID = 2135330394L;

    public static final QMigDataAudit migDataAudit = new QMigDataAudit("MIG_DATA_AUDIT");

    /**
     * The timestamp columns use DateTimePath, which offers comparison operators such as before and
     * after for range filters.
     */
    public final DateTimePath<java.sql.Timestamp> createdTs = createDateTime("createdTs", java.sql.Timestamp.class);

    public final NumberPath<Long> projectId = createNumber("projectId", Long.class);

    public final NumberPath<Long> testResultId = createNumber("testResultId", Long.class);

    /**
     * TEST_RESULT_KEY is a VARCHAR whose declared maximum length is 520 characters.
     */
    public final StringPath testResultKey = createString("testResultKey");

    public final NumberPath<Long> uniqueKeyId = createNumber("uniqueKeyId", Long.class);

    public final DateTimePath<java.sql.Timestamp> updatedTs = createDateTime("updatedTs", java.sql.Timestamp.class);

    public QMigDataAudit(String variable) {
        super(QMigDataAudit.class, PathMetadataFactory.forVariable(variable), "null", "MIG_DATA_AUDIT");
        addMetadata();
    }

    public QMigDataAudit(String variable, String schema, String table) {
        super(QMigDataAudit.class, PathMetadataFactory.forVariable(variable), schema, table);
        addMetadata();
    }

    public QMigDataAudit(String variable, String schema) {
        super(QMigDataAudit.class, PathMetadataFactory.forVariable(variable), schema, "MIG_DATA_AUDIT");
        addMetadata();
    }

    public QMigDataAudit(Path<? extends QMigDataAudit> path) {
        super(path.getType(), path.getMetadata(), "null", "MIG_DATA_AUDIT");
        addMetadata();
    }

    public QMigDataAudit(PathMetadata metadata) {
        super(QMigDataAudit.class, metadata, "null", "MIG_DATA_AUDIT");
        addMetadata();
    }

    /**
     * Every column here is marked NOT NULL, so none of the six values reads back as null.
     * Positions follow the table, not the field order: PROJECT_ID is 1, TEST_RESULT_ID is 2,
     * UNIQUE_KEY_ID is 3, TEST_RESULT_KEY is 4, and the two timestamps are 5 and 6.
     */
    public void addMetadata() {
        addMetadata(createdTs, ColumnMetadata.named("CREATED_TS").withIndex(5).ofType(Types.TIMESTAMP).withSize(19).notNull());
        addMetadata(projectId, ColumnMetadata.named("PROJECT_ID").withIndex(1).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(testResultId, ColumnMetadata.named("TEST_RESULT_ID").withIndex(2).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(testResultKey, ColumnMetadata.named("TEST_RESULT_KEY").withIndex(4).ofType(Types.VARCHAR).withSize(520).notNull());
        addMetadata(uniqueKeyId, ColumnMetadata.named("UNIQUE_KEY_ID").withIndex(3).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(updatedTs, ColumnMetadata.named("UPDATED_TS").withIndex(6).ofType(Types.TIMESTAMP).withSize(19).notNull());
    }

}
