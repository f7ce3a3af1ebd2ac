/*
 * Describes the OPTION_VALUE table to Querydsl SQL as typed paths, so queries can name its columns
 * without raw strings. Every constructor calls addMetadata, which attaches column name, position,
 * JDBC type, size and nullability to each path field. The key fields tie this table to others:
 * outgoing keys run from its project and client columns to their ID columns, and inverse keys list
 * columns in test case, test run, test plan and result tables that refer back to this table's ID.
 * A query that uses this table twice needs a second instance built with another variable name.
 */
package com.zaldaria.atm.cloud.querydsl.generated;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ColumnMetadata;
import com.querydsl.sql.ForeignKey;
import com.querydsl.sql.PrimaryKey;
import com.querydsl.sql.RelationalPathBase;

import java.sql.Types;

/**
 * QOptionValue is a Querydsl query type for QOptionValue
 */
public class QOptionValue extends RelationalPathBase<QOptionValue> {

    private static final long serialVersionUID = 1224428904;

    /**
     * Shared default instance, built once when the class is initialized, with OPTION_VALUE as its
     * path variable.
     */
    public static final QOptionValue optionValue = new QOptionValue("OPTION_VALUE");

    /**
     * CLIENT_ID is declared as BIGINT of size 20, not the 19 used for the Long columns, so the
     * path uses BigInteger, which can hold 20-digit values beyond Long.MAX_VALUE
     * (9223372036854775807, 19 digits).
     */
    public final NumberPath<java.math.BigInteger> clientId = createNumber("clientId", java.math.BigInteger.class);

    public final StringPath color = createString("color");

    public final StringPath description = createString("description");

    public final StringPath group = createString("group");

    public final StringPath i18nKey = createString("i18nKey");

    public final StringPath iconClass = createString("iconClass");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final NumberPath<Long> index = createNumber("index", Long.class);

    /**
     * IS_ARCHIVED is NOT NULL, but IS_DEFAULT below may be null, and in SQL a test such as
     * isDefault.isFalse() does not match rows where IS_DEFAULT is null.
     */
    public final BooleanPath isArchived = createBoolean("isArchived");

    public final BooleanPath isDefault = createBoolean("isDefault");

    public final StringPath name = createString("name");

    public final NumberPath<Long> projectId = createNumber("projectId", Long.class);

    public final NumberPath<Long> serverId = createNumber("serverId", Long.class);

    /**
     * The primary key is the single ID column.
     */
    public final PrimaryKey<QOptionValue> primary = createPrimaryKey(id);

    /**
     * Outgoing key from this table's PROJECT_ID to the ID column of the table QProject describes;
     * QProject declares the matching inverse key, and either can drive a join.
     */
    public final ForeignKey<QProject> _FKOptionValueProjectProjectId = createForeignKey(projectId, "ID");

    public final ForeignKey<QClient> optionValueClientClientIdFK = createForeignKey(clientId, "ID");

    /**
     * Each inverse key from here down names a column in another table that holds this table's ID.
     * One table can point here through several columns, for example QTestCase through PRIORITY_ID,
     * STATUS_ID and LAST_TEST_RESULT_STATUS_ID.
     */
    public final ForeignKey<QTestScriptResult> __FKTestScriptResultOptionValueTestResultStatusId = createInvForeignKey(id, "TEST_RESULT_STATUS_ID");

    public final ForeignKey<QTestCase> __FKTestCaseOptionValuePriorityId = createInvForeignKey(id, "PRIORITY_ID");

    public final ForeignKey<QTestResult> __FKTestResultOptionValueIterationId = createInvForeignKey(id, "ITERATION_ID");

    public final ForeignKey<QTestCase> __FKTestCaseOptionValueStatusId = createInvForeignKey(id, "STATUS_ID");

    public final ForeignKey<QTestRun> _testRunOptionValueStatusIdFK = createInvForeignKey(id, "STATUS_ID");

    public final ForeignKey<QTestResult> __FKTestResultOptionValueTestResultStatusId = createInvForeignKey(id, "TEST_RESULT_STATUS_ID");

    public final ForeignKey<QTestResult> __FKTestResultOptionValueEnvironmentId = createInvForeignKey(id, "ENVIRONMENT_ID");

    public final ForeignKey<QTestCase> __FKTestCaseOptionValueLastTestResultStatusId = createInvForeignKey(id, "LAST_TEST_RESULT_STATUS_ID");

    public final ForeignKey<QTestRun> _testRunOptionValueIterationIdFK = createInvForeignKey(id, "ITERATION_ID");

    public final ForeignKey<QTestPlan> _testPlanOptionValueStatusIdFK = createInvForeignKey(id, "STATUS_ID");

    /**
     * Every constructor ends with addMetadata. That call depends on the path fields already being
     * set, and Java sets instance fields right after the super call returns.
     */
    public QOptionValue(String variable) {
        super(QOptionValue.class, PathMetadataFactory.forVariable(variable), "null", "OPTION_VALUE");
        addMetadata();
    }

    /**
     * Lets the caller choose both schema and table name while keeping the same column paths.
     */
    public QOptionValue(String variable, String schema, String table) {
        super(QOptionValue.class, PathMetadataFactory.forVariable(variable), schema, table);
        addMetadata();
    }

    public QOptionValue(String variable, String schema) {
        super(QOptionValue.class, PathMetadataFactory.forVariable(variable), schema, "OPTION_VALUE");
        addMetadata();
    }

    /**
     * Takes type and metadata from an existing path, so the new object stands for the same
     * variable as that path.
     */
    public QOptionValue(Path<? extends QOptionValue> path) {
        super(path.getType(), path.getMetadata(), "null", "OPTION_VALUE");
        addMetadata();
    }

    public QOptionValue(PathMetadata metadata) {
        super(QOptionValue.class, metadata, "null", "OPTION_VALUE");
        addMetadata();
    }

    /**
     * withIndex gives each column's position in the table (ID is 1, CLIENT_ID is 13), ofType gives
     * a java.sql.Types code, and notNull marks the three columns that reject null: ID, PROJECT_ID
     * and IS_ARCHIVED.
     */
    public void addMetadata() {
        addMetadata(clientId, ColumnMetadata.named("CLIENT_ID").withIndex(13).ofType(Types.BIGINT).withSize(20));
        addMetadata(color, ColumnMetadata.named("COLOR").withIndex(4).ofType(Types.VARCHAR).withSize(255));
        addMetadata(description, ColumnMetadata.named("DESCRIPTION").withIndex(7).ofType(Types.VARCHAR).withSize(255));
        addMetadata(group, ColumnMetadata.named("GROUP").withIndex(8).ofType(Types.VARCHAR).withSize(18));
        addMetadata(i18nKey, ColumnMetadata.named("I18N_KEY").withIndex(9).ofType(Types.VARCHAR).withSize(255));
        addMetadata(iconClass, ColumnMetadata.named("ICON_CLASS").withIndex(10).ofType(Types.VARCHAR).withSize(255));
        addMetadata(id, ColumnMetadata.named("ID").withIndex(1).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(index, ColumnMetadata.named("INDEX").withIndex(3).ofType(Types.BIGINT).withSize(19));
        addMetadata(isArchived, ColumnMetadata.named("IS_ARCHIVED").withIndex(11).ofType(Types.BIT).withSize(3).notNull());
        addMetadata(isDefault, ColumnMetadata.named("IS_DEFAULT").withIndex(6).ofType(Types.BIT).withSize(3));
        addMetadata(name, ColumnMetadata.named("NAME").withIndex(5).ofType(Types.VARCHAR).withSize(255));
        addMetadata(projectId, ColumnMetadata.named("PROJECT_ID").withIndex(2).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(serverId, ColumnMetadata.named("SERVER_ID").withIndex(12).ofType(Types.BIGINT).withSize(19));
    }

}
