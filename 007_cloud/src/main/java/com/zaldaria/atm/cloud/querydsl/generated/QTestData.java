/*
 * Maps TEST_DATA for Querydsl SQL with typed paths for ten columns, a primary key on id, and
 * foreign keys to the client, test case and data set item tables. Field initializers build the
 * paths and key objects first. Each constructor then calls addMetadata() to bind every path to its
 * column name, position, JDBC type and nullability. ROW_INDEX and COL_INDEX are INTEGER columns
 * exposed as Integer paths, next to the text columns COLUMN_NAME, TYPE and VALUE.
 */
package com.zaldaria.atm.cloud.querydsl.generated;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ColumnMetadata;

import java.sql.Types;

/**
 * QTestData is a Querydsl query type for QTestData
 */
public class QTestData extends com.querydsl.sql.RelationalPathBase<QTestData> {

    private static final long serialVersionUID = -713264272;

    /**
     * Default instance aliased TEST_DATA; use another variable when the table occurs twice in a
     * query.
     */
    public static final QTestData testData = new QTestData("TEST_DATA");

    /**
     * BigInteger path over a BIGINT column of size 20, so comparisons need BigInteger values.
     */
    public final NumberPath<java.math.BigInteger> clientId = createNumber("clientId", java.math.BigInteger.class);

    public final NumberPath<Integer> colIndex = createNumber("colIndex", Integer.class);

    public final StringPath columnName = createString("columnName");

    public final NumberPath<Long> dataSetItemId = createNumber("dataSetItemId", Long.class);

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final NumberPath<Integer> rowIndex = createNumber("rowIndex", Integer.class);

    public final NumberPath<Long> serverId = createNumber("serverId", Long.class);

    public final NumberPath<Long> testCaseId = createNumber("testCaseId", Long.class);

    public final StringPath type = createString("type");

    public final StringPath value = createString("value");

    /**
     * Primary key over id, declared after id so the path is already initialized when the key is
     * built.
     */
    public final com.querydsl.sql.PrimaryKey<QTestData> primary = createPrimaryKey(id);

    public final com.querydsl.sql.ForeignKey<QClient> testDataClientClientIdFK = createForeignKey(clientId, "ID");

    /**
     * Joins TEST_CASE_ID to ID in the QTestCase table. TEST_CASE_ID is NOT NULL, so an inner join
     * through this key keeps every row.
     */
    public final com.querydsl.sql.ForeignKey<QTestCase> _FKTestDataTestCaseTestCaseId = createForeignKey(testCaseId, "ID");

    /**
     * DATA_SET_ITEM_ID is nullable, so an inner join through this key drops rows without a data
     * set item, while a left join keeps them.
     */
    public final com.querydsl.sql.ForeignKey<QDataSetItem> _FKTestDataDataSetItemDataSetItemId = createForeignKey(dataSetItemId, "ID");

    public QTestData(String variable) {
        super(QTestData.class, PathMetadataFactory.forVariable(variable), "null", "TEST_DATA");
        addMetadata();
    }

    public QTestData(String variable, String schema, String table) {
        super(QTestData.class, PathMetadataFactory.forVariable(variable), schema, table);
        addMetadata();
    }

    public QTestData(String variable, String schema) {
        super(QTestData.class, PathMetadataFactory.forVariable(variable), schema, "TEST_DATA");
        addMetadata();
    }

    public QTestData(Path<? extends QTestData> path) {
        // Keeps the given path's type and alias, but the table name is always TEST_DATA.
        super(path.getType(), path.getMetadata(), "null", "TEST_DATA");
        addMetadata();
    }

    public QTestData(PathMetadata metadata) {
        super(QTestData.class, metadata, "null", "TEST_DATA");
        addMetadata();
    }

    /**
     * Positions run ID 1, COLUMN_NAME 2, TYPE 3, VALUE 4, up to CLIENT_ID 10. CLIENT_ID,
     * DATA_SET_ITEM_ID, SERVER_ID and VALUE are nullable; the rest are NOT NULL.
     */
    public void addMetadata() {
        addMetadata(clientId, ColumnMetadata.named("CLIENT_ID").withIndex(10).ofType(Types.BIGINT).withSize(20));
        addMetadata(colIndex, ColumnMetadata.named("COL_INDEX").withIndex(7).ofType(Types.INTEGER).withSize(10).notNull());
        addMetadata(columnName, ColumnMetadata.named("COLUMN_NAME").withIndex(2).ofType(Types.VARCHAR).withSize(255).notNull());
        addMetadata(dataSetItemId, ColumnMetadata.named("DATA_SET_ITEM_ID").withIndex(5).ofType(Types.BIGINT).withSize(19));
        addMetadata(id, ColumnMetadata.named("ID").withIndex(1).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(rowIndex, ColumnMetadata.named("ROW_INDEX").withIndex(6).ofType(Types.INTEGER).withSize(10).notNull());
        addMetadata(serverId, ColumnMetadata.named("SERVER_ID").withIndex(9).ofType(Types.BIGINT).withSize(19));
        addMetadata(testCaseId, ColumnMetadata.named("TEST_CASE_ID").withIndex(8).ofType(Types.BIGINT).withSize(19).notNull());
        // TYPE holds at most 15 characters, and VALUE on the next line up to 1000.
        addMetadata(type, ColumnMetadata.named("TYPE").withIndex(3).ofType(Types.VARCHAR).withSize(15).notNull());
        addMetadata(value, ColumnMetadata.named("VALUE").withIndex(4).ofType(Types.VARCHAR).withSize(1000));
    }

}
