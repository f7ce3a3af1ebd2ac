/*
 * Maps the LABEL_VIEW relation for QueryDSL SQL as five typed column paths, with no keys declared.
 * Constructors pass variable, schema and table to RelationalPathBase and then call addMetadata,
 * which records each column's name, position, JDBC type, size and nullability. The path fields are
 * initialized before that call runs.
 */
package com.zaldaria.atm.cloud.querydsl.generated;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ColumnMetadata;
import com.querydsl.sql.RelationalPathBase;

import java.sql.Types;

public class QLabelView extends RelationalPathBase<QLabelView> {

    private static final long serialVersionUID = -38424027L;

    public static final QLabelView labelView = new QLabelView("LABEL_VIEW");

    /**
     * BigInteger because CLIENT_ID is sized at 20 digits, one more than Long.MAX_VALUE has.
     */
    public final NumberPath<java.math.BigInteger> clientId = createNumber("clientId", java.math.BigInteger.class);

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final StringPath name = createString("name");

    public final NumberPath<Long> projectId = createNumber("projectId", Long.class);

    public final NumberPath<Long> testCaseId = createNumber("testCaseId", Long.class);

    public QLabelView(String variable) {
        super(QLabelView.class, PathMetadataFactory.forVariable(variable), "null", "LABEL_VIEW");
        addMetadata();
    }

    /**
     * The only constructor that accepts a table name, for reading these same columns from a
     * differently named relation.
     */
    public QLabelView(String variable, String schema, String table) {
        super(QLabelView.class, PathMetadataFactory.forVariable(variable), schema, table);
        addMetadata();
    }

    public QLabelView(String variable, String schema) {
        super(QLabelView.class, PathMetadataFactory.forVariable(variable), schema, "LABEL_VIEW");
        addMetadata();
    }

    public QLabelView(Path<? extends QLabelView> path) {
        super(path.getType(), path.getMetadata(), "null", "LABEL_VIEW");
        addMetadata();
    }

    public QLabelView(PathMetadata metadata) {
        super(QLabelView.class, metadata, "null", "LABEL_VIEW");
        addMetadata();
    }

    /**
     * NAME is the only nullable column here; TEST_CASE_ID is NOT NULL, so every row of the view
     * carries a test case id.
     */
    public void addMetadata() {
        addMetadata(clientId, ColumnMetadata.named("CLIENT_ID").withIndex(4).ofType(Types.BIGINT).withSize(20).notNull());
        addMetadata(id, ColumnMetadata.named("ID").withIndex(1).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(name, ColumnMetadata.named("NAME").withIndex(2).ofType(Types.VARCHAR).withSize(191));
        addMetadata(projectId, ColumnMetadata.named("PROJECT_ID").withIndex(3).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(testCaseId, ColumnMetadata.named("TEST_CASE_ID").withIndex(5).ofType(Types.BIGINT).withSize(19).notNull());
    }

}
