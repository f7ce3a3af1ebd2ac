/*
 * Describes the CUSTOM_FIELD_VIEW relation as a Querydsl SQL path type, so queries can name its
 * eleven columns as typed expressions instead of strings. Each instance pairs a root alias, the
 * variable, with one field per column. Every constructor then calls addMetadata to bind those
 * fields to column names, positions, JDBC types, sizes and nullability. The static customFieldView
 * instance is the ready-made alias for ordinary queries, and the other constructors serve other
 * aliases, schemas or table names. Unlike QDataSet or QFilter, it declares no primary or foreign
 * keys.
 */
package com.zaldaria.atm.cloud.querydsl.generated;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import static com.querydsl.core.types.PathMetadataFactory.forVariable;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ColumnMetadata;

import java.sql.Types;

/**
 * QCustomFieldView is a Querydsl query type for QCustomFieldView
 */
public class QCustomFieldView extends com.querydsl.sql.RelationalPathBase<QCustomFieldView> {

    /**
     * Version stamp used by Java serialization for instances of this path type.
     */
    private static final long serialVersionUID = -1268923462;

    /**
     * Shared instance whose alias is CUSTOM_FIELD_VIEW itself, so SQL built from it refers to the
     * view by that alias; a query that uses the view twice, such as a self-join, needs a second
     * instance with another variable.
     */
    public static final QCustomFieldView customFieldView = new QCustomFieldView("CUSTOM_FIELD_VIEW");

    public final BooleanPath archived = createBoolean("archived");

    public final StringPath category = createString("category");

    /**
     * clientId is typed BigInteger, unlike the Long id columns, so predicates on it take
     * BigInteger arguments; its metadata also gives size 20 rather than 19.
     */
    public final com.querydsl.core.types.dsl.NumberPath<java.math.BigInteger> clientId = createNumber("clientId", java.math.BigInteger.class);

    public final StringPath description = createString("description");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final NumberPath<Long> index = createNumber("index", Long.class);

    public final NumberPath<Long> jiraProjectId = createNumber("jiraProjectId", Long.class);

    public final StringPath name = createString("name");

    public final NumberPath<Long> projectId = createNumber("projectId", Long.class);

    public final BooleanPath required = createBoolean("required");

    public final StringPath type = createString("type");

    public QCustomFieldView(String variable) {
        // Only the alias varies here: schema and table come fixed, and only the three-argument
        // constructor accepts a table name.
        super(QCustomFieldView.class, forVariable(variable), "null", "CUSTOM_FIELD_VIEW");
        // Runs after the field initializers, so every column path already exists when it is bound;
        // without this call the paths carry no column metadata, and Querydsl falls back to the
        // property names, such as clientId instead of CLIENT_ID.
        addMetadata();
    }

    public QCustomFieldView(String variable, String schema, String table) {
        super(QCustomFieldView.class, forVariable(variable), schema, table);
        addMetadata();
    }

    public QCustomFieldView(String variable, String schema) {
        super(QCustomFieldView.class, forVariable(variable), schema, "CUSTOM_FIELD_VIEW");
        addMetadata();
    }

    public QCustomFieldView(Path<? extends QCustomFieldView> path) {
        // Takes type and metadata from an existing path, so the new instance keeps that path's
        // alias.
        super(path.getType(), path.getMetadata(), "null", "CUSTOM_FIELD_VIEW");
        addMetadata();
    }

    public QCustomFieldView(PathMetadata metadata) {
        super(QCustomFieldView.class, metadata, "null", "CUSTOM_FIELD_VIEW");
        addMetadata();
    }

    /**
     * named gives the SQL column name, withIndex its position in the row (ID is 1, JIRA_PROJECT_ID
     * is 11), ofType the java.sql.Types code and withSize the width. Only ID, PROJECT_ID and
     * CLIENT_ID are notNull, so reading ARCHIVED or REQUIRED can give a null Boolean.
     */
    public void addMetadata() {
        addMetadata(archived, ColumnMetadata.named("ARCHIVED").withIndex(10).ofType(Types.BIT).withSize(3));
        addMetadata(category, ColumnMetadata.named("CATEGORY").withIndex(3).ofType(Types.VARCHAR).withSize(14));
        addMetadata(clientId, ColumnMetadata.named("CLIENT_ID").withIndex(9).ofType(Types.BIGINT).withSize(20).notNull());
        addMetadata(description, ColumnMetadata.named("DESCRIPTION").withIndex(5).ofType(Types.VARCHAR).withSize(255));
        addMetadata(id, ColumnMetadata.named("ID").withIndex(1).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(index, ColumnMetadata.named("INDEX").withIndex(6).ofType(Types.BIGINT).withSize(19));
        addMetadata(jiraProjectId, ColumnMetadata.named("JIRA_PROJECT_ID").withIndex(11).ofType(Types.BIGINT).withSize(19));
        addMetadata(name, ColumnMetadata.named("NAME").withIndex(7).ofType(Types.VARCHAR).withSize(255));
        addMetadata(projectId, ColumnMetadata.named("PROJECT_ID").withIndex(2).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(required, ColumnMetadata.named("REQUIRED").withIndex(8).ofType(Types.BIT).withSize(3));
        addMetadata(type, ColumnMetadata.named("TYPE").withIndex(4).ofType(Types.VARCHAR).withSize(25));
    }

}
