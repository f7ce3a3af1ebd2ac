/*
 * Maps the CUSTOM_FIELD_OPTION table for Querydsl SQL: six columns, a primary key on ID and one
 * link to the owning custom field. Each constructor fixes the alias and table through
 * RelationalPathBase, then calls addMetadata to bind paths to column names, positions and JDBC
 * types. The matching inverse key is declared on the custom field side, so joins can run in either
 * direction.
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
 * QCustomFieldOption is a Querydsl query type for QCustomFieldOption
 */
public class QCustomFieldOption extends com.querydsl.sql.RelationalPathBase<QCustomFieldOption> {

    private static final long serialVersionUID = 141762634;

    /**
     * Shared alias named after the table. Self-joins or correlated subqueries need an instance
     * with a different variable.
     */
    public static final QCustomFieldOption customFieldOption = new QCustomFieldOption("CUSTOM_FIELD_OPTION");

    public final BooleanPath archived = createBoolean("archived");

    public final NumberPath<Long> customFieldId = createNumber("customFieldId", Long.class);

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final NumberPath<Long> index = createNumber("index", Long.class);

    public final StringPath name = createString("name");

    public final NumberPath<Long> serverId = createNumber("serverId", Long.class);

    public final com.querydsl.sql.PrimaryKey<QCustomFieldOption> primary = createPrimaryKey(id);

    /**
     * CUSTOM_FIELD_ID is notNull, so every option row has a parent field ID to join through this
     * key.
     */
    public final com.querydsl.sql.ForeignKey<QCustomField> customFieldOptionCustomFieldCustomFieldIdFK = createForeignKey(customFieldId, "ID");

    public QCustomFieldOption(String variable) {
        super(QCustomFieldOption.class, PathMetadataFactory.forVariable(variable), "null", "CUSTOM_FIELD_OPTION");
        addMetadata();
    }

    public QCustomFieldOption(String variable, String schema, String table) {
        super(QCustomFieldOption.class, PathMetadataFactory.forVariable(variable), schema, table);
        addMetadata();
    }

    public QCustomFieldOption(String variable, String schema) {
        super(QCustomFieldOption.class, PathMetadataFactory.forVariable(variable), schema, "CUSTOM_FIELD_OPTION");
        addMetadata();
    }

    /**
     * Takes the Java type and metadata from an existing path, such as one built elsewhere, and
     * reapplies this table's column metadata.
     */
    public QCustomFieldOption(Path<? extends QCustomFieldOption> path) {
        super(path.getType(), path.getMetadata(), "null", "CUSTOM_FIELD_OPTION");
        addMetadata();
    }

    public QCustomFieldOption(PathMetadata metadata) {
        super(QCustomFieldOption.class, metadata, "null", "CUSTOM_FIELD_OPTION");
        addMetadata();
    }

    /**
     * Runs from every constructor after the field initializers have created the paths. Only
     * CUSTOM_FIELD_ID and ID are marked notNull, so ARCHIVED, INDEX, NAME and SERVER_ID may be
     * null.
     */
    public void addMetadata() {
        addMetadata(archived, ColumnMetadata.named("ARCHIVED").withIndex(5).ofType(Types.BIT).withSize(3));
        addMetadata(customFieldId, ColumnMetadata.named("CUSTOM_FIELD_ID").withIndex(2).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(id, ColumnMetadata.named("ID").withIndex(1).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(index, ColumnMetadata.named("INDEX").withIndex(3).ofType(Types.BIGINT).withSize(19));
        addMetadata(name, ColumnMetadata.named("NAME").withIndex(4).ofType(Types.VARCHAR).withSize(255));
        addMetadata(serverId, ColumnMetadata.named("SERVER_ID").withIndex(6).ofType(Types.BIGINT).withSize(19));
    }

}
