/*
 * Maps TR_TRID_AUDIT for Querydsl SQL with the same five column names, positions, types and
 * nullability as TR_TRID. It declares neither a primary key nor any foreign key, so joins must be
 * written with explicit conditions. Constructors call addMetadata to bind each path to its column.
 * Queries normally use the static trTridAudit instance, and the other constructors give instances
 * with other aliases, schemas or table names.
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
 * QTrTridAudit is a Querydsl query type for QTrTridAudit
 */
public class QTrTridAudit extends RelationalPathBase<QTrTridAudit> {

    private static final long serialVersionUID = -389180976;

    /**
     * Shared default instance, whose variable name TR_TRID_AUDIT is also its alias in rendered
     * SQL. Using the table twice in one query needs a second instance with a different variable.
     */
    public static final QTrTridAudit trTridAudit = new QTrTridAudit("TR_TRID_AUDIT");

    public final DateTimePath<java.sql.Timestamp> createdTs = createDateTime("createdTs", java.sql.Timestamp.class);

    public final NumberPath<Long> projectId = createNumber("projectId", Long.class);

    public final NumberPath<Long> testResultId = createNumber("testResultId", Long.class);

    public final NumberPath<Long> testRunId = createNumber("testRunId", Long.class);

    public final DateTimePath<java.sql.Timestamp> updatedTs = createDateTime("updatedTs", java.sql.Timestamp.class);

    public QTrTridAudit(String variable) {
        super(QTrTridAudit.class, PathMetadataFactory.forVariable(variable), "null", "TR_TRID_AUDIT");
        addMetadata();
    }

    public QTrTridAudit(String variable, String schema, String table) {
        super(QTrTridAudit.class, PathMetadataFactory.forVariable(variable), schema, table);
        addMetadata();
    }

    public QTrTridAudit(String variable, String schema) {
        super(QTrTridAudit.class, PathMetadataFactory.forVariable(variable), schema, "TR_TRID_AUDIT");
        addMetadata();
    }

    public QTrTridAudit(Path<? extends QTrTridAudit> path) {
        super(path.getType(), path.getMetadata(), "null", "TR_TRID_AUDIT");
        addMetadata();
    }

    public QTrTridAudit(PathMetadata metadata) {
        super(QTrTridAudit.class, metadata, "null", "TR_TRID_AUDIT");
        addMetadata();
    }

    /**
     * Positions are PROJECT_ID 1, TEST_RESULT_ID 2, TEST_RUN_ID 3, CREATED_TS 4 and UPDATED_TS 5,
     * all notNull. These are the same as in TR_TRID.
     */
    public void addMetadata() {
        addMetadata(createdTs, ColumnMetadata.named("CREATED_TS").withIndex(4).ofType(Types.TIMESTAMP).withSize(19).notNull());
        addMetadata(projectId, ColumnMetadata.named("PROJECT_ID").withIndex(1).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(testResultId, ColumnMetadata.named("TEST_RESULT_ID").withIndex(2).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(testRunId, ColumnMetadata.named("TEST_RUN_ID").withIndex(3).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(updatedTs, ColumnMetadata.named("UPDATED_TS").withIndex(5).ofType(Types.TIMESTAMP).withSize(19).notNull());
    }

}
