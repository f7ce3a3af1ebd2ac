/*
 * Maps the LABEL table for QueryDSL SQL. It declares five column paths, a primary key on id, two
 * outgoing foreign keys to client and project, and two inverse keys from link relations that point
 * back at id. Each constructor passes variable, schema and table to RelationalPathBase and then
 * calls addMetadata to attach column name, position, JDBC type, size and nullability to every
 * path.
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

public class QLabel extends RelationalPathBase<QLabel> {

    private static final long serialVersionUID = 1347793760L;

    /**
     * Default instance aliased "LABEL"; a fresh instance with another variable is needed when the
     * table appears twice in one query.
     */
    public static final QLabel label = new QLabel("LABEL");

    public final NumberPath<java.math.BigInteger> clientId = createNumber("clientId", java.math.BigInteger.class);

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final StringPath name = createString("name");

    public final NumberPath<Long> projectId = createNumber("projectId", Long.class);

    public final NumberPath<Long> serverId = createNumber("serverId", Long.class);

    public final com.querydsl.sql.PrimaryKey<QLabel> primary = createPrimaryKey(id);

    public final com.querydsl.sql.ForeignKey<QClient> labelClientClientIdFK = createForeignKey(clientId, "ID");

    public final com.querydsl.sql.ForeignKey<QProject> labelProjectProjectIdFK = createForeignKey(projectId, "ID");

    /**
     * Inverse key: rows of the relation typed QTestPlanToLabel whose LABEL_ID column refers to
     * this table's id, so queries can join from the label side.
     */
    public final com.querydsl.sql.ForeignKey<QTestPlanToLabel> _testPlanToLabelLabelLabelIdFK = createInvForeignKey(id, "LABEL_ID");

    /**
     * The same kind of inverse relation for QTestCaseToLabel, also matched on its LABEL_ID column.
     */
    public final com.querydsl.sql.ForeignKey<QTestCaseToLabel> __FKTestCaseToLabelLabelLabelId = createInvForeignKey(id, "LABEL_ID");

    public QLabel(String variable) {
        super(QLabel.class, PathMetadataFactory.forVariable(variable), "null", "LABEL");
        addMetadata();
    }

    public QLabel(String variable, String schema, String table) {
        super(QLabel.class, PathMetadataFactory.forVariable(variable), schema, table);
        addMetadata();
    }

    public QLabel(String variable, String schema) {
        super(QLabel.class, PathMetadataFactory.forVariable(variable), schema, "LABEL");
        addMetadata();
    }

    public QLabel(Path<? extends QLabel> path) {
        super(path.getType(), path.getMetadata(), "null", "LABEL");
        addMetadata();
    }

    public QLabel(PathMetadata metadata) {
        super(QLabel.class, metadata, "null", "LABEL");
        addMetadata();
    }

    /**
     * NAME and SERVER_ID lack notNull, so a label may have no name or server id. CLIENT_ID's size
     * of 20 is why clientId is a BigInteger path rather than a Long one.
     */
    public void addMetadata() {
        addMetadata(clientId, ColumnMetadata.named("CLIENT_ID").withIndex(4).ofType(Types.BIGINT).withSize(20).notNull());
        addMetadata(id, ColumnMetadata.named("ID").withIndex(1).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(name, ColumnMetadata.named("NAME").withIndex(2).ofType(Types.VARCHAR).withSize(191));
        addMetadata(projectId, ColumnMetadata.named("PROJECT_ID").withIndex(3).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(serverId, ColumnMetadata.named("SERVER_ID").withIndex(5).ofType(Types.BIGINT).withSize(19));
    }

}
