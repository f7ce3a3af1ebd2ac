/*
 * Describes the TEST_CASE_LAST_VERSION relation for Querydsl SQL queries. Each public path field
 * stands for one column, and addMetadata binds those paths to the column names, positions, JDBC
 * types, sizes and nullability. Callers take the shared static instance, or a new instance under
 * another alias, and build predicates and projections from the paths. In every constructor the
 * superclass constructor runs first, then the field initializers create the paths, and only then
 * does addMetadata run, so every path exists before its metadata is attached. No primary or
 * foreign key is declared, so a join to this relation must state its condition explicitly.
 */
package com.zaldaria.atm.cloud.querydsl.generated;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ColumnMetadata;
import com.querydsl.sql.RelationalPathBase;

import java.math.BigInteger;
import java.sql.Timestamp;

/**
 * QTestCaseLastVersion is a Querydsl query type for QTestCaseLastVersion
 */
@SuppressWarnings("all")
public class QTestCaseLastVersion extends RelationalPathBase<QTestCaseLastVersion> {

    /**
     * Fixed serialization id, so serialized instances of this Serializable path class keep a
     * stable class version.
     */
    private static final long serialVersionUID = 253427852;

    /**
     * Shared default instance whose variable, and so its SQL alias, is the table name. A query
     * that needs this relation twice, such as a self-join, must create a second instance with a
     * different variable.
     */
    public static final QTestCaseLastVersion testCaseLastVersion = new QTestCaseLastVersion("TEST_CASE_LAST_VERSION");

    public final BooleanPath archived = createBoolean("archived");

    public final NumberPath<Long> averageTime = createNumber("averageTime", Long.class);

    /**
     * BigInteger rather than Long because CLIENT_ID is declared 20 digits wide. That is one more
     * than the 19 digits of Long.MAX_VALUE, so its values may exceed the Long range.
     */
    public final NumberPath<BigInteger> clientId = createNumber("clientId", BigInteger.class);

    public final StringPath componentId = createString("componentId");

    public final StringPath createdBy = createString("createdBy");

    public final DateTimePath<Timestamp> createdOn = createDateTime("createdOn", Timestamp.class);

    public final StringPath data = createString("data");

    public final NumberPath<Long> estimatedTime = createNumber("estimatedTime", Long.class);

    public final NumberPath<Long> folderId = createNumber("folderId", Long.class);

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final StringPath key = createString("key");

    public final NumberPath<Long> lastTestResultStatusId = createNumber("lastTestResultStatusId", Long.class);

    public final NumberPath<Long> lastVersionId = createNumber("lastVersionId", Long.class);

    public final BooleanPath latestVersion = createBoolean("latestVersion");

    public final NumberPath<Long> majorVersion = createNumber("majorVersion", Long.class);

    public final StringPath name = createString("name");

    public final StringPath objective = createString("objective");

    public final StringPath output = createString("output");

    public final StringPath owner = createString("owner");

    public final StringPath paramType = createString("paramType");

    public final StringPath precondition = createString("precondition");

    public final NumberPath<Long> priorityId = createNumber("priorityId", Long.class);

    public final NumberPath<Long> projectId = createNumber("projectId", Long.class);

    public final NumberPath<Long> statusId = createNumber("statusId", Long.class);

    public final NumberPath<Long> testScriptId = createNumber("testScriptId", Long.class);

    /**
     * Aliases the instance by the given variable and binds it to the TEST_CASE_LAST_VERSION table
     * name.
     */
    public QTestCaseLastVersion(String variable) {
        super(QTestCaseLastVersion.class, PathMetadataFactory.forVariable(variable), "null", "TEST_CASE_LAST_VERSION");
        addMetadata();
    }

    /**
     * Lets the caller choose both schema and table name, pointing this column layout at another
     * relation with the same columns.
     */
    public QTestCaseLastVersion(String variable, String schema, String table) {
        super(QTestCaseLastVersion.class, PathMetadataFactory.forVariable(variable), schema, table);
        addMetadata();
    }

    public QTestCaseLastVersion(String variable, String schema) {
        super(QTestCaseLastVersion.class, PathMetadataFactory.forVariable(variable), schema, "TEST_CASE_LAST_VERSION");
        addMetadata();
    }

    /**
     * Takes type and metadata from an existing path, so the new instance keeps that path's alias.
     */
    public QTestCaseLastVersion(Path<? extends QTestCaseLastVersion> path) {
        super(path.getType(), path.getMetadata(), "null", "TEST_CASE_LAST_VERSION");
        addMetadata();
    }

    /**
     * Uses ready-made PathMetadata, which fixes the alias, instead of a variable name.
     */
    public QTestCaseLastVersion(PathMetadata metadata) {
        super(QTestCaseLastVersion.class, metadata, "null", "TEST_CASE_LAST_VERSION");
        addMetadata();
    }

    /**
     * Attaches column metadata to each path. ofType takes a java.sql.Types code; here -7 is BIT,
     * -5 BIGINT, 12 VARCHAR, -1 LONGVARCHAR and 93 TIMESTAMP. withIndex gives the column's
     * position, 1 to 25, independent of the alphabetical order of these calls. Without this
     * metadata Querydsl would fall back to field names such as averageTime as column names instead
     * of AVERAGE_TIME, so every constructor invokes it.
     */
    public void addMetadata() {
        // A BIT column of size 3 read through a BooleanPath. notNull records that the column is
        // declared NOT NULL, unlike nullable columns such as AVERAGE_TIME.
        addMetadata(archived, ColumnMetadata.named("ARCHIVED").withIndex(6).ofType(-7).withSize(3).notNull());
        addMetadata(averageTime, ColumnMetadata.named("AVERAGE_TIME").withIndex(8).ofType(-5).withSize(19));
        addMetadata(clientId, ColumnMetadata.named("CLIENT_ID").withIndex(20).ofType(-5).withSize(20).notNull());
        addMetadata(componentId, ColumnMetadata.named("COMPONENT_ID").withIndex(7).ofType(12).withSize(255));
        addMetadata(createdBy, ColumnMetadata.named("CREATED_BY").withIndex(14).ofType(12).withSize(255));
        addMetadata(createdOn, ColumnMetadata.named("CREATED_ON").withIndex(15).ofType(93).withSize(19));
        // DATA, OBJECTIVE, OUTPUT and PRECONDITION are LONGVARCHAR columns. Their size 2147483647
        // equals Integer.MAX_VALUE, so no practical length limit is recorded.
        addMetadata(data, ColumnMetadata.named("DATA").withIndex(17).ofType(-1).withSize(2147483647));
        addMetadata(estimatedTime, ColumnMetadata.named("ESTIMATED_TIME").withIndex(9).ofType(-5).withSize(19));
        addMetadata(folderId, ColumnMetadata.named("FOLDER_ID").withIndex(16).ofType(-5).withSize(19));
        // ID sits at position 1 and is a NOT NULL BIGINT of 19 digits, the width of Long.
        addMetadata(id, ColumnMetadata.named("ID").withIndex(1).ofType(-5).withSize(19).notNull());
        // KEY is limited to 191 characters, narrower than the 255 allowed for NAME, OWNER,
        // CREATED_BY and COMPONENT_ID.
        addMetadata(key, ColumnMetadata.named("KEY").withIndex(5).ofType(12).withSize(191));
        addMetadata(lastTestResultStatusId, ColumnMetadata.named("LAST_TEST_RESULT_STATUS_ID").withIndex(23).ofType(-5).withSize(19));
        addMetadata(lastVersionId, ColumnMetadata.named("LAST_VERSION_ID").withIndex(24).ofType(-5).withSize(19));
        addMetadata(latestVersion, ColumnMetadata.named("LATEST_VERSION").withIndex(22).ofType(-7).withSize(3).notNull());
        addMetadata(majorVersion, ColumnMetadata.named("MAJOR_VERSION").withIndex(21).ofType(-5).withSize(19).notNull());
        addMetadata(name, ColumnMetadata.named("NAME").withIndex(3).ofType(12).withSize(255).notNull());
        addMetadata(objective, ColumnMetadata.named("OBJECTIVE").withIndex(12).ofType(-1).withSize(2147483647));
        addMetadata(output, ColumnMetadata.named("OUTPUT").withIndex(18).ofType(-1).withSize(2147483647));
        addMetadata(owner, ColumnMetadata.named("OWNER").withIndex(4).ofType(12).withSize(255));
        // PARAM_TYPE is the last column, at position 25, and is capped at 9 characters.
        addMetadata(paramType, ColumnMetadata.named("PARAM_TYPE").withIndex(25).ofType(12).withSize(9));
        addMetadata(precondition, ColumnMetadata.named("PRECONDITION").withIndex(13).ofType(-1).withSize(2147483647));
        addMetadata(priorityId, ColumnMetadata.named("PRIORITY_ID").withIndex(11).ofType(-5).withSize(19));
        addMetadata(projectId, ColumnMetadata.named("PROJECT_ID").withIndex(2).ofType(-5).withSize(19).notNull());
        addMetadata(statusId, ColumnMetadata.named("STATUS_ID").withIndex(10).ofType(-5).withSize(19).notNull());
        addMetadata(testScriptId, ColumnMetadata.named("TEST_SCRIPT_ID").withIndex(19).ofType(-5).withSize(19));
    }

}
