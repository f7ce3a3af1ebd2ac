/*
 * Maps the TEST_RUN_TEST_RESULT_VIEW relation to Querydsl SQL paths so that queries can filter and
 * select its columns with Java types. It follows the same pattern as the other query types: the
 * field initializers create typed paths, and each constructor calls addMetadata() after the base
 * constructor to bind them to column names, positions, JDBC types and nullability. Two columns are
 * exposed as boolean paths. No keys are declared, so joins need explicit on conditions.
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
import java.sql.Types;

/**
 * QTestRunTestResultView is a Querydsl query type for QTestRunTestResultView
 */
public class QTestRunTestResultView extends RelationalPathBase<QTestRunTestResultView> {
	
	private static final long serialVersionUID = 918763513L;

	/**
	 * Shared default instance aliased TEST_RUN_TEST_RESULT_VIEW. Build another instance with a
	 * different variable to use the view twice in one query.
	 */
	public static final QTestRunTestResultView testRunTestResultView = new QTestRunTestResultView("TEST_RUN_TEST_RESULT_VIEW");

	public final StringPath assignedTo = createString("assignedTo");

	public final BooleanPath automated = createBoolean("automated");

	/**
	 * BigInteger because CLIENT_ID is declared 20 digits wide, beyond the 19-digit maximum of
	 * Long.
	 */
	public final NumberPath<BigInteger> clientId = createNumber("clientId", BigInteger.class);

	public final StringPath comment = createString("comment");

	public final NumberPath<Long> environmentId = createNumber("environmentId", Long.class);

	public final NumberPath<Long> estimatedTime = createNumber("estimatedTime", Long.class);

	public final DateTimePath<Timestamp> executionDate = createDateTime("executionDate", Timestamp.class);

	public final NumberPath<Long> executionTime = createNumber("executionTime", Long.class);

	public final NumberPath<Long> id = createNumber("id", Long.class);

	/**
	 * LAST_TEST_RESULT is a nullable BIT, so this path has three states. A filter such as isTrue()
	 * leaves out rows where the column is null, and so does isFalse().
	 */
	public final BooleanPath lastTestResult = createBoolean("lastTestResult");

	public final StringPath owner = createString("owner");

	public final NumberPath<Long> testCaseId = createNumber("testCaseId", Long.class);

	public final NumberPath<Long> testResultStatusId = createNumber("testResultStatusId", Long.class);

	public final NumberPath<Long> testRunId = createNumber("testRunId", Long.class);

	public final NumberPath<Long> testRunItemId = createNumber("testRunItemId", Long.class);

	public QTestRunTestResultView(String variable) {
		// Binds to the fixed table name TEST_RUN_TEST_RESULT_VIEW and takes a caller-chosen alias,
		// for queries that need a second reference to the view.
		super(QTestRunTestResultView.class, PathMetadataFactory.forVariable(variable), "null", "TEST_RUN_TEST_RESULT_VIEW");
		addMetadata();
	}

	/**
	 * The only constructor where the caller picks the table name. The column mappings from
	 * addMetadata are applied unchanged.
	 */
	public QTestRunTestResultView(String variable, String schema, String table) {
		super(QTestRunTestResultView.class, PathMetadataFactory.forVariable(variable), schema, table);
		addMetadata();
	}

	public QTestRunTestResultView(String variable, String schema) {
		super(QTestRunTestResultView.class, PathMetadataFactory.forVariable(variable), schema, "TEST_RUN_TEST_RESULT_VIEW");
		addMetadata();
	}

	public QTestRunTestResultView(Path<? extends QTestRunTestResultView> path) {
		super(path.getType(), path.getMetadata(), "null", "TEST_RUN_TEST_RESULT_VIEW");
		addMetadata();
	}

	public QTestRunTestResultView(PathMetadata metadata) {
		super(QTestRunTestResultView.class, metadata, "null", "TEST_RUN_TEST_RESULT_VIEW");
		addMetadata();
	}

	/**
	 * Only AUTOMATED, CLIENT_ID, ID and TEST_RUN_ID are marked notNull. TEST_RUN_ID takes position
	 * 1 and ID position 2, so the position of ID differs from that in TEST_RUN_ITEM_VIEW.
	 */
	public void addMetadata() {
		addMetadata(assignedTo, ColumnMetadata.named("ASSIGNED_TO").withIndex(13).ofType(Types.VARCHAR).withSize(255));
		addMetadata(automated, ColumnMetadata.named("AUTOMATED").withIndex(15).ofType(Types.BIT).withSize(3).notNull());
		addMetadata(clientId, ColumnMetadata.named("CLIENT_ID").withIndex(14).ofType(Types.BIGINT).withSize(20).notNull());
		addMetadata(comment, ColumnMetadata.named("COMMENT").withIndex(11).ofType(Types.LONGVARCHAR).withSize(Integer.MAX_VALUE));
		addMetadata(environmentId, ColumnMetadata.named("ENVIRONMENT_ID").withIndex(6).ofType(Types.BIGINT).withSize(19));
		addMetadata(estimatedTime, ColumnMetadata.named("ESTIMATED_TIME").withIndex(10).ofType(Types.BIGINT).withSize(19));
		addMetadata(executionDate, ColumnMetadata.named("EXECUTION_DATE").withIndex(8).ofType(Types.TIMESTAMP).withSize(19));
		addMetadata(executionTime, ColumnMetadata.named("EXECUTION_TIME").withIndex(9).ofType(Types.BIGINT).withSize(19));
		addMetadata(id, ColumnMetadata.named("ID").withIndex(2).ofType(Types.BIGINT).withSize(19).notNull());
		addMetadata(lastTestResult, ColumnMetadata.named("LAST_TEST_RESULT").withIndex(7).ofType(Types.BIT).withSize(3));
		addMetadata(owner, ColumnMetadata.named("OWNER").withIndex(12).ofType(Types.VARCHAR).withSize(255));
		// TEST_CASE_ID is nullable here, while the column of the same name in TEST_RUN_ITEM_VIEW
		// is notNull. A join on it can therefore meet rows without a test case.
		addMetadata(testCaseId, ColumnMetadata.named("TEST_CASE_ID").withIndex(4).ofType(Types.BIGINT).withSize(19));
		addMetadata(testResultStatusId, ColumnMetadata.named("TEST_RESULT_STATUS_ID").withIndex(5).ofType(Types.BIGINT).withSize(19));
		addMetadata(testRunId, ColumnMetadata.named("TEST_RUN_ID").withIndex(1).ofType(Types.BIGINT).withSize(19).notNull());
		addMetadata(testRunItemId, ColumnMetadata.named("TEST_RUN_ITEM_ID").withIndex(3).ofType(Types.BIGINT).withSize(19));
	}

}
