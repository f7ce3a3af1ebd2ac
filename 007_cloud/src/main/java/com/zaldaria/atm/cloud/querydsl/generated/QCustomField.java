/*
 * Gives Querydsl SQL typed paths for the CUSTOM_FIELD table's eleven columns. It also declares the
 * key relations both ways: outgoing links to client and project, and incoming links from option
 * and value rows that point at this table's ID. Path fields are created first by the field
 * initializers. Each constructor then passes alias, schema and table to RelationalPathBase and
 * calls addMetadata to attach column names, positions, JDBC types and sizes.
 */
package com.zaldaria.atm.cloud.querydsl.generated;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ColumnMetadata;

import java.sql.Types;

/**
 * QCustomField is a Querydsl query type for QCustomField
 */
public class QCustomField extends com.querydsl.sql.RelationalPathBase<QCustomField> {

    private static final long serialVersionUID = -209201291;

    /**
     * Default alias named after the table. Create another instance with a different variable when
     * the table appears twice in one query.
     */
    public static final QCustomField customField = new QCustomField("CUSTOM_FIELD");

    public final BooleanPath archived = createBoolean("archived");

    public final StringPath category = createString("category");

    public final NumberPath<java.math.BigInteger> clientId = createNumber("clientId", java.math.BigInteger.class);

    public final StringPath description = createString("description");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final NumberPath<Long> index = createNumber("index", Long.class);

    public final StringPath name = createString("name");

    public final NumberPath<Long> projectId = createNumber("projectId", Long.class);

    public final BooleanPath required = createBoolean("required");

    public final NumberPath<Long> serverId = createNumber("serverId", Long.class);

    public final StringPath type = createString("type");

    /**
     * Primary key built from the id path, which maps to the notNull ID column.
     */
    public final com.querydsl.sql.PrimaryKey<QCustomField> primary = createPrimaryKey(id);

    public final com.querydsl.sql.ForeignKey<QClient> customFieldClientClientIdFK = createForeignKey(clientId, "ID");

    /**
     * PROJECT_ID is notNull, so every row has a value to follow through this key to the project's
     * ID.
     */
    public final com.querydsl.sql.ForeignKey<QProject> customFieldProjectProjectIdFK = createForeignKey(projectId, "ID");

    /**
     * Inverse keys read the relation from the other side. Here CUSTOM_FIELD_VALUE.CUSTOM_FIELD_ID
     * and CUSTOM_FIELD_OPTION.CUSTOM_FIELD_ID each refer to this table's id, which lets a query
     * join from a field to its values or options.
     */
    public final com.querydsl.sql.ForeignKey<QCustomFieldValue> _customFieldValueCustomFieldCustomFieldIdFK = createInvForeignKey(id, "CUSTOM_FIELD_ID");

    public final com.querydsl.sql.ForeignKey<QCustomFieldOption> _customFieldOptionCustomFieldCustomFieldIdFK = createInvForeignKey(id, "CUSTOM_FIELD_ID");

    public QCustomField(String variable) {
        super(QCustomField.class, PathMetadataFactory.forVariable(variable), "null", "CUSTOM_FIELD");
        addMetadata();
    }

    /**
     * Lets the caller choose both schema and table name while keeping the same column metadata.
     */
    public QCustomField(String variable, String schema, String table) {
        super(QCustomField.class, PathMetadataFactory.forVariable(variable), schema, table);
        addMetadata();
    }

    public QCustomField(String variable, String schema) {
        super(QCustomField.class, PathMetadataFactory.forVariable(variable), schema, "CUSTOM_FIELD");
        addMetadata();
    }

    public QCustomField(Path<? extends QCustomField> path) {
        super(path.getType(), path.getMetadata(), "null", "CUSTOM_FIELD");
        addMetadata();
    }

    public QCustomField(PathMetadata metadata) {
        super(QCustomField.class, metadata, "null", "CUSTOM_FIELD");
        addMetadata();
    }

    /**
     * Without this call the paths would carry no column metadata. Positions run from ID at 1 to
     * SERVER_ID at 11, independent of field order.
     */
    public void addMetadata() {
        // ARCHIVED and REQUIRED are BIT columns without notNull, so the BooleanPath values may be
        // null as well as true or false.
        addMetadata(archived, ColumnMetadata.named("ARCHIVED").withIndex(10).ofType(Types.BIT).withSize(3));
        addMetadata(category, ColumnMetadata.named("CATEGORY").withIndex(3).ofType(Types.VARCHAR).withSize(14));
        // CLIENT_ID uses size 20 with a BigInteger path, unlike the size-19 Long paths. A 20-digit
        // number does not fit in a long.
        addMetadata(clientId, ColumnMetadata.named("CLIENT_ID").withIndex(9).ofType(Types.BIGINT).withSize(20).notNull());
        addMetadata(description, ColumnMetadata.named("DESCRIPTION").withIndex(5).ofType(Types.VARCHAR).withSize(255));
        addMetadata(id, ColumnMetadata.named("ID").withIndex(1).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(index, ColumnMetadata.named("INDEX").withIndex(6).ofType(Types.BIGINT).withSize(19));
        addMetadata(name, ColumnMetadata.named("NAME").withIndex(7).ofType(Types.VARCHAR).withSize(255));
        addMetadata(projectId, ColumnMetadata.named("PROJECT_ID").withIndex(2).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(required, ColumnMetadata.named("REQUIRED").withIndex(8).ofType(Types.BIT).withSize(3));
        addMetadata(serverId, ColumnMetadata.named("SERVER_ID").withIndex(11).ofType(Types.BIGINT).withSize(19));
        addMetadata(type, ColumnMetadata.named("TYPE").withIndex(4).ofType(Types.VARCHAR).withSize(25));
    }

}
