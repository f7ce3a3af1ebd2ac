/*
 * Maps the ISSUE_LINK table for QueryDSL SQL as six typed column paths, a primary key on id and
 * four foreign keys. Constructors pass variable, schema and table to RelationalPathBase and then
 * call addMetadata, which binds each path to its column name, position, JDBC type, size and
 * nullability. The key fields are built in field initializers from the column paths above them.
 * Java runs these initializers in textual order, so the column paths must stay declared first.
 */
package com.zaldaria.atm.cloud.querydsl.generated;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.sql.ColumnMetadata;
import com.querydsl.sql.RelationalPathBase;

import java.sql.Types;

public class QIssueLink extends RelationalPathBase<QIssueLink> {

    private static final long serialVersionUID = 753784543L;

    public static final QIssueLink issueLink = new QIssueLink("ISSUE_LINK");

    /**
     * A BigInteger path because CLIENT_ID has size 20, and a 20-digit number can exceed
     * Long.MAX_VALUE, which has 19 digits.
     */
    public final NumberPath<java.math.BigInteger> clientId = createNumber("clientId", java.math.BigInteger.class);

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final NumberPath<Long> issueId = createNumber("issueId", Long.class);

    public final NumberPath<Long> testCaseId = createNumber("testCaseId", Long.class);

    public final NumberPath<Long> testResultId = createNumber("testResultId", Long.class);

    public final NumberPath<Long> testScriptResultId = createNumber("testScriptResultId", Long.class);

    public final com.querydsl.sql.PrimaryKey<QIssueLink> primary = createPrimaryKey(id);

    /**
     * Each foreign key pairs a local column with the ID column of the relation named by its type
     * argument, here QTestCase. Only the client column is NOT NULL, so the three test-side links
     * may be absent on any row.
     */
    public final com.querydsl.sql.ForeignKey<QTestCase> issueLinkTestCaseTestCaseIdFK = createForeignKey(testCaseId, "ID");

    public final com.querydsl.sql.ForeignKey<QTestScriptResult> issueLinkTestScriptResultTestScriptResultIdFK = createForeignKey(testScriptResultId, "ID");

    public final com.querydsl.sql.ForeignKey<QTestResult> issueLinkTestResultTestResultIdFK = createForeignKey(testResultId, "ID");

    public final com.querydsl.sql.ForeignKey<QClient> issueLinkClientClientIdFK = createForeignKey(clientId, "ID");

    public QIssueLink(String variable) {
        super(QIssueLink.class, PathMetadataFactory.forVariable(variable), "null", "ISSUE_LINK");
        addMetadata();
    }

    public QIssueLink(String variable, String schema, String table) {
        super(QIssueLink.class, PathMetadataFactory.forVariable(variable), schema, table);
        addMetadata();
    }

    public QIssueLink(String variable, String schema) {
        super(QIssueLink.class, PathMetadataFactory.forVariable(variable), schema, "ISSUE_LINK");
        addMetadata();
    }

    public QIssueLink(Path<? extends QIssueLink> path) {
        super(path.getType(), path.getMetadata(), "null", "ISSUE_LINK");
        addMetadata();
    }

    public QIssueLink(PathMetadata metadata) {
        super(QIssueLink.class, metadata, "null", "ISSUE_LINK");
        addMetadata();
    }

    /**
     * ISSUE_ID is nullable and has no foreign key in this mapping, so joins on it need an explicit
     * condition.
     */
    public void addMetadata() {
        addMetadata(clientId, ColumnMetadata.named("CLIENT_ID").withIndex(6).ofType(Types.BIGINT).withSize(20).notNull());
        addMetadata(id, ColumnMetadata.named("ID").withIndex(1).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(issueId, ColumnMetadata.named("ISSUE_ID").withIndex(2).ofType(Types.BIGINT).withSize(19));
        addMetadata(testCaseId, ColumnMetadata.named("TEST_CASE_ID").withIndex(5).ofType(Types.BIGINT).withSize(19));
        addMetadata(testResultId, ColumnMetadata.named("TEST_RESULT_ID").withIndex(3).ofType(Types.BIGINT).withSize(19));
        addMetadata(testScriptResultId, ColumnMetadata.named("TEST_SCRIPT_RESULT_ID").withIndex(4).ofType(Types.BIGINT).withSize(19));
    }

}
