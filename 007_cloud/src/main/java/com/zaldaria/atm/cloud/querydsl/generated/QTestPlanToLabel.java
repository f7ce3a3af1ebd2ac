/*
 * Maps the TEST_PLAN_TO_LABEL link table, whose rows pair a TEST_PLAN_ID with a LABEL_ID, for
 * Querydsl SQL queries. Every constructor calls addMetadata to give its three BIGINT paths their
 * column metadata. The key fields tie ID to the primary key and the other two columns to the ID
 * columns of QTestPlan and QLabel, for use in joins.
 */
package com.zaldaria.atm.cloud.querydsl.generated;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.sql.ColumnMetadata;

import java.sql.Types;

/**
 * QTestPlanToLabel is a Querydsl query type for QTestPlanToLabel
 */
public class QTestPlanToLabel extends com.querydsl.sql.RelationalPathBase<QTestPlanToLabel> {

    private static final long serialVersionUID = -1120074934;

    /**
     * Default instance aliased by the table name in rendered SQL.
     */
    public static final QTestPlanToLabel testPlanToLabel = new QTestPlanToLabel("TEST_PLAN_TO_LABEL");

    public final NumberPath<Long> id = createNumber("id", Long.class);

    public final NumberPath<Long> labelId = createNumber("labelId", Long.class);

    public final NumberPath<Long> testPlanId = createNumber("testPlanId", Long.class);

    /**
     * Key fields use the path fields above, so they must stay declared after them: field
     * initializers run in textual order, and a key declared earlier would receive null.
     */
    public final com.querydsl.sql.PrimaryKey<QTestPlanToLabel> primary = createPrimaryKey(id);

    /**
     * Links TEST_PLAN_TO_LABEL.TEST_PLAN_ID to the ID column of the test plan table.
     */
    public final com.querydsl.sql.ForeignKey<QTestPlan> testPlanToLabelTestPlanTestPlanIdFK = createForeignKey(testPlanId, "ID");

    /**
     * Same shape as the test plan key: LABEL_ID joins to the label table's ID.
     */
    public final com.querydsl.sql.ForeignKey<QLabel> testPlanToLabelLabelLabelIdFK = createForeignKey(labelId, "ID");

    /**
     * Default table name; the paths and keys are initialized before addMetadata runs.
     */
    public QTestPlanToLabel(String variable) {
        super(QTestPlanToLabel.class, PathMetadataFactory.forVariable(variable), "null", "TEST_PLAN_TO_LABEL");
        addMetadata();
    }

    public QTestPlanToLabel(String variable, String schema, String table) {
        super(QTestPlanToLabel.class, PathMetadataFactory.forVariable(variable), schema, table);
        addMetadata();
    }

    public QTestPlanToLabel(String variable, String schema) {
        super(QTestPlanToLabel.class, PathMetadataFactory.forVariable(variable), schema, "TEST_PLAN_TO_LABEL");
        addMetadata();
    }

    /**
     * Copies type and metadata from another path of this type.
     */
    public QTestPlanToLabel(Path<? extends QTestPlanToLabel> path) {
        super(path.getType(), path.getMetadata(), "null", "TEST_PLAN_TO_LABEL");
        addMetadata();
    }

    public QTestPlanToLabel(PathMetadata metadata) {
        super(QTestPlanToLabel.class, metadata, "null", "TEST_PLAN_TO_LABEL");
        addMetadata();
    }

    public void addMetadata() {
        // ID is the third column, after LABEL_ID and TEST_PLAN_ID, which matters wherever column
        // position is relied on.
        addMetadata(id, ColumnMetadata.named("ID").withIndex(3).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(labelId, ColumnMetadata.named("LABEL_ID").withIndex(1).ofType(Types.BIGINT).withSize(19).notNull());
        addMetadata(testPlanId, ColumnMetadata.named("TEST_PLAN_ID").withIndex(2).ofType(Types.BIGINT).withSize(19).notNull());
    }

}
