/*
 * Maps DB_MAINT, a table of program names with a completion flag and created and updated
 * timestamps, to a Querydsl SQL path type. Constructors set the alias and call addMetadata, which
 * binds the four paths to their columns; all four columns are declared non-null. No primary or
 * foreign key is declared, so joins against it need explicit conditions.
 */
package com.zaldaria.atm.cloud.querydsl.generated;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import static com.querydsl.core.types.PathMetadataFactory.forVariable;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ColumnMetadata;

import java.sql.Types;

/**
 * QDbMaint is a Querydsl query type for QDbMaint
 */
public class QDbMaint extends com.querydsl.sql.RelationalPathBase<QDbMaint> {

    private static final long serialVersionUID = -351298199;

    /**
     * Default alias DB_MAINT.
     */
    public static final QDbMaint dbMaint = new QDbMaint("DB_MAINT");

    public final BooleanPath completed = createBoolean("completed");

    /**
     * Both timestamp paths are typed java.sql.Timestamp, so comparisons such as before or after
     * take Timestamp values.
     */
    public final DateTimePath<java.sql.Timestamp> createdTs = createDateTime("createdTs", java.sql.Timestamp.class);

    public final StringPath programName = createString("programName");

    public final DateTimePath<java.sql.Timestamp> updatedTs = createDateTime("updatedTs", java.sql.Timestamp.class);

    public QDbMaint(String variable) {
        super(QDbMaint.class, forVariable(variable), "null", "DB_MAINT");
        addMetadata();
    }

    public QDbMaint(String variable, String schema, String table) {
        super(QDbMaint.class, forVariable(variable), schema, table);
        addMetadata();
    }

    public QDbMaint(String variable, String schema) {
        super(QDbMaint.class, forVariable(variable), schema, "DB_MAINT");
        addMetadata();
    }

    public QDbMaint(Path<? extends QDbMaint> path) {
        super(path.getType(), path.getMetadata(), "null", "DB_MAINT");
        addMetadata();
    }

    public QDbMaint(PathMetadata metadata) {
        super(QDbMaint.class, metadata, "null", "DB_MAINT");
        addMetadata();
    }

    /**
     * PROGRAM_NAME comes first in column order and allows up to 1000 characters. COMPLETED is a
     * BIT column read through a BooleanPath, and every column here is notNull.
     */
    public void addMetadata() {
        addMetadata(completed, ColumnMetadata.named("COMPLETED").withIndex(4).ofType(Types.BIT).withSize(3).notNull());
        addMetadata(createdTs, ColumnMetadata.named("CREATED_TS").withIndex(2).ofType(Types.TIMESTAMP).withSize(19).notNull());
        addMetadata(programName, ColumnMetadata.named("PROGRAM_NAME").withIndex(1).ofType(Types.VARCHAR).withSize(1000).notNull());
        addMetadata(updatedTs, ColumnMetadata.named("UPDATED_TS").withIndex(3).ofType(Types.TIMESTAMP).withSize(19).notNull());
    }

}
