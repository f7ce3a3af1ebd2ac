/*
 * Maps the TEST_RUN_ITEM_VIEW relation to Querydsl SQL paths so that queries can name its columns
 * with Java types. Each public field is a typed path created from a property name. addMetadata()
 * then ties each path to its column name, ordinal position, JDBC type, size and nullability, which
 * Querydsl uses when it writes SQL and reads results. Every constructor calls the base constructor
 * first and addMetadata() second, so the paths created by the field initializers already exist
 * when they are registered. No primary or foreign keys are declared, so a join against this view
 * needs an explicit on condition.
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

import java.math.BigInteger;
import java.sql.Timestamp;
import java.sql.Types;

/**
 * QTestRunItemView is a Querydsl query type for QTestRunItemView
 */
public class QTestRunItemView extends RelationalPathBase<QTestRunItemView> {
	
	private static final long serialVersionUID = -1894998659L;

	/**
	 * Shared default instance whose variable, TEST_RUN_ITEM_VIEW, becomes its alias in queries. To
	 * reference the view twice in one query, as in a self-join, build a second instance with a
	 * different variable.
	 */
	public static final QTestRunItemView testRunItemView = new QTestRunItemView("TEST_RUN_ITEM_VIEW");

	public final StringPath assignedTo = createString("assignedTo");

	/**
	 * The column is declared 20 digits wide, one more than the 19 digits of Long's maximum,
	 * 9223372036854775807. BigInteger is used so that every value of that width fits.
	 */
	public final NumberPath<BigInteger> clientId = createNumber("clientId", BigInteger.class);

	public final StringPath componentId = createString("componentId");

	public final NumberPath<Long> environmentId = createNumber("environmentId", Long.class);

	public final NumberPath<Long> estimatedTime = createNumber("estimatedTime", Long.class);

	public final NumberPath<Long> executionTime = createNumber("executionTime", Long.class);

	public final NumberPath<Long> folderId = createNumber("folderId", Long.class);

	public final NumberPath<Long> id = createNumber("id", Long.class);

	public final NumberPath<Long> index = createNumber("index", Long.class);

	public final NumberPath<Long> issueCount = createNumber("issueCount", Long.class);

	public final NumberPath<Long> iterationId = createNumber("iterationId", Long.class);

	public final NumberPath<Long> jiraProjectId = createNumber("jiraProjectId", Long.class);

	/**
	 * The properties index, key and user are only Java-side handles. addMetadata maps them to the
	 * columns INDEX, KEY and USER, and that mapping, not the property name, decides the SQL
	 * column.
	 */
	public final StringPath key = createString("key");

	public final NumberPath<Long> majorVersion = createNumber("majorVersion", Long.class);

	public final StringPath name = createString("name");

	public final StringPath objective = createString("objective");

	public final StringPath owner = createString("owner");

	public final StringPath precondition = createString("precondition");

	public final NumberPath<Long> priorityId = createNumber("priorityId", Long.class);

	public final NumberPath<Long> serverId = createNumber("serverId", Long.class);

	public final NumberPath<Long> statusId = createNumber("statusId", Long.class);

	public final NumberPath<Long> testCaseId = createNumber("testCaseId", Long.class);

	public final NumberPath<Long> testResultEstimatedTime = createNumber("testResultEstimatedTime", Long.class);

	public final DateTimePath<Timestamp> testResultExecutionDate = createDateTime("testResultExecutionDate", Timestamp.class);

	public final NumberPath<Long> testResultId = createNumber("testResultId", Long.class);

	public final NumberPath<Long> testResultStatusId = createNumber("testResultStatusId", Long.class);

	public final NumberPath<Long> testRunId = createNumber("testRunId", Long.class);

	public final StringPath user = createString("user");

	/**
	 * Builds a copy with its own alias but bound to the fixed table name TEST_RUN_ITEM_VIEW. Use
	 * it when the static instance's alias would clash.
	 */
	public QTestRunItemView(String variable) {
		super(QTestRunItemView.class, PathMetadataFactory.forVariable(variable), "null", "TEST_RUN_ITEM_VIEW");
		addMetadata();
	}

	/**
	 * The only constructor that lets the caller choose both the schema and the table name. The
	 * column metadata stays the same, so the chosen relation must have these column names.
	 */
	public QTestRunItemView(String variable, String schema, String table) {
		super(QTestRunItemView.class, PathMetadataFactory.forVariable(variable), schema, table);
		addMetadata();
	}

	public QTestRunItemView(String variable, String schema) {
		super(QTestRunItemView.class, PathMetadataFactory.forVariable(variable), schema, "TEST_RUN_ITEM_VIEW");
		addMetadata();
	}

	/**
	 * Takes the type and metadata from an existing path, so the new instance keeps that path's
	 * variable or parent.
	 */
	public QTestRunItemView(Path<? extends QTestRunItemView> path) {
		super(path.getType(), path.getMetadata(), "null", "TEST_RUN_ITEM_VIEW");
		addMetadata();
	}

	public QTestRunItemView(PathMetadata metadata) {
		super(QTestRunItemView.class, metadata, "null", "TEST_RUN_ITEM_VIEW");
		addMetadata();
	}

	/**
	 * Registers every path's column. withIndex gives the 1-based position of the column in the
	 * view, for example ID 1, TEST_RUN_ID 2 and CLIENT_ID 28, so the alphabetical order of the
	 * fields does not set the column order.
	 */
	public void addMetadata() {
		addMetadata(assignedTo, ColumnMetadata.named("ASSIGNED_TO").withIndex(9).ofType(Types.VARCHAR).withSize(255));
		addMetadata(clientId, ColumnMetadata.named("CLIENT_ID").withIndex(28).ofType(Types.BIGINT).withSize(20).notNull());
		addMetadata(componentId, ColumnMetadata.named("COMPONENT_ID").withIndex(21).ofType(Types.VARCHAR).withSize(255));
		addMetadata(environmentId, ColumnMetadata.named("ENVIRONMENT_ID").withIndex(13).ofType(Types.BIGINT).withSize(19));
		addMetadata(estimatedTime, ColumnMetadata.named("ESTIMATED_TIME").withIndex(23).ofType(Types.BIGINT).withSize(19));
		addMetadata(executionTime, ColumnMetadata.named("EXECUTION_TIME").withIndex(10).ofType(Types.BIGINT).withSize(19));
		addMetadata(folderId, ColumnMetadata.named("FOLDER_ID").withIndex(24).ofType(Types.BIGINT).withSize(19));
		// Only ID, TEST_RUN_ID, TEST_CASE_ID, STATUS_ID, NAME, MAJOR_VERSION and CLIENT_ID are
		// marked notNull. Every other column, including all the TEST_RESULT_* ones, can return
		// null, so code that reads them needs null handling.
		addMetadata(id, ColumnMetadata.named("ID").withIndex(1).ofType(Types.BIGINT).withSize(19).notNull());
		addMetadata(index, ColumnMetadata.named("INDEX").withIndex(3).ofType(Types.BIGINT).withSize(19));
		addMetadata(issueCount, ColumnMetadata.named("ISSUE_COUNT").withIndex(4).ofType(Types.BIGINT).withSize(19));
		addMetadata(iterationId, ColumnMetadata.named("ITERATION_ID").withIndex(14).ofType(Types.BIGINT).withSize(19));
		addMetadata(jiraProjectId, ColumnMetadata.named("JIRA_PROJECT_ID").withIndex(15).ofType(Types.BIGINT).withSize(19));
		// KEY is the one bounded VARCHAR here that is narrower than 255, at 191 characters. Longer
		// strings will not fit the declared size.
		addMetadata(key, ColumnMetadata.named("KEY").withIndex(18).ofType(Types.VARCHAR).withSize(191));
		addMetadata(majorVersion, ColumnMetadata.named("MAJOR_VERSION").withIndex(25).ofType(Types.BIGINT).withSize(19).notNull());
		addMetadata(name, ColumnMetadata.named("NAME").withIndex(17).ofType(Types.VARCHAR).withSize(255).notNull());
		// LONGVARCHAR with size Integer.MAX_VALUE records no practical length limit for OBJECTIVE
		// and PRECONDITION.
		addMetadata(objective, ColumnMetadata.named("OBJECTIVE").withIndex(27).ofType(Types.LONGVARCHAR).withSize(Integer.MAX_VALUE));
		addMetadata(owner, ColumnMetadata.named("OWNER").withIndex(22).ofType(Types.VARCHAR).withSize(255));
		addMetadata(precondition, ColumnMetadata.named("PRECONDITION").withIndex(26).ofType(Types.LONGVARCHAR).withSize(Integer.MAX_VALUE));
		addMetadata(priorityId, ColumnMetadata.named("PRIORITY_ID").withIndex(19).ofType(Types.BIGINT).withSize(19));
		addMetadata(serverId, ColumnMetadata.named("SERVER_ID").withIndex(5).ofType(Types.BIGINT).withSize(19));
		addMetadata(statusId, ColumnMetadata.named("STATUS_ID").withIndex(20).ofType(Types.BIGINT).withSize(19).notNull());
		addMetadata(testCaseId, ColumnMetadata.named("TEST_CASE_ID").withIndex(16).ofType(Types.BIGINT).withSize(19).notNull());
		addMetadata(testResultEstimatedTime, ColumnMetadata.named("TEST_RESULT_ESTIMATED_TIME").withIndex(11).ofType(Types.BIGINT).withSize(19));
		// For a timestamp, size 19 is the character width with seconds but no fraction: a
		// four-digit year, five two-digit fields and six separators, 4 + 10 + 5 = 19.
		addMetadata(testResultExecutionDate, ColumnMetadata.named("TEST_RESULT_EXECUTION_DATE").withIndex(12).ofType(Types.TIMESTAMP).withSize(19));
		addMetadata(testResultId, ColumnMetadata.named("TEST_RESULT_ID").withIndex(6).ofType(Types.BIGINT).withSize(19));
		addMetadata(testResultStatusId, ColumnMetadata.named("TEST_RESULT_STATUS_ID").withIndex(7).ofType(Types.BIGINT).withSize(19));
		addMetadata(testRunId, ColumnMetadata.named("TEST_RUN_ID").withIndex(2).ofType(Types.BIGINT).withSize(19).notNull());
		addMetadata(user, ColumnMetadata.named("USER").withIndex(8).ofType(Types.VARCHAR).withSize(255));
	}

}
