/*
 * Describes the TEST_CASE_IMPORT table to Querydsl SQL. Each import row holds a project and client
 * ID, total and imported test case counts, an error flag and a results text. Field initializers
 * create the path fields before each constructor body calls addMetadata, which attaches the column
 * name, position, JDBC type, size and nullability. The keys record the ID primary key plus links
 * from PROJECT_ID to a project row and from CLIENT_ID to a client row.
 */
package com.zaldaria.atm.cloud.querydsl.generated;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import static com.querydsl.core.types.PathMetadataFactory.forVariable;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ColumnMetadata;
import com.querydsl.sql.ForeignKey;
import com.querydsl.sql.PrimaryKey;

import java.sql.Types;

/**
 * QTestCaseImport is a Querydsl query type for QTestCaseImport
 */
@SuppressWarnings("all")
public class QTestCaseImport
        extends com.querydsl.sql.RelationalPathBase<QTestCaseImport> {
    private static final long serialVersionUID = 1409863227;
    /**
     * Default instance named after the table. A query that needs a second alias constructs its own
     * instance.
     */
    public static final QTestCaseImport testCaseImport = new QTestCaseImport("TEST_CASE_IMPORT");
    public final NumberPath<java.math.BigInteger> clientId = createNumber("clientId", java.math.BigInteger.class);
    public final NumberPath<Long> id = createNumber("id", Long.class);
    public final NumberPath<Integer> importedTestCases = createNumber("importedTestCases", Integer.class);
    public final BooleanPath importError = createBoolean("importError");
    public final StringPath importResults = createString("importResults");
    public final NumberPath<Long> projectId = createNumber("projectId", Long.class);
    /**
     * The count columns use Integer paths to match their INTEGER columns, unlike the Long and
     * BigInteger id paths.
     */
    public final NumberPath<Integer> totalTestCases = createNumber("totalTestCases", Integer.class);
    public final PrimaryKey<QTestCaseImport> primary = createPrimaryKey(id);
    public final ForeignKey<QClient> testCaseImportClientClientIdFK = createForeignKey(clientId, "ID");
    public final ForeignKey<QProject> testCaseImportProjectProjectIdFK = createForeignKey(projectId, "ID");
    public QTestCaseImport(String variable) {
        super(QTestCaseImport.class, forVariable(variable), "null", "TEST_CASE_IMPORT");
        addMetadata();
    }

    public QTestCaseImport(String variable, String schema, String table) {
        super(QTestCaseImport.class, forVariable(variable), schema, table);
        addMetadata();
    }

    public QTestCaseImport(String variable, String schema) {
        super(QTestCaseImport.class, forVariable(variable), schema, "TEST_CASE_IMPORT");
        addMetadata();
    }

    public QTestCaseImport(Path<? extends QTestCaseImport> path) {
        super(path.getType(), path.getMetadata(), "null", "TEST_CASE_IMPORT");
        addMetadata();
    }

    public QTestCaseImport(PathMetadata metadata) {
        super(QTestCaseImport.class, metadata, "null", "TEST_CASE_IMPORT");
        addMetadata();
    }

    /**
     * Positions: ID 1, IMPORT_RESULTS 2, IMPORTED_TEST_CASES 3, TOTAL_TEST_CASES 4, IMPORT_ERROR
     * 5, PROJECT_ID 6, CLIENT_ID 7. Only ID, PROJECT_ID and CLIENT_ID are marked not null, so the
     * counts, the error flag and the results may read as null.
     */
    public void addMetadata() {
        addMetadata(clientId, ColumnMetadata.named("CLIENT_ID").withIndex(7).ofType(Types.BIGINT).withSize(20).notNull());
        addMetadata(id, ColumnMetadata.named("ID").withIndex(1).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(importedTestCases, ColumnMetadata.named("IMPORTED_TEST_CASES").withIndex(3).ofType(Types.INTEGER).withSize(10));
        addMetadata(importError, ColumnMetadata.named("IMPORT_ERROR").withIndex(5).ofType(Types.BIT).withSize(3));
        // IMPORT_RESULTS is LONGVARCHAR with size 2147483647, the largest int, and is read through
        // a plain string path.
        addMetadata(importResults, ColumnMetadata.named("IMPORT_RESULTS").withIndex(2).ofType(Types.LONGVARCHAR).withSize(2147483647));
        addMetadata(projectId, ColumnMetadata.named("PROJECT_ID").withIndex(6).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(totalTestCases, ColumnMetadata.named("TOTAL_TEST_CASES").withIndex(4).ofType(Types.INTEGER).withSize(10));
    }

}
