/*
 * Maps the DATA_SET table to a Querydsl SQL path type with six typed column paths, a primary key
 * on ID, and key links to other tables. Constructors fix the alias, and optionally the schema and
 * table, then call addMetadata, which binds each path to its SQL column so that queries written
 * against these fields render as DATA_SET columns. The key fields let joins be expressed through
 * key metadata. Two outgoing keys point at client and project rows, and one incoming key records
 * that DATA_SET_ITEM rows point back here.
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
 * QDataSet is a Querydsl query type for QDataSet
 */
public class QDataSet extends com.querydsl.sql.RelationalPathBase<QDataSet> {

    private static final long serialVersionUID = -343931452;

    /**
     * Default alias DATA_SET; a query that references the table twice needs another instance with
     * a different variable.
     */
    public static final QDataSet dataSet = new QDataSet("DATA_SET");

    public final com.querydsl.core.types.dsl.NumberPath<java.math.BigInteger> clientId = createNumber("clientId", java.math.BigInteger.class);

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final NumberPath<Integer> index = createNumber("index", Integer.class);

    public final StringPath name = createString("name");

    public final NumberPath<Long> projectId = createNumber("projectId", Long.class);

    public final NumberPath<Long> serverId = createNumber("serverId", Long.class);

    /**
     * ID alone forms the primary key.
     */
    public final com.querydsl.sql.PrimaryKey<QDataSet> primary = createPrimaryKey(id);

    /**
     * Outgoing key: the local CLIENT_ID references the ID column of the QClient relation.
     */
    public final com.querydsl.sql.ForeignKey<QClient> dataSetClientClientIdFK = createForeignKey(clientId, "ID");

    /**
     * Outgoing key: the local PROJECT_ID references the ID column of the QProject relation.
     */
    public final com.querydsl.sql.ForeignKey<QProject> dataSetProjectProjectIdFK = createForeignKey(projectId, "ID");

    /**
     * Inverse key: DATA_SET_ITEM.DATA_SET_ID references this table's ID, matching the forward key
     * declared in QDataSetItem.
     */
    public final com.querydsl.sql.ForeignKey<QDataSetItem> __FKDataSetItemDataSetDataSetId = createInvForeignKey(id, "DATA_SET_ID");

    public QDataSet(String variable) {
        super(QDataSet.class, forVariable(variable), "null", "DATA_SET");
        addMetadata();
    }

    public QDataSet(String variable, String schema, String table) {
        super(QDataSet.class, forVariable(variable), schema, table);
        addMetadata();
    }

    public QDataSet(String variable, String schema) {
        super(QDataSet.class, forVariable(variable), schema, "DATA_SET");
        addMetadata();
    }

    public QDataSet(Path<? extends QDataSet> path) {
        super(path.getType(), path.getMetadata(), "null", "DATA_SET");
        addMetadata();
    }

    public QDataSet(PathMetadata metadata) {
        super(QDataSet.class, metadata, "null", "DATA_SET");
        addMetadata();
    }

    /**
     * Only SERVER_ID is nullable; the other five columns are notNull. INDEX is an INTEGER mapped
     * to Integer, not the Long used for the BIGINT columns.
     */
    public void addMetadata() {
        addMetadata(clientId, ColumnMetadata.named("CLIENT_ID").withIndex(4).ofType(Types.BIGINT).withSize(20).notNull());
        addMetadata(id, ColumnMetadata.named("ID").withIndex(1).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(index, ColumnMetadata.named("INDEX").withIndex(5).ofType(Types.INTEGER).withSize(10).notNull());
        addMetadata(name, ColumnMetadata.named("NAME").withIndex(2).ofType(Types.VARCHAR).withSize(255).notNull());
        addMetadata(projectId, ColumnMetadata.named("PROJECT_ID").withIndex(3).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(serverId, ColumnMetadata.named("SERVER_ID").withIndex(6).ofType(Types.BIGINT).withSize(19));
    }

}
