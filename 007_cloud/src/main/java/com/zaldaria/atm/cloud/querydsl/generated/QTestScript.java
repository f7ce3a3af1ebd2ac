/*
 * Maps the TEST_SCRIPT table to Querydsl SQL paths and declares its keys for joins. ID is the
 * primary key, CLIENT_ID is an outgoing foreign key to the client's ID, and two inverse keys
 * describe tables whose TEST_SCRIPT_ID column points back at this ID. Each constructor registers
 * the column metadata after the base constructor, once the paths exist.
 */
package com.zaldaria.atm.cloud.querydsl.generated;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ColumnMetadata;
import com.querydsl.sql.ForeignKey;
import com.querydsl.sql.PrimaryKey;
import com.querydsl.sql.RelationalPathBase;

import java.math.BigInteger;
import java.sql.Types;

/**
 * QTestScript is a Querydsl query type for QTestScript
 */
public class QTestScript extends RelationalPathBase<QTestScript> {
	
	private static final long serialVersionUID = -2115929327L;

	public static final QTestScript testScript = new QTestScript("TEST_SCRIPT");

	public final NumberPath<BigInteger> clientId = createNumber("clientId", BigInteger.class);

	public final NumberPath<Long> id = createNumber("id", Long.class);

	public final NumberPath<Long> serverId = createNumber("serverId", Long.class);

	public final NumberPath<Long> serverTestCaseId = createNumber("serverTestCaseId", Long.class);

	public final StringPath text = createString("text");

	public final StringPath type = createString("type");

	/**
	 * Java runs field initializers from top to bottom, so the key fields must stay below id and
	 * clientId. Moved above them, they would receive null paths.
	 */
	public final PrimaryKey<QTestScript> primary = createPrimaryKey(id);

	/**
	 * Outgoing key: the local CLIENT_ID column references the ID column of the client table, so
	 * join(testScriptClientClientIdFK, client) needs no on clause.
	 */
	public final ForeignKey<QClient> testScriptClientClientIdFK = createForeignKey(clientId, "ID");

	/**
	 * Both inverse keys pass the same arguments, id and TEST_SCRIPT_ID. Only the type parameter
	 * tells them apart, so the target path given in the join decides whose TEST_SCRIPT_ID column
	 * is matched.
	 */
	public final ForeignKey<QTestCase> __FKTestCaseTestScriptTestScriptId = createInvForeignKey(id, "TEST_SCRIPT_ID");

	public final ForeignKey<QStep> _stepTestScriptTestScriptIdFK = createInvForeignKey(id, "TEST_SCRIPT_ID");

	public QTestScript(String variable) {
		super(QTestScript.class, PathMetadataFactory.forVariable(variable), "null", "TEST_SCRIPT");
		addMetadata();
	}

	public QTestScript(String variable, String schema, String table) {
		super(QTestScript.class, PathMetadataFactory.forVariable(variable), schema, table);
		addMetadata();
	}

	public QTestScript(String variable, String schema) {
		super(QTestScript.class, PathMetadataFactory.forVariable(variable), schema, "TEST_SCRIPT");
		addMetadata();
	}

	public QTestScript(Path<? extends QTestScript> path) {
		super(path.getType(), path.getMetadata(), "null", "TEST_SCRIPT");
		addMetadata();
	}

	public QTestScript(PathMetadata metadata) {
		super(QTestScript.class, metadata, "null", "TEST_SCRIPT");
		addMetadata();
	}

	public void addMetadata() {
		addMetadata(clientId, ColumnMetadata.named("CLIENT_ID").withIndex(4).ofType(Types.BIGINT).withSize(20).notNull());
		addMetadata(id, ColumnMetadata.named("ID").withIndex(1).ofType(Types.BIGINT).withSize(19).notNull());
		addMetadata(serverId, ColumnMetadata.named("SERVER_ID").withIndex(6).ofType(Types.BIGINT).withSize(19));
		addMetadata(serverTestCaseId, ColumnMetadata.named("SERVER_TEST_CASE_ID").withIndex(5).ofType(Types.BIGINT).withSize(19));
		addMetadata(text, ColumnMetadata.named("TEXT").withIndex(3).ofType(Types.LONGVARCHAR).withSize(Integer.MAX_VALUE));
		// TYPE is required and at most 12 characters. SOURCE_SCRIPT_TYPE in TEST_SCRIPT_RESULT has
		// the same width.
		addMetadata(type, ColumnMetadata.named("TYPE").withIndex(2).ofType(Types.VARCHAR).withSize(12).notNull());
	}

}
