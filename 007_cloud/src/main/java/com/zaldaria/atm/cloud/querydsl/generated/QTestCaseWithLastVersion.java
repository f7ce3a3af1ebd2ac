/*
 * Describes the TEST_CASE_WITH_LAST_VERSION relation to Querydsl SQL, so queries can select and
 * filter its 27 columns through typed paths. Each public field is a path created by the base
 * class. Each constructor then calls addMetadata() to bind every path to its SQL column name,
 * position, JDBC type, size and nullability. The static instance is a ready default alias, and the
 * other constructors let callers choose the alias, schema or table name. No primary or foreign key
 * objects are declared here, so joins against this relation need their conditions written out.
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

import java.sql.Types;

/**
 * QTestCaseWithLastVersion is a Querydsl query type for QTestCaseWithLastVersion
 */
public class QTestCaseWithLastVersion extends com.querydsl.sql.RelationalPathBase<QTestCaseWithLastVersion> {

    private static final long serialVersionUID = -348964122;

    /**
     * Shared instance whose variable TEST_CASE_WITH_LAST_VERSION is the alias rendered in queries.
     * When the relation appears twice in one query, create a second instance with another
     * variable, because two uses of this one would render the same alias.
     */
    public static final QTestCaseWithLastVersion testCaseWithLastVersion = new QTestCaseWithLastVersion("TEST_CASE_WITH_LAST_VERSION");

    /**
     * BIT column of size 3 exposed as a boolean path. latestVersion is declared the same way, and
     * addMetadata() marks both NOT NULL.
     */
    public final BooleanPath archived = createBoolean("archived");

    public final NumberPath<Long> averageTime = createNumber("averageTime", Long.class);

    /**
     * Mapped to BigInteger rather than the Long used by the other BIGINT columns, so values
     * compared against clientId or pvClientId must be BigInteger. Both columns record size 20
     * instead of 19.
     */
    public final NumberPath<java.math.BigInteger> clientId = createNumber("clientId", java.math.BigInteger.class);

    public final StringPath componentId = createString("componentId");

    public final StringPath createdBy = createString("createdBy");

    public final DateTimePath<java.sql.Timestamp> createdOn = createDateTime("createdOn", java.sql.Timestamp.class);

    /**
     * StringPath over a LONGVARCHAR column. objective, output and precondition are mapped the same
     * way.
     */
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

    public final NumberPath<java.math.BigInteger> pvClientId = createNumber("pvClientId", java.math.BigInteger.class);

    public final NumberPath<Long> pvId = createNumber("pvId", Long.class);

    public final NumberPath<Long> statusId = createNumber("statusId", Long.class);

    public final NumberPath<Long> testScriptId = createNumber("testScriptId", Long.class);

    public QTestCaseWithLastVersion(String variable) {
        // Keeps the default table name and uses the caller's variable as the alias. The schema
        // string is the same one passed by the Path and PathMetadata constructors.
        super(QTestCaseWithLastVersion.class, PathMetadataFactory.forVariable(variable), "null", "TEST_CASE_WITH_LAST_VERSION");
        // Runs after the field initializers, which Java executes once super() returns, so every
        // path handed to addMetadata() is already set. Each constructor ends with this call so
        // that all its paths carry column metadata.
        addMetadata();
    }

    public QTestCaseWithLastVersion(String variable, String schema, String table) {
        // Overrides both schema and table, for example to query a table of the same shape under
        // another name. The column metadata registered afterwards is unchanged.
        super(QTestCaseWithLastVersion.class, PathMetadataFactory.forVariable(variable), schema, table);
        addMetadata();
    }

    public QTestCaseWithLastVersion(String variable, String schema) {
        super(QTestCaseWithLastVersion.class, PathMetadataFactory.forVariable(variable), schema, "TEST_CASE_WITH_LAST_VERSION");
        addMetadata();
    }

    public QTestCaseWithLastVersion(Path<? extends QTestCaseWithLastVersion> path) {
        // Takes the type and metadata of an existing path, so the new instance keeps that path's
        // alias. The table name is still fixed to TEST_CASE_WITH_LAST_VERSION.
        super(path.getType(), path.getMetadata(), "null", "TEST_CASE_WITH_LAST_VERSION");
        addMetadata();
    }

    public QTestCaseWithLastVersion(PathMetadata metadata) {
        super(QTestCaseWithLastVersion.class, metadata, "null", "TEST_CASE_WITH_LAST_VERSION");
        addMetadata();
    }

    /**
     * Registers one ColumnMetadata per path. The calls follow field-name order, not column order:
     * withIndex gives the table position, so PV_ID is column 1, PV_CLIENT_ID is 2 and ID is 3, up
     * to PARAM_TYPE at 27. Ten columns are marked notNull(): ARCHIVED, CLIENT_ID, ID,
     * LATEST_VERSION, MAJOR_VERSION, NAME, PROJECT_ID, PV_CLIENT_ID, PV_ID and STATUS_ID. All
     * others are nullable.
     */
    public void addMetadata() {
        addMetadata(archived, ColumnMetadata.named("ARCHIVED").withIndex(8).ofType(Types.BIT).withSize(3).notNull());
        addMetadata(averageTime, ColumnMetadata.named("AVERAGE_TIME").withIndex(10).ofType(Types.BIGINT).withSize(19));
        addMetadata(clientId, ColumnMetadata.named("CLIENT_ID").withIndex(22).ofType(Types.BIGINT).withSize(20).notNull());
        addMetadata(componentId, ColumnMetadata.named("COMPONENT_ID").withIndex(9).ofType(Types.VARCHAR).withSize(255));
        addMetadata(createdBy, ColumnMetadata.named("CREATED_BY").withIndex(16).ofType(Types.VARCHAR).withSize(255));
        addMetadata(createdOn, ColumnMetadata.named("CREATED_ON").withIndex(17).ofType(Types.TIMESTAMP).withSize(19));
        // 2147483647 is the largest int, the size recorded for each LONGVARCHAR column here: DATA,
        // OBJECTIVE, OUTPUT and PRECONDITION.
        addMetadata(data, ColumnMetadata.named("DATA").withIndex(19).ofType(Types.LONGVARCHAR).withSize(2147483647));
        addMetadata(estimatedTime, ColumnMetadata.named("ESTIMATED_TIME").withIndex(11).ofType(Types.BIGINT).withSize(19));
        addMetadata(folderId, ColumnMetadata.named("FOLDER_ID").withIndex(18).ofType(Types.BIGINT).withSize(19));
        addMetadata(id, ColumnMetadata.named("ID").withIndex(3).ofType(Types.BIGINT).withSize(19).notNull());
        // KEY is VARCHAR(191), narrower than the 255 recorded for NAME, OWNER, CREATED_BY and
        // COMPONENT_ID.
        addMetadata(key, ColumnMetadata.named("KEY").withIndex(7).ofType(Types.VARCHAR).withSize(191));
        addMetadata(lastTestResultStatusId, ColumnMetadata.named("LAST_TEST_RESULT_STATUS_ID").withIndex(25).ofType(Types.BIGINT).withSize(19));
        addMetadata(lastVersionId, ColumnMetadata.named("LAST_VERSION_ID").withIndex(26).ofType(Types.BIGINT).withSize(19));
        addMetadata(latestVersion, ColumnMetadata.named("LATEST_VERSION").withIndex(24).ofType(Types.BIT).withSize(3).notNull());
        addMetadata(majorVersion, ColumnMetadata.named("MAJOR_VERSION").withIndex(23).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(name, ColumnMetadata.named("NAME").withIndex(5).ofType(Types.VARCHAR).withSize(255).notNull());
        addMetadata(objective, ColumnMetadata.named("OBJECTIVE").withIndex(14).ofType(Types.LONGVARCHAR).withSize(2147483647));
        addMetadata(output, ColumnMetadata.named("OUTPUT").withIndex(20).ofType(Types.LONGVARCHAR).withSize(2147483647));
        addMetadata(owner, ColumnMetadata.named("OWNER").withIndex(6).ofType(Types.VARCHAR).withSize(255));
        // PARAM_TYPE has the smallest text size in this relation, 9 characters.
        addMetadata(paramType, ColumnMetadata.named("PARAM_TYPE").withIndex(27).ofType(Types.VARCHAR).withSize(9));
        addMetadata(precondition, ColumnMetadata.named("PRECONDITION").withIndex(15).ofType(Types.LONGVARCHAR).withSize(2147483647));
        addMetadata(priorityId, ColumnMetadata.named("PRIORITY_ID").withIndex(13).ofType(Types.BIGINT).withSize(19));
        addMetadata(projectId, ColumnMetadata.named("PROJECT_ID").withIndex(4).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(pvClientId, ColumnMetadata.named("PV_CLIENT_ID").withIndex(2).ofType(Types.BIGINT).withSize(20).notNull());
        addMetadata(pvId, ColumnMetadata.named("PV_ID").withIndex(1).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(statusId, ColumnMetadata.named("STATUS_ID").withIndex(12).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(testScriptId, ColumnMetadata.named("TEST_SCRIPT_ID").withIndex(21).ofType(Types.BIGINT).withSize(19));
    }

}
