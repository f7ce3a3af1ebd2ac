/*
 * Describes TEST_RUN_ITEM to Querydsl SQL with five numeric column paths, a primary key on ID, an
 * outgoing key to TEST_RUN and an incoming key from the table that QTestResult describes.
 * addMetadata binds each path to its column name, position, JDBC type, size and nullability, and
 * each constructor runs it last.
 */
package com.zaldaria.atm.cloud.querydsl.generated;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.sql.ColumnMetadata;
import com.querydsl.sql.RelationalPathBase;

import java.sql.Types;

/**
 * QTestRunItem is a Querydsl query type for QTestRunItem
 */
@SuppressWarnings("this-escape")
public class QTestRunItem extends RelationalPathBase<QTestRunItem> {

    private static final long serialVersionUID = -1546122568L;

    public static final QTestRunItem testRunItem = new QTestRunItem("TEST_RUN_ITEM");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final NumberPath<Long> index = createNumber("index", Long.class);

    public final NumberPath<Long> issueCount = createNumber("issueCount", Long.class);

    public final NumberPath<Long> serverId = createNumber("serverId", Long.class);

    public final NumberPath<Long> testRunId = createNumber("testRunId", Long.class);

    public final com.querydsl.sql.PrimaryKey<QTestRunItem> primary = createPrimaryKey(id);

    /**
     * TEST_RUN_ID references the ID of QTestRun. addMetadata marks it notNull, so every item row
     * points at a run.
     */
    public final com.querydsl.sql.ForeignKey<QTestRun> _FKTestRunItemTestRunTestRunId = createForeignKey(testRunId, "ID");

    /**
     * Rows of the QTestResult table point at an item through their TEST_RUN_ITEM_ID column.
     */
    public final com.querydsl.sql.ForeignKey<QTestResult> __FKTestResultTestRunItemTestRunItemId = createInvForeignKey(id, "TEST_RUN_ITEM_ID");

    /**
     * Builds a path for TEST_RUN_ITEM, aliased by the given variable.
     */
    public QTestRunItem(String variable) {
        super(QTestRunItem.class, PathMetadataFactory.forVariable(variable), "null", "TEST_RUN_ITEM");
        addMetadata();
    }

    public QTestRunItem(String variable, String schema, String table) {
        super(QTestRunItem.class, PathMetadataFactory.forVariable(variable), schema, table);
        addMetadata();
    }

    public QTestRunItem(String variable, String schema) {
        super(QTestRunItem.class, PathMetadataFactory.forVariable(variable), schema, "TEST_RUN_ITEM");
        addMetadata();
    }

    public QTestRunItem(Path<? extends QTestRunItem> path) {
        super(path.getType(), path.getMetadata(), "null", "TEST_RUN_ITEM");
        addMetadata();
    }

    public QTestRunItem(PathMetadata metadata) {
        super(QTestRunItem.class, metadata, "null", "TEST_RUN_ITEM");
        addMetadata();
    }

    /**
     * Positions are ID 1, TEST_RUN_ID 2, INDEX 3, ISSUE_COUNT 4 and SERVER_ID 5, independent of
     * the order of the fields.
     */
    public void addMetadata() {
        addMetadata(id, ColumnMetadata.named("ID").withIndex(1).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(index, ColumnMetadata.named("INDEX").withIndex(3).ofType(Types.BIGINT).withSize(19));
        addMetadata(issueCount, ColumnMetadata.named("ISSUE_COUNT").withIndex(4).ofType(Types.BIGINT).withSize(19));
        addMetadata(serverId, ColumnMetadata.named("SERVER_ID").withIndex(5).ofType(Types.BIGINT).withSize(19));
        addMetadata(testRunId, ColumnMetadata.named("TEST_RUN_ID").withIndex(2).ofType(Types.BIGINT).withSize(19).notNull());
    }

}
