/*
 * Maps the TEST_PLAN table for Querydsl SQL with typed paths for eleven columns, a primary key on
 * id, four outgoing foreign keys and seven inverse ones. Outgoing keys run from CLIENT_ID,
 * STATUS_ID, FOLDER_ID and PROJECT_ID to the ID column of the client, option value, folder and
 * project tables. Inverse keys describe tables whose TEST_PLAN_ID column refers back to this
 * table's ID, so queries can join from a plan to those rows. Each constructor finishes by calling
 * addMetadata() to attach column names, positions, types and nullability to the paths.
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
 * QTestPlan is a Querydsl query type for QTestPlan
 */
public class QTestPlan extends com.querydsl.sql.RelationalPathBase<QTestPlan> {

    private static final long serialVersionUID = -712896785;

    /**
     * Default instance aliased TEST_PLAN; create another with a different variable to reference
     * the table twice.
     */
    public static final QTestPlan testPlan = new QTestPlan("TEST_PLAN");

    public final BooleanPath archived = createBoolean("archived");

    public final NumberPath<java.math.BigInteger> clientId = createNumber("clientId", java.math.BigInteger.class);

    public final NumberPath<Long> folderId = createNumber("folderId", Long.class);

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final StringPath key = createString("key");

    public final StringPath name = createString("name");

    public final StringPath objective = createString("objective");

    public final StringPath owner = createString("owner");

    public final NumberPath<Long> projectId = createNumber("projectId", Long.class);

    public final NumberPath<Long> serverId = createNumber("serverId", Long.class);

    public final NumberPath<Long> statusId = createNumber("statusId", Long.class);

    /**
     * Primary key on id, which is initialized earlier in source order, as every key below also
     * requires.
     */
    public final com.querydsl.sql.PrimaryKey<QTestPlan> primary = createPrimaryKey(id);

    public final com.querydsl.sql.ForeignKey<QClient> testPlanClientClientIdFK = createForeignKey(clientId, "ID");

    /**
     * STATUS_ID refers to the QOptionValue table, not a separate status table, and it is NOT NULL.
     */
    public final com.querydsl.sql.ForeignKey<QOptionValue> testPlanOptionValueStatusIdFK = createForeignKey(statusId, "ID");

    /**
     * FOLDER_ID is nullable, so an inner join through this key skips plans outside any folder.
     */
    public final com.querydsl.sql.ForeignKey<QFolder> testPlanFolderFolderIdFK = createForeignKey(folderId, "ID");

    public final com.querydsl.sql.ForeignKey<QProject> testPlanProjectProjectIdFK = createForeignKey(projectId, "ID");

    /**
     * Inverse key pairing this table's ID with TEST_PLAN_ID in the QChangeHistory table. A join
     * built from it matches rows where that TEST_PLAN_ID equals TEST_PLAN.ID, and the six keys
     * below follow the same pattern for their tables.
     */
    public final com.querydsl.sql.ForeignKey<QChangeHistory> __FKChangeHistoryTestPlanTestPlanId = createInvForeignKey(id, "TEST_PLAN_ID");

    public final com.querydsl.sql.ForeignKey<QTestPlanToLabel> _testPlanToLabelTestPlanTestPlanIdFK = createInvForeignKey(id, "TEST_PLAN_ID");

    public final com.querydsl.sql.ForeignKey<QCustomFieldValue> _customFieldValueTestPlanTestPlanIdFK = createInvForeignKey(id, "TEST_PLAN_ID");

    public final com.querydsl.sql.ForeignKey<QAttachmentMetadata> _attachmentMetadataTestPlanTestPlanIdFK = createInvForeignKey(id, "TEST_PLAN_ID");

    public final com.querydsl.sql.ForeignKey<QTraceLink> _traceLinkTestPlanTestPlanIdFK = createInvForeignKey(id, "TEST_PLAN_ID");

    public final com.querydsl.sql.ForeignKey<QComment> _commentTestPlanTestPlanIdFK = createInvForeignKey(id, "TEST_PLAN_ID");

    public final com.querydsl.sql.ForeignKey<QTestRun> _testRunTestPlanTestPlanIdFK = createInvForeignKey(id, "TEST_PLAN_ID");

    public QTestPlan(String variable) {
        // Uses the default TEST_PLAN table with the caller's alias; the schema string matches the
        // Path and PathMetadata constructors.
        super(QTestPlan.class, PathMetadataFactory.forVariable(variable), "null", "TEST_PLAN");
        addMetadata();
    }

    public QTestPlan(String variable, String schema, String table) {
        // Overrides schema and table while keeping the same columns and keys.
        super(QTestPlan.class, PathMetadataFactory.forVariable(variable), schema, table);
        addMetadata();
    }

    public QTestPlan(String variable, String schema) {
        super(QTestPlan.class, PathMetadataFactory.forVariable(variable), schema, "TEST_PLAN");
        addMetadata();
    }

    public QTestPlan(Path<? extends QTestPlan> path) {
        super(path.getType(), path.getMetadata(), "null", "TEST_PLAN");
        addMetadata();
    }

    public QTestPlan(PathMetadata metadata) {
        super(QTestPlan.class, metadata, "null", "TEST_PLAN");
        addMetadata();
    }

    /**
     * Positions run ID 1, PROJECT_ID 2, NAME 3, KEY 4, ARCHIVED 5, on to SERVER_ID 11. FOLDER_ID,
     * KEY, OBJECTIVE, OWNER and SERVER_ID are nullable; the other six are NOT NULL.
     */
    public void addMetadata() {
        addMetadata(archived, ColumnMetadata.named("ARCHIVED").withIndex(5).ofType(Types.BIT).withSize(3).notNull());
        // CLIENT_ID is BIGINT of size 20, exposed through a BigInteger path.
        addMetadata(clientId, ColumnMetadata.named("CLIENT_ID").withIndex(9).ofType(Types.BIGINT).withSize(20).notNull());
        addMetadata(folderId, ColumnMetadata.named("FOLDER_ID").withIndex(8).ofType(Types.BIGINT).withSize(19));
        addMetadata(id, ColumnMetadata.named("ID").withIndex(1).ofType(Types.BIGINT).withSize(19).notNull());
        // KEY is VARCHAR(520) here, compared with 191 in TEST_CASE_WITH_LAST_VERSION.
        addMetadata(key, ColumnMetadata.named("KEY").withIndex(4).ofType(Types.VARCHAR).withSize(520));
        addMetadata(name, ColumnMetadata.named("NAME").withIndex(3).ofType(Types.VARCHAR).withSize(255).notNull());
        // OBJECTIVE is LONGVARCHAR with the largest int as its recorded size.
        addMetadata(objective, ColumnMetadata.named("OBJECTIVE").withIndex(7).ofType(Types.LONGVARCHAR).withSize(2147483647));
        addMetadata(owner, ColumnMetadata.named("OWNER").withIndex(10).ofType(Types.VARCHAR).withSize(255));
        addMetadata(projectId, ColumnMetadata.named("PROJECT_ID").withIndex(2).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(serverId, ColumnMetadata.named("SERVER_ID").withIndex(11).ofType(Types.BIGINT).withSize(19));
        addMetadata(statusId, ColumnMetadata.named("STATUS_ID").withIndex(6).ofType(Types.BIGINT).withSize(19).notNull());
    }

}
