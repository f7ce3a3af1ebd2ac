/*
 * Maps the FILTER table, whose rows hold a name, a query text, an owner, a public flag and a
 * format for a project, to a Querydsl SQL path type. Each constructor sets the alias and then
 * calls addMetadata to bind the eight paths to their columns. A primary key on ID and outgoing
 * keys on CLIENT_ID and PROJECT_ID give joins their key metadata. QFilterView exposes the same
 * columns plus JIRA_PROJECT_ID.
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
 * QFilter is a Querydsl query type for QFilter
 */
public class QFilter extends com.querydsl.sql.RelationalPathBase<QFilter> {

    private static final long serialVersionUID = -1332140916;

    /**
     * Default alias FILTER; use another variable to reference the table twice in one query.
     */
    public static final QFilter filter = new QFilter("FILTER");

    public final com.querydsl.core.types.dsl.NumberPath<java.math.BigInteger> clientId = createNumber("clientId", java.math.BigInteger.class);

    public final StringPath format = createString("format");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    /**
     * Property isPublic maps to the column IS_PUBLIC. The column is nullable, so a row can yield
     * null rather than false.
     */
    public final BooleanPath isPublic = createBoolean("isPublic");

    public final StringPath name = createString("name");

    public final StringPath owner = createString("owner");

    public final NumberPath<Long> projectId = createNumber("projectId", Long.class);

    public final StringPath query = createString("query");

    /**
     * ID alone forms the primary key.
     */
    public final com.querydsl.sql.PrimaryKey<QFilter> primary = createPrimaryKey(id);

    /**
     * Outgoing key: CLIENT_ID references the ID column of QClient.
     */
    public final com.querydsl.sql.ForeignKey<QClient> filterClientClientIdFK = createForeignKey(clientId, "ID");

    /**
     * Outgoing key: PROJECT_ID references the ID column of QProject.
     */
    public final com.querydsl.sql.ForeignKey<QProject> filterProjectProjectIdFK = createForeignKey(projectId, "ID");

    public QFilter(String variable) {
        super(QFilter.class, forVariable(variable), "null", "FILTER");
        addMetadata();
    }

    public QFilter(String variable, String schema, String table) {
        super(QFilter.class, forVariable(variable), schema, table);
        addMetadata();
    }

    public QFilter(String variable, String schema) {
        super(QFilter.class, forVariable(variable), schema, "FILTER");
        addMetadata();
    }

    public QFilter(Path<? extends QFilter> path) {
        super(path.getType(), path.getMetadata(), "null", "FILTER");
        addMetadata();
    }

    public QFilter(PathMetadata metadata) {
        super(QFilter.class, metadata, "null", "FILTER");
        addMetadata();
    }

    /**
     * Column order differs from field order: ID 1, PROJECT_ID 2, NAME 3, QUERY 4, OWNER 5,
     * IS_PUBLIC 6, CLIENT_ID 7, FORMAT 8. Only CLIENT_ID, FORMAT, ID and PROJECT_ID are notNull.
     */
    public void addMetadata() {
        addMetadata(clientId, ColumnMetadata.named("CLIENT_ID").withIndex(7).ofType(Types.BIGINT).withSize(20).notNull());
        addMetadata(format, ColumnMetadata.named("FORMAT").withIndex(8).ofType(Types.VARCHAR).withSize(10).notNull());
        addMetadata(id, ColumnMetadata.named("ID").withIndex(1).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(isPublic, ColumnMetadata.named("IS_PUBLIC").withIndex(6).ofType(Types.BIT).withSize(3));
        addMetadata(name, ColumnMetadata.named("NAME").withIndex(3).ofType(Types.VARCHAR).withSize(255));
        addMetadata(owner, ColumnMetadata.named("OWNER").withIndex(5).ofType(Types.VARCHAR).withSize(255));
        addMetadata(projectId, ColumnMetadata.named("PROJECT_ID").withIndex(2).ofType(Types.BIGINT).withSize(19).notNull());
        // QUERY is LONGVARCHAR with size 2147483647, which is Integer.MAX_VALUE, the largest value
        // the int size can hold.
        addMetadata(query, ColumnMetadata.named("QUERY").withIndex(4).ofType(Types.LONGVARCHAR).withSize(2147483647));
    }

}
