/*
 * Describes the TEST_SCRIPT_RESULT_VIEW relation to Querydsl SQL so that queries can select and
 * filter its twenty columns with type-checked paths. Each public final field is a typed path for
 * one column. Every constructor calls addMetadata, which binds those paths to their column names,
 * positions, JDBC types and sizes. Queries normally use the shared static instance, and the other
 * constructors give separately aliased instances. No primary or foreign keys are declared, so
 * joins against this view need explicit conditions.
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

/**
 * QTestScriptResultView is a Querydsl query type for QTestScriptResultView
 */
public class QTestScriptResultView extends RelationalPathBase<QTestScriptResultView> {

    private static final long serialVersionUID = 1987090003;

    /**
     * Shared default instance. Its variable name is also the alias it gets in a query, so using
     * the view twice in one query needs a second instance with another variable.
     */
    public static final QTestScriptResultView testScriptResultView = new QTestScriptResultView("TEST_SCRIPT_RESULT_VIEW");

    /**
     * BigInteger is used because the column has size 20 and Long.MAX_VALUE has only 19 digits, so
     * a 20-digit value may not fit a Long.
     */
    public final NumberPath<java.math.BigInteger> activeProject = createNumber("activeProject", java.math.BigInteger.class);

    public final NumberPath<java.math.BigInteger> clientId = createNumber("clientId", java.math.BigInteger.class);

    public final StringPath comment = createString("comment");

    public final StringPath description = createString("description");

    public final DateTimePath<java.sql.Timestamp> executionDate = createDateTime("executionDate", java.sql.Timestamp.class);

    public final StringPath expectedResult = createString("expectedResult");

    /**
     * The size-19 BIGINT columns fit Long, which is why most id columns here use Long paths.
     */
    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final NumberPath<Long> index = createNumber("index", Long.class);

    public final NumberPath<Long> jiraProjectId = createNumber("jiraProjectId", Long.class);

    public final StringPath parameterSetGroup = createString("parameterSetGroup");

    public final NumberPath<Long> parameterSetId = createNumber("parameterSetId", Long.class);

    public final NumberPath<Long> projectId = createNumber("projectId", Long.class);

    public final NumberPath<Long> serverId = createNumber("serverId", Long.class);

    public final NumberPath<Long> sourceScriptId = createNumber("sourceScriptId", Long.class);

    public final StringPath sourceScriptType = createString("sourceScriptType");

    public final StringPath testData = createString("testData");

    public final NumberPath<Long> testResultId = createNumber("testResultId", Long.class);

    public final NumberPath<Long> testResultStatusId = createNumber("testResultStatusId", Long.class);

    public final NumberPath<Long> testRunId = createNumber("testRunId", Long.class);

    public final NumberPath<Long> testRunItemId = createNumber("testRunItemId", Long.class);

    /**
     * Uses the default relation name and passes the four-character string "null" as the schema.
     * Field initializers run after super returns and before addMetadata, so every path already
     * exists when its metadata is attached.
     */
    public QTestScriptResultView(String variable) {
        super(QTestScriptResultView.class, PathMetadataFactory.forVariable(variable), "null", "TEST_SCRIPT_RESULT_VIEW");
        addMetadata();
    }

    /**
     * Points the same column set at another schema and table name. The column metadata does not
     * change, so the target relation must have columns with the same names.
     */
    public QTestScriptResultView(String variable, String schema, String table) {
        super(QTestScriptResultView.class, PathMetadataFactory.forVariable(variable), schema, table);
        addMetadata();
    }

    public QTestScriptResultView(String variable, String schema) {
        super(QTestScriptResultView.class, PathMetadataFactory.forVariable(variable), schema, "TEST_SCRIPT_RESULT_VIEW");
        addMetadata();
    }

    /**
     * Takes the Java type and metadata from an existing path, so the new instance keeps that
     * path's alias while still mapping to TEST_SCRIPT_RESULT_VIEW.
     */
    public QTestScriptResultView(Path<? extends QTestScriptResultView> path) {
        super(path.getType(), path.getMetadata(), "null", "TEST_SCRIPT_RESULT_VIEW");
        addMetadata();
    }

    /**
     * Builds the instance from ready-made path metadata instead of a plain variable name.
     */
    public QTestScriptResultView(PathMetadata metadata) {
        super(QTestScriptResultView.class, metadata, "null", "TEST_SCRIPT_RESULT_VIEW");
        addMetadata();
    }

    /**
     * Attaches column metadata to every path and must run once per instance before the paths are
     * rendered to SQL, which each constructor ensures. withIndex is the column's position in the
     * relation, so the alphabetical order used here differs from column order. For example, ID is
     * position 1 and TEST_RUN_ITEM_ID is position 20.
     */
    public void addMetadata() {
        addMetadata(activeProject, ColumnMetadata.named("ACTIVE_PROJECT").withIndex(19).ofType(Types.BIGINT).withSize(20));
        addMetadata(clientId, ColumnMetadata.named("CLIENT_ID").withIndex(13).ofType(Types.BIGINT).withSize(20).notNull());
        // LONGVARCHAR text columns report size 2147483647, which is Integer.MAX_VALUE: COMMENT,
        // DESCRIPTION, EXPECTED_RESULT and TEST_DATA.
        addMetadata(comment, ColumnMetadata.named("COMMENT").withIndex(11).ofType(Types.LONGVARCHAR).withSize(2147483647));
        addMetadata(description, ColumnMetadata.named("DESCRIPTION").withIndex(5).ofType(Types.LONGVARCHAR).withSize(2147483647));
        addMetadata(executionDate, ColumnMetadata.named("EXECUTION_DATE").withIndex(12).ofType(Types.TIMESTAMP).withSize(19));
        addMetadata(expectedResult, ColumnMetadata.named("EXPECTED_RESULT").withIndex(6).ofType(Types.LONGVARCHAR).withSize(2147483647));
        // Only ID and CLIENT_ID are notNull. Every other column may be read back as null, so code
        // unboxing these Long or BigInteger values must handle null.
        addMetadata(id, ColumnMetadata.named("ID").withIndex(1).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(index, ColumnMetadata.named("INDEX").withIndex(4).ofType(Types.BIGINT).withSize(19));
        addMetadata(jiraProjectId, ColumnMetadata.named("JIRA_PROJECT_ID").withIndex(18).ofType(Types.BIGINT).withSize(19));
        addMetadata(parameterSetGroup, ColumnMetadata.named("PARAMETER_SET_GROUP").withIndex(14).ofType(Types.VARCHAR).withSize(255));
        addMetadata(parameterSetId, ColumnMetadata.named("PARAMETER_SET_ID").withIndex(10).ofType(Types.BIGINT).withSize(19));
        addMetadata(projectId, ColumnMetadata.named("PROJECT_ID").withIndex(17).ofType(Types.BIGINT).withSize(19));
        addMetadata(serverId, ColumnMetadata.named("SERVER_ID").withIndex(15).ofType(Types.BIGINT).withSize(19));
        addMetadata(sourceScriptId, ColumnMetadata.named("SOURCE_SCRIPT_ID").withIndex(8).ofType(Types.BIGINT).withSize(19));
        // SOURCE_SCRIPT_TYPE holds at most 12 characters, and PARAMETER_SET_GROUP holds at most
        // 255.
        addMetadata(sourceScriptType, ColumnMetadata.named("SOURCE_SCRIPT_TYPE").withIndex(9).ofType(Types.VARCHAR).withSize(12));
        addMetadata(testData, ColumnMetadata.named("TEST_DATA").withIndex(7).ofType(Types.LONGVARCHAR).withSize(2147483647));
        addMetadata(testResultId, ColumnMetadata.named("TEST_RESULT_ID").withIndex(2).ofType(Types.BIGINT).withSize(19));
        addMetadata(testResultStatusId, ColumnMetadata.named("TEST_RESULT_STATUS_ID").withIndex(3).ofType(Types.BIGINT).withSize(19));
        addMetadata(testRunId, ColumnMetadata.named("TEST_RUN_ID").withIndex(16).ofType(Types.BIGINT).withSize(19));
        addMetadata(testRunItemId, ColumnMetadata.named("TEST_RUN_ITEM_ID").withIndex(20).ofType(Types.BIGINT).withSize(19));
    }

}
