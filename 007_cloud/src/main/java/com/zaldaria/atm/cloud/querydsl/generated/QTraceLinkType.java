/*
 * Maps the TRACE_LINK_TYPE table for Querydsl SQL, with ID as the primary key and required NAME
 * and SYSTEM_KEY columns. Besides the column paths that each constructor binds through
 * addMetadata, it declares an inverse foreign key. That key lets queries join from a type to the
 * TRACE_LINK rows whose TYPE_ID points at it.
 */
package com.zaldaria.atm.cloud.querydsl.generated;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ColumnMetadata;
import com.querydsl.sql.RelationalPathBase;

import java.sql.Types;

/**
 * QTraceLinkType is a Querydsl query type for QTraceLinkType
 */
public class QTraceLinkType extends RelationalPathBase<QTraceLinkType> {

    private static final long serialVersionUID = 1429368613;

    public static final QTraceLinkType traceLinkType = new QTraceLinkType("TRACE_LINK_TYPE");

    /**
     * The field defaultCol maps to the column named DEFAULT, so the field name and column name
     * differ.
     */
    public final BooleanPath defaultCol = createBoolean("defaultCol");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final NumberPath<Long> index = createNumber("index", Long.class);

    public final StringPath name = createString("name");

    public final StringPath systemKey = createString("systemKey");

    public final com.querydsl.sql.PrimaryKey<QTraceLinkType> primary = createPrimaryKey(id);

    /**
     * Inverse key: TRACE_LINK.TYPE_ID refers to this table's ID. It is the reverse of
     * QTraceLink.traceLinkTraceLinkTypeTypeIdFK and joins one type to many trace links.
     */
    public final com.querydsl.sql.ForeignKey<QTraceLink> _traceLinkTraceLinkTypeTypeIdFK = createInvForeignKey(id, "TYPE_ID");

    public QTraceLinkType(String variable) {
        super(QTraceLinkType.class, PathMetadataFactory.forVariable(variable), "null", "TRACE_LINK_TYPE");
        addMetadata();
    }

    public QTraceLinkType(String variable, String schema, String table) {
        super(QTraceLinkType.class, PathMetadataFactory.forVariable(variable), schema, table);
        addMetadata();
    }

    public QTraceLinkType(String variable, String schema) {
        super(QTraceLinkType.class, PathMetadataFactory.forVariable(variable), schema, "TRACE_LINK_TYPE");
        addMetadata();
    }

    public QTraceLinkType(Path<? extends QTraceLinkType> path) {
        super(path.getType(), path.getMetadata(), "null", "TRACE_LINK_TYPE");
        addMetadata();
    }

    public QTraceLinkType(PathMetadata metadata) {
        super(QTraceLinkType.class, metadata, "null", "TRACE_LINK_TYPE");
        addMetadata();
    }

    /**
     * Positions are ID 1, DEFAULT 2, INDEX 3, NAME 4 and SYSTEM_KEY 5. Only ID, NAME and
     * SYSTEM_KEY are notNull.
     */
    public void addMetadata() {
        // DEFAULT is a BIT column read through a BooleanPath. It has no notNull, so it may come
        // back as null rather than false.
        addMetadata(defaultCol, ColumnMetadata.named("DEFAULT").withIndex(2).ofType(Types.BIT).withSize(3));
        addMetadata(id, ColumnMetadata.named("ID").withIndex(1).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(index, ColumnMetadata.named("INDEX").withIndex(3).ofType(Types.BIGINT).withSize(19));
        addMetadata(name, ColumnMetadata.named("NAME").withIndex(4).ofType(Types.VARCHAR).withSize(255).notNull());
        addMetadata(systemKey, ColumnMetadata.named("SYSTEM_KEY").withIndex(5).ofType(Types.VARCHAR).withSize(255).notNull());
    }

}
