/*
 * Describes TEST_CASE_VIEW for Querydsl SQL. Columns 1 to 25 carry the same names, types, sizes
 * and nullability as in QTestCaseLastVersion. Positions 26 to 29 add SERVER_ID, JIRA_PROJECT_ID,
 * ACTIVE_PROJECT and PROJECT_KEY. Callers use the static instance or a freshly aliased one and
 * build where clauses and projections from the path fields. Querydsl turns these into SQL through
 * the column metadata that addMetadata attaches in every constructor. No primary or foreign keys
 * are declared, so each join must name its condition.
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
 * QTestCaseView is a Querydsl query type for QTestCaseView
 */
@SuppressWarnings("all")
public class QTestCaseView extends RelationalPathBase<QTestCaseView> {

    private static final long serialVersionUID = -1459600709;

    /**
     * Default instance aliased by the relation name; self-joins need a second instance with
     * another variable.
     */
    public static final QTestCaseView testCaseView = new QTestCaseView("TEST_CASE_VIEW");

    /**
     * ACTIVE_PROJECT is an INTEGER column (type 4, 10 digits) and the only Integer path. The other
     * numeric paths are Long, except clientId, which is BigInteger.
     */
    public final NumberPath<Integer> activeProject = createNumber("activeProject", Integer.class);

    /**
     * ARCHIVED and LATEST_VERSION are NOT NULL BIT columns, exposed as BooleanPath.
     */
    public final BooleanPath archived = createBoolean("archived");

    public final NumberPath<Long> averageTime = createNumber("averageTime", Long.class);

    public final NumberPath<BigInteger> clientId = createNumber("clientId", BigInteger.class);

    public final StringPath componentId = createString("componentId");

    public final StringPath createdBy = createString("createdBy");

    public final DateTimePath<Timestamp> createdOn = createDateTime("createdOn", Timestamp.class);

    public final StringPath data = createString("data");

    public final NumberPath<Long> estimatedTime = createNumber("estimatedTime", Long.class);

    public final NumberPath<Long> folderId = createNumber("folderId", Long.class);

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final NumberPath<Long> jiraProjectId = createNumber("jiraProjectId", Long.class);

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

    /**
     * PROJECT_KEY holds up to 128 characters, while KEY allows 191.
     */
    public final StringPath projectKey = createString("projectKey");

    public final NumberPath<Long> serverId = createNumber("serverId", Long.class);

    public final NumberPath<Long> statusId = createNumber("statusId", Long.class);

    public final NumberPath<Long> testScriptId = createNumber("testScriptId", Long.class);

    /**
     * Binds the instance to TEST_CASE_VIEW under the given alias; addMetadata must follow so the
     * paths map to the upper-case column names.
     */
    public QTestCaseView(String variable) {
        super(QTestCaseView.class, PathMetadataFactory.forVariable(variable), "null", "TEST_CASE_VIEW");
        addMetadata();
    }

    /**
     * Caller-supplied schema and table names, for aiming this column layout at a relation with
     * identical columns.
     */
    public QTestCaseView(String variable, String schema, String table) {
        super(QTestCaseView.class, PathMetadataFactory.forVariable(variable), schema, table);
        addMetadata();
    }

    public QTestCaseView(String variable, String schema) {
        super(QTestCaseView.class, PathMetadataFactory.forVariable(variable), schema, "TEST_CASE_VIEW");
        addMetadata();
    }

    /**
     * Reuses an existing path's type and metadata, keeping its alias.
     */
    public QTestCaseView(Path<? extends QTestCaseView> path) {
        super(path.getType(), path.getMetadata(), "null", "TEST_CASE_VIEW");
        addMetadata();
    }

    /**
     * Alias comes from the given PathMetadata rather than from a variable name.
     */
    public QTestCaseView(PathMetadata metadata) {
        super(QTestCaseView.class, metadata, "null", "TEST_CASE_VIEW");
        addMetadata();
    }

    /**
     * ofType takes java.sql.Types codes: -7 BIT, -5 BIGINT, 4 INTEGER, 12 VARCHAR, -1 LONGVARCHAR,
     * 93 TIMESTAMP. withIndex records each column's position, 1 to 29, independent of the
     * alphabetical order of these calls. Without this metadata the field names, such as
     * lastVersionId, would be used as column names instead of LAST_VERSION_ID.
     */
    public void addMetadata() {
        addMetadata(activeProject, ColumnMetadata.named("ACTIVE_PROJECT").withIndex(28).ofType(4).withSize(10));
        addMetadata(archived, ColumnMetadata.named("ARCHIVED").withIndex(6).ofType(-7).withSize(3).notNull());
        addMetadata(averageTime, ColumnMetadata.named("AVERAGE_TIME").withIndex(8).ofType(-5).withSize(19));
        // CLIENT_ID is NOT NULL and 20 digits wide, one digit more than Long.MAX_VALUE has, hence
        // the BigInteger path.
        addMetadata(clientId, ColumnMetadata.named("CLIENT_ID").withIndex(20).ofType(-5).withSize(20).notNull());
        addMetadata(componentId, ColumnMetadata.named("COMPONENT_ID").withIndex(7).ofType(12).withSize(255));
        addMetadata(createdBy, ColumnMetadata.named("CREATED_BY").withIndex(14).ofType(12).withSize(255));
        addMetadata(createdOn, ColumnMetadata.named("CREATED_ON").withIndex(15).ofType(93).withSize(19));
        // DATA, OBJECTIVE, OUTPUT and PRECONDITION record size Integer.MAX_VALUE, so no practical
        // length limit applies in the metadata.
        addMetadata(data, ColumnMetadata.named("DATA").withIndex(17).ofType(-1).withSize(2147483647));
        addMetadata(estimatedTime, ColumnMetadata.named("ESTIMATED_TIME").withIndex(9).ofType(-5).withSize(19));
        addMetadata(folderId, ColumnMetadata.named("FOLDER_ID").withIndex(16).ofType(-5).withSize(19));
        addMetadata(id, ColumnMetadata.named("ID").withIndex(1).ofType(-5).withSize(19).notNull());
        addMetadata(jiraProjectId, ColumnMetadata.named("JIRA_PROJECT_ID").withIndex(27).ofType(-5).withSize(19));
        addMetadata(key, ColumnMetadata.named("KEY").withIndex(5).ofType(12).withSize(191));
        addMetadata(lastTestResultStatusId, ColumnMetadata.named("LAST_TEST_RESULT_STATUS_ID").withIndex(23).ofType(-5).withSize(19));
        addMetadata(lastVersionId, ColumnMetadata.named("LAST_VERSION_ID").withIndex(24).ofType(-5).withSize(19));
        addMetadata(latestVersion, ColumnMetadata.named("LATEST_VERSION").withIndex(22).ofType(-7).withSize(3).notNull());
        addMetadata(majorVersion, ColumnMetadata.named("MAJOR_VERSION").withIndex(21).ofType(-5).withSize(19).notNull());
        addMetadata(name, ColumnMetadata.named("NAME").withIndex(3).ofType(12).withSize(255).notNull());
        addMetadata(objective, ColumnMetadata.named("OBJECTIVE").withIndex(12).ofType(-1).withSize(2147483647));
        addMetadata(output, ColumnMetadata.named("OUTPUT").withIndex(18).ofType(-1).withSize(2147483647));
        addMetadata(owner, ColumnMetadata.named("OWNER").withIndex(4).ofType(12).withSize(255));
        // PARAM_TYPE is capped at 9 characters at position 25, the last column shared with
        // QTestCaseLastVersion.
        addMetadata(paramType, ColumnMetadata.named("PARAM_TYPE").withIndex(25).ofType(12).withSize(9));
        addMetadata(precondition, ColumnMetadata.named("PRECONDITION").withIndex(13).ofType(-1).withSize(2147483647));
        addMetadata(priorityId, ColumnMetadata.named("PRIORITY_ID").withIndex(11).ofType(-5).withSize(19));
        addMetadata(projectId, ColumnMetadata.named("PROJECT_ID").withIndex(2).ofType(-5).withSize(19).notNull());
        addMetadata(projectKey, ColumnMetadata.named("PROJECT_KEY").withIndex(29).ofType(12).withSize(128));
        // SERVER_ID, at position 26, is the first column beyond the shared layout and may be null.
        addMetadata(serverId, ColumnMetadata.named("SERVER_ID").withIndex(26).ofType(-5).withSize(19));
        addMetadata(statusId, ColumnMetadata.named("STATUS_ID").withIndex(10).ofType(-5).withSize(19).notNull());
        addMetadata(testScriptId, ColumnMetadata.named("TEST_SCRIPT_ID").withIndex(19).ofType(-5).withSize(19));
    }

}
