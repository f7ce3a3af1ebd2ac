/*
 * Maps MIG_PROJECT for QueryDSL SQL as four columns: an id primary key, a project reference, and
 * created and updated timestamps. Constructors pass variable, schema and table to
 * RelationalPathBase and then call addMetadata, which binds each path to its column name,
 * position, JDBC type, size and nullability.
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

public class QMigProject extends RelationalPathBase<QMigProject> {

    private static final long serialVersionUID = 193876322L;

    /**
     * Default instance with the alias "MIG_PROJECT"; use a separately named instance when the
     * table is needed twice in one query.
     */
    public static final QMigProject migProject = new QMigProject("MIG_PROJECT");

    public final DateTimePath<java.sql.Timestamp> createdTs = createDateTime("createdTs", java.sql.Timestamp.class);

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final NumberPath<Long> projectId = createNumber("projectId", Long.class);

    public final DateTimePath<java.sql.Timestamp> updatedTs = createDateTime("updatedTs", java.sql.Timestamp.class);

    public final com.querydsl.sql.PrimaryKey<QMigProject> primary = createPrimaryKey(id);

    /**
     * Links PROJECT_ID to the ID column of the relation typed QProject. Since PROJECT_ID is NOT
     * NULL, every row carries a project id for this join.
     */
    public final com.querydsl.sql.ForeignKey<QProject> migProjectProjectProjectIdFK = createForeignKey(projectId, "ID");

    public QMigProject(String variable) {
        super(QMigProject.class, PathMetadataFactory.forVariable(variable), "null", "MIG_PROJECT");
        addMetadata();
    }

    public QMigProject(String variable, String schema, String table) {
        super(QMigProject.class, PathMetadataFactory.forVariable(variable), schema, table);
        addMetadata();
    }

    public QMigProject(String variable, String schema) {
        super(QMigProject.class, PathMetadataFactory.forVariable(variable), schema, "MIG_PROJECT");
        addMetadata();
    }

    public QMigProject(Path<? extends QMigProject> path) {
        super(path.getType(), path.getMetadata(), "null", "MIG_PROJECT");
        addMetadata();
    }

    public QMigProject(PathMetadata metadata) {
        super(QMigProject.class, metadata, "null", "MIG_PROJECT");
        addMetadata();
    }

    /**
     * All four columns are NOT NULL. Positions run ID 1, PROJECT_ID 2, CREATED_TS 3 and UPDATED_TS
     * 4, which differs from the name order of the fields.
     */
    public void addMetadata() {
        addMetadata(createdTs, ColumnMetadata.named("CREATED_TS").withIndex(3).ofType(Types.TIMESTAMP).withSize(19).notNull());
        addMetadata(id, ColumnMetadata.named("ID").withIndex(1).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(projectId, ColumnMetadata.named("PROJECT_ID").withIndex(2).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(updatedTs, ColumnMetadata.named("UPDATED_TS").withIndex(4).ofType(Types.TIMESTAMP).withSize(19).notNull());
    }

}
