/*
 * Describes TEST_CASE_TO_LABEL for Querydsl SQL. Each row pairs one TEST_CASE_ID with one LABEL_ID
 * under its own ID, with an optional CLIENT_ID. Its primary key and three foreign keys, to the ID
 * columns of the relations behind QClient, QTestCase and QLabel, let a query join a test case to
 * its labels through this table. Every constructor ends with addMetadata, so the paths carry their
 * real column names.
 */
package com.zaldaria.atm.cloud.querydsl.generated;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.sql.ColumnMetadata;
import com.querydsl.sql.ForeignKey;
import com.querydsl.sql.PrimaryKey;
import com.querydsl.sql.RelationalPathBase;

import java.math.BigInteger;

/**
 * QTestCaseToLabel is a Querydsl query type for QTestCaseToLabel
 */
@SuppressWarnings("all")
public class QTestCaseToLabel extends RelationalPathBase<QTestCaseToLabel> {

    private static final long serialVersionUID = 1952271715;

    /**
     * Shared instance whose alias is the table name; a second join of this table needs its own
     * instance.
     */
    public static final QTestCaseToLabel testCaseToLabel = new QTestCaseToLabel("TEST_CASE_TO_LABEL");

    public final NumberPath<BigInteger> clientId = createNumber("clientId", BigInteger.class);

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final NumberPath<Long> labelId = createNumber("labelId", Long.class);

    public final NumberPath<Long> testCaseId = createNumber("testCaseId", Long.class);

    /**
     * The primary key is ID, even though ID sits at position 3 after LABEL_ID and TEST_CASE_ID. No
     * key over the pair of link columns is declared here.
     */
    public final PrimaryKey<QTestCaseToLabel> primary = createPrimaryKey(id);

    public final ForeignKey<QClient> testCaseToLabelClientClientIdFK = createForeignKey(clientId, "ID");

    public final ForeignKey<QTestCase> _FKTestCaseToLabelTestCaseTestCaseId = createForeignKey(testCaseId, "ID");

    /**
     * Declared after labelId because field initializers run in order, and createForeignKey needs
     * the path to exist.
     */
    public final ForeignKey<QLabel> _FKTestCaseToLabelLabelLabelId = createForeignKey(labelId, "ID");

    public QTestCaseToLabel(String variable) {
        super(QTestCaseToLabel.class, PathMetadataFactory.forVariable(variable), "null", "TEST_CASE_TO_LABEL");
        addMetadata();
    }

    public QTestCaseToLabel(String variable, String schema, String table) {
        super(QTestCaseToLabel.class, PathMetadataFactory.forVariable(variable), schema, table);
        addMetadata();
    }

    public QTestCaseToLabel(String variable, String schema) {
        super(QTestCaseToLabel.class, PathMetadataFactory.forVariable(variable), schema, "TEST_CASE_TO_LABEL");
        addMetadata();
    }

    public QTestCaseToLabel(Path<? extends QTestCaseToLabel> path) {
        super(path.getType(), path.getMetadata(), "null", "TEST_CASE_TO_LABEL");
        addMetadata();
    }

    public QTestCaseToLabel(PathMetadata metadata) {
        super(QTestCaseToLabel.class, metadata, "null", "TEST_CASE_TO_LABEL");
        addMetadata();
    }

    /**
     * Positions follow the table: LABEL_ID 1, TEST_CASE_ID 2, ID 3, CLIENT_ID 4, all BIGINT (-5).
     * Only CLIENT_ID may be null, and its 20-digit width is why it maps to BigInteger.
     */
    public void addMetadata() {
        addMetadata(clientId, ColumnMetadata.named("CLIENT_ID").withIndex(4).ofType(-5).withSize(20));
        addMetadata(id, ColumnMetadata.named("ID").withIndex(3).ofType(-5).withSize(19).notNull());
        addMetadata(labelId, ColumnMetadata.named("LABEL_ID").withIndex(1).ofType(-5).withSize(19).notNull());
        addMetadata(testCaseId, ColumnMetadata.named("TEST_CASE_ID").withIndex(2).ofType(-5).withSize(19).notNull());
    }

}
