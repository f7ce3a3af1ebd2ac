/*
 * Maps the FOLDER_VIEW relation for QueryDSL SQL so queries can refer to its eight columns as
 * typed paths. Every constructor hands variable, schema and table to RelationalPathBase and then
 * calls addMetadata, which binds each path field to its column name, position, JDBC type, size and
 * nullability. Field initializers run before the constructor body, so the paths already exist when
 * addMetadata reads them. No primary or foreign keys are declared, so joins on this view must
 * state their conditions explicitly.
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

public class QFolderView extends RelationalPathBase<QFolderView> {

    private static final long serialVersionUID = -361000121L;

    /**
     * Shared default instance whose variable "FOLDER_VIEW" becomes the alias in rendered SQL;
     * create another instance with a different variable to use the view twice in one query, for
     * example to join it to itself.
     */
    public static final QFolderView folderView = new QFolderView("FOLDER_VIEW");

    /**
     * BigInteger rather than Long because CLIENT_ID is declared with size 20, and a 20-digit value
     * can exceed Long.MAX_VALUE, which has only 19 digits.
     */
    public final NumberPath<java.math.BigInteger> clientId = createNumber("clientId", java.math.BigInteger.class);

    public final StringPath folderType = createString("folderType");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final NumberPath<Long> index = createNumber("index", Long.class);

    public final NumberPath<Long> jiraProjectId = createNumber("jiraProjectId", Long.class);

    public final StringPath name = createString("name");

    public final NumberPath<Long> parentId = createNumber("parentId", Long.class);

    public final NumberPath<Long> projectId = createNumber("projectId", Long.class);

    public QFolderView(String variable) {
        super(QFolderView.class, PathMetadataFactory.forVariable(variable), "null", "FOLDER_VIEW");
        addMetadata();
    }

    public QFolderView(String variable, String schema, String table) {
        super(QFolderView.class, PathMetadataFactory.forVariable(variable), schema, table);
        addMetadata();
    }

    public QFolderView(String variable, String schema) {
        super(QFolderView.class, PathMetadataFactory.forVariable(variable), schema, "FOLDER_VIEW");
        addMetadata();
    }

    public QFolderView(Path<? extends QFolderView> path) {
        super(path.getType(), path.getMetadata(), "null", "FOLDER_VIEW");
        addMetadata();
    }

    public QFolderView(PathMetadata metadata) {
        super(QFolderView.class, metadata, "null", "FOLDER_VIEW");
        addMetadata();
    }

    /**
     * Fields are declared in name order, while withIndex gives each column's position in the
     * relation, e.g. ID is 1 and CLIENT_ID is 7. FOLDER_TYPE, JIRA_PROJECT_ID and PARENT_ID lack
     * notNull, so they may read back as null.
     */
    public void addMetadata() {
        addMetadata(clientId, ColumnMetadata.named("CLIENT_ID").withIndex(7).ofType(Types.BIGINT).withSize(20).notNull());
        addMetadata(folderType, ColumnMetadata.named("FOLDER_TYPE").withIndex(2).ofType(Types.VARCHAR).withSize(10));
        addMetadata(id, ColumnMetadata.named("ID").withIndex(1).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(index, ColumnMetadata.named("INDEX").withIndex(3).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(jiraProjectId, ColumnMetadata.named("JIRA_PROJECT_ID").withIndex(8).ofType(Types.BIGINT).withSize(19));
        addMetadata(name, ColumnMetadata.named("NAME").withIndex(4).ofType(Types.VARCHAR).withSize(255).notNull());
        addMetadata(parentId, ColumnMetadata.named("PARENT_ID").withIndex(6).ofType(Types.BIGINT).withSize(19));
        addMetadata(projectId, ColumnMetadata.named("PROJECT_ID").withIndex(5).ofType(Types.BIGINT).withSize(19).notNull());
    }

}
