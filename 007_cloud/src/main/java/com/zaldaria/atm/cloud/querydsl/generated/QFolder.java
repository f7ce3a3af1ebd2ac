/*
 * Maps FOLDER, a table of named, ordered and typed folders within a project, to a Querydsl SQL
 * path type. PARENT_ID points at another FOLDER row, so the table holds a hierarchy expressed by a
 * forward key and a matching inverse key on the same class. Constructors set the alias and call
 * addMetadata to bind the eight column paths. Other tables reference FOLDER through inverse keys:
 * test runs, test plans and test cases by FOLDER_ID, and test cases also through a two-column key
 * on FOLDER_ID and CLIENT_ID.
 */
package com.zaldaria.atm.cloud.querydsl.generated;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import static com.querydsl.core.types.PathMetadataFactory.forVariable;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ColumnMetadata;

import java.sql.Types;
import java.util.Arrays;

/**
 * QFolder is a Querydsl query type for QFolder
 */
public class QFolder extends com.querydsl.sql.RelationalPathBase<QFolder> {

    private static final long serialVersionUID = -1326615166;

    /**
     * Default alias FOLDER. Joining a folder to its parent needs a second instance with another
     * variable, since otherwise both sides would share the alias FOLDER.
     */
    public static final QFolder folder = new QFolder("FOLDER");

    public final com.querydsl.core.types.dsl.NumberPath<java.math.BigInteger> clientId = createNumber("clientId", java.math.BigInteger.class);

    public final StringPath folderType = createString("folderType");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final NumberPath<Long> index = createNumber("index", Long.class);

    public final StringPath name = createString("name");

    /**
     * Nullable in the metadata, so a folder row may have no parent row.
     */
    public final NumberPath<Long> parentId = createNumber("parentId", Long.class);

    public final NumberPath<Long> projectId = createNumber("projectId", Long.class);

    public final NumberPath<Long> serverId = createNumber("serverId", Long.class);

    /**
     * ID alone forms the primary key.
     */
    public final com.querydsl.sql.PrimaryKey<QFolder> primary = createPrimaryKey(id);

    /**
     * Outgoing key: CLIENT_ID references the ID column of QClient.
     */
    public final com.querydsl.sql.ForeignKey<QClient> folderClientClientIdFK = createForeignKey(clientId, "ID");

    /**
     * Outgoing key: PROJECT_ID references the ID column of QProject.
     */
    public final com.querydsl.sql.ForeignKey<QProject> folderProjectProjectIdFK = createForeignKey(projectId, "ID");

    /**
     * Self-reference: PARENT_ID references ID on this same table.
     */
    public final com.querydsl.sql.ForeignKey<QFolder> folderFolderParentIdFK = createForeignKey(parentId, "ID");

    /**
     * Composite inverse key: the two lists pair by position, so QTestCase's FOLDER_ID matches id
     * and its CLIENT_ID matches clientId. Reordering one list without the other would pair the
     * wrong columns.
     */
    public final com.querydsl.sql.ForeignKey<QTestCase> __FKTestCaseFolderFolderIdClientID = createInvForeignKey(Arrays.asList(id, clientId), Arrays.asList("FOLDER_ID", "CLIENT_ID"));

    /**
     * Inverse key: QTestRun rows reference this ID through FOLDER_ID.
     */
    public final com.querydsl.sql.ForeignKey<QTestRun> _testRunFolderFolderIdFK = createInvForeignKey(id, "FOLDER_ID");

    /**
     * Inverse key: QTestPlan rows reference this ID through FOLDER_ID.
     */
    public final com.querydsl.sql.ForeignKey<QTestPlan> _testPlanFolderFolderIdFK = createInvForeignKey(id, "FOLDER_ID");

    /**
     * Inverse side of folderFolderParentIdFK: it covers child rows whose PARENT_ID equals this
     * row's ID.
     */
    public final com.querydsl.sql.ForeignKey<QFolder> _folderFolderParentIdFK = createInvForeignKey(id, "PARENT_ID");

    /**
     * A second inverse key from QTestCase, on FOLDER_ID alone, declared alongside the composite
     * one above.
     */
    public final com.querydsl.sql.ForeignKey<QTestCase> __FKTestCaseFolderFolderId = createInvForeignKey(id, "FOLDER_ID");

    public QFolder(String variable) {
        super(QFolder.class, forVariable(variable), "null", "FOLDER");
        addMetadata();
    }

    public QFolder(String variable, String schema, String table) {
        super(QFolder.class, forVariable(variable), schema, table);
        addMetadata();
    }

    public QFolder(String variable, String schema) {
        super(QFolder.class, forVariable(variable), schema, "FOLDER");
        addMetadata();
    }

    public QFolder(Path<? extends QFolder> path) {
        super(path.getType(), path.getMetadata(), "null", "FOLDER");
        addMetadata();
    }

    public QFolder(PathMetadata metadata) {
        super(QFolder.class, metadata, "null", "FOLDER");
        addMetadata();
    }

    /**
     * Only FOLDER_TYPE, PARENT_ID and SERVER_ID may be null. INDEX here is BIGINT, typed Long,
     * while DATA_SET uses INTEGER for its INDEX.
     */
    public void addMetadata() {
        addMetadata(clientId, ColumnMetadata.named("CLIENT_ID").withIndex(7).ofType(Types.BIGINT).withSize(20).notNull());
        addMetadata(folderType, ColumnMetadata.named("FOLDER_TYPE").withIndex(2).ofType(Types.VARCHAR).withSize(10));
        addMetadata(id, ColumnMetadata.named("ID").withIndex(1).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(index, ColumnMetadata.named("INDEX").withIndex(3).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(name, ColumnMetadata.named("NAME").withIndex(4).ofType(Types.VARCHAR).withSize(255).notNull());
        addMetadata(parentId, ColumnMetadata.named("PARENT_ID").withIndex(6).ofType(Types.BIGINT).withSize(19));
        addMetadata(projectId, ColumnMetadata.named("PROJECT_ID").withIndex(5).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(serverId, ColumnMetadata.named("SERVER_ID").withIndex(8).ofType(Types.BIGINT).withSize(19));
    }

}
