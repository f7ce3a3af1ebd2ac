/*
 * Maps FILTER_VIEW to a Querydsl SQL path type carrying FILTER's eight columns plus
 * JIRA_PROJECT_ID. Constructors set the alias and call addMetadata to bind the nine paths to their
 * columns. Like QCustomFieldView, it declares no primary or foreign keys, so joins on it take
 * explicit on conditions rather than key fields. Its column positions differ from FILTER's, so
 * positional reads must follow the indexes given here, not those of QFilter.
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
 * QFilterView is a Querydsl query type for QFilterView
 */
public class QFilterView extends com.querydsl.sql.RelationalPathBase<QFilterView> {

    private static final long serialVersionUID = -1086018223;

    /**
     * Default alias FILTER_VIEW for queries that use the view once.
     */
    public static final QFilterView filterView = new QFilterView("FILTER_VIEW");

    public final com.querydsl.core.types.dsl.NumberPath<java.math.BigInteger> clientId = createNumber("clientId", java.math.BigInteger.class);

    public final StringPath format = createString("format");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final BooleanPath isPublic = createBoolean("isPublic");

    /**
     * JIRA_PROJECT_ID is the one column this view has beyond FILTER's, and it is nullable.
     */
    public final NumberPath<Long> jiraProjectId = createNumber("jiraProjectId", Long.class);

    public final StringPath name = createString("name");

    public final StringPath owner = createString("owner");

    public final NumberPath<Long> projectId = createNumber("projectId", Long.class);

    public final StringPath query = createString("query");

    public QFilterView(String variable) {
        super(QFilterView.class, forVariable(variable), "null", "FILTER_VIEW");
        addMetadata();
    }

    public QFilterView(String variable, String schema, String table) {
        super(QFilterView.class, forVariable(variable), schema, table);
        addMetadata();
    }

    public QFilterView(String variable, String schema) {
        super(QFilterView.class, forVariable(variable), schema, "FILTER_VIEW");
        addMetadata();
    }

    public QFilterView(Path<? extends QFilterView> path) {
        super(path.getType(), path.getMetadata(), "null", "FILTER_VIEW");
        addMetadata();
    }

    public QFilterView(PathMetadata metadata) {
        super(QFilterView.class, metadata, "null", "FILTER_VIEW");
        addMetadata();
    }

    /**
     * Compared with QFilter, FORMAT and CLIENT_ID swap positions 7 and 8, and JIRA_PROJECT_ID
     * takes position 9. The shared columns keep the same nullability as in FILTER.
     */
    public void addMetadata() {
        addMetadata(clientId, ColumnMetadata.named("CLIENT_ID").withIndex(8).ofType(Types.BIGINT).withSize(20).notNull());
        addMetadata(format, ColumnMetadata.named("FORMAT").withIndex(7).ofType(Types.VARCHAR).withSize(10).notNull());
        addMetadata(id, ColumnMetadata.named("ID").withIndex(1).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(isPublic, ColumnMetadata.named("IS_PUBLIC").withIndex(6).ofType(Types.BIT).withSize(3));
        addMetadata(jiraProjectId, ColumnMetadata.named("JIRA_PROJECT_ID").withIndex(9).ofType(Types.BIGINT).withSize(19));
        addMetadata(name, ColumnMetadata.named("NAME").withIndex(3).ofType(Types.VARCHAR).withSize(255));
        addMetadata(owner, ColumnMetadata.named("OWNER").withIndex(5).ofType(Types.VARCHAR).withSize(255));
        addMetadata(projectId, ColumnMetadata.named("PROJECT_ID").withIndex(2).ofType(Types.BIGINT).withSize(19).notNull());
        // QUERY keeps FILTER's LONGVARCHAR type and Integer.MAX_VALUE size.
        addMetadata(query, ColumnMetadata.named("QUERY").withIndex(4).ofType(Types.LONGVARCHAR).withSize(2147483647));
    }

}
