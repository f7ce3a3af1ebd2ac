/*
 * Maps DATA_SET_ITEM, whose rows each belong to a DATA_SET, to a Querydsl SQL path type with six
 * column paths, a primary key on ID and key links in both directions. Each constructor sets the
 * alias and then calls addMetadata, so the paths render as the table's upper-case columns. Its
 * forward key on DATA_SET_ID pairs with the inverse key held by QDataSet. Its own ID is referenced
 * by the DATA_SET_ITEM_ID column of the QTestData relation.
 */
package com.zaldaria.atm.cloud.querydsl.generated;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import static com.querydsl.core.types.PathMetadataFactory.forVariable;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ColumnMetadata;

import java.sql.Types;

/**
 * QDataSetItem is a Querydsl query type for QDataSetItem
 */
public class QDataSetItem extends com.querydsl.sql.RelationalPathBase<QDataSetItem> {

    private static final long serialVersionUID = 2095215351;

    /**
     * Default alias DATA_SET_ITEM, shared by queries that need the table only once.
     */
    public static final QDataSetItem dataSetItem = new QDataSetItem("DATA_SET_ITEM");

    public final com.querydsl.core.types.dsl.NumberPath<java.math.BigInteger> clientId = createNumber("clientId", java.math.BigInteger.class);

    public final NumberPath<Long> dataSetId = createNumber("dataSetId", Long.class);

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final NumberPath<Integer> index = createNumber("index", Integer.class);

    public final NumberPath<Long> serverId = createNumber("serverId", Long.class);

    public final StringPath value = createString("value");

    /**
     * ID alone forms the primary key.
     */
    public final com.querydsl.sql.PrimaryKey<QDataSetItem> primary = createPrimaryKey(id);

    /**
     * CLIENT_ID references the ID column of QClient; unlike in QDataSet, CLIENT_ID here is not
     * marked notNull, so a row may carry no client value.
     */
    public final com.querydsl.sql.ForeignKey<QClient> dataSetItemClientClientIdFK = createForeignKey(clientId, "ID");

    /**
     * DATA_SET_ID references DATA_SET.ID. This is the forward side of QDataSet's inverse key, so a
     * join between a data set and its items can use either field.
     */
    public final com.querydsl.sql.ForeignKey<QDataSet> _FKDataSetItemDataSetDataSetId = createForeignKey(dataSetId, "ID");

    /**
     * Inverse key: QTestData rows point at this table through their DATA_SET_ITEM_ID column.
     */
    public final com.querydsl.sql.ForeignKey<QTestData> __FKTestDataDataSetItemDataSetItemId = createInvForeignKey(id, "DATA_SET_ITEM_ID");

    public QDataSetItem(String variable) {
        super(QDataSetItem.class, forVariable(variable), "null", "DATA_SET_ITEM");
        addMetadata();
    }

    public QDataSetItem(String variable, String schema, String table) {
        super(QDataSetItem.class, forVariable(variable), schema, table);
        addMetadata();
    }

    public QDataSetItem(String variable, String schema) {
        super(QDataSetItem.class, forVariable(variable), schema, "DATA_SET_ITEM");
        addMetadata();
    }

    public QDataSetItem(Path<? extends QDataSetItem> path) {
        super(path.getType(), path.getMetadata(), "null", "DATA_SET_ITEM");
        addMetadata();
    }

    public QDataSetItem(PathMetadata metadata) {
        super(QDataSetItem.class, metadata, "null", "DATA_SET_ITEM");
        addMetadata();
    }

    /**
     * withIndex places VALUE second, right after ID, although the fields are declared
     * alphabetically. DATA_SET_ID, ID, INDEX and VALUE are notNull, while CLIENT_ID and SERVER_ID
     * may be null.
     */
    public void addMetadata() {
        addMetadata(clientId, ColumnMetadata.named("CLIENT_ID").withIndex(6).ofType(Types.BIGINT).withSize(20));
        addMetadata(dataSetId, ColumnMetadata.named("DATA_SET_ID").withIndex(3).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(id, ColumnMetadata.named("ID").withIndex(1).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(index, ColumnMetadata.named("INDEX").withIndex(4).ofType(Types.INTEGER).withSize(10).notNull());
        addMetadata(serverId, ColumnMetadata.named("SERVER_ID").withIndex(5).ofType(Types.BIGINT).withSize(19));
        addMetadata(value, ColumnMetadata.named("VALUE").withIndex(2).ofType(Types.VARCHAR).withSize(255).notNull());
    }

}
