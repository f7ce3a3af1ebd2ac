/*
 * Maps MIGRATION_MAPPING for QueryDSL SQL as one row per id, holding a client, a string type and
 * two optional numeric ids, serverId and cloudId. Constructors pass variable, schema and table to
 * RelationalPathBase and then call addMetadata, which attaches column name, position, JDBC type,
 * size and nullability to each path.
 */
package com.zaldaria.atm.cloud.querydsl.generated;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ColumnMetadata;
import com.querydsl.sql.RelationalPathBase;

import java.sql.Types;

public class QMigrationMapping extends RelationalPathBase<QMigrationMapping> {

    private static final long serialVersionUID = -1092335308L;

    public static final QMigrationMapping migrationMapping = new QMigrationMapping("MIGRATION_MAPPING");

    /**
     * BigInteger to match CLIENT_ID's size of 20 digits, which a Long, at most 19 digits, cannot
     * always hold.
     */
    public final NumberPath<java.math.BigInteger> clientId = createNumber("clientId", java.math.BigInteger.class);

    public final NumberPath<Long> cloudId = createNumber("cloudId", Long.class);

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final NumberPath<Long> serverId = createNumber("serverId", Long.class);

    /**
     * TYPE is a NOT NULL VARCHAR of up to 191 characters. This mapping gives it no fixed set of
     * values, so filters compare it as a plain string.
     */
    public final StringPath type = createString("type");

    public final com.querydsl.sql.PrimaryKey<QMigrationMapping> primary = createPrimaryKey(id);

    /**
     * The only foreign key, linking CLIENT_ID to the ID column of the relation typed QClient.
     * cloudId and serverId have no key, so joins on them need explicit conditions.
     */
    public final com.querydsl.sql.ForeignKey<QClient> migrationMappingClientClientIdFK = createForeignKey(clientId, "ID");

    public QMigrationMapping(String variable) {
        super(QMigrationMapping.class, PathMetadataFactory.forVariable(variable), "null", "MIGRATION_MAPPING");
        addMetadata();
    }

    public QMigrationMapping(String variable, String schema, String table) {
        super(QMigrationMapping.class, PathMetadataFactory.forVariable(variable), schema, table);
        addMetadata();
    }

    public QMigrationMapping(String variable, String schema) {
        super(QMigrationMapping.class, PathMetadataFactory.forVariable(variable), schema, "MIGRATION_MAPPING");
        addMetadata();
    }

    public QMigrationMapping(Path<? extends QMigrationMapping> path) {
        super(path.getType(), path.getMetadata(), "null", "MIGRATION_MAPPING");
        addMetadata();
    }

    public QMigrationMapping(PathMetadata metadata) {
        super(QMigrationMapping.class, metadata, "null", "MIGRATION_MAPPING");
        addMetadata();
    }

    /**
     * SERVER_ID and CLOUD_ID may both be null, so a filter on either has to allow for absent
     * values, for instance with isNull or isNotNull.
     */
    public void addMetadata() {
        addMetadata(clientId, ColumnMetadata.named("CLIENT_ID").withIndex(2).ofType(Types.BIGINT).withSize(20).notNull());
        addMetadata(cloudId, ColumnMetadata.named("CLOUD_ID").withIndex(4).ofType(Types.BIGINT).withSize(19));
        addMetadata(id, ColumnMetadata.named("ID").withIndex(1).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(serverId, ColumnMetadata.named("SERVER_ID").withIndex(3).ofType(Types.BIGINT).withSize(19));
        addMetadata(type, ColumnMetadata.named("TYPE").withIndex(5).ofType(Types.VARCHAR).withSize(191).notNull());
    }

}
