/*
 * Maps the TEST_SCRIPT_RESULT table to Querydsl SQL paths and declares the keys that let queries
 * join it without hand-written on conditions. ID is the primary key. Three outgoing foreign keys
 * lead from TEST_RESULT_ID, TEST_RESULT_STATUS_ID and CLIENT_ID to the ID column of the result,
 * option-value and client tables. Four inverse keys cover tables whose TEST_SCRIPT_RESULT_ID
 * points back here. The constructors register column metadata only after the base constructor has
 * run and the field initializers have created every path and key.
 */
package com.zaldaria.atm.cloud.querydsl.generated;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ColumnMetadata;
import com.querydsl.sql.ForeignKey;
import com.querydsl.sql.PrimaryKey;
import com.querydsl.sql.RelationalPathBase;

import java.math.BigInteger;
import java.sql.Timestamp;
import java.sql.Types;

/**
 * QTestScriptResult is a Querydsl query type for QTestScriptResult
 */
public class QTestScriptResult extends RelationalPathBase<QTestScriptResult> {
	
	private static final long serialVersionUID = -2003444082L;

	public static final QTestScriptResult testScriptResult = new QTestScriptResult("TEST_SCRIPT_RESULT");

	/**
	 * Declared 20 digits wide, so it is held as BigInteger; Long reaches only 19 digits.
	 */
	public final NumberPath<BigInteger> clientId = createNumber("clientId", BigInteger.class);

	public final StringPath comment = createString("comment");

	public final StringPath description = createString("description");

	public final DateTimePath<Timestamp> executionDate = createDateTime("executionDate", Timestamp.class);

	public final StringPath expectedResult = createString("expectedResult");

	public final NumberPath<Long> id = createNumber("id", Long.class);

	public final NumberPath<Long> index = createNumber("index", Long.class);

	public final StringPath parameterSetGroup = createString("parameterSetGroup");

	public final NumberPath<Long> parameterSetId = createNumber("parameterSetId", Long.class);

	public final NumberPath<Long> serverId = createNumber("serverId", Long.class);

	public final NumberPath<Long> sourceScriptId = createNumber("sourceScriptId", Long.class);

	public final StringPath sourceScriptType = createString("sourceScriptType");

	public final StringPath testData = createString("testData");

	public final NumberPath<Long> testResultId = createNumber("testResultId", Long.class);

	public final NumberPath<Long> testResultStatusId = createNumber("testResultStatusId", Long.class);

	/**
	 * The key fields sit after the column paths because field initializers run in declaration
	 * order. createPrimaryKey and createForeignKey would otherwise receive null paths.
	 */
	public final PrimaryKey<QTestScriptResult> primary = createPrimaryKey(id);

	/**
	 * TEST_RESULT_ID and TEST_RESULT_STATUS_ID are nullable. An inner join through either of these
	 * two keys drops rows where that column is null, while a left join keeps them with null
	 * targets.
	 */
	public final ForeignKey<QTestResult> _FKTestScriptResultTestResultTestResultId = createForeignKey(testResultId, "ID");

	public final ForeignKey<QOptionValue> _FKTestScriptResultOptionValueTestResultStatusId = createForeignKey(testResultStatusId, "ID");

	public final ForeignKey<QClient> _FKTestScriptResultClientClientId = createForeignKey(clientId, "ID");

	/**
	 * All four inverse keys use id and TEST_SCRIPT_RESULT_ID. The generic type and the target path
	 * passed to the join choose which table is meant.
	 */
	public final ForeignKey<QAttachmentMetadata> _attachmentMetadataTestScriptResultTestScriptResultIdFK = createInvForeignKey(id, "TEST_SCRIPT_RESULT_ID");

	public final ForeignKey<QTraceLink> _traceLinkTestScriptResultTestScriptResultIdFK = createInvForeignKey(id, "TEST_SCRIPT_RESULT_ID");

	public final ForeignKey<QIssueLink> _issueLinkTestScriptResultTestScriptResultIdFK = createInvForeignKey(id, "TEST_SCRIPT_RESULT_ID");

	public final ForeignKey<QCustomFieldValue> _customFieldValueTestScriptResultIdTestScriptResultIdFK = createInvForeignKey(id, "TEST_SCRIPT_RESULT_ID");

	public QTestScriptResult(String variable) {
		// Binds to the fixed table name TEST_SCRIPT_RESULT under a caller-chosen alias, for
		// example to join the table with itself.
		super(QTestScriptResult.class, PathMetadataFactory.forVariable(variable), "null", "TEST_SCRIPT_RESULT");
		addMetadata();
	}

	public QTestScriptResult(String variable, String schema, String table) {
		super(QTestScriptResult.class, PathMetadataFactory.forVariable(variable), schema, table);
		addMetadata();
	}

	public QTestScriptResult(String variable, String schema) {
		super(QTestScriptResult.class, PathMetadataFactory.forVariable(variable), schema, "TEST_SCRIPT_RESULT");
		addMetadata();
	}

	public QTestScriptResult(Path<? extends QTestScriptResult> path) {
		super(path.getType(), path.getMetadata(), "null", "TEST_SCRIPT_RESULT");
		addMetadata();
	}

	public QTestScriptResult(PathMetadata metadata) {
		super(QTestScriptResult.class, metadata, "null", "TEST_SCRIPT_RESULT");
		addMetadata();
	}

	/**
	 * Only ID and CLIENT_ID are marked notNull. Every other column, including the foreign key
	 * columns TEST_RESULT_ID and TEST_RESULT_STATUS_ID, can come back null.
	 */
	public void addMetadata() {
		addMetadata(clientId, ColumnMetadata.named("CLIENT_ID").withIndex(13).ofType(Types.BIGINT).withSize(20).notNull());
		addMetadata(comment, ColumnMetadata.named("COMMENT").withIndex(11).ofType(Types.LONGVARCHAR).withSize(Integer.MAX_VALUE));
		// DESCRIPTION, EXPECTED_RESULT, TEST_DATA and COMMENT are LONGVARCHAR with size
		// Integer.MAX_VALUE, which records no practical length limit.
		addMetadata(description, ColumnMetadata.named("DESCRIPTION").withIndex(5).ofType(Types.LONGVARCHAR).withSize(Integer.MAX_VALUE));
		// Size 19 is the character width of a timestamp with whole seconds: 4 + 10 + 5 = 19 for
		// the year, five two-digit fields and six separators.
		addMetadata(executionDate, ColumnMetadata.named("EXECUTION_DATE").withIndex(12).ofType(Types.TIMESTAMP).withSize(19));
		addMetadata(expectedResult, ColumnMetadata.named("EXPECTED_RESULT").withIndex(6).ofType(Types.LONGVARCHAR).withSize(Integer.MAX_VALUE));
		addMetadata(id, ColumnMetadata.named("ID").withIndex(1).ofType(Types.BIGINT).withSize(19).notNull());
		addMetadata(index, ColumnMetadata.named("INDEX").withIndex(4).ofType(Types.BIGINT).withSize(19));
		addMetadata(parameterSetGroup, ColumnMetadata.named("PARAMETER_SET_GROUP").withIndex(14).ofType(Types.VARCHAR).withSize(255));
		addMetadata(parameterSetId, ColumnMetadata.named("PARAMETER_SET_ID").withIndex(10).ofType(Types.BIGINT).withSize(19));
		addMetadata(serverId, ColumnMetadata.named("SERVER_ID").withIndex(15).ofType(Types.BIGINT).withSize(19));
		addMetadata(sourceScriptId, ColumnMetadata.named("SOURCE_SCRIPT_ID").withIndex(8).ofType(Types.BIGINT).withSize(19));
		// At most 12 characters, the same width as TYPE in TEST_SCRIPT.
		addMetadata(sourceScriptType, ColumnMetadata.named("SOURCE_SCRIPT_TYPE").withIndex(9).ofType(Types.VARCHAR).withSize(12));
		addMetadata(testData, ColumnMetadata.named("TEST_DATA").withIndex(7).ofType(Types.LONGVARCHAR).withSize(Integer.MAX_VALUE));
		addMetadata(testResultId, ColumnMetadata.named("TEST_RESULT_ID").withIndex(2).ofType(Types.BIGINT).withSize(19));
		addMetadata(testResultStatusId, ColumnMetadata.named("TEST_RESULT_STATUS_ID").withIndex(3).ofType(Types.BIGINT).withSize(19));
	}

}
